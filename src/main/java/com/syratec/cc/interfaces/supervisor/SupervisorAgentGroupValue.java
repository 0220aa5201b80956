package com.syratec.cc.interfaces.supervisor;

import java.io.Serializable;

/**
 * An agent group as a supervisor sees it.
 */
public class SupervisorAgentGroupValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
