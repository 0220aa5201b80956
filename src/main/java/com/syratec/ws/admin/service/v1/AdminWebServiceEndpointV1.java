/*
 * Exposes administrative operations as a stateless EJB SOAP endpoint, restricted to callers in the
 * DomainAdmin role. Nearly every web method gets the caller's AdminSession through session() and
 * forwards its arguments to it. Request objects of this service version are converted to the
 * session's own model types before the call. Returned models are mapped back to older shapes,
 * often through BackwardSupportUtil.create11 first. Exceptions that this version's contract does
 * not declare are translated on the way out: auth-profile lookups become ServerException,
 * campaign-level errors go through TransitException.wrap, the newer no-roles exception is
 * rewrapped in its v11 type, and locale or extension-range failures become internal faults. Every
 * invocation passes through the around-invoke interceptor, and closed sessions always surface as
 * AdminSessionClosedException.
 */
package com.syratec.ws.admin.service.v1;

import com.syratec.cxf.FaultOutInterceptor;
import com.syratec.cxf.MTOMOutInterceptor;
import com.syratec.cxf.MessageFactoryInterceptor;
import com.syratec.service.VccServiceUtils;
import com.syratec.ws.admin.exceptions.AdminSessionClosedException;
import com.syratec.ws.admin.exceptions.AuthProfileNotFoundException;
import com.syratec.ws.admin.exceptions.CantModifyObjectException;
import com.syratec.ws.admin.exceptions.CrmFieldNotFoundException;
import com.syratec.ws.admin.exceptions.DNISNotFoundException;
import com.syratec.ws.admin.exceptions.DialProfileNotFoundException;
import com.syratec.ws.admin.exceptions.ExtensionAlreadyInUseException;
import com.syratec.ws.admin.exceptions.ExtensionsOutOfRangeException;
import com.syratec.ws.admin.exceptions.ImportCancelledException;
import com.syratec.ws.admin.exceptions.ImportInProgressException;
import com.syratec.ws.admin.exceptions.ImportRecordsCountLimitExceededException;
import com.syratec.ws.admin.exceptions.InternalImportException;
import com.syratec.ws.admin.exceptions.InvalidDateRangeException;
import com.syratec.ws.admin.exceptions.InvalidImportDataException;
import com.syratec.ws.admin.exceptions.InvalidUserDataException;
import com.syratec.ws.admin.exceptions.IvrScriptNotFoundException;
import com.syratec.ws.admin.exceptions.ListAlreadyExistsException;
import com.syratec.ws.admin.exceptions.ListCantBeRemovedException;
import com.syratec.ws.admin.exceptions.ListNotFoundException;
import com.syratec.ws.admin.exceptions.LocaleNotFoundException;
import com.syratec.ws.admin.exceptions.LogoutReasonCodeNotFoundException;
import com.syratec.ws.admin.exceptions.MissedOsLoginException;
import com.syratec.ws.admin.exceptions.NICELicencesExceededException;
import com.syratec.ws.admin.exceptions.NotReadyReasonCodeNotFoundException;
import com.syratec.ws.admin.exceptions.PromptAlreadyExistsException;
import com.syratec.ws.admin.exceptions.PromptCantBeDeletedException;
import com.syratec.ws.admin.exceptions.PromptNotFoundException;
import com.syratec.ws.admin.exceptions.ReasonCodeCountLimitExceededException;
import com.syratec.ws.admin.exceptions.ReasonCodeNotFoundException;
import com.syratec.ws.admin.exceptions.ReportNotFoundException;
import com.syratec.ws.admin.exceptions.ScheduleNotFoundException;
import com.syratec.ws.admin.exceptions.ScheduleOperationFailedException;
import com.syratec.ws.admin.exceptions.SkillAlreadyExistsException;
import com.syratec.ws.admin.exceptions.SkillCantBeDeletedException;
import com.syratec.ws.admin.exceptions.SkillNotFoundException;
import com.syratec.ws.admin.exceptions.TooManyExtensionsException;
import com.syratec.ws.admin.exceptions.TooManyItemsException;
import com.syratec.ws.admin.exceptions.TooManyUsersException;
import com.syratec.ws.admin.exceptions.TtsGenerationFailedException;
import com.syratec.ws.admin.exceptions.UnknownIdentifierException;
import com.syratec.ws.admin.exceptions.UserAlreadyExistsException;
import com.syratec.ws.admin.exceptions.UserAlreadyHasSkillException;
import com.syratec.ws.admin.exceptions.UserCantBeDeletedException;
import com.syratec.ws.admin.exceptions.UserDoesntHaveSkillException;
import com.syratec.ws.admin.exceptions.UserNotFoundException;
import com.syratec.ws.admin.exceptions.WavFileUploadFailedException;
import com.syratec.ws.admin.exceptions.WrongPromptTypeException;
import com.syratec.ws.admin.management.AdminSession;
import com.syratec.ws.admin.management.AdminSessionAttributes;
import com.syratec.ws.admin.management.AdminSessionManagerService;
import com.syratec.ws.admin.management.monitor.WebAdminStatisticsHolder;
import com.syratec.ws.admin.service.AgentAuditReportCriteria;
import com.syratec.ws.admin.service.AgentGroup;
import com.syratec.ws.admin.service.CallLogReportCriteria;
import com.syratec.ws.admin.service.Campaign;
import com.syratec.ws.admin.service.CampaignFilterCriterion;
import com.syratec.ws.admin.service.CampaignProfileFilter;
import com.syratec.ws.admin.service.CampaignProfileInfo;
import com.syratec.ws.admin.service.CannedReport;
import com.syratec.ws.admin.service.ContactField;
import com.syratec.ws.admin.service.ContactsLookupResult;
import com.syratec.ws.admin.service.CrmCriteriaGrouping;
import com.syratec.ws.admin.service.CrmLookupCriteria;
import com.syratec.ws.admin.service.CustomReportCriteria;
import com.syratec.ws.admin.service.Disposition;
import com.syratec.ws.admin.service.DispositionCount;
import com.syratec.ws.admin.service.FtpImportSettings;
import com.syratec.ws.admin.service.ImportData;
import com.syratec.ws.admin.service.ImportIdentifier;
import com.syratec.ws.admin.service.IvrScriptDef;
import com.syratec.ws.admin.service.ListInfo;
import com.syratec.ws.admin.service.ListState;
import com.syratec.ws.admin.service.OrderByField;
import com.syratec.ws.admin.service.ReasonCode;
import com.syratec.ws.admin.service.ReasonCodeType;
import com.syratec.ws.admin.service.RecordData;
import com.syratec.ws.admin.service.ReportRowData;
import com.syratec.ws.admin.service.ReportTimeCriteria;
import com.syratec.ws.admin.service.ScriptParameterValue;
import com.syratec.ws.admin.service.Skill;
import com.syratec.ws.admin.service.SkillInfo;
import com.syratec.ws.admin.service.UserSkill;
import com.syratec.ws.admin.service.v11.UserHasNoRequiredRolesException;
import com.syratec.ws.admin.service.v11.UserRoleType;
import com.syratec.ws.admin.service.v4.CallVariable;
import com.syratec.ws.admin.service.v4.CallVariablesGroup;
import com.syratec.ws.admin.service.v4.PromptInfo;
import com.syratec.ws.admin.service.v4.UserGeneralInfo;
import com.syratec.ws.admin.service.v4.VCCConfiguration;
import com.syratec.ws.admin.service.v4.WebConnector;
import com.syratec.ws.admin.service.v9_3.DialingRule;
import com.syratec.ws.admin.service.v9_3.TtsInfo;
import com.syratec.ws.admin.utils.BackwardSupportUtil;
import com.syratec.ws.campaign.CampaignAlreadyExistsException;
import com.syratec.ws.campaign.CampaignNotFoundException;
import com.syratec.ws.campaign.CampaignState;
import com.syratec.ws.campaign.CampaignStateUpdateException;
import com.syratec.ws.campaign.CampaignType;
import com.syratec.ws.campaign.CommonCampaignException;
import com.syratec.ws.campaign.DNISAlreadyAssignedException;
import com.syratec.ws.campaign.DNISIsNotAssignedException;
import com.syratec.ws.campaign.DispositionAlreadyAssignedException;
import com.syratec.ws.campaign.DispositionIsNotAssignedException;
import com.syratec.ws.campaign.ListAlreadyAssignedException;
import com.syratec.ws.campaign.ListIsNotAssignedException;
import com.syratec.ws.campaign.SkillAlreadyAssignedException;
import com.syratec.ws.campaign.SkillIsNotAssignedException;
import com.syratec.ws.campaign.WrongCampaignStateException;
import com.syratec.ws.campaign.WrongCampaignTypeException;
import com.syratec.ws.campaign.WrongDialingModeException;
import com.syratec.ws.disposition.DispositionAlreadyExistsException;
import com.syratec.ws.disposition.DispositionNotAllowedException;
import com.syratec.ws.disposition.DispositionNotFoundException;
import com.syratec.ws.exceptions.AccessDisallowedException;
import com.syratec.ws.exceptions.ConcurrentModificationException;
import com.syratec.ws.exceptions.ExecutionRestrictionException;
import com.syratec.ws.exceptions.IncorrectArgumentException;
import com.syratec.ws.exceptions.InvalidAccountException;
import com.syratec.ws.exceptions.InvalidRegexpPatternException;
import com.syratec.ws.exceptions.MissedArgumentException;
import com.syratec.ws.exceptions.ObjectAlreadyExistsException;
import com.syratec.ws.exceptions.ObjectInUseException;
import com.syratec.ws.exceptions.ObjectNotFoundException;
import com.syratec.ws.exceptions.ObjectsCountLimitExceededException;
import com.syratec.ws.exceptions.OperationsLimitExceededException;
import com.syratec.ws.exceptions.ResultIsNotReadyException;
import com.syratec.ws.exceptions.ServerException;
import com.syratec.ws.exceptions.ServerExceptionFactory;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.SessionClosedException;
import com.syratec.ws.exceptions.TransitException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;
import com.syratec.ws.service.AbstractWebServiceEndpoint;
import com.syratec.ws.service.v1.LimitTimeoutState;
import com.syratec.ws.service.v1.WebServiceV1;
import com.syratec.ws.utils.CommonUtils;

import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.activation.DataHandler;
import javax.annotation.Resource;
import javax.annotation.security.RolesAllowed;
import javax.ejb.FinderException;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlAttachmentRef;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.ws.WebServiceContext;

import org.apache.cxf.annotations.WSDLDocumentation;
import org.apache.cxf.interceptor.OutFaultInterceptors;
import org.apache.cxf.interceptor.OutInterceptors;

/**
 * Implementation of 'user admin' web service.
 *
 */
