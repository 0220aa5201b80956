/*
 * Holds one call variable's name, group, description, type and default value, and maps it to the
 * base service type singly or a whole collection at a time through CommonUtils.
 */
package com.syratec.ws.admin.service.v4;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The call variable of version 4 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CallVariable {
    private String name;
    private String group;
    private String description;
    private String type;
    private String defaultValue;

    public com.syratec.ws.admin.service.CallVariable convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.CallVariable());
    }

    public static Collection<CallVariable> createVariables(Collection<com.syratec.ws.admin.service.CallVariable> source) {
        // Copies each source element into a new v4 CallVariable through the lambda that
        // convertCollection applies.
        return CommonUtils.convertCollection(source, s -> CommonUtils.copy(s, new CallVariable()));
    }
}
