/*
 * Builds a matchAll over one role match per name. The names come from
 * CCUserSessionMatchRole.wrappers, and the collection form converts to an array first.
 */
package com.syratec.cc.interfaces;

import java.util.Collection;

class CCUserSessionMatchAllRoles extends CCUserSessionMatchAll {
    private static final String RCSID = "$Id$";

    public CCUserSessionMatchAllRoles(Collection<String> roles) {
        this(roles.toArray(new String[roles.size()]));
    }

    public CCUserSessionMatchAllRoles(String... roles) {
        super(CCUserSessionMatchRole.wrappers(roles));
    }
}
