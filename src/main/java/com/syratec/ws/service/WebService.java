/*
 * Contract of the two operations all web services share: ending the caller's session and reading
 * its call counters as LimitTimeoutState values of this package.
 */
package com.syratec.ws.service;

import com.syratec.ws.exceptions.AccessDisallowedException;
import com.syratec.ws.exceptions.IncorrectArgumentException;
import com.syratec.ws.exceptions.InvalidAccountException;
import com.syratec.ws.exceptions.OperationsLimitExceededException;
import com.syratec.ws.exceptions.ServerException;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.SessionClosedException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;

import java.util.Collection;

/**
 * Operations every web service offers besides its own.
 */
public interface WebService {

    /**
     * Declares no checked exceptions, unlike the first-version closeSession, so implementations
     * cannot throw the checked session exceptions from it.
     */
    void closeSession();

    Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException;
}
