package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The dialing rule of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class DialingRule {
    private String name;
    private String pattern;
}
