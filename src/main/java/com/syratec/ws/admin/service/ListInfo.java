package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The list info of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ListInfo {
    private String name;
    private long size;
}
