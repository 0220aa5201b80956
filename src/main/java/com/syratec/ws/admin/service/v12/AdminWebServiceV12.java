/*
 * Version 12 operations of the WsAdmin service for contact fields and the VCC configuration, each
 * taking or returning the types of the v2.types package. All five share the session, account,
 * login, availability, operation-limit, access and server exceptions. Each adds the exceptions
 * tied to its action, such as ObjectAlreadyExists on creation, ObjectNotFound on modification and
 * an invalid pattern on lookup.
 */
package com.syratec.ws.admin.service.v12;

import com.syratec.ws.admin.exceptions.AdminSessionClosedException;
import com.syratec.ws.exceptions.AccessDisallowedException;
import com.syratec.ws.exceptions.ConcurrentModificationException;
import com.syratec.ws.exceptions.ExecutionRestrictionException;
import com.syratec.ws.exceptions.IncorrectArgumentException;
import com.syratec.ws.exceptions.InvalidAccountException;
import com.syratec.ws.exceptions.InvalidRegexpPatternException;
import com.syratec.ws.exceptions.MissedArgumentException;
import com.syratec.ws.exceptions.ObjectAlreadyExistsException;
import com.syratec.ws.exceptions.ObjectNotFoundException;
import com.syratec.ws.exceptions.ObjectsCountLimitExceededException;
import com.syratec.ws.exceptions.OperationsLimitExceededException;
import com.syratec.ws.exceptions.ServerException;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;
import java.util.Collection;

/**
 * Operations of version 12 of the WsAdmin web service.
 */
public interface AdminWebServiceV12 {

    /**
     * Besides ObjectAlreadyExists and ConcurrentModification, creation alone here can fail with
     * ObjectsCountLimitExceeded or ExecutionRestriction.
     */
    void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectAlreadyExistsException, ObjectsCountLimitExceededException,
            ExecutionRestrictionException, ServerException, ConcurrentModificationException;

    /**
     * Unlike creation, this may report ObjectNotFound but declares no count-limit or
     * execution-restriction failure.
     */
    void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, ServerException;

    /**
     * This is the only operation here declaring InvalidRegexpPatternException, so namePattern can
     * be rejected as a malformed regular expression.
     */
    Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException, ServerException;

    /**
     * It declares the same exception set as modifyContactFieldV2, only in another order, which
     * Java ignores in a throws clause.
     */
    void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ConcurrentModificationException, ObjectNotFoundException, ServerException;

    /**
     * It takes no argument, so unlike the other four it declares neither MissedArgumentException
     * nor IncorrectArgumentException.
     */
    com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2() throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException;
}
