/*
 * Matches a session by skill name, which goes to matchSkill. Unlike the role match, the
 * constructor asserts nothing, so a null skill reaches the matcher.
 */
package com.syratec.cc.interfaces;

public class CCUserSessionMatchSkill implements CCUserSessionMatch {
    private static final String RCSID = "$Id$";

    private final String skill;

    public CCUserSessionMatchSkill(String skill) {
        this.skill = skill;
    }

    @Override
    public boolean doesMatch(CCUserSession userSession, CCUserSessionMatcher matcher) {
        assert null != userSession : "userSession cannot be null";
        return matcher.matchSkill(userSession, skill);
    }
}
