package com.syratec.ws.supervisor.service.v10_1;

import com.syratec.ws.utils.CommonUtils;

/**
 * The supervisor permissions of version 10.1 of the WsSupervisor web service.
 */
public enum SupervisorPermission {
    MONITOR_AGENTS, CHAT, BROADCAST_MESSAGES, START_STOP_CAMPAIGNS, RESET_CAMPAIGNS, VIEW_STATISTICS;

    /** The permission of the same name, or null where this version has none. */
    public static SupervisorPermission convert(com.syratec.ws.supervisor.service.v11.SupervisorPermission permission) {
        return CommonUtils.convertEnum(permission, SupervisorPermission.class);
    }
}
