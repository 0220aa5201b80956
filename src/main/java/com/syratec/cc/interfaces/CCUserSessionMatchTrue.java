/*
 * Accepts every session and ignores both arguments, including the matcher.
 */
package com.syratec.cc.interfaces;

public class CCUserSessionMatchTrue implements CCUserSessionMatch {
    private static final String RCSID = "$Id$";

    @Override
    public boolean doesMatch(CCUserSession userSession, CCUserSessionMatcher matcher) {
        return true;
    }
}
