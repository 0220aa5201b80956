package com.syratec.ws.admin.service;

/**
 * The callback format of the WsAdmin web service.
 */
public enum CallbackFormat {
    XML, JSON
}
