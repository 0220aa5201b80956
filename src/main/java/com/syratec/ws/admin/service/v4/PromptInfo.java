/*
 * Holds a prompt's name, description and language. Both conversions are static: convert goes to
 * the base service PromptInfo and create comes from it.
 */
package com.syratec.ws.admin.service.v4;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The prompt info of version 4 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class PromptInfo {
    private String name;
    private String description;
    private String language;

    public static com.syratec.ws.admin.service.PromptInfo convert(PromptInfo source) {
        // Takes the v4 object as an argument rather than using this, so a caller passes the
        // instance explicitly.
        return CommonUtils.copy(source, new com.syratec.ws.admin.service.PromptInfo());
    }

    public static PromptInfo create(com.syratec.ws.admin.service.PromptInfo source) {
        return CommonUtils.copy(source, new PromptInfo());
    }
}
