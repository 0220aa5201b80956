package com.syratec.inf.interfaces;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A CRM session lookup by contact record, with paging.
 */
@Getter
@AllArgsConstructor
public class ContactLookupCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long recordId;
    private final CRMCursor cursor;
    private final int limit;
}
