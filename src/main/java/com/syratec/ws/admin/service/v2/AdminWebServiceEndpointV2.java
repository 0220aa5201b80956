package com.syratec.ws.admin.service.v2;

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
import com.syratec.ws.admin.service.v1.AutodialCampaign;
import com.syratec.ws.admin.service.v1.CrmDeleteSettings;
import com.syratec.ws.admin.service.v1.CrmImportResult;
import com.syratec.ws.admin.service.v1.CrmUpdateSettings;
import com.syratec.ws.admin.service.v1.DispositionsImportResult;
import com.syratec.ws.admin.service.v1.DispositionsUpdateSettings;
import com.syratec.ws.admin.service.v1.InboundCampaign;
import com.syratec.ws.admin.service.v1.ListDeleteSettings;
import com.syratec.ws.admin.service.v1.ListImportResult;
import com.syratec.ws.admin.service.v1.ListUpdateSettings;
import com.syratec.ws.admin.service.v1.OutboundCampaign;
import com.syratec.ws.admin.service.v1.UserInfo;
import com.syratec.ws.admin.service.v1.UserProfile;
import com.syratec.ws.admin.service.v1.UserRoles;
import com.syratec.ws.admin.service.v11.UserHasNoRequiredRolesException;
import com.syratec.ws.admin.service.v11.UserRoleType;
import com.syratec.ws.admin.service.v2.types.ContactField;
import com.syratec.ws.admin.service.v2.types.VCCConfiguration;
import com.syratec.ws.admin.service.v4.CallVariable;
import com.syratec.ws.admin.service.v4.CallVariablesGroup;
import com.syratec.ws.admin.service.v4.PromptInfo;
import com.syratec.ws.admin.service.v4.UserGeneralInfo;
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
 * Stateless means the container may route any client's call to any pooled instance, so no
 * per-caller state may live in fields; the caller's session is obtained through session() on every
 * call. Only callers in the DomainAdmin role get past the container's security check. Transaction
 * management is BEAN, so the container opens no transaction around these methods. Because
 * wsdlLocation is given, the runtime serves that WSDL file, so operation and element names
 * declared here have to keep matching it. CXF applies FaultOutInterceptor to outgoing faults and
 * the two listed out interceptors to every outgoing message. The handler-chain path is resolved
 * relative to this class's package location, so moving the class changes which file is found.
 */
@Stateless
@RolesAllowed({"DomainAdmin"})
@TransactionManagement(value = TransactionManagementType.BEAN)
@WebService(targetNamespace = "http://service.admin.ws.vendor.example/v2/", name = "WsAdminV2", serviceName = "WsAdminServiceV2",
    portName = "WsAdminPortV2", wsdlLocation = "WEB-INF/wsdl/WsAdminServiceV2.wsdl")
