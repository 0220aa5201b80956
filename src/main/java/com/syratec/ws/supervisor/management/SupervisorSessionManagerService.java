package com.syratec.ws.supervisor.management;

import com.syratec.ws.service.WebServiceSessionManager;

/**
 * The service of the contact-centre server that hands out the WsSupervisor sessions, registered as
 * "SupervisorWSSessionManager".
 */
public interface SupervisorSessionManagerService extends WebServiceSessionManager<SupervisorSession, SupervisorSessionAttributes> {
}
