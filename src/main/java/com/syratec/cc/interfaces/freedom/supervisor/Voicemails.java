package com.syratec.cc.interfaces.freedom.supervisor;

import java.io.Serializable;

/**
 * The voicemails of an agent or a skill, as the supervisor service returns them.
 */
public class Voicemails implements Serializable {
    private static final long serialVersionUID = 1L;
}
