package com.syratec.ws.admin.service;

/**
 * The reason code type of the WsAdmin web service.
 */
public enum ReasonCodeType {
    NOT_READY, LOGOUT
}
