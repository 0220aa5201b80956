package com.syratec.ha;

import java.io.Serializable;

/**
 * What is known about a domain's migration to another host.
 */
public class MigrInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
