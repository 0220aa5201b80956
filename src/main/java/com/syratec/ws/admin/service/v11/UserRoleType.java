package com.syratec.ws.admin.service.v11;

import com.syratec.ws.utils.CommonUtils;

import java.util.Collection;

/**
 * The user role type of version 11 of the WsAdmin web service.
 */
public enum UserRoleType {
    ADMIN, AGENT, SUPERVISOR, REPORTING, CRM_MANAGER;

    public static Collection<com.syratec.ws.admin.service.UserRoleType> convertCollectionToLatest(Collection<UserRoleType> types) {
        return CommonUtils.convertCollection(types, t -> CommonUtils.convertEnum(t, com.syratec.ws.admin.service.UserRoleType.class));
    }
}
