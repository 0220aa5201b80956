package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The script parameter value of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ScriptParameterValue {
    private String name;
    private String value;
}
