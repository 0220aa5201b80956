package com.syratec.cc.interfaces;

import java.util.Collection;

/**
 * Attempts to match a UserSession based on an existence of skill Ids the UserSession associated with.
 * <p>returns true if the UserSession has one or more of the matching skills.</p>
 *
 */
public class CCUserSessionMatchSkillId implements CCUserSessionMatch {

    private static final long serialVersionUID = 1L;
    private Collection<Long> skillIds;

    public CCUserSessionMatchSkillId(Collection<Long> skillIds) {
        // The collection reference is stored, not copied, so the matcher sees any later changes to
        // it.
        this.skillIds = skillIds;
    }

    @Override
    public boolean doesMatch(CCUserSession userSession, CCUserSessionMatcher matcher) {
        return matcher.matchSkillId(userSession, skillIds);
    }
}
