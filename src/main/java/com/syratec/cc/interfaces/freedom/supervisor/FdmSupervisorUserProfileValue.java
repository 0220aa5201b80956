package com.syratec.cc.interfaces.freedom.supervisor;

import java.io.Serializable;

/**
 * A user profile as a supervisor sees it.
 */
public class FdmSupervisorUserProfileValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
