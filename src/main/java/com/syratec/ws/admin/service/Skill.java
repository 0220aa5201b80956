package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The skill of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class Skill {
    private String name;
    private String description;
    private boolean routeVoiceMails;
}
