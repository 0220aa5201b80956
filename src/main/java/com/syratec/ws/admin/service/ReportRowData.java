package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The report row data of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ReportRowData {
    private Collection<String> headers;
    private Collection<RecordData> records;
}
