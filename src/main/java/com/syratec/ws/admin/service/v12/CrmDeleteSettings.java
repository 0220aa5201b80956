package com.syratec.ws.admin.service.v12;

import com.syratec.ws.admin.service.CallbackFormat;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The crm delete settings of version 12 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CrmDeleteSettings {
    private Collection<String> fieldsMapping;
    private Collection<String> keyFields;
    private boolean skipHeaderLine;
    private String separator;
    private String reportEmail;
    private String callbackUrl;
    private CallbackFormat callbackFormat;
    private String crmDeleteMode;
}
