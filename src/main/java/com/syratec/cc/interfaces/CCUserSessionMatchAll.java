/*
 * Combines several matches into one. The stored array goes to the matcher's matchAll, so the
 * matcher decides how the parts are combined.
 */
package com.syratec.cc.interfaces;

import java.util.Collection;

public class CCUserSessionMatchAll implements CCUserSessionMatch {
    private final CCUserSessionMatch[] matches;

    public CCUserSessionMatchAll(Collection<CCUserSessionMatch> matches) {
        // Copies the collection into a new array of the same size, so later changes to the
        // collection do not affect this match.
        this(matches.toArray(new CCUserSessionMatch[matches.size()]));
    }

    public CCUserSessionMatchAll(CCUserSessionMatch... matches) {
        // The varargs array is stored as given, so changes a caller makes to an explicitly passed
        // array show through.
        this.matches = matches;
    }

    @Override
    public boolean doesMatch(CCUserSession userSession, CCUserSessionMatcher matcher) {
        assert null != userSession : "userSession cannot be null";
        return matcher.matchAll(userSession, matches);
    }
}
