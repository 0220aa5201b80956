/*
 * Exception carrying the numeric id of an auth profile that does not exist, next to the message
 * handed to ObjectDoesNotExistException.
 */
package com.syratec.cc.conf.auth.validation.error;

import com.syratec.cc.interfaces.ObjectDoesNotExistException;

public class AuthProfileDoesNotExistException extends ObjectDoesNotExistException {

    private static final long serialVersionUID = 1L;

    private final long profileId;

    public AuthProfileDoesNotExistException(String msg, long profileId) {
        super(msg);
        this.profileId = profileId;
    }

    public long getProfileId() {
        return profileId;
    }
}
