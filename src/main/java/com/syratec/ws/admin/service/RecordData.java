package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The record data of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class RecordData {
    private Collection<String> fields;
}
