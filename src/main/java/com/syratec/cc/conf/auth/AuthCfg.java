/*
 * Serializable authentication configuration that reports its AuthType; the nested UnknownAuthCfg
 * always reports UNKNOWN and carries a Reason, either MALFORMED_JSON or DESERIALIZATION_ERROR.
 */
package com.syratec.cc.conf.auth;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

public interface AuthCfg extends Serializable {

    AuthType getAuthType();

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    class UnknownAuthCfg implements AuthCfg {
        private static final long serialVersionUID = -1344655294708632230L;

        private Reason reason;

        @Override
        public AuthType getAuthType() {
            // The result is fixed and ignores reason.
            return AuthType.UNKNOWN;
        }

        public enum Reason {MALFORMED_JSON, DESERIALIZATION_ERROR}
    }
}
