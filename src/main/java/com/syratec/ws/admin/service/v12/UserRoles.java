package com.syratec.ws.admin.service.v12;

import com.syratec.ws.admin.service.UserRoleType;
import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The user roles of version 12 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class UserRoles {
    private Collection<UserRoleType> roles;

    public com.syratec.ws.admin.service.UserRoles convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.UserRoles());
    }
}
