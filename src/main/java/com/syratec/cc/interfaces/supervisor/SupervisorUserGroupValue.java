package com.syratec.cc.interfaces.supervisor;

import java.io.Serializable;

/**
 * A skill (user group) as a supervisor sees it.
 */
public class SupervisorUserGroupValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
