package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The user profile of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class UserProfile {
    private String name;
    private String description;
    private UserRoles roles;
    private Collection<String> skills;
    private Collection<String> users;
}
