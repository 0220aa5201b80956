/*
 * Exposes the VCC domain administration operations as a version 4 SOAP service, covering lists and
 * imports, CRM contacts, dispositions, users, skills, DNC numbers, campaigns, prompts, reports,
 * reason codes, agent groups, profiles, IVR scripts, call variables, contact fields, web
 * connectors, dialing rules and configuration. Most operations obtain the caller's AdminSession
 * through session(), which turns a closed session into AdminSessionClosedException, and then call
 * the session method of the same name. Version-4 argument types are converted into the types the
 * session takes, and session results are converted back into version-4 types before they are
 * returned. Checked exceptions that the v4 throws clauses do not list, such as
 * AuthProfileNotFoundException, LocaleNotFoundException and ExtensionsOutOfRangeException, are
 * rewrapped as ServerException or as an internal fault. Each business call first passes through
 * the @AroundInvoke method, which hands it to the base class's access logging.
 */
package com.syratec.ws.admin.service.v4;

import com.syratec.cxf.FaultOutInterceptor;
import com.syratec.cxf.MTOMOutInterceptor;
import com.syratec.cxf.MessageFactoryInterceptor;
import com.syratec.service.VccServiceUtils;
import com.syratec.ws.admin.exceptions.AddRecordToListException;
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
import com.syratec.ws.admin.service.CampaignStrategies;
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
import com.syratec.ws.admin.service.ListUpdateSimpleSettings;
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
import com.syratec.ws.admin.service.v9_3.CrmDeleteSettings;
import com.syratec.ws.admin.service.v9_3.CrmUpdateSettings;
import com.syratec.ws.admin.service.v9_3.DialingRule;
import com.syratec.ws.admin.service.v9_3.DispositionsUpdateSettings;
import com.syratec.ws.admin.service.v9_3.ListDeleteSettings;
import com.syratec.ws.admin.service.v9_3.ListUpdateSettings;
import com.syratec.ws.admin.service.v9_3.TtsInfo;
import com.syratec.ws.admin.utils.BackwardSupportUtil;
import com.syratec.ws.admin.web2campaign.Web2CampaignAdaptor;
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
import com.syratec.ws.campaign.WrongListDialingMode;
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
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;
import com.syratec.ws.service.AbstractWebServiceEndpoint;
import com.syratec.ws.service.LimitTimeoutState;
import com.syratec.ws.utils.CommonUtils;
import com.syratec.ws.validators.LocalizedValidator;
import com.syratec.ws.validators.ValidationFlags;
import com.syratec.ws.web2campaign.Web2CampaignServiceIntf;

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
 * Published as the WsAdmin port of WsAdminService against the fixed WSDL file named here, and
 * callable only by the DomainAdmin role. Bean-managed transactions mean the container starts no
 * transaction around these delegating calls, so any transactional behaviour belongs to the session
 * layer. Faults pass through FaultOutInterceptor, and normal responses pass through the message
 * factory and MTOM interceptors. A handler chain is loaded from the relative file path.
 */
@WebService(portName = "WsAdminPort",
        serviceName = "WsAdminService",
        targetNamespace = "http://service.admin.ws.syratec.com/",
        wsdlLocation = "WEB-INF/wsdl/WsAdminServiceV4.wsdl",
        name = "WsAdmin")
