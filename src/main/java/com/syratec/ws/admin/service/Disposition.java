package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The disposition of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class Disposition {
    private String name;
    private String description;
    private String type;
    private boolean resetAttemptsCounter;
}
