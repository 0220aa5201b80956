package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The custom report criteria of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CustomReportCriteria {
    private ReportTimeCriteria time;
}
