/*
 * Lombok bean holding the options for a disposition update run. It has the same seven leading
 * fields as the CRM and list settings beans, plus one flag of its own.
 */
package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The dispositions update settings of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class DispositionsUpdateSettings {
    private Collection<String> fieldsMapping;
    private Collection<String> keyFields;
    private boolean skipHeaderLine;
    private String separator;
    private String reportEmail;
    private String callbackUrl;
    private CallbackFormat callbackFormat;
    /**
     * A primitive boolean, so an omitted value reads as false.
     */
    private boolean updateToLastCall;
}
