package com.syratec.cc.interfaces;

import java.util.Collection;

/**
 * Indicates that an agent activity status cannot be changed because it is used in IVR scripts
 */
public class CannotChangeAgentActivityStatusUsedInIvrException
    extends CannotModifyObjectUsedInIvrException
{
    private static final String RCSID = "$Id";
    
    /**
     * Passes no message to the superclass. The IVR names are stored only through setIvrs.
     */
    public CannotChangeAgentActivityStatusUsedInIvrException(Collection<String> ivrs) {
        setIvrs(ivrs);
    }
}
