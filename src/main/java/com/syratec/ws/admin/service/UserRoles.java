package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The user roles of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class UserRoles {
    private Collection<UserRoleType> roles;
}
