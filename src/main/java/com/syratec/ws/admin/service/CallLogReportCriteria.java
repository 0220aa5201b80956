package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The call log report criteria of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CallLogReportCriteria {
    private Collection<String> campaigns;
}
