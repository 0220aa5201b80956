/*
 * Lombok bean holding the options for a list delete run. Every mode and address is a plain string,
 * so this class checks none of their values.
 */
package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The list delete settings of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ListDeleteSettings {
    private Collection<String> fieldsMapping;
    private Collection<String> keyFields;
    /**
     * A primitive, so it defaults to false.
     */
    private boolean skipHeaderLine;
    private String separator;
    private String reportEmail;
    private String callbackUrl;
    private CallbackFormat callbackFormat;
    private String listDeleteMode;
}
