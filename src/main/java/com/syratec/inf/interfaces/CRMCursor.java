package com.syratec.inf.interfaces;

import java.io.Serializable;

/**
 * Where a paged lookup stopped: the server hands it back with a page, and gets it again to
 * return the next page. Its content is the server's.
 */
public class CRMCursor implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long position;

    public CRMCursor(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }
}
