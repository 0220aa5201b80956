package com.syratec.ws.admin.service.v9_3;

import com.syratec.ws.admin.service.UserRoleType;
import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The user roles of version 9.3 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class UserRoles {
    private Collection<UserRoleType> roles;

    public com.syratec.ws.admin.service.v11.UserRoles convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.v11.UserRoles());
    }
}
