package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The web connector of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class WebConnector {
    private String name;
    private String description;
    private String url;
    private String method;
    private String trigger;
}
