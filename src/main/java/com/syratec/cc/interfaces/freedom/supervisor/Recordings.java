package com.syratec.cc.interfaces.freedom.supervisor;

import java.io.Serializable;

/**
 * The call recordings of an agent, as the supervisor service returns them.
 */
public class Recordings implements Serializable {
    private static final long serialVersionUID = 1L;
}
