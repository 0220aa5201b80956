/*
 * Holds the settings of one SIP account. The nested Builder collects them, and build copies them
 * into final fields through the private constructor. Only the identity URI is required, as the
 * builder's constructor argument; every other object setting stays null unless set, and
 * registerOnCreation stays true.
 */
package com.syratec.softphone;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of one SIP account: its URI, registrar, credentials, transports and SRTP use.
 */
public final class AccountConf {
    public enum UseSrtp {
        DISABLED, MANDATORY
    }

    public enum SrtpSecureSignaling {
        DOES_NOT_REQUIRE, REQUIRES
    }

    private final String idUri;
    private final Transport sipTransport;
    private final boolean registerOnCreation;
    private final String regUri;
    private final UseSrtp useSrtp;
    private final SrtpSecureSignaling srtpSecureSignaling;
    private final TransportConf mediaTranportConf;
    private final List<CredInfo> credentials;

    private AccountConf(Builder b) {
        this.idUri = b.idUri;
        this.sipTransport = b.sipTransport;
        this.registerOnCreation = b.registerOnCreation;
        this.regUri = b.regUri;
        this.useSrtp = b.useSrtp;
        this.srtpSecureSignaling = b.srtpSecureSignaling;
        this.mediaTranportConf = b.mediaTranportConf;
        // The builder's credential list is shared rather than copied, so credentials added later
        // through the same builder also show up in this object.
        this.credentials = b.credentials;
    }

    public static final class Builder {
        private final String idUri;
        private Transport sipTransport;
        /**
         * Defaults to true unless the caller turns it off with registerOnCreation(false).
         */
        private boolean registerOnCreation = true;
        private String regUri;
        private UseSrtp useSrtp;
        private SrtpSecureSignaling srtpSecureSignaling;
        private TransportConf mediaTranportConf;
        private final List<CredInfo> credentials = new ArrayList<CredInfo>();

        public Builder(String idUri) {
            this.idUri = idUri;
        }

        public Builder sipTransport(Transport sipTransport) {
            this.sipTransport = sipTransport;
            return this;
        }

        public Builder registerOnCreation(boolean registerOnCreation) {
            this.registerOnCreation = registerOnCreation;
            return this;
        }

        public Builder regUri(String regUri) {
            this.regUri = regUri;
            return this;
        }

        public Builder useSrtp(UseSrtp useSrtp) {
            this.useSrtp = useSrtp;
            return this;
        }

        public Builder srtpSecureSignaling(SrtpSecureSignaling srtpSecureSignaling) {
            this.srtpSecureSignaling = srtpSecureSignaling;
            return this;
        }

        public Builder mediaTranportConf(TransportConf mediaTranportConf) {
            this.mediaTranportConf = mediaTranportConf;
            return this;
        }

        /**
         * Credentials keep the order they were added in, and duplicates are not merged: adding the
         * same CredInfo twice keeps two entries.
         */
        public Builder addCredential(CredInfo value) {
            credentials.add(value);
            return this;
        }

        /**
         * Each call makes a new AccountConf from the builder's current values. Nothing is
         * validated, so an unset SIP transport or registrar URI stays null.
         */
        public AccountConf build() {
            return new AccountConf(this);
        }
    }
}
