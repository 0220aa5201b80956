package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The order by field of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class OrderByField {
    private String fieldName;
    private boolean descending;
}
