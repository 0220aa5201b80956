/*
 * Maps dialing rules between version 9.3 of the WsAdmin web service and the shared service
 * package, one name and one pattern per rule, with conversion in both directions for whole
 * collections.
 */
package com.syratec.ws.admin.service.v9_3;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The dialing rule of version 9.3 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class DialingRule {
    private String name;
    private String pattern;

    /**
     * Runs each element of the source through CommonUtils.convertCollection, copying it into a new
     * shared-package DialingRule; how a null or empty source is handled is up to
     * convertCollection.
     */
    public static Collection<com.syratec.ws.admin.service.DialingRule> convert(Collection<DialingRule> source) {
        return CommonUtils.convertCollection(source, s -> CommonUtils.copy(s, new com.syratec.ws.admin.service.DialingRule()));
    }

    /**
     * Mirrors convert in the other direction: every shared-package rule is copied into a new
     * version 9.3 DialingRule.
     */
    public static Collection<DialingRule> create(Collection<com.syratec.ws.admin.service.DialingRule> source) {
        return CommonUtils.convertCollection(source, s -> CommonUtils.copy(s, new DialingRule()));
    }
}
