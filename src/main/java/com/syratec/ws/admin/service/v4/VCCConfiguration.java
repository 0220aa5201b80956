/*
 * Holds the domain name and time zone of the VCC configuration. It can be built from the base
 * service type, and it converts back to that type.
 */
package com.syratec.ws.admin.service.v4;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The vcc configuration of version 4 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class VCCConfiguration {
    private String domainName;
    private String timeZone;

    public VCCConfiguration(com.syratec.ws.admin.service.VCCConfiguration source) {
        CommonUtils.copy(source, this);
    }

    public com.syratec.ws.admin.service.VCCConfiguration convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.VCCConfiguration());
    }
}
