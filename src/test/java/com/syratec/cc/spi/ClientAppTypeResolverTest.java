/*
 * Checks how the resolver chooses which client a user may run from the domain type, an optional
 * domain override, a boolean switch and the user's flags.
 */
package com.syratec.cc.spi;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.interfaces.ClientAppType;
import com.syratec.cc.spi.ClientAppTypeResolver.DomainType;
import com.syratec.cc.spi.ClientAppTypeResolver.UserFlag;
import com.syratec.inf.acct.interfaces.ExtentsFlags;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class ClientAppTypeResolverTest {

    private final ClientAppTypeResolver resolver = new ClientAppTypeResolver();

    @Test
    void domainOverrideAndUserFlagsDecideTheClient() {
        EnumSet<UserFlag> both = EnumSet.of(UserFlag.CAN_RUN, UserFlag.JAVA, UserFlag.WEB);
        // Domain types come from bits at the extents flag positions: the freedom bit alone, or
        // freedom together with web-only.
        DomainType freedom = ClientAppTypeResolver.mapExtentsFlagsToDomainType(1L << ExtentsFlags.FREEDOM_ENABLED);
        DomainType webOnly = ClientAppTypeResolver.mapExtentsFlagsToDomainType((1L << ExtentsFlags.FREEDOM_ENABLED) | (1L << ExtentsFlags.WEB_ONLY));

        // With no override and both JAVA and WEB flags, the user may run both.
        assertEquals(ClientAppType.BOTH, resolver.resolveAllowedAppType(freedom, null, true, both));
        // A WEB override applies when the boolean is true; when it is false, the same inputs give
        // JAVA.
        assertEquals(ClientAppType.WEB, resolver.resolveAllowedAppType(freedom, ClientAppType.WEB, true, both));
        assertEquals(ClientAppType.JAVA, resolver.resolveAllowedAppType(freedom, ClientAppType.WEB, false, both));
        // A web-only domain gives WEB even against a JAVA override.
        assertEquals(ClientAppType.WEB, resolver.resolveAllowedAppType(webOnly, ClientAppType.JAVA, true, both));
        // CLASSIC with no override gives JAVA despite the WEB flag.
        assertEquals(ClientAppType.JAVA, resolver.resolveAllowedAppType(DomainType.CLASSIC, null, true, both));
        // Without CAN_RUN the result is NONE, even with the WEB flag in a web-only domain.
        assertEquals(ClientAppType.NONE, resolver.resolveAllowedAppType(webOnly, null, true, EnumSet.of(UserFlag.WEB)));
    }
}
