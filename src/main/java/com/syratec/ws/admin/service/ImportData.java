package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The import data of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ImportData {
    private Collection<RecordData> values;
}
