package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The agent audit report criteria of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class AgentAuditReportCriteria {
    private Collection<String> agents;
}
