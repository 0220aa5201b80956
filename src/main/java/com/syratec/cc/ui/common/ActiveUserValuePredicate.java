/*
 * Keeps users that are active and are not the current user; the move dialog in CallbacksController
 * uses it to list target users.
 */
package com.syratec.cc.ui.common;

import com.syratec.inf.interfaces.ObjectWithActiveFlag;

import org.apache.commons.collections15.Predicate;

public class ActiveUserValuePredicate implements Predicate<ObjectWithActiveFlag> {

    private final ObjectWithActiveFlag currentUser;

    public ActiveUserValuePredicate(ObjectWithActiveFlag currentUser) {
        this.currentUser = currentUser;
    }

    @Override
    public boolean evaluate(ObjectWithActiveFlag o) {
        // The current user is excluded first, so isActive is checked only for other users.
        return !currentUser.equals(o) && o.isActive();
    }
}
