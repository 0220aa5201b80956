package com.syratec.cc.interfaces.freedom;

import java.io.Serializable;

/**
 * A user's login session as a supervisor sees it.
 */
public class FdmSupervisorUserSessionValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
