/*
 * Holds a user's general information as version 9.3 of the WsAdmin web service exposes it; convert
 * and create map it to and from the v11 UserGeneralInfo, not the shared package.
 */
package com.syratec.ws.admin.service.v9_3;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The user general info of version 9.3 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class UserGeneralInfo {
    private String userName;
    private String firstName;
    private String lastName;
    private String fullName;
    private String email;
    private String password;
    /**
     * A primitive boolean, so a user built with the no-argument constructor is inactive until
     * active is set to true.
     */
    private boolean active;
    private String extension;
    private String osLogin;
    private String locale;
    private String userProfileName;

    /**
     * Copies this object into a new v11 UserGeneralInfo through CommonUtils.copy and returns what
     * that call returns.
     */
    public com.syratec.ws.admin.service.v11.UserGeneralInfo convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.v11.UserGeneralInfo());
    }

    /**
     * The reverse of convert: copies the v11 source into a new version 9.3 UserGeneralInfo.
     */
    public static UserGeneralInfo create(com.syratec.ws.admin.service.v11.UserGeneralInfo source) {
        return CommonUtils.copy(source, new UserGeneralInfo());
    }
}
