package com.syratec.cc.interfaces.freedom.supervisor;

import java.io.Serializable;

/**
 * A dialing list of the domain.
 */
public class FdmSupervisorListValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
