package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The import identifier of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ImportIdentifier {
    private String identifier;
}
