package com.syratec.ws.admin.service.v2.types;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The vcc configuration of version 2 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class VCCConfiguration {
    private String domainName;
    private String timeZone;
}
