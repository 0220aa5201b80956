package com.syratec.ws.admin.management.monitor;

import com.syratec.ws.service.WebServiceStatisticsHolder;

/**
 * Statistics of the WsAdmin web service, shared by all its versions.
 */
public class WebAdminStatisticsHolder extends WebServiceStatisticsHolder {

    public static final WebAdminStatisticsHolder instance = new WebAdminStatisticsHolder();
}