@WSDLDocumentation(AdminWebServiceEndpointV2.DOC_WS_ADMIN)
@OutFaultInterceptors(classes= {FaultOutInterceptor.class})
@OutInterceptors(classes={MessageFactoryInterceptor.class, MTOMOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
public class AdminWebServiceEndpointV2
    extends AbstractWebServiceEndpoint<AdminSession, AdminSessionAttributes>
    implements AdminWebServiceV2, WebServiceV1 {

    // Used by the class-level @WSDLDocumentation, and annotation values must be compile-time
    // constants. This must therefore stay a static final String initialized from a constant
    // expression.
    public static final String DOC_WS_ADMIN = "Web service to automate VCC Admin actions. Version [13.0.00/2]";
    
    /**
     * Looks up the admin web service session manager.
     */
    private static AdminSessionManagerService getManager() {
        // This must stay static because the constructor calls it inside the super(...) argument
        // list, where Java allows no use of instance members. The lookup is by name, and a service
        // registered under that name with another type fails this cast with ClassCastException
        // while the bean is being built.
        return (AdminSessionManagerService) VccServiceUtils.getService("AdminWSSessionManager");
    }
    
    // The container injects this after the constructor has run, so it is still null inside the
    // constructor. For a pooled stateless bean, the injected context answers for whichever request
    // is being served at that moment.
    @Resource
    private WebServiceContext wsContext;
    
    
    // Runs once for each instance the container creates. getManager() is evaluated as a super
    // argument before any field of this class is set. Casting null never throws, so a lookup that
    // finds nothing reaches the base constructor as null instead of failing inside getManager.
    // WebAdminStatisticsHolder.instance is read from a static field, so each instance receives
    // whatever holder that field refers to at construction time.
    public AdminWebServiceEndpointV2() {
        // The container creates and pools instances itself, so this public no-argument constructor
        // is required. Each instance is wired to the shared statistics holder and to the session
        // manager looked up at construction time.
        super(WebAdminStatisticsHolder.instance, getManager());
    }
    
    // Gives the base class the injected context. This returns null if it is called before
    // injection has happened.
    protected WebServiceContext getWsContext() {
        // wsContext is private, so the base class can reach the injected context through this
        // override but not through the field itself.
        return wsContext;
    }
    
    //--------------------------------------------------------------------------
    // log access of every invocation
    
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        // As an EJB @AroundInvoke method, this runs around every business method of the bean.
        // Whatever logAccess returns becomes the web method's result, and whatever it throws
        // reaches the client. The delegated call must therefore proceed with the invocation
        // context and pass its result and exceptions through unchanged, or the operation never
        // runs.
        return super.logAccess(invocationContext);
    }
    


    //--------------------------------------------------------------------------
    // list operations
    
    @Override
    @WebMethod
    @WSDLDocumentation("Creates a list with a given name. Throws exception if list with such name already exists.")
    public void createList(@WebParam(name="listName") String listName)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
    ListAlreadyExistsException, ServerException, OperationsLimitExceededException, 
    MissedArgumentException, AccessDisallowedException {
        // session() is evaluated before listName is handed over, so a closed or unusable session
        // fails the call before the list operation starts. The name is forwarded without any
        // check. An empty or duplicate name is therefore judged by the session, and
        // ListAlreadyExistsException in this method's throws clause lets that fault reach the
        // client as its own type.
        session().createList(listName);
    }

    // With no operationName, the wire operation takes the Java method name, and the request
    // element takes the @WebParam name. Renaming either one changes what clients must send. The
    // pattern string is neither compiled nor checked here, so an unusable pattern can only surface
    // as the InvalidRegexpPatternException declared below, passed straight through from the
    // session.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns a collection containing names and sizes of every existing list")
    public Collection<ListInfo> getListsInfo(@WebParam(name="listNamePattern") String listNamePattern)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ServerException, OperationsLimitExceededException, 
    MissedArgumentException, InvalidRegexpPatternException, AccessDisallowedException {
        // The session's collection is returned without conversion, so ListInfo is both the
        // session's element type and the published response element type.
        return session().getListsInfo(listNamePattern);
    }

    // Besides the session faults, removal declares two list-specific outcomes,
    // ListNotFoundException and ListCantBeRemovedException. There is no catch, so both reach the
    // client exactly as the session throws them.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes list")
    public void deleteList(@WebParam(name="listName") String listName)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException, 
    ListCantBeRemovedException, AccessDisallowedException, ConcurrentModificationException, 
    MissedArgumentException, IncorrectArgumentException, ServerException {
        // Nothing is returned, so success is signalled only by the absence of a fault.
        session().deleteList(listName);
    }

    // First of the import operations that return an ImportIdentifier. The identifier is what
    // isImportRunning and getListImportResult take later. A typical client sequence is: call this,
    // poll isImportRunning until it returns false, then fetch getListImportResult. Fetching
    // earlier can fail with ResultIsNotReadyException, which the result getters declare.
    @Override
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. " +
                       "May affect CRM records if corresponding options are chosen. Records are passed as a " +
                       "string containing comma-separated values. The methods returns 'identifier' object " +
                       "which can be used to query import state and import result.")
    public ImportIdentifier addToListCsv(@WebParam(name="listName") String listName, 
                                         @WebParam(name="listUpdateSettings") ListUpdateSettings listUpdateSettings, 
                                         @WebParam(name="csvData") String csvData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, 
    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // A null settings object is forwarded as null instead of being converted, since calling
        // convert() on null would throw NullPointerException. The records are passed through as
        // the raw CSV string.
        try {
            // Evaluation runs left to right: session() first, then listUpdateSettings.convert(),
            // then the session call. A session fault therefore comes before any conversion error.
            // For example, a request without a listUpdateSettings element unmarshals that
            // parameter to null, and the session receives (listName, null, csvData).
            return session().addToListCsv(
                    listName,
                    listUpdateSettings == null ? null : listUpdateSettings.convert(),
                            csvData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is outside this operation's declared faults, so it
            // reaches the client as a ServerException built from it. Faults thrown by session()
            // itself are not caught here and keep their own types.
            throw new ServerException(e);
        }
    }

    // Unlike addToListCsv, this returns nothing, because it registers a schedule instead of
    // returning an identifier to poll. Schedule trouble arrives as ScheduleNotFoundException or
    // ScheduleOperationFailedException, and ImportInProgressException is declared as well. All
    // three pass through untouched.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds schedule to update list using FTP server")
    public void addToListFtp(@WebParam(name="listName") String listName,
            @WebParam(name="updateSettings") ListUpdateSettings updateSettings,
            @WebParam(name="ftpSettings") FtpImportSettings ftpSettings)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
    ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
    ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException,
    ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException,
    ServerException, AccessDisallowedException, CrmFieldNotFoundException {
        // A null updateSettings is forwarded as null rather than converted. ftpSettings is passed
        // unchanged.
        try {
            // ftpSettings is not converted, because FtpImportSettings is already the type the
            // session accepts. A missing ftpSettings element therefore reaches the session as
            // null, with no check at this level.
            session().addToListFtp(
                    listName,
                    updateSettings == null ? null : updateSettings.convert(),
                            ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is not declared here, so it leaves as a
            // ServerException.
            throw new ServerException(e);
        }
    }

    // This is the structured-data twin of addToListCsv, and it returns an identifier in the same
    // way. Its throws list adds InvalidImportDataException, which the CSV variant does not
    // declare.
    @Override
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. " +
                       "May affect CRM records if corresponding options are chosen. Records are passed as a " +
                       "two-dimensional array (collection of collection of strings). The methods returns " +
                       "'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier addToList(@WebParam(name="listName") String listName, 
                                      @WebParam(name="listUpdateSettings") ListUpdateSettings listUpdateSettings, 
                                      @WebParam(name="importData") ImportData importData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, 
    ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // Same contract as addToListCsv, except the records arrive as ImportData. A null
        // listUpdateSettings is forwarded as null rather than converted.
        try {
            // importData is passed exactly as unmarshalled. The settings argument is the one
            // converted here, and that happens only after session() has returned.
            return session().addToList(
                    listName,
                    listUpdateSettings == null ? null : listUpdateSettings.convert(),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            // Reported as a ServerException because AuthProfileNotFoundException is not in the v2
            // throws list.
            throw new ServerException(e);
        }
    }
    


    // Deletion counterpart of addToListCsv. It takes ListDeleteSettings instead of
    // ListUpdateSettings, and the identifier it returns is polled and queried in the same way.
    @Override
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the " +
                       "specified deletion settings. Records are passed as a string containing " +
                       "comma-separated values. The methods returns 'identifier' object which " +
                       "can be used to query import state and import result.")
    public ImportIdentifier deleteFromListCsv(@WebParam(name="listName") String listName, 
                                              @WebParam(name="listDeleteSettings") ListDeleteSettings listDeleteSettings, 
                                              @WebParam(name="csvData") String csvData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, 
    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // A null listDeleteSettings is forwarded as null, because convert() on null would throw
        // NullPointerException.
        try {
            // session() runs before the settings are converted, so a closed session is reported
            // even when the settings object would not convert.
            return session().deleteFromListCsv(
                    listName, 
                    listDeleteSettings == null ? null : listDeleteSettings.convert(),
                            csvData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is not declared by this operation, so it leaves as a
            // ServerException.
            throw new ServerException(e);
        }
    }

    // Scheduled counterpart of deleteFromListCsv. Like addToListFtp it returns nothing, and it
    // declares the same schedule-related faults.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from list using FTP server")
    public void deleteFromListFtp(@WebParam(name="listName") String listName,
            @WebParam(name="deleteSettings") ListDeleteSettings deleteSettings, 
            @WebParam(name="ftpSettings") FtpImportSettings ftpSettings) 
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException, 
    ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, 
    ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, 
    ServerException, AccessDisallowedException, CrmFieldNotFoundException {
        // A null deleteSettings is forwarded as null. The FTP settings pass through unchanged.
        try {
            // Of the three arguments, deleteSettings alone goes through convert(). listName and
            // ftpSettings reach the session as they were unmarshalled.
            session().deleteFromListFtp(
                    listName, 
                    deleteSettings == null ? null : deleteSettings.convert(),
                            ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException surfaces as a ServerException.
            throw new ServerException(e);
        }
    }

    // Structured-data form of deleteFromListCsv. Besides the shared faults, it declares
    // InvalidImportDataException for the ImportData payload.
    @Override
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the " +
                       "specified deletion settings. Records are passed as a two-dimensional " +
                       "array (collection of collection of strings). The methods returns " +
                       "'identifier' object which can be used to query import state and " +
                       "import result.")
    public ImportIdentifier deleteFromList(@WebParam(name="listName") String listName, 
                                           @WebParam(name="listDeleteSettings") ListDeleteSettings listDeleteSettings, 
                                           @WebParam(name="importData") ImportData importData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, 
    ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // A null listDeleteSettings is forwarded as null instead of being converted.
        try {
            // The session's identifier is handed back without change, so clients can pass it as is
            // to isImportRunning and getListImportResult.
            return session().deleteFromList(
                    listName, 
                    listDeleteSettings == null ? null : listDeleteSettings.convert(),
                            importData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is turned into a ServerException, since this operation
            // does not declare it.
            throw new ServerException(e);
        }
    }
    
    // Clears a whole list without any record payload, yet it still returns an identifier. Clients
    // therefore poll it like the other list operations. The throws list has no
    // ImportRecordsCountLimitExceededException, since no records are supplied.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes all records from the specified list. The methods " +
                       "returns 'identifier' object which can be used to query " +
                       "import state and import result.")
    public ImportIdentifier deleteAllFromList(@WebParam(name="listName") String listName, 
                                              @WebParam(name="reportEmail") String reportEmail)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, ServerException, OperationsLimitExceededException, 
    MissedArgumentException, AccessDisallowedException {
        // The last two session arguments are not offered by this operation and are always passed
        // as null. Only listName and reportEmail come from the client.
        return session().deleteAllFromList(listName, reportEmail, null, null);
    }

    // CRM-wide import with no list name, so the settings and the CSV text alone determine what is
    // imported. The identifier it returns belongs with getCrmImportResult rather than
    // getListImportResult.
    @Override
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified " +
                       "import settings. Records are passed as a string containing " +
                       "comma-separated values. The methods returns 'identifier' object " +
                       "which can be used to query import state and import result.")
    public ImportIdentifier updateContactsCsv(@WebParam(name="crmUpdateSettings") CrmUpdateSettings crmUpdateSettings, 
                                              @WebParam(name="csvData") String csvData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, 
    ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, 
    MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // A null crmUpdateSettings is forwarded as null rather than converted.
        try {
            // The call takes two arguments. The session is obtained before crmUpdateSettings is
            // converted.
            return session().updateContactsCsv(
                    crmUpdateSettings == null ? null : crmUpdateSettings.convert(),
                            csvData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is not declared here and leaves as a ServerException.
            throw new ServerException(e);
        }
    }

    // Scheduled form of updateContactsCsv. No identifier comes back, and schedule problems surface
    // through the two schedule faults declared here.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds schedule to update contacts list using FTP server ")
    public void updateContactsFtp(@WebParam(name="updateSettings") CrmUpdateSettings updateSettings,
            @WebParam(name="ftpSettings") FtpImportSettings ftpSettings)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException, 
    IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, 
    ScheduleOperationFailedException, ImportInProgressException, ServerException, 
    AccessDisallowedException, CrmFieldNotFoundException {
        // Of the statements in this method, only the session call can raise
        // AuthProfileNotFoundException, so this catch is the one place it is translated for this
        // operation.
        try {
            // A null updateSettings is forwarded as null. Converting it would throw
            // NullPointerException.
            session().updateContactsFtp(updateSettings == null ? null : updateSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException surfaces as a ServerException.
            throw new ServerException(e);
        }
    }

    // Structured-data form of updateContactsCsv. It adds InvalidImportDataException to the
    // declared faults and returns an identifier to poll.
    @Override
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified " +
                       "import settings. Records are passed as a two-dimensional array " +
                       "(collection of collection of strings). The methods returns " +
                       "'identifier' object which can be used to query import state " +
                       "and import result.")
    public ImportIdentifier updateContacts(@WebParam(name="crmUpdateSettings") CrmUpdateSettings crmUpdateSettings, 
                                           @WebParam(name="importData") ImportData importData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ConcurrentModificationException, 
    IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
    ServerException, OperationsLimitExceededException, MissedArgumentException, 
    AccessDisallowedException, CrmFieldNotFoundException {
        // The try encloses the whole return expression, so the conversion, the session call and
        // the returned identifier all sit inside the catch below.
        try {
            // A null crmUpdateSettings is forwarded as null instead of being converted.
            return session().updateContacts(
                    crmUpdateSettings == null ? null : crmUpdateSettings.convert(),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is not part of this contract, so it is reported as a
            // ServerException.
            throw new ServerException(e);
        }
    }

    // Read-only lookup. Nothing is converted on the way in or out, and the ContactsLookupResult is
    // returned as the session builds it. CrmFieldNotFoundException is declared, so criteria that
    // mention an unknown field can fail with that fault.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns CRM records matching lookup criteria")
    public ContactsLookupResult getContactRecords(@WebParam(name="lookupCriteria") CrmLookupCriteria lookupCriteria)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
               ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
        ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
        CrmFieldNotFoundException, ServerException
    {
        // The criteria object is forwarded unconverted. It is already the type the session
        // expects.
        return session().getContactRecords(lookupCriteria);
    }

    // CRM deletion driven by CSV text. The returned identifier is polled with isImportRunning and
    // queried with getCrmImportResult, like the CRM update.
    @Override
    @WebMethod
    @WSDLDocumentation("Performs records deletion from CRM data according to the specified " +
                       "deletion settings. Records are passed as a string containing " +
                       "comma-separated values. The methods returns 'identifier' object " +
                       "which can be used to query import state and import result.")
    public ImportIdentifier deleteFromContactsCsv(@WebParam(name="crmDeleteSettings") CrmDeleteSettings crmDeleteSettings, 
                                                  @WebParam(name="csvData") String csvData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, 
    ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, 
    MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // crmDeleteSettings is converted only after session() succeeds. csvData is forwarded as
        // received.
        try {
            // A null crmDeleteSettings is forwarded as null rather than converted.
            return session().deleteFromContactsCsv(
                    crmDeleteSettings == null ? null : crmDeleteSettings.convert(),
                            csvData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException leaves as a ServerException.
            throw new ServerException(e);
        }
    }

    // Scheduled CRM deletion. It returns nothing and declares the same schedule faults as the
    // other FTP operations.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from contacts list using FTP server")
    public void deleteFromContactsFtp(@WebParam(name="deleteSettings") CrmDeleteSettings deleteSettings,
            @WebParam(name="ftpSettings") FtpImportSettings ftpSettings)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException, 
    IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, 
    ScheduleOperationFailedException, ImportInProgressException, ServerException, 
    AccessDisallowedException, CrmFieldNotFoundException {
        // The try wraps a single statement. AuthProfileNotFoundException thrown by the session
        // call ends up in the catch below, while the other declared faults propagate untouched.
        try {
            // A null deleteSettings is forwarded as null instead of calling convert() on it.
            session().deleteFromContactsFtp(deleteSettings == null ? null : deleteSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException surfaces as a ServerException.
            throw new ServerException(e);
        }
    }

    // Structured-data CRM deletion. It declares InvalidImportDataException in addition to the
    // faults of the CSV variant.
    @Override
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified " +
                       "import settings. Records are passed as a two-dimensional array " +
                       "(collection of collection of strings). The methods returns " +
                       "'identifier' object which can be used to query import state " +
                       "and import result.")
    public ImportIdentifier deleteFromContacts(@WebParam(name="crmDeleteSettings") CrmDeleteSettings crmDeleteSettings, 
                                               @WebParam(name="importData") ImportData importData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, 
    ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, 
    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // The identifier the session returns is passed back unchanged.
        try {
            // Despite the documentation text above, this calls the session's deleteFromContacts. A
            // null crmDeleteSettings is forwarded as null.
            return session().deleteFromContacts(
                    crmDeleteSettings == null ? null : crmDeleteSettings.convert(),
                            importData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is not declared here, so it is reported as a
            // ServerException.
            throw new ServerException(e);
        }
    }

    // The element name "DispositionsUpdateSettings" in @WebParam is what clients send for this
    // parameter. Changing its spelling or case changes the wire contract.
    @Override
    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed " +
                       "as a string containing comma-separated values. The methods returns " +
                       "'identifier' object which can be used to query import state and " +
                       "import result.")
    public ImportIdentifier updateDispositionsCsv(@WebParam(name="campaignName") String campaignName, 
                                                  @WebParam(name="DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings, 
                                                  @WebParam(name="csvData") String csvData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, 
    OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException, 
    AccessDisallowedException, CrmFieldNotFoundException {
        // Dispositions are updated inside one named campaign. CampaignNotFoundException and
        // WrongCampaignTypeException are declared, so a missing or unsuitable campaign is reported
        // with the session's own fault type. The returned identifier goes to
        // getDispositionsImportResult.
        try {
            // A null dispositionsUpdateSettings is forwarded as null rather than converted.
            return session().updateDispositionsCsv(
                    campaignName, 
                    dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(),
                            csvData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException leaves as a ServerException.
            throw new ServerException(e);
        }
    }

    // Scheduled form of updateDispositionsCsv. Its declared faults differ from the CSV form: it
    // adds the schedule faults, and WrongCampaignTypeException is not in its list.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds schedule to update campaign dispositons using FTP server")
    public void updateDispositionsFtp(@WebParam(name="campaignName") String campaignName,
            @WebParam(name="updateSettings") DispositionsUpdateSettings updateSettings,
            @WebParam(name="ftpSettings") FtpImportSettings ftpSettings)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException, 
    IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, 
    ScheduleOperationFailedException, ImportInProgressException, ServerException, 
    CampaignNotFoundException, AccessDisallowedException, CrmFieldNotFoundException {
        // campaignName comes first, as in the CSV form. session() is evaluated before any of the
        // three arguments.
        try {
            // A null updateSettings is forwarded as null. campaignName and ftpSettings pass
            // through unchanged.
            session().updateDispositionsFtp(campaignName, updateSettings == null ? null : updateSettings.convert(), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException surfaces as a ServerException.
            throw new ServerException(e);
        }
    }

    // Structured-data form of updateDispositionsCsv. Its settings element uses the same
    // capitalised DispositionsUpdateSettings name, so the two operations must change together. It
    // also declares InvalidImportDataException.
    @Override
    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed " +
                       "as a two-dimensional array (collection of collection of strings). The " +
                       "methods returns 'identifier' object which can be used to query import " +
                       "state and import result.")
    public ImportIdentifier updateDispositions(@WebParam(name="campaignName") String campaignName, 
                                               @WebParam(name="DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings, 
                                               @WebParam(name="importData") ImportData importData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, 
    ServerException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException, 
    AccessDisallowedException, CrmFieldNotFoundException {
        // The identifier returned here is the kind that getDispositionsImportResult accepts.
        try {
            // A null dispositionsUpdateSettings is forwarded as null rather than converted.
            return session().updateDispositions(
                    campaignName, 
                    dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(),
                            importData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is reported as a ServerException.
            throw new ServerException(e);
        }
    }

    // Single-record import that answers with a result object instead of an identifier. It declares
    // InternalImportException and ImportCancelledException, neither of which addToList declares.
    @Override
    @WebMethod
    public com.syratec.ws.admin.service.v1.ListImportResult addRecordToList(@WebParam(name="listName") String listName, 
                                                                           @WebParam(name="listUpdateSettings") ListUpdateSettings listUpdateSettings, 
                                                                           @WebParam(name="record") RecordData record)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException, 
    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // ListImportResult.create runs on the session's return value only after addRecordToList
        // has returned. If the session throws, create is never reached.
        try {
            // Unlike addToList, this returns the import result directly instead of an identifier
            // to poll. The session's result is rebuilt as the v1 ListImportResult that this
            // service exposes. A null listUpdateSettings is forwarded as null.
            return com.syratec.ws.admin.service.v1.ListImportResult.create(
                    session().addRecordToList(
                            listName, 
                            listUpdateSettings == null ? null : listUpdateSettings.convert(),
                            record));
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is not declared here and leaves as a ServerException.
            throw new ServerException(e);
        }
    }

    // Single-record deletion that mirrors addRecordToList. It has the same direct-result return
    // and the same two extra import faults.
    @Override
    @WebMethod
    public com.syratec.ws.admin.service.v1.ListImportResult deleteRecordFromList(@WebParam(name="listName") String listName, 
                                                                                @WebParam(name="listDeleteSettings") ListDeleteSettings listDeleteSettings, 
                                                                                @WebParam(name="record") RecordData record)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException,
    ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // Order of evaluation: session(), then the settings conversion, then deleteRecordFromList,
        // then ListImportResult.create on what that call returns.
        try {
            // Returns the result directly instead of an identifier, rebuilt as the v1
            // ListImportResult. A null listDeleteSettings is forwarded as null.
            return com.syratec.ws.admin.service.v1.ListImportResult.create(
                    session().deleteRecordFromList(
                            listName,
                            listDeleteSettings == null ? null : listDeleteSettings.convert(),
                            record));
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException surfaces as a ServerException.
            throw new ServerException(e);
        }
    }

    // Single CRM record update. It is the contact-data counterpart of addRecordToList and likewise
    // returns the outcome instead of an identifier.
    @Override
    @WebMethod
    public CrmImportResult updateCrmRecord(@WebParam(name="crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                           @WebParam(name="record") RecordData record)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, 
    InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException, 
    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // CrmImportResult.create is the last step, applied to the session's return value once
        // updateCrmRecord has completed.
        try {
            // Returns the CRM result directly, rebuilt through CrmImportResult.create. A null
            // crmUpdateSettings is forwarded as null.
            return CrmImportResult.create(session()
                .updateCrmRecord(
                    crmUpdateSettings == null ? null : crmUpdateSettings.convert(),
                    record));
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is reported as a ServerException.
            throw new ServerException(e);
        }
    }

    // Asynchronous multi-record import that returns an identifier to poll. Besides the faults of
    // addToList, it declares InternalImportException.
    @Override
    @WebMethod
    public ImportIdentifier asyncAddRecordsToList(@WebParam(name="listName") String listName,
                                                  @WebParam(name="listUpdateSettings") ListUpdateSettings listUpdateSettings, 
                                                  @WebParam(name="importData") ImportData importData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, InvalidImportDataException, InternalImportException, 
    ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, 
    MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // Java accepts a multi-catch only when its alternatives are unrelated by subclassing.
        // AuthProfileNotFoundException and CampaignNotFoundException therefore cannot extend one
        // another, and both end up as the same ServerException wrapper.
        try {
            // The fourth session argument is not offered by this operation and is always null. A
            // null listUpdateSettings is forwarded as null.
            return session().asyncAddRecordsToList(
                    listName, 
                    listUpdateSettings == null ? null : listUpdateSettings.convert(),
                            importData, null);
        } catch (AuthProfileNotFoundException | CampaignNotFoundException e) {
            // Both AuthProfileNotFoundException and CampaignNotFoundException lie outside this
            // method's throws list, so either one reaches the client as a ServerException.
            throw new ServerException(e);
        }
    }

    // Asynchronous multi-record deletion. Unlike asyncAddRecordsToList, its session call takes
    // three arguments, and one exception type needs translating.
    @Override
    @WebMethod
    public ImportIdentifier asyncDeleteRecordsFromList(@WebParam(name="listName") String listName,
                                                       @WebParam(name="listDeleteSettings") ListDeleteSettings listDeleteSettings, 
                                                       @WebParam(name="importData") ImportData importData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, 
    IncorrectArgumentException, InvalidImportDataException, InternalImportException, 
    ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, 
    MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // The identifier is returned unchanged for use with isImportRunning and
        // getListImportResult.
        try {
            // Returns an identifier to poll rather than a finished result. A null
            // listDeleteSettings is forwarded as null.
            return session().asyncDeleteRecordsFromList(
                    listName, 
                    listDeleteSettings == null ? null : listDeleteSettings.convert(),
                            importData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException leaves as a ServerException.
            throw new ServerException(e);
        }
    }

    // Asynchronous CRM update that returns an identifier. Clients poll it and then call
    // getCrmImportResult.
    @Override
    @WebMethod
    public ImportIdentifier asyncUpdateCrmRecords(@WebParam(name="crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                                  @WebParam(name="importData") ImportData importData)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, 
    InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException, 
    ServerException, OperationsLimitExceededException, MissedArgumentException, 
    AccessDisallowedException, CrmFieldNotFoundException {
        // crmUpdateSettings is the converted argument, and importData passes as received. Both are
        // evaluated after session() has returned.
        try {
            // A null crmUpdateSettings is forwarded as null rather than converted.
            return session().asyncUpdateCrmRecords(
                    crmUpdateSettings == null ? null : crmUpdateSettings.convert(),
                            importData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException surfaces as a ServerException.
            throw new ServerException(e);
        }
    }

    // Polling call for the identifiers returned by the import and deletion operations above. An
    // identifier the session does not accept surfaces as UnknownIdentifierException. Example loop:
    // call with a waitTime, repeat while the answer is true, then call the result getter that
    // matches the operation that produced the identifier.
    @Override
    @WebMethod
    @WSDLDocumentation("Checks whether data import is running. The import is determined by the " +
                       "specified 'identifier' object.")
    public boolean isImportRunning(@WebParam(name="identifier") ImportIdentifier identifier, 
                                   @WebParam(name="waitTime") Long waitTime)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException, 
    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // waitTime is a boxed Long, so a client that omits the element sends null through to the
        // session.
        return session().isImportRunning(identifier, waitTime);
    }

    // ResultIsNotReadyException is declared, so asking for the outcome while the import is still
    // running can fail. That is why clients check isImportRunning first.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns details for performed list import. The import is determined " +
                       "by the specified 'identifier' object.")
    public com.syratec.ws.admin.service.v1.ListImportResult getListImportResult(@WebParam(name="identifier") ImportIdentifier identifier)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException, 
    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
        // The identifier comes from one of the list import or delete operations above. The
        // session's result is rebuilt as the v1 ListImportResult that this WSDL exposes.
        return com.syratec.ws.admin.service.v1.ListImportResult.create(
                session().getListImportResult(identifier));
    }

    // CRM counterpart of getListImportResult. It is meant for identifiers from the CRM update and
    // deletion operations, and it declares the same faults.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns details for performed CRM import. The import is determined " +
                       "by the specified 'identifier' object.")
    public CrmImportResult getCrmImportResult(@WebParam(name="identifier") ImportIdentifier identifier)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException, 
    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
        // The session's CRM import result is rebuilt through CrmImportResult.create before it is
        // returned.
        return CrmImportResult.create(
                session().getCrmImportResult(identifier));
    }

    // Result query for identifiers from updateDispositionsCsv and updateDispositions. Its throws
    // list holds the same exceptions as the other two result getters, in a different order.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns details for performed dispositions import. The import is determined " +
                       "by the specified 'identifier' object.")
    public DispositionsImportResult getDispositionsImportResult(@WebParam(name="identifier") ImportIdentifier identifier)
    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
    ServiceUnavailableException, UnknownIdentifierException, ServerException, IncorrectArgumentException, 
    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
        // The session's result is rebuilt as the v1 DispositionsImportResult.
        return DispositionsImportResult.create(
                session().getDispositionsImportResult(identifier));
    }

    
    //--------------------------------------------------------------------------
    // users operations


    @Override
    @WebMethod
    @WSDLDocumentation("Returns user general info. Throws exception if user doesn't exist.")
    public UserGeneralInfo getUserGeneralInfo(@WebParam(name="userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException, ServerException,
                OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
                ExecutionRestrictionException
    {
        // The session's result first passes through BackwardSupportUtil.create11, and then
        // UserGeneralInfo.create builds the v4 type that this operation returns.
        return UserGeneralInfo.create(BackwardSupportUtil.create11(session().getUserGeneralInfo(userName)));
    }

    // Returns the fuller UserInfo, where getUserGeneralInfo returns UserGeneralInfo. Both declare
    // UserNotFoundException and ExecutionRestrictionException, and both start from the same
    // userName element.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns user info. Throws exception if user doesn't exist.")
    public UserInfo getUserInfo(@WebParam(name="userName") String userName)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
               ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException, ServerException,
               OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
               ExecutionRestrictionException
    {
        // Same two-step conversion as getUserGeneralInfo, ending in the v1 UserInfo.
        return UserInfo.create(BackwardSupportUtil.create11(session().getUserInfo(userName)));
    }

    // CommonUtils.convertCollection builds the response from the session's collection, applying
    // the given lambda to each element. The lambda is the same create11-then-create chain used for
    // a single user.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' general info where user names match specified regular expression.")
    public Collection<UserGeneralInfo> getUsersGeneralInfo(@WebParam(name="userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                        ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
                        OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException
    {
        // Each element goes through the same create11-then-create conversion as
        // getUserGeneralInfo.
        return CommonUtils.convertCollection(
                session().getUsersGeneralInfo(userNamePattern),
                u -> UserGeneralInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Same shape as getUsersGeneralInfo, except that each element ends as a UserInfo instead of a
    // UserGeneralInfo.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' info where user names match specified regular expression.")
    public Collection<UserInfo> getUsersInfo(@WebParam(name="userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
               ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
               OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException
    {
        // Each element is converted with create11 and then UserInfo.create.
        return CommonUtils.convertCollection(
                session().getUsersInfo(userNamePattern),
                u -> UserInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Has the longest fault list in the user group. It covers duplicate users, user and extension
    // limits, invalid data, unknown skills, extensions in use, licence limits, a missing OS login
    // and role requirements. The created user is read back through the same conversion chain as
    // getUserInfo.
    @Override
    @WebMethod
    @WSDLDocumentation("Creates a new user. Returns general info for just created user. " +
                       "Throws exception if user already exist, if users limit is reached, " +
                       "if user attributes are invalid.")
    public UserInfo createUser(@WebParam(name="userInfo") UserInfo userInfo) 
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
                UserAlreadyExistsException, TooManyUsersException, TooManyExtensionsException, InvalidUserDataException,
                ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
                SkillNotFoundException, ExtensionAlreadyInUseException, ExecutionRestrictionException,
                NICELicencesExceededException, MissedOsLoginException, UserHasNoRequiredRolesException
    {
        // session() is evaluated first, then userInfo.convert().convert(), then createUser. A
        // closed session therefore stops the call before the request object is converted at all.
        try {
            // The v1 UserInfo goes through two convert() steps to reach the type the session
            // accepts. The result comes back through BackwardSupportUtil.create11 and then
            // UserInfo.create, and that order matters because create takes create11's output. A
            // null argument is forwarded as null, because calling convert() on it would throw
            // NullPointerException.
            return UserInfo.create(BackwardSupportUtil.create11(session().createUser(userInfo == null ? null : userInfo.convert().convert())));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The session throws the UserHasNoRequiredRolesException from the admin exceptions
            // package, while this method declares the v11 class with the same simple name. It is
            // rewrapped so that the declared fault reaches the client. The fully qualified name in
            // the catch is the only thing telling the two classes apart.
            throw new UserHasNoRequiredRolesException(newException);
        } catch (LocaleNotFoundException e) {
            // LocaleNotFoundException is not part of this operation's contract, so it leaves as
            // the internal fault built by ServerExceptionFactory.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Declares UserCantBeDeletedException alongside UserNotFoundException, so the session can
    // refuse to remove a user that does exist.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes a user. Throws exception if user doesn't exist.")
    public void deleteUser(@WebParam(name="userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
               ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
               UserNotFoundException, UserCantBeDeletedException, ServerException, OperationsLimitExceededException,
               MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException
    {
        // The name is forwarded unconverted, and nothing is returned.
        session().deleteUser(userName);
    }

    // Changes a user's general info and role set in one call, and returns the updated user. Unlike
    // createUser it declares CantModifyObjectException, and it does not declare
    // UserHasNoRequiredRolesException.
    @Override
    @WebMethod
    @WSDLDocumentation("Modifies a user. Throws exception if user doesn't exist.")
    public UserInfo modifyUser(@WebParam(name="userGeneralInfo") UserGeneralInfo userGeneralInfo, 
                               @WebParam(name="rolesToSet") UserRoles rolesToSet, 
                               @WebParam(name="rolesToRemove") Collection<UserRoleType> rolesToRemove)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                       ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
                       UserNotFoundException, ServerException, OperationsLimitExceededException,
                       MissedArgumentException, AccessDisallowedException, CantModifyObjectException,
                       ExecutionRestrictionException, ExtensionAlreadyInUseException,
                       NICELicencesExceededException, MissedOsLoginException
    {
        // After session(), the three arguments are evaluated left to right: the general info
        // conversion, then the roles conversion, then convertCollectionToLatest. A failure in an
        // earlier step stops the later ones.
        try {
            // userGeneralInfo and rolesToSet each pass through two convert() steps, and a null
            // argument is forwarded as null to avoid NullPointerException. rolesToRemove is handed
            // to UserRoleType.convertCollectionToLatest as is, with no null check here. The
            // modified user comes back through create11 and UserInfo.create, like the other user
            // getters.
            return UserInfo.create(BackwardSupportUtil.create11(session().modifyUser(userGeneralInfo == null ? null : userGeneralInfo.convert().convert(), 
                        rolesToSet == null ? null : rolesToSet.convert().convert(), 
                        UserRoleType.convertCollectionToLatest(rolesToRemove))));
        } catch (LocaleNotFoundException e) {
            // LocaleNotFoundException is not declared by modifyUser, so it is mapped to an
            // internal fault.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Reports are added as full CannedReport objects but removed by name strings, so the two
    // collections carry different element types on the wire. The element names cannedReportsToAdd
    // and cannedReportsToRemove come from @WebParam.
    @Override
    @WebMethod
    @WSDLDocumentation("Modify set/remove users canned reports; Throw exception if user dont have reporting role.")
    public UserInfo modifyUserCannedReports(@WebParam(name="userName") String userName, 
                                            @WebParam(name="cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd, 
                                            @WebParam(name="cannedReportsToRemove") Collection<String> cannedReportsToRemove)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                       ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
                       UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
                       AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException,
                       ExtensionAlreadyInUseException, UserHasNoRequiredRolesException, ObjectNotFoundException
    {
        // session() runs first, then modifyUserCannedReports, then create11 and UserInfo.create on
        // the updated user. The conversions run only if the session call returns normally.
        try {
            // The arguments are forwarded unconverted. Only the admin-package role exception is
            // rewrapped as the v11 class declared here. Every other fault passes through as
            // thrown.
            return UserInfo.create(BackwardSupportUtil.create11(session().modifyUserCannedReports(userName, cannedReportsToAdd, cannedReportsToRemove)));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // Rewrapped into the v11 UserHasNoRequiredRolesException that this method declares.
            // The catch needs the fully qualified name to select the admin-package class.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    
    //--------------------------------------------------------------------------
    // skills operations

    @Override
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public Skill getSkill(@WebParam(name="skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException
    {
        // Skill is returned without conversion; the compiler accepts this only because the
        // session's return type is assignable to the published Skill type.
        return session().getSkill(skillName);
    }

    // Returns SkillInfo where getSkill returns Skill. The two take the same skillName element and
    // declare the same faults.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public SkillInfo getSkillInfo(@WebParam(name="skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException, ServerException, 
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException
    {
        // The session's SkillInfo is returned unconverted.
        return session().getSkillInfo(skillName);
    }

    // Pattern-based listing of Skill objects. An unusable pattern reaches the client as the
    // declared InvalidRegexpPatternException.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<Skill> getSkills(@WebParam(name="skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException
    {
        // The collection is returned as the session supplies it, so an empty match gives whatever
        // collection the session builds for that case.
        return session().getSkills(skillNamePattern);
    }

    // SkillInfo counterpart of getSkills, with the same pattern element name and the same faults.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<SkillInfo> getSkillsInfo(@WebParam(name="skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException, 
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException
    {
        // Returned without conversion.
        return session().getSkillsInfo(skillNamePattern);
    }

    // Takes and returns SkillInfo. Besides duplicate and concurrency faults, it declares
    // UserNotFoundException and ObjectsCountLimitExceededException.
    @Override
    @WebMethod
    @WSDLDocumentation("Creates a new skill. Returns info for just created skill. Throws exception " +
                       "if skill already exist, if skills limit is reached, if skill attributes are invalid.")
    public SkillInfo createSkill(@WebParam(name="skillInfo") SkillInfo skillInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            SkillAlreadyExistsException, ServerException, OperationsLimitExceededException, MissedArgumentException, 
            AccessDisallowedException, UserNotFoundException, ObjectsCountLimitExceededException
    {
        // The result is whatever the session returns, with no conversion step.
        return session().createSkill(skillInfo);
    }

    // Accepts a Skill but answers with a SkillInfo, so the request and response shapes differ.
    @Override
    @WebMethod
    @WSDLDocumentation("Modifies a skill. Throws exception if skill doesn't exist.")
    public SkillInfo modifySkill(@WebParam(name="skill") Skill skill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, 
            AccessDisallowedException
    {
        // Forwarded and returned unconverted.
        return session().modifySkill(skill);
    }

    // SkillCantBeDeletedException is declared next to SkillNotFoundException, so an existing skill
    // can still be refused.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes a skill. Throws exception if skill doesn't exist.")
    public void deleteSkill(@WebParam(name="skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            SkillNotFoundException, SkillCantBeDeletedException, ServerException, OperationsLimitExceededException, 
            MissedArgumentException, AccessDisallowedException
    {
        // Void operation; success is the absence of a fault.
        session().deleteSkill(skillName);
    }

    // One UserSkill object carries the whole assignment. UserAlreadyHasSkillException,
    // UserNotFoundException and SkillNotFoundException are declared and pass through from the
    // session.
    @Override
    @WebMethod
    public void userSkillAdd(@WebParam(name="userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            UserNotFoundException, SkillNotFoundException, UserAlreadyHasSkillException, ServerException, 
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException
    {
        // Forwarded without conversion.
        session().userSkillAdd(userSkill);
    }

    // Declares UserDoesntHaveSkillException in place of the add operation's
    // UserAlreadyHasSkillException.
    @Override
    @WebMethod
    public void userSkillRemove(@WebParam(name="userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException, 
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException
    {
        // Forwarded without conversion.
        session().userSkillRemove(userSkill);
    }

    // Declares the same faults as userSkillRemove, including UserDoesntHaveSkillException.
    @Override
    @WebMethod
    public void userSkillModify(@WebParam(name="userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException, 
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException
    {
        // The whole UserSkill object is passed on as received.
        session().userSkillModify(userSkill);
    }

    //--------------------------------------------------------------------------
    // DNC list operations

    
    @WebMethod
    public Collection<String> checkDncForNumbers(@WebParam(name="numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, 
            AccessDisallowedException, TooManyItemsException
    {
        // This method has no @Override, so the compiler does not check its signature against an
        // interface method, and a change would simply make it a separate method. The numbers go to
        // the session as one collection, and TooManyItemsException is declared for the session to
        // reject the collection.
        return session().checkDncForNumbers(numbers);
    }

    // Unlike the other two DNC operations, it also declares ExecutionRestrictionException.
    @WebMethod
    public int addNumbersToDnc(@WebParam(name="numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, 
            AccessDisallowedException, ExecutionRestrictionException, TooManyItemsException
    {
        // The int result comes straight from the session. Being primitive, it is always present in
        // the response.
        return session().addNumbersToDnc(numbers);
    }

    // Removal counterpart of addNumbersToDnc, with the same int result and without
    // ExecutionRestrictionException.
    @WebMethod
    public int removeNumbersFromDnc(@WebParam(name="numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, 
            AccessDisallowedException, TooManyItemsException
    {
        // The session's int is returned as is.
        return session().removeNumbersFromDnc(numbers);
    }

    
    //--------------------------------------------------------------------------
    // campaigns operations

    @WebMethod
    @WSDLDocumentation("Returns all campaigns based on name pattern and campaign type bit")
    public Collection<Campaign> getCampaigns(@WebParam(name="campaignNamePattern") String campaignNamePattern, @WebParam(name="campaignType") CampaignType campaignType)
            throws IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException, AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException
    {
        // campaignType is an object type, so an omitted element reaches the session as null. The
        // pattern and the type go to the session in a single call.
        return session().getCampaigns(campaignNamePattern, campaignType);
    }
    
    // State change by name. CampaignNotFoundException and CampaignStateUpdateException from the
    // session pass through unchanged, since there is no catch.
    @Override
    @WebMethod
    @WSDLDocumentation("Starts campaign")
    public void startCampaign(@WebParam(name="campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, 
            MissedArgumentException, AccessDisallowedException
    {
        // Only the name is forwarded.
        session().startCampaign(campaignName);
    }

    // Declares the same faults as startCampaign.
    @Override
    @WebMethod
    @WSDLDocumentation("Stops campaign")
    public void stopCampaign(@WebParam(name="campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, 
            MissedArgumentException, AccessDisallowedException
    {
        // Only the name is forwarded.
        session().stopCampaign(campaignName);
    }

    // A separate wire operation from stopCampaign, with the same single element and the same
    // declared faults.
    @Override
    @WebMethod
    @WSDLDocumentation("Forced campaign stop")
    public void forceStopCampaign(@WebParam(name="campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, 
            MissedArgumentException, AccessDisallowedException
    {
        // Only the name is forwarded.
        session().forceStopCampaign(campaignName);
    }

    // Unlike start and stop, it also declares WrongCampaignTypeException.
    @Override
    @WebMethod
    @WSDLDocumentation("Resets campaign ")
    public void resetCampaign(@WebParam(name="campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, CampaignStateUpdateException, WrongCampaignTypeException, 
            OperationsLimitExceededException, ServerException, MissedArgumentException, AccessDisallowedException
    {
        // Only the name is forwarded.
        session().resetCampaign(campaignName);
    }

    // The dispositions are plain names. The declared faults cover unknown, already assigned and
    // disallowed dispositions, as well as a wrong campaign type or dialing mode.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds list of dispositions to specified campaign")
    public void addDispositionsToCampaign(@WebParam(name="campaignName") String campaignName, @WebParam(name="dispositions") Collection<String> dispositions,
                                          @WebParam(name="isSkipPreviewDisposition") Boolean isSkipPreviewDisposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
                ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
                CampaignNotFoundException, WrongCampaignTypeException, ServerException, DispositionNotFoundException, 
                MissedArgumentException, DispositionAlreadyAssignedException, OperationsLimitExceededException, DispositionNotAllowedException, 
                AccessDisallowedException, WrongDialingModeException
    {
        // throw TransitException.wrap(e) compiles only if the static return type of wrap is
        // unchecked or covered by this throws clause. Trimming the throws list can therefore break
        // this line.
        try {
            // isSkipPreviewDisposition is a boxed Boolean, so an omitted element reaches the
            // session as null.
            session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is not in this method's throws list, so it leaves the
            // endpoint as whatever TransitException.wrap builds from it. The specific campaign
            // faults that are declared are not caught here unless they are CommonCampaignException
            // subtypes.
            throw TransitException.wrap(e);
        }
    }

    // Lists are sent as ListState objects here, while removeListsFromCampaign takes plain list
    // names.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds specified lists to campaign")
    public void addListsToCampaign(@WebParam(name="campaignName") String campaignName, @WebParam(name="lists") Collection<ListState> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
                ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
                CampaignNotFoundException, ServerException, ListNotFoundException, OperationsLimitExceededException, 
                MissedArgumentException, ListAlreadyAssignedException, AccessDisallowedException, WrongCampaignTypeException
    {
        // The try covers the single session call; session() and the call share one catch.
        try {
            // Both arguments are forwarded unconverted.
            session().addListsToCampaign(campaignName, lists);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is not declared here and is converted through
            // TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // The skills are plain names. SkillAlreadyAssignedException and SkillNotFoundException are
    // declared and pass through as thrown.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds list of skills to specified campaign")
    public void addSkillsToCampaign(@WebParam(name="campaignName") String campaignName, @WebParam(name="skills") Collection<String> skills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, ServerException, SkillNotFoundException, OperationsLimitExceededException, 
            MissedArgumentException, SkillAlreadyAssignedException, AccessDisallowedException
    {
        // Same catch shape as addListsToCampaign.
        try {
            // campaignName and skills are forwarded unconverted.
            session().addSkillsToCampaign(campaignName, skills);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap before it leaves
            // the endpoint.
            throw TransitException.wrap(e);
        }
    }

    // Creates an outbound campaign from one campaign object. The declared faults cover a missing
    // IVR script, dial profile, prompt, reason code or disposition, as well as a duplicate name.
    @Override
    @WebMethod
    @WSDLDocumentation("Creates outbound campaign with specified attributes")
    public void createOutboundCampaign(@WebParam(name="campaign") OutboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException, 
            CampaignAlreadyExistsException, MissedArgumentException, IvrScriptNotFoundException, 
            DialProfileNotFoundException, OperationsLimitExceededException, PromptNotFoundException, 
            ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException
    {
        // session() is evaluated before campaign.convert(), so a closed session fails before the
        // campaign is mapped.
        try {
            // convert() maps the v1 campaign to the session's model, and getOutboundCampaign maps
            // back with OutboundCampaign.create. Keep the two in step so that a get followed by a
            // modify round-trips. A null campaign is forwarded as null.
            session().createOutboundCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            // CommonCampaignException is outside this method's declared faults and is converted
            // through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // There is no try block. WrongCampaignStateException and ImportInProgressException are
    // declared, so the session can refuse deletion while the campaign is in some state or while an
    // import runs.
    @Override
    @WebMethod
    @WSDLDocumentation("Deletes campaign with specified name")
    public void deleteCampaign(@WebParam(name="campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, WrongCampaignStateException, ServerException, OperationsLimitExceededException, 
            MissedArgumentException, ImportInProgressException, AccessDisallowedException
    {
        // Only the name is forwarded.
        session().deleteCampaign(campaignName);
    }

    // Returns ListState objects, the same element type that addListsToCampaign and
    // modifyCampaignLists accept.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns list of dialing lists for campaign specified by name")
    public Collection<ListState> getListsForCampaign(@WebParam(name="campaignName") String camapaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, OperationsLimitExceededException, ServerException, MissedArgumentException, 
            AccessDisallowedException
    {
        // The wire element name comes from @WebParam ("campaignName"), not from the Java parameter
        // name.
        return session().getListsForCampaign(camapaignName);
    }

    // Takes ListState objects, like addListsToCampaign, and declares ListIsNotAssignedException
    // for lists not attached to the campaign.
    @Override
    @WebMethod
    @WSDLDocumentation("Modifies specified campaign dialing lists")
    public void modifyCampaignLists(@WebParam(name="campaignName") String campaignName, @WebParam(name="lists") Collection<ListState> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, ServerException, ListNotFoundException, OperationsLimitExceededException, 
            ListIsNotAssignedException, MissedArgumentException, AccessDisallowedException
    {
        // Only the session call sits inside the try.
        try {
            // Forwarded unconverted.
            session().modifyCampaignLists(campaignName, lists);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Besides DispositionIsNotAssignedException, it declares ObjectInUseException, so a
    // disposition that is still in use can block removal.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes specified dispositions from campaign")
    public void removeDispositionsFromCampaign(@WebParam(name="campaignName") String campaignName, @WebParam(name="dispositions") Collection<String> dispositions)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, DispositionIsNotAssignedException, OperationsLimitExceededException,
            MissedArgumentException, ServerException, AccessDisallowedException, ObjectInUseException
    {
        // Same single-call try as the other campaign membership operations.
        try {
            // Forwarded unconverted.
            session().removeDispositionsFromCampaign(campaignName, dispositions);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Takes list names as strings, unlike the ListState objects used for adding and modifying.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes specified dialing lists from campaign")
    public void removeListsFromCampaign(@WebParam(name="campaignName") String campaignName, @WebParam(name="lists") Collection<String> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, ServerException, ListIsNotAssignedException, 
            OperationsLimitExceededException, ListNotFoundException, MissedArgumentException, AccessDisallowedException
    {
        // Same single-call try shape.
        try {
            // Forwarded unconverted.
            session().removeListsFromCampaign(campaignName, lists);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Skill names are plain strings. SkillIsNotAssignedException and SkillNotFoundException are
    // declared.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes specified skills from campaign")
    public void removeSkillsFromCampaign(@WebParam(name="campaignName") String campaignName, @WebParam(name="skills") Collection<String> skills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, ServerException, SkillIsNotAssignedException, 
            OperationsLimitExceededException, SkillNotFoundException, MissedArgumentException, AccessDisallowedException
    {
        // Same single-call try shape.
        try {
            // Forwarded unconverted.
            session().removeSkillsFromCampaign(campaignName, skills);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // JAXB maps java.util.Date to xs:dateTime, so after and before arrive as date-time elements.
    // InvalidDateRangeException is declared, so the session can reject the pair of values.
    @Override
    @WebMethod
    @WSDLDocumentation("Resets specified campaign's dispositions")
    public void resetCampaignDispositions(@WebParam(name="campaignName") String campaignName,
                                          @WebParam(name="dispositions") Collection<String> dispositions,
                                          @WebParam(name="after") Date after,
                                          @WebParam(name="before") Date before)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, 
            ConcurrentModificationException, CampaignNotFoundException, ServerException, InvalidDateRangeException, 
            OperationsLimitExceededException, MissedArgumentException, WrongCampaignStateException, AccessDisallowedException
    {
        // The catch here targets DispositionNotFoundException rather than CommonCampaignException,
        // which differs from the neighbouring campaign operations.
        try {
            // after and before are passed through unchanged. An omitted element arrives as null.
            session().resetCampaignDispositions(campaignName, dispositions, after, before);
        } catch (DispositionNotFoundException e) {
            // DispositionNotFoundException is not in this method's throws list, so it is converted
            // through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Declares no campaign-state or campaign-type fault, only lookup, concurrency and session
    // faults.
    @Override
    @WebMethod
    @WSDLDocumentation("Resets campaign's dialing list position")
    public void resetListPosition(@WebParam(name="campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
            ConcurrentModificationException, CampaignNotFoundException, ServerException, MissedArgumentException, AccessDisallowedException
    {
        // Only the name is forwarded.
        session().resetListPosition(campaignName); 
    }

    // Returns a CampaignState straight from the session. ConcurrentModificationException is
    // declared even though this is a read.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns campaign's state")
    public CampaignState getCampaignState(@WebParam(name="campaignName") String campaignName,
                                             @WebParam(name="waitUntilChange") Long waitUntilChange)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
        ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
        CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException,
        AccessDisallowedException, ServerException
    {
        // waitUntilChange is a boxed Long, so it is null when the client omits it.
        return session().getCampaignState(campaignName, waitUntilChange);
    }

    // WrongCampaignTypeException is declared, so asking for a campaign of another kind through
    // this operation fails.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns outbound campaign with specified name")
    public OutboundCampaign getOutboundCampaign(@WebParam(name="campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, OperationsLimitExceededException, WrongCampaignTypeException, 
            ServerException, MissedArgumentException, AccessDisallowedException
    {
        // The session's campaign is rebuilt as the v1 OutboundCampaign. This is the reverse of the
        // convert() used by create and modify.
        return OutboundCampaign.create(session().getOutboundCampaign(campaignName));
    }

    // Modify counterpart of createOutboundCampaign. It declares CampaignNotFoundException and
    // WrongCampaignTypeException instead of CampaignAlreadyExistsException.
    @Override
    @WebMethod
    @WSDLDocumentation("Modifies defined outbound campaign attributes")
    public void modifyOutboundCampaign(@WebParam(name="campaign") OutboundCampaign campaign)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
               ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
               CampaignNotFoundException, WrongCampaignTypeException, ServerException, MissedArgumentException,
               DialProfileNotFoundException, OperationsLimitExceededException, IvrScriptNotFoundException,
               ReasonCodeNotFoundException, PromptNotFoundException, AccessDisallowedException,
               DispositionNotFoundException
    {
        // The try covers both the conversion and the session call.
        try {
            // A null campaign is forwarded as null rather than converted.
            session().modifyOutboundCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Rename by old and new name. CampaignAlreadyExistsException is declared for a new name that
    // is taken, and WrongCampaignStateException is declared as well.
    @Override
    @WebMethod
    @WSDLDocumentation("Renames specified campaign")
    public void renameCampaign(@WebParam(name="campaignName") String campaignName, 
                               @WebParam(name="campaignNewName") String campaignNewName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
               ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
               CampaignNotFoundException, CampaignAlreadyExistsException, OperationsLimitExceededException, 
               WrongCampaignStateException, ServerException, MissedArgumentException, AccessDisallowedException
    {
        // Same single-call try shape.
        try {
            // Both names are forwarded unchecked.
            session().renameCampaign(campaignName, campaignNewName);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Autodial creation. Unlike outbound creation, it declares SkillNotFoundException and not
    // PromptNotFoundException.
    @Override
    @WebMethod
    @WSDLDocumentation("Creates autodial campaign")
    public void createAutodialCampaign(@WebParam(name="campaign") AutodialCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException, 
            CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException, 
            OperationsLimitExceededException, ReasonCodeNotFoundException, SkillNotFoundException, 
            IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException
    {
        // Order: session(), then campaign.convert(), then the session call.
        try {
            // A null campaign is forwarded as null. The getter maps back with
            // AutodialCampaign.create, so keep both directions in step.
            session().createAutodialCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Modify counterpart of createAutodialCampaign, with CampaignNotFoundException and
    // WrongCampaignTypeException in place of the duplicate fault.
    @Override
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of autodial campaign")
    public void modifyAutodialCampaign(@WebParam(name="campaign") AutodialCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException, WrongCampaignTypeException, 
            ServerException, SkillNotFoundException, OperationsLimitExceededException, ReasonCodeNotFoundException, 
            IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException
    {
        // The try covers both the conversion and the session call.
        try {
            // A null campaign is forwarded as null rather than converted.
            session().modifyAutodialCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // WrongCampaignTypeException is declared, so a campaign of another kind is rejected here.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns autodial campaign with specified name")
    public AutodialCampaign getAutodialCampaign(@WebParam(name="campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException, 
            OperationsLimitExceededException, AccessDisallowedException
    {
        // Rebuilt as the v1 AutodialCampaign, the reverse of convert().
        return AutodialCampaign.create(session().getAutodialCampaign(campaignName));
    }

    // Declares the same faults as getAutodialCampaign, including WrongCampaignTypeException.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns inbound campaign with specified name")
    public InboundCampaign getInboundCampaign(@WebParam(name="campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException, 
            OperationsLimitExceededException, AccessDisallowedException
    {
        // Rebuilt as the v1 InboundCampaign, the reverse of convert().
        return InboundCampaign.create(session().getInboundCampaign(campaignName));
    }

    // Modify counterpart of createInboundCampaign. It declares PromptNotFoundException, as the
    // outbound operations do.
    @Override
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of inbound campaign")
    public void modifyInboundCampaign(@WebParam(name="campaign") InboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            WrongCampaignTypeException, CampaignNotFoundException, MissedArgumentException, 
            DialProfileNotFoundException, ServerException, OperationsLimitExceededException, 
            PromptNotFoundException, IvrScriptNotFoundException, ReasonCodeNotFoundException, 
            AccessDisallowedException, DispositionNotFoundException
    {
        // The try covers both the conversion and the session call.
        try {
            // A null campaign is forwarded as null rather than converted.
            session().modifyInboundCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Inbound creation. It declares the same missing-object faults as createOutboundCampaign.
    @Override
    @WebMethod
    @WSDLDocumentation("Creates inbound campaign")
    public void createInboundCampaign(@WebParam(name="campaign") InboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException, 
            CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException, 
            OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException, 
            ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException
    {
        // Order: session(), then campaign.convert(), then createInboundCampaign.
        try {
            // A null campaign is forwarded as null. The getter maps back with
            // InboundCampaign.create.
            session().createInboundCampaign(campaign == null ? null : campaign.convert());
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // The DNIS element name on the wire is DNISList, taken from @WebParam.
    // DNISAlreadyAssignedException and WrongCampaignStateException are declared.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds specified list of DNIS's to campaign")
    public void addDNISToCampaign(@WebParam(name="campaignName") String campaignName, @WebParam(name="DNISList") Collection<String> DNISList)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, MissedArgumentException, DNISNotFoundException, 
            DNISAlreadyAssignedException, OperationsLimitExceededException, AccessDisallowedException, 
            WrongCampaignTypeException, ServerException, WrongCampaignStateException
    {
        // Same single-call try shape.
        try {
            // Forwarded unconverted.
            session().addDNISToCampaign(campaignName, DNISList);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Removal counterpart of addDNISToCampaign. It declares DNISIsNotAssignedException in place of
    // DNISAlreadyAssignedException.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes specified list of DNIS's to campaign")
    public void removeDNISFromCampaign(@WebParam(name="campaignName") String campaignName, @WebParam(name="DNISList") Collection<String> DNISList)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, MissedArgumentException, DNISNotFoundException, 
            DNISIsNotAssignedException, OperationsLimitExceededException, AccessDisallowedException, 
            WrongCampaignTypeException, ServerException, WrongCampaignStateException
    {
        // Same single-call try shape.
        try {
            // Forwarded unconverted.
            session().removeDNISFromCampaign(campaignName, DNISList);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is converted through TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }

    // Returns the assigned DNIS values as plain strings. WrongCampaignTypeException is declared.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns list of DNIS's assigned to campaign ")
    public Collection<String> getCampaignDNISList(@WebParam(name="campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, 
            AccessDisallowedException, ServerException, WrongCampaignTypeException
    {
        // The session's collection is returned unconverted.
        return session().getCampaignDNISList(campaignName);
    }

    
    //--------------------------------------------------------------------------
    // IVR scheduler operations


    @WebMethod(operationName = "setDefaultIVRSchedule")
    @WSDLDocumentation("Sets IVR script for default IVR schedule")
    public void setDefaultIVRSchedule(@WebParam(name="campaignName") String campaignName, 
                                      @WebParam(name="scriptName") String scriptName, 
                                      @WebParam(name="params") Collection<ScriptParameterValue> params)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, 
            CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
            IvrScriptNotFoundException, WrongCampaignTypeException, ServerException 
    {
        // operationName repeats the Java method name, so the wire name stays the same. The script
        // parameters go to the session as the ScriptParameterValue collection received.
        try {
            // The two trailing session flags are not offered by this operation and are always
            // false.
            session().setDefaultIVRSchedule(campaignName, scriptName, params, false, false);
        } catch (CommonCampaignException e) {
            // CommonCampaignException is not declared here and is converted through
            // TransitException.wrap.
            throw TransitException.wrap(e);
        }
    }


    //--------------------------------------------------------------------------
    // dispositions operations

    @WebMethod
    @WSDLDocumentation("Creates disposition with defined attributes")
    public void createDisposition(@WebParam(name="disposition") Disposition disposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, 
            OperationsLimitExceededException, MissedArgumentException, ConcurrentModificationException, 
            DispositionAlreadyExistsException, ServerException, AccessDisallowedException
    {
        // Disposition is passed without conversion, and it is the same type that getDisposition
        // and getDispositions return.
        session().createDisposition(disposition);
    }

    // Lookup by name. DispositionNotFoundException passes through from the session.
    @WebMethod
    @WSDLDocumentation("Returns disposition with specified name")
    public Disposition getDisposition(@WebParam(name="dispositionName") String dispositionName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, 
            DispositionNotFoundException, ServerException, AccessDisallowedException 
    {
        // Returned unconverted.
        return session().getDisposition(dispositionName);
    }

    // Pattern listing. An unusable pattern surfaces as InvalidRegexpPatternException.
    @WebMethod
    @WSDLDocumentation("Return list of dispositions for current domain selected by name pattern")
    public Collection<Disposition> getDispositions(@WebParam(name="dispositionNamePattern") String dispositionNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, InvalidRegexpPatternException, OperationsLimitExceededException, ServerException, AccessDisallowedException
    {
        // Returned unconverted.
        return session().getDispositions(dispositionNamePattern);
    }

    // The whole Disposition object is forwarded. DispositionNotFoundException is declared, so the
    // object must name an existing disposition.
    @WebMethod
    @WSDLDocumentation("Modifies disposition attributes")
    public void modifyDisposition(@WebParam(name="disposition") Disposition disposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, 
            MissedArgumentException, ConcurrentModificationException, DispositionNotFoundException, 
            OperationsLimitExceededException, ServerException, AccessDisallowedException
    {
        // Void operation with no conversion.
        session().modifyDisposition(disposition);
    }

    // Declares both DispositionAlreadyExistsException for a taken new name and
    // DispositionNotFoundException for a missing old one.
    @WebMethod
    @WSDLDocumentation("Renames disposition")
    public void renameDisposition(@WebParam(name="dispositionName") String dispositionName,
                                  @WebParam(name="dispositionNewName") String dispositionNewName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, 
            ConcurrentModificationException, DispositionAlreadyExistsException, DispositionNotFoundException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException
    {
        // Both names are forwarded unchecked.
        session().renameDisposition(dispositionName, dispositionNewName);
    }

    // Declares DispositionNotFoundException and no in-use fault, unlike
    // removeDispositionsFromCampaign.
    @WebMethod
    @WSDLDocumentation("Remove specified disposition")
    public void removeDisposition(@WebParam(name="dispositionName") String dispositionName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, DispositionNotFoundException,
            ConcurrentModificationException, OperationsLimitExceededException, ServerException, AccessDisallowedException
    {
        // Only the name is forwarded.
        session().removeDisposition(dispositionName);
    }


    //--------------------------------------------------------------------------
    // prompts operations

    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWav(@WebParam(name="prompt") PromptInfo prompt,
                             @WebParam(name="wavFile") @XmlAttachmentRef DataHandler wavFile)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
                    OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException,
                    WavFileUploadFailedException, ServerException
    {
        // @XmlAttachmentRef carries the WAV as a referenced SOAP attachment. The Inline variant
        // below takes the same prompt as an octet-stream element instead. The two operations
        // differ only in transport and in which session method receives the bytes.
        session().addPromptWav(PromptInfo.convert(prompt), wavFile);
    }

    // PromptInfo.convert is static and receives prompt with no null check at this level. The
    // session call differs from addPromptWav, so the two transports can be handled separately.
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWavInline(@WebParam(name="prompt") PromptInfo prompt,
                             @WebParam(name="wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException,
            WavFileUploadFailedException, ServerException
    {
        // @XmlMimeType("application/octet-stream") maps the WAV to a base64Binary element in the
        // message body, rather than the attachment reference used by addPromptWav.
        session().addPromptWavInline(PromptInfo.convert(prompt), wavFile);
    }

    // Both converters are static and receive their arguments unchecked.
    // TtsGenerationFailedException is declared for failed speech generation.
    @WebMethod
    @WSDLDocumentation("Adds new TTS generated prompt")
    public void addPromptTTS(@WebParam(name="prompt") PromptInfo prompt,
                             @WebParam(name="ttsInfo") TtsInfo ttsInfo)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
                    OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException,
                    TtsGenerationFailedException, ServerException
    {
        // Both arguments go through their static converters before reaching the session.
        session().addPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
    }
    
    // Declares PromptNotFoundException and WrongPromptTypeException, so an absent prompt or one of
    // another kind can be refused.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWav(@WebParam(name="prompt") PromptInfo prompt,
                                @WebParam(name="wavFile") @XmlAttachmentRef DataHandler wavFile)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
                    OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
                    WrongPromptTypeException, WavFileUploadFailedException, ServerException
    {
        // Attachment-reference variant. See modifyPromptWavInline for the in-body form.
        session().modifyPromptWav(PromptInfo.convert(prompt), wavFile);
    }
    
    // Declares the same faults as modifyPromptWav, and it calls a separate session method.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWavInline(@WebParam(name="prompt") PromptInfo prompt,
                                @WebParam(name="wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            WrongPromptTypeException, WavFileUploadFailedException, ServerException
    {
        // In-body octet-stream variant of modifyPromptWav.
        session().modifyPromptWavInline(PromptInfo.convert(prompt), wavFile);
    }
    
    
    // TTS counterpart of modifyPromptWav. It declares TtsGenerationFailedException and
    // WrongPromptTypeException.
    @WebMethod
    @WSDLDocumentation("Modifies TTS generated prompt")
    public void modifyPromptTTS(@WebParam(name="prompt") PromptInfo prompt,
                                @WebParam(name="ttsInfo") TtsInfo ttsInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            TtsGenerationFailedException, WrongPromptTypeException, ServerException
    {
        // Order: session(), then PromptInfo.convert, then TtsInfo.convert, then the session call.
        session().modifyPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
    }

    // Declares PromptNotFoundException for an unknown name.
    @WebMethod
    @WSDLDocumentation("Returns prompt for defined name")
    public PromptInfo getPrompt(@WebParam(name="promptName") String promptName)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
                    OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, ServerException
    {

        // PromptInfo.create builds the v4 type back from the session's prompt, the reverse of
        // PromptInfo.convert.
        return PromptInfo.create(session().getPrompt(promptName));
    }

    // Declares PromptCantBeDeletedException, so an existing prompt can still be refused.
    @WebMethod
    @WSDLDocumentation("Removes specified prompt")
    public void deletePrompt(@WebParam(name="promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            PromptCantBeDeletedException, ServerException
    {
        // Only the name is forwarded.
        session().deletePrompt(promptName);
    }


    //--------------------------------------------------------------------------
    // special operations

    @WebMethod
    @WSDLDocumentation("Returns list of available DNIS's ")
    public Collection<String> getDNISList(@WebParam(name="selectUnassigned") Boolean selectUnassigned)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
                    IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {

        // selectUnassigned is a boxed Boolean, so an omitted element reaches the session as null.
        return session().getDNISList(selectUnassigned);
    }


    //------------------------------------------
    // customer reports

    @WebMethod
    public ReportRowData getAgentAuditReport(@WebParam(name="time") ReportTimeCriteria time,
                                             @WebParam(name="criteria") AgentAuditReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UserNotFoundException, LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException
    {
        // The time window and the criteria are separate elements, and both are forwarded
        // unconverted. The fault list covers unknown users and unknown reason codes.
        return session().getAgentAuditReport(time, criteria);
    }

    // Same inputs and faults as getAgentAuditReport, but the report comes back as one CSV String
    // instead of ReportRowData.
    @WebMethod
    public String getAgentAuditReportCsv(@WebParam(name="time") ReportTimeCriteria time,
                                         @WebParam(name="criteria") AgentAuditReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UserNotFoundException, LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException
    {
        // Returned as the session builds it.
        return session().getAgentAuditReportCsv(time, criteria);
    }

    // Call log report. It declares unknown user, campaign, list, disposition and skill faults for
    // criteria that refer to them.
    @WebMethod
    public ReportRowData getCallLogReport(@WebParam(name="time") ReportTimeCriteria time,
                                          @WebParam(name="criteria") CallLogReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UserNotFoundException, CampaignNotFoundException, ListNotFoundException,
            DispositionNotFoundException, SkillNotFoundException
    {
        // Forwarded and returned unconverted.
        return session().getCallLogReport(time, criteria);
    }

    // CSV form of getCallLogReport, with the same inputs and faults.
    @WebMethod
    public String getCallLogReportCsv(@WebParam(name="time") ReportTimeCriteria time,
                                      @WebParam(name="criteria") CallLogReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, UserNotFoundException, CampaignNotFoundException, ListNotFoundException,
            DispositionNotFoundException, SkillNotFoundException
    {
        // Returned as the session builds it.
        return session().getCallLogReportCsv(time, criteria);
    }

    // Runs a named report from a folder and returns a String. ReportNotFoundException and
    // ObjectNotFoundException are both declared.
    @WebMethod
    public String runReport(@WebParam(name="folderName") String folderName,
                            @WebParam(name="reportName") String reportName,
                            @WebParam(name="criteria") CustomReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
                ReportNotFoundException
    {
        // Forwarded and returned unconverted.
        return session().runReport(folderName, reportName, criteria);
    }

    // Takes a String identifier and declares UnknownIdentifierException and
    // ResultIsNotReadyException, the same start-then-poll shape as the import result getters.
    @WebMethod
    public ReportRowData getReportResult(@WebParam(name="identifier") String identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException,
                ResultIsNotReadyException
    {
        // Returned unconverted.
        return session().getReportResult(identifier);
    }

    // CSV form of getReportResult, with the same identifier element and the same faults.
    @WebMethod
    public String getReportResultCsv(@WebParam(name="identifier") String identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException,
                ResultIsNotReadyException
    {
        // Returned unconverted.
        return session().getReportResultCsv(identifier);
    }

    // Declares UnknownIdentifierException but not ResultIsNotReadyException, since it answers a
    // yes-or-no question about the run.
    @WebMethod
    public boolean isReportRunning(@WebParam(name="identifier") String identifier,
                                   @WebParam(name="timeout") long timeout)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException,
                AccessDisallowedException, ServerException, UnknownIdentifierException
    {
        // timeout is a primitive long, so an omitted element unmarshals as 0, never null. This
        // differs from the boxed waitTime of isImportRunning.
        return session().isReportRunning(identifier, timeout);
    }
    
    
    //------------------------------------------
    // reason codes API
    
    @WebMethod
    @WSDLDocumentation("Creates reason code")
    public void createReasonCode(@WebParam(name="reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
                AccessDisallowedException, ServerException, MissedArgumentException, ObjectAlreadyExistsException,
                ReasonCodeCountLimitExceededException, ConcurrentModificationException, ExecutionRestrictionException
    {
        // The ReasonCode object is forwarded unconverted. ReasonCodeCountLimitExceededException
        // and ObjectAlreadyExistsException are declared.
        session().createReasonCode(reasonCode);
    }

    // Deletion by name alone. deleteReasonCodeByType adds a ReasonCodeType element to the same
    // lookup.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCode(@WebParam(name="reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
                AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
                ConcurrentModificationException, ExecutionRestrictionException
    {
        // Only the name is forwarded.
        session().deleteReasonCode(reasonCodeName);
    }

    // Both its @WSDLDocumentation text and its faults match deleteReasonCode. The type element is
    // the extra input.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCodeByType(@WebParam(name="reasonCodeName") String reasonCodeName, @WebParam(name="type") ReasonCodeType type)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException
    {
        // A missing type element reaches the session as null, because ReasonCodeType is an object
        // type.
        session().deleteReasonCodeByType(reasonCodeName, type);
    }

    // Lookup by name, returning ReasonCode unconverted. getReasonCodeByType is the typed variant.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCode(@WebParam(name="reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
                AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
                ConcurrentModificationException, ExecutionRestrictionException
    {
        // Returned unconverted.
        return session().getReasonCode(reasonCodeName);
    }

    // Same faults as getReasonCode, with the extra type element.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCodeByType(@WebParam(name="reasonCodeName") String reasonCodeName, @WebParam(name="type") ReasonCodeType type)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
            ServerException, ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException
    {
        // Returned unconverted.
        return session().getReasonCodeByType(reasonCodeName, type);
    }
    
    // Declares ObjectNotFoundException, so the object must refer to an existing reason code.
    @WebMethod
    @WSDLDocumentation("Modifies reason code")
    public void modifyReasonCode(@WebParam(name="reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
                AccessDisallowedException, ServerException, MissedArgumentException, ObjectNotFoundException,
                ConcurrentModificationException, ExecutionRestrictionException
    {
        // Forwarded unconverted.
        session().modifyReasonCode(reasonCode);
    }
    
    
    //------------------------------------------
    // agent groups API
    
    @Override
    @WebMethod
    public AgentGroup createAgentGroup(@WebParam(name="group") AgentGroup group)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
            AccessDisallowedException, ObjectAlreadyExistsException, ObjectNotFoundException, MissedArgumentException,
            UserHasNoRequiredRolesException, ServerException
    {
        // The group is forwarded unconverted, and the created group is returned as the session
        // gives it.
        try {
            // The session throws the admin-package UserHasNoRequiredRolesException. It is
            // rewrapped into the v11 class this method declares.
            return session().createAgentGroup(group);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The caught exception is passed to the constructor of the declared v11 class. Which
            // of its details reach the client depends on that constructor.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Returns a List, where most pattern lookups here return a Collection. The result passes
    // through unconverted.
    @Override
    @WebMethod
    public List<AgentGroup> getAgentGroups(@WebParam(name="groupNamePattern") String groupNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
            AccessDisallowedException, ServerException, MissedArgumentException, InvalidRegexpPatternException
    {
        // Returned unconverted.
        return session().getAgentGroups(groupNamePattern);
    }

    // Lookup by name. ObjectNotFoundException and ConcurrentModificationException are declared.
    @Override
    @WebMethod
    public AgentGroup getAgentGroup(@WebParam(name="groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, MissedArgumentException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, 
            ConcurrentModificationException
    {
        // Returned unconverted.
        return session().getAgentGroup(groupName);
    }

    // Changes group attributes and membership in one call. addAgents and removeAgents are separate
    // lists of user names.
    @Override
    @WebMethod
    public void modifyAgentGroup(@WebParam(name="group") AgentGroup group,
                                 @WebParam(name="addAgents") List<String> addAgents,
                                 @WebParam(name="removeAgents") List<String> removeAgents)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
            AccessDisallowedException, ObjectNotFoundException, UserHasNoRequiredRolesException, 
            MissedArgumentException, ServerException, ConcurrentModificationException
    {
        // The try covers only the session call.
        try {
            // Same rewrap of the admin-package role exception into the declared v11 class.
            session().modifyAgentGroup(group, addAgents, removeAgents);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // Same construction as in createAgentGroup: the admin-package exception becomes the
            // argument of the declared v11 class.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Deletion by name, with no catch and no role fault declared.
    @Override
    @WebMethod
    public void deleteAgentGroup(@WebParam(name="groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
            AccessDisallowedException, MissedArgumentException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException
    {
        // Only the name is forwarded.
        session().deleteAgentGroup(groupName);
    }

    
    //--------------------------------------------------------------------------
    // user profile API

    @Override
    @WebMethod
    public UserProfile createUserProfile(@WebParam(name="userProfile") UserProfile userProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                   OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
                   ServerException, ObjectNotFoundException, ExecutionRestrictionException,
                   NICELicencesExceededException, MissedOsLoginException
    {
        // Order: session(), then userProfile.convert().convert(), then createUserProfile, then
        // create11, then UserProfile.create. A session fault stops the call before any conversion.
        try {
            // The v1 profile goes through two convert() steps on the way in, and through create11
            // and UserProfile.create on the way out. A null profile is forwarded as null.
            return UserProfile.create(BackwardSupportUtil.create11(session().createUserProfile(userProfile == null ? null : userProfile.convert().convert())));
        } catch (LocaleNotFoundException e) {
            // LocaleNotFoundException is not declared here, so it is mapped to an internal fault.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Declares ObjectInUseException, so a profile still in use can be refused.
    @Override
    @WebMethod
    public void deleteUserProfile(@WebParam(name="userProfileName") String userProfileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                   OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                   ServerException, ConcurrentModificationException, ObjectInUseException, 
                   ExecutionRestrictionException
    {
        // Only the name is forwarded.
        session().deleteUserProfile(userProfileName);
    }

    // Read lookup. It still declares ExecutionRestrictionException and
    // ConcurrentModificationException.
    @Override
    @WebMethod
    public UserProfile getUserProfile(@WebParam(name="userProfileName") String userProfileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException, ExecutionRestrictionException
    {
        // The session's profile passes through create11 before UserProfile.create builds the v1
        // type.
        return UserProfile.create(BackwardSupportUtil.create11(session().getUserProfile(userProfileName)));
    }

    // Clients send the element name given in @WebParam, so its spelling is part of the contract.
    @Override
    @WebMethod
    public Collection<UserProfile> getUserProfiles(@WebParam(name="userProfileNamePatern") String userProfileNamePatern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException
    {
        // Each profile gets the same create11-then-create conversion as getUserProfile.
        return CommonUtils.convertCollection(
                session().getUserProfiles(userProfileNamePatern),
                u -> UserProfile.create(BackwardSupportUtil.create11(u)));
    }
    
    // Modify counterpart of createUserProfile. It returns nothing and declares
    // ObjectNotFoundException instead of ObjectAlreadyExistsException.
    @Override
    @WebMethod
    public void modifyUserProfile(@WebParam(name="userProfile") UserProfile userProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException, ExecutionRestrictionException,
                NICELicencesExceededException, MissedOsLoginException
    {
        // The try covers the double conversion and the session call.
        try {
            // A null profile is forwarded as null rather than converted twice.
            session().modifyUserProfile(userProfile == null ? null : userProfile.convert().convert());
        } catch (LocaleNotFoundException e) {
            // LocaleNotFoundException is mapped to an internal fault, because modifyUserProfile
            // does not declare it.
            throw ServerExceptionFactory.internalFault(e);
        }
    }

    // Skill membership changes as two lists of skill names. The licence limit fault is declared.
    @Override
    @WebMethod
    public void modifyUserProfileSkills(@WebParam(name="userProfileName") String userProfileName,
                                        @WebParam(name="addSkills") List<String> addSkills,
                                        @WebParam(name="removeSkills") List<String> removeSkills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException, ExecutionRestrictionException,
                NICELicencesExceededException
    {
        // Both lists are forwarded unconverted.
        session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
    }

    // User membership changes as two lists of user names. It declares MissedOsLoginException as
    // well as the licence limit fault.
    @Override
    @WebMethod
    public void modifyUserProfileUserList(@WebParam(name="userProfileName") String userProfileName,
                                          @WebParam(name="addUsers") List<String> addUsers,
                                          @WebParam(name="removeUsers") List<String> removeUsers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException, ExecutionRestrictionException,
                NICELicencesExceededException, MissedOsLoginException
    {
        // Both lists are forwarded unconverted.
        session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
    }
    
    //--------------------------------------------------------------------------
    // campaign profile API

    @Override
    @WebMethod
    public CampaignProfileInfo createCampaignProfile(@WebParam(name="campaignProfile") CampaignProfileInfo campaignProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
                ServerException, ConcurrentModificationException, ObjectNotFoundException
    {
        // CampaignProfileInfo is both the input and the output type, passed through without
        // conversion.
        return session().createCampaignProfile(campaignProfile);
    }

    // Declares ObjectNotFoundException for an unknown profile. Nothing is returned.
    @Override
    @WebMethod
    public void modifyCampaignProfile(@WebParam(name="campaignProfile") CampaignProfileInfo campaignProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException
    {
        // Forwarded unconverted.
        session().modifyCampaignProfile(campaignProfile);
    }

    // Pattern listing of profiles, returned unconverted.
    @Override
    @WebMethod
    public Collection<CampaignProfileInfo> getCampaignProfiles(@WebParam(name="namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException
    {
        // Returned as the session supplies it.
        return session().getCampaignProfiles(namePattern);
    }

    // Declares ObjectInUseException, so a profile still in use can be refused.
    @Override
    @WebMethod
    public void deleteCampaignProfile(@WebParam(name="profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException, ObjectInUseException
    {
        // Only the name is forwarded.
        session().deleteCampaignProfile(profileName);
    }

    // Additions and removals are two lists of DispositionCount, the same element type that
    // getCampaignProfileDispositions returns.
    @Override
    @WebMethod
    public void modifyCampaignProfileDispositions(@WebParam(name="profileName") String profileName,
                                                  @WebParam(name="addDispositionCounts") List<DispositionCount> addDispositionCounts,
                                                  @WebParam(name="removeDispositionCounts") List<DispositionCount> removeDispositionCounts)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException
    {
        // All three arguments are forwarded unconverted.
        session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
    }

    // Returns a List of DispositionCount straight from the session.
    @Override
    @WebMethod
    public List<DispositionCount> getCampaignProfileDispositions(@WebParam(name="profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException
    {
        // Returned unconverted.
        return session().getCampaignProfileDispositions(profileName);
    }

    // The grouping and both criterion collections go to the session in one call, unconverted.
    @Override
    @WebMethod
    public void modifyCampaignProfileCrmCriteria(@WebParam(name="profileName") String profileName,
                                                 @WebParam(name="grouping") CrmCriteriaGrouping grouping,
                                                 @WebParam(name="addCriteria") Collection<CampaignFilterCriterion> addCriteria,
                                                 @WebParam(name="removeCriteria") Collection<CampaignFilterCriterion> removeCriteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException
    {
        // Forwarded unconverted.
        session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
    }

    // Unlike its neighbours, the profile element here is named campaignProfile rather than
    // profileName. Fields to add are OrderByField objects, while fields to remove are plain
    // strings.
    @Override
    @WebMethod
    public void modifyCampaignProfileFilterOrder(@WebParam(name="campaignProfile") String campaignProfile,
                                                 @WebParam(name="addOrderByField") List<OrderByField> addOrderByField,
                                                 @WebParam(name="removeOrderByField") List<String> removeOrderByField)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException
    {
        // Forwarded unconverted.
        session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
    }

    // Returns the profile's filter as a CampaignProfileFilter, unconverted.
    @Override
    @WebMethod
    public CampaignProfileFilter getCampaignProfileFilter(@WebParam(name="profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException
    {
        // Returned unconverted.
        return session().getCampaignProfileFilter(profileName);
    }

    
    //--------------------------------------------------------------------------
    // IVR API

    @Override
    @WebMethod
    public IvrScriptDef createIVRScript(@WebParam(name="name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
                ServerException, ConcurrentModificationException
    {
        // Creates a script from a name alone, and returns the IvrScriptDef the session builds.
        return session().createIVRScript(name);
    }

    // Pattern listing. It declares ConcurrentModificationException as well as
    // InvalidRegexpPatternException.
    @Override
    @WebMethod
    public Collection<IvrScriptDef> getIVRScripts(@WebParam(name="namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException,
                ServerException, ConcurrentModificationException, InvalidRegexpPatternException
    {
        // Returned unconverted.
        return session().getIVRScripts(namePattern);
    }

    // The whole IvrScriptDef is forwarded. ObjectNotFoundException is declared for an unknown
    // script.
    @Override
    @WebMethod
    public void modifyIVRScript(@WebParam(name="scriptDef") IvrScriptDef scriptDef)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException
    {
        // Forwarded unconverted.
        session().modifyIVRScript(scriptDef);
    }

    // Declares ObjectInUseException, so a script still in use can be refused.
    @Override
    @WebMethod
    public void deleteIVRScript(@WebParam(name="name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                ServerException, ConcurrentModificationException, ObjectInUseException
    {
        // Only the name is forwarded.
        session().deleteIVRScript(name);
    }

    // A group is created from a name and a description, both plain strings.
    @Override
    @WebMethod
    public void createCallVariablesGroup(@WebParam(name="name") String name, @WebParam(name="description") String description)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectAlreadyExistsException
    {
        // Forwarded unconverted.
        session().createCallVariablesGroup(name, description);
    }

    // Declares ObjectInUseException alongside ObjectNotFoundException.
    @Override
    @WebMethod
    public void deleteCallVariablesGroup(@WebParam(name="name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException, ObjectInUseException
    {
        // Only the name is forwarded.
        session().deleteCallVariablesGroup(name);
    }

    // The Java and wire name uses the singular getCallVariableGroups, while its siblings use
    // CallVariablesGroup; the name is published exactly as written.
    @Override
    @WebMethod
    public Collection<CallVariablesGroup> getCallVariableGroups(@WebParam(name="namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException
    {
        // The session's groups are rebuilt as the v4 CallVariablesGroup type.
        return CallVariablesGroup.createGroups(session().getCallVariableGroups(namePattern));
    }

    // Changes the description of an existing group identified by name.
    @Override
    @WebMethod
    public void modifyCallVariablesGroup(@WebParam(name="name") String name, @WebParam(name="description") String description)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException
    {
        // Forwarded unconverted.
        session().modifyCallVariablesGroup(name, description);
    }

    // ObjectNotFoundException is declared, so a variable that refers to an unknown group can fail,
    // as can a duplicate through ObjectAlreadyExistsException.
    @Override
    @WebMethod
    public void createCallVariable(@WebParam(name="variable") CallVariable variable)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, 
            OperationsLimitExceededException, AccessDisallowedException, ServerException, 
            ConcurrentModificationException, ObjectAlreadyExistsException, ObjectNotFoundException
    {
        // A null variable is forwarded as null, because convert() on null would throw
        // NullPointerException.
        session().createCallVariable(variable == null ? null : variable.convert());
    }

    // Modify counterpart of createCallVariable. It declares ObjectNotFoundException and no
    // duplicate fault.
    @Override
    @WebMethod
    public void modifyCallVariable(@WebParam(name="variable") CallVariable variable)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException
    {
        // A null variable is forwarded as null rather than converted.
        session().modifyCallVariable(variable == null ? null : variable.convert());
    }

    // A variable is identified by its name together with its group name.
    @Override
    @WebMethod
    public void deleteCallVariable(@WebParam(name="name") String name, @WebParam(name="groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException
    {
        // Forwarded unconverted.
        session().deleteCallVariable(name, groupName);
    }

    // Both the pattern and the group name go to the session. ObjectNotFoundException is declared
    // for an unknown group.
    @Override
    @WebMethod
    public Collection<CallVariable> getCallVariables(@WebParam(name="namePattern") String namePattern, @WebParam(name="groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, 
            ServerException, InvalidRegexpPatternException, ObjectNotFoundException
    {
        // The session's variables are rebuilt as the v4 CallVariable type.
        return CallVariable.createVariables(session().getCallVariables(namePattern, groupName));
    }
    
    
    //--------------------------------------------------------------------------
    // CRM configuration
    
    @Override
    @WebMethod(operationName="createContactField")
    public void createContactFieldV2(ContactField field)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
               MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
               OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
               ObjectsCountLimitExceededException, ExecutionRestrictionException, ServerException,
               ConcurrentModificationException
    {
        // The Java name carries a V2 suffix, but operationName keeps "createContactField" on the
        // wire. The parameter has no @WebParam, so its element takes the JAX-WS default name
        // "arg0". Adding the annotation would rename the element that clients send.
        session().createContactFieldV2(field);
    }

    // Returns the session's ContactField objects without conversion.
    @Override
    @WebMethod(operationName="getContactFields")
    public Collection<ContactField> getContactFieldsV2(String namePattern)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
               MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
               OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException,
               ServerException
    {
        // The wire operation is "getContactFields". Without @WebParam, the pattern parameter is
        // sent as the default element "arg0".
        return session().getContactFieldsV2(namePattern);
    }

    // Declares ObjectNotFoundException and neither the duplicate fault nor the count limit fault
    // that creation declares.
    @Override
    @WebMethod(operationName="modifyContactField")
    public void modifyContactFieldV2(ContactField field)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
               MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
               OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
               ConcurrentModificationException, ServerException
    {
        // The wire operation is "modifyContactField". The unannotated parameter is sent as the
        // default element "arg0".
        session().modifyContactFieldV2(field);
    }

    // Unlike its three neighbours it has a @WebParam, so its element is named fieldName. Its
    // operationName repeats the Java name.
    @Override
    @WebMethod(operationName="deleteContactField")
    public void deleteContactField(@WebParam(name="fieldName") String fieldName)
        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
               MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
               OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
               ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException,
               ServerException
    {
        // Only the name is forwarded.
        session().deleteContactField(fieldName);
    }
    
    //--------------------------------------------------------------------------
    // Web connectors API

    @Override
    @WebMethod
    public void createWebConnector(@WebParam(name="connector") WebConnector connector)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                    MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                    OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
                    ServerException, ObjectNotFoundException, ConcurrentModificationException
    {
        // The static convert receives the argument as is, null included, since there is no null
        // check here.
        session().createWebConnector(WebConnector.convert(connector));
    }

    // Declares ObjectInUseException, so a connector still in use can be refused.
    @Override
    @WebMethod
    public void deleteWebConnector(@WebParam(name="name") String name)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                    MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                    OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                    ObjectInUseException, ConcurrentModificationException, ServerException
    {
        // Only the name is forwarded.
        session().deleteWebConnector(name);
    }

    // WebConnector.create converts the whole collection in one call.
    @Override
    @WebMethod
    public Collection<WebConnector> getWebConnectors(@WebParam(name="namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                    MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                    OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException
    {
        // Rebuilt as the v4 WebConnector type.
        return WebConnector.create(session().getWebConnectors(namePattern));
    }

    // Declares ObjectNotFoundException where createWebConnector declares
    // ObjectAlreadyExistsException.
    @Override
    @WebMethod
    public void modifyWebConnector(@WebParam(name="connector") WebConnector connector)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                    MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                    OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                    ServerException, ConcurrentModificationException
    {
        // The connector is passed to the static convert unchecked, the same as in
        // createWebConnector.
        session().modifyWebConnector(WebConnector.convert(connector));
    }
    
    //--------------------------------------------------------------------------
    // dialing rules API

    @Override
    @WebMethod
    public void setDialingRules(@WebParam(name="setRules") Collection<DialingRule> setRules,
                                          @WebParam(name="removeRules") Collection<String> removeRules)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                    MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                    OperationsLimitExceededException, AccessDisallowedException, 
                    ConcurrentModificationException, ServerException
    {
        // Only setRules is converted. removeRules is forwarded as the plain names the client sent.
        session().setDialingRules(DialingRule.convert(setRules), removeRules);
    }

    // DialingRule.create converts the whole collection in one call, mirroring the
    // DialingRule.convert used by setDialingRules.
    @Override
    @WebMethod
    public Collection<DialingRule> getDialingRules(@WebParam(name="namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                    MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                    OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException
    {
        // Rebuilt as the v9_3 DialingRule type.
        return DialingRule.create(session().getDialingRules(namePattern));
    }
    
    //--------------------------------------------------------------------------
    // VCC configuration
    
    @WebMethod(operationName="modifyVCCConfiguration")
    public void modifyVCCConfigurationV2(@WebParam(name="configuration") VCCConfiguration configuration)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                            OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException,
                            ObjectNotFoundException, ServerException
    {
        // The V2 suffix stays off the wire through operationName.
        session().modifyVCCConfigurationV2(configuration);
    }
    
    // The operation takes no arguments, and operationName publishes it without the V2 suffix.
    @WebMethod(operationName="getVCCConfiguration")
    public VCCConfiguration getVCCConfigurationV2() 
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException
    {
        // The configuration object is returned unconverted.
        return session().getVCCConfigurationV2();
    }

    
    //--------------------------------------------------------------------------
    // voicemail greetings API
    
    @Override
    @WebMethod
    @WSDLDocumentation("Set/reset skill voicemail greeting")
    public void setSkillVoicemailGreeting(@WebParam(name="skillName") String skillName,
                                          @WebParam(name="wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                       ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
                       ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
                       WavFileUploadFailedException, InvalidImportDataException, 
                       ParseException, RemoteException, ObjectNotFoundException, ServerException
    {
        // The WAV arrives as a base64Binary octet-stream element. ParseException and
        // RemoteException are declared so that they can pass through from the session.
        session().setSkillVoicemailGreeting(skillName, wavFile);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Retrieve skill voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getSkillVoicemailGreeting(@WebParam(name="skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, 
                ServerException, OperationsLimitExceededException, MissedArgumentException, 
                AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException, 
                ConcurrentModificationException
    {
        // @XmlMimeType on the method marks the returned DataHandler as an octet-stream element in
        // the response.
        return session().getSkillVoicemailGreeting(skillName);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Set/reset user voicemail greeting")
    public void setUserVoicemailGreeting(@WebParam(name="userName") String userName,
                                         @WebParam(name="wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
                ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
                WavFileUploadFailedException, InvalidImportDataException, 
                ParseException, RemoteException, ObjectNotFoundException, ServerException
    {
        // The WAV arrives as an octet-stream element, as in setSkillVoicemailGreeting.
        session().setUserVoicemailGreeting(userName, wavFile);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Retrieve user voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getUserVoicemailGreeting(@WebParam(name="userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, IncorrectArgumentException, 
                ServerException, OperationsLimitExceededException, MissedArgumentException, 
                AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException, 
                ConcurrentModificationException
    {
        // The returned DataHandler is written as an octet-stream element.
        return session().getUserVoicemailGreeting(userName);
    }

    
    //--------------------------------------------------------------------------
    // V1 style features

    @WebMethod
    public Collection<LimitTimeoutState> getCallCountersState() 
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
            AccessDisallowedException, ServerException
    {
        // This reads the counters through the base class rather than through session(). It
        // therefore declares the generic SessionClosedException instead of the admin subtype. The
        // states are rebuilt as the v1 LimitTimeoutState.
        return LimitTimeoutState.convert(super.getCallCountersStates());
    }




    //--------------------------------------------------------------------------
    // handling session

    @WebMethod
    public void closeSession() {
        // No checked faults are declared here, so only unchecked exceptions can leave
        // doCloseSession through this operation.
        doCloseSession();
    }


    //--------------------------------------------------------------------------
    // implementation of Abstract Endpoint

    @Override
    protected SessionClosedException createSessionCloseException(String message) {
        // Overrides the base hook that builds session-closed errors, so errors created through it
        // carry the admin subtype. This matches the AdminSessionClosedException that the methods
        // of this endpoint declare.
        return new AdminSessionClosedException(message);
    }

    // Every web method calls this first, so this is where a closed or unusable session surfaces.
    // It narrows the base session to AdminSession so the delegating methods can call admin
    // operations directly. It also turns the base's generic closed-session error into the admin
    // subtype that every method here declares.
    @Override
    protected AdminSession session()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                ServiceUnavailableException, ServiceUnavailableException 
    {
        // The try encloses just the base call, so the catch below translates faults from the base
        // class's session lookup and nothing else.
        try {
            // The base session's static type is narrowed here to AdminSession, the type this
            // override declares.
            return super.session();
        }
        catch(SessionClosedException e) {
            // The base reports a closed session as SessionClosedException, which no admin
            // operation lists in its throws clause. Rewrapping it as AdminSessionClosedException
            // keeps the fault within each declared contract, so clients see the admin-specific
            // fault.
            throw new AdminSessionClosedException(e);
        }
    }

}
