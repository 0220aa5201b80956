package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The call variable of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CallVariable {
    private String name;
    private String group;
    private String description;
    private String type;
    private String defaultValue;
}
