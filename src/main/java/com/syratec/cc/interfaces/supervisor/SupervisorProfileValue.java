package com.syratec.cc.interfaces.supervisor;

import java.io.Serializable;

/**
 * A campaign profile as a supervisor sees it.
 */
public class SupervisorProfileValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
