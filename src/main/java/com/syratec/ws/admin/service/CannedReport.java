package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The canned report of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CannedReport {
    private String name;
    private int index;
}
