package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The list state of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ListState {
    private String listName;
    private int priority;
}
