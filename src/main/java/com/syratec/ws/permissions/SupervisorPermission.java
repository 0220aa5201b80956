package com.syratec.ws.permissions;

/**
 * The supervisor permission of the WsSupervisor web service.
 */
public enum SupervisorPermission {
    MONITOR_AGENTS, CHAT, BROADCAST_MESSAGES, START_STOP_CAMPAIGNS, RESET_CAMPAIGNS, VIEW_STATISTICS
}
