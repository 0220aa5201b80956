package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The tts info of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class TtsInfo {
    private String text;
    private String language;
    private String voice;
}
