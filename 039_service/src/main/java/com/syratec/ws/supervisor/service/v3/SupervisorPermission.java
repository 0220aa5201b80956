package com.syratec.ws.supervisor.service.v3;

/**
 * The supervisor permissions of version 3 of the WsSupervisor web service.
 */
public enum SupervisorPermission {
    MONITOR_AGENTS, CHAT, BROADCAST_MESSAGES, START_STOP_CAMPAIGNS, RESET_CAMPAIGNS, VIEW_STATISTICS;

    /** The permission of the same name, or null where this version has none. */
    public static SupervisorPermission convert(com.syratec.ws.supervisor.service.v11.SupervisorPermission permission) {
        for (SupervisorPermission p : values()) {
            if (permission != null && p.name().equals(permission.name())) {
                return p;
            }
        }
        return null;
    }
}
