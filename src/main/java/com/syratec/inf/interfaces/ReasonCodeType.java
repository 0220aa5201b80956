package com.syratec.inf.interfaces;

/**
 * What choosing a reason code does: put the agent into Not Ready, or log the agent out.
 */
public enum ReasonCodeType {
    NOT_READY,
    LOGOUT
}
