package com.syratec.cc.interfaces.freedom.supervisor;

import java.io.Serializable;

/**
 * An agent's level in one skill.
 */
public class FdmSupervisorSkillLevelValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
