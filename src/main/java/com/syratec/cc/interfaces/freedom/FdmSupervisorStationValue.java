package com.syratec.cc.interfaces.freedom;

import java.io.Serializable;

/**
 * A station as a supervisor sees it.
 */
public class FdmSupervisorStationValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
