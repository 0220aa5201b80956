package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The admin config translation of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class AdminConfigTranslation {
    private String name;
    private String value;
}
