/*
 * Holds a call variables group's name, description and member variables, which are v4 CallVariable
 * objects. The group is built from base service groups through CommonUtils.convertCollection.
 */
package com.syratec.ws.admin.service.v4;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The call variables group of version 4 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CallVariablesGroup {
    private String name;
    private String description;
    private Collection<CallVariable> variables;

    public static Collection<CallVariablesGroup> createGroups(Collection<com.syratec.ws.admin.service.CallVariablesGroup> source) {
        // Each source group is copied into its own new v4 CallVariablesGroup.
        return CommonUtils.convertCollection(source, s -> CommonUtils.copy(s, new CallVariablesGroup()));
    }
}
