/*
 * Exposes domain administration as a stateless SOAP endpoint: most operations resolve the caller's
 * AdminSession through session() and pass their arguments unchanged to the session method of the
 * same name, returning its result as is. The base class, built from a statistics holder and a
 * session manager looked up by name, owns session handling; this class only turns a closed session
 * into AdminSessionClosedException. Every invocation first passes through the around-invoke
 * interceptor into logAccess. A few operations, such as addRecordToListSimple, getApiVersions and
 * getCallCountersState, bypass session(). Imports and reports start with a call that returns an
 * identifier, which later calls use to poll and fetch results.
 */
package com.syratec.ws.admin.service.v13;

import com.syratec.cxf.FaultOutInterceptor;
import com.syratec.cxf.MTOMOutInterceptor;
import com.syratec.cxf.MessageFactoryInterceptor;
import com.syratec.scheduler.sum.service.CrmImportResult;
import com.syratec.scheduler.sum.service.DispositionsImportResult;
import com.syratec.scheduler.sum.service.ListImportResult;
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
import com.syratec.ws.admin.exceptions.MaxPlayFileCountForSkillExceededException;
import com.syratec.ws.admin.exceptions.MissedOsLoginException;
import com.syratec.ws.admin.exceptions.NICELicencesExceededException;
import com.syratec.ws.admin.exceptions.NotReadyReasonCodeNotFoundException;
import com.syratec.ws.admin.exceptions.PromptAlreadyExistsException;
import com.syratec.ws.admin.exceptions.PromptCantBeDeletedException;
import com.syratec.ws.admin.exceptions.PromptNotFoundException;
import com.syratec.ws.admin.exceptions.PromptWithTheLanguageNotFoundException;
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
import com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException;
import com.syratec.ws.admin.exceptions.UserNotFoundException;
import com.syratec.ws.admin.exceptions.WavFileUploadFailedException;
import com.syratec.ws.admin.exceptions.WrongPromptTypeException;
import com.syratec.ws.admin.management.AdminSession;
import com.syratec.ws.admin.management.AdminSessionAttributes;
import com.syratec.ws.admin.management.AdminSessionManagerService;
import com.syratec.ws.admin.management.monitor.WebAdminStatisticsHolder;
import com.syratec.ws.admin.service.AdminConfigTranslation;
import com.syratec.ws.admin.service.AgentAuditReportCriteria;
import com.syratec.ws.admin.service.AgentGroup;
import com.syratec.ws.admin.service.AutodialCampaign;
import com.syratec.ws.admin.service.CallLogReportCriteria;
import com.syratec.ws.admin.service.CallVariable;
import com.syratec.ws.admin.service.CallVariablesGroup;
import com.syratec.ws.admin.service.CallbackFormat;
import com.syratec.ws.admin.service.Campaign;
import com.syratec.ws.admin.service.CampaignFilterCriterion;
import com.syratec.ws.admin.service.CampaignProfileFilter;
import com.syratec.ws.admin.service.CampaignProfileInfo;
import com.syratec.ws.admin.service.CampaignStrategies;
import com.syratec.ws.admin.service.CannedReport;
import com.syratec.ws.admin.service.ContactField;
import com.syratec.ws.admin.service.ContactsLookupResult;
import com.syratec.ws.admin.service.CrmCriteriaGrouping;
import com.syratec.ws.admin.service.CrmDeleteSettings;
import com.syratec.ws.admin.service.CrmLookupCriteria;
import com.syratec.ws.admin.service.CrmUpdateSettings;
import com.syratec.ws.admin.service.CustomReportCriteria;
import com.syratec.ws.admin.service.DialingRule;
import com.syratec.ws.admin.service.Disposition;
import com.syratec.ws.admin.service.DispositionCount;
import com.syratec.ws.admin.service.DispositionsUpdateSettings;
import com.syratec.ws.admin.service.FtpImportSettings;
import com.syratec.ws.admin.service.ImportData;
import com.syratec.ws.admin.service.ImportIdentifier;
import com.syratec.ws.admin.service.InboundCampaign;
import com.syratec.ws.admin.service.IvrIcons;
import com.syratec.ws.admin.service.IvrScriptDef;
import com.syratec.ws.admin.service.IvrScriptOwnership;
import com.syratec.ws.admin.service.ListDeleteSettings;
import com.syratec.ws.admin.service.ListInfo;
import com.syratec.ws.admin.service.ListState;
import com.syratec.ws.admin.service.ListUpdateSettings;
import com.syratec.ws.admin.service.ListUpdateSimpleSettings;
import com.syratec.ws.admin.service.OrderByField;
import com.syratec.ws.admin.service.OutboundCampaign;
import com.syratec.ws.admin.service.PromptInfo;
import com.syratec.ws.admin.service.ReasonCode;
import com.syratec.ws.admin.service.ReasonCodeType;
import com.syratec.ws.admin.service.RecordData;
import com.syratec.ws.admin.service.ReportRowData;
import com.syratec.ws.admin.service.ReportTimeCriteria;
import com.syratec.ws.admin.service.ScriptParameterValue;
import com.syratec.ws.admin.service.Skill;
import com.syratec.ws.admin.service.SkillInfo;
import com.syratec.ws.admin.service.SpeedDialNumber;
import com.syratec.ws.admin.service.TtsInfo;
import com.syratec.ws.admin.service.UserGeneralInfo;
import com.syratec.ws.admin.service.UserInfo;
import com.syratec.ws.admin.service.UserProfile;
import com.syratec.ws.admin.service.UserRoleType;
import com.syratec.ws.admin.service.UserRoles;
import com.syratec.ws.admin.service.UserSkill;
import com.syratec.ws.admin.service.VCCConfiguration;
import com.syratec.ws.admin.service.Versions;
import com.syratec.ws.admin.service.WebConnector;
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
import com.syratec.ws.exceptions.IvrScriptOwnershipNotFoundException;
import com.syratec.ws.exceptions.MissedArgumentException;
import com.syratec.ws.exceptions.ObjectAlreadyExistsException;
import com.syratec.ws.exceptions.ObjectInUseException;
import com.syratec.ws.exceptions.ObjectNotFoundException;
import com.syratec.ws.exceptions.ObjectsCountLimitExceededException;
import com.syratec.ws.exceptions.OperationsLimitExceededException;
import com.syratec.ws.exceptions.ResultIsNotReadyException;
import com.syratec.ws.exceptions.ServerException;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.SessionClosedException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;
import com.syratec.ws.service.AbstractWebServiceEndpoint;
import com.syratec.ws.service.LimitTimeoutState;
import com.syratec.ws.validators.LocalizedValidator;
import com.syratec.ws.validators.ValidationFlags;
import com.syratec.ws.web2campaign.Web2CampaignServiceIntf;

import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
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
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlAttachmentRef;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.ws.WebServiceContext;

import org.apache.cxf.annotations.WSDLDocumentation;
import org.apache.cxf.interceptor.OutFaultInterceptors;
import org.apache.cxf.interceptor.OutInterceptors;

/**
 * Class-level annotations apply to every business method. Each caller must hold the DomainAdmin
 * role. Bean-managed transactions mean the container starts no transaction around a call, so any
 * transaction handling lies below the session call. Error replies leave through
 * FaultOutInterceptor and normal replies through MessageFactoryInterceptor and MTOMOutInterceptor.
 * The handler chain file path is resolved relative to this class. As a stateless bean, one pooled
 * instance serves many callers in turn, so per-caller state belongs in the AdminSession, never in
 * fields of this class.
 */
@Stateless
@RolesAllowed("DomainAdmin")
@TransactionManagement(value = TransactionManagementType.BEAN)
@WebService(name = "WsAdmin",
        serviceName = "WsAdminService",
        portName = "WsAdminPort",
        targetNamespace = "http://service.admin.ws.syratec.com/")
