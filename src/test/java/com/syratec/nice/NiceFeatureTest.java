/*
 * Checks the conversion between NiceFeature sets and long bit flags, and the rule that a
 * screen-recorded NICE agent without a profile needs an OS login.
 */
package com.syratec.nice;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.inf.interfaces.UserValue;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class NiceFeatureTest {

    @Test
    void flagsAndFeaturesConvertBothWaysAndUnknownBitsAreIgnored() {
        EnumSet<NiceFeature> agent = EnumSet.of(NiceFeature.NICE_AGENT, NiceFeature.SCREEN_RECORDED_NICE_AGENT);
        // Together the two features make 0x18, the bits 0x8 and 0x10.
        assertEquals(0x18L, NiceFeature.features2flags(agent));
        assertEquals(agent, NiceFeature.flags2features(0x18L));
        // 0x1 maps to ADMINISTRATOR. 0x400 matches no feature and is dropped rather than failing.
        assertEquals(EnumSet.of(NiceFeature.ADMINISTRATOR), NiceFeature.flags2features(0x1L | 0x400L));
        assertTrue(NiceFeature.flags2features(0).isEmpty());
        assertTrue(NiceLicense.SCREEN_RECORDED_AGENT.getFeatures().contains(NiceFeature.SCREEN_RECORDED_NICE_AGENT));
    }

    @Test
    void screenRecordedAgentWithoutProfileNeedsAnOsLogin() throws Exception {
        UserValue user = new UserValue(7L, "agent7");
        user.setNiceFeatures(EnumSet.of(NiceFeature.NICE_AGENT, NiceFeature.SCREEN_RECORDED_NICE_AGENT));
        // With no OS login set and a null second argument, the check throws.
        assertThrows(NiceScreenWrongConfigException.class, () -> NiceValidations.checkOsLogin(user, null));

        user.setOsLogin("DOMAIN\\agent7");
        // Any non-blank login passes the check.
        NiceValidations.checkOsLogin(user, null);

        // a NICE agent that is not screen recorded needs none
        user.setOsLogin(" ");
        user.setNiceFeatures(EnumSet.of(NiceFeature.NICE_AGENT));
        NiceValidations.checkOsLogin(user, null);
    }
}
