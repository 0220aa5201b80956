package com.syratec.ws.admin.service;

/**
 * The user role type of the WsAdmin web service.
 */
public enum UserRoleType {
    ADMIN, AGENT, SUPERVISOR, REPORTING, CRM_MANAGER
}
