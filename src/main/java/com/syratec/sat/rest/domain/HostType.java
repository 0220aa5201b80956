package com.syratec.sat.rest.domain;

/**
 * The role of a host a domain is deployed on.
 */
public enum HostType {
}
