package com.syratec.cc.interfaces.supervisor;

import java.io.Serializable;

/**
 * A disposition as a supervisor sees it.
 */
public class SupervisorDispositionValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
