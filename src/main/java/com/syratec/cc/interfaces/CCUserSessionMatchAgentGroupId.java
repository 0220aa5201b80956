/*
 * Matches a session by numeric agent group id. The stored id and the session go to
 * matchAgentGroupId, and no argument is asserted.
 */
package com.syratec.cc.interfaces;

public class CCUserSessionMatchAgentGroupId implements CCUserSessionMatch {

    private static final long serialVersionUID = 1L;
    private long groupId;

    public CCUserSessionMatchAgentGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean doesMatch(CCUserSession userSession, CCUserSessionMatcher matcher) {
        return matcher.matchAgentGroupId(userSession, groupId);
    }
}
