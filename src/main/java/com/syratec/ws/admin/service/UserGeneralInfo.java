/*
 * Lombok bean holding one user's general account fields. Every field is a String except active.
 */
package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The user general info of the WsAdmin web service.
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
     * A primitive, so a user built without setting it reads as inactive.
     */
    private boolean active;
    private String extension;
    private String osLogin;
    private String locale;
    private String userProfileName;
}
