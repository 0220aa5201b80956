/*
 * A smaller Lombok settings bean for adding one record, with no separator, report or callback
 * fields. convert passes it with a new base-package ListUpdateSimpleSettings to CommonUtils.copy.
 */
package com.syratec.ws.admin.service.v3;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;
import javax.validation.constraints.NotNull;

/**
 * The list update simple settings of version 3 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class ListUpdateSimpleSettings {
    @NotNull
    private Collection<String> fieldsMapping;
    private Collection<String> keyFields;
    private String crmAddMode;
    private String crmUpdateMode;
    private boolean callNow;

    public com.syratec.ws.admin.service.ListUpdateSimpleSettings convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.ListUpdateSimpleSettings());
    }
}
