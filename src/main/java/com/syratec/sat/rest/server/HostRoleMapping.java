package com.syratec.sat.rest.server;

import com.syratec.inf.HostRole;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The host role a Boolean field of HostRolesRestItem stands for.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HostRoleMapping {
    HostRole value();
}
