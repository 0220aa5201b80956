/*
 * Builds a matchAny with one role match per name. The null assertions run after the delegated
 * constructor, so a null collection throws from toArray first.
 */
package com.syratec.cc.interfaces;

import java.util.Collection;

public class CCUserSessionMatchAnyRole extends CCUserSessionMatchAny {
    public CCUserSessionMatchAnyRole(Collection<String> roles) {
        this(roles.toArray(new String[roles.size()]));
        assert null != roles : "roles cannot be null";
    }

    public CCUserSessionMatchAnyRole(String... roles) {
        super(CCUserSessionMatchRole.wrappers(roles));
        assert null != roles : "roles cannot be null";
    }
}
