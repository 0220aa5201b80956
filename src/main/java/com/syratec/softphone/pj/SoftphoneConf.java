/*
 * Holds the handlers the softphone reports to. The incoming-call and call-media-state handlers are
 * Builder constructor arguments; the registration and call-state handlers are optional and stay
 * null unless set. build copies the builder's current references into final fields, so several
 * configurations made from one builder share the same handler objects.
 */
package com.syratec.softphone.pj;

import com.syratec.softphone.CallMediaStateHandler;
import com.syratec.softphone.CallStateHandler;
import com.syratec.softphone.IncomingCallHandler;
import com.syratec.softphone.RegistrationHandler;

/**
 * The handlers the softphone reports calls and registrations to.
 */
public final class SoftphoneConf {
    private final IncomingCallHandler incomingCallHandler;
    private final CallMediaStateHandler callMediaStateHandler;
    private final RegistrationHandler registrationHandler;
    private final CallStateHandler callStateHandler;

    private SoftphoneConf(Builder b) {
        this.incomingCallHandler = b.incomingCallHandler;
        this.callMediaStateHandler = b.callMediaStateHandler;
        this.registrationHandler = b.registrationHandler;
        this.callStateHandler = b.callStateHandler;
    }

    public static final class Builder {
        private final IncomingCallHandler incomingCallHandler;
        private final CallMediaStateHandler callMediaStateHandler;
        private RegistrationHandler registrationHandler;
        private CallStateHandler callStateHandler;

        /**
         * Neither handler is checked for null here.
         */
        public Builder(IncomingCallHandler incomingCallHandler, CallMediaStateHandler callMediaStateHandler) {
            this.incomingCallHandler = incomingCallHandler;
            this.callMediaStateHandler = callMediaStateHandler;
        }

        /**
         * Setting this again replaces the earlier handler; only one handler of each kind is kept.
         */
        public Builder registrationHandler(RegistrationHandler registrationHandler) {
            this.registrationHandler = registrationHandler;
            return this;
        }

        public Builder callStateHandler(CallStateHandler callStateHandler) {
            this.callStateHandler = callStateHandler;
            return this;
        }

        public SoftphoneConf build() {
            return new SoftphoneConf(this);
        }
    }
}
