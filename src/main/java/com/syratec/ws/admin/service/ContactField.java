package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The contact field of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ContactField {
    private String name;
    private String type;
    private String displayAs;
    private boolean system;
}
