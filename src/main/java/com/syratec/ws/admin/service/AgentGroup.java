package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The agent group of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class AgentGroup {
    private Long id;
    private String name;
    private String description;
    private Collection<String> agents;
}
