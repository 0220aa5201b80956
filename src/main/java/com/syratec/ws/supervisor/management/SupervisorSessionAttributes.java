package com.syratec.ws.supervisor.management;

import lombok.Getter;

/**
 * What a supervisor client tells the server when its session opens: the view settings, and for a station login
 * the station.
 */
@Getter
public class SupervisorSessionAttributes {
    private final boolean forceLogout;
    private final String stationName;
    private final String stationType;
    private final String appType;
    private final Integer idleTimeOut;

    public SupervisorSessionAttributes(boolean forceLogout, String appType, Integer idleTimeOut) {
        this(forceLogout, null, null, appType, idleTimeOut);
    }

    public SupervisorSessionAttributes(boolean forceLogout, String stationName, String stationType, String appType,
                                       Integer idleTimeOut) {
        this.forceLogout = forceLogout;
        this.stationName = stationName;
        this.stationType = stationType;
        this.appType = appType;
        this.idleTimeOut = idleTimeOut;
    }
}
