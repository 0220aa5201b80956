package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The ivr icons of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class IvrIcons {
    private byte[] smallIcon;
    private byte[] largeIcon;
}
