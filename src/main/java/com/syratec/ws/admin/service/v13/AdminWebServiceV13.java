package com.syratec.ws.admin.service.v13;

/**
 * Operations of version 13 of the WsAdmin web service.
 */
public interface AdminWebServiceV13 {
}
