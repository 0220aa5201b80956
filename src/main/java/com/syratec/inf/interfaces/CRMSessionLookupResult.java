package com.syratec.inf.interfaces;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One page of the CRM sessions of a record; the cursor fetches the next page.
 */
@Getter
@AllArgsConstructor
public class CRMSessionLookupResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<CRMSessionValue> sessions;
    private final CRMCursor cursor;
    private final boolean more;

    public boolean hasMore() {
        return more;
    }
}
