package com.syratec.sat.rest.server;

import com.syratec.sat.rest.query.mappers.QueryBuilder;

/**
 * Builds the condition of a host-role field, which has no single property: a host has each role
 * named by the field's HostRoleMapping.
 */
public class HostRolesQueryBuilder implements QueryBuilder {
}
