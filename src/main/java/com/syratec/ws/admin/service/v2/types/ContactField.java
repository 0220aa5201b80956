package com.syratec.ws.admin.service.v2.types;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The contact field of version 2 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ContactField {
    private String name;
    private String type;
    private String displayAs;
    private boolean system;
}
