/*
 * Holds a transport's TLS protocol method, whether the server is verified, and the path of the CA
 * list file. These are set through the Builder and fixed by build. A builder used without any
 * setter calls yields a null method, no server verification and a null file path.
 */
package com.syratec.softphone;

/**
 * TLS settings of a transport: protocol, whether the server is verified and against which CA list file.
 */
public final class TlsSettings {
    public enum Method {
        TLSV1_2
    }

    private final Method method;
    private final boolean verifyServer;
    private final String caListFile;

    private TlsSettings(Builder b) {
        this.method = b.method;
        this.verifyServer = b.verifyServer;
        this.caListFile = b.caListFile;
    }

    public static final class Builder {
        private Method method;
        private boolean verifyServer;
        private String caListFile;

        public Builder() {
        }

        public Builder method(Method method) {
            this.method = method;
            return this;
        }

        public Builder verifyServer(boolean verifyServer) {
            this.verifyServer = verifyServer;
            return this;
        }

        public Builder caListFile(String caListFile) {
            this.caListFile = caListFile;
            return this;
        }

        /**
         * Each call returns a new object with the builder's current values. No check ties
         * verifyServer to a CA list file being set.
         */
        public TlsSettings build() {
            return new TlsSettings(this);
        }
    }
}
