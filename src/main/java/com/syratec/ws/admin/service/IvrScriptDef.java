package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The ivr script def of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class IvrScriptDef {
    private String name;
    private String description;
    private String xmlDefinition;
}
