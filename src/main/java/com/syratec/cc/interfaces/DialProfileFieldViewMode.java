/*
 * Lists three view modes for dial-profile fields and carries no extra data.
 */
package com.syratec.cc.interfaces;

public enum DialProfileFieldViewMode {
    AGENT_CONFIG,
    DIAL_PROFILE_CONFIG,
    ALL_CRM
}
