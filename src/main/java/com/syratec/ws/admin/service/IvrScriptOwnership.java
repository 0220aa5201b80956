package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The ivr script ownership of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class IvrScriptOwnership {
    private String ivrScriptName;
    private String ownerUserName;
    private Boolean othersCanCopy;
}
