package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The prompt info of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class PromptInfo {
    private String name;
    private String description;
    private String language;
}