@WSDLDocumentation(AdminWebServiceEndpointV13.DOC_WS_ADMIN)
@OutFaultInterceptors(classes = FaultOutInterceptor.class)
@OutInterceptors(classes = {MessageFactoryInterceptor.class, MTOMOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
public class AdminWebServiceEndpointV13 extends AbstractWebServiceEndpoint<AdminSession, AdminSessionAttributes> implements AdminWebServiceV13, com.syratec.ws.service.WebService {

    // The class-level WSDLDocumentation annotation reads this value, so it must stay a
    // compile-time constant, a static final String set from a literal; a value computed at runtime
    // would not compile inside the annotation.
    public final static String DOC_WS_ADMIN =
            "Web service to automate VCC Admin actions. Version [13.0.00/13]";

    // Looked up by name once per bean instance, while the instance is built and after the base
    // constructor has returned. Only addRecordToListSimple uses it. The cast throws
    // ClassCastException during construction if the registry returns an object of another type, so
    // a misnamed or misregistered service makes the bean unusable rather than failing later on
    // first use.
    private final Web2CampaignServiceIntf w2c = (Web2CampaignServiceIntf) VccServiceUtils.getService("Web2CampaignSessionManager");

    // The container injects this through @Resource after the constructor and field initializers
    // have run, so it is null during construction and must not be touched there.
    @Resource
    private WebServiceContext wsContext;

    // The session manager has to come from a static helper because Java allows no instance method
    // calls inside the super(...) argument list. The statistics holder is the shared singleton, so
    // every instance of this endpoint reports into the same statistics. When this runs, neither
    // w2c nor wsContext is set yet.
    public AdminWebServiceEndpointV13() {
        super(WebAdminStatisticsHolder.instance, getManager());
    }

    // Fetches the admin session manager from the service registry by name and casts it. It is
    // called once for each constructed bean instance, so every pooled instance passes the manager
    // it obtained at its own creation to the base class.
    private static AdminSessionManagerService getManager() {
        return (AdminSessionManagerService) VccServiceUtils.getService("AdminWSSessionManager");
    }

    // Hands out the container-injected WebServiceContext. It returns null until injection has
    // happened, so code running during construction cannot rely on it.
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    // Because this @AroundInvoke method sits inside the bean class, the EJB container runs it
    // around every business-method call on this bean, web methods included. Whatever logAccess
    // returns or throws is what the caller receives, so a change in logAccess affects every
    // operation at once. It must keep the single InvocationContext parameter and Object return to
    // stay a valid interceptor, and it may remain private.
    @AroundInvoke
    private Object interceptor(InvocationContext in) throws Exception {
        return super.logAccess(in);
    }

    // Like nearly every operation below, it calls session() before its argument is used. A closed,
    // invalid or already-logged-in session therefore fails first, with the four exceptions
    // session() itself declares, which is why they head each throws clause. Checking the name,
    // spotting duplicates and creating the list are left to the session's createList.
    @WebMethod
    @WSDLDocumentation("Creates a list with a given name. Throws exception if list with such name already exists.")
    public void createList(@WebParam(name = "listName") String listName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, ListAlreadyExistsException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().createList(listName);
    }

    // The pattern travels to the session untouched. InvalidRegexpPatternException in the throws
    // clause shows it is treated as a regular expression there.
    @WebMethod
    @WSDLDocumentation("Returns a collection containing names and sizes of every existing list")
    public Collection<ListInfo> getListsInfo(@WebParam(name = "listNamePattern") String listNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, InvalidRegexpPatternException, AccessDisallowedException {
        // The collection comes back exactly as the session built it; this class neither copies nor
        // filters it.
        return session().getListsInfo(listNamePattern);
    }

    // Nothing here looks the list up first, so the name reaches the session exactly as sent. Both
    // the not-found outcome and ListCantBeRemovedException come from the session's deleteList.
    @WebMethod
    @WSDLDocumentation("Removes list")
    public void deleteList(@WebParam(name = "listName") String listName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, ListNotFoundException, ListCantBeRemovedException, AccessDisallowedException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ServerException {
        session().deleteList(listName);
    }

    // Starts an import from raw CSV text and returns the identifier the session creates.
    // isImportRunning and getListImportResult accept that ImportIdentifier later, so a client must
    // keep it to follow the import. The settings object and the text pass through unparsed, so CSV
    // parsing and the record-count limit behind ImportRecordsCountLimitExceededException are
    // handled beyond this class.
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. May affect CRM records if corresponding options are chosen. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier addToListCsv(@WebParam(name = "listName") String listName,
                                         @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                         @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException, AuthProfileNotFoundException {
        return session().addToListCsv(listName, listUpdateSettings, csvData);
    }

    // Unlike the CSV and array variants it returns nothing, so there is no identifier to poll
    // afterwards. The FTP settings go to the session whole, and the schedule-related exceptions
    // declared here (ScheduleNotFoundException, ScheduleOperationFailedException,
    // ImportInProgressException) arise there.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update list using FTP server")
    public void addToListFtp(@WebParam(name = "listName") String listName,
                             @WebParam(name = "updateSettings") ListUpdateSettings updateSettings,
                             @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, ListNotFoundException, ConcurrentModificationException, MissedArgumentException,
            IncorrectArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException,
            AccessDisallowedException, CrmFieldNotFoundException, AuthProfileNotFoundException {
        session().addToListFtp(listName, updateSettings, ftpSettings);
    }

    // Same flow as addToListCsv, but the records arrive as structured ImportData rather than text,
    // and it additionally declares InvalidImportDataException. The identifier it returns feeds the
    // same status calls.
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. May affect CRM records if corresponding options are chosen. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier addToList(@WebParam(name = "listName") String listName,
                                      @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                      @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException,
            InvalidImportDataException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException, AuthProfileNotFoundException {
        return session().addToList(listName, listUpdateSettings, importData);
    }

    // Removal counterpart of addToListCsv. ListDeleteSettings takes the place of
    // ListUpdateSettings, and the returned identifier goes to the same identifier-based status
    // calls, so deletions are followed exactly like additions.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion settings. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromListCsv(@WebParam(name = "listName") String listName,
                                              @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                              @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException,
            AuthProfileNotFoundException {
        return session().deleteFromListCsv(listName, listDeleteSettings, csvData);
    }

    // Scheduled FTP removal mirrors addToListFtp: it returns nothing and declares the same
    // schedule-related exceptions, so a client has no identifier to track it with.
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from list using FTP server")
    public void deleteFromListFtp(@WebParam(name = "listName") String listName,
                                  @WebParam(name = "deleteSettings") ListDeleteSettings deleteSettings,
                                  @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, ListNotFoundException, ConcurrentModificationException, MissedArgumentException,
            IncorrectArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException,
            AccessDisallowedException, CrmFieldNotFoundException, AuthProfileNotFoundException {
        session().deleteFromListFtp(listName, deleteSettings, ftpSettings);
    }

    // Array-based removal, matching deleteFromListCsv but carrying ImportData. Like addToList it
    // additionally declares InvalidImportDataException.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion settings. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromList(@WebParam(name = "listName") String listName,
                                           @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                           @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException,
            InvalidImportDataException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException, AuthProfileNotFoundException {
        return session().deleteFromList(listName, listDeleteSettings, importData);
    }

    // Takes no record data at all. reportEmail, callbackUrl and callbackFormat reach the session
    // untouched, so what a null or empty value means is decided there. Unlike the record-carrying
    // variants it declares no ImportRecordsCountLimitExceededException.
    @WebMethod
    @WSDLDocumentation("Removes all records from the specified list. The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteAllFromList(@WebParam(name = "listName") String listName,
                                              @WebParam(name = "reportEmail") String reportEmail,
                                              @WebParam(name = "callbackUrl") String callbackUrl,
                                              @WebParam(name = "callbackFormat") CallbackFormat callbackFormat)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        // The identifier returned here behaves like those from the other list imports and can be
        // passed to isImportRunning.
        return session().deleteAllFromList(listName, reportEmail, callbackUrl, callbackFormat);
    }

    // CRM counterpart of addToListCsv. No list name is involved, only CrmUpdateSettings and the
    // CSV text. The identifier it returns is used with the same status calls, and CrmImportResult
    // is the type its result getter returns.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier updateContactsCsv(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                              @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException,
            AuthProfileNotFoundException {
        return session().updateContactsCsv(crmUpdateSettings, csvData);
    }

    // Returns nothing, like every FTP variant. Only CRM update settings and FTP settings are
    // forwarded, and the schedule-related exceptions come from the session.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update contacts list using FTP server ")
    public void updateContactsFtp(@WebParam(name = "updateSettings") CrmUpdateSettings updateSettings,
                                  @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException, AuthProfileNotFoundException {
        session().updateContactsFtp(updateSettings, ftpSettings);
    }

    // Structured-data form of updateContactsCsv. Like the other ImportData-based calls it
    // additionally declares InvalidImportDataException.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier updateContacts(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                           @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException,
            AuthProfileNotFoundException {
        return session().updateContacts(crmUpdateSettings, importData);
    }

    // A direct read. Unlike the CRM import calls it returns a ContactsLookupResult in the reply
    // instead of an identifier, and it declares neither ImportRecordsCountLimitExceededException
    // nor AuthProfileNotFoundException. The lookup criteria object is handed to the session whole.
    @WebMethod
    @WSDLDocumentation("Returns CRM records matching lookup criteria")
    public ContactsLookupResult getContactRecords(
            @WebParam(name = "lookupCriteria") CrmLookupCriteria lookupCriteria
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, CrmFieldNotFoundException, ServerException {
        // The lookup result is returned as built by the session.
        return session().getContactRecords(lookupCriteria);
    }

    // CRM removal from CSV text. CrmDeleteSettings replaces CrmUpdateSettings, and the identifier
    // it returns is used like those of the other imports.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from CRM data according to the specified deletion settings. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromContactsCsv(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
                                                  @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException,
            AuthProfileNotFoundException {
        return session().deleteFromContactsCsv(crmDeleteSettings, csvData);
    }

    // Scheduled FTP removal of CRM records. It returns nothing, so there is no identifier to poll.
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from contacts list using FTP server")
    public void deleteFromContactsFtp(@WebParam(name = "deleteSettings") CrmDeleteSettings deleteSettings,
                                      @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException, AuthProfileNotFoundException {
        session().deleteFromContactsFtp(deleteSettings, ftpSettings);
    }

    // Structured-data CRM removal. It forwards CrmDeleteSettings with ImportData and declares
    // InvalidImportDataException like the other ImportData calls.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromContacts(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
                                               @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException,
            AuthProfileNotFoundException {
        return session().deleteFromContacts(crmDeleteSettings, importData);
    }

    // Targets a campaign instead of a list, so CampaignNotFoundException and
    // WrongCampaignTypeException take the place of the list-not-found case. The settings
    // parameter's wire name is DispositionsUpdateSettings, with a capital D, and clients must send
    // that exact element name.
    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier updateDispositionsCsv(@WebParam(name = "campaignName") String campaignName,
                                                  @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                                                  @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            CampaignNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException,
            AccessDisallowedException, CrmFieldNotFoundException, AuthProfileNotFoundException {
        // Campaign name, settings and raw text reach the session unchanged.
        return session().updateDispositionsCsv(campaignName, dispositionsUpdateSettings, csvData);
    }

    // Scheduled FTP variant for campaign dispositions. Here the settings element is named
    // updateSettings, not DispositionsUpdateSettings, so the FTP and direct forms differ on the
    // wire.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update campaign dispositons using FTP server")
    public void updateDispositionsFtp(@WebParam(name = "campaignName") String campaignName,
                                      @WebParam(name = "updateSettings") DispositionsUpdateSettings updateSettings,
                                      @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, CampaignNotFoundException,
            AccessDisallowedException, CrmFieldNotFoundException, AuthProfileNotFoundException {
        session().updateDispositionsFtp(campaignName, updateSettings, ftpSettings);
    }

    // Structured-data form of updateDispositionsCsv, using the same capitalised
    // DispositionsUpdateSettings element name.
    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier updateDispositions(@WebParam(name = "campaignName") String campaignName,
                                               @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                                               @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            CampaignNotFoundException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, WrongCampaignTypeException, AccessDisallowedException, CrmFieldNotFoundException, AuthProfileNotFoundException {
        // Its identifier feeds the same polling calls; its result getter returns
        // DispositionsImportResult.
        return session().updateDispositions(campaignName, dispositionsUpdateSettings, importData);
    }

    // Single-record path with no WSDL documentation string. It returns a ListImportResult
    // directly, the same type getListImportResult yields for identifier-based imports, so the
    // outcome arrives in the reply of this one call. Compared with addToList it adds
    // InternalImportException and ImportCancelledException and omits
    // ImportRecordsCountLimitExceededException.
    @WebMethod
    public ListImportResult addRecordToList(@WebParam(name = "listName") String listName,
                                            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                            @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException,
            InternalImportException, ImportCancelledException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CrmFieldNotFoundException, AuthProfileNotFoundException {
        return session().addRecordToList(listName, listUpdateSettings, record);
    }

    // A single instance shared by every bean instance. addRecordToListSimple passes it to the
    // validator for its settings and record arguments but not for listName, which goes through the
    // three-argument overload.
    @Deprecated
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    // The only operation that validates its own arguments, and the only user of w2c. It never
    // calls session(); it names the caller through getUsername() from the base class, checks its
    // three arguments, then hands them to Web2CampaignAdaptor. It returns nothing, so success is
    // simply the absence of an error, and it declares AddRecordToListException, which no other
    // method in this class declares.
    @WebMethod
    public void addRecordToListSimple(@WebParam(name = "listName") String listName,
                                      @WebParam(name = "listUpdateSimpleSettings") ListUpdateSimpleSettings settings,
                                      @WebParam(name = "record") RecordData record)
            throws RemoteException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            MissedArgumentException, IncorrectArgumentException, CrmFieldNotFoundException, ServerException, AddRecordToListException,
            OperationsLimitExceededException, AccessDisallowedException {
        // Validation runs in argument order before anything is sent, so a missing or malformed
        // listName is reported first and the Web2Campaign service is never contacted for bad
        // input. Each label passed equals the argument's wire name.
        LocalizedValidator.validateArgument(listName, "listName", false);
        // The settings are labelled with their wire name listUpdateSimpleSettings, not the Java
        // name settings, and checked with the shared flags.
        LocalizedValidator.validateArgument(settings, "listUpdateSimpleSettings", false, DEFAULT_VALIDATION_FLAGS);
        // The record is the last check; once it passes, all three arguments have been validated
        // and the send follows.
        LocalizedValidator.validateArgument(record, "record", false, DEFAULT_VALIDATION_FLAGS);
        // Sends with the raw listName and the user name from the base class. No AdminSession is
        // involved, so the session-state checks that session() performs in the other operations do
        // not run on this path.
        Web2CampaignAdaptor.send(w2c, getUsername(), listName, settings, record);
    }

    // Single-record removal returning a ListImportResult at once, the removal counterpart of
    // addRecordToList with the same added InternalImportException and ImportCancelledException.
    @WebMethod
    public ListImportResult deleteRecordFromList(@WebParam(name = "listName") String listName,
                                                 @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                                 @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException,
            InternalImportException, ImportCancelledException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CrmFieldNotFoundException, AuthProfileNotFoundException {
        // The result object is passed back exactly as the session returns it.
        return session().deleteRecordFromList(listName, listDeleteSettings, record);
    }

    // Single-record CRM update. It returns a CrmImportResult directly, the type getCrmImportResult
    // yields for identifier-based imports, so no polling is needed.
    @WebMethod
    public CrmImportResult updateCrmRecord(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                           @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException,
            AuthProfileNotFoundException {
        // Settings and record go to the session together; nothing here inspects the record.
        return session().updateCrmRecord(crmUpdateSettings, record);
    }

    // Bulk form taking ImportData and returning an identifier instead of a finished result. The
    // extra string collection, wire name resetDispositionsInCampaignsImportData, passes through
    // untouched, and this is the only list-import call here that declares
    // CampaignNotFoundException.
    @WebMethod
    public ImportIdentifier asyncAddRecordsToList(@WebParam(name = "listName") String listName,
                                                  @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                                  @WebParam(name = "importData") ImportData importData,
                                                  @WebParam(name = "resetDispositionsInCampaignsImportData") Collection<String> resetDispositionsInCampaignsImportData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CrmFieldNotFoundException, AuthProfileNotFoundException, CampaignNotFoundException {
        // All four arguments are forwarded in declaration order; the identifier returned is the
        // handle for isImportRunning.
        return session().asyncAddRecordsToList(listName, listUpdateSettings, importData, resetDispositionsInCampaignsImportData);
    }

    // Bulk removal counterpart of asyncAddRecordsToList without the extra collection, returning an
    // identifier for the same status calls.
    @WebMethod
    public ImportIdentifier asyncDeleteRecordsFromList(@WebParam(name = "listName") String listName,
                                                       @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                                       @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CrmFieldNotFoundException, AuthProfileNotFoundException {
        return session().asyncDeleteRecordsFromList(listName, listDeleteSettings, importData);
    }

    // Bulk CRM update that returns an identifier, the asynchronous form of updateCrmRecord.
    @WebMethod
    public ImportIdentifier asyncUpdateCrmRecords(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                                  @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CrmFieldNotFoundException, AuthProfileNotFoundException {
        return session().asyncUpdateCrmRecords(crmUpdateSettings, importData);
    }

    // Bulk campaign-disposition update returning an identifier. Its settings element is named
    // dispositionsUpdateSettings in lower camel case, unlike updateDispositions and
    // updateDispositionsCsv, so clients must match each operation's own wire name.
    @WebMethod
    public ImportIdentifier asyncUpdateCampaignDispositions(@WebParam(name = "campaignName") String campaignName,
                                                            @WebParam(name = "dispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                                                            @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            CampaignNotFoundException, ConcurrentModificationException, ServerException, AccessDisallowedException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, InternalImportException, MissedArgumentException,
            WrongCampaignTypeException, CrmFieldNotFoundException, AuthProfileNotFoundException {
        return session().asyncUpdateCampaignDispositions(campaignName, dispositionsUpdateSettings, importData);
    }

    // Status probe for an identifier returned by any of the import-starting calls. waitTime is a
    // boxed Long, so a client may omit it and the session then receives null; whether and how long
    // the call waits is decided in the session.
    @WebMethod
    @WSDLDocumentation("Checks whether data import is running. The import is determined by the specified 'identifier' object.")
    public boolean isImportRunning(@WebParam(name = "identifier") ImportIdentifier identifier, @WebParam(name = "waitTime") Long waitTime)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        // The boolean comes straight from the session; a client typically loops on this call
        // before asking for the result.
        return session().isImportRunning(identifier, waitTime);
    }

    // Result fetch for list imports. It takes the same ImportIdentifier as isImportRunning and
    // declares ResultIsNotReadyException, so a client can poll isImportRunning first to avoid
    // asking too early.
    @WebMethod
    @WSDLDocumentation("Returns details for performed list import. The import is determined by the specified 'identifier' object.")
    public ListImportResult getListImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ResultIsNotReadyException {
        return session().getListImportResult(identifier);
    }

    // CRM counterpart of getListImportResult. Same identifier, same ResultIsNotReadyException,
    // different result type.
    @WebMethod
    @WSDLDocumentation("Returns details for performed CRM import. The import is determined by the specified 'identifier' object.")
    public CrmImportResult getCrmImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ResultIsNotReadyException {
        return session().getCrmImportResult(identifier);
    }

    // Disposition counterpart of getListImportResult, returning DispositionsImportResult for
    // identifiers from the disposition update calls.
    @WebMethod
    @WSDLDocumentation("Returns details for performed dispositions import. The import is determined by the specified 'identifier' object.")
    public DispositionsImportResult getDispositionsImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            UnknownIdentifierException, ServerException, IncorrectArgumentException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ResultIsNotReadyException {
        return session().getDispositionsImportResult(identifier);
    }

    // - user methods - //

    @WebMethod
    @WSDLDocumentation("Returns user general info. Throws exception if user doesn't exist.")
    public UserGeneralInfo getUserGeneralInfo(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ExecutionRestrictionException {
        // The user name is forwarded unchanged. ExecutionRestrictionException appears here and on
        // the other calls that read or change one named user, in addition to the not-found case.
        return session().getUserGeneralInfo(userName);
    }

    // Returns the fuller UserInfo type rather than UserGeneralInfo. createUser and modifyUser also
    // reply with this type.
    @WebMethod
    @WSDLDocumentation("Returns user info. Throws exception if user doesn't exist.")
    public UserInfo getUserInfo(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ExecutionRestrictionException {
        return session().getUserInfo(userName);
    }

    // Pattern-based read of general info for many users. The pattern is a regular expression, as
    // InvalidRegexpPatternException indicates, and the collection is returned without change.
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' general info where user names match specified regular expression.")
    public Collection<UserGeneralInfo> getUsersGeneralInfo(@WebParam(name = "userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, InvalidRegexpPatternException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        return session().getUsersGeneralInfo(userNamePattern);
    }

    // Pattern-based read returning full UserInfo objects; otherwise the same flow as
    // getUsersGeneralInfo.
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' info where user names match specified regular expression.")
    public Collection<UserInfo> getUsersInfo(@WebParam(name = "userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, InvalidRegexpPatternException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        return session().getUsersInfo(userNamePattern);
    }

    // The UserInfo argument carries everything at once, so every declared outcome (existing user
    // or extension, user and extension limits, licences, missing OS login, missing roles, unknown
    // skill or locale) belongs to this single call. The reply is whatever the session returns, not
    // the argument object.
    @WebMethod
    @WSDLDocumentation("Creates a new user. Returns general info for just created user. Throws exception if user already exist, if users limit is reached, if user attributes are invalid.")
    public UserInfo createUser(@WebParam(name = "userInfo") UserInfo userInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, UserAlreadyExistsException, TooManyUsersException,
            TooManyExtensionsException, InvalidUserDataException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, SkillNotFoundException, ExtensionAlreadyInUseException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException, UserHasNoRequiredRolesException, LocaleNotFoundException {
        // One session call performs the whole creation; this method adds no intermediate steps
        // that could leave partial state.
        return session().createUser(userInfo);
    }

    // Removal by name. Besides the not-found case it declares UserCantBeDeletedException, and both
    // come from the session.
    @WebMethod
    @WSDLDocumentation("Removes a user. Throws exception if user doesn't exist.")
    public void deleteUser(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, UserCantBeDeletedException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
        session().deleteUser(userName);
    }

    // Takes three parts: general fields, roles to set, and role types to remove. rolesToSet is a
    // UserRoles object while rolesToRemove holds UserRoleType values. All three go to one session
    // call, so the order in which they are applied is decided there.
    @WebMethod
    @WSDLDocumentation("Modifies a user. Throws exception if user doesn't exist.")
    public UserInfo modifyUser(@WebParam(name = "userGeneralInfo") UserGeneralInfo userGeneralInfo, @WebParam(name = "rolesToSet") UserRoles rolesToSet,
                               @WebParam(name = "rolesToRemove") Collection<UserRoleType> rolesToRemove)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException,
            ExtensionAlreadyInUseException, NICELicencesExceededException, MissedOsLoginException, LocaleNotFoundException {
        // Replies with the session's UserInfo after the change.
        return session().modifyUser(userGeneralInfo, rolesToSet, rolesToRemove);
    }

    // Additions are full CannedReport objects but removals are plain strings, and both collections
    // go to the session unchanged. It declares ObjectNotFoundException in addition to
    // UserNotFoundException.
    @WebMethod
    @WSDLDocumentation("Modify set/remove users canned reports; Throw exception if user dont have reporting role.")
    public UserInfo modifyUserCannedReports(@WebParam(name = "userName") String userName, @WebParam(name = "cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd,
                                            @WebParam(name = "cannedReportsToRemove") Collection<String> cannedReportsToRemove)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException, ExtensionAlreadyInUseException, UserHasNoRequiredRolesException, ObjectNotFoundException {

        // The updated UserInfo returned by the session becomes the reply.
        return session().modifyUserCannedReports(userName, cannedReportsToAdd, cannedReportsToRemove);
    }

    // Returns the Skill type; getSkillInfo looks up the same name but replies with SkillInfo
    // instead.
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public Skill getSkill(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().getSkill(skillName);
    }

    // Same lookup as getSkill with the SkillInfo result type, which createSkill and modifySkill
    // also return.
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public SkillInfo getSkillInfo(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().getSkillInfo(skillName);
    }

    // Pattern-based read of Skill objects; the pattern is a regular expression evaluated beyond
    // this class.
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<Skill> getSkills(@WebParam(name = "skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().getSkills(skillNamePattern);
    }

    // Pattern-based read returning SkillInfo objects instead of Skill.
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<SkillInfo> getSkillsInfo(@WebParam(name = "skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().getSkillsInfo(skillNamePattern);
    }

    // Takes and returns SkillInfo. Besides the duplicate case it declares UserNotFoundException
    // and ObjectsCountLimitExceededException, so the submitted info can fail on referenced users
    // or on a count limit.
    @WebMethod
    @WSDLDocumentation("Creates a new skill. Returns info for just created skill. Throws exception if skill already exist, if skills limit is reached, if skill attributes are invalid.")
    public SkillInfo createSkill(@WebParam(name = "skillInfo") SkillInfo skillInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, SkillAlreadyExistsException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            UserNotFoundException, ObjectsCountLimitExceededException {
        return session().createSkill(skillInfo);
    }

    // Takes a Skill but returns SkillInfo, an asymmetry with createSkill that clients building the
    // request must follow.
    @WebMethod
    @WSDLDocumentation("Modifies a skill. Throws exception if skill doesn't exist.")
    public SkillInfo modifySkill(@WebParam(name = "skill") Skill skill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, SkillNotFoundException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().modifySkill(skill);
    }

    // Removal by name, declaring SkillCantBeDeletedException in addition to not-found.
    @WebMethod
    @WSDLDocumentation("Removes a skill. Throws exception if skill doesn't exist.")
    public void deleteSkill(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, SkillNotFoundException, SkillCantBeDeletedException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().deleteSkill(skillName);
    }

    // @WebResult renames the reply element to prompts instead of the JAX-WS default return, so
    // clients read the strings under that name; they correspond to the promptName values used by
    // addSkillAudioFile and removeSkillAudioFile.
    @WebMethod
    @WebResult(name = "prompts")
    @WSDLDocumentation("Get audio files for skill. Throws exception if skill doesn't exist.")
    public Collection<String> getSkillAudioFiles(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, SkillNotFoundException, ServerException,
            OperationsLimitExceededException, AccessDisallowedException, MissedArgumentException {
        return session().getSkillAudioFiles(skillName);
    }

    // Links a prompt, by name, to a skill. PromptNotFoundException and
    // MaxPlayFileCountForSkillExceededException are declared beside the skill-not-found case.
    @WebMethod
    @WSDLDocumentation("Add audio files for skill. Throws exception if skill doesn't exist.")
    public void addSkillAudioFile(@WebParam(name = "skillName") String skillName,
                                  @WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, SkillNotFoundException, ServerException,
            OperationsLimitExceededException, AccessDisallowedException, MissedArgumentException, PromptNotFoundException,
            MaxPlayFileCountForSkillExceededException {
        session().addSkillAudioFile(skillName, promptName);
    }

    // Unlinks a prompt from a skill; it takes the same two names as addSkillAudioFile and declares
    // the same exception set.
    @WebMethod
    @WSDLDocumentation("Remove audio files for skill. Throws exception if skill doesn't exist.")
    public void removeSkillAudioFile(@WebParam(name = "skillName") String skillName,
                                     @WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, SkillNotFoundException, ServerException,
            OperationsLimitExceededException, AccessDisallowedException, MissedArgumentException, PromptNotFoundException,
            MaxPlayFileCountForSkillExceededException {
        session().removeSkillAudioFile(skillName, promptName);
    }


    // A single UserSkill object carries the whole assignment, so both the user and the skill can
    // be not found, and UserAlreadyHasSkillException covers a repeated assignment.
    @WebMethod
    public void userSkillAdd(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, SkillNotFoundException,
            UserAlreadyHasSkillException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().userSkillAdd(userSkill);
    }

    // Removal counterpart of userSkillAdd; UserDoesntHaveSkillException takes the place of the
    // already-has case.
    @WebMethod
    public void userSkillRemove(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, SkillNotFoundException,
            UserDoesntHaveSkillException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().userSkillRemove(userSkill);
    }

    // Changes an existing assignment, so like userSkillRemove it declares
    // UserDoesntHaveSkillException rather than UserAlreadyHasSkillException.
    @WebMethod
    public void userSkillModify(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, SkillNotFoundException,
            UserDoesntHaveSkillException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().userSkillModify(userSkill);
    }

    // - DNC methods - //

    @WebMethod
    public Collection<String> checkDncForNumbers(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            TooManyItemsException {
        // Replies with a collection of strings taken from the session, not a per-number flag. All
        // three DNC calls declare TooManyItemsException, so the batch size is bounded beyond this
        // class.
        return session().checkDncForNumbers(numbers);
    }

    // Replies with an int count from the session. Among the DNC calls only this one declares
    // ExecutionRestrictionException.
    @WebMethod
    public int addNumbersToDnc(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ExecutionRestrictionException, TooManyItemsException {
        // The returned count is passed through unchanged.
        return session().addNumbersToDnc(numbers);
    }

    // Removal counterpart of addNumbersToDnc, also replying with an int count from the session.
    @WebMethod
    public int removeNumbersFromDnc(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            TooManyItemsException {
        return session().removeNumbersFromDnc(numbers);
    }


    // - campaign methods - //

    @WebMethod
    @WSDLDocumentation("Returns all campaigns based on name pattern and campaign type bit")
    public Collection<Campaign> getCampaigns(@WebParam(name = "campaignNamePattern") String campaignNamePattern,
                                             @WebParam(name = "campaignType") CampaignType campaignType)
            throws IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException, AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // Both the name pattern and the CampaignType filter are forwarded; the pattern is a
        // regular expression, as InvalidRegexpPatternException shows.
        return session().getCampaigns(campaignNamePattern, campaignType);
    }

    // State change by name. Starting, stopping and forced stopping declare identical exceptions,
    // with CampaignStateUpdateException for a transition the session refuses.
    @WebMethod
    @WSDLDocumentation("Starts campaign")
    public void startCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().startCampaign(campaignName);
    }

    // Normal stop; same argument and exception set as startCampaign.
    @WebMethod
    @WSDLDocumentation("Stops campaign")
    public void stopCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().stopCampaign(campaignName);
    }

    // Forced stop; same exception set as stopCampaign, and the difference in behaviour lies
    // entirely in the session.
    @WebMethod
    @WSDLDocumentation("Forced campaign stop")
    public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().forceStopCampaign(campaignName);
    }

    // Unlike start and stop it also declares WrongCampaignTypeException, so reset is not valid for
    // every campaign type.
    @WebMethod
    @WSDLDocumentation("Resets campaign ")
    public void resetCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            WrongCampaignTypeException, OperationsLimitExceededException, ServerException, MissedArgumentException, AccessDisallowedException {
        session().resetCampaign(campaignName);
    }

    // isSkipPreviewDisposition is a boxed Boolean, so a client may omit it and the session
    // receives null. The disposition names travel as plain strings.
    @WebMethod
    @WSDLDocumentation("Adds list of dispositions to specified campaign")
    public void addDispositionsToCampaign(@WebParam(name = "campaignName") String campaignName,
                                          @WebParam(name = "dispositions") Collection<String> dispositions,
                                          @WebParam(name = "isSkipPreviewDisposition") Boolean isSkipPreviewDisposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, WrongCampaignTypeException,
            ServerException, DispositionNotFoundException, MissedArgumentException, DispositionAlreadyAssignedException,
            OperationsLimitExceededException, DispositionNotAllowedException, AccessDisallowedException, WrongDialingModeException,
            CommonCampaignException {
        session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
    }

    // Lists are added as ListState objects, while removeListsFromCampaign takes plain names, so
    // adding and removing use different element shapes.
    @WebMethod
    @WSDLDocumentation("Adds specified lists to campaign")
    public void addListsToCampaign(@WebParam(name = "campaignName") String campaignName,
                                   @WebParam(name = "lists") Collection<ListState> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException, ListNotFoundException,
            OperationsLimitExceededException, MissedArgumentException, ListAlreadyAssignedException, AccessDisallowedException,
            WrongCampaignTypeException, CommonCampaignException {
        session().addListsToCampaign(campaignName, lists);
    }

    // Skills are added by name; SkillAlreadyAssignedException covers a repeated name.
    @WebMethod
    @WSDLDocumentation("Adds list of skills to specified campaign")
    public void addSkillsToCampaign(@WebParam(name = "campaignName") String campaignName,
                                    @WebParam(name = "skills") Collection<String> skills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException, SkillNotFoundException,
            OperationsLimitExceededException, MissedArgumentException, SkillAlreadyAssignedException, AccessDisallowedException,
            CommonCampaignException {
        session().addSkillsToCampaign(campaignName, skills);
    }

    // Returns nothing, so a client that needs the stored campaign must call getOutboundCampaign
    // afterwards. The many not-found exceptions cover the objects the campaign refers to.
    @WebMethod
    @WSDLDocumentation("Creates outbound campaign with specified attributes")
    public void createOutboundCampaign(@WebParam(name = "campaign") OutboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignAlreadyExistsException,
            MissedArgumentException, IvrScriptNotFoundException, DialProfileNotFoundException, OperationsLimitExceededException,
            PromptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
        session().createOutboundCampaign(campaign);
    }

    // Declares WrongCampaignStateException and ImportInProgressException, so a campaign in some
    // states or with an import running can be refused.
    @WebMethod
    @WSDLDocumentation("Deletes campaign with specified name")
    public void deleteCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, WrongCampaignStateException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, ImportInProgressException, AccessDisallowedException {
        session().deleteCampaign(campaignName);
    }


    // The Java parameter is spelled camapaignName, but only the @WebParam value campaignName
    // appears on the wire, so the Java name can change without affecting clients.
    @WebMethod
    @WSDLDocumentation("Returns list of dialing lists for campaign specified by name")
    public Collection<ListState> getListsForCampaign(@WebParam(name = "campaignName") String camapaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, OperationsLimitExceededException,
            ServerException, MissedArgumentException, AccessDisallowedException {
        return session().getListsForCampaign(camapaignName);
    }


    // Replaces settings of lists already in the campaign; ListIsNotAssignedException covers a list
    // that is not attached.
    @WebMethod
    @WSDLDocumentation("Modifies specified campaign dialing lists")
    public void modifyCampaignLists(@WebParam(name = "campaignName") String campaignName,
                                    @WebParam(name = "lists") Collection<ListState> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException, ListNotFoundException,
            OperationsLimitExceededException, ListIsNotAssignedException, MissedArgumentException, AccessDisallowedException,
            CommonCampaignException {
        session().modifyCampaignLists(campaignName, lists);
    }

    // Removes by name and declares ObjectInUseException, so a disposition still referenced can be
    // refused.
    @WebMethod
    @WSDLDocumentation("Removes specified dispositions from campaign")
    public void removeDispositionsFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                               @WebParam(name = "dispositions") Collection<String> dispositions)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, DispositionIsNotAssignedException,
            OperationsLimitExceededException, MissedArgumentException, ServerException, AccessDisallowedException, ObjectInUseException,
            CommonCampaignException {
        session().removeDispositionsFromCampaign(campaignName, dispositions);
    }

    // Removes lists by plain name, unlike addListsToCampaign which takes ListState objects.
    @WebMethod
    @WSDLDocumentation("Removes specified dialing lists from campaign")
    public void removeListsFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                        @WebParam(name = "lists") Collection<String> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException, ListIsNotAssignedException,
            OperationsLimitExceededException, ListNotFoundException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
        session().removeListsFromCampaign(campaignName, lists);
    }

    // Removes skills by name, declaring SkillIsNotAssignedException for names not attached to the
    // campaign.
    @WebMethod
    @WSDLDocumentation("Removes specified skills from campaign")
    public void removeSkillsFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                         @WebParam(name = "skills") Collection<String> skills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            SkillIsNotAssignedException, OperationsLimitExceededException, SkillNotFoundException, MissedArgumentException,
            AccessDisallowedException, CommonCampaignException {
        session().removeSkillsFromCampaign(campaignName, skills);
    }


    // The after and before dates are forwarded as given, so any null, or a range whose end
    // precedes its start, is judged in the session, where InvalidDateRangeException comes from.
    @WebMethod
    @WSDLDocumentation("Resets specified campaign's dispositions")
    public void resetCampaignDispositions(@WebParam(name = "campaignName") String campaignName,
                                          @WebParam(name = "dispositions") Collection<String> dispositions,
                                          @WebParam(name = "after") Date after,
                                          @WebParam(name = "before") Date before)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            InvalidDateRangeException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignStateException,
            AccessDisallowedException, DispositionNotFoundException {
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    // The Java name is name but the wire name is campaignName, matching the other campaign calls.
    @WebMethod
    @WSDLDocumentation("Resets campaign's dialing list position")
    public void resetListPosition(@WebParam(name = "campaignName") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, ConcurrentModificationException, CampaignNotFoundException,
            ServerException, MissedArgumentException, AccessDisallowedException {
        session().resetListPosition(name);
    }

    // waitUntilChange is a boxed Long, so it may be omitted and arrive as null; whether the call
    // waits for a state change is decided in the session.
    @WebMethod
    @WSDLDocumentation("Returns campaign's state")
    public CampaignState getCampaignState(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "waitUntilChange") Long waitUntilChange)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // The CampaignState value comes straight from the session.
        return session().getCampaignState(campaignName, waitUntilChange);
    }

    /**
     * - Outbound campaign method
     */
    @WebMethod
    @WSDLDocumentation("Returns outbound campaign with specified name")
    public OutboundCampaign getOutboundCampaign(@WebParam(name = "campaignName") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, OperationsLimitExceededException,
            WrongCampaignTypeException, ServerException, MissedArgumentException, AccessDisallowedException {
        // Reads an outbound campaign by name; WrongCampaignTypeException covers a name that refers
        // to a campaign of another type.
        return session().getOutboundCampaign(name);
    }

    // Replaces the attributes carried in the submitted object. The referenced-object exceptions
    // match createOutboundCampaign, plus the not-found and wrong-type cases.
    @WebMethod
    @WSDLDocumentation("Modifies defined outbound campaign attributes")
    public void modifyOutboundCampaign(@WebParam(name = "campaign") OutboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, WrongCampaignTypeException,
            ServerException, MissedArgumentException, DialProfileNotFoundException, OperationsLimitExceededException,
            IvrScriptNotFoundException, ReasonCodeNotFoundException, PromptNotFoundException, AccessDisallowedException,
            DispositionNotFoundException, CommonCampaignException {
        session().modifyOutboundCampaign(campaign);
    }

    // - campaign common methods - //

    @WebMethod
    @WSDLDocumentation("Renames specified campaign")
    public void renameCampaign(@WebParam(name = "campaignName") String name,
                               @WebParam(name = "campaignNewName") String newName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignAlreadyExistsException,
            OperationsLimitExceededException, WrongCampaignStateException, ServerException, MissedArgumentException,
            AccessDisallowedException, CommonCampaignException {
        // Takes the current and the new name; CampaignAlreadyExistsException and
        // WrongCampaignStateException cover a taken name and a campaign in a state that blocks
        // renaming.
        session().renameCampaign(name, newName);
    }


    // - autodial methods -//

    @WebMethod
    @WSDLDocumentation("Creates autodial campaign")
    public void createAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignAlreadyExistsException, MissedArgumentException,
            DialProfileNotFoundException, OperationsLimitExceededException, ReasonCodeNotFoundException, SkillNotFoundException,
            IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
        // Autodial creation. Compared with createOutboundCampaign it also declares
        // SkillNotFoundException and no PromptNotFoundException, matching the objects this
        // campaign type refers to.
        session().createAutodialCampaign(campaign);
    }

    // Modifies an autodial campaign with the same referenced-object checks as its creation, plus
    // not-found and wrong-type.
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of autodial campaign")
    public void modifyAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException,
            DialProfileNotFoundException, WrongCampaignTypeException, ServerException, SkillNotFoundException, OperationsLimitExceededException,
            ReasonCodeNotFoundException, IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        session().modifyAutodialCampaign(campaign);
    }

    // Read by name; WrongCampaignTypeException covers a name that refers to a campaign of another
    // type.
    @WebMethod
    @WSDLDocumentation("Returns autodial campaign with specified name")
    public AutodialCampaign getAutodialCampaign(@WebParam(name = "campaignName") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignNotFoundException, MissedArgumentException,
            WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException {
        return session().getAutodialCampaign(name);
    }


    // - inbound methods - //
    @WebMethod
    @WSDLDocumentation("Returns inbound campaign with specified name")
    public InboundCampaign getInboundCampaign(@WebParam(name = "campaignName") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignNotFoundException, MissedArgumentException,
            WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException {
        // Inbound read by name, following the same pattern as the outbound and autodial getters.
        return session().getInboundCampaign(name);
    }

    // Modifies an inbound campaign; PromptNotFoundException is declared here, as for outbound, but
    // SkillNotFoundException is not.
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of inbound campaign")
    public void modifyInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, WrongCampaignTypeException, CampaignNotFoundException,
            MissedArgumentException, DialProfileNotFoundException, ServerException, OperationsLimitExceededException, PromptNotFoundException,
            IvrScriptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        session().modifyInboundCampaign(campaign);
    }

    // Inbound creation; returns nothing, so getInboundCampaign is needed to read back the stored
    // result.
    @WebMethod
    @WSDLDocumentation("Creates inbound campaign")
    public void createInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignAlreadyExistsException, MissedArgumentException,
            DialProfileNotFoundException, OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException,
            ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
        session().createInboundCampaign(campaign);
    }


    // - DNIS methods - //

    @WebMethod
    @WSDLDocumentation("Adds specified list of DNIS's to campaign")
    public void addDNISToCampaign(@WebParam(name = "campaignName") String campaignName,
                                  @WebParam(name = "DNISList") Collection<String> dnisList)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, DNISNotFoundException,
            DNISAlreadyAssignedException, OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException,
            ServerException, CommonCampaignException {
        // The collection's wire name is DNISList, all capitals, and the numbers travel as plain
        // strings. DNISAlreadyAssignedException covers a number already attached.
        session().addDNISToCampaign(campaignName, dnisList);
    }

    // Removal counterpart of addDNISToCampaign, with the same DNISList wire name and
    // DNISIsNotAssignedException for numbers not attached.
    @WebMethod
    @WSDLDocumentation("Removes specified list of DNIS's to campaign")
    public void removeDNISFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                       @WebParam(name = "DNISList") Collection<String> dnisList)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, DNISNotFoundException,
            DNISIsNotAssignedException, OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException,
            ServerException, CommonCampaignException {
        session().removeDNISFromCampaign(campaignName, dnisList);
    }

    // Returns the campaign's numbers as strings; WrongCampaignTypeException covers campaign types
    // that take no DNIS.
    @WebMethod
    @WSDLDocumentation("Returns list of DNIS's assigned to campaign ")
    public Collection<String> getCampaignDNISList(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, WrongCampaignTypeException {
        return session().getCampaignDNISList(campaignName);
    }


    // - DefaultIVRSchedule methods - //

    @WebMethod
    @WSDLDocumentation("Sets IVR script for default IVR schedule")
    public void setDefaultIVRSchedule(@WebParam(name = "campaignName") String campaignName,
                                      @WebParam(name = "scriptName") String scriptName,
                                      @WebParam(name = "params") Collection<ScriptParameterValue> params,
                                      @WebParam(name = "isVisualModeEnabled") Boolean isVisualModeEnabled,
                                      @WebParam(name = "isChatEnabled") Boolean isChatEnabled)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, IvrScriptNotFoundException, WrongCampaignTypeException,
            ServerException, CommonCampaignException {
        // All five arguments go to the session in one call. The two flags are boxed Booleans, so
        // either may be omitted and arrive as null; the parameter values are ScriptParameterValue
        // objects passed unchanged.
        session().setDefaultIVRSchedule(campaignName, scriptName, params, isVisualModeEnabled, isChatEnabled);
    }


    /*
     * Disposition section
     */
    @WebMethod
    @WSDLDocumentation("Creates disposition with defined attributes")
    public void createDisposition(@WebParam(name = "disposition") Disposition disposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, MissedArgumentException, ConcurrentModificationException,
            DispositionAlreadyExistsException, ServerException, AccessDisallowedException {
        // Creation from a full Disposition object; DispositionAlreadyExistsException covers a
        // duplicate.
        session().createDisposition(disposition);
    }


    @WebMethod
    @WSDLDocumentation("Returns disposition with specified name")
    public Disposition getDisposition(@WebParam(name = "dispositionName") String dispositionName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            DispositionNotFoundException, ServerException, AccessDisallowedException {
        // The Disposition object comes back as the session returns it.
        return session().getDisposition(dispositionName);
    }

    @WebMethod
    @WSDLDocumentation("Return list of dispositions for current domain selected by name pattern")
    public Collection<Disposition> getDispositions(@WebParam(name = "dispositionNamePattern") String dispisitionNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, InvalidRegexpPatternException, OperationsLimitExceededException,
            ServerException, AccessDisallowedException {
        // The Java parameter is spelled dispisitionNamePattern; only the wire name
        // dispositionNamePattern matters to clients. The pattern is a regular expression.
        return session().getDispositions(dispisitionNamePattern);
    }

    @WebMethod
    @WSDLDocumentation("Modifies disposition attributes")
    public void modifyDisposition(@WebParam(name = "disposition") Disposition disposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, DispositionNotFoundException,
            OperationsLimitExceededException, ServerException, AccessDisallowedException {
        // Modification by object. The target is identified from within the object, so no separate
        // name argument exists.
        session().modifyDisposition(disposition);
    }


    @WebMethod
    @WSDLDocumentation("Renames disposition")
    public void renameDisposition(@WebParam(name = "dispositionName") String dispositionName, @WebParam(name = "dispositionNewName") String newName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, DispositionAlreadyExistsException,
            DispositionNotFoundException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Takes the old and the new name, declaring both not-found and already-exists.
        session().renameDisposition(dispositionName, newName);
    }


    @WebMethod
    @WSDLDocumentation("Remove specified disposition")
    public void removeDisposition(@WebParam(name = "dispositionName") String dispoistionName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, DispositionNotFoundException, ConcurrentModificationException,
            OperationsLimitExceededException, ServerException, AccessDisallowedException {
        // The Java parameter is spelled dispoistionName; the wire name is dispositionName.
        session().removeDisposition(dispoistionName);
    }


    // - prompts - //

    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWav(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler data)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptAlreadyExistsException, WavFileUploadFailedException, ServerException {
        // @XmlAttachmentRef makes the wav file a swaRef, a reference to a separate SOAP
        // attachment, whereas addPromptWavInline sends the bytes as element content typed
        // application/octet-stream. Both reach the same kind of session call.
        session().addPromptWav(prompt, data);
    }

    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
                                   @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler data)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptAlreadyExistsException, WavFileUploadFailedException, ServerException {
        // Inline variant; the DataHandler reaches the session the same way, and only the wire
        // encoding differs from addPromptWav.
        session().addPromptWavInline(prompt, data);
    }


    // Text-to-speech prompt creation; TtsGenerationFailedException takes the place of the wav
    // upload failure.
    @WebMethod
    @WSDLDocumentation("Adds new TTS generated prompt")
    public void addPromptTTS(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "ttsInfo") TtsInfo ttsInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptAlreadyExistsException, TtsGenerationFailedException, ServerException {
        session().addPromptTTS(prompt, ttsInfo);
    }

    // Modifies a recorded prompt using the swaRef attachment form. WrongPromptTypeException is
    // declared, since a prompt created through TTS is a different kind.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWav(@WebParam(name = "prompt") PromptInfo prompt,
                                @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler data)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptNotFoundException, WrongPromptTypeException, WavFileUploadFailedException, ServerException {
        session().modifyPromptWav(prompt, data);
    }

    // Inline form of modifyPromptWav, with the same exceptions.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
                                      @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler data)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptNotFoundException, WrongPromptTypeException, WavFileUploadFailedException, ServerException {
        session().modifyPromptWavInline(prompt, data);
    }


    // Modifies a TTS prompt; WrongPromptTypeException covers a name that refers to a recorded
    // prompt.
    @WebMethod
    @WSDLDocumentation("Modifies TTS generated prompt")
    public void modifyPromptTTS(@WebParam(name = "prompt") PromptInfo prompt,
                                @WebParam(name = "ttsInfo") TtsInfo ttsInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptNotFoundException, TtsGenerationFailedException, WrongPromptTypeException, ServerException {
        session().modifyPromptTTS(prompt, ttsInfo);
    }


    // Single prompt by name, returning PromptInfo.
    @WebMethod
    @WSDLDocumentation("Returns prompt for defined name")
    public PromptInfo getPrompt(@WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptNotFoundException, ServerException {
        return session().getPrompt(promptName);
    }

    // Takes no arguments yet still declares MissedArgumentException and
    // IncorrectArgumentException. @WebResult renames the reply element to prompts instead of
    // return.
    @WebMethod
    @WebResult(name = "prompts")
    @WSDLDocumentation("Returns prompts for the domain")
    public Collection<PromptInfo> getPrompts()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        return session().getPrompts();
    }

    // Deletes the whole prompt; deleteLanguagePrompt removes only one language of it.
    @WebMethod
    @WSDLDocumentation("Removes specified prompt")
    public void deletePrompt(@WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptNotFoundException, PromptCantBeDeletedException, ServerException {
        session().deletePrompt(promptName);
    }

    // Takes a prompt name and a language; PromptWithTheLanguageNotFoundException covers a prompt
    // that exists without that language.
    @WebMethod
    @WSDLDocumentation("Removes specified prompt with specified language")
    public void deleteLanguagePrompt(@WebParam(name = "promptName") String promptName, @WebParam(name = "language") String language)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptNotFoundException, PromptWithTheLanguageNotFoundException, ServerException {
        session().deleteLanguagePrompt(promptName, language);
    }


    // - DNIS method - //

    @WebMethod
    @WSDLDocumentation("Returns list of available DNIS's ")
    public Collection<String> getDNISList(@WebParam(name = "selectUnassigned") Boolean selectUnassigned)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // selectUnassigned is a boxed Boolean, so it may be omitted and arrive as null; the
        // returned numbers are plain strings.
        return session().getDNISList(selectUnassigned);
    }

    // - reports - //

    @WebMethod(exclude = true)
    public ReportRowData getAgentAuditReport(@WebParam(name = "time") ReportTimeCriteria time,
                                             @WebParam(name = "criteria") AgentAuditReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UserNotFoundException, LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
        // @WebMethod(exclude = true) keeps this out of the WSDL, so SOAP clients cannot invoke it,
        // although it remains a public Java method that delegates like the rest.
        return session().getAgentAuditReport(time, criteria);
    }

    // Excluded from the WSDL like getAgentAuditReport. It returns the same report as a CSV string
    // instead of ReportRowData.
    @WebMethod(exclude = true)
    public String getAgentAuditReportCsv(@WebParam(name = "time") ReportTimeCriteria time,
                                         @WebParam(name = "criteria") AgentAuditReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UserNotFoundException, LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
        return session().getAgentAuditReportCsv(time, criteria);
    }

    // Excluded from the WSDL. It declares not-found exceptions for users, campaigns, lists,
    // dispositions and skills, the objects its criteria can name.
    @WebMethod(exclude = true)
    public ReportRowData getCallLogReport(@WebParam(name = "time") ReportTimeCriteria time,
                                          @WebParam(name = "criteria") CallLogReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UserNotFoundException, CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException,
            SkillNotFoundException {
        return session().getCallLogReport(time, criteria);
    }

    // CSV form of getCallLogReport, also excluded from the WSDL.
    @WebMethod(exclude = true)
    public String getCallLogReportCsv(@WebParam(name = "time") ReportTimeCriteria time,
                                      @WebParam(name = "criteria") CallLogReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UserNotFoundException, CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException,
            SkillNotFoundException {
        return session().getCallLogReportCsv(time, criteria);
    }

    // Starts a report and replies with a plain String identifier, not an ImportIdentifier. That
    // string is what getReportResult, getReportResultCsv and isReportRunning accept.
    @WebMethod
    public String runReport(@WebParam(name = "folderName") String folderName,
                            @WebParam(name = "reportName") String reportName,
                            @WebParam(name = "criteria") CustomReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, ObjectNotFoundException, ReportNotFoundException {
        return session().runReport(folderName, reportName, criteria);
    }

    // Fetches the result for a runReport identifier. ResultIsNotReadyException is declared, so a
    // client can call isReportRunning first.
    @WebMethod
    public ReportRowData getReportResult(@WebParam(name = "identifier") String identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UnknownIdentifierException, ResultIsNotReadyException {
        return session().getReportResult(identifier);
    }

    // Same identifier and exceptions as getReportResult, with the result rendered as CSV text.
    @WebMethod
    public String getReportResultCsv(@WebParam(name = "identifier") String identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UnknownIdentifierException, ResultIsNotReadyException {
        return session().getReportResultCsv(identifier);
    }

    // timeout is a primitive long, unlike the boxed waits of isImportRunning and getCampaignState,
    // so it can never be null.
    @WebMethod
    public boolean isReportRunning(@WebParam(name = "identifier") String identifier, @WebParam(name = "timeout") long timeout)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UnknownIdentifierException {
        return session().isReportRunning(identifier, timeout);
    }

    // Creation from a ReasonCode object; ReasonCodeCountLimitExceededException and
    // ObjectAlreadyExistsException cover the limit and a duplicate.
    @WebMethod
    @WSDLDocumentation("Creates reason code")
    public void createReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            MissedArgumentException, ObjectAlreadyExistsException, ReasonCodeCountLimitExceededException, ConcurrentModificationException,
            ExecutionRestrictionException {
        session().createReasonCode(reasonCode);
    }

    // Deletes by name only; deleteReasonCodeByType adds a ReasonCodeType to select among codes by
    // type.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
        session().deleteReasonCode(reasonCodeName);
    }

    // Same as deleteReasonCode with a ReasonCodeType narrowing the match; both values go to the
    // session unchanged.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName,
                                       @WebParam(name = "type") ReasonCodeType type)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
        session().deleteReasonCodeByType(reasonCodeName, type);
    }

    // Reads by name only; getReasonCodeByType narrows by type as well.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
        return session().getReasonCode(reasonCodeName);
    }

    // Read by name and type, the read counterpart of deleteReasonCodeByType.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName,
                                          @WebParam(name = "type") ReasonCodeType type)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
        return session().getReasonCodeByType(reasonCodeName, type);
    }

    // Modification by object, like createReasonCode; ObjectNotFoundException covers an unknown
    // code.
    @WebMethod
    @WSDLDocumentation("Modifies reason code")
    public void modifyReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            MissedArgumentException, ObjectNotFoundException, ConcurrentModificationException, ExecutionRestrictionException {
        session().modifyReasonCode(reasonCode);
    }

    // Creation returns the stored AgentGroup from the session. ObjectNotFoundException and
    // UserHasNoRequiredRolesException cover members that are unknown or lack roles.
    @WebMethod
    public AgentGroup createAgentGroup(@WebParam(name = "group") AgentGroup group)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
            ObjectNotFoundException, MissedArgumentException, UserHasNoRequiredRolesException, ServerException {
        return session().createAgentGroup(group);
    }

    // Returns a List, not a Collection like most pattern reads here, matching the List element
    // type used by modifyAgentGroup.
    @WebMethod
    public List<AgentGroup> getAgentGroups(@WebParam(name = "groupNamePattern") String groupNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException,
            InvalidRegexpPatternException {
        return session().getAgentGroups(groupNamePattern);
    }

    // Single group by name; it declares ConcurrentModificationException even though it only reads.
    @WebMethod
    public AgentGroup getAgentGroup(@WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            MissedArgumentException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {
        return session().getAgentGroup(groupName);
    }

    // Takes the group object plus agents to add and agents to remove, all forwarded in one session
    // call; the order of applying additions and removals lies in the session.
    @WebMethod
    public void modifyAgentGroup(@WebParam(name = "group") AgentGroup group,
                                 @WebParam(name = "addAgents") List<String> addAgents,
                                 @WebParam(name = "removeAgents") List<String> removeAgents)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            UserHasNoRequiredRolesException, MissedArgumentException, ServerException, ConcurrentModificationException {
        session().modifyAgentGroup(group, addAgents, removeAgents);
    }

    // Deletion by group name.
    @WebMethod
    public void deleteAgentGroup(@WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, MissedArgumentException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().deleteAgentGroup(groupName);
    }

    // Creation by object, replying with the stored UserProfile. It declares the same licence, OS
    // login and locale exceptions as createUser.
    @WebMethod
    public UserProfile createUserProfile(@WebParam(name = "userProfile") UserProfile userProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException, LocaleNotFoundException {
        return session().createUserProfile(userProfile);
    }

    // Deletion by name; ObjectInUseException covers a profile still referenced.
    @WebMethod
    public void deleteUserProfile(@WebParam(name = "userProfileName") String userProfileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException {
        session().deleteUserProfile(userProfileName);
    }

    // Single profile by name.
    @WebMethod
    public UserProfile getUserProfile(@WebParam(name = "userProfileName") String userProfileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException {
        return session().getUserProfile(userProfileName);
    }

    // The wire name is userProfileNamePatern, spelled as written, and clients must send exactly
    // that element name.
    @WebMethod
    public Collection<UserProfile> getUserProfiles(@WebParam(name = "userProfileNamePatern") String userProfileNamePatern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {
        return session().getUserProfiles(userProfileNamePatern);
    }

    // Modification by object, with the licence, OS login and locale exceptions that
    // createUserProfile also declares.
    @WebMethod
    public void modifyUserProfile(@WebParam(name = "userProfile") UserProfile userProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException, LocaleNotFoundException {
        session().modifyUserProfile(userProfile);
    }

    // Skills are added and removed by name through two separate lists, both forwarded in one call.
    @WebMethod
    public void modifyUserProfileSkills(@WebParam(name = "userProfileName") String userProfileName,
                                        @WebParam(name = "addSkills") List<String> addSkills,
                                        @WebParam(name = "removeSkills") List<String> removeSkills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException {
        session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
    }

    // Users are added and removed by name; MissedOsLoginException is declared here but not on
    // modifyUserProfileSkills.
    @WebMethod
    public void modifyUserProfileUserList(@WebParam(name = "userProfileName") String userProfileName,
                                          @WebParam(name = "addUsers") List<String> addUsers,
                                          @WebParam(name = "removeUsers") List<String> removeUsers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException {
        session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
    }

    // Creation replies with the stored CampaignProfileInfo from the session.
    @WebMethod
    public CampaignProfileInfo createCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
        return session().createCampaignProfile(campaignProfile);
    }

    // Modification by object; the profile is identified from within the object.
    @WebMethod
    public void modifyCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyCampaignProfile(campaignProfile);
    }

    // Pattern-based read of campaign profiles.
    @WebMethod
    public Collection<CampaignProfileInfo> getCampaignProfiles(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {
        return session().getCampaignProfiles(namePattern);
    }

    // Deletion by name; ObjectInUseException covers a profile still in use.
    @WebMethod
    public void deleteCampaignProfile(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException {
        session().deleteCampaignProfile(profileName);
    }


    // Both additions and removals are full DispositionCount objects, unlike
    // modifyCampaignProfileFilterOrder, which removes by plain string.
    @WebMethod
    public void modifyCampaignProfileDispositions(@WebParam(name = "profileName") String profileName,
                                                  @WebParam(name = "addDispositionCounts") List<DispositionCount> addDispositionCounts,
                                                  @WebParam(name = "removeDispositionCounts") List<DispositionCount> removeDispositionCounts)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {

        session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
    }


    // Returns the profile's DispositionCount entries as a List, the same element type
    // modifyCampaignProfileDispositions accepts.
    @WebMethod
    public List<DispositionCount> getCampaignProfileDispositions(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {
        return session().getCampaignProfileDispositions(profileName);
    }

    // The grouping value and the two criterion collections go to the session together, so how
    // grouping combines with the changed criteria is decided there.
    @WebMethod
    public void modifyCampaignProfileCrmCriteria(@WebParam(name = "profileName") String profileName,
                                                 @WebParam(name = "grouping") CrmCriteriaGrouping grouping,
                                                 @WebParam(name = "addCriteria") Collection<CampaignFilterCriterion> addCriteria,
                                                 @WebParam(name = "removeCriteria") Collection<CampaignFilterCriterion> removeCriteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {

        session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
    }

    // The profile is passed as a string whose wire name is campaignProfile, not profileName as in
    // the sibling calls. Fields are added as OrderByField objects and removed by string.
    @WebMethod
    public void modifyCampaignProfileFilterOrder(@WebParam(name = "campaignProfile") String campaignProfile,
                                                 @WebParam(name = "addOrderByField") List<OrderByField> addOrderByField,
                                                 @WebParam(name = "removeOrderByField") List<String> removeOrderByField)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
    }

    // Returns the whole filter of a profile as one CampaignProfileFilter.
    @WebMethod
    public CampaignProfileFilter getCampaignProfileFilter(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {
        return session().getCampaignProfileFilter(profileName);
    }


    // Read by campaign name; WrongListDialingMode and WrongCampaignTypeException cover campaigns
    // whose type or list mode does not fit strategies.
    @WebMethod
    public CampaignStrategies getCampaignStrategies(@WebParam(name = "campaignName") String name)
            throws IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException,
            WrongCampaignTypeException, ServerException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, WrongListDialingMode {
        return session().getCampaignStrategies(name);
    }

    // Writes the strategies object for a campaign; it declares the same type and list-mode
    // exceptions as the getter plus ObjectNotFoundException and CommonCampaignException.
    @WebMethod
    public void setCampaignStrategies(@WebParam(name = "campaignName") String name,
                                      @WebParam(name = "campaignStrategies") CampaignStrategies strategies)
            throws IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException,
            WrongCampaignTypeException, ServerException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, CommonCampaignException, WrongListDialingMode,
            ObjectNotFoundException {
        session().setCampaignStrategies(name, strategies);
    }

    /*
     *  IvrScriptDef
     */

    @WebMethod
    public IvrScriptDef createIVRScript(@WebParam(name = "name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ConcurrentModificationException {

        // Creates an IVR script from just a name and replies with the created IvrScriptDef.
        return session().createIVRScript(name);
    }

    @WebMethod
    public Collection<IvrScriptDef> getIVRScripts(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, ConcurrentModificationException,
            InvalidRegexpPatternException {

        // Pattern-based read of script definitions.
        return session().getIVRScripts(namePattern);
    }

    @WebMethod
    public void modifyIVRScript(@WebParam(name = "scriptDef") IvrScriptDef scriptDef)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {

        // Modification by a full IvrScriptDef object.
        session().modifyIVRScript(scriptDef);
    }

    @WebMethod
    public void deleteIVRScript(@WebParam(name = "name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException {

        // Deletion by name; ObjectInUseException covers a script still referenced.
        session().deleteIVRScript(name);
    }


    /*
     * CallVariablesGroup
     */
    @WebMethod
    public void createCallVariablesGroup(@WebParam(name = "name") String name,
                                         @WebParam(name = "description") String description)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, ConcurrentModificationException, ObjectAlreadyExistsException {

        // Creation from a name and description; nothing is returned, so getCallVariableGroups
        // reads it back.
        session().createCallVariablesGroup(name, description);
    }

    @WebMethod
    public void deleteCallVariablesGroup(@WebParam(name = "name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, ConcurrentModificationException, ObjectNotFoundException, ObjectInUseException {

        // Deletion by name; ObjectInUseException covers a group still in use.
        session().deleteCallVariablesGroup(name);
    }

    @WebMethod
    public Collection<CallVariablesGroup> getCallVariableGroups(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {

        // The method is named getCallVariableGroups, without the s after Variable used by its
        // sibling methods, and that name is the operation name on the wire.
        return session().getCallVariableGroups(namePattern);
    }

    @WebMethod
    public void modifyCallVariablesGroup(@WebParam(name = "name") String name,
                                         @WebParam(name = "description") String description)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, ConcurrentModificationException, ObjectNotFoundException {

        // Takes the same two values as creation; the name selects the group and the description is
        // replaced.
        session().modifyCallVariablesGroup(name, description);
    }

    /*
     * CallVariable
     */

    @WebMethod
    public void createCallVariable(@WebParam(name = "variable") CallVariable variable)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, ConcurrentModificationException, ObjectAlreadyExistsException, ObjectNotFoundException {
        // Creation from a CallVariable object; ObjectNotFoundException covers a group that does
        // not exist.
        session().createCallVariable(variable);
    }

    @WebMethod
    public void modifyCallVariable(@WebParam(name = "variable") CallVariable variable)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, ConcurrentModificationException, ObjectNotFoundException {

        // Modification by object, without a separate group argument.
        session().modifyCallVariable(variable);
    }

    @WebMethod
    public void deleteCallVariable(@WebParam(name = "name") String name,
                                   @WebParam(name = "groupName") String groupName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, ConcurrentModificationException, ObjectNotFoundException {

        // Deletion needs both the variable name and its group name, since variables are looked up
        // within a group.
        session().deleteCallVariable(name, groupName);
    }

    @WebMethod
    public Collection<CallVariable> getCallVariables(@WebParam(name = "namePattern") String namePattern,
                                                     @WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, InvalidRegexpPatternException, ObjectNotFoundException {

        // The pattern applies within the named group; ObjectNotFoundException covers an unknown
        // group.
        return session().getCallVariables(namePattern, groupName);
    }

    /*
     * Contact Field
     */
    @WebMethod
    public void createContactField(@WebParam(name = "field") ContactField field)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ObjectsCountLimitExceededException, ExecutionRestrictionException, ConcurrentModificationException,
            ServerException {

        // Creation from a ContactField object; ObjectsCountLimitExceededException and
        // ExecutionRestrictionException are declared beside the duplicate case.
        session().createContactField(field);
    }


    @WebMethod
    public void modifyContactField(@WebParam(name = "field") ContactField field)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ConcurrentModificationException, ServerException {

        // Modification by object.
        session().modifyContactField(field);
    }

    @WebMethod
    public Collection<ContactField> getContactFields(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {

        // Pattern-based read of contact fields.
        return session().getContactFields(namePattern);
    }

    @WebMethod
    public void deleteContactField(@WebParam(name = "fieldName") String fieldName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException, ServerException {

        // Deletion by name; ObjectInUseException and ExecutionRestrictionException can refuse it.
        session().deleteContactField(fieldName);
    }

    @WebMethod
    public void createWebConnector(@WebParam(name = "connector") WebConnector connector)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ConcurrentModificationException {
        // Creation from a WebConnector object; ObjectNotFoundException covers objects the
        // connector refers to.
        session().createWebConnector(connector);
    }


    @WebMethod
    public void deleteWebConnector(@WebParam(name = "name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ObjectInUseException, ConcurrentModificationException, ServerException {
        // Deletion by name; ObjectInUseException covers a connector still referenced.
        session().deleteWebConnector(name);
    }

    @WebMethod
    public Collection<WebConnector> getWebConnectors(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {
        // Pattern-based read of web connectors.
        return session().getWebConnectors(namePattern);
    }

    @WebMethod
    public void modifyWebConnector(@WebParam(name = "connector") WebConnector connector)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {

        // Modification by a full WebConnector object.
        session().modifyWebConnector(connector);
    }

    @WebMethod
    public void setDialingRules(@WebParam(name = "setRules") Collection<DialingRule> rules,
                                @WebParam(name = "removeRules") Collection<String> removeRules)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ConcurrentModificationException, ServerException {

        // Sets and removes rules in one call: rules to set are DialingRule objects, on the wire as
        // setRules, while removals are names.
        session().setDialingRules(rules, removeRules);
    }

    @WebMethod
    public Collection<DialingRule> getDialingRules(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {
        // Pattern-based read of dialing rules.
        return session().getDialingRules(namePattern);
    }

    @WebMethod
    public void modifyVCCConfiguration(@WebParam(name = "configuration") VCCConfiguration configuration)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ConcurrentModificationException, ObjectNotFoundException, ServerException, ExtensionsOutOfRangeException {

        // Replaces configuration from one VCCConfiguration object; ExtensionsOutOfRangeException
        // covers extension settings outside the allowed range.
        session().modifyVCCConfiguration(configuration);
    }


    @WebMethod
    public VCCConfiguration getVCCConfiguration()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {

        // Takes no arguments and so declares neither MissedArgumentException nor
        // IncorrectArgumentException.
        return session().getVCCConfiguration();
    }


    // The wav bytes arrive as element content typed application/octet-stream. It declares
    // ParseException and RemoteException from the delegated call, which only the greeting setters
    // declare.
    @WebMethod
    @WSDLDocumentation("Set/reset skill voicemail greeting")
    public void setSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName,
                                        @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler data)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, WavFileUploadFailedException, InvalidImportDataException,
            ParseException, RemoteException, ObjectNotFoundException, ServerException{
        // The DataHandler is handed to the session unread.
        session().setSkillVoicemailGreeting(skillName, data);
    }

    // @XmlMimeType on the method applies to the return value, so the greeting is sent back as
    // binary content typed application/octet-stream. FinderException is declared only by the two
    // greeting getters.
    @WebMethod
    @WSDLDocumentation("Retrieve skill voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException,
            ConcurrentModificationException {
        return session().getSkillVoicemailGreeting(skillName);
    }

    // User counterpart of setSkillVoicemailGreeting, with the same encoding and exceptions.
    @WebMethod
    @WSDLDocumentation("Set/reset user voicemail greeting")
    public void setUserVoicemailGreeting(@WebParam(name = "userName") String userName,
                                         @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler data)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, WavFileUploadFailedException, InvalidImportDataException,
            ParseException, RemoteException, ObjectNotFoundException, ServerException{
        session().setUserVoicemailGreeting(userName, data);
    }

    // User counterpart of getSkillVoicemailGreeting, returning the greeting as binary content.
    @WebMethod
    @WSDLDocumentation("Retrieve user voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getUserVoicemailGreeting(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException,
            ConcurrentModificationException {
        return session().getUserVoicemailGreeting(userName);
    }

    // Takes no arguments and replies with locale names as strings.
    @WebMethod
    public Collection<String> getAvailableLocales()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getAvailableLocales();
    }

    // Returns the current locale name as a single string.
    @WebMethod
    public String getLocale()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getLocale();
    }

    // The name is forwarded unchanged; LocaleNotFoundException covers a name the session does not
    // know.
    @WebMethod
    public void setLocale(@WebParam(name = "localeName") String localeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, LocaleNotFoundException, MissedArgumentException,
            IncorrectArgumentException {
        session().setLocale(localeName);
    }

    // Returns translations for the named locale.
    @WebMethod
    public Collection<AdminConfigTranslation> getConfigurationTranslations(@WebParam(name = "localeName") String localeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, LocaleNotFoundException, 
            MissedArgumentException, IncorrectArgumentException {
        return session().getConfigurationTranslations(localeName);
    }

    // @WebResult names the reply element translationsWithNonExistingKey, and the collection the
    // session returns is sent under that name. The diff parameter is named diffTranslations on the
    // wire.
    @WebMethod
    @WebResult(name = "translationsWithNonExistingKey")
    public Collection<AdminConfigTranslation> updateConfigurationTranslations(@WebParam(name = "localeName") String localeName,
                                                                              @WebParam(name = "diffTranslations") Collection <AdminConfigTranslation> diff)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, LocaleNotFoundException, MissedArgumentException,
            IncorrectArgumentException  {
        return session().updateConfigurationTranslations(localeName, diff);
    }

    // Builds a fresh Versions object per call without touching the session, so none of the session
    // exceptions it declares can come from its body.
    @WebMethod
    public Versions getApiVersions() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, RemoteException, MissedArgumentException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, AccessDisallowedException {
        return new Versions();
    }

    // Reads the icons of a named IVR script; @WebResult renames the reply element to ivrIcons.
    @WebMethod
    @WebResult(name = "ivrIcons")
    public IvrIcons getIvrIcons(@WebParam(name = "ivrScriptName") String ivrScriptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException {
        return session().getIvrIcons(ivrScriptName);
    }

    // Writes the icons for a named script in one call.
    @WebMethod
    public void setIvrIcons(@WebParam(name = "ivrScriptName") String ivrScriptName,  @WebParam(name = "ivrIcons") IvrIcons ivrIcons)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException{
        session().setIvrIcons(ivrScriptName, ivrIcons);
    }

    // Removes the icons of a named script.
    @WebMethod
    public void removeIvrIcons(@WebParam(name = "ivrScriptName") String ivrScriptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException {
        session().removeIvrIcons(ivrScriptName);
    }

    // Reads ownership of a named script; IvrScriptOwnershipNotFoundException is declared only
    // here.
    @WebMethod
    public IvrScriptOwnership getIvrScriptOwnership(@WebParam(name = "ivrScriptName") String ivrScriptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, IvrScriptOwnershipNotFoundException{
        return session().getIvrScriptOwnership(ivrScriptName);
    }

    // othersCanCopy is a boxed Boolean, so it may be omitted and arrive as null.
    @WebMethod
    public void setIvrScriptOwnership(@WebParam(name = "ivrScriptName") String ivrScriptName, @WebParam(name = "othersCanCopy") Boolean othersCanCopy)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException {
        session().setIvrScriptOwnership(ivrScriptName, othersCanCopy);
    }

    // Removes ownership settings of a named script.
    @WebMethod
    public void removeIvrScriptOwnership(@WebParam(name = "ivrScriptName") String ivrScriptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException {
        session().removeIvrScriptOwnership(ivrScriptName);
    }

    // Goes to the base class directly instead of through session(), so a closed session surfaces
    // as SessionClosedException rather than AdminSessionClosedException, and the throws clause
    // declares that base type.
    @WebMethod
    public Collection<LimitTimeoutState> getCallCountersState()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return super.getCallCountersStates();
    }

    // @WebResult names the reply element SpeedDialNumber, singular, even though a collection is
    // returned.
    @WebMethod
    @WebResult(name = "SpeedDialNumber")
    public Collection<SpeedDialNumber> getSpeedDialNumbers()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getSpeedDialNumbers();
    }

    // Code, number and description pass to the session unchanged, and the created entry comes back
    // under the SpeedDialNumber element.
    @WebMethod
    @WebResult(name = "SpeedDialNumber")
    public SpeedDialNumber createSpeedDialNumber(@WebParam(name = "code") String code,
                                                        @WebParam(name = "number") String number,
                                                        @WebParam(name = "description") String description)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException, IncorrectArgumentException {
        return session().createSpeedDialNumber(code, number, description);
    }

    // Removal by code alone.
    @WebMethod
    public void removeSpeedDialNumber(@WebParam(name = "code") String code)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException, IncorrectArgumentException {
        session().removeSpeedDialNumber(code);
    }

    // Ends the caller's session through the base class without calling session() first, so it
    // declares no checked exceptions.
    @WebMethod
    public void closeSession() {
        super.doCloseSession();
    }

    // Gives the base class the admin-specific closed-session exception. Because it returns
    // AdminSessionClosedException typed as SessionClosedException, the admin type must be a
    // subclass of it.
    @Override
    protected SessionClosedException createSessionCloseException(String message) {
        return new AdminSessionClosedException(message);
    }

    // Overrides the base lookup with the covariant AdminSession return type and narrows the
    // closed-session error. Any SessionClosedException from the base, including an
    // AdminSessionClosedException since that is a subclass, is wrapped in a new
    // AdminSessionClosedException, which lets the web methods declare only the admin type. Other
    // exceptions pass through unchanged.
    @Override
    protected AdminSession session() throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, ServiceUnavailableException {
        try {
            return super.session();
        } catch (SessionClosedException e) {
            throw new AdminSessionClosedException(e);
        }
    }

    @WebMethod(exclude = true)
    public void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ObjectsCountLimitExceededException, ExecutionRestrictionException, ServerException, ConcurrentModificationException {
        // Placeholder, not exposed as a web method
    }

    @WebMethod(exclude = true)
    public void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, ServerException {
        // Placeholder, not exposed as a web method
    }

    @WebMethod(exclude = true)
    public Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // Placeholder, not exposed as a web method
        return Collections.emptyList();
    }

    @WebMethod(exclude = true)
    public void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, ObjectNotFoundException, ServerException {
        // Placeholder, not exposed as a web method
    }

    @WebMethod(exclude = true)
    public com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Placeholder, not exposed as a web method
        return null;
    }
}
