package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The report time criteria of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ReportTimeCriteria {
    private Date start;
    private Date end;
}
