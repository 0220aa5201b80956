package com.syratec.ws.admin.service.v10;

/**
 * Operations of version 10 of the WsAdmin web service.
 */
public interface AdminWebServiceV10 {
}