@Stateless
@RolesAllowed({"DomainAdmin"})
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(
        name = "WsAdminV1",
        serviceName = "WsAdminServiceV1",
        portName = "WsAdminPortV1",
        wsdlLocation = "WEB-INF/wsdl/WsAdminServiceV1.wsdl",
        targetNamespace = "http://service.admin.ws.syratec.com/v1/")
@WSDLDocumentation(value = AdminWebServiceEndpointV1.DOC_WS_ADMIN)
@OutFaultInterceptors(classes = {FaultOutInterceptor.class})
@OutInterceptors(classes = {MessageFactoryInterceptor.class, MTOMOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
public class AdminWebServiceEndpointV1 extends AbstractWebServiceEndpoint<AdminSession, AdminSessionAttributes> implements AdminWebServiceV1, WebServiceV1 {
    // Service description that the class-level @WSDLDocumentation annotation refers to, so it ends
    // up in the published WSDL. It must stay a static final compile-time constant, because
    // annotation values cannot reference anything else; turning it into a computed value would
    // stop the class annotation from compiling.
    public static final String DOC_WS_ADMIN = "Web service to automate VCC Admin actions. Version [13.0.00/1]";

    // The container injects this per-request context because of @Resource, and the base class
    // reaches it only through getWsContext. An instance built with new outside the container never
    // receives the injection, so the field would stay null and the base class would get null back
    // from the hook.
    @Resource
    private WebServiceContext wsContext;

    // Static so the constructor can call it inside its super(...) argument list, where instance
    // members are not yet usable. It looks up the registry entry "AdminWSSessionManager" again on
    // every call and casts the result. A missing entry or an object of another type therefore
    // fails while the bean is being constructed, not on the first web call.
    private static AdminSessionManagerService getManager() {
        return (AdminSessionManagerService) VccServiceUtils.getService("AdminWSSessionManager");
    }

    // EJB instantiation needs this public no-argument constructor. Every pooled instance passes
    // the same WebAdminStatisticsHolder.instance to the base class, so statistics are shared
    // across all instances. Each instance receives whatever session manager the registry returns
    // at construction time.
    public AdminWebServiceEndpointV1() {
        super(WebAdminStatisticsHolder.instance, getManager());
    }

    // Hook the base class uses to read the current request context. It returns the injected field
    // as is, so it yields null when no container injection happened.
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    // @AroundInvoke makes the container route every business method of this bean through here. The
    // method does not call proceed itself, so the target web method runs only if logAccess
    // proceeds the InvocationContext it receives. Whatever logAccess returns or throws becomes the
    // result of the web call.
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        return super.logAccess(invocationContext);
    }

    // Creates an empty list under the given name. A name that is already taken is reported through
    // the declared ListAlreadyExistsException. The name reaches the session unchanged, with no
    // trimming or null check here.
    @WebMethod
    @WSDLDocumentation("Creates a list with a given name. Throws exception if list with such name already exists.")
    public void createList(@WebParam(name = "listName") String listName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ListAlreadyExistsException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        // The session does all validation, so a null or blank listName is reported by the session,
        // for example through MissedArgumentException or IncorrectArgumentException, not by this
        // method.
        session().createList(listName);
    }

    // The pattern is handed to the session as a regular expression, which is why
    // InvalidRegexpPatternException is part of the contract. Each returned ListInfo carries a list
    // name together with its size.
    @WebMethod
    @WSDLDocumentation("Returns a collection containing names and sizes of every existing list")
    public Collection<ListInfo> getListsInfo(@WebParam(name = "listNamePattern") String listNamePattern)
            throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, InvalidRegexpPatternException,
            AccessDisallowedException {

        // The collection comes straight from the session with no conversion step, because ListInfo
        // is a shared model type and not a versioned wrapper.
        return session().getListsInfo(listNamePattern);
    }

    // Deletion can be refused while the list is still referenced elsewhere;
    // ListCantBeRemovedException is declared separately from ListNotFoundException so callers can
    // tell the two cases apart.
    @WebMethod
    @WSDLDocumentation("Removes list")
    public void deleteList(@WebParam(name = "listName") String listName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ListCantBeRemovedException, AccessDisallowedException, ConcurrentModificationException,
            MissedArgumentException, IncorrectArgumentException, ServerException {
        // Plain forward; the session decides whether the list exists and whether it may be
        // removed.
        session().deleteList(listName);
    }

    // Starts an asynchronous import of CSV text into a list and returns the identifier that the
    // polling methods below accept. Settings arrive as this version's ListUpdateSettings and are
    // converted to the session's settings type before the call.
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. May " +
            "affect CRM records if corresponding options are chosen. Records are passed as a string containing comma-separated " +
            "values. The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier addToListCsv(@WebParam(name = "listName") String listName,
                                         @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                         @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // AuthProfileNotFoundException is not in this operation's throws clause, so it cannot
        // reach the caller directly. The catch wraps it in a ServerException that keeps the
        // original as its cause.
        try {
            // A null settings object is forwarded as null rather than dereferenced, leaving the
            // session to reject it or apply defaults. For example, a call with settings null and
            // csvData "a,b" reaches the session as (listName, null, "a,b").
            return session().addToListCsv(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Schedules a recurring or deferred import from an FTP source rather than importing right
    // away, so nothing is returned. Schedule and in-progress conflicts surface immediately as
    // ScheduleOperationFailedException or ImportInProgressException.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update list using FTP server")
    public void addToListFtp(@WebParam(name = "listName") String listName,
                             @WebParam(name = "updateSettings") ListUpdateSettings updateSettings,
                             @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException,
            ServerException, AccessDisallowedException, CrmFieldNotFoundException {
        // Same translation as the CSV variant: a missing auth profile, which this signature does
        // not declare, is turned into a ServerException carrying the cause.
        try {
            // updateSettings follows the same null-preserving conversion as the other list
            // operations. ftpSettings is a shared model and is passed through without conversion.
            session().addToListFtp(listName, updateSettings == null ? null : updateSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Array-based counterpart of addToListCsv. Records come as a collection of string rows, so
    // malformed row structure can also fail with InvalidImportDataException, which the CSV variant
    // does not declare.
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. May " +
            "affect CRM records if corresponding options are chosen. Records are passed as a two-dimensional " +
            "array (collection of collection of strings). The methods returns 'identifier' object which can be used " +
            "to query import state and import result.")
    public ImportIdentifier addToList(@WebParam(name = "listName") String listName,
                                      @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                      @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {

        // The try block exists only to turn AuthProfileNotFoundException into ServerException;
        // every other checked exception from the session is already declared and propagates
        // unchanged.
        try {
            // importData is not converted; only the settings go through the versioned convert()
            // call.
            return session().addToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Removes the records described in CSV text from a list, asynchronously, and returns an
    // identifier for the polling methods. It follows the same convert-then-forward pattern as the
    // add operations, but uses ListDeleteSettings.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion" +
            " settings. Records are passed as a string containing comma-separated values. The methods returns " +
            "'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromListCsv(@WebParam(name = "listName") String listName,
                                              @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                              @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // AuthProfileNotFoundException is translated to ServerException because the v1 contract
        // has no slot for it.
        try {
            // A null listDeleteSettings is passed as null; otherwise convert() produces the
            // session-side deletion settings.
            return session().deleteFromListCsv(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Schedules deletion from a list using files fetched from FTP. Nothing comes back, so a caller
    // has no identifier to poll for this request.
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from list using FTP server")
    public void deleteFromListFtp(@WebParam(name = "listName") String listName,
                                  @WebParam(name = "deleteSettings") ListDeleteSettings deleteSettings,
                                  @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException,
            ServerException, AccessDisallowedException, CrmFieldNotFoundException {
        // The auth-profile failure is wrapped the same way as in every other import entry point.
        try {
            // The null guard prevents a NullPointerException here when deleteSettings is omitted
            // from the request.
            session().deleteFromListFtp(listName, deleteSettings == null ? null : deleteSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Array-based deletion from a list. InvalidImportDataException covers rows that do not fit the
    // expected structure.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion" +
            " settings. Records are passed as a two-dimensional array (collection of collection of strings). " +
            "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromList(@WebParam(name = "listName") String listName,
                                           @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                           @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // The try/catch mirrors the other import calls so that AuthProfileNotFoundException never
        // escapes unconverted.
        try {
            // Returns the session's ImportIdentifier unchanged, so it can be passed straight to
            // getListImportResult.
            return session().deleteFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Empties a list and returns an identifier for tracking, like the other asynchronous list
    // operations. There is no settings object here; only an optional report address is exposed.
    @WebMethod
    @WSDLDocumentation("Removes all records from the specified list. The methods returns 'identifier' " +
            "object which can be used to query import state and import result.")
    public ImportIdentifier deleteAllFromList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "reportEmail") String reportEmail)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {

        // The session method takes two more parameters that this version does not expose, and both
        // are fixed to null. reportEmail is forwarded as given, including null.
        return session().deleteAllFromList(listName, reportEmail, null, null);
    }


    //-------------------------------------- CRM imports ------------------------------------

    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. " +
            "Records are passed as a string containing comma-separated values. The methods returns 'identifier' " +
            "object which can be used to query import state and import result.")
    public ImportIdentifier updateContactsCsv(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                              @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {

        // Wraps the CRM CSV import so that a missing auth profile becomes a ServerException
        // instead of an undeclared exception.
        try {
            // CRM settings go through the same null-preserving conversion; csvData is sent as
            // received.
            return session().updateContactsCsv(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Schedules a CRM contact update from FTP files. The method is void, so outcomes are not
    // available through an identifier from this call.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update contacts list using FTP server ")
    public void updateContactsFtp(@WebParam(name = "updateSettings") CrmUpdateSettings updateSettings,
                                  @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // AuthProfileNotFoundException is translated exactly as in the list FTP operations.
        try {
            // ftpSettings is forwarded unchanged, while updateSettings is converted only when
            // present.
            session().updateContactsFtp(updateSettings == null ? null : updateSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Array-based CRM import. Unlike updateContactsCsv it can also fail with
    // InvalidImportDataException for badly shaped rows.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. " +
            "Records are passed as a two-dimensional array (collection of collection of strings). The methods " +
            "returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier updateContacts(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                           @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // Same auth-profile translation as the other import entry points.
        try {
            // The returned identifier belongs with getCrmImportResult rather than
            // getListImportResult, since this import targets CRM data.
            return session().updateContacts(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Synchronous CRM lookup with no import identifier involved. CrmFieldNotFoundException is
    // raised when the criteria name a field that does not exist.
    @WebMethod
    @WSDLDocumentation("Returns CRM records matching lookup criteria")
    public ContactsLookupResult getContactRecords(@WebParam(name = "lookupCriteria") CrmLookupCriteria lookupCriteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, CrmFieldNotFoundException, ServerException {
        // lookupCriteria is a shared model type, so it is forwarded without conversion, and the
        // result object is returned as the session built it.
        return session().getContactRecords(lookupCriteria);
    }

    // Deletes CRM records listed in CSV text and returns an identifier for polling.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from CRM data according to the specified deletion settings. " +
            "Records are passed as a string containing comma-separated values. The methods returns 'identifier' " +
            "object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromContactsCsv(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
                                                  @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // Same translation as the other CRM imports: an undeclared AuthProfileNotFoundException
        // becomes a ServerException.
        try {
            // crmDeleteSettings goes through the same null-preserving conversion as the update
            // settings.
            return session().deleteFromContactsCsv(crmDeleteSettings == null ? null : crmDeleteSettings.convert(), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Schedules CRM deletions driven by FTP files. Like the other FTP variants, it is void.
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from contacts list using FTP server")
    public void deleteFromContactsFtp(@WebParam(name = "deleteSettings") CrmDeleteSettings deleteSettings,
                                      @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // The catch keeps the v1 throws clause intact by converting the auth-profile failure.
        try {
            // deleteSettings is null-guarded before convert(), and ftpSettings is passed through
            // unchanged.
            session().deleteFromContactsFtp(deleteSettings == null ? null : deleteSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Array-based CRM deletion. Rows are forwarded untouched and the identifier is returned for
    // polling.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. " +
            "Records are passed as a two-dimensional array (collection of collection of strings). The methods " +
            "returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromContacts(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
                                               @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // The auth-profile failure becomes a ServerException here as well.
        try {
            // The identifier can be passed to getCrmImportResult to read the outcome of the
            // deletion.
            return session().deleteFromContacts(crmDeleteSettings == null ? null : crmDeleteSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }


    //------------------------------------ Dispositions update ------------------------------

    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed as a string " +
            "containing comma-separated values. The methods returns 'identifier' object which can be " +
            "used to query import state and import result.")
    public ImportIdentifier updateDispositionsCsv(@WebParam(name = "campaignName") String campaignName,
                                                  @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                                                  @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // Updates disposition values for one campaign from CSV text. WrongCampaignTypeException
        // covers campaigns whose type does not allow this, and a missing auth profile is wrapped
        // in ServerException.
        try {
            // The campaign is named, not converted. Only the settings object goes through
            // convert(), and a null one stays null.
            return session().updateDispositionsCsv(campaignName, dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    @WebMethod
    @WSDLDocumentation("Adds schedule to update campaign dispositons using FTP server")
    public void updateDispositionsFtp(@WebParam(name = "campaignName") String campaignName,
                                      @WebParam(name = "updateSettings") DispositionsUpdateSettings updateSettings,
                                      @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException,
            CampaignNotFoundException, AccessDisallowedException, CrmFieldNotFoundException {
        // Schedules disposition updates from FTP. The wrapping try/catch matches the other import
        // entry points.
        try {
            // Unlike the CSV and array forms, this signature declares neither
            // WrongCampaignTypeException nor InvalidImportDataException; any such problem is left
            // to the scheduled run.
            session().updateDispositionsFtp(campaignName, updateSettings == null ? null : updateSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed as a two-dimensional " +
            "array (collection of collection of strings). The methods returns 'identifier' object which can be " +
            "used to query import state and import result.")
    public ImportIdentifier updateDispositions(@WebParam(name = "campaignName") String campaignName,
                                               @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                                               @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // Array-based disposition update for a campaign. An undeclared auth-profile failure is
        // converted to ServerException.
        try {
            // The identifier returned here is meant for getDispositionsImportResult.
            return session().updateDispositions(campaignName, dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }


    // ----------------------------------- Single record operations ------------------------------------------

    @WebMethod
    public ListImportResult addRecordToList(@WebParam(name = "listName") String listName,
                                            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                            @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException,
            ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // Imports one record synchronously instead of returning an identifier. Failures that
        // happen during the import surface directly as InternalImportException or
        // ImportCancelledException.
        try {
            // The session's result is mapped into this version's ListImportResult with
            // ListImportResult.create, so the caller receives the v1 shape.
            return ListImportResult.create(session().addRecordToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    @WebMethod
    public ListImportResult deleteRecordFromList(@WebParam(name = "listName") String listName,
                                                 @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                                 @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException,
            ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // Synchronous single-record deletion, translated in the same way as addRecordToList.
        try {
            // The result is mapped back with ListImportResult.create; the settings use the
            // null-preserving conversion.
            return ListImportResult.create(session().deleteRecordFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    @WebMethod
    public CrmImportResult updateCrmRecord(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                           @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // Synchronous update of one CRM record; the result comes back as this version's
        // CrmImportResult.
        try {
            // If crmUpdateSettings is null, the session receives null, since convert() is only
            // called on a non-null object.
            return CrmImportResult.create(session().updateCrmRecord(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // ------------------------------- Async methods ---------------------------------------------------

    @WebMethod
    public ImportIdentifier asyncAddRecordsToList(@WebParam(name = "listName") String listName,
                                                  @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                                  @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // Starts an asynchronous multi-record list import. The multi-catch also absorbs
        // CampaignNotFoundException, which the session method can raise but this signature does
        // not declare; both it and the auth-profile failure become ServerException.
        try {
            // The session call has a fourth parameter that this version does not expose, and it is
            // always passed as null. Settings are converted only when present.
            return session().asyncAddRecordsToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), importData, null);
        } catch (AuthProfileNotFoundException | CampaignNotFoundException e) {
            throw new ServerException(e);
        }
    }

    @WebMethod
    public ImportIdentifier asyncDeleteRecordsFromList(@WebParam(name = "listName") String listName,
                                                       @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                                       @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // Asynchronous deletion counterpart; only AuthProfileNotFoundException needs translating
        // here.
        try {
            // The identifier is returned as is, for use with isImportRunning and
            // getListImportResult.
            return session().asyncDeleteRecordsFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    @WebMethod
    public ImportIdentifier asyncUpdateCrmRecords(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                                  @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // Asynchronous CRM update; the auth-profile failure is wrapped as in the synchronous
        // variant.
        try {
            // Rows in importData are not touched here; only the settings are converted.
            return session().asyncUpdateCrmRecords(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // ------------------------------- Wait for operation completion ------------------------------------

    @WebMethod
    @WSDLDocumentation("Checks whether data import is running. The import is determined by the specified 'identifier' object.")
    public boolean isImportRunning(@WebParam(name = "identifier") ImportIdentifier identifier,
                                   @WebParam(name = "waitTime") Long waitTime)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // waitTime is a boxed Long and is forwarded unchanged, so null reaches the session, which
        // decides how long, if at all, to wait. An identifier the session does not know is
        // reported as UnknownIdentifierException.
        return session().isImportRunning(identifier, waitTime);
    }

    // Returns the outcome of a list import. Because ResultIsNotReadyException is part of the
    // contract, a caller can poll isImportRunning with the same identifier before asking for the
    // result.
    @WebMethod
    @WSDLDocumentation("Returns details for performed list import. The import is determined " +
            "by the specified 'identifier' object.")
    public ListImportResult getListImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
        // ListImportResult.create converts the session's result into the v1 response type.
        return ListImportResult.create(session().getListImportResult(identifier));
    }

    // CRM counterpart of getListImportResult, for identifiers returned by CRM imports and updates.
    @WebMethod
    @WSDLDocumentation("Returns details for performed CRM import. The import is determined " +
            "by the specified 'identifier' object.")
    public CrmImportResult getCrmImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
        // CrmImportResult.create maps the session result into the v1 shape.
        return CrmImportResult.create(session().getCrmImportResult(identifier));
    }

    // Returns results for disposition imports started by updateDispositions or
    // updateDispositionsCsv.
    @WebMethod
    @WSDLDocumentation("Returns details for performed dispositions " +
            "import. The import is determined by the specified 'identifier' object.")
    public DispositionsImportResult getDispositionsImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, UnknownIdentifierException, ServerException,
            IncorrectArgumentException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
        // DispositionsImportResult.create converts the session's result; a not-yet-finished import
        // is reported as ResultIsNotReadyException.
        return DispositionsImportResult.create(session().getDispositionsImportResult(identifier));
    }

    // Looks up one user. The session returns the newest user model, which is first reduced to the
    // v11 form by BackwardSupportUtil.create11 and then turned into the older UserGeneralInfo
    // type.
    @WebMethod
    @WSDLDocumentation("Returns user general info. Throws exception if user doesn't exist.")
    public UserGeneralInfo getUserGeneralInfo(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException,
            ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ExecutionRestrictionException {
        // The order of the two conversions matters: create expects the v11 form, not the session's
        // model.
        return UserGeneralInfo.create(BackwardSupportUtil.create11(session().getUserGeneralInfo(userName)));
    }

    // Same two-stage mapping as getUserGeneralInfo, but it produces the fuller UserInfo type of
    // this service version.
    @WebMethod
    @WSDLDocumentation("Returns user info. Throws exception if user doesn't exist.")
    public UserInfo getUserInfo(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException,
            ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ExecutionRestrictionException {
        // UserInfo.create receives the create11 output, so any field missing from the v11 form is
        // also missing from the response.
        return UserInfo.create(BackwardSupportUtil.create11(session().getUserInfo(userName)));
    }

    // Pattern-based user lookup; the pattern is treated as a regular expression, as the declared
    // InvalidRegexpPatternException shows.
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' general info " +
            "where user names match specified regular expression.")
    public Collection<UserGeneralInfo> getUsersGeneralInfo(@WebParam(name = "userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // CommonUtils.convertCollection applies the two-stage create11-then-create mapping to each
        // element of the session's collection.
        return CommonUtils.convertCollection(session().getUsersGeneralInfo(userNamePattern), u -> UserGeneralInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Returns full user info for every user whose name matches the pattern.
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' info " +
            "where user names match specified regular expression.")
    public Collection<UserInfo> getUsersInfo(@WebParam(name = "userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // The lambda does the same per-element conversion as getUserInfo, so list and single
        // lookups return identically shaped entries.
        return CommonUtils.convertCollection(session().getUsersInfo(userNamePattern), u -> UserInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Creates a user and returns the stored result in the v1 UserInfo shape. The request object
    // goes through two convert() steps to reach the session's model, and the result goes back
    // through create11 and create.
    @WebMethod
    @WSDLDocumentation("Creates a new user. Returns general info for just " +
            "created user. Throws exception if user already exist, if users limit is reached, " +
            "if user attributes are invalid.")
    public UserInfo createUser(@WebParam(name = "userInfo") UserInfo userInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserAlreadyExistsException, TooManyUsersException, TooManyExtensionsException,
            InvalidUserDataException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, SkillNotFoundException,
            ExtensionAlreadyInUseException, ExecutionRestrictionException, NICELicencesExceededException,
            MissedOsLoginException, UserHasNoRequiredRolesException {
        // Two exception types need translating because this version's contract does not declare
        // them.
        try {
            // convert().convert() walks the request from the v1 type through an intermediate
            // version to the session's model. A null userInfo skips both calls and reaches the
            // session as null.
            return UserInfo.create(BackwardSupportUtil.create11(session().createUser(userInfo == null ? null : userInfo.convert().convert())));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The newer exception is wrapped in the v11 type so that the SOAP fault matches what
            // this version of the service declares.
            throw new UserHasNoRequiredRolesException(newException);
        } catch (LocaleNotFoundException e) {
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Removes a user. UserCantBeDeletedException covers a user that exists but cannot be removed,
    // as opposed to UserNotFoundException.
    @WebMethod
    @WSDLDocumentation("Removes a user. Throws exception if user doesn't exist.")
    public void deleteUser(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, UserCantBeDeletedException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
        // Plain forward; whether deletion is allowed is decided by the session.
        session().deleteUser(userName);
    }

    // Updates a user's general data and roles in one call. Roles to set and roles to remove travel
    // as separate arguments, so a caller can change one without touching the other.
    @WebMethod
    @WSDLDocumentation("Modifies a user. Throws exception if user doesn't exist.")
    public UserInfo modifyUser(
            @WebParam(name = "userGeneralInfo") UserGeneralInfo userGeneralInfo,
            @WebParam(name = "rolesToSet") UserRoles rolesToSet,
            @WebParam(name = "rolesToRemove") Collection<UserRoleType> rolesToRemove)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException,
            ExtensionAlreadyInUseException, NICELicencesExceededException, MissedOsLoginException {
        // Only LocaleNotFoundException needs translating here; the no-roles exception is not part
        // of this call's signature.
        try {
            // Each argument is converted separately: the general info and roles each go through
            // two convert() steps with a null guard, while rolesToRemove goes through
            // UserRoleType.convertCollectionToLatest, which decides on its own how to handle null.
            return UserInfo.create(BackwardSupportUtil.create11(session().modifyUser(
                    userGeneralInfo == null ? null : userGeneralInfo.convert().convert(),
                    rolesToSet == null ? null : rolesToSet.convert().convert(),
                    UserRoleType.convertCollectionToLatest(rolesToRemove))));
        } catch (LocaleNotFoundException e) {
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Adds or removes canned reports for a user. The declared UserHasNoRequiredRolesException
    // covers users who lack the needed role.
    @WebMethod
    @WSDLDocumentation("Modify set/remove users canned reports; Throw exception if user dont have reporting role.")
    public UserInfo modifyUserCannedReports(
            @WebParam(name = "userName") String userName,
            @WebParam(name = "cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd,
            @WebParam(name = "cannedReportsToRemove") Collection<String> cannedReportsToRemove)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException,
            ExtensionAlreadyInUseException, UserHasNoRequiredRolesException, ObjectNotFoundException {
        // The try block exists only to rewrap the newer no-roles exception.
        try {
            // Both collections are forwarded as received: reports to add as CannedReport objects,
            // reports to remove by name. The returned user is mapped back through create11 and
            // UserInfo.create.
            return UserInfo.create(BackwardSupportUtil.create11(session().modifyUserCannedReports(
                    userName, cannedReportsToAdd, cannedReportsToRemove)));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Returns the Skill model for one name. The service also offers getSkillInfo with the same
    // description, which returns the SkillInfo type instead.
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public Skill getSkill(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // The session's object is returned without conversion.
        return session().getSkill(skillName);
    }

    // SkillInfo variant of getSkill; only the response type differs.
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public SkillInfo getSkillInfo(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Direct forward; SkillNotFoundException reports a name that does not exist.
        return session().getSkillInfo(skillName);
    }

    // Pattern lookup returning Skill objects; the pattern is a regular expression.
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info " +
            "where skill names match specified regular expression.")
    public Collection<Skill> getSkills(@WebParam(name = "skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // No per-element conversion is applied, because Skill is already the wire type.
        return session().getSkills(skillNamePattern);
    }

    // Pattern lookup returning SkillInfo objects; it mirrors getSkills.
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info " +
            "where skill names match specified regular expression.")
    public Collection<SkillInfo> getSkillsInfo(@WebParam(name = "skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // The returned collection comes directly from the session.
        return session().getSkillsInfo(skillNamePattern);
    }

    // Creates a skill. ObjectsCountLimitExceededException reports a reached skill limit, and
    // UserNotFoundException is declared for a user referenced by the request that does not exist.
    @WebMethod
    @WSDLDocumentation("Creates a new skill. Returns info for just " +
            "created skill. Throws exception if skill already exist, if skills limit " +
            "is reached, if skill attributes are invalid.")
    public SkillInfo createSkill(@WebParam(name = "skillInfo") SkillInfo skillInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillAlreadyExistsException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, UserNotFoundException, ObjectsCountLimitExceededException {
        // The SkillInfo request is forwarded unchanged and the session's SkillInfo is returned.
        return session().createSkill(skillInfo);
    }

    // Takes a Skill but returns a SkillInfo, so callers get the fuller representation after the
    // change.
    @WebMethod
    @WSDLDocumentation("Modifies a skill. Throws exception if skill doesn't exist.")
    public SkillInfo modifySkill(@WebParam(name = "skill") Skill skill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        // Plain forward; a skill that does not exist is reported as SkillNotFoundException.
        return session().modifySkill(skill);
    }

    // Removes a skill. SkillCantBeDeletedException is separate from the not-found case.
    @WebMethod
    @WSDLDocumentation("Removes a skill. Throws exception if skill doesn't exist.")
    public void deleteSkill(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillNotFoundException, SkillCantBeDeletedException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        // Forwarded without checks; the session decides whether the skill may be deleted.
        session().deleteSkill(skillName);
    }

    // Assigns a skill to a user. Adding a skill the user already has fails with
    // UserAlreadyHasSkillException.
    @WebMethod
    public void userSkillAdd(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, SkillNotFoundException, UserAlreadyHasSkillException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // The UserSkill object names both the user and the skill and is forwarded unchanged.
        session().userSkillAdd(userSkill);
    }

    // Removes a skill from a user; UserDoesntHaveSkillException covers a skill that was never
    // assigned.
    @WebMethod
    public void userSkillRemove(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Direct forward of the UserSkill pair.
        session().userSkillRemove(userSkill);
    }

    // Changes an existing user-skill assignment; it fails the same way as removal when the user
    // does not have the skill.
    @WebMethod
    public void userSkillModify(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // The session applies the change; nothing is converted here.
        session().userSkillModify(userSkill);
    }

    // Checks numbers against the DNC data and returns a collection of numbers from the input.
    // TooManyItemsException caps how many numbers one call may carry.
    @WebMethod
    public Collection<String> checkDncForNumbers(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, TooManyItemsException {
        // The input collection is forwarded unchanged, so any size or format checks happen in the
        // session.
        return session().checkDncForNumbers(numbers);
    }

    // Adds numbers to the DNC data and returns the int count reported by the session.
    // ExecutionRestrictionException is declared only on this DNC operation.
    @WebMethod
    public int addNumbersToDnc(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException, TooManyItemsException {
        // The count is returned exactly as the session computes it.
        return session().addNumbersToDnc(numbers);
    }

    // Removes numbers from the DNC data and returns the session's count, with the same item limit
    // as the other DNC calls.
    @WebMethod
    public int removeNumbersFromDnc(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, TooManyItemsException {
        // Plain forward of the numbers collection.
        return session().removeNumbersFromDnc(numbers);
    }

    // Finds campaigns by a regular-expression name pattern, optionally narrowed by campaign type.
    @WebMethod
    @WSDLDocumentation("Returns all campaigns based on name pattern and campaign type bit")
    public Collection<Campaign> getCampaigns(@WebParam(name = "campaignNamePattern") String campaignNamePattern,
                                             @WebParam(name = "campaignType") CampaignType type)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            IncorrectArgumentException, MissedArgumentException, InvalidRegexpPatternException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // type may be null; it is forwarded unchanged, and the session decides whether null means
        // no type filter.
        return session().getCampaigns(campaignNamePattern, type);
    }

    // Starts a campaign; a state transition that is not allowed is reported as
    // CampaignStateUpdateException.
    @WebMethod
    @WSDLDocumentation("Starts campaign")
    public void startCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Forwarded as is; the session performs the state change.
        session().startCampaign(campaignName);
    }

    // Requests a normal stop for the named campaign.
    @WebMethod
    @WSDLDocumentation("Stops campaign")
    public void stopCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Direct forward; a transition that cannot happen surfaces as
        // CampaignStateUpdateException.
        session().stopCampaign(campaignName);
    }

    // Forced stop, which is a separate session operation from stopCampaign.
    @WebMethod
    @WSDLDocumentation("Forced campaign stop")
    public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Plain forward to the session's forced stop.
        session().forceStopCampaign(campaignName);
    }

    // Resets a campaign. WrongCampaignTypeException covers campaign types that cannot be reset.
    @WebMethod
    @WSDLDocumentation("Resets campaign ")
    public void resetCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, WrongCampaignTypeException,
            OperationsLimitExceededException, ServerException, MissedArgumentException, AccessDisallowedException {
        // No translation is needed because every exception the session raises is already declared.
        session().resetCampaign(campaignName);
    }

    // Assigns dispositions by name to a campaign. isSkipPreviewDisposition is a boxed Boolean and
    // is forwarded unchanged, so null reaches the session.
    @WebMethod
    @WSDLDocumentation("Adds list of dispositions to specified campaign")
    public void addDispositionsToCampaign(@WebParam(name = "campaignName") String campaignName,
                                          @WebParam(name = "dispositions") Collection<String> dispositions,
                                          @WebParam(name = "isSkipPreviewDisposition") Boolean isSkipPreviewDisposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, WrongCampaignTypeException, ServerException, DispositionNotFoundException,
            MissedArgumentException, DispositionAlreadyAssignedException, OperationsLimitExceededException,
            DispositionNotAllowedException, AccessDisallowedException, WrongDialingModeException {
        // The session can raise the broader CommonCampaignException, which this signature does not
        // list.
        try {
            session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
        } catch (CommonCampaignException e) {
            throw TransitException.wrap(e);
        }
    }

    // Attaches dialing lists, with their states, to a campaign.
    @WebMethod
    @WSDLDocumentation("Adds specified lists to campaign")
    public void addListsToCampaign(@WebParam(name = "campaignName") String campaignName,
                                   @WebParam(name = "lists") Collection<ListState> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, ListNotFoundException,
            OperationsLimitExceededException, MissedArgumentException, ListAlreadyAssignedException,
            AccessDisallowedException, WrongCampaignTypeException {
        // Same CommonCampaignException handling as the other campaign assignment methods.
        try {
            session().addListsToCampaign(campaignName, lists);
        } catch (CommonCampaignException e) {
            // The wrapped exception is thrown in place of the original.
            throw TransitException.wrap(e);
        }
    }

    // Assigns skills by name to a campaign; SkillAlreadyAssignedException covers duplicates.
    @WebMethod
    @WSDLDocumentation("Adds list of skills to specified campaign")
    public void addSkillsToCampaign(@WebParam(name = "campaignName") String campaignName,
                                    @WebParam(name = "skills") Collection<String> skills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, SkillNotFoundException,
            OperationsLimitExceededException, MissedArgumentException, SkillAlreadyAssignedException,
            AccessDisallowedException {
        // The session call is wrapped only to convert CommonCampaignException.
        try {
            session().addSkillsToCampaign(campaignName, skills);
        } catch (CommonCampaignException e) {
            // The converted exception is thrown instead of the original.
            throw TransitException.wrap(e);
        }
    }

    // Creates an outbound campaign from the v1 request type, which convert() turns into the
    // session's model.
    @WebMethod
    @WSDLDocumentation("Creates outbound campaign with specified attributes")
    public void createOutboundCampaign(@WebParam(name = "campaign") OutboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignAlreadyExistsException, MissedArgumentException,
            IvrScriptNotFoundException, DialProfileNotFoundException, OperationsLimitExceededException,
            PromptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException {
        // The try block translates generic campaign errors through TransitException.
        try {
            // A null campaign is forwarded as null instead of being converted.
            session().createOutboundCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            throw TransitException.wrap(e);
        }
    }

    // Deletes a campaign. WrongCampaignStateException and ImportInProgressException report
    // campaigns that cannot be removed in their current situation.
    @WebMethod
    @WSDLDocumentation("Deletes campaign with specified name")
    public void deleteCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, WrongCampaignStateException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, ImportInProgressException,
            AccessDisallowedException {
        // No catch is needed here; every checked exception from the session is already declared.
        session().deleteCampaign(campaignName);
    }

    // Returns the dialing lists assigned to a campaign, each with its state.
    @WebMethod
    @WSDLDocumentation("Returns list of dialing lists for campaign specified by name")
    public Collection<ListState> getListsForCampaign(@WebParam(name = "campaignName") String camapaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, OperationsLimitExceededException, ServerException,
            MissedArgumentException, AccessDisallowedException {
        // The parameter camapaignName is forwarded as given.
        return session().getListsForCampaign(camapaignName);
    }

    // Updates the state of lists already assigned to a campaign. ListIsNotAssignedException covers
    // lists that are not part of it.
    @WebMethod
    @WSDLDocumentation("Modifies specified campaign dialing lists")
    public void modifyCampaignLists(@WebParam(name = "campaignName") String campaignName,
                                    @WebParam(name = "lists") Collection<ListState> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, ListNotFoundException,
            OperationsLimitExceededException, ListIsNotAssignedException, MissedArgumentException,
            AccessDisallowedException {
        // CommonCampaignException handling matches the other campaign list operations.
        try {
            session().modifyCampaignLists(campaignName, lists);
        } catch (CommonCampaignException e) {
            // The wrapped exception replaces the original.
            throw TransitException.wrap(e);
        }
    }

    // Removes dispositions by name from a campaign. ObjectInUseException is declared for
    // dispositions still in use.
    @WebMethod
    @WSDLDocumentation("Removes specified dispositions from campaign")
    public void removeDispositionsFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                               @WebParam(name = "dispositions") Collection<String> dispositions)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, DispositionIsNotAssignedException, OperationsLimitExceededException,
            MissedArgumentException, ServerException, AccessDisallowedException, ObjectInUseException {
        // The try block converts CommonCampaignException.
        try {
            session().removeDispositionsFromCampaign(campaignName, dispositions);
        } catch (CommonCampaignException e) {
            // The exception thrown here comes from TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Removes lists by name from a campaign.
    @WebMethod
    @WSDLDocumentation("Removes specified dialing lists from campaign")
    public void removeListsFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                        @WebParam(name = "lists") Collection<String> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, ListIsNotAssignedException, OperationsLimitExceededException,
            ListNotFoundException, MissedArgumentException,
            AccessDisallowedException {
        // Forward wrapped for generic campaign errors.
        try {
            session().removeListsFromCampaign(campaignName, lists);
        } catch (CommonCampaignException e) {
            // The same TransitException translation as the other campaign methods.
            throw TransitException.wrap(e);
        }
    }

    // Removes skills by name from a campaign.
    @WebMethod
    @WSDLDocumentation("Removes specified skills from campaign")
    public void removeSkillsFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                         @WebParam(name = "skills") Collection<String> skills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, SkillIsNotAssignedException,
            OperationsLimitExceededException, SkillNotFoundException, MissedArgumentException,
            AccessDisallowedException {
        // Campaign-level failures are converted as elsewhere.
        try {
            session().removeSkillsFromCampaign(campaignName, skills);
        } catch (CommonCampaignException e) {
            // The wrapped exception is thrown.
            throw TransitException.wrap(e);
        }
    }

    // Resets the named dispositions for records whose time lies between after and before.
    // InvalidDateRangeException reports a bad range.
    @WebMethod
    @WSDLDocumentation("Resets specified campaign's dispositions")
    public void resetCampaignDispositions(@WebParam(name = "campaignName") String campaignName,
                                          @WebParam(name = "dispositions") Collection<String> dispositions,
                                          @WebParam(name = "after") Date after,
                                          @WebParam(name = "before") Date before)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, InvalidDateRangeException,
            OperationsLimitExceededException, MissedArgumentException, WrongCampaignStateException,
            AccessDisallowedException {
        // Only DispositionNotFoundException needs translating here, because it is not in this
        // signature.
        try {
            // Both Date bounds are forwarded as received, including null, so whether an open-ended
            // range is allowed is up to the session.
            session().resetCampaignDispositions(campaignName, dispositions, after, before);
        } catch (DispositionNotFoundException e) {
            // An unknown disposition name becomes whatever TransitException.wrap produces, not a
            // declared fault type.
            throw TransitException.wrap(e);
        }
    }

    // Resets a campaign's position in its dialing lists.
    @WebMethod
    @WSDLDocumentation("Resets campaign's dialing list position")
    public void resetListPosition(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            ConcurrentModificationException, CampaignNotFoundException, ServerException,
            MissedArgumentException, AccessDisallowedException {
        // Plain forward; nothing needs translating.
        session().resetListPosition(campaignName);
    }

    // Returns the campaign's state. waitUntilChange is a boxed Long passed unchanged, so null
    // reaches the session.
    @WebMethod
    @WSDLDocumentation("Returns campaign's state")
    public CampaignState getCampaignState(@WebParam(name = "campaignName") String campaignName,
                                          @WebParam(name = "waitUntilChange") Long waitUntilChange)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // The CampaignState value comes straight from the session.
        return session().getCampaignState(campaignName, waitUntilChange);
    }

    // Returns an outbound campaign in the v1 shape. WrongCampaignTypeException reports a name that
    // belongs to another campaign type.
    @WebMethod
    @WSDLDocumentation("Returns outbound campaign with specified name")
    public OutboundCampaign getOutboundCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, OperationsLimitExceededException, WrongCampaignTypeException,
            ServerException, MissedArgumentException, AccessDisallowedException {
        // OutboundCampaign.create maps the session's model into this version's type.
        return OutboundCampaign.create(session().getOutboundCampaign(campaignName));
    }

    // Modifies an outbound campaign from the v1 request type.
    @WebMethod
    @WSDLDocumentation("Modifies defined outbound campaign attributes")
    public void modifyOutboundCampaign(@WebParam(name = "campaign") OutboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, WrongCampaignTypeException, ServerException,
            MissedArgumentException, DialProfileNotFoundException, OperationsLimitExceededException,
            IvrScriptNotFoundException, ReasonCodeNotFoundException, PromptNotFoundException,
            AccessDisallowedException, DispositionNotFoundException {
        // CommonCampaignException is translated the same way as in create.
        try {
            // The null-guarded convert() produces the session model.
            session().modifyOutboundCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            throw TransitException.wrap(e);
        }
    }

    // Renames a campaign; CampaignAlreadyExistsException reports a new name that is already taken.
    @WebMethod
    @WSDLDocumentation("Renames specified campaign")
    public void renameCampaign(@WebParam(name = "campaignName") String campaignName,
                               @WebParam(name = "campaignNewName") String campaignNewName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignAlreadyExistsException, OperationsLimitExceededException,
            WrongCampaignStateException, ServerException, MissedArgumentException, AccessDisallowedException {
        // Wrapped to convert CommonCampaignException.
        try {
            session().renameCampaign(campaignName, campaignNewName);
        } catch (CommonCampaignException e) {
            // The wrapped exception is thrown.
            throw TransitException.wrap(e);
        }
    }

    // Creates an autodial campaign from the v1 request type.
    @WebMethod
    @WSDLDocumentation("Creates autodial campaign")
    public void createAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignAlreadyExistsException, MissedArgumentException,
            DialProfileNotFoundException, OperationsLimitExceededException, ReasonCodeNotFoundException,
            SkillNotFoundException, IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException {
        // Same pattern as createOutboundCampaign: convert, forward, translate campaign errors.
        try {
            // A null campaign argument is passed as null.
            session().createAutodialCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            throw TransitException.wrap(e);
        }
    }

    // Modifies an autodial campaign.
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of autodial campaign")
    public void modifyAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException,
            WrongCampaignTypeException, ServerException, SkillNotFoundException,
            OperationsLimitExceededException, ReasonCodeNotFoundException, IvrScriptNotFoundException,
            AccessDisallowedException, DispositionNotFoundException {
        // Campaign errors are wrapped as for the other campaign types.
        try {
            // convert() is only called on a non-null request.
            session().modifyAutodialCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            throw TransitException.wrap(e);
        }
    }

    // Returns an autodial campaign in this version's shape.
    @WebMethod
    @WSDLDocumentation("Returns autodial campaign with specified name")
    public AutodialCampaign getAutodialCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignNotFoundException,
            MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException,
            AccessDisallowedException {
        // AutodialCampaign.create converts the session's model.
        return AutodialCampaign.create(session().getAutodialCampaign(campaignName));
    }

    // Returns an inbound campaign in this version's shape.
    @WebMethod
    @WSDLDocumentation("Returns inbound campaign with specified name")
    public InboundCampaign getInboundCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException,
            OperationsLimitExceededException, AccessDisallowedException {
        // InboundCampaign.create converts the session's model; a campaign of another type is
        // reported as WrongCampaignTypeException.
        return InboundCampaign.create(session().getInboundCampaign(campaignName));
    }

    // Modifies an inbound campaign.
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of inbound campaign")
    public void modifyInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            WrongCampaignTypeException, CampaignNotFoundException, MissedArgumentException,
            DialProfileNotFoundException, ServerException, OperationsLimitExceededException,
            PromptNotFoundException, IvrScriptNotFoundException, ReasonCodeNotFoundException,
            AccessDisallowedException, DispositionNotFoundException {
        // CommonCampaignException is translated through TransitException.
        try {
            // The null-guarded conversion works the same as for the other campaign types.
            session().modifyInboundCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            throw TransitException.wrap(e);
        }
    }

    // Creates an inbound campaign.
    @WebMethod
    @WSDLDocumentation("Creates inbound campaign")
    public void createInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignAlreadyExistsException, MissedArgumentException,
            DialProfileNotFoundException, OperationsLimitExceededException, PromptNotFoundException,
            IvrScriptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException {
        // The same translation of campaign errors as the modify call.
        try {
            // A null request is forwarded as null.
            session().createInboundCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            throw TransitException.wrap(e);
        }
    }

    // Assigns DNIS numbers to a campaign. DNISAlreadyAssignedException and DNISNotFoundException
    // cover the two failure cases.
    @WebMethod
    @WSDLDocumentation("Adds specified list of DNIS's to campaign")
    public void addDNISToCampaign(@WebParam(name = "campaignName") String campaignName,
                                  @WebParam(name = "DNISList") Collection<String> DNISList)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, DNISNotFoundException,
            DNISAlreadyAssignedException, OperationsLimitExceededException, AccessDisallowedException,
            WrongCampaignTypeException, ServerException {
        // Wrapped for CommonCampaignException.
        try {
            session().addDNISToCampaign(campaignName, DNISList);
        } catch (CommonCampaignException e) {
            // The converted exception is thrown.
            throw TransitException.wrap(e);
        }
    }

    // Removes DNIS numbers from a campaign; DNISIsNotAssignedException covers numbers that are not
    // attached to it.
    @WebMethod
    @WSDLDocumentation("Removes specified list of DNIS's to campaign")
    public void removeDNISFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                       @WebParam(name = "DNISList") Collection<String> DNISList)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, DNISNotFoundException,
            DNISIsNotAssignedException, OperationsLimitExceededException, AccessDisallowedException,
            WrongCampaignTypeException, ServerException {
        // Campaign-level failures go through TransitException.
        try {
            session().removeDNISFromCampaign(campaignName, DNISList);
        } catch (CommonCampaignException e) {
            // The wrapped exception is thrown.
            throw TransitException.wrap(e);
        }
    }

    // Lists the DNIS numbers assigned to a campaign; campaign types that do not take DNIS are
    // reported as WrongCampaignTypeException.
    @WebMethod
    @WSDLDocumentation("Returns list of DNIS's assigned to campaign ")
    public Collection<String> getCampaignDNISList(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, WrongCampaignTypeException {
        // Plain forward; the result is returned as built by the session.
        return session().getCampaignDNISList(campaignName);
    }

    // Sets the script and its parameters for a campaign's default IVR schedule.
    @WebMethod
    @WSDLDocumentation("Sets IVR script for default IVR schedule")
    public void setDefaultIVRSchedule(@WebParam(name = "campaignName") String campaignName,
                                      @WebParam(name = "scriptName") String scriptName,
                                      @WebParam(name = "params") Collection<ScriptParameterValue> params)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, IvrScriptNotFoundException, WrongCampaignTypeException, ServerException {
        // Campaign-level failures are converted as elsewhere.
        try {
            // The session call has two more boolean parameters that this version does not expose,
            // and both are always passed as false.
            session().setDefaultIVRSchedule(campaignName, scriptName, params, false, false);
        } catch (CommonCampaignException e) {
            // The wrapped exception is thrown in place of CommonCampaignException.
            throw TransitException.wrap(e);
        }
    }

    // Creates a disposition; DispositionAlreadyExistsException reports a duplicate name.
    @WebMethod
    @WSDLDocumentation("Creates disposition with defined attributes")
    public void createDisposition(@WebParam(name = "disposition") Disposition disposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            MissedArgumentException, ConcurrentModificationException, DispositionAlreadyExistsException,
            ServerException, AccessDisallowedException {
        // The shared Disposition model is forwarded unchanged.
        session().createDisposition(disposition);
    }

    // Returns one disposition by name.
    @WebMethod
    @WSDLDocumentation("Returns disposition with specified name")
    public Disposition getDisposition(@WebParam(name = "dispositionName") String dispositionName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, DispositionNotFoundException,
            ServerException, AccessDisallowedException {
        // Direct forward; an unknown name becomes DispositionNotFoundException.
        return session().getDisposition(dispositionName);
    }

    // Returns the dispositions whose names match a regular-expression pattern.
    @WebMethod
    @WSDLDocumentation("Return list of dispositions for current domain selected by name pattern")
    public Collection<Disposition> getDispositions(@WebParam(name = "dispositionNamePattern") String dispositionNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            InvalidRegexpPatternException, OperationsLimitExceededException, ServerException, AccessDisallowedException {
        // The collection is returned without conversion.
        return session().getDispositions(dispositionNamePattern);
    }

    // Modifies an existing disposition.
    @WebMethod
    @WSDLDocumentation("Modifies disposition attributes")
    public void modifyDisposition(@WebParam(name = "disposition") Disposition disposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, DispositionNotFoundException, OperationsLimitExceededException,
            ServerException, AccessDisallowedException {
        // The Disposition object is passed as received.
        session().modifyDisposition(disposition);
    }

    // Renames a disposition; the new name must not already exist.
    @WebMethod
    @WSDLDocumentation("Renames disposition")
    public void renameDisposition(@WebParam(name = "dispositionName") String dispositionName,
                                  @WebParam(name = "dispositionNewName") String dispositionNewName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, DispositionAlreadyExistsException, DispositionNotFoundException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Both names are forwarded unchanged.
        session().renameDisposition(dispositionName, dispositionNewName);
    }

    // Removes a disposition by name.
    @WebMethod
    @WSDLDocumentation("Remove specified disposition")
    public void removeDisposition(@WebParam(name = "dispositionName") String dispositionName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            DispositionNotFoundException, ConcurrentModificationException, OperationsLimitExceededException,
            ServerException, AccessDisallowedException {
        // Plain forward to the session.
        session().removeDisposition(dispositionName);
    }

    // Adds a recorded prompt. @XmlAttachmentRef makes the WAV travel as a referenced attachment
    // instead of inline binary data.
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWav(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptAlreadyExistsException, WavFileUploadFailedException, ServerException {
        // PromptInfo.convert is static and takes the request object itself, so there is no null
        // guard here; the session's addPromptWav is distinct from the inline variant below.
        session().addPromptWav(PromptInfo.convert(prompt), wavFile);
    }

    // Same operation as addPromptWav, but @XmlMimeType with application/octet-stream carries the
    // WAV as binary data in the message body.
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptAlreadyExistsException, WavFileUploadFailedException, ServerException {
        // A separate session method is used for the inline transport, so the two variants can
        // process the data differently.
        session().addPromptWavInline(PromptInfo.convert(prompt), wavFile);
    }

    // Adds a prompt whose audio is generated from TTS settings; TtsGenerationFailedException
    // reports a failed generation.
    @WebMethod
    @WSDLDocumentation("Adds new TTS generated prompt")
    public void addPromptTTS(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "ttsInfo") TtsInfo ttsInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptAlreadyExistsException, TtsGenerationFailedException, ServerException {
        // Both the prompt and the TTS settings are converted through their static convert methods.
        session().addPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
    }

    // Replaces the audio and data of an existing recorded prompt. WrongPromptTypeException covers
    // prompts of another kind.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWav(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptNotFoundException, WrongPromptTypeException, WavFileUploadFailedException, ServerException {
        // Uses the attachment transport, like addPromptWav.
        session().modifyPromptWav(PromptInfo.convert(prompt), wavFile);
    }

    // Inline-binary counterpart of modifyPromptWav.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptNotFoundException, WrongPromptTypeException, WavFileUploadFailedException, ServerException {
        // Forwards to the session's inline variant.
        session().modifyPromptWavInline(PromptInfo.convert(prompt), wavFile);
    }

    // Modifies a TTS prompt; both generation failures and wrong prompt types are declared.
    @WebMethod
    @WSDLDocumentation("Modifies TTS generated prompt")
    public void modifyPromptTTS(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "ttsInfo") TtsInfo ttsInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptNotFoundException, TtsGenerationFailedException, WrongPromptTypeException, ServerException {
        // Both arguments are converted the same way as in addPromptTTS.
        session().modifyPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
    }

    // Returns one prompt in this version's PromptInfo shape.
    @WebMethod
    @WSDLDocumentation("Returns prompt for defined name")
    public PromptInfo getPrompt(@WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptNotFoundException, ServerException {
        // PromptInfo.create maps the session's prompt model back to the v4 type.
        return PromptInfo.create(session().getPrompt(promptName));
    }

    // Removes a prompt; PromptCantBeDeletedException is separate from the not-found case.
    @WebMethod
    @WSDLDocumentation("Removes specified prompt")
    public void deletePrompt(@WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptNotFoundException, PromptCantBeDeletedException, ServerException {
        // Plain forward.
        session().deletePrompt(promptName);
    }

    // Returns DNIS numbers; selectUnassigned is a boxed Boolean forwarded unchanged, so null
    // reaches the session.
    @WebMethod
    @WSDLDocumentation("Returns list of available DNIS's ")
    public Collection<String> getDNISList(@WebParam(name = "selectUnassigned") Boolean selectUnassigned)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // The collection is returned as the session built it.
        return session().getDNISList(selectUnassigned);
    }


    // Builds the agent audit report for a time window and returns its rows. Unknown users or
    // reason codes in the criteria surface as declared not-found exceptions.
    @WebMethod
    public ReportRowData getAgentAuditReport(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") AgentAuditReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
            LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
        // Both criteria objects are forwarded without conversion.
        return session().getAgentAuditReport(time, criteria);
    }

    // CSV form of the agent audit report, with the same arguments and exceptions.
    @WebMethod
    public String getAgentAuditReportCsv(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") AgentAuditReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
            LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
        // The session returns the CSV text, which is passed back unchanged.
        return session().getAgentAuditReportCsv(time, criteria);
    }

    // Builds the call log report; unknown users, campaigns, lists, dispositions or skills in the
    // criteria each have their own not-found exception.
    @WebMethod
    public ReportRowData getCallLogReport(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") CallLogReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            UserNotFoundException, CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException,
            SkillNotFoundException {
        // Plain forward of the time and criteria objects.
        return session().getCallLogReport(time, criteria);
    }

    // CSV form of the call log report.
    @WebMethod
    public String getCallLogReportCsv(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") CallLogReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            UserNotFoundException, CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException,
            SkillNotFoundException {
        // The CSV string comes straight from the session.
        return session().getCallLogReportCsv(time, criteria);
    }

    // for Reports Folders
    @WebMethod
    public String runReport(
            @WebParam(name = "folderName") String folderName,
            @WebParam(name = "reportName") String reportName,
            @WebParam(name = "criteria") CustomReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ObjectNotFoundException, ReportNotFoundException {
        // Starts a report from a folder and returns a string identifier. That identifier is what
        // getReportResult, getReportResultCsv and isReportRunning accept.
        return session().runReport(folderName, reportName, criteria);
    }

    // Returns the rows of a report started by runReport; ResultIsNotReadyException reports a run
    // that has not finished.
    @WebMethod
    public ReportRowData getReportResult(@WebParam(name = "identifier") String identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException,
            ResultIsNotReadyException {
        // The identifier string is forwarded as given; an unknown one becomes
        // UnknownIdentifierException.
        return session().getReportResult(identifier);
    }

    // CSV form of getReportResult, with the same readiness rules.
    @WebMethod
    public String getReportResultCsv(@WebParam(name = "identifier") String identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException,
            ResultIsNotReadyException {
        // Direct forward of the identifier.
        return session().getReportResultCsv(identifier);
    }

    // timeout is a primitive long here, unlike the boxed waitTime of isImportRunning, so it can
    // never be forwarded as null.
    @WebMethod
    public boolean isReportRunning(@WebParam(name = "identifier") String identifier, @WebParam(name = "timeout") long timeout)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException {
        // Returns the session's running flag for the report identifier.
        return session().isReportRunning(identifier, timeout);
    }

    // Creates a reason code; ReasonCodeCountLimitExceededException reports a reached limit on
    // reason codes.
    @WebMethod
    @WSDLDocumentation("Creates reason code")
    public void createReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, MissedArgumentException, ObjectAlreadyExistsException,
            ReasonCodeCountLimitExceededException, ConcurrentModificationException, ExecutionRestrictionException {
        // The shared ReasonCode model is forwarded unchanged.
        session().createReasonCode(reasonCode);
    }

    // Deletes a reason code by name only; deleteReasonCodeByType also takes the type.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // Plain forward; an unknown name becomes ObjectNotFoundException.
        session().deleteReasonCode(reasonCodeName);
    }

    // Deletes a reason code identified by both name and type.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName,
                                       @WebParam(name = "type") ReasonCodeType type)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // Name and type are forwarded together.
        session().deleteReasonCodeByType(reasonCodeName, type);
    }

    // Returns a reason code by name only.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // Direct forward to the session.
        return session().getReasonCode(reasonCodeName);
    }

    // Returns a reason code identified by both name and type.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName,
                                          @WebParam(name = "type") ReasonCodeType type)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // Plain forward of both arguments.
        return session().getReasonCodeByType(reasonCodeName, type);
    }

    // Modifies an existing reason code.
    @WebMethod
    @WSDLDocumentation("Modifies reason code")
    public void modifyReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, MissedArgumentException, ObjectNotFoundException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // The ReasonCode object is passed as received.
        session().modifyReasonCode(reasonCode);
    }

    // Creates an agent group. The newer no-roles exception is rewrapped into the v11 type this
    // signature declares.
    @WebMethod
    public AgentGroup createAgentGroup(@WebParam(name = "group") AgentGroup group)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectAlreadyExistsException, ObjectNotFoundException, MissedArgumentException,
            UserHasNoRequiredRolesException, ServerException {
        // Only the newer UserHasNoRequiredRolesException needs translating here.
        try {
            // The AgentGroup model is shared, so it is forwarded and returned without conversion.
            return session().createAgentGroup(group);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The v11 exception wraps the newer one so that the fault matches this version's
            // contract.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Lists agent groups whose names match a regular-expression pattern.
    @WebMethod
    public List<AgentGroup> getAgentGroups(@WebParam(name = "groupNamePattern") String groupNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, MissedArgumentException, InvalidRegexpPatternException {
        // The List comes directly from the session.
        return session().getAgentGroups(groupNamePattern);
    }

    // Returns one agent group by name.
    @WebMethod
    public AgentGroup getAgentGroup(@WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, MissedArgumentException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        // Plain forward; an unknown group is reported as ObjectNotFoundException.
        return session().getAgentGroup(groupName);
    }

    // Updates a group's data and adds or removes agents by name in one call.
    @WebMethod
    public void modifyAgentGroup(@WebParam(name = "group") AgentGroup group,
                                 @WebParam(name = "addAgents") List<String> addAgents,
                                 @WebParam(name = "removeAgents") List<String> removeAgents)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, UserHasNoRequiredRolesException,
            MissedArgumentException, ServerException, ConcurrentModificationException {
        // The try block exists for the no-roles rewrap.
        try {
            // Both agent lists are forwarded unchanged, including null.
            session().modifyAgentGroup(group, addAgents, removeAgents);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The newer exception is wrapped into the v11 type.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Deletes an agent group by name.
    @WebMethod
    public void deleteAgentGroup(@WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, MissedArgumentException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        // Direct forward.
        session().deleteAgentGroup(groupName);
    }

    // Creates a user profile. It uses the same two-step request conversion and
    // create11-then-create response mapping as createUser.
    @WebMethod
    public UserProfile createUserProfile(@WebParam(name = "userProfile") UserProfile userProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException,
            ObjectNotFoundException, ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException {
        // LocaleNotFoundException is the only exception needing translation here.
        try {
            // A null userProfile skips both convert() steps and reaches the session as null.
            return UserProfile.create(BackwardSupportUtil.create11(session().createUserProfile(userProfile == null ? null : userProfile.convert().convert())));
        } catch (LocaleNotFoundException e) {
            // An unknown locale becomes an internal server fault.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Deletes a user profile; ObjectInUseException reports a profile that is still in use.
    @WebMethod
    public void deleteUserProfile(@WebParam(name = "userProfileName") String userProfileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException {
        // Plain forward of the name.
        session().deleteUserProfile(userProfileName);
    }

    // Returns one user profile mapped to this version through create11 and UserProfile.create.
    @WebMethod
    public UserProfile getUserProfile(@WebParam(name = "userProfileName") String userProfileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException {
        // The two mapping steps are applied in this order because create takes the v11 form.
        return UserProfile.create(BackwardSupportUtil.create11(session().getUserProfile(userProfileName)));
    }

    // Lists user profiles by pattern; the parameter name userProfileNamePatern is part of the
    // published contract.
    @WebMethod
    public Collection<UserProfile> getUserProfiles(@WebParam(name = "userProfileNamePatern") String userProfileNamePatern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // convertCollection applies the same two-step mapping to each profile.
        return CommonUtils.convertCollection(session().getUserProfiles(userProfileNamePatern), u -> UserProfile.create(BackwardSupportUtil.create11(u)));
    }

    // Modifies a user profile from the v1 request type.
    @WebMethod
    public void modifyUserProfile(@WebParam(name = "userProfile") UserProfile userProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException {
        // The locale failure is translated as in createUserProfile.
        try {
            // A null request is forwarded as null; otherwise two convert() calls produce the
            // session model.
            session().modifyUserProfile(userProfile == null ? null : userProfile.convert().convert());
        } catch (LocaleNotFoundException e) {
            // The internal fault replaces LocaleNotFoundException.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Adds and removes skills on a user profile in one call.
    @WebMethod
    public void modifyUserProfileSkills(@WebParam(name = "userProfileName") String userProfileName,
                                        @WebParam(name = "addSkills") List<String> addSkills,
                                        @WebParam(name = "removeSkills") List<String> removeSkills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException {
        // Both name lists are forwarded unchanged.
        session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
    }

    // Adds and removes users on a user profile in one call; MissedOsLoginException is declared
    // here but not on the skills variant.
    @WebMethod
    public void modifyUserProfileUserList(@WebParam(name = "userProfileName") String userProfileName,
                                          @WebParam(name = "addUsers") List<String> addUsers,
                                          @WebParam(name = "removeUsers") List<String> removeUsers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException {
        // The user lists are forwarded as received.
        session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
    }

    // Creates a campaign profile and returns the session's stored version.
    @WebMethod
    public CampaignProfileInfo createCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
        // CampaignProfileInfo is shared, so no conversion is applied.
        return session().createCampaignProfile(campaignProfile);
    }

    // Modifies an existing campaign profile.
    @WebMethod
    public void modifyCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        // Plain forward.
        session().modifyCampaignProfile(campaignProfile);
    }

    // Lists campaign profiles by regular-expression pattern.
    @WebMethod
    public Collection<CampaignProfileInfo> getCampaignProfiles(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // The collection is returned unchanged.
        return session().getCampaignProfiles(namePattern);
    }

    // Deletes a campaign profile; ObjectInUseException reports a profile that is still referenced.
    @WebMethod
    public void deleteCampaignProfile(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException, ObjectInUseException {
        // Direct forward of the name.
        session().deleteCampaignProfile(profileName);
    }

    // Adds and removes disposition counts on a campaign profile in one call.
    @WebMethod
    public void modifyCampaignProfileDispositions(@WebParam(name = "profileName") String profileName,
                                                  @WebParam(name = "addDispositionCounts") List<DispositionCount> addDispositionCounts,
                                                  @WebParam(name = "removeDispositionCounts") List<DispositionCount> removeDispositionCounts)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        // Both lists go to the session unchanged.
        session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
    }

    // Returns the disposition counts configured on a campaign profile.
    @WebMethod
    public List<DispositionCount> getCampaignProfileDispositions(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        // Plain forward.
        return session().getCampaignProfileDispositions(profileName);
    }

    // Updates a campaign profile's CRM filter: how the criteria are grouped, plus criteria to add
    // and to remove.
    @WebMethod
    public void modifyCampaignProfileCrmCriteria(@WebParam(name = "profileName") String profileName,
                                                 @WebParam(name = "grouping") CrmCriteriaGrouping grouping,
                                                 @WebParam(name = "addCriteria") Collection<CampaignFilterCriterion> addCriteria,
                                                 @WebParam(name = "removeCriteria") Collection<CampaignFilterCriterion> removeCriteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        // All four arguments are forwarded together, so the session applies the grouping and both
        // criteria changes in one call.
        session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
    }

    // Changes a profile's ordering fields. Additions carry full OrderByField objects, while
    // removals are given by field name only.
    @WebMethod
    public void modifyCampaignProfileFilterOrder(@WebParam(name = "campaignProfile") String campaignProfile,
                                                 @WebParam(name = "addOrderByField") List<OrderByField> addOrderByField,
                                                 @WebParam(name = "removeOrderByField") List<String> removeOrderByField)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        // Forwarded unchanged.
        session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
    }

    // Returns a campaign profile's complete filter definition.
    @WebMethod
    public CampaignProfileFilter getCampaignProfileFilter(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        // Plain forward.
        return session().getCampaignProfileFilter(profileName);
    }

    // Creates an IVR script with only a name and returns the definition the session built.
    @WebMethod
    public IvrScriptDef createIVRScript(@WebParam(name = "name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ConcurrentModificationException {
        // Direct forward.
        return session().createIVRScript(name);
    }

    // Lists IVR scripts by regular-expression pattern.
    @WebMethod
    public Collection<IvrScriptDef> getIVRScripts(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException, InvalidRegexpPatternException {
        // The collection is returned unchanged.
        return session().getIVRScripts(namePattern);
    }

    // Replaces an existing IVR script's definition.
    @WebMethod
    public void modifyIVRScript(@WebParam(name = "scriptDef") IvrScriptDef scriptDef)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        // The IvrScriptDef is forwarded as received.
        session().modifyIVRScript(scriptDef);
    }

    // Deletes an IVR script; ObjectInUseException reports a script that is still in use.
    @WebMethod
    public void deleteIVRScript(@WebParam(name = "name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException {
        // Plain forward of the name.
        session().deleteIVRScript(name);
    }

    // Creates a call variables group from a name and description.
    @WebMethod
    public void createCallVariablesGroup(@WebParam(name = "name") String name, @WebParam(name = "description") String description)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException,
            ObjectAlreadyExistsException {
        // Both strings are forwarded unchanged.
        session().createCallVariablesGroup(name, description);
    }

    // Deletes a call variables group; ObjectInUseException reports a group that is still in use.
    @WebMethod
    public void deleteCallVariablesGroup(@WebParam(name = "name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException,
            ObjectNotFoundException, ObjectInUseException {
        // Direct forward.
        session().deleteCallVariablesGroup(name);
    }

    // Lists call variable groups by pattern, returned in the v4 shape.
    @WebMethod
    public Collection<CallVariablesGroup> getCallVariableGroups(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, InvalidRegexpPatternException {
        // CallVariablesGroup.createGroups converts the session's collection into v4 objects.
        return CallVariablesGroup.createGroups(session().getCallVariableGroups(namePattern));
    }

    // Updates a group's description; the group is identified by name.
    @WebMethod
    public void modifyCallVariablesGroup(@WebParam(name = "name") String name, @WebParam(name = "description") String description)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException,
            ObjectNotFoundException {
        // Plain forward of both strings.
        session().modifyCallVariablesGroup(name, description);
    }

    // Creates a call variable inside a group; ObjectNotFoundException covers a group that does not
    // exist.
    @WebMethod
    public void createCallVariable(@WebParam(name = "variable") CallVariable variable)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException,
            ObjectAlreadyExistsException, ObjectNotFoundException {
        // The v4 request is converted only when it is not null.
        session().createCallVariable(variable == null ? null : variable.convert());
    }

    // Modifies an existing call variable.
    @WebMethod
    public void modifyCallVariable(@WebParam(name = "variable") CallVariable variable)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, ConcurrentModificationException, ObjectNotFoundException {
        // The same null-guarded conversion as createCallVariable.
        session().modifyCallVariable(variable == null ? null : variable.convert());
    }

    // A variable is identified by its name together with its group name.
    @WebMethod
    public void deleteCallVariable(@WebParam(name = "name") String name, @WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, ConcurrentModificationException, ObjectNotFoundException {
        // Both names are forwarded as given.
        session().deleteCallVariable(name, groupName);
    }

    // Lists the call variables in one group that match the pattern.
    @WebMethod
    public Collection<CallVariable> getCallVariables(@WebParam(name = "namePattern") String namePattern, @WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, InvalidRegexpPatternException,
            ObjectNotFoundException {
        // CallVariable.createVariables maps the session's collection back to v4 objects.
        return CallVariable.createVariables(session().getCallVariables(namePattern, groupName));
    }

    // Adds a CRM contact field; ObjectsCountLimitExceededException reports a reached field limit.
    @WebMethod
    public void createContactField(
            @WebParam(name = "field") ContactField field)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ObjectsCountLimitExceededException, ExecutionRestrictionException,
            ConcurrentModificationException, ServerException {
        // The ContactField model is forwarded unchanged.
        session().createContactField(field);
    }

    // Modifies an existing contact field.
    @WebMethod
    public void modifyContactField(@WebParam(name = "field") ContactField field)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException,
            ConcurrentModificationException, ServerException {
        // Plain forward.
        session().modifyContactField(field);
    }

    // Lists contact fields by regular-expression pattern.
    @WebMethod
    public Collection<ContactField> getContactFields(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // The collection comes straight from the session.
        return session().getContactFields(namePattern);
    }

    // Deletes a contact field; ObjectInUseException reports a field that is still referenced.
    @WebMethod
    public void deleteContactField(@WebParam(name = "fieldName") String fieldName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException,
            ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException, ServerException {
        // Direct forward of the field name.
        session().deleteContactField(fieldName);
    }

    // Creates a web connector from the v4 request type.
    @WebMethod
    public void createWebConnector(@WebParam(name = "connector") WebConnector connector)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectAlreadyExistsException, ServerException,
            ObjectNotFoundException, ConcurrentModificationException {
        // The static WebConnector.convert takes the request object itself, so any null handling is
        // inside that method.
        session().createWebConnector(WebConnector.convert(connector));
    }

    // Deletes a web connector by name.
    @WebMethod
    public void deleteWebConnector(@WebParam(name = "name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ObjectInUseException,
            ConcurrentModificationException, ServerException {
        // Plain forward.
        session().deleteWebConnector(name);
    }

    // Lists web connectors matching a pattern, in the v4 shape.
    @WebMethod
    public Collection<WebConnector> getWebConnectors(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // WebConnector.create maps the session's collection into v4 objects.
        return WebConnector.create(session().getWebConnectors(namePattern));
    }

    // Modifies a web connector.
    @WebMethod
    public void modifyWebConnector(@WebParam(name = "connector") WebConnector connector)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        // The same static conversion as createWebConnector.
        session().modifyWebConnector(WebConnector.convert(connector));
    }

    // Adds or replaces dialing rules and removes others by name, all in one call.
    @WebMethod
    public void setDialingRules(@WebParam(name = "setRules") Collection<DialingRule> setRules,
                                @WebParam(name = "removeRules") Collection<String> removeRules)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ConcurrentModificationException, ServerException {
        // Only the rules to set are converted; the names to remove are forwarded as plain strings.
        session().setDialingRules(DialingRule.convert(setRules), removeRules);
    }

    // Lists dialing rules matching a pattern.
    @WebMethod
    public Collection<DialingRule> getDialingRules(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // DialingRule.create maps the session's rules into the v9_3 type.
        return DialingRule.create(session().getDialingRules(namePattern));
    }

    // The explicit operationName keeps the WSDL operation spelled exactly as the method name.
    @WebMethod(operationName = "modifyVCCConfiguration")
    public void modifyVCCConfiguration(@WebParam(name = "configuration") VCCConfiguration configuration)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException,
            ObjectNotFoundException, ServerException {
        // ExtensionsOutOfRangeException is not in this contract, so it is translated.
        try {
            // A null configuration is forwarded as null; otherwise convert() produces the session
            // model.
            session().modifyVCCConfiguration(configuration == null ? null : configuration.convert());
        } catch (ExtensionsOutOfRangeException e) {
            // An extension range problem is reported as an internal server fault, not as an
            // argument error.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Returns the domain configuration in the v4 shape; the operation takes no arguments.
    @WebMethod(operationName = "getVCCConfiguration")
    public VCCConfiguration getVCCConfiguration()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // The v4 VCCConfiguration is built through its constructor around the session's
        // configuration object.
        return new VCCConfiguration(session().getVCCConfiguration());
    }

    // Sets or resets a skill's voicemail greeting. The WAV is sent as inline binary, and
    // ParseException and RemoteException from the session are passed on unchanged.
    @WebMethod
    @WSDLDocumentation("Set/reset skill voicemail greeting")
    public void setSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName,
                                          @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException {
        // skillName and wavFile go to the session as received.
        session().setSkillVoicemailGreeting(skillName, wavFile);
    }

    // The method-level @XmlMimeType marks the returned greeting as binary octet-stream content in
    // the response.
    @WebMethod
    @WSDLDocumentation("Retrieve skill voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
        // The DataHandler comes straight from the session; FinderException and RemoteException are
        // passed on unchanged.
        return session().getSkillVoicemailGreeting(skillName);
    }


    // User counterpart of setSkillVoicemailGreeting, with the same transport and exception list.
    @WebMethod
    @WSDLDocumentation("Set/reset user voicemail greeting")
    public void setUserVoicemailGreeting(@WebParam(name = "userName") String userName,
                                         @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException {
        // Direct forward of the user name and audio.
        session().setUserVoicemailGreeting(userName, wavFile);
    }

    // Returns a user's voicemail greeting as binary response content.
    @WebMethod
    @WSDLDocumentation("Retrieve user voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getUserVoicemailGreeting(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
        // Plain forward.
        return session().getUserVoicemailGreeting(userName);
    }

    // Reports call counter limit states. It is one of the few operations that bypasses session(),
    // so it declares the generic SessionClosedException, not the admin-specific one.
    @WebMethod
    public Collection<LimitTimeoutState> getCallCountersState()	throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // LimitTimeoutState.convert maps the base class's counter states into this service's
        // response type.
        return LimitTimeoutState.convert(super.getCallCountersStates());
    }

    @Override
    @WebMethod
    public void closeSession() {
        super.doCloseSession();
    }

    // Factory hook the base class uses when it needs a session-closed exception, so closures it
    // reports directly are already the admin subtype.
    @Override
    protected SessionClosedException createSessionCloseException(String message) {
        return new AdminSessionClosedException(message);        
    }
    
    // Narrows the base class's session lookup so that every delegating web method can declare
    // AdminSessionClosedException.
    @Override
    protected AdminSession session() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ServiceUnavailableException {
        try {
            // Errors from the base lookup other than a closed session, such as
            // InvalidAccountException, propagate unchanged.
            return super.session();
        } catch (SessionClosedException e) {
            throw new AdminSessionClosedException(e);
        }
    }
}
