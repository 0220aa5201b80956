package com.syratec.cc.interfaces.freedom.supervisor;

import java.io.Serializable;

/**
 * An agent as a supervisor sees it, with the parts asked for by AgentIncludeType.
 */
public class FdmSupervisorAgentValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
