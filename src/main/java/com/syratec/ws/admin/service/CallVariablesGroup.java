package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The call variables group of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CallVariablesGroup {
    private String name;
    private String description;
    private Collection<CallVariable> variables;
}
