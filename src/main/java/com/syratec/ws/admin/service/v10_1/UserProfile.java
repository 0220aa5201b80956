/*
 * Holds a version 10.1 user profile: name, description, roles of this package's UserRoles type,
 * and skill and user names as strings. Both directions build an empty target and let
 * CommonUtils.copy fill it from the source.
 */
package com.syratec.ws.admin.service.v10_1;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The user profile of version 10.1 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class UserProfile {
    private String name;
    private String description;
    private UserRoles roles;
    private Collection<String> skills;
    private Collection<String> users;

    public com.syratec.ws.admin.service.v11.UserProfile convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.v11.UserProfile());
    }

    public static UserProfile create(com.syratec.ws.admin.service.v11.UserProfile source) {
        return CommonUtils.copy(source, new UserProfile());
    }
}