@RolesAllowed("DomainAdmin")
@Stateless
@WSDLDocumentation(AdminWebServiceEndpointV4.DOC_WS_ADMIN)
@TransactionManagement(TransactionManagementType.BEAN)
@OutFaultInterceptors(classes = {FaultOutInterceptor.class})
@OutInterceptors(classes = {MessageFactoryInterceptor.class, MTOMOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
public class AdminWebServiceEndpointV4 extends AbstractWebServiceEndpoint<AdminSession, AdminSessionAttributes>
        implements AdminWebServiceV4, com.syratec.ws.service.WebService {

    // Must remain a compile-time constant, because the class-level @WSDLDocumentation annotation
    // refers to it. Its text becomes the service-level documentation in the WSDL.
    public static final String DOC_WS_ADMIN = "Web service to automate VCC Admin actions. Version [13.0.00/4]";

    // Looked up by registry name once for each bean instance, during construction, and read only
    // by addRecordToListSimple. The cast throws ClassCastException when the instance is built if
    // the registered object is not a Web2CampaignServiceIntf.
    private final Web2CampaignServiceIntf w2C = (Web2CampaignServiceIntf)VccServiceUtils.getService("Web2CampaignSessionManager");

    // The container builds pooled stateless instances through this no-argument constructor.
    // Statistics go to the shared WebAdminStatisticsHolder instance, and the session manager is
    // handed to the base class.
    public AdminWebServiceEndpointV4() {
        // getManager has to be static because Java allows no instance method call before the super
        // constructor has run.
        super(WebAdminStatisticsHolder.instance, getManager());
    }

    // Runs for every new pooled instance, so the registry lookup is repeated for each one. The
    // returned manager is passed only to the base-class constructor.
    private static AdminSessionManagerService getManager() {
        return (AdminSessionManagerService) VccServiceUtils.getService("AdminWSSessionManager");
    }

    // Filled in by resource injection after the constructor has finished, so it is still null
    // inside the constructor. It holds the context of whichever request is being served.
    @Resource
    private WebServiceContext wsContext;

    // The base class cannot see this injected private field, so it reads the request context
    // through this hook.
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    /**
     * Method with this annotation runs in the interceptor chain of every public operation
     */
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        // The value returned here becomes the operation's result. logAccess therefore has to
        // proceed the invocation context for the business method to run, and whatever it throws
        // reaches the client as a fault.
        return super.logAccess(invocationContext);
    }

    /***
     * Data management
     */

    @Override
    @WebMethod
    @WSDLDocumentation(value = "Creates a list with a given name. Throws exception if list with such name already exists.")
    public void createList(
            @WebParam(name = "listName") String listName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            ListAlreadyExistsException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // Only this call happens here, so the first four exceptions in the throws list can come
        // from session() itself (closed session, invalid account, user already logged in, service
        // unavailable). That happens before any list is touched. Name checks and duplicate
        // detection are left behind the session.
        session().createList(listName);
    }

    // Returns whatever collection the session builds.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns a collection containing names and sizes of every existing list")
    public Collection<ListInfo> getListsInfo(@WebParam(name = "listNamePattern") String listNamePattern)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            InvalidRegexpPatternException,
            AccessDisallowedException {
        // The pattern is forwarded untouched and this endpoint neither compiles nor checks it. A
        // malformed or null pattern is therefore judged by the session, which is where
        // InvalidRegexpPatternException can arise.
        return session().getListsInfo(listNamePattern);
    }

    // This endpoint does no existence check before removal. ListNotFoundException and
    // ListCantBeRemovedException in the throws list can only come from the session call.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Removes list")
    public void deleteList(
            @WebParam(name = "listName") String listName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException,
            ListNotFoundException,
            ListCantBeRemovedException,
            AccessDisallowedException,
            ConcurrentModificationException,
            MissedArgumentException,
            IncorrectArgumentException,
            ServerException {
        // The bean manages its own transactions and starts none, so nothing here rolls back a
        // partial delete.
        session().deleteList(listName);
    }


    /***
     * Adding to List
     */

    @Override
    @WebMethod
    @WSDLDocumentation(value = "Performs records import to the specified list according to the specified import settings. May affect CRM records if corresponding options are chosen. " +
            "Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier addToListCsv(@WebParam(name = "listName") String listName,
                                         @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                         @WebParam(name = "csvData") String csvData)

            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ListNotFoundException,
            ServerException,
            ConcurrentModificationException,
            IncorrectArgumentException, OperationsLimitExceededException,
            MissedArgumentException,
            ImportRecordsCountLimitExceededException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // Returns the ImportIdentifier that the client later passes to isImportRunning and
        // getListImportResult to follow this import.
        try {
            // The null check forwards a missing listUpdateSettings element as null instead of
            // failing here with NullPointerException, so the session decides how an absent element
            // is handled. When present, the v9_3 settings object is converted into the form the
            // session accepts.
            return session().addToListCsv(listName,
                    listUpdateSettings == null ? null : listUpdateSettings.convert(),
                    csvData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is not in this method's throws list, so it is rethrown
            // as a ServerException built from the original exception rather than leaking as an
            // undeclared checked exception.
            throw new ServerException(e);
        }
    }

    // Schedules an FTP-driven list update instead of importing data passed inline, so it returns
    // nothing to poll. Schedule problems surface as ScheduleNotFoundException,
    // ScheduleOperationFailedException or ImportInProgressException from the session.
    @WebMethod
    @WSDLDocumentation(value = "Adds schedule to update list using FTP server")
    public void addToListFtp(@WebParam(name = "listName") String listName, @WebParam(name = "updateSettings") ListUpdateSettings updateSettings,
                             @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            ListNotFoundException, ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // Uses the same null-tolerant settings conversion as the CSV variant. ftpSettings is
            // passed on unconverted because FtpImportSettings is already the type the session
            // takes.
            session().addToListFtp(listName, updateSettings == null ? null : updateSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // Same wrapping as the other import entry points: an authentication-profile lookup
            // failure turns into a generic ServerException for the client.
            throw new ServerException(e);
        }
    }

    // Differs from addToListCsv only in how rows arrive: an ImportData structure instead of one
    // CSV string. That is why InvalidImportDataException appears here and not in the CSV form.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Performs records import to the specified list according to the specified import settings. May affect CRM records if corresponding options are chosen. " +
            "Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier addToList(@WebParam(name = "listName") String listName,
                                      @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                      @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ListNotFoundException,
            ServerException,
            ConcurrentModificationException,
            IncorrectArgumentException, OperationsLimitExceededException,
            MissedArgumentException,
            ImportRecordsCountLimitExceededException,
            InvalidImportDataException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // Unpacking rows from ImportData is left to the session. The only work done here is the
        // optional conversion of the settings.
        try {
            return session().addToList(listName,
                    listUpdateSettings == null ? null : listUpdateSettings.convert(),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            // Keeps the v4 fault contract: the profile error is reported as ServerException.
            throw new ServerException(e);
        }
    }

    /***
     * Deleting from List
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Performs records deletion from the specified list according to the specified deletion settings. " +
            "Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")

    public ImportIdentifier deleteFromListCsv(@WebParam(name = "listName") String listName,
                                              @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                              @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ListNotFoundException,
            ServerException,
            ConcurrentModificationException,
            IncorrectArgumentException, OperationsLimitExceededException,
            MissedArgumentException,
            ImportRecordsCountLimitExceededException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // Deletion settings follow the same pattern as the update settings: null is forwarded, and
        // a present value is converted. The CSV text is passed as received.
        try {
            return session().deleteFromListCsv(listName,
                    listDeleteSettings == null ? null : listDeleteSettings.convert(),
                    csvData);
        } catch (AuthProfileNotFoundException e) {
            // The session can raise the profile error during deletion as well, and it is mapped to
            // ServerException for the same reason as in the add operations.
            throw new ServerException(e);
        }
    }

    // FTP-scheduled counterpart of deleteFromListCsv. It creates or changes a schedule and returns
    // nothing, so there is no identifier to poll.
    @WebMethod
    @WSDLDocumentation(value = "Adds schedule to remove records from list using FTP server")
    public void deleteFromListFtp(@WebParam(name = "listName") String listName, @WebParam(name = "deleteSettings") ListDeleteSettings deleteSettings,
                                  @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            ListNotFoundException, ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // deleteSettings may be null and is forwarded as null in that case.
            session().deleteFromListFtp(listName, deleteSettings == null ? null : deleteSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // Wraps the profile lookup error so the client only ever sees the declared
            // ServerException.
            throw new ServerException(e);
        }
    }

    // Takes rows as ImportData, like addToList, and returns an identifier for polling.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Performs records deletion from the specified list according to the specified deletion settings. " +
            "Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")

    public ImportIdentifier deleteFromList(@WebParam(name = "listName") String listName,
                                           @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                           @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ListNotFoundException,
            ServerException,
            ConcurrentModificationException,
            IncorrectArgumentException, OperationsLimitExceededException,
            MissedArgumentException,
            ImportRecordsCountLimitExceededException,
            InvalidImportDataException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // Converting the deletion settings is the only step before the session call. Row
        // validation that produces InvalidImportDataException happens behind the session.
        try {
            return session().deleteFromList(listName,
                    listDeleteSettings == null ? null : listDeleteSettings.convert(),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            // The profile error becomes a ServerException, as in every other import method of this
            // class.
            throw new ServerException(e);
        }
    }

    // The deletion is started for the whole list, and the result is fetched later through the
    // returned identifier.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Removes all records from the specified list. The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteAllFromList(@WebParam(name = "listName") String listName,
                                              @WebParam(name = "reportEmail") String reportEmail)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ListNotFoundException,
            ServerException,
            ConcurrentModificationException,
            IncorrectArgumentException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // The v4 operation exposes only a list name and a report address. The two trailing
        // arguments of the session method are fixed to null, so those options are never set
        // through this version.
        return session().deleteAllFromList(listName, reportEmail, null, null);
    }

    /***
     * Adding to CRM
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Performs records import to CRM data according to the specified import settings. " +
            "Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")

    public ImportIdentifier updateContactsCsv(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                              @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // CRM-only import with no list name. The update settings are null-checked and converted,
        // and the CSV text is forwarded unchanged.
        try {
            return session().updateContactsCsv(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), csvData);
        } catch (AuthProfileNotFoundException e) {
            // A missing authentication profile during a contact import is reported to the client
            // as ServerException.
            throw new ServerException(e);
        }
    }

    // Creates an FTP schedule for contact updates. Like the other FTP methods it returns nothing
    // and reports schedule conflicts through the schedule and import-in-progress exceptions.
    @WebMethod
    @WSDLDocumentation(value = "Adds schedule to update contacts list using FTP server ")
    public void updateContactsFtp(@WebParam(name = "updateSettings") CrmUpdateSettings updateSettings,
                                  @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException,
            ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // updateSettings may be absent in the SOAP request, and the null check keeps that from
            // failing in this method.
            session().updateContactsFtp(updateSettings == null ? null : updateSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // Maps the profile error to the declared ServerException.
            throw new ServerException(e);
        }
    }

    // ImportData-based counterpart of updateContactsCsv, with the same settings conversion and
    // identifier result.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Performs records import to CRM data according to the specified import settings. " +
            "Records are passed as a two-dimensional array (collection of collection of strings)." +
            " The methods returns 'identifier' object which can be used to query import state and import result.")

    public ImportIdentifier updateContacts(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                           @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // Forwards rows as received, so row validation and the count limit are enforced by the
            // session.
            return session().updateContacts(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            // Same AuthProfileNotFoundException to ServerException mapping as the CSV variant.
            throw new ServerException(e);
        }
    }

    // A synchronous lookup that returns matching CRM records at once, rather than an import
    // identifier. The criteria object is passed on without conversion.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns CRM records matching lookup criteria")

    public ContactsLookupResult getContactRecords(@WebParam(name = "lookupCriteria") CrmLookupCriteria lookupCriteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, CrmFieldNotFoundException, ServerException {
        // Unknown field names in the criteria are reported by the session as
        // CrmFieldNotFoundException. This endpoint does not inspect the criteria.
        return session().getContactRecords(lookupCriteria);
    }

    /**
     * Deleting from CRM
     */

    @Override
    @WebMethod
    @WSDLDocumentation(value = "Performs records deletion from CRM data according to the specified deletion settings. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")

    public ImportIdentifier deleteFromContactsCsv(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
                                                  @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // Removes CRM records described by CSV text. The deletion settings are converted only when
        // present.
        try {
            return session().deleteFromContactsCsv(crmDeleteSettings == null ? null : crmDeleteSettings.convert(), csvData);
        } catch (AuthProfileNotFoundException e) {
            // The wrap keeps the fault list limited to what the v4 signature declares.
            throw new ServerException(e);
        }
    }

    // Schedules CRM record removal from an FTP source. Nothing is returned, so progress is not
    // tracked through an ImportIdentifier here.
    @WebMethod
    @WSDLDocumentation(value = "Adds schedule to remove records from contacts list using FTP server")
    public void deleteFromContactsFtp(@WebParam(name = "deleteSettings") CrmDeleteSettings deleteSettings, @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException,
            ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // Only the deletion settings need converting. FtpImportSettings travels as is.
            session().deleteFromContactsFtp(deleteSettings == null ? null : deleteSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // Profile lookup failures become ServerException here too.
            throw new ServerException(e);
        }
    }

    // Deletes CRM records given as ImportData and returns an identifier for polling its state and
    // result.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Performs records import to CRM data according to the specified import settings. " +
            "Records are passed as a two-dimensional array (collection of collection of strings)." +
            " The methods returns 'identifier' object which can be used to query import state and import result.")

    public ImportIdentifier deleteFromContacts(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
                                               @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // Does the same as deleteFromContactsCsv except for the input format.
        try {
            return session().deleteFromContacts(crmDeleteSettings == null ? null : crmDeleteSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            // Same exception mapping as the other CRM operations.
            throw new ServerException(e);
        }
    }

    /***
     * Update Dispositions
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Updates dispositions values for the specified campaign. " +
            "Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")

    public ImportIdentifier updateDispositionsCsv(@WebParam(name = "campaignName") String campaignName,
                                                  @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                                                  @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, CampaignNotFoundException,
            ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            WrongCampaignTypeException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // The campaign name is passed as is, and the session resolves it, raising
        // CampaignNotFoundException or WrongCampaignTypeException. The settings are converted only
        // when present.
        try {
            return session().updateDispositionsCsv(campaignName, dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(), csvData);
        } catch (AuthProfileNotFoundException e) {
            // The profile error is rewrapped so it fits the v4 throws list.
            throw new ServerException(e);
        }
    }

    // FTP-scheduled form of updateDispositionsCsv. It also depends on the named campaign existing,
    // which is why CampaignNotFoundException is declared.
    @WebMethod
    @WSDLDocumentation(value = "Adds schedule to update campaign dispositons using FTP server")
    public void updateDispositionsFtp(@WebParam(name = "campaignName") String campaignName,
                                      @WebParam(name = "updateSettings") DispositionsUpdateSettings updateSettings,
                                      @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, CampaignNotFoundException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // updateSettings may be null, and the value is forwarded after the same optional
            // conversion.
            session().updateDispositionsFtp(campaignName, updateSettings == null ? null : updateSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // Keeps the v4 fault contract by converting the profile error to ServerException.
            throw new ServerException(e);
        }
    }

    /**
     * Records are passed as a two-dimensional array (collection of collection of strings).
     * The methods returns 'identifier' object which can be used to query import state and import result.
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Updates dispositions values for the specified campaign. " +
            "Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")

    public ImportIdentifier updateDispositions(@WebParam(name = "campaignName") String campaignName,
                                               @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                                               @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, CampaignNotFoundException,
            ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            WrongCampaignTypeException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // The result identifier is later read with getDispositionsImportResult, not
        // getListImportResult. Passing it to the wrong result method is a caller error.
        try {
            return session().updateDispositions(campaignName, dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            // Same profile-error wrapping as every import entry point.
            throw new ServerException(e);
        }
    }

    // Imports one record synchronously and returns the finished result at once, rather than an
    // identifier to poll.
    @Override
    @WebMethod
    public ListImportResult addRecordToList(@WebParam(name = "listName") String listName,
                                            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                            @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // ListImportResult.convert turns the session's result into the v4 result type, and the
            // settings conversion is null-safe as elsewhere. The import completes inside this
            // call, which is why InternalImportException and ImportCancelledException can reach
            // the caller here.
            return ListImportResult.convert(session().addRecordToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), record));
        } catch (AuthProfileNotFoundException e) {
            // The profile error becomes ServerException, as in the asynchronous imports.
            throw new ServerException(e);
        }
    }

    // Built once and shared by every call of addRecordToListSimple. It is passed to the settings
    // and record validation but not to the listName check.
    @Deprecated
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    // Unlike the other list operations, this one never calls session(). It validates its
    // arguments, then hands the record to the Web2Campaign service under the caller's user name.
    @Override
    @WebMethod
    public void addRecordToListSimple(@WebParam(name = "listName") String listName,
            @WebParam(name = "listUpdateSimpleSettings") ListUpdateSimpleSettings settings,
            @WebParam(name = "record") RecordData record)
                    throws RemoteException, AdminSessionClosedException,
                    InvalidAccountException, UserAlreadyLoggedInException,
                    ServiceUnavailableException,
                    MissedArgumentException,
                    IncorrectArgumentException,
                    CrmFieldNotFoundException,
                    ServerException,
                    AddRecordToListException,
                    OperationsLimitExceededException,
                    AccessDisallowedException {
        // Validation runs before anything is sent, so a missing or bad argument is rejected
        // without contacting the Web2Campaign service. The trailing false is the same flag value
        // that every validation call here passes.
        LocalizedValidator.validateArgument(listName, "listName", false);
        // The second argument is the parameter name, which keeps any validation error tied to the
        // SOAP element name.
        LocalizedValidator.validateArgument(settings, "listUpdateSimpleSettings", false,
                DEFAULT_VALIDATION_FLAGS);
        // The record is validated last, under the same flags as the settings. Validation stops at
        // the first failing argument, in the order listName, settings, record.
        LocalizedValidator.validateArgument(record, "record", false,
                DEFAULT_VALIDATION_FLAGS);
        // Sends through the per-instance w2C service with getUsername() from the base class, so
        // the record is attributed to the authenticated caller. No import identifier or result is
        // returned.
        Web2CampaignAdaptor.send(w2C, getUsername(), listName, settings, record);
    }

    // Synchronous single-record deletion that returns the completed result, mirroring
    // addRecordToList.
    @Override
    @WebMethod
    public ListImportResult deleteRecordFromList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
            @WebParam(name = "record") RecordData record
    )
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ListNotFoundException,
            ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException,
            InternalImportException, ImportCancelledException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // The deletion settings are converted only when present, and the session result is
            // converted into the v4 result type before it is returned.
            return ListImportResult.convert(session()
                    .deleteRecordFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), record));
        } catch (AuthProfileNotFoundException e) {
            // Keeps the declared fault list by wrapping the profile error.
            throw new ServerException(e);
        }
    }

    // Updates one CRM record synchronously and returns its result, so nothing needs polling.
    @Override
    @WebMethod
    public CrmImportResult updateCrmRecord(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings, @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // CrmImportResult.convert adapts the session result to the v4 type. A null
            // crmUpdateSettings is forwarded as null.
            return CrmImportResult.convert(session().updateCrmRecord(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), record));
        } catch (AuthProfileNotFoundException e) {
            // The profile error is reported as ServerException.
            throw new ServerException(e);
        }
    }

    /**
     * Asynchronous data import
     */
    @Override
    @WebMethod
    public ImportIdentifier asyncAddRecordsToList(@WebParam(name = "listName") String listName,
                                                  @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                                  @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // Starts an import of ImportData rows into a list and returns an identifier straight away.
        try {
            // The session method takes a fourth argument that v4 has no parameter for, so it is
            // always null from this version.
            return session().asyncAddRecordsToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), importData, null);
        } catch (AuthProfileNotFoundException | CampaignNotFoundException e) {
            // CampaignNotFoundException is not declared by the v4 method, so it is rewrapped
            // together with the profile error in one multi-catch. Both reach the client as
            // ServerException.
            throw new ServerException(e);
        }
    }

    // Asynchronous counterpart of deleteFromList that returns an identifier to poll.
    @Override
    @WebMethod
    public ImportIdentifier asyncDeleteRecordsFromList(@WebParam(name = "listName") String listName,
                                                       @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                                       @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        // Only the deletion settings are converted, and null passes through unchanged.
        try {
            return session().asyncDeleteRecordsFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            // Wraps the profile error for the v4 contract.
            throw new ServerException(e);
        }
    }

    // Asynchronous CRM update from ImportData that returns an identifier.
    @Override
    @WebMethod
    public ImportIdentifier asyncUpdateCrmRecords(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings, @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // The settings go through the usual optional convert() before the session call.
            return session().asyncUpdateCrmRecords(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), importData);
        } catch (AuthProfileNotFoundException e) {
            // Reports the profile error as ServerException.
            throw new ServerException(e);
        }
    }

    /**
     * Import results
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Checks whether data import is running. The import is determined by the specified 'identifier' object.")
    public boolean isImportRunning(@WebParam(name = "identifier") ImportIdentifier identifier, @WebParam(name = "waitTime") Long waitTime)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            UnknownIdentifierException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // waitTime is a boxed Long, so a request without it arrives as null and is forwarded as
        // null. How a null or zero wait is handled, and how long this call blocks, is up to the
        // session. An identifier that the session does not know surfaces as
        // UnknownIdentifierException.
        return session().isImportRunning(identifier, waitTime);
    }

    // Reads the outcome of a list import started by one of the list import methods.
    // ResultIsNotReadyException covers a call made before the import has finished.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns details for performed list import. The import is determined by the specified 'identifier' object.")
    public ListImportResult getListImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            UnknownIdentifierException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            ResultIsNotReadyException {
        // The session result is converted into the v4 ListImportResult before it is returned.
        return ListImportResult.convert(session().getListImportResult(identifier));
    }

    // Reads the outcome of a CRM import. An identifier from a list or dispositions import is
    // judged by the session.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns details for performed CRM import. The import is determined by the specified 'identifier' object.")
    public CrmImportResult getCrmImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            UnknownIdentifierException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            ResultIsNotReadyException {
        // Converts the session's CRM result into the v4 CrmImportResult.
        return CrmImportResult.convert(session().getCrmImportResult(identifier));
    }

    // Reads the outcome of a dispositions import started by updateDispositions or
    // updateDispositionsCsv.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns details for performed dispositions import. The import is determined by the specified 'identifier' object.")
    public DispositionsImportResult getDispositionsImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            UnknownIdentifierException,
            ServerException,
            IncorrectArgumentException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            ResultIsNotReadyException {
        // DispositionsImportResult.convert adapts the session result for this version.
        return DispositionsImportResult.convert(session().getDispositionsImportResult(identifier));
    }

    /***
     * Users Management
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns user general info. Throws exception if user doesn't exist.")
    public UserGeneralInfo getUserGeneralInfo(
            @WebParam(name = "userName") String userName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            UserNotFoundException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException, ExecutionRestrictionException {
        // The session's user record is converted in two steps, first by
        // BackwardSupportUtil.create11 and then by UserGeneralInfo.create, to reach the v4 shape.
        // A field added in the newer types is visible to v4 clients only if both steps carry it.
        return UserGeneralInfo.create(BackwardSupportUtil.create11(session().getUserGeneralInfo(userName)));
    }

    // Returns full user information rather than the general subset, using the same two-step
    // conversion.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns user info. Throws exception if user doesn't exist.")
    public UserInfo getUserInfo(
            @WebParam(name = "userName") String userName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            UserNotFoundException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            ExecutionRestrictionException {
        // Goes through the same create11 and create chain as getUserGeneralInfo, but ends at
        // UserInfo.
        return UserInfo.create(BackwardSupportUtil.create11(session().getUserInfo(userName)));
    }

    // Returns general info for every user whose name matches the pattern.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns a collection of users' general info where user names match specified regular expression.")
    public Collection<UserGeneralInfo> getUsersGeneralInfo(
            @WebParam(name = "userNamePattern") String userNamePattern
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            InvalidRegexpPatternException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // CommonUtils.convertCollection receives a lambda that converts one session user record
        // through create11 and UserGeneralInfo.create. The lambda is applied across the returned
        // collection.
        return CommonUtils.convertCollection(session().getUsersGeneralInfo(userNamePattern), u -> UserGeneralInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Collection form of getUserInfo that selects users by name pattern.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns a collection of users' info where user names match specified regular expression.")
    public Collection<UserInfo> getUsersInfo(
            @WebParam(name = "userNamePattern") String userNamePattern
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            InvalidRegexpPatternException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // Same per-element conversion as getUsersGeneralInfo, but producing UserInfo.
        return CommonUtils.convertCollection(session().getUsersInfo(userNamePattern), u -> UserInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Creates a user from the v4 description and returns the stored user in v4 form. The throws
    // list adds the limit, extension, license and role exceptions from the session.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Creates a new user. Returns general info for just created user. Throws exception if user already exist, if users limit is reached, if user attributes are invalid.")
    public UserInfo createUser(
            @WebParam(name = "userInfo") UserInfo userInfo
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            UserAlreadyExistsException,
            TooManyUsersException,
            TooManyExtensionsException,
            InvalidUserDataException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, SkillNotFoundException, ExtensionAlreadyInUseException, ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException,
            UserHasNoRequiredRolesException {
        // userInfo goes through two convert() calls to reach the type the session takes, and null
        // is forwarded when the element is missing. The created user comes back through create11
        // and UserInfo.create.
        try {
            return UserInfo.create(BackwardSupportUtil.create11(session().createUser(userInfo == null ? null : userInfo.convert().convert())));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The v11 exception is built from the caught one, so the client receives the fault
            // type that v4 declares.
            throw new UserHasNoRequiredRolesException(newException);
        } catch (LocaleNotFoundException e) {
            // ServerExceptionFactory.internalFault builds the exception that this statement then
            // throws.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // The user is removed by name, with no conversion.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Removes a user. Throws exception if user doesn't exist.")
    public void deleteUser(
            @WebParam(name = "userName") String userName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            UserNotFoundException,
            UserCantBeDeletedException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException, ExecutionRestrictionException {
        // UserNotFoundException and UserCantBeDeletedException can only come from this session
        // call.
        session().deleteUser(userName);
    }

    // Changes general attributes and roles together. rolesToSet carries roles to add or overwrite,
    // and rolesToRemove lists role types to drop.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies a user. Throws exception if user doesn't exist.")
    public UserInfo modifyUser(
            @WebParam(name = "userGeneralInfo") UserGeneralInfo userGeneralInfo,
            @WebParam(name = "rolesToSet") UserRoles rolesToSet,
            @WebParam(name = "rolesToRemove") Collection<UserRoleType> rolesToRemove
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            UserNotFoundException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CantModifyObjectException,
            ExecutionRestrictionException,
            ExtensionAlreadyInUseException,
            NICELicencesExceededException,
            MissedOsLoginException {
        try {
            // The general info and the roles each go through two convert() steps, with null
            // forwarded when absent. The role types to remove are mapped to their latest
            // enumeration by UserRoleType.convertCollectionToLatest. The session's updated user is
            // converted back to v4 UserInfo.
            return UserInfo.create(BackwardSupportUtil.create11(session().modifyUser(
                    userGeneralInfo == null ? null : userGeneralInfo.convert().convert(),
                    rolesToSet == null ? null : rolesToSet.convert().convert(),
                    UserRoleType.convertCollectionToLatest(rolesToRemove))));
        } catch (LocaleNotFoundException e) {
            // Turns a locale lookup failure into an internal fault, as in createUser.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Adds and removes canned reports for one user. Reports to add are full CannedReport objects,
    // while reports to remove are given by name.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modify set/remove users canned reports; Throw exception if user dont have reporting role.")
    public UserInfo modifyUserCannedReports(
            @WebParam(name = "userName") String userName,
            @WebParam(name = "cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd,
            @WebParam(name = "cannedReportsToRemove") Collection<String> cannedReportsToRemove
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            UserNotFoundException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CantModifyObjectException,
            ExecutionRestrictionException,
            ExtensionAlreadyInUseException,
            UserHasNoRequiredRolesException, ObjectNotFoundException {
        try {
            // Both collections are forwarded as received and the updated user comes back through
            // the usual two-step conversion. Whether a name in both collections is added or
            // removed is decided by the session.
            return UserInfo.create(BackwardSupportUtil.create11(session().modifyUserCannedReports(userName, cannedReportsToAdd, cannedReportsToRemove)));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The v11 exception is built from the caught one so that it matches the declared
            // fault.
            throw new UserHasNoRequiredRolesException(newException);
        }

    }

    /***
     * Skills Management
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns skill info. Throws exception if skill doesn't exist.")
    public Skill getSkill(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            SkillNotFoundException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // Skills need no version conversion, so the session's Skill object is returned directly.
        return session().getSkill(skillName);
    }

    // Returns the SkillInfo form of a skill rather than Skill, again without conversion.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns skill info. Throws exception if skill doesn't exist.")
    public SkillInfo getSkillInfo(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            SkillNotFoundException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // SkillNotFoundException for an unknown name comes from the session.
        return session().getSkillInfo(skillName);
    }

    // The pattern selects skills by name, and interpreting it is left to the session.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<Skill> getSkills(@WebParam(name = "skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            InvalidRegexpPatternException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // The session's collection is returned as is.
        return session().getSkills(skillNamePattern);
    }

    // Pattern-based lookup that returns SkillInfo objects instead of Skill.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<SkillInfo> getSkillsInfo(@WebParam(name = "skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            InvalidRegexpPatternException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // Like getSkills, this does no element conversion.
        return session().getSkillsInfo(skillNamePattern);
    }

    // Creates a skill and returns the stored SkillInfo. The declared UserNotFoundException and
    // ObjectsCountLimitExceededException come from the session.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Creates a new skill. Returns info for just created skill. Throws exception if skill already exist, if skills limit is reached, if skill attributes are invalid.")
    public SkillInfo createSkill(@WebParam(name = "skillInfo") SkillInfo skillInfo)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            SkillAlreadyExistsException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException, UserNotFoundException, ObjectsCountLimitExceededException {
        // The argument and result both pass through unconverted.
        return session().createSkill(skillInfo);
    }

    // Takes a Skill but returns SkillInfo, so callers get the fuller form after the change.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies a skill. Throws exception if skill doesn't exist.")
    public SkillInfo modifySkill(@WebParam(name = "skill") Skill skill)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            SkillNotFoundException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // SkillNotFoundException from the session covers a skill that does not exist.
        return session().modifySkill(skill);
    }

    // Deletes a skill by name. SkillCantBeDeletedException is the session's refusal case.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Removes a skill. Throws exception if skill doesn't exist.")
    public void deleteSkill(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            SkillNotFoundException,
            SkillCantBeDeletedException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // No pre-check is made here; existence and deletability are judged by the session.
        session().deleteSkill(skillName);
    }

    // Assigns a skill to a user as described by the UserSkill object. Adding a pair that already
    // exists leads to UserAlreadyHasSkillException from the session.
    @Override
    @WebMethod
    public void userSkillAdd(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            UserNotFoundException,
            SkillNotFoundException,
            UserAlreadyHasSkillException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // The UserSkill object is forwarded whole.
        session().userSkillAdd(userSkill);
    }

    // Removes a skill from a user, and raises UserDoesntHaveSkillException when the pair is
    // absent.
    @Override
    @WebMethod
    public void userSkillRemove(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            UserNotFoundException,
            SkillNotFoundException,
            UserDoesntHaveSkillException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // This method shares its throws list shape with userSkillModify.
        session().userSkillRemove(userSkill);
    }

    // Changes the attributes of an existing user-skill pair. The pair must already exist,
    // otherwise the session raises UserDoesntHaveSkillException.
    @Override
    @WebMethod
    public void userSkillModify(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            UserNotFoundException,
            SkillNotFoundException,
            UserDoesntHaveSkillException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // The whole UserSkill object is passed on as received.
        session().userSkillModify(userSkill);
    }

    /***
     * DNC List Management
     */
    @Override
    @WebMethod()
    public Collection<String> checkDncForNumbers(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException, TooManyItemsException {
        // Returns a collection of strings drawn from the submitted numbers. Oversized input is
        // rejected by the session with TooManyItemsException.
        return session().checkDncForNumbers(numbers);
    }

    // Returns the int that the session reports for adding the submitted numbers to the DNC list.
    @Override
    @WebMethod
    public int addNumbersToDnc(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException, ExecutionRestrictionException, TooManyItemsException {
        // The numbers are forwarded as received.
        return session().addNumbersToDnc(numbers);
    }

    // Returns the int that the session reports for removing the submitted numbers from the DNC
    // list.
    @Override
    @WebMethod
    public int removeNumbersFromDnc(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException, TooManyItemsException {
        // This operation does not declare ExecutionRestrictionException, although addNumbersToDnc
        // does.
        return session().removeNumbersFromDnc(numbers);
    }

    /***
     * Campaigns Management
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns all campaigns based on name pattern and campaign type bit")
    public Collection<Campaign> getCampaigns(@WebParam(name = "campaignNamePattern") String campaignNamePattern,
                                             @WebParam(name = "campaignType") CampaignType campaignType)

            throws IncorrectArgumentException,
            InvalidRegexpPatternException, MissedArgumentException,
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // The name pattern and campaign type are both forwarded. Pattern errors surface as
        // InvalidRegexpPatternException from the session.
        return session().getCampaigns(campaignNamePattern, campaignType);
    }

    // Starts the named campaign. A state change the session rejects arrives as
    // CampaignStateUpdateException.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Starts campaign")
    public void startCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            CampaignStateUpdateException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // No state is checked here, so the session judges whether the campaign can start.
        session().startCampaign(campaignName);
    }

    // Requests a stop of the named campaign.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Stops campaign")
    public void stopCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            CampaignStateUpdateException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // The stop transition is validated behind the session.
        session().stopCampaign(campaignName);
    }

    // Forced stop through the session's forceStopCampaign, with the same exception set as
    // stopCampaign.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Forced campaign stop")
    public void forceStopCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            CampaignStateUpdateException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException {
        // Separate from stopCampaign because the session offers a different method for it.
        session().forceStopCampaign(campaignName);
    }

    // Resets the named campaign. WrongCampaignTypeException covers a campaign type the session
    // will not reset.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Resets campaign ")
    public void resetCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            CampaignStateUpdateException,
            WrongCampaignTypeException,
            OperationsLimitExceededException,
            ServerException,
            MissedArgumentException,
            AccessDisallowedException {
        // Passes the name through unchanged.
        session().resetCampaign(campaignName);
    }

    // isSkipPreviewDisposition is a boxed Boolean, so it arrives as null when the element is
    // missing and is forwarded as null.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Adds list of dispositions to specified campaign")
    public void addDispositionsToCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions,
            @WebParam(name = "isSkipPreviewDisposition") Boolean isSkipPreviewDisposition)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            WrongCampaignTypeException,
            ServerException,
            DispositionNotFoundException,
            MissedArgumentException,
            DispositionAlreadyAssignedException,
            OperationsLimitExceededException,
            DispositionNotAllowedException,
            AccessDisallowedException,
            WrongDialingModeException,
            CommonCampaignException
    {
        // Each disposition is given by name. Already-assigned, unknown and not-allowed
        // dispositions are reported by the session.
        session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
    }

    // Each ListState names a list together with its state for this campaign, and the collection is
    // forwarded without conversion.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Adds specified lists to campaign")
    public void addListsToCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "lists") Collection<ListState> lists)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            ServerException,
            ListNotFoundException,
            OperationsLimitExceededException,
            MissedArgumentException,
            ListAlreadyAssignedException,
            AccessDisallowedException,
            WrongCampaignTypeException,
            CommonCampaignException {
        // ListAlreadyAssignedException covers a list already on the campaign.
        session().addListsToCampaign(campaignName, lists);
    }

    // Skills are given by name and assigned to the named campaign.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Adds list of skills to specified campaign")
    public void addSkillsToCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "skills") Collection<String> skills)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            ServerException,
            SkillNotFoundException,
            OperationsLimitExceededException,
            MissedArgumentException,
            SkillAlreadyAssignedException,
            AccessDisallowedException,
            CommonCampaignException {
        // Duplicate assignment produces SkillAlreadyAssignedException from the session.
        session().addSkillsToCampaign(campaignName, skills);
    }

    // The v4 OutboundCampaign is converted into the session's campaign type before creation, and a
    // missing element is forwarded as null.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Creates outbound campaign with specified attributes")
    public void createOutboundCampaign(
            @WebParam(name = "campaign") OutboundCampaign campaign)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            ServerException,
            CampaignAlreadyExistsException,
            MissedArgumentException,
            IvrScriptNotFoundException,
            DialProfileNotFoundException,
            OperationsLimitExceededException,
            PromptNotFoundException,
            ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        // The conversion runs only when campaign is present, which avoids a NullPointerException
        // in this method.
        session().createOutboundCampaign(campaign == null ? null : campaign.convert());
    }

    // Deletes a campaign by name. ImportInProgressException and WrongCampaignStateException are
    // the session's refusal cases.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Deletes campaign with specified name")
    public void deleteCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            WrongCampaignStateException,
            ServerException, OperationsLimitExceededException,
            MissedArgumentException,
            ImportInProgressException,
            AccessDisallowedException {
        // No state check is made here.
        session().deleteCampaign(campaignName);
    }

    // Returns the ListState entries of the named campaign. The parameter keeps the spelling
    // camapaignName, while the SOAP element is called campaignName.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns list of dialing lists for campaign specified by name")
    public Collection<ListState> getListsForCampaign(@WebParam(name = "campaignName") String camapaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            OperationsLimitExceededException,
            ServerException,
            MissedArgumentException,
            AccessDisallowedException {
        // The session's collection is returned without conversion.
        return session().getListsForCampaign(camapaignName);
    }

    // Replaces or updates the state of lists already assigned to the campaign. A list not on the
    // campaign yields ListIsNotAssignedException.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies specified campaign dialing lists")
    public void modifyCampaignLists(@WebParam(name = "campaignName") String campaignName,
                                    @WebParam(name = "lists") Collection<ListState> lists)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            ServerException,
            ListNotFoundException,
            OperationsLimitExceededException,
            ListIsNotAssignedException,
            MissedArgumentException,
            AccessDisallowedException,
            CommonCampaignException {
        // The ListState collection is forwarded as received.
        session().modifyCampaignLists(campaignName, lists);
    }

    // Unassigns dispositions by name. ObjectInUseException covers a disposition that the session
    // considers in use.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Removes specified dispositions from campaign")
    public void removeDispositionsFromCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            DispositionIsNotAssignedException,
            OperationsLimitExceededException,
            MissedArgumentException,
            ServerException,
            AccessDisallowedException, ObjectInUseException,
            CommonCampaignException {
        // Both arguments are passed through unchanged.
        session().removeDispositionsFromCampaign(campaignName, dispositions);
    }

    // Lists to remove are given by name, unlike addListsToCampaign, which takes ListState objects.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Removes specified dialing lists from campaign")
    public void removeListsFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                        @WebParam(name = "lists") Collection<String> lists)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            ServerException,
            ListIsNotAssignedException,
            OperationsLimitExceededException,
            ListNotFoundException,
            MissedArgumentException,
            AccessDisallowedException,
            CommonCampaignException {
        // Unassigned or unknown lists are reported by the session.
        session().removeListsFromCampaign(campaignName, lists);
    }

    // Unassigns skills by name from the named campaign.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Removes specified skills from campaign")
    public void removeSkillsFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                         @WebParam(name = "skills") Collection<String> skills)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            ServerException,
            SkillIsNotAssignedException,
            OperationsLimitExceededException,
            SkillNotFoundException,
            MissedArgumentException,
            AccessDisallowedException,
            CommonCampaignException {
        // SkillIsNotAssignedException and SkillNotFoundException both come from the session.
        session().removeSkillsFromCampaign(campaignName, skills);
    }

    // Resets the given dispositions on the campaign within a date window. after and before may
    // each be null when omitted. An inverted window is rejected by the session with
    // InvalidDateRangeException.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Resets specified campaign's dispositions")
    public void resetCampaignDispositions(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions,
            @WebParam(name = "after") Date after,
            @WebParam(name = "before") Date before

    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            ServerException,
            InvalidDateRangeException,
            OperationsLimitExceededException,
            MissedArgumentException,
            WrongCampaignStateException,
            AccessDisallowedException,
            DispositionNotFoundException {
        // The Date values are forwarded exactly as unmarshalled, with no time zone adjustment
        // here.
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    // Resets the dialing list position of the named campaign.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Resets campaign's dialing list position")
    public void resetListPosition(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            ServerException,
            MissedArgumentException,
            AccessDisallowedException {
        // The name is the only argument.
        session().resetListPosition(campaignName);
    }

    // waitUntilChange is a boxed Long and may be null. How long the call waits for a state change
    // is decided by the session.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns campaign's state")
    public CampaignState getCampaignState(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "waitUntilChange") Long waitUntilChange)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException {
        // The returned CampaignState comes straight from the session.
        return session().getCampaignState(campaignName, waitUntilChange);
    }

    // Fetches an outbound campaign. WrongCampaignTypeException covers a name that belongs to
    // another campaign type.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns outbound campaign with specified name")
    public OutboundCampaign getOutboundCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            OperationsLimitExceededException,
            WrongCampaignTypeException,
            ServerException,
            MissedArgumentException,
            AccessDisallowedException {
        // OutboundCampaign.create turns the session's campaign into the v4 type before it is
        // returned.
        return OutboundCampaign.create(session().getOutboundCampaign(campaignName));
    }

    // Modifies an outbound campaign from its v4 description.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies defined outbound campaign attributes")
    public void modifyOutboundCampaign(
            @WebParam(name = "campaign") OutboundCampaign campaign)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            WrongCampaignTypeException,
            ServerException,
            MissedArgumentException,
            DialProfileNotFoundException,
            OperationsLimitExceededException,
            IvrScriptNotFoundException,
            ReasonCodeNotFoundException,
            PromptNotFoundException,
            AccessDisallowedException,
            DispositionNotFoundException,
            CommonCampaignException {
        // The v4 object is converted only when present. Which fields of the converted object
        // change the campaign is decided by the session.
        session().modifyOutboundCampaign(campaign == null ? null : campaign.convert());
    }

    // Renames a campaign. The session can refuse because of the target name or the campaign's
    // state.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Renames specified campaign")
    public void renameCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "campaignNewName") String campaignNewName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            CampaignAlreadyExistsException,
            OperationsLimitExceededException,
            WrongCampaignStateException,
            ServerException,
            MissedArgumentException,
            AccessDisallowedException,
            CommonCampaignException {
        // Both names are forwarded unchanged.
        session().renameCampaign(campaignName, campaignNewName);
    }

    // Creates an autodial campaign from the v4 description, with the same null-safe conversion as
    // the outbound variant.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Creates autodial campaign")
    public void createAutodialCampaign(
            @WebParam(name = "campaign") AutodialCampaign campaign)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            ServerException,
            CampaignAlreadyExistsException,
            MissedArgumentException,
            DialProfileNotFoundException,
            OperationsLimitExceededException,
            ReasonCodeNotFoundException,
            SkillNotFoundException,
            IvrScriptNotFoundException,
            AccessDisallowedException,
            DispositionNotFoundException,
            CommonCampaignException {
        // A missing campaign element is forwarded as null.
        session().createAutodialCampaign(campaign == null ? null : campaign.convert());
    }

    // Modifies an autodial campaign. WrongCampaignTypeException covers a name that belongs to
    // another type.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies defined attributes of autodial campaign")
    public void modifyAutodialCampaign(
            @WebParam(name = "campaign") AutodialCampaign campaign)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            MissedArgumentException,
            DialProfileNotFoundException,
            WrongCampaignTypeException,
            ServerException,
            SkillNotFoundException,
            OperationsLimitExceededException,
            ReasonCodeNotFoundException,
            IvrScriptNotFoundException,
            AccessDisallowedException,
            DispositionNotFoundException,
            CommonCampaignException {
        // The v4 object is converted before the session call, and null is forwarded unchanged.
        session().modifyAutodialCampaign(campaign == null ? null : campaign.convert());
    }

    // Fetches an autodial campaign and converts it into the v4 type.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns autodial campaign with specified name")
    public AutodialCampaign getAutodialCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            ServerException,
            CampaignNotFoundException,
            MissedArgumentException,
            WrongCampaignTypeException,
            OperationsLimitExceededException,
            AccessDisallowedException {
        // AutodialCampaign.create performs the conversion back to this version's type.
        return AutodialCampaign.create(session().getAutodialCampaign(campaignName));
    }

    // Fetches an inbound campaign.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns inbound campaign with specified name")
    public InboundCampaign getInboundCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            ServerException,
            CampaignNotFoundException,
            MissedArgumentException,
            WrongCampaignTypeException,
            OperationsLimitExceededException,
            AccessDisallowedException {
        // InboundCampaign.create turns the session's object into the v4 type.
        return InboundCampaign.create(session().getInboundCampaign(campaignName));
    }

    // Modifies an inbound campaign from its v4 form.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies defined attributes of inbound campaign")
    public void modifyInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            WrongCampaignTypeException,
            CampaignNotFoundException,
            MissedArgumentException,
            DialProfileNotFoundException,
            ServerException,
            OperationsLimitExceededException,
            PromptNotFoundException,
            IvrScriptNotFoundException,
            ReasonCodeNotFoundException,
            AccessDisallowedException,
            DispositionNotFoundException,
            CommonCampaignException {
        // The conversion is skipped for a null campaign.
        session().modifyInboundCampaign(campaign == null ? null : campaign.convert());
    }

    // Creates an inbound campaign. Prompt, IVR script, dial profile, reason code and disposition
    // references are resolved by the session.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Creates inbound campaign")
    public void createInboundCampaign(
            @WebParam(name = "campaign") InboundCampaign campaign)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            ServerException,
            CampaignAlreadyExistsException,
            MissedArgumentException,
            DialProfileNotFoundException,
            OperationsLimitExceededException,
            PromptNotFoundException,
            IvrScriptNotFoundException,
            ReasonCodeNotFoundException,
            AccessDisallowedException,
            DispositionNotFoundException,
            CommonCampaignException {
        // A null campaign passes through unconverted.
        session().createInboundCampaign(campaign == null ? null : campaign.convert());
    }

    // Assigns DNIS numbers to the campaign. The session reports unknown or already assigned
    // numbers.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Adds specified list of DNIS's to campaign")
    public void addDNISToCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "DNISList") Collection<String> DNISList)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            MissedArgumentException,
            DNISNotFoundException,
            DNISAlreadyAssignedException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            WrongCampaignTypeException,
            ServerException,
            CommonCampaignException {
        // The parameter name DNISList is also the SOAP element name, so renaming the WebParam
        // changes the wire format.
        session().addDNISToCampaign(campaignName, DNISList);
    }

    // Unassigns DNIS numbers. The session reports unknown numbers and numbers not on the campaign.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Removes specified list of DNIS's to campaign")
    public void removeDNISFromCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "DNISList") Collection<String> DNISList)
            throws
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            MissedArgumentException,
            DNISNotFoundException,
            DNISIsNotAssignedException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            WrongCampaignTypeException,
            ServerException,
            CommonCampaignException {
        // The collection is forwarded as received.
        session().removeDNISFromCampaign(campaignName, DNISList);
    }

    // Returns the DNIS numbers assigned to the named campaign.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns list of DNIS's assigned to campaign ")
    public Collection<String> getCampaignDNISList(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            WrongCampaignTypeException {
        // The session's collection is returned directly.
        return session().getCampaignDNISList(campaignName);
    }

    // Sets the script and parameters for the campaign's default IVR schedule. The two Boolean
    // flags are boxed and may be null when omitted.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Sets IVR script for default IVR schedule")
    public void setDefaultIVRSchedule(@WebParam(name = "campaignName") String campaignName,
                                      @WebParam(name = "scriptName") String scriptName,
                                      @WebParam(name = "params") Collection<ScriptParameterValue> params,
                                      @WebParam(name = "isVisualModeEnabled") Boolean isVisualModeEnabled,
                                      @WebParam(name = "isChatEnabled") Boolean isChatEnabled)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            IvrScriptNotFoundException,
            WrongCampaignTypeException,
            ServerException,
            CommonCampaignException {
        // All five arguments are forwarded in order. A missing script is reported by the session
        // as IvrScriptNotFoundException.
        session().setDefaultIVRSchedule(campaignName, scriptName, params, isVisualModeEnabled, isChatEnabled);
    }

    /***
     * Disposition Management
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Creates disposition with defined attributes")
    public void createDisposition(
            @WebParam(name = "disposition") Disposition disposition)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            MissedArgumentException,
            ConcurrentModificationException,
            DispositionAlreadyExistsException,
            ServerException,
            AccessDisallowedException {
        // Dispositions need no version conversion, so the object is passed through. A duplicate
        // name produces DispositionAlreadyExistsException from the session.
        session().createDisposition(disposition);
    }

    // Fetches one disposition by name.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns disposition with specified name")
    public Disposition getDisposition(@WebParam(name = "dispositionName") String dispositionName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            DispositionNotFoundException,
            ServerException,
            AccessDisallowedException {
        // Returns the session's Disposition as is.
        return session().getDisposition(dispositionName);
    }

    // Pattern-based lookup of dispositions.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Return list of dispositions for current domain selected by name pattern")
    public Collection<Disposition> getDispositions(@WebParam(name = "dispositionNamePattern") String dispositionNamePattern)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            InvalidRegexpPatternException,
            OperationsLimitExceededException,
            ServerException,
            AccessDisallowedException {
        // The pattern is forwarded untouched.
        return session().getDispositions(dispositionNamePattern);
    }

    // Updates an existing disposition from the given object.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies disposition attributes")
    public void modifyDisposition(
            @WebParam(name = "disposition") Disposition disposition)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            DispositionNotFoundException,
            OperationsLimitExceededException,
            ServerException,
            AccessDisallowedException {
        // DispositionNotFoundException covers an unknown disposition.
        session().modifyDisposition(disposition);
    }

    // Renames a disposition. The new name may clash with an existing one, which the session
    // reports.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Renames disposition")
    public void renameDisposition(
            @WebParam(name = "dispositionName") String dispositionName,
            @WebParam(name = "dispositionNewName") String dispositionNewName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            DispositionAlreadyExistsException,
            DispositionNotFoundException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException {
        // Both names are forwarded unchanged.
        session().renameDisposition(dispositionName, dispositionNewName);
    }

    // Removes a disposition by name.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Remove specified disposition")
    public void removeDisposition(@WebParam(name = "dispositionName") String dispositionName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            DispositionNotFoundException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            ServerException,
            AccessDisallowedException {
        // This operation declares no ObjectInUseException, unlike removeDispositionsFromCampaign.
        session().removeDisposition(dispositionName);
    }

    /***
     * Prompts Management
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Adds new pre-recorded prompt")
    public void addPromptWav(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            PromptAlreadyExistsException,
            WavFileUploadFailedException,
            ServerException {
        // The WAV data comes as a referenced attachment (@XmlAttachmentRef), not inline binary.
        // PromptInfo.convert is a static converter that receives the argument directly, including
        // null.
        session().addPromptWav(PromptInfo.convert(prompt), wavFile);
    }

    // Inline variant of addPromptWav. @XmlMimeType binds the DataHandler as base64 binary content
    // of the stated MIME type, which MTOM can optimise.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Adds new pre-recorded prompt")
    public void addPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
                                   @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            PromptAlreadyExistsException,
            WavFileUploadFailedException,
            ServerException {
        // The session has a separate method for inline data, so the two entry points stay distinct
        // downstream.
        session().addPromptWavInline(PromptInfo.convert(prompt), wavFile);
    }

    // Creates a prompt generated from TTS settings rather than from uploaded audio.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Adds new TTS generated prompt")
    public void addPromptTTS(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "ttsInfo") TtsInfo ttsInfo)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            PromptAlreadyExistsException,
            TtsGenerationFailedException,
            ServerException {
        // Both PromptInfo and TtsInfo go through static converters that receive the raw arguments.
        session().addPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
    }

    // Replaces the audio of a pre-recorded prompt using an attachment reference.
    // WrongPromptTypeException covers a prompt of the other kind.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies pre-recorded prompt")
    public void modifyPromptWav(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            PromptNotFoundException,
            WrongPromptTypeException,
            WavFileUploadFailedException,
            ServerException {
        // The converted prompt and the DataHandler are forwarded together.
        session().modifyPromptWav(PromptInfo.convert(prompt), wavFile);
    }

    // Inline-binary counterpart of modifyPromptWav.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies pre-recorded prompt")
    public void modifyPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
                                      @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            PromptNotFoundException,
            WrongPromptTypeException,
            WavFileUploadFailedException,
            ServerException {
        // Calls the session's inline-specific method.
        session().modifyPromptWavInline(PromptInfo.convert(prompt), wavFile);
    }

    // Changes a TTS prompt. Using it on a pre-recorded prompt is refused by the session with
    // WrongPromptTypeException.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies TTS generated prompt")
    public void modifyPromptTTS(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "ttsInfo") TtsInfo ttsInfo)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            PromptNotFoundException,
            TtsGenerationFailedException,
            WrongPromptTypeException,
            ServerException {
        // Both arguments are converted by their static converters before the session call.
        session().modifyPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
    }

    // Fetches a prompt by name.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns prompt for defined name")
    public PromptInfo getPrompt(
            @WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            PromptNotFoundException, ServerException {
        // PromptInfo.create turns the session's prompt into the v4 type.
        return PromptInfo.create(session().getPrompt(promptName));
    }

    // Deletes a prompt. PromptCantBeDeletedException is the session's refusal case.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Removes specified prompt")
    public void deletePrompt(
            @WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            PromptNotFoundException,
            PromptCantBeDeletedException,
            ServerException {
        // The name is forwarded without checks.
        session().deletePrompt(promptName);
    }

    // Returns DNIS numbers. selectUnassigned is boxed and arrives as null when omitted, and the
    // session decides what that means.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns list of available DNIS's ")
    public Collection<String> getDNISList(
            @WebParam(name = "selectUnassigned") Boolean selectUnassigned)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException {
        // The Boolean is forwarded unchanged.
        return session().getDNISList(selectUnassigned);
    }


    /***
     * Reports Management
     */
    @Override
    @WebMethod
    public ReportRowData getAgentAuditReport(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") AgentAuditReportCriteria criteria)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            UserNotFoundException,
            LogoutReasonCodeNotFoundException,
            NotReadyReasonCodeNotFoundException {
        // Produces the agent audit report as row data for the given time window and criteria. The
        // reason-code and user exceptions come from resolving the criteria in the session.
        return session().getAgentAuditReport(time, criteria);
    }

    // Same report as getAgentAuditReport, returned as CSV text.
    @Override
    @WebMethod
    public String getAgentAuditReportCsv(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") AgentAuditReportCriteria criteria)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException, UserNotFoundException, LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
        // Both arguments are forwarded unchanged.
        return session().getAgentAuditReportCsv(time, criteria);
    }


    // Produces the call log report as rows. Any user, campaign, list, disposition or skill named
    // in the criteria must exist, or the session raises the matching exception.
    @Override
    @WebMethod
    public ReportRowData getCallLogReport(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") CallLogReportCriteria criteria)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            UserNotFoundException,
            CampaignNotFoundException,
            ListNotFoundException,
            DispositionNotFoundException,
            SkillNotFoundException {
        // Time window and criteria pass through unconverted.
        return session().getCallLogReport(time, criteria);
    }

    // CSV form of getCallLogReport.
    @Override
    @WebMethod
    public String getCallLogReportCsv(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") CallLogReportCriteria criteria)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            UserNotFoundException,
            CampaignNotFoundException,
            ListNotFoundException,
            DispositionNotFoundException,
            SkillNotFoundException {
        // Passes the same arguments as the row variant.
        return session().getCallLogReportCsv(time, criteria);
    }

    // Starts a custom report by folder and name. The returned String is the identifier for
    // isReportRunning and getReportResult.
    @Override
    @WebMethod
    public String runReport(
            @WebParam(name = "folderName") String folderName,
            @WebParam(name = "reportName") String reportName,
            @WebParam(name = "criteria") CustomReportCriteria criteria)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ObjectNotFoundException,
            ReportNotFoundException {
        // The criteria object is forwarded as received.
        return session().runReport(folderName, reportName, criteria);
    }

    // Fetches finished report rows by identifier. ResultIsNotReadyException covers a report still
    // running.
    @Override
    @WebMethod
    public ReportRowData getReportResult(
            @WebParam(name = "identifier") String identifier)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            UnknownIdentifierException,
            ResultIsNotReadyException {
        // The identifier is the string returned by runReport.
        return session().getReportResult(identifier);
    }

    // Same as getReportResult but returns CSV text.
    @Override
    @WebMethod
    public String getReportResultCsv(
            @WebParam(name = "identifier") String identifier)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            UnknownIdentifierException,
            ResultIsNotReadyException {
        // Unknown identifiers surface as UnknownIdentifierException.
        return session().getReportResultCsv(identifier);
    }

    // timeout is a primitive long, so a value is always forwarded, unlike the nullable waitTime of
    // isImportRunning.
    @Override
    @WebMethod
    public boolean isReportRunning(
            @WebParam(name = "identifier") String identifier,
            @WebParam(name = "timeout") long timeout)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            UnknownIdentifierException {
        // The session decides how long to block within the timeout.
        return session().isReportRunning(identifier, timeout);
    }

    /***
     * Reason Codes Management
     */
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Creates reason code")
    public void createReasonCode(
            @WebParam(name = "reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            MissedArgumentException,
            ObjectAlreadyExistsException,
            ReasonCodeCountLimitExceededException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // Creates a reason code from the given object. The per-domain limit is enforced by the
        // session through ReasonCodeCountLimitExceededException.
        session().createReasonCode(reasonCode);
    }

    // Deletes a reason code by name only.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Deletes specified reason code")
    public void deleteReasonCode(
            @WebParam(name = "reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ObjectNotFoundException,
            MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // Unknown names surface as ObjectNotFoundException.
        session().deleteReasonCode(reasonCodeName);
    }

    // Deletes a reason code identified by both name and type.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Deletes specified reason code")
    public void deleteReasonCodeByType(
            @WebParam(name = "reasonCodeName") String reasonCodeName,
            @WebParam(name = "type") ReasonCodeType type)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ObjectNotFoundException,
            MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // The ReasonCodeType is forwarded with the name.
        session().deleteReasonCodeByType(reasonCodeName, type);
    }

    // Fetches a reason code by name only.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns specified reason code")
    public ReasonCode getReasonCode(
            @WebParam(name = "reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ObjectNotFoundException,
            MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // Returns the session's ReasonCode directly.
        return session().getReasonCode(reasonCodeName);
    }

    // Fetches a reason code by name and type together.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Returns specified reason code")
    public ReasonCode getReasonCodeByType(
            @WebParam(name = "reasonCodeName") String reasonCodeName,
            @WebParam(name = "type") ReasonCodeType type)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ObjectNotFoundException,
            MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // Both arguments pass through unchanged.
        return session().getReasonCodeByType(reasonCodeName, type);
    }

    // Updates a reason code from the given object.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Modifies reason code")
    public void modifyReasonCode(
            @WebParam(name = "reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            MissedArgumentException,
            ObjectNotFoundException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // ObjectNotFoundException covers an unknown reason code.
        session().modifyReasonCode(reasonCode);
    }

    // Creates an agent group. Role problems are translated to the v11 exception type declared
    // here.
    @Override
    @WebMethod
    public AgentGroup createAgentGroup(
            @WebParam(name = "group") AgentGroup group)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectAlreadyExistsException,
            ObjectNotFoundException,
            MissedArgumentException,
            UserHasNoRequiredRolesException,
            ServerException {
        try {
            // The group object and the result pass through without conversion.
            return session().createAgentGroup(group);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // Rethrows as the declared v11 exception, built from the caught one.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Returns agent groups whose names match the pattern.
    @Override
    @WebMethod
    public List<AgentGroup> getAgentGroups(
            @WebParam(name = "groupNamePattern") String groupNamePattern)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            MissedArgumentException, InvalidRegexpPatternException {
        // The List from the session is returned as is.
        return session().getAgentGroups(groupNamePattern);
    }

    // Fetches one agent group by name.
    @Override
    @WebMethod
    public AgentGroup getAgentGroup(
            @WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            MissedArgumentException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException {
        // No conversion is applied.
        return session().getAgentGroup(groupName);
    }

    // Updates a group and adds or removes agents by name in one call.
    @Override
    @WebMethod
    public void modifyAgentGroup(
            @WebParam(name = "group") AgentGroup group,
            @WebParam(name = "addAgents") List<String> addAgents,
            @WebParam(name = "removeAgents") List<String> removeAgents)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            UserHasNoRequiredRolesException,
            MissedArgumentException,
            ServerException,
            ConcurrentModificationException {
        try {
            // The order in which additions and removals are applied is decided by the session.
            session().modifyAgentGroup(group, addAgents, removeAgents);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // Converts it into the declared v11 exception, built from the caught one.
            throw new UserHasNoRequiredRolesException(newException);
        }

    }
    // Deletes an agent group by name.
    @Override
    @WebMethod
    public void deleteAgentGroup(
            @WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            MissedArgumentException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException{
        // Existence is checked by the session, which raises ObjectNotFoundException.
        session().deleteAgentGroup(groupName);
    }

    // Creates a user profile from the v4 form and returns the stored profile in v4 form.
    @Override
    @WebMethod
    public UserProfile createUserProfile(
            @WebParam(name = "userProfile") UserProfile userProfile
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectAlreadyExistsException,
            ServerException,
            ObjectNotFoundException,
            ExecutionRestrictionException,
            NICELicencesExceededException,
            MissedOsLoginException {
        try {
            // The argument goes through two convert() steps, with null forwarded. The result comes
            // back through create11 and UserProfile.create, like user records.
            return UserProfile.create(BackwardSupportUtil.create11(session()
                    .createUserProfile(userProfile == null ? null : userProfile.convert().convert())));
        } catch (LocaleNotFoundException e) {
            // A locale lookup failure becomes an internal fault because v4 does not declare it.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Deletes a user profile. ObjectInUseException covers a profile still referenced.
    @Override
    @WebMethod
    public void deleteUserProfile(
            @WebParam(name = "userProfileName") String userProfileName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException,
            ObjectInUseException,
            ExecutionRestrictionException {
        // The name is forwarded as received.
        session().deleteUserProfile(userProfileName);
    }

    // Fetches a profile and converts it to the v4 form.
    @Override
    @WebMethod
    public UserProfile getUserProfile(
            @WebParam(name = "userProfileName") String userProfileName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException,
            ExecutionRestrictionException {
        // Uses the same create11 and create chain as createUserProfile.
        return UserProfile.create(BackwardSupportUtil.create11(session().getUserProfile(userProfileName)));
    }

    // The parameter and SOAP element keep the spelling userProfileNamePatern, so clients must send
    // that element name.
    @Override
    @WebMethod
    public Collection<UserProfile> getUserProfiles(
            @WebParam(name = "userProfileNamePatern") String userProfileNamePatern
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            InvalidRegexpPatternException,
            ServerException {
        // Each session profile is converted through the lambda by CommonUtils.convertCollection.
        return CommonUtils.convertCollection(session().getUserProfiles(userProfileNamePatern), u -> UserProfile.create(BackwardSupportUtil.create11(u)));
    }

    // Updates a user profile from its v4 form.
    @Override
    @WebMethod
    public void modifyUserProfile(
            @WebParam(name = "userProfile") UserProfile userProfile
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException,
            ExecutionRestrictionException,
            NICELicencesExceededException,
            MissedOsLoginException {
        try {
            // Null is forwarded, and otherwise the profile goes through the two convert() steps.
            session().modifyUserProfile(userProfile == null ? null : userProfile.convert().convert());
        } catch (LocaleNotFoundException e) {
            // The locale error is mapped to an internal fault.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Adds and removes skills on a profile by name.
    @Override
    @WebMethod
    public void modifyUserProfileSkills(
            @WebParam(name = "userProfileName") String userProfileName,
            @WebParam(name = "addSkills") List<String> addSkills,
            @WebParam(name = "removeSkills") List<String> removeSkills
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException,
            ExecutionRestrictionException,
            NICELicencesExceededException {
        // Both lists pass through, and any overlap between them is resolved by the session.
        session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
    }


    // Adds and removes users on a profile by name.
    @Override
    @WebMethod
    public void modifyUserProfileUserList(
            @WebParam(name = "userProfileName") String userProfileName,
            @WebParam(name = "addUsers") List<String> addUsers,
            @WebParam(name = "removeUsers") List<String> removeUsers
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException,
            ExecutionRestrictionException,
            NICELicencesExceededException,
            MissedOsLoginException {
        // License and OS-login constraints are checked by the session and reported through the
        // declared exceptions.
        session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
    }

    // Creates a campaign profile and returns the stored form without conversion.
    @Override
    @WebMethod
    public CampaignProfileInfo createCampaignProfile(
            @WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectAlreadyExistsException,
            ServerException,
            ConcurrentModificationException,
            ObjectNotFoundException {
        // A duplicate name yields ObjectAlreadyExistsException from the session.
        return session().createCampaignProfile(campaignProfile);
    }

    // Updates a campaign profile.
    @Override
    @WebMethod
    public void modifyCampaignProfile(
            @WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException {
        // The object is forwarded unchanged.
        session().modifyCampaignProfile(campaignProfile);
    }


    // Returns campaign profiles whose names match the pattern.
    @Override
    @WebMethod
    public Collection<CampaignProfileInfo> getCampaignProfiles(
            @WebParam(name = "namePattern") String namePattern
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            InvalidRegexpPatternException,
            ServerException {
        // No element conversion is applied.
        return session().getCampaignProfiles(namePattern);
    }


    // Deletes a campaign profile by name. ObjectInUseException covers a profile still in use.
    @Override
    @WebMethod
    public void deleteCampaignProfile(
            @WebParam(name = "profileName") String profileName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException,
            ObjectInUseException {
        // The name is forwarded as received.
        session().deleteCampaignProfile(profileName);
    }

    // Adds and removes disposition counts on a profile. Removal takes full DispositionCount
    // objects, not names.
    @Override
    @WebMethod
    public void modifyCampaignProfileDispositions(
            @WebParam(name = "profileName") String profileName,
            @WebParam(name = "addDispositionCounts") List<DispositionCount> addDispositionCounts,
            @WebParam(name = "removeDispositionCounts") List<DispositionCount> removeDispositionCounts
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException {
        // Both lists are forwarded as received.
        session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
    }


    // Returns a profile's disposition counts.
    @Override
    @WebMethod
    public List<DispositionCount> getCampaignProfileDispositions(
            @WebParam(name = "profileName") String profileName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException {
        // The session's List is returned directly.
        return session().getCampaignProfileDispositions(profileName);
    }

    // Changes a profile's CRM filter. grouping sets how the criteria combine, and the two
    // collections add and remove criterion objects.
    @Override
    @WebMethod
    public void modifyCampaignProfileCrmCriteria(
            @WebParam(name = "profileName") String profileName,
            @WebParam(name = "grouping") CrmCriteriaGrouping grouping,
            @WebParam(name = "addCriteria") Collection<CampaignFilterCriterion> addCriteria,
            @WebParam(name = "removeCriteria") Collection<CampaignFilterCriterion> removeCriteria
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException {
        // All four arguments are forwarded in order.
        session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
    }

    // Adds order-by fields as objects and removes them by name. The first parameter is a profile
    // name despite its name.
    @Override
    @WebMethod
    public void modifyCampaignProfileFilterOrder(
            @WebParam(name = "campaignProfile") String campaignProfile,
            @WebParam(name = "addOrderByField") List<OrderByField> addOrderByField,
            @WebParam(name = "removeOrderByField") List<String> removeOrderByField
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException {
        // Both lists are forwarded unchanged.
        session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
    }

    // Returns a profile's filter settings.
    @Override
    @WebMethod
    public CampaignProfileFilter getCampaignProfileFilter(
            @WebParam(name = "profileName") String profileName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException {

        // No conversion is applied.
        return session().getCampaignProfileFilter(profileName);
    }

    // Reads the dialing strategies of a campaign. WrongListDialingMode covers a campaign whose
    // list dialing mode the session rejects.
    @Override
    @WebMethod
    public CampaignStrategies getCampaignStrategies(@WebParam(name = "campaignName") String campaignName)
            throws IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            MissedArgumentException,
            WrongCampaignTypeException,
            ServerException,
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            WrongListDialingMode {
        // The session's object is returned as is.
        return session().getCampaignStrategies(campaignName);
    }

    // Replaces a campaign's strategies with the given object.
    @Override
    @WebMethod
    public void setCampaignStrategies(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "campaignStrategies") CampaignStrategies strategies)
            throws IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            MissedArgumentException,
            WrongCampaignTypeException,
            ServerException,
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            CommonCampaignException,
            WrongListDialingMode,
            ObjectNotFoundException {
        // The name and the strategies are forwarded unchanged.
        session().setCampaignStrategies(campaignName, strategies);
    }

    // IVR Management
    @Override
    @WebMethod
    public IvrScriptDef createIVRScript(@WebParam(name = "name") String name)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectAlreadyExistsException,
            ServerException,
            ConcurrentModificationException {
        // Creates an IVR script with only a name and returns its definition.
        return session().createIVRScript(name);
    }

    // Returns IVR script definitions whose names match the pattern.
    @Override
    @WebMethod
    public Collection<IvrScriptDef> getIVRScripts(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ConcurrentModificationException,
            InvalidRegexpPatternException {
        // The pattern is forwarded untouched.
        return session().getIVRScripts(namePattern);
    }

    // Updates an IVR script from its definition object.
    @Override
    @WebMethod
    public void modifyIVRScript(
            @WebParam(name = "scriptDef") IvrScriptDef scriptDef
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException {
        // ObjectNotFoundException covers an unknown script.
        session().modifyIVRScript(scriptDef);
    }

    // Deletes an IVR script. ObjectInUseException covers a script that is still referenced.
    @Override
    @WebMethod
    public void deleteIVRScript(@WebParam(name = "name") String name)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException,
            ObjectInUseException {
        // The name passes through unchanged.
        session().deleteIVRScript(name);
    }

    // Call Variables Management
    @Override
    @WebMethod
    public void createCallVariablesGroup(
            @WebParam(name = "name") String name,
            @WebParam(name = "description") String description
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ConcurrentModificationException,
            ObjectAlreadyExistsException {
        // Creates a call variable group from a name and description. Duplicates are reported as
        // ObjectAlreadyExistsException.
        session().createCallVariablesGroup(name, description);
    }

    // Deletes a call variable group. A group still in use yields ObjectInUseException.
    @Override
    @WebMethod
    public void deleteCallVariablesGroup(
            @WebParam(name = "name") String name
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ConcurrentModificationException,
            ObjectNotFoundException,
            ObjectInUseException {
        // The name is forwarded without checks.
        session().deleteCallVariablesGroup(name);
    }

    // Returns call variable groups in v4 form.
    @Override
    @WebMethod
    public Collection<CallVariablesGroup> getCallVariableGroups(
            @WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            InvalidRegexpPatternException,
            ServerException {
        // CallVariablesGroup.createGroups converts the session's collection into the v4 group
        // type.
        return CallVariablesGroup.createGroups(session().getCallVariableGroups(namePattern));
    }

    // Updates a group's description, identifying the group by name.
    @Override
    @WebMethod
    public void modifyCallVariablesGroup(
            @WebParam(name = "name") String name,
            @WebParam(name = "description") String description
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ConcurrentModificationException,
            ObjectNotFoundException {
        // Both strings are forwarded unchanged.
        session().modifyCallVariablesGroup(name, description);
    }

    // Creates a call variable from its v4 description.
    @Override
    @WebMethod
    public void createCallVariable(
            @WebParam(name = "variable") CallVariable variable
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ConcurrentModificationException,
            ObjectAlreadyExistsException,
            ObjectNotFoundException {
        // Converts only when variable is present. An unknown group is reported as
        // ObjectNotFoundException.
        session().createCallVariable(variable == null ? null : variable.convert());
    }

    // Updates a call variable from its v4 form.
    @Override
    @WebMethod
    public void modifyCallVariable(
            @WebParam(name = "variable") CallVariable variable
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ConcurrentModificationException,
            ObjectNotFoundException {
        // The same null-safe conversion as in createCallVariable.
        session().modifyCallVariable(variable == null ? null : variable.convert());
    }

    // A variable is identified by its name together with its group name.
    @Override
    @WebMethod
    public void deleteCallVariable(
            @WebParam(name = "name") String name,
            @WebParam(name = "groupName") String groupName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ConcurrentModificationException,
            ObjectNotFoundException {
        // Both names are forwarded unchanged.
        session().deleteCallVariable(name, groupName);
    }

    // Returns the variables of a group whose names match the pattern. An unknown group yields
    // ObjectNotFoundException.
    @Override
    @WebMethod
    public Collection<CallVariable> getCallVariables(
            @WebParam(name = "namePattern") String namePattern,
            @WebParam(name = "groupName") String groupName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            InvalidRegexpPatternException,
            ObjectNotFoundException {
        // CallVariable.createVariables converts the session's collection into v4 variables.
        return CallVariable.createVariables(session().getCallVariables(namePattern, groupName));
    }

    //Contact Fields Management
    @Override
    @WebMethod
    public void createContactField(
            @WebParam(name = "field") ContactField field
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectAlreadyExistsException,
            ObjectsCountLimitExceededException,
            ExecutionRestrictionException,
            ConcurrentModificationException,
            ServerException {
        // Contact fields need no conversion. The count limit and execution restriction are
        // enforced by the session.
        session().createContactField(field);
    }

    // Updates a contact field from the given object.
    @Override
    @WebMethod
    public void modifyContactField(@WebParam(name = "field") ContactField field)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ConcurrentModificationException,
            ServerException {
        // ObjectNotFoundException covers an unknown field.
        session().modifyContactField(field);
    }

    // Returns contact fields whose names match the pattern.
    @Override
    @WebMethod
    public Collection<ContactField> getContactFields(
            @WebParam(name = "namePattern") String namePattern
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            InvalidRegexpPatternException,
            ServerException {
        // The session's collection is returned directly.
        return session().getContactFields(namePattern);
    }

    // Deletes a contact field. ObjectInUseException covers a field still referenced.
    @Override
    @WebMethod
    public void deleteContactField(
            @WebParam(name = "fieldName") String fieldName
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ConcurrentModificationException,
            ObjectInUseException,
            ExecutionRestrictionException,
            ServerException {
        // The field name is forwarded as received.
        session().deleteContactField(fieldName);
    }

    // WebConnectors Management
    @Override
    @WebMethod
    public void createWebConnector(
            @WebParam(name = "connector") WebConnector connector
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectAlreadyExistsException,
            ServerException,
            ObjectNotFoundException,
            ConcurrentModificationException {
        // The v4 connector goes through the static WebConnector.convert, which receives the raw
        // argument, including null.
        session().createWebConnector(WebConnector.convert(connector));
    }

    // Deletes a web connector by name. A connector still referenced is refused with
    // ObjectInUseException.
    @Override
    @WebMethod
    public void deleteWebConnector(@WebParam(name = "name") String name)
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ObjectInUseException,
            ConcurrentModificationException,
            ServerException {
        // No checks are made here.
        session().deleteWebConnector(name);
    }

    // Returns web connectors whose names match the pattern, in v4 form.
    @Override
    @WebMethod
    public Collection<WebConnector> getWebConnectors(
            @WebParam(name = "namePattern") String namePattern
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            InvalidRegexpPatternException,
            ServerException {
        // WebConnector.create converts the session's collection.
        return WebConnector.create(session().getWebConnectors(namePattern));
    }

    // Updates a web connector from its v4 form.
    @Override
    @WebMethod
    public void modifyWebConnector(
            @WebParam(name = "connector") WebConnector connector
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ObjectNotFoundException,
            ServerException,
            ConcurrentModificationException {
        // The same static conversion as createWebConnector.
        session().modifyWebConnector(WebConnector.convert(connector));
    }

    // Sets dialing rules and removes others by name in one call.
    @Override
    @WebMethod
    public void setDialingRules(
            @WebParam(name = "setRules") Collection<DialingRule> setRules,
            @WebParam(name = "removeRules") Collection<String> removeRules
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ConcurrentModificationException,
            ServerException {
        // Only setRules is converted, by the static DialingRule.convert. removeRules stays a
        // collection of names.
        session().setDialingRules(DialingRule.convert(setRules), removeRules);
    }

    // Returns dialing rules whose names match the pattern.
    @Override
    @WebMethod
    public Collection<DialingRule> getDialingRules(
            @WebParam(name = "namePattern") String namePattern
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            InvalidRegexpPatternException,
            ServerException {
        // DialingRule.create converts the session's collection into the v9_3 rule type used by
        // this version.
        return DialingRule.create(session().getDialingRules(namePattern));
    }

    // Updates the configuration from its v4 form.
    @Override
    @WebMethod
    public void modifyVCCConfiguration(
            @WebParam(name = "configuration") VCCConfiguration configuration
    ) throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            MissedArgumentException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ConcurrentModificationException,
            ObjectNotFoundException,
            ServerException {
        try {
            // The configuration is converted only when present.
            session().modifyVCCConfiguration(configuration == null ? null : configuration.convert());
        } catch (ExtensionsOutOfRangeException e) {
            // internalFault builds the exception from the caught one so that it fits the declared
            // fault list.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // The fully qualified v4 return type makes explicit which VCCConfiguration class is meant.
    @Override
    @WebMethod
    public com.syratec.ws.admin.service.v4.VCCConfiguration getVCCConfiguration()
            throws AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException {
        // Wraps the session's configuration in a new v4 VCCConfiguration rather than returning it
        // directly.
        return new com.syratec.ws.admin.service.v4.VCCConfiguration(session().getVCCConfiguration());
    }

    // SkillVoicemailGreetings Management
    @Override
    @WSDLDocumentation(value = "Set/reset skill voicemail greeting")
    @WebMethod
    public void setSkillVoicemailGreeting(
            @WebParam(name = "skillName") String skillName,
            @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, WavFileUploadFailedException, InvalidImportDataException,
            ParseException, RemoteException, ObjectNotFoundException, ServerException {
        // Sets or resets a skill's voicemail greeting from inline binary data. The throws list
        // includes ParseException and RemoteException.
        session().setSkillVoicemailGreeting(skillName, wavFile);
    }

    // The return value is binary content of the given MIME type, which MTOM can optimise.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Retrieve skill voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException,
            ConcurrentModificationException {
        // The DataHandler from the session is returned unchanged. FinderException is declared for
        // the lookup.
        return session().getSkillVoicemailGreeting(skillName);
    }

    // UserVoicemailGreetings Management
    @Override
    @WSDLDocumentation(value = "Set/reset user voicemail greeting")
    @WebMethod
    public void setUserVoicemailGreeting(@WebParam(name = "userName") String userName,
                                         @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, WavFileUploadFailedException, InvalidImportDataException,
            ParseException, RemoteException, ObjectNotFoundException, ServerException {
        // Same as setSkillVoicemailGreeting, but keyed by user name.
        session().setUserVoicemailGreeting(userName, wavFile);
    }

    // Returns a user's greeting as binary content.
    @Override
    @WebMethod
    @WSDLDocumentation(value = "Retrieve user voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getUserVoicemailGreeting(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException,
            ConcurrentModificationException {
        // The session's DataHandler is returned as is.
        return session().getUserVoicemailGreeting(userName);
    }

    // Declares SessionClosedException rather than AdminSessionClosedException because it does not
    // go through the overridden session().
    @Override
    @WebMethod
    public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException {
        // Reads the call counter states from the base class.
        return super.getCallCountersStates();
    }

    /***
     * Session Management
     */
    @Override
    @WebMethod
    public void closeSession() {
        // Closing is handled entirely by the base class.
        doCloseSession();
    }

    // The base class builds its closed-session errors through this factory, so they are of the
    // admin type.
    @Override
    protected SessionClosedException createSessionCloseException(String message) {
        // The message is kept unchanged in the new exception.
        return new AdminSessionClosedException(message);
    }

    // Overridden so that every call through it reports a closed session as
    // AdminSessionClosedException.
    @Override
    @SuppressWarnings("unchecked")
    protected AdminSession session() throws
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, ServiceUnavailableException {
        try {
            // Resolves the caller's session through the base class.
            return super.session();
        } catch (SessionClosedException e) {
            // Wraps whatever closed-session error was caught into a new
            // AdminSessionClosedException.
            throw new AdminSessionClosedException(e);
        }
    }

    // V2 methods, excluded from the web service; they do nothing
    @WebMethod(exclude = true)
    public void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField ws2ContactField)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
            ObjectsCountLimitExceededException, ExecutionRestrictionException, ServerException,
            ConcurrentModificationException {
    }

    // Excluded from the WSDL, so only Java callers of the bean reach it.
    @WebMethod(exclude = true)
    public void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField ws2ContactField)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException,
            ServerException {
    }

    // Excluded from the WSDL, and callers get null back.
    @WebMethod(exclude = true)
    public Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException,
            ServerException {
        // A caller receives null, not an empty collection.
        return null;
    }

    // Excluded from the WSDL and has an empty body.
    @WebMethod(exclude = true)
    public void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration config)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException,
            ObjectNotFoundException, ServerException {
    }

    // Excluded from the WSDL, so it can only be called from Java.
    @WebMethod(exclude = true)
    public com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // Returns null rather than a configuration.
        return null;
    }

}
