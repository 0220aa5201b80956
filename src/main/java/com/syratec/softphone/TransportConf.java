/*
 * Holds the settings of one transport. The port and port range are fixed by the Builder's
 * constructor, while the QoS type and TLS settings are optional and stay null unless set.
 */
package com.syratec.softphone;

/**
 * Settings of a transport: the first port and how many ports after it may be tried, QoS and TLS.
 */
public final class TransportConf {
    public enum QosType {
        QOS_TYPE_BEST_EFFORT
    }

    private final int port;
    private final int portRange;
    private final QosType qosType;
    private final TlsSettings tlsSettings;

    private TransportConf(Builder b) {
        this.port = b.port;
        this.portRange = b.portRange;
        this.qosType = b.qosType;
        this.tlsSettings = b.tlsSettings;
    }

    public static final class Builder {
        private final int port;
        private final int portRange;
        private QosType qosType;
        private TlsSettings tlsSettings;

        /**
         * Neither number is range-checked, so a negative or out-of-range port is passed on
         * unchanged.
         */
        public Builder(int port, int portRange) {
            this.port = port;
            this.portRange = portRange;
        }

        public Builder qosType(QosType qosType) {
            this.qosType = qosType;
            return this;
        }

        public Builder tlsSettings(TlsSettings tlsSettings) {
            this.tlsSettings = tlsSettings;
            return this;
        }

        /**
         * build may be called repeatedly; each call yields a new object, and the TlsSettings
         * reference is shared, not copied.
         */
        public TransportConf build() {
            return new TransportConf(this);
        }
    }
}
