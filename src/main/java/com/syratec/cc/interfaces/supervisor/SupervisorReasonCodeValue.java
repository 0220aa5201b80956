package com.syratec.cc.interfaces.supervisor;

import java.io.Serializable;

/**
 * A not-ready or logout reason code as a supervisor sees it.
 */
public class SupervisorReasonCodeValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
