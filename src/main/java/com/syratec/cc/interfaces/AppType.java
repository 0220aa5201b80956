package com.syratec.cc.interfaces;

/**
 * Enumerates six application types, from AGENT to NETWORK.
 */
public enum AppType {

    AGENT,

    ANY_AGENT,

    SKILL,

    CAMPAIGN,

    VOICEMAIL,

    NETWORK;
}
