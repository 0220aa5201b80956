package com.syratec.ws.admin.service.v11;

/**
 * Operations of version 11 of the WsAdmin web service.
 */
public interface AdminWebServiceV11 {
}
