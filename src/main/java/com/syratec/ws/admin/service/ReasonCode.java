package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The reason code of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ReasonCode {
    private String name;
    private ReasonCodeType type;
    private boolean enabled;
    private boolean paidTime;
}
