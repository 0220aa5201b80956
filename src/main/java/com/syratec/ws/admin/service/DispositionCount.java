package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The disposition count of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class DispositionCount {
    private String dispositionName;
    private int count;
}
