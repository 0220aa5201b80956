/*
 * Serializable bag of agent options: whether to show dial attempts, whether to show the dialpad
 * before connection, softphone default flags and an optional override of the client app type.
 * Lombok generates the getters, toString, equals and hashCode over all five fields.
 */
package com.syratec.cc.interfaces.agent;

import com.syratec.cc.interfaces.ClientAppType;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class AgentMiscConfig implements Serializable {
    public static final boolean DEF_SHOW_DIAL_ATTEMPTS = false;
    public static final boolean DEF_DIALPAD_BEFORE_CONNECTION = false;

    public AgentMiscConfig() {
        // Both flags start from the public defaults, which are false.
        this(DEF_SHOW_DIAL_ATTEMPTS, DEF_DIALPAD_BEFORE_CONNECTION);
    }

    public AgentMiscConfig(boolean showDialAttempts, boolean dialpadBeforeConnection) {
        // No override: the overload flag is false and the app type is BOTH.
        this(showDialAttempts, dialpadBeforeConnection, false, ClientAppType.BOTH);
    }

    public AgentMiscConfig(boolean showDialAttempts, boolean dialpadBeforeConnection, boolean isClientAppTypeOverloaded, ClientAppType clietnAppTypeOverload) {
        this.showDialAttempts = showDialAttempts;
        this.dialpadBeforeConnection = dialpadBeforeConnection;
        // Every constructor sets this to 3; only setSoftphoneDefaultFlags changes it.
        this.softphoneDefaultFlags = 3;
        this.isClientAppTypeOverloaded = isClientAppTypeOverloaded;
        this.clientAppTypeOverload = clietnAppTypeOverload;
    }

    private final boolean showDialAttempts;
    private final boolean dialpadBeforeConnection;
    private long softphoneDefaultFlags;
    private boolean isClientAppTypeOverloaded;
    private ClientAppType clientAppTypeOverload;

    /**
     * This is the only mutable field set through a setter, and it takes part in equals and
     * hashCode, so changing it changes the hash of an object already stored in a hash-based
     * collection.
     */
    public void setSoftphoneDefaultFlags(long softphoneDefaultFlags) {
        this.softphoneDefaultFlags = softphoneDefaultFlags;
    }
}
