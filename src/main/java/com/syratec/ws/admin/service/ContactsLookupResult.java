package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The contacts lookup result of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ContactsLookupResult {
    private Collection<String> fields;
    private Collection<RecordData> records;
}
