package com.syratec.ws.supervisor.management.monitor;

import com.syratec.ws.service.WebServiceStatisticsHolder;

/**
 * Statistics of the WsSupervisor web service, shared by all its versions.
 */
public class WebSupervisorStatisticsHolder extends WebServiceStatisticsHolder {

    public static final WebSupervisorStatisticsHolder instance = new WebSupervisorStatisticsHolder();
}
