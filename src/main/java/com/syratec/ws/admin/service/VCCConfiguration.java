package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The vcc configuration of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class VCCConfiguration {
    private String domainName;
    private String timeZone;
}
