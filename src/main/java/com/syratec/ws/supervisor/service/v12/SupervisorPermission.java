package com.syratec.ws.supervisor.service.v12;

import com.syratec.ws.utils.CommonUtils;

import java.util.Collection;

/**
 * The supervisor permissions of version 12 of the WsSupervisor web service.
 */
public enum SupervisorPermission {
    MONITOR_AGENTS, CHAT, BROADCAST_MESSAGES, START_STOP_CAMPAIGNS, RESET_CAMPAIGNS, VIEW_STATISTICS;

    /** The permission of the same name, or null where this version has none. */
    public static SupervisorPermission convert(com.syratec.ws.permissions.SupervisorPermission permission) {
        return CommonUtils.convertEnum(permission, SupervisorPermission.class);
    }

    /** The permissions this version knows of the newest ones. */
    public static Collection<SupervisorPermission> convertCollectionFromLatest(Collection<com.syratec.ws.permissions.SupervisorPermission> permissions) {
        return CommonUtils.convertCollectionNoNulls(permissions, SupervisorPermission::convert);
    }
}
