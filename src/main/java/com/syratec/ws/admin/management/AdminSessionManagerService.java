package com.syratec.ws.admin.management;

import com.syratec.ws.service.WebServiceSessionManager;

/**
 * The service of the contact-centre server that hands out the WsAdmin sessions, registered as
 * "AdminWSSessionManager".
 */
public interface AdminSessionManagerService extends WebServiceSessionManager<AdminSession, AdminSessionAttributes> {
}
