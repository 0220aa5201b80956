/*
 * Contract of the shared operations in the first contract version; it returns its own
 * LimitTimeoutState, which LimitTimeoutState.convert builds from the service-package states.
 */
package com.syratec.ws.service.v1;

import com.syratec.ws.exceptions.AccessDisallowedException;
import com.syratec.ws.exceptions.IncorrectArgumentException;
import com.syratec.ws.exceptions.InvalidAccountException;
import com.syratec.ws.exceptions.OperationsLimitExceededException;
import com.syratec.ws.exceptions.ServerException;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.SessionClosedException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;
import com.syratec.ws.exceptions.UserLimitReachedException;

import java.util.Collection;

/**
 * Operations every web service of the first contract versions offers besides its own.
 */
public interface WebServiceV1 {

    /**
     * Unlike WebService.closeSession, this declares the checked session exceptions and
     * UserLimitReachedException, so clients of this version must handle them.
     */
    void closeSession() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            SessionClosedException, UserLimitReachedException;

    /**
     * Declares the same exceptions as WebService.getCallCountersState; only the element type
     * differs.
     */
    Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException;
}
