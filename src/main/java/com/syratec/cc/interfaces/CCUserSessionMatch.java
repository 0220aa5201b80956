/*
 * A serializable session predicate whose checks are handed to a supplied matcher.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

public interface CCUserSessionMatch extends Serializable {
    String RCSID = "$Id$";

    boolean doesMatch(CCUserSession userSession, CCUserSessionMatcher matcher);
}
