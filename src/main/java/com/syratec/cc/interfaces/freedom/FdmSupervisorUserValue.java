package com.syratec.cc.interfaces.freedom;

import java.io.Serializable;

/**
 * A user as a supervisor sees it.
 */
public class FdmSupervisorUserValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
