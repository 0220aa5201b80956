/*
 * Matches a session by one role name, which goes to matchRole. The static wrappers helper turns a
 * name array into one role match per name, in the same order, for the all-role and any-role
 * combinators.
 */
package com.syratec.cc.interfaces;

public class CCUserSessionMatchRole implements CCUserSessionMatch {
    private static final String RCSID = "$Id$";

    /**
     * An empty array gives an empty match array. A null element fails the constructor's assertion
     * when assertions are enabled.
     */
    public static CCUserSessionMatch[] wrappers(String[] roles) {
        assert null != roles : "roles cannot be null";
        final CCUserSessionMatch[] matches = new CCUserSessionMatch[roles.length];
        for (int i = 0; i < roles.length; i++) {
            matches[i] = new CCUserSessionMatchRole(roles[i]);
            assert null != matches[i] : "matches[" + i + "] cannot be null";
        }
        return matches;
    }

    private final String role;

    public CCUserSessionMatchRole(String role) {
        assert null != role : "role cannot be null";
        this.role = role;
    }

    @Override
    public boolean doesMatch(CCUserSession userSession, CCUserSessionMatcher matcher) {
        assert null != userSession : "userSession cannot be null";
        return matcher.matchRole(userSession, role);
    }
}
