package com.syratec.ws.supervisor.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The view settings of a supervisor session: the application the supervisor works in, whether a session of the
 * same supervisor elsewhere is logged out, and the minutes of idleness after which the session closes.
 */
@Data
@NoArgsConstructor
public class ViewSettings {
    private Boolean forceLogoutSession;
    private String appType;
    private Integer idleTimeOut;

    public Boolean isForceLogoutSession() {
        return forceLogoutSession;
    }
}
