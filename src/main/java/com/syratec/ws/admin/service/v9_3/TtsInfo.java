package com.syratec.ws.admin.service.v9_3;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The tts info of version 9.3 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class TtsInfo {
    private String text;
    private String language;
    private String voice;

    public static com.syratec.ws.admin.service.TtsInfo convert(TtsInfo source) {
        return CommonUtils.copy(source, new com.syratec.ws.admin.service.TtsInfo());
    }
}
