/*
 * Matches a session by agent group name. The constructor asserts that the name is non-null, and
 * doesMatch passes the name and the session to the matcher's matchAgentGroup.
 */
package com.syratec.cc.interfaces;

public class CCUserSessionMatchAgentGroup implements CCUserSessionMatch {
    private final static String RCSID = "$Id$";

    private final String agentGroup;

    public CCUserSessionMatchAgentGroup(String agentGroup) {
        assert null != agentGroup : "role cannot be null";
        this.agentGroup = agentGroup;
    }

    @Override
    public boolean doesMatch(CCUserSession userSession, CCUserSessionMatcher matcher) {
        assert null != userSession : "userSession cannot be null";
        return matcher.matchAgentGroup(userSession, agentGroup);
    }
}
