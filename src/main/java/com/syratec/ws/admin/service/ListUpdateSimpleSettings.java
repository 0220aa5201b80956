package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;
import javax.validation.constraints.NotNull;

/**
 * The list update simple settings of the WsAdmin web service.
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
}
