package com.syratec.ws.supervisor.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The ws agent group of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class WSAgentGroup {
    private long id;
    private String name;
}
