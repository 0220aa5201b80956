package com.syratec.ws.admin.management;

/**
 * Attributes a WsAdmin client passes when its session opens; the admin contract passes none.
 */
public class AdminSessionAttributes {
}
