/*
 * Holds the version 1 settings for a list update, combining list and CRM modes with two flags. It
 * converts them into the top-level service ListUpdateSettings through CommonUtils.copy, in one
 * direction only.
 */
package com.syratec.ws.admin.service.v1;

import com.syratec.ws.admin.service.CallbackFormat;
import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The list update settings of version 1 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ListUpdateSettings {
    private Collection<String> fieldsMapping;
    private Collection<String> keyFields;
    private boolean skipHeaderLine;
    private String separator;
    private String reportEmail;
    private String callbackUrl;
    private CallbackFormat callbackFormat;
    private String listAddMode;
    private String crmAddMode;
    private String crmUpdateMode;
    /**
     * cleanListBeforeUpdate and callNow are primitive booleans, so both read false unless the
     * caller sets them.
     */
    private boolean cleanListBeforeUpdate;
    private boolean callNow;

    /**
     * Passes this object as the source and a new service-package ListUpdateSettings as the target
     * to CommonUtils.copy, and returns the result.
     */
    public com.syratec.ws.admin.service.ListUpdateSettings convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.ListUpdateSettings());
    }
}
