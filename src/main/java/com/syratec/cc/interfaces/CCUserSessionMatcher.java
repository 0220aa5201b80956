package com.syratec.cc.interfaces;

import java.util.Collection;

/**
 * Each CCUserSessionMatch calls back the method for its own kind. A new match kind needs a new
 * method here and in every implementation.
 */
public interface CCUserSessionMatcher {
    boolean matchAll(CCUserSession userSession, CCUserSessionMatch[] matches);

    boolean matchAny(CCUserSession userSession, CCUserSessionMatch[] matches);

    boolean matchSkill(CCUserSession userSession, String skill);

    boolean matchRole(CCUserSession userSession, String role);

	boolean matchAgentGroup(CCUserSession userSession, String agentGroup);

	/** Matches the session user against the given group id */
	boolean matchAgentGroupId(CCUserSession userSession, long groupId);

	/**
     * Attempts to match a UserSession by skill IDs.
     * 
     * @param userSession
     * @param skillIds
     * @return true if userSession associated with a skill id
     */
    boolean matchSkillId(CCUserSession userSession, Collection<Long> skillIds);
}
