package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The speed dial number of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class SpeedDialNumber {
    private String code;
    private String number;
    private String description;
}
