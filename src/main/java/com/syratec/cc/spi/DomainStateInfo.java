package com.syratec.cc.spi;

import java.io.Serializable;

/**
 * The state of a domain (running, migrating...) as the supervisor service reports it.
 */
public class DomainStateInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
