/*
 * Exposes domain administration for lists, CRM contacts, dispositions, users, skills, campaigns,
 * prompts, reports, reason codes, profiles, IVR scripts, call variables, contact fields,
 * connectors, dialing rules, locales and voicemail greetings as a stateless SOAP endpoint for the
 * v10_1 contract. Nearly every web method gets the caller's AdminSession through session() and
 * forwards its arguments, converting request objects with BackwardSupportUtil or the types' own
 * convert chains before the call and adapting results afterwards. Checked exceptions the contract
 * does not declare are rewrapped as declared faults. An around-invoke interceptor sends each call
 * through the base class's access logging. The methods after the removed-methods marker are hidden
 * from the WSDL and do no work.
 */
package com.syratec.ws.admin.service.v10_1;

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
import com.syratec.ws.admin.service.CrmLookupCriteria;
import com.syratec.ws.admin.service.CustomReportCriteria;
import com.syratec.ws.admin.service.DialingRule;
import com.syratec.ws.admin.service.Disposition;
import com.syratec.ws.admin.service.DispositionCount;
import com.syratec.ws.admin.service.FtpImportSettings;
import com.syratec.ws.admin.service.ImportData;
import com.syratec.ws.admin.service.ImportIdentifier;
import com.syratec.ws.admin.service.InboundCampaign;
import com.syratec.ws.admin.service.IvrIcons;
import com.syratec.ws.admin.service.IvrScriptDef;
import com.syratec.ws.admin.service.IvrScriptOwnership;
import com.syratec.ws.admin.service.ListInfo;
import com.syratec.ws.admin.service.ListState;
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
import com.syratec.ws.admin.service.TtsInfo;
import com.syratec.ws.admin.service.UserSkill;
import com.syratec.ws.admin.service.VCCConfiguration;
import com.syratec.ws.admin.service.Versions;
import com.syratec.ws.admin.service.WebConnector;
import com.syratec.ws.admin.service.v11.UserHasNoRequiredRolesException;
import com.syratec.ws.admin.service.v11.UserRoleType;
import com.syratec.ws.admin.service.v12.CrmDeleteSettings;
import com.syratec.ws.admin.service.v12.CrmImportResult;
import com.syratec.ws.admin.service.v12.CrmUpdateSettings;
import com.syratec.ws.admin.service.v12.DispositionsImportResult;
import com.syratec.ws.admin.service.v12.DispositionsUpdateSettings;
import com.syratec.ws.admin.service.v12.ListDeleteSettings;
import com.syratec.ws.admin.service.v12.ListImportResult;
import com.syratec.ws.admin.service.v12.ListUpdateSettings;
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
import com.syratec.ws.utils.CommonUtils;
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
 * Every method of the bean requires the DomainAdmin role, so no web method below repeats a role
 * check. With bean-managed transactions the container starts no transaction around a call, and any
 * transactional work is left to the session layer. Faults leave through FaultOutInterceptor and
 * normal replies through the two listed out interceptors. The handler chain file is resolved
 * relative to this class's location, so moving the class to another package changes which file is
 * looked up.
 */
@Stateless
@RolesAllowed("DomainAdmin")
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(name = "WsAdmin", serviceName = "WsAdminService", portName = "WsAdminPort", targetNamespace = "http://service.admin.ws.syratec.com/")
@WSDLDocumentation(value = AdminWebServiceEndpointV10_1.DOC_WS_ADMIN)
@OutFaultInterceptors(classes = {FaultOutInterceptor.class})
@OutInterceptors(classes = {MessageFactoryInterceptor.class, MTOMOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
public class AdminWebServiceEndpointV10_1
        extends AbstractWebServiceEndpoint<AdminSession, AdminSessionAttributes>
        implements AdminWebServiceV10_1, com.syratec.ws.service.WebService {

    // Must stay a compile-time constant because it feeds the class-level WSDLDocumentation
    // annotation, and annotation values accept only constant expressions; building this text at
    // run time would not compile. The string becomes the service description in the generated
    // WSDL.
    public final static String DOC_WS_ADMIN = "Web service to automate VCC Admin actions. Version [13.0.00/10_1]";

    // Looked up by registry name once per bean instance, while the instance is being constructed,
    // and cast to the Web2Campaign interface. If the registry returns an object of another type,
    // construction fails with ClassCastException before any request reaches the bean. Within this
    // class only addRecordToListSimple reads it.
    private final Web2CampaignServiceIntf w2c =
            (Web2CampaignServiceIntf) VccServiceUtils.getService("Web2CampaignSessionManager");

    // Filled in by the container after construction, so it is still null inside the constructor
    // and field initializers. The base class reaches it only through getWsContext() while a call
    // is running.
    @Resource
    private WebServiceContext wsContext;

    // Passes the shared statistics holder and the admin session manager to the base class
    // constructor. The manager has to come from a static helper, because arguments of an explicit
    // super(...) call may not use instance fields or instance methods.
    public AdminWebServiceEndpointV10_1() {
        super(WebAdminStatisticsHolder.instance, getManager());
    }

    // Static by necessity, since it is evaluated inside the constructor's super(...) argument
    // list. Each call does a fresh registry lookup by name and casts the result to
    // AdminSessionManagerService, so a registration of the wrong type fails while a bean instance
    // is being created.
    private static AdminSessionManagerService getManager() {
        return (AdminSessionManagerService) VccServiceUtils.getService("AdminWSSessionManager");
    }

    // The injected WebServiceContext is the standard JAX-WS handle to the current request's
    // message context and caller principal. The base class gets it only through this override, so
    // returning anything other than the injected field would cut the base class off from the
    // request.
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    // Placed on the bean class itself, so it wraps every business-method invocation of this EJB,
    // the web methods included.
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        // Whatever logAccess returns becomes the result of the intercepted business method as the
        // client sees it, so the value is passed back unchanged. Exceptions from the call
        // propagate through the declared throws Exception.
        return super.logAccess(invocationContext);
    }

    // Like most operations here, the body is a single delegation. Success or failure is decided by
    // session() and the AdminSession call. The throws clause is part of the published contract,
    // because JAX-WS maps declared checked exceptions to WSDL faults, so dropping one changes what
    // clients can catch.
    @WebMethod
    @WSDLDocumentation("Creates a list with a given name. Throws exception if list with such name already exists.")
    public void createList(@WebParam(name = "listName") String listName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ListAlreadyExistsException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // session() is evaluated before the list name is used, so a closed or invalid session
        // fails with its own fault and nothing is created.
        session().createList(listName);
    }

    // The pattern string reaches the session unchanged. It is treated as a regular expression,
    // which is why InvalidRegexpPatternException is among the declared faults.
    @WebMethod
    @WSDLDocumentation("Returns a collection containing names and sizes of every existing list")
    public Collection<ListInfo> getListsInfo(@WebParam(name = "listNamePattern") String listNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, InvalidRegexpPatternException, AccessDisallowedException {
        // The ListInfo collection from the session is returned as is, with none of the backward
        // conversion applied to user types further down.
        return session().getListsInfo(listNamePattern);
    }

    // ListCantBeRemovedException is declared next to ListNotFoundException, so a list that exists
    // but may not be removed is reported differently from a missing one.
    @WebMethod
    @WSDLDocumentation("Removes list")
    public void deleteList(@WebParam(name = "listName") String listName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, ListNotFoundException, ListCantBeRemovedException,
            AccessDisallowedException, ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ServerException {
        // No exception mapping is needed here, because every checked exception the session call
        // can raise must already be in this method's throws clause or the class would not compile.
        session().deleteList(listName);
    }

    // Starts an asynchronous import and returns an identifier right away instead of a result. The
    // caller polls isImportRunning with it and then reads the outcome with getListImportResult.
    // Settings arrive in the v12 ListUpdateSettings shape this contract exposes and are converted
    // for the session.
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. "
            + "May affect CRM records if corresponding options are chosen. "
            + "Records are passed as a string containing comma-separated values. "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier addToListCsv(@WebParam(name = "listName") String listName,
                                         @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                         @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // The try block exists only to translate AuthProfileNotFoundException, which the session
        // call may raise but this operation does not declare.
        try {
            // Java evaluates session() first, then BackwardSupportUtil.convert, then the import
            // call, so a closed session is reported before the settings are even looked at.
            return session().addToListCsv(listName, BackwardSupportUtil.convert(listUpdateSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            // Rewrapped as the declared ServerException so the WSDL fault set stays as published.
            // The client sees a generic server fault built from the original exception.
            throw new ServerException(e);
        }
    }

    // Returns nothing, unlike the CSV and array variants, because it registers an FTP-driven
    // schedule and does not run an import during this call. Schedule problems surface as
    // ScheduleNotFoundException or ScheduleOperationFailedException, and ImportInProgressException
    // is also declared.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update list using FTP server")
    public void addToListFtp(@WebParam(name = "listName") String listName,
                             @WebParam(name = "updateSettings") ListUpdateSettings updateSettings,
                             @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException,
            ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
        // Same mapping as the direct imports: only AuthProfileNotFoundException is caught, and
        // every other fault escapes unchanged.
        try {
            // Only the update settings go through BackwardSupportUtil; ftpSettings is forwarded
            // exactly as received.
            session().addToListFtp(listName, BackwardSupportUtil.convert(updateSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Differs from addToListCsv only in payload shape. Rows arrive as an ImportData structure
    // instead of CSV text, which is why InvalidImportDataException joins the faults. It likewise
    // returns an identifier to poll.
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. "
            + "May affect CRM records if corresponding options are chosen. "
            + "Records are passed as a two-dimensional array (collection of collection of strings). "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier addToList(@WebParam(name = "listName") String listName,
                                      @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                      @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // The session's ImportIdentifier is returned without wrapping. The synchronous
            // single-record methods below, by contrast, adapt their results through
            // ListImportResult.create.
            return session().addToList(listName, BackwardSupportUtil.convert(listUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            // Same rewrap as the CSV variant, keeping both entry points' fault sets aligned.
            throw new ServerException(e);
        }
    }

    // Removal counterpart of addToListCsv. It takes v12 ListDeleteSettings instead of update
    // settings and also answers with an identifier for polling rather than a result.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion settings. "
            + "Records are passed as a string containing comma-separated values. "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromListCsv(@WebParam(name = "listName") String listName,
                                              @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                              @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // Delete settings need their own BackwardSupportUtil.convert overload, chosen at
            // compile time by the ListDeleteSettings argument type.
            return session().deleteFromListCsv(listName, BackwardSupportUtil.convert(listDeleteSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException can arise on the delete path too, so it is mapped the
            // same way as for imports.
            throw new ServerException(e);
        }
    }

    // Schedules the FTP-driven removal and returns nothing. Whether the schedule runs later is not
    // observable through this call.
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from list using FTP server")
    public void deleteFromListFtp(@WebParam(name = "listName") String listName,
                                  @WebParam(name = "deleteSettings") ListDeleteSettings deleteSettings,
                                  @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException,
            ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // ftpSettings is passed through unconverted; only the delete settings are adapted.
            session().deleteFromListFtp(listName, BackwardSupportUtil.convert(deleteSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Array-payload variant of deleteFromListCsv. It adds InvalidImportDataException for malformed
    // ImportData and returns an identifier to poll.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion settings. "
            + "Records are passed as a two-dimensional array (collection of collection of strings). "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromList(@WebParam(name = "listName") String listName,
                                           @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                           @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // The identifier comes straight from the session, as with the other asynchronous list
            // operations.
            return session().deleteFromList(listName, BackwardSupportUtil.convert(listDeleteSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Takes no settings object, so it needs neither BackwardSupportUtil nor the
    // AuthProfileNotFoundException mapping. The report e-mail, callback URL and callback format
    // are forwarded untouched, and null values are not intercepted here.
    @WebMethod
    @WSDLDocumentation("Removes all records from the specified list. "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteAllFromList(@WebParam(name = "listName") String listName,
                                              @WebParam(name = "reportEmail") String reportEmail,
                                              @WebParam(name = "callbackUrl") String callbackUrl,
                                              @WebParam(name = "callbackFormat") CallbackFormat callbackFormat)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // The result is the same ImportIdentifier type the imports return, so clearing a list is
        // followed with the same polling methods as any other list import.
        return session().deleteAllFromList(listName, reportEmail, callbackUrl, callbackFormat);
    }

    // Targets CRM contact data instead of a list, so there is no list name and
    // ListNotFoundException is absent from the faults. Settings come as v12 CrmUpdateSettings and
    // are converted before the call.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. "
            + "Records are passed as a string containing comma-separated values. "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier updateContactsCsv(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                              @WebParam(name = "csvData") String csvData) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
                                                                                                 ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
                                                                                                 MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // Present only for the AuthProfileNotFoundException rewrap; CRM updates share that
        // undeclared failure with the list imports.
        try {
            // session() runs first, then the settings are converted, then the CSV text is handed
            // over unparsed; any parsing happens in the session.
            return session().updateContactsCsv(BackwardSupportUtil.convert(crmUpdateSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // FTP-scheduled variant of the CRM update. Like the other FTP methods it returns nothing and
    // declares the schedule and in-progress faults.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update contacts list using FTP server ")
    public void updateContactsFtp(@WebParam(name = "updateSettings") CrmUpdateSettings updateSettings,
                                  @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException,
            ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // CrmUpdateSettings is converted the same way as in the direct CRM imports, so both
            // paths receive settings in the same form.
            session().updateContactsFtp(BackwardSupportUtil.convert(updateSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Array-payload variant of updateContactsCsv, with InvalidImportDataException added for
    // malformed rows.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. "
            + "Records are passed as a two-dimensional array (collection of collection of strings). "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier updateContacts(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                           @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // Returns the session's identifier unchanged; pair it with getCrmImportResult, not
            // getListImportResult, since the work targets CRM data.
            return session().updateContacts(BackwardSupportUtil.convert(crmUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Synchronous read. It returns matching records directly in a ContactsLookupResult and
    // involves no settings conversion or exception mapping.
    @WebMethod
    @WSDLDocumentation("Returns CRM records matching lookup criteria")
    public ContactsLookupResult getContactRecords(@WebParam(name = "lookupCriteria") CrmLookupCriteria lookupCriteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, CrmFieldNotFoundException,
            ServerException {
        // The lookup criteria object is forwarded as received; validation of the criteria and of
        // any CRM field names happens in the session.
        return session().getContactRecords(lookupCriteria);
    }

    // CRM removal counterpart of updateContactsCsv. It takes v12 CrmDeleteSettings and returns an
    // identifier to poll.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from CRM data according to the specified deletion settings. "
            + "Records are passed as a string containing comma-separated values. "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromContactsCsv(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
                                                  @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // The CrmDeleteSettings overload of convert is selected here; passing update settings
            // would pick a different conversion.
            return session().deleteFromContactsCsv(BackwardSupportUtil.convert(crmDeleteSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // FTP-scheduled CRM removal with no return value and the usual schedule faults.
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from contacts list using FTP server")
    public void deleteFromContactsFtp(@WebParam(name = "deleteSettings") CrmDeleteSettings deleteSettings,
                                      @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException,
            ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // Only the delete settings are converted; ftpSettings goes through unchanged.
            session().deleteFromContactsFtp(BackwardSupportUtil.convert(deleteSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Array-payload CRM removal. It takes CrmDeleteSettings, and it adds
    // InvalidImportDataException next to the CSV variant's faults.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. "
            + "Records are passed as a two-dimensional array (collection of collection of strings). "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromContacts(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
                                               @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // The identifier is returned unwrapped; getCrmImportResult is the matching result
            // call.
            return session().deleteFromContacts(BackwardSupportUtil.convert(crmDeleteSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Scoped to one campaign by name, which adds CampaignNotFoundException and
    // WrongCampaignTypeException to the faults. Settings arrive as v12 DispositionsUpdateSettings.
    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. "
            + "Records are passed as a string containing comma-separated values. "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier
    updateDispositionsCsv(@WebParam(name = "campaignName") String campaignName,
                          @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings, @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // The only extra failure mapped here is again AuthProfileNotFoundException; campaign and
        // type problems already have declared faults.
        try {
            // The campaign name is passed as the first argument unchanged; only the settings
            // object goes through BackwardSupportUtil.
            return session().updateDispositionsCsv(campaignName, BackwardSupportUtil.convert(dispositionsUpdateSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Schedules a disposition update through FTP for the named campaign and returns nothing.
    // CampaignNotFoundException is declared alongside the schedule faults.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update campaign dispositons using FTP server")
    public void updateDispositionsFtp(@WebParam(name = "campaignName") String campaignName,
                                      @WebParam(name = "updateSettings") DispositionsUpdateSettings updateSettings,
                                      @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException,
            ImportInProgressException, ServerException, CampaignNotFoundException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // Same conversion of DispositionsUpdateSettings as the direct variants, followed by
            // the FTP settings as received.
            session().updateDispositionsFtp(campaignName, BackwardSupportUtil.convert(updateSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Array-payload variant of updateDispositionsCsv. Its identifier is meant for
    // getDispositionsImportResult.
    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. "
            + "Records are passed as a two-dimensional array (collection of collection of strings). "
            + "The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier
    updateDispositions(@WebParam(name = "campaignName") String campaignName,
                       @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                       @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            CampaignNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // Evaluation order is session(), then conversion, then the call with campaign name,
            // converted settings and import data.
            return session().updateDispositions(campaignName, BackwardSupportUtil.convert(dispositionsUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Single-record counterpart of addToList. Instead of an identifier it returns a
    // ListImportResult, so there is nothing to poll, and InternalImportException and
    // ImportCancelledException are faults of this call itself.
    @WebMethod
    public ListImportResult addRecordToList(
            @WebParam(name = "listName") String listName, @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
            @WebParam(name = "record") RecordData record) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
                                                                 ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException,
                                                                 ImportCancelledException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
                                                                 CrmFieldNotFoundException {
        try {
            // ListImportResult.create adapts the session's result to this contract's v12 result
            // type. It is applied only after the session call returns, so a failing import leaves
            // nothing to adapt.
            return ListImportResult.create(session().addRecordToList(listName, BackwardSupportUtil.convert(listUpdateSettings), record));
        } catch (AuthProfileNotFoundException e) {
            // Rewrapped as ServerException like the batch imports, since this single-record path
            // shares that undeclared failure.
            throw new ServerException(e);
        }
    }

    // Built once and shared by all calls. It is passed when validating the settings and the
    // record, while the list name uses the overload without flags.
    @Deprecated
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    // Takes a separate route from every other list operation. It never calls session() or the
    // AdminSession. It validates its three arguments locally and sends them to the Web2Campaign
    // service together with the caller name from the base class, and RemoteException is declared
    // for that remote path.
    @Override
    @WebMethod
    public void addRecordToListSimple(@WebParam(name = "listName") String listName,
                                      @WebParam(name = "listUpdateSimpleSettings") ListUpdateSimpleSettings settings,
                                      @WebParam(name = "record") RecordData record)
            throws RemoteException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            MissedArgumentException, IncorrectArgumentException, CrmFieldNotFoundException, ServerException, AddRecordToListException, OperationsLimitExceededException,
            AccessDisallowedException {
        // Validation order defines which error a caller sees: when several arguments are bad, the
        // first failing one in the order listName, settings, record is the one reported.
        LocalizedValidator.validateArgument(listName, "listName", false);
        LocalizedValidator.validateArgument(settings, "listUpdateSimpleSettings", false, DEFAULT_VALIDATION_FLAGS);
        // The record is validated with the same shared flags as the settings, so both objects
        // follow one set of validation rules.
        LocalizedValidator.validateArgument(record, "record", false, DEFAULT_VALIDATION_FLAGS);
        // Reached only when all three validations passed. The user identity comes from
        // getUsername() instead of an AdminSession, and the w2c field looked up at construction is
        // the target service.
        Web2CampaignAdaptor.send(w2c, getUsername(), listName, settings, record);
    }

    // Synchronous single-record removal. It returns a ListImportResult rather than an identifier,
    // and it uses v12 ListDeleteSettings.
    @WebMethod
    public ListImportResult deleteRecordFromList(@WebParam(name = "listName") String listName,
                                                 @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                                 @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // ListImportResult.create wraps the session result only after the deletion call
            // returns, as in addRecordToList.
            return ListImportResult.create(session().deleteRecordFromList(listName, BackwardSupportUtil.convert(listDeleteSettings), record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Synchronous single-record CRM update. It returns a CrmImportResult adapted from the
    // session's result rather than an identifier.
    @WebMethod
    public CrmImportResult updateCrmRecord(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings, @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportCancelledException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // CrmImportResult.create is the CRM counterpart of ListImportResult.create. It is
            // applied after conversion and the session call have both succeeded.
            return CrmImportResult.create(session().updateCrmRecord(BackwardSupportUtil.convert(crmUpdateSettings), record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Asynchronous batch import that also takes resetDispositionsInCampaignsImportData, which is
    // forwarded untouched. CampaignNotFoundException is among its faults, unlike the plain list
    // imports. It returns an identifier for polling.
    @WebMethod
    public ImportIdentifier asyncAddRecordsToList(@WebParam(name = "listName") String listName,
                                                  @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                                  @WebParam(name = "importData") ImportData importData,
                                                  @WebParam(name = "resetDispositionsInCampaignsImportData") Collection<String> resetDispositionsInCampaignsImportData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException, CampaignNotFoundException {
        try {
            // The extra collection is passed as the fourth argument exactly as received, null
            // included; only the update settings are converted.
            return session().asyncAddRecordsToList(listName, BackwardSupportUtil.convert(listUpdateSettings), importData, resetDispositionsInCampaignsImportData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Asynchronous batch removal. It declares InternalImportException next to the usual import
    // faults and returns an identifier.
    @WebMethod
    public ImportIdentifier asyncDeleteRecordsFromList(@WebParam(name = "listName") String listName,
                                                       @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                                       @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // Delete settings are converted through the ListDeleteSettings overload before the
            // session is asked to start the removal.
            return session().asyncDeleteRecordsFromList(listName, BackwardSupportUtil.convert(listDeleteSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Asynchronous batch CRM update. It returns an identifier that pairs with getCrmImportResult.
    @WebMethod
    public ImportIdentifier asyncUpdateCrmRecords(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                                  @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // session() is evaluated first, so a closed session fails before the CRM settings are
            // converted.
            return session().asyncUpdateCrmRecords(BackwardSupportUtil.convert(crmUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Asynchronous disposition update for one campaign. Campaign existence and type are reported
    // through the campaign faults declared here.
    @WebMethod
    public ImportIdentifier asyncUpdateCampaignDispositions(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
            @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            CampaignNotFoundException, ConcurrentModificationException, ServerException, AccessDisallowedException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, InternalImportException, MissedArgumentException, WrongCampaignTypeException,
            CrmFieldNotFoundException {
        try {
            // The campaign name and import data pass through unchanged; only the
            // DispositionsUpdateSettings object is converted.
            return session().asyncUpdateCampaignDispositions(campaignName, BackwardSupportUtil.convert(dispositionsUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Polling step for the asynchronous imports. waitTime is a nullable Long forwarded as
    // received, and how long the call may block for it is decided by the session.
    @WebMethod
    @WSDLDocumentation("Checks whether data import is running. The import is determined by the specified 'identifier' object.")
    public boolean isImportRunning(@WebParam(name = "identifier") ImportIdentifier identifier,
                                   @WebParam(name = "waitTime") Long waitTime)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // An identifier the session does not know ends in UnknownIdentifierException rather than a
        // false answer.
        return session().isImportRunning(identifier, waitTime);
    }

    // Fetches the outcome of a list import by identifier. ResultIsNotReadyException is declared,
    // so callers normally poll isImportRunning until it returns false before calling this.
    @WebMethod
    @WSDLDocumentation("Returns details for performed list import. The import is determined by the specified 'identifier' object.")
    public ListImportResult getListImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
        // The session result is adapted by ListImportResult.create, the same adapter used by the
        // synchronous single-record list methods, so both paths return the same shape.
        return ListImportResult.create(session().getListImportResult(identifier));
    }

    // CRM counterpart of getListImportResult. It also declares ResultIsNotReadyException for
    // imports still in progress.
    @WebMethod
    @WSDLDocumentation("Returns details for performed CRM import. The import is determined by the specified 'identifier' object.")
    public CrmImportResult getCrmImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
        // CrmImportResult.create adapts the session's result after it has been fetched.
        return CrmImportResult.create(session().getCrmImportResult(identifier));
    }

    // Dispositions counterpart of the result getters, used with identifiers from the disposition
    // update methods.
    @WebMethod
    @WSDLDocumentation("Returns details for performed dispositions import. The import is determined by the specified 'identifier' object.")
    public DispositionsImportResult getDispositionsImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            UnknownIdentifierException, ServerException, IncorrectArgumentException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ResultIsNotReadyException {
        // DispositionsImportResult.create turns the session's result into this contract's v12
        // type.
        return DispositionsImportResult.create(session().getDispositionsImportResult(identifier));
    }

    // User results pass through a two-step adaptation. The session's result is first adapted by
    // BackwardSupportUtil.create11 and then wrapped by this package's UserGeneralInfo.create,
    // which accepts what create11 produces.
    @WebMethod
    @WSDLDocumentation("Returns user general info. Throws exception if user doesn't exist.")
    public UserGeneralInfo getUserGeneralInfo(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
        // Both adapters run after the lookup, so an unknown user surfaces as UserNotFoundException
        // from the session before any conversion takes place.
        return UserGeneralInfo.create(BackwardSupportUtil.create11(session().getUserGeneralInfo(userName)));
    }

    // Same two-step adaptation as getUserGeneralInfo, but into this package's fuller UserInfo
    // type.
    @WebMethod
    @WSDLDocumentation("Returns user info. Throws exception if user doesn't exist.")
    public UserInfo getUserInfo(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
        // ExecutionRestrictionException comes from the session call; the adapters declare no
        // checked exceptions, since this method would not compile if they did.
        return UserInfo.create(BackwardSupportUtil.create11(session().getUserInfo(userName)));
    }

    // Pattern-based listing. Each element returned by the session goes through the same create11
    // and create chain as the single-user getter.
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' general info where user names match specified regular expression.")
    public Collection<UserGeneralInfo> getUsersGeneralInfo(@WebParam(name = "userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            InvalidRegexpPatternException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {

        // CommonUtils.convertCollection applies the lambda to the session's elements. The lambda
        // runs the older-version adaptation first and the v10_1 wrapper second, as in
        // getUserGeneralInfo.
        return CommonUtils.convertCollection(session().getUsersGeneralInfo(userNamePattern), u -> UserGeneralInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Bulk form of getUserInfo, matching users by regular expression.
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' info where user names match specified regular expression.")
    public Collection<UserInfo> getUsersInfo(@WebParam(name = "userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            InvalidRegexpPatternException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Each session element is adapted with create11 and then this package's UserInfo.create.
        return CommonUtils.convertCollection(session().getUsersInfo(userNamePattern), u -> UserInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Converts the incoming v10_1 UserInfo up through two convert() steps before creation, then
    // adapts the created user back down for the reply. It also translates the role fault into the
    // v11 type this contract declares.
    @WebMethod
    @WSDLDocumentation("Creates a new user. Returns general info for just created user. "
            + "Throws exception if user already exist, if users limit is reached, if user attributes are invalid.")
    public UserInfo createUser(@WebParam(name = "userInfo") UserInfo userInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, UserAlreadyExistsException, TooManyUsersException, TooManyExtensionsException,
            InvalidUserDataException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            SkillNotFoundException, ExtensionAlreadyInUseException, ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException, UserHasNoRequiredRolesException, LocaleNotFoundException {
        // The try block exists only for the role exception mapping; every other fault is declared
        // and passes through.
        try {
            // A null userInfo is forwarded as null, so a missing argument is detected by the
            // session rather than causing a NullPointerException here. Otherwise
            // userInfo.convert().convert() walks two conversion steps, and the reply is adapted
            // through create11 and UserInfo.create.
            return UserInfo
                .create(BackwardSupportUtil.create11(session().createUser(userInfo == null ? null : userInfo.convert().convert())));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The session raises the admin.exceptions variant, while the contract declares the v11
            // UserHasNoRequiredRolesException imported at the top. The fully qualified catch tells
            // the two identically named types apart, and the new exception is built from the
            // caught one.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Plain delegation by name. UserCantBeDeletedException separates a user that exists but may
    // not be removed from a missing one.
    @WebMethod
    @WSDLDocumentation("Removes a user. Throws exception if user doesn't exist.")
    public void deleteUser(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, UserNotFoundException, UserCantBeDeletedException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ExecutionRestrictionException {
        // No conversion is needed because only a name crosses the boundary.
        session().deleteUser(userName);
    }

    // All three inputs are converted before the call. General info and roles go through their own
    // two-step convert() chains, and rolesToRemove goes through
    // UserRoleType.convertCollectionToLatest. The updated user is adapted back with create11 and
    // UserInfo.create.
    @WebMethod
    @WSDLDocumentation("Modifies a user. Throws exception if user doesn't exist.")
    public UserInfo modifyUser(@WebParam(name = "userGeneralInfo") UserGeneralInfo userGeneralInfo,
                               @WebParam(name = "rolesToSet") UserRoles rolesToSet,
                               @WebParam(name = "rolesToRemove") Collection<UserRoleType> rolesToRemove) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException, ExtensionAlreadyInUseException, NICELicencesExceededException, MissedOsLoginException, LocaleNotFoundException {
        // The null guards on userGeneralInfo and rolesToSet let an absent value reach the session
        // as null instead of throwing here. rolesToRemove has no guard in this method, so its
        // handling of null is whatever convertCollectionToLatest does.
        return UserInfo.create(BackwardSupportUtil.create11(session().modifyUser(userGeneralInfo == null ? null : userGeneralInfo.convert().convert(),
                rolesToSet == null ? null : rolesToSet.convert().convert(),
                UserRoleType.convertCollectionToLatest(rolesToRemove))));
    }

    // Adds and removes canned reports for one user and returns the updated user in v10_1 form. As
    // in createUser, the role exception is translated into the declared v11 type.
    @WebMethod
    @WSDLDocumentation("Modify set/remove users canned reports; Throw exception if user dont have reporting role.")
    public UserInfo modifyUserCannedReports(@WebParam(name = "userName") String userName,
                                            @WebParam(name = "cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd,
                                            @WebParam(name = "cannedReportsToRemove") Collection<String> cannedReportsToRemove) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException, ExtensionAlreadyInUseException, UserHasNoRequiredRolesException, ObjectNotFoundException {
        try {
            // cannedReportsToAdd carries CannedReport objects while cannedReportsToRemove carries
            // plain strings. Both are forwarded unchanged, and the reply goes through create11 and
            // UserInfo.create.
            return UserInfo.create(BackwardSupportUtil.create11(session().modifyUserCannedReports(userName, cannedReportsToAdd, cannedReportsToRemove)));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // Same translation as in createUser: the admin.exceptions role fault becomes the v11
            // type named in the throws clause.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Returns the Skill type, while getSkillInfo returns SkillInfo for the same name. The two
    // differ only in the result type the session produces.
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public Skill getSkill(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Skill results are returned without backward adaptation, unlike the user methods.
        return session().getSkill(skillName);
    }

    // SkillInfo-returning twin of getSkill, with the same faults.
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public SkillInfo getSkillInfo(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().getSkillInfo(skillName);
    }

    // Pattern listing that returns Skill objects directly from the session.
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<Skill> getSkills(@WebParam(name = "skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            InvalidRegexpPatternException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().getSkills(skillNamePattern);
    }

    // Pattern listing that returns SkillInfo objects; the pattern is a regular expression, as its
    // declared fault shows.
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<SkillInfo> getSkillsInfo(@WebParam(name = "skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            InvalidRegexpPatternException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().getSkillsInfo(skillNamePattern);
    }

    // Creation takes and returns SkillInfo. UserNotFoundException and
    // ObjectsCountLimitExceededException are declared besides the duplicate-skill fault, so the
    // request can fail on the users it names and on a count limit.
    @WebMethod
    @WSDLDocumentation("Creates a new skill. Returns info for just created skill. "
            + "Throws exception if skill already exist, if skills limit is reached, if skill attributes are invalid.")
    public SkillInfo createSkill(@WebParam(name = "skillInfo") SkillInfo skillInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, SkillAlreadyExistsException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, UserNotFoundException, ObjectsCountLimitExceededException {
        // The created skill as reported by the session is returned, not the object the caller
        // sent.
        return session().createSkill(skillInfo);
    }

    // Takes a Skill but returns SkillInfo, so callers read the modified skill back in the richer
    // type.
    @WebMethod
    @WSDLDocumentation("Modifies a skill. Throws exception if skill doesn't exist.")
    public SkillInfo modifySkill(@WebParam(name = "skill") Skill skill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        // Plain delegation; no conversion exists for skill types in this contract.
        return session().modifySkill(skill);
    }

    // SkillCantBeDeletedException separates a skill that exists but may not be removed from a
    // missing one.
    @WebMethod
    @WSDLDocumentation("Removes a skill. Throws exception if skill doesn't exist.")
    public void deleteSkill(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, SkillNotFoundException, SkillCantBeDeletedException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        session().deleteSkill(skillName);
    }

    // The WebResult name "prompts" sets the element name of the returned collection in the SOAP
    // reply, so renaming it changes the wire format.
    @WebMethod
    @WSDLDocumentation("Get audio files for skill. Throws exception if skill doesn't exist.")
    @WebResult(name = "prompts")
    public Collection<String> getSkillAudioFiles(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, SkillNotFoundException, ServerException, OperationsLimitExceededException, AccessDisallowedException, MissedArgumentException {
        // The strings returned are the names the add and remove audio-file methods accept as
        // promptName.
        return session().getSkillAudioFiles(skillName);
    }

    // Links an existing prompt to the skill by name. MaxPlayFileCountForSkillExceededException is
    // declared for when the skill's limit would be passed.
    @WebMethod
    @WSDLDocumentation("Add audio files for skill. Throws exception if skill doesn't exist.")
    public void addSkillAudioFile(@WebParam(name = "skillName") String skillName,
                                  @WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, SkillNotFoundException, ServerException, OperationsLimitExceededException, AccessDisallowedException,
            MissedArgumentException, PromptNotFoundException, MaxPlayFileCountForSkillExceededException {
        // Both names are forwarded unchanged; checks on skill and prompt existence happen in the
        // session.
        session().addSkillAudioFile(skillName, promptName);
    }

    // Removal counterpart of addSkillAudioFile with the same declared faults,
    // MaxPlayFileCountForSkillExceededException included.
    @WebMethod
    @WSDLDocumentation("Remove audio files for skill. Throws exception if skill doesn't exist.")
    public void removeSkillAudioFile(@WebParam(name = "skillName") String skillName,
                                     @WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, SkillNotFoundException, ServerException, OperationsLimitExceededException, AccessDisallowedException,
            MissedArgumentException, PromptNotFoundException, MaxPlayFileCountForSkillExceededException {
        session().removeSkillAudioFile(skillName, promptName);
    }

    // The UserSkill object names both the user and the skill, so one argument yields both
    // UserNotFoundException and SkillNotFoundException. UserAlreadyHasSkillException guards
    // against assigning the same pair twice.
    @WebMethod
    public void userSkillAdd(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, UserNotFoundException, SkillNotFoundException, UserAlreadyHasSkillException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        session().userSkillAdd(userSkill);
    }

    // Reports UserDoesntHaveSkillException when the pair is not assigned, the reverse of
    // userSkillAdd's duplicate check.
    @WebMethod
    public void userSkillRemove(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        session().userSkillRemove(userSkill);
    }

    // Modifying needs an existing assignment, so it shares userSkillRemove's
    // UserDoesntHaveSkillException.
    @WebMethod
    public void userSkillModify(@WebParam(name = "userSkill") UserSkill userSkill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        session().userSkillModify(userSkill);
    }

    // Returns a collection of strings from the DNC check. TooManyItemsException bounds how many
    // numbers one call may carry.
    @WebMethod
    public Collection<String> checkDncForNumbers(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, TooManyItemsException {
        return session().checkDncForNumbers(numbers);
    }

    // The int result is whatever the session reports for the submitted numbers.
    // ExecutionRestrictionException is declared here, unlike for the check and removal calls.
    @WebMethod
    public int addNumbersToDnc(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException, TooManyItemsException {
        return session().addNumbersToDnc(numbers);
    }

    // Removal counterpart of addNumbersToDnc, returning the session's int result and bounded by
    // the same TooManyItemsException.
    @WebMethod
    public int removeNumbersFromDnc(@WebParam(name = "numbers") Collection<String> numbers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, TooManyItemsException {
        return session().removeNumbersFromDnc(numbers);
    }

    //Campaign Management

    @WebMethod
    @WSDLDocumentation("Returns all campaigns based on name pattern and campaign type bit")
    public Collection<Campaign> getCampaigns(@WebParam(name = "campaignNamePattern") String campaignNamePattern,
                                             @WebParam(name = "campaignType") CampaignType campaignType)
            throws IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException, AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // campaignType narrows the listing beside the name pattern; both are forwarded unchanged,
        // and the pattern is a regular expression, as InvalidRegexpPatternException shows.
        return session().getCampaigns(campaignNamePattern, campaignType);
    }

    // State changes share CampaignStateUpdateException for transitions the session refuses.
    @WebMethod
    @WSDLDocumentation("Starts campaign")
    public void startCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        // Delegates by name; no state is kept on this endpoint between start and the later state
        // queries.
        session().startCampaign(campaignName);
    }

    // Same contract as startCampaign, with the opposite transition.
    @WebMethod
    @WSDLDocumentation("Stops campaign")
    public void stopCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        session().stopCampaign(campaignName);
    }

    // A separate entry point from stopCampaign with identical faults; the difference in effect
    // lies in the session.
    @WebMethod
    @WSDLDocumentation("Forced campaign stop")
    public void forceStopCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        session().forceStopCampaign(campaignName);
    }

    // Adds WrongCampaignTypeException to the state faults, so a reset is refused for some campaign
    // types.
    @WebMethod
    @WSDLDocumentation("Resets campaign ")
    public void resetCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, WrongCampaignTypeException, OperationsLimitExceededException, ServerException,
            MissedArgumentException, AccessDisallowedException {
        session().resetCampaign(campaignName);
    }

    // isSkipPreviewDisposition is a nullable Boolean passed through, so absent and false may reach
    // the session differently. The fault list covers unknown, duplicate and disallowed
    // dispositions and dialing-mode conflicts.
    @WebMethod
    @WSDLDocumentation("Adds list of dispositions to specified campaign")
    public void addDispositionsToCampaign(@WebParam(name = "campaignName") String campaignName,
                                          @WebParam(name = "dispositions") Collection<String> dispositions,
                                          @WebParam(name = "isSkipPreviewDisposition") Boolean isSkipPreviewDisposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, WrongCampaignTypeException, ServerException, DispositionNotFoundException, MissedArgumentException,
            DispositionAlreadyAssignedException, OperationsLimitExceededException, DispositionNotAllowedException, AccessDisallowedException, WrongDialingModeException,
            CommonCampaignException {
        // Every disposition name in the collection goes to the session in one call, so the whole
        // batch is validated there.
        session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
    }

    // Lists are given as ListState objects rather than names, so each entry can carry more than a
    // name. removeListsFromCampaign takes plain names instead.
    @WebMethod
    @WSDLDocumentation("Adds specified lists to campaign")
    public void addListsToCampaign(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "lists") Collection<ListState> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, ServerException, ListNotFoundException,
            OperationsLimitExceededException, MissedArgumentException, ListAlreadyAssignedException, AccessDisallowedException,
            WrongCampaignTypeException, CommonCampaignException {
        // One call for the whole collection; ListAlreadyAssignedException covers a list already
        // attached to the campaign.
        session().addListsToCampaign(campaignName, lists);
    }

    // Skills are added by name; SkillAlreadyAssignedException covers repeats.
    @WebMethod
    @WSDLDocumentation("Adds list of skills to specified campaign")
    public void addSkillsToCampaign(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "skills") Collection<String> skills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, ServerException, SkillNotFoundException,
            OperationsLimitExceededException, MissedArgumentException, SkillAlreadyAssignedException, AccessDisallowedException,
            CommonCampaignException {
        session().addSkillsToCampaign(campaignName, skills);
    }

    // The whole OutboundCampaign object is forwarded. Script, dial profile, prompt, reason code
    // and disposition references inside it each have their own not-found fault.
    @WebMethod
    @WSDLDocumentation("Creates outbound campaign with specified attributes")
    public void createOutboundCampaign(@WebParam(name = "campaign") OutboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, ServerException, CampaignAlreadyExistsException,
            MissedArgumentException, IvrScriptNotFoundException, DialProfileNotFoundException,
            OperationsLimitExceededException, PromptNotFoundException, ReasonCodeNotFoundException,
            AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
        // Nothing is returned; callers read the stored campaign back with getOutboundCampaign.
        session().createOutboundCampaign(campaign);
    }

    // Deletion declares WrongCampaignStateException and ImportInProgressException, so campaign
    // state and running imports can both block it.
    @WebMethod
    @WSDLDocumentation("Deletes campaign with specified name")
    public void deleteCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, WrongCampaignStateException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            ImportInProgressException, AccessDisallowedException {
        session().deleteCampaign(campaignName);
    }

    // The Java parameter name camapaignName is not exposed; the WebParam name campaignName is what
    // clients send.
    @WebMethod
    @WSDLDocumentation("Returns list of dialing lists for campaign specified by name")
    public Collection<ListState> getListsForCampaign(@WebParam(name = "campaignName") String camapaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, OperationsLimitExceededException, ServerException, MissedArgumentException, AccessDisallowedException {
        // The ListState objects returned have the same shape addListsToCampaign and
        // modifyCampaignLists accept.
        return session().getListsForCampaign(camapaignName);
    }

    // Changes lists already attached to the campaign; ListIsNotAssignedException covers entries
    // that are not attached.
    @WebMethod
    @WSDLDocumentation("Modifies specified campaign dialing lists")
    public void modifyCampaignLists(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "lists") Collection<ListState> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, ServerException, ListNotFoundException,
            OperationsLimitExceededException, ListIsNotAssignedException, MissedArgumentException, AccessDisallowedException,
            CommonCampaignException {
        session().modifyCampaignLists(campaignName, lists);
    }

    // ObjectInUseException is declared, so an assigned disposition can still be refused removal
    // while in use.
    @WebMethod
    @WSDLDocumentation("Removes specified dispositions from campaign")
    public void removeDispositionsFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                               @WebParam(name = "dispositions") Collection<String> dispositions)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, DispositionIsNotAssignedException, OperationsLimitExceededException, MissedArgumentException,
            ServerException, AccessDisallowedException, ObjectInUseException, CommonCampaignException {
        session().removeDispositionsFromCampaign(campaignName, dispositions);
    }

    // Lists are removed by name, in contrast to add and modify, which take ListState objects.
    @WebMethod
    @WSDLDocumentation("Removes specified dialing lists from campaign")
    public void removeListsFromCampaign(@WebParam(name = "campaignName") String campaignName,
                                        @WebParam(name = "lists") Collection<String> lists)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, ServerException,
            ListIsNotAssignedException, OperationsLimitExceededException, ListNotFoundException, MissedArgumentException,
            AccessDisallowedException, CommonCampaignException {
        session().removeListsFromCampaign(campaignName, lists);
    }

    // SkillIsNotAssignedException separates an existing but unassigned skill from an unknown one.
    @WebMethod
    @WSDLDocumentation("Removes specified skills from campaign")
    public void removeSkillsFromCampaign(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "skills") Collection<String> skills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, ServerException,
            SkillIsNotAssignedException, OperationsLimitExceededException, SkillNotFoundException, MissedArgumentException,
            AccessDisallowedException, CommonCampaignException {
        session().removeSkillsFromCampaign(campaignName, skills);
    }

    // after and before are nullable Date values forwarded unchanged. InvalidDateRangeException is
    // declared for an unusable pair, and WrongCampaignStateException for campaigns in a state that
    // forbids the reset.
    @WebMethod
    @WSDLDocumentation("Resets specified campaign's dispositions")
    public void resetCampaignDispositions(@WebParam(name = "campaignName") String campaignName,
                                          @WebParam(name = "dispositions") Collection<String> dispositions,
                                          @WebParam(name = "after") Date after, @WebParam(name = "before") Date before)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, ServerException,
            InvalidDateRangeException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignStateException,
            AccessDisallowedException, DispositionNotFoundException {
        // All four arguments reach the session in declaration order with no defaults filled in
        // here.
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    // Takes only a campaign name, so any reset applies to the campaign's lists as a whole.
    @WebMethod
    @WSDLDocumentation("Resets campaign's dialing list position")
    public void resetListPosition(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, ConcurrentModificationException, CampaignNotFoundException, ServerException, MissedArgumentException, AccessDisallowedException {
        session().resetListPosition(campaignName);
    }

    // waitUntilChange is a nullable Long passed as received; whether the call blocks waiting for a
    // state change is decided by the session.
    @WebMethod
    @WSDLDocumentation("Returns campaign's state")
    public CampaignState getCampaignState(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "waitUntilChange") Long waitUntilChange)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getCampaignState(campaignName, waitUntilChange);
    }

    // WrongCampaignTypeException is raised when the named campaign is not outbound, since each
    // campaign kind has its own getter.
    @WebMethod
    @WSDLDocumentation("Returns outbound campaign with specified name")
    public OutboundCampaign getOutboundCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, OperationsLimitExceededException, WrongCampaignTypeException, ServerException, MissedArgumentException,
            AccessDisallowedException {
        return session().getOutboundCampaign(campaignName);
    }

    // Modification takes the same OutboundCampaign type that creation and the getter use, so a
    // fetched object can be edited and sent back.
    @WebMethod
    @WSDLDocumentation("Modifies defined outbound campaign attributes")
    public void modifyOutboundCampaign(@WebParam(name = "campaign") OutboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, WrongCampaignTypeException, ServerException, MissedArgumentException,
            DialProfileNotFoundException, OperationsLimitExceededException, IvrScriptNotFoundException, ReasonCodeNotFoundException,
            PromptNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
        session().modifyOutboundCampaign(campaign);
    }

    // Renaming declares both the not-found and already-exists faults, plus
    // WrongCampaignStateException for campaigns in a state that forbids renaming.
    @WebMethod
    @WSDLDocumentation("Renames specified campaign")
    public void renameCampaign(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "campaignNewName") String campaignNewName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignAlreadyExistsException, OperationsLimitExceededException,
            WrongCampaignStateException, ServerException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
        session().renameCampaign(campaignName, campaignNewName);
    }

    // Autodial creation adds SkillNotFoundException to the reference faults of the outbound
    // variant.
    @WebMethod
    @WSDLDocumentation("Creates autodial campaign")
    public void createAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, ServerException, CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException, OperationsLimitExceededException,
            ReasonCodeNotFoundException, SkillNotFoundException, IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
        session().createAutodialCampaign(campaign);
    }

    // Mirror of createAutodialCampaign for an existing campaign, with WrongCampaignTypeException
    // when the name belongs to another kind.
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of autodial campaign")
    public void modifyAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException, WrongCampaignTypeException, ServerException,
            SkillNotFoundException, OperationsLimitExceededException, ReasonCodeNotFoundException, IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        session().modifyAutodialCampaign(campaign);
    }

    // Typed getter that fails with WrongCampaignTypeException for campaigns that are not autodial.
    @WebMethod
    @WSDLDocumentation("Returns autodial campaign with specified name")
    public AutodialCampaign getAutodialCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException,
            AccessDisallowedException {
        return session().getAutodialCampaign(campaignName);
    }

    // Typed getter for inbound campaigns, following the same pattern as the outbound and autodial
    // getters.
    @WebMethod
    @WSDLDocumentation("Returns inbound campaign with specified name")
    public InboundCampaign getInboundCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException,
            AccessDisallowedException {
        return session().getInboundCampaign(campaignName);
    }

    // Inbound modification declares PromptNotFoundException and IvrScriptNotFoundException for
    // references inside the campaign object.
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of inbound campaign")
    public void modifyInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, WrongCampaignTypeException, CampaignNotFoundException, MissedArgumentException,
            DialProfileNotFoundException, ServerException, OperationsLimitExceededException,
            PromptNotFoundException, IvrScriptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
        session().modifyInboundCampaign(campaign);
    }

    // Creation counterpart of modifyInboundCampaign, with CampaignAlreadyExistsException instead
    // of CampaignNotFoundException.
    @WebMethod
    @WSDLDocumentation("Creates inbound campaign")
    public void createInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException,
            OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        session().createInboundCampaign(campaign);
    }

    // The WebParam name is DNISList while the Java name is dnisList; the WebParam name is the wire
    // element. Unknown and already assigned DNIS values have separate faults.
    @WebMethod
    @WSDLDocumentation("Adds specified list of DNIS's to campaign")
    public void addDNISToCampaign(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "DNISList") Collection<String> dnisList)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, DNISNotFoundException, DNISAlreadyAssignedException,
            OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException, CommonCampaignException {
        session().addDNISToCampaign(campaignName, dnisList);
    }

    // Removal counterpart of addDNISToCampaign; DNISIsNotAssignedException covers values not
    // attached to this campaign.
    @WebMethod
    @WSDLDocumentation("Removes specified list of DNIS's to campaign")
    public void removeDNISFromCampaign(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "DNISList") Collection<String> dnisList)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, DNISNotFoundException, DNISIsNotAssignedException, OperationsLimitExceededException,
            AccessDisallowedException, WrongCampaignTypeException, ServerException, CommonCampaignException {
        session().removeDNISFromCampaign(campaignName, dnisList);
    }

    // Returns the campaign's DNIS strings; WrongCampaignTypeException shows this applies only to
    // some campaign kinds.
    @WebMethod
    @WSDLDocumentation("Returns list of DNIS's assigned to campaign ")
    public Collection<String> getCampaignDNISList(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, WrongCampaignTypeException {
        return session().getCampaignDNISList(campaignName);
    }

    // The two Boolean flags are nullable and passed through as given. params carries
    // ScriptParameterValue objects for the named script, and an unknown script yields
    // IvrScriptNotFoundException.
    @WebMethod
    @WSDLDocumentation("Sets IVR script for default IVR schedule")
    public void setDefaultIVRSchedule(@WebParam(name = "campaignName") String campaignName,
                                      @WebParam(name = "scriptName") String scriptName,
                                      @WebParam(name = "params") Collection<ScriptParameterValue> params,
                                      @WebParam(name = "isVisualModeEnabled") Boolean isVisualModeEnabled,
                                      @WebParam(name = "isChatEnabled") Boolean isChatEnabled)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            IvrScriptNotFoundException, WrongCampaignTypeException, ServerException, CommonCampaignException {
        // All five arguments are forwarded in order; no defaults are applied on this endpoint.
        session().setDefaultIVRSchedule(campaignName, scriptName, params, isVisualModeEnabled, isChatEnabled);
    }

    //Configuration Management
    @WebMethod
    @WSDLDocumentation("Creates disposition with defined attributes")
    public void createDisposition(@WebParam(name = "disposition") Disposition disposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, MissedArgumentException, ConcurrentModificationException, DispositionAlreadyExistsException, ServerException,
            AccessDisallowedException {
        // Disposition objects cross the boundary with no version conversion;
        // DispositionAlreadyExistsException covers duplicates.
        session().createDisposition(disposition);
    }

    // Typed lookup by exact name, unlike getDispositions, which matches by pattern.
    @WebMethod
    @WSDLDocumentation("Returns disposition with specified name")
    public Disposition getDisposition(@WebParam(name = "dispositionName") String dispositionName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, DispositionNotFoundException, ServerException, AccessDisallowedException {
        return session().getDisposition(dispositionName);
    }

    // Pattern listing scoped to the caller's domain through the session; the pattern is treated as
    // a regular expression.
    @WebMethod
    @WSDLDocumentation("Return list of dispositions for current domain selected by name pattern")
    public Collection<Disposition> getDispositions(@WebParam(name = "dispositionNamePattern") String dispositionNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, InvalidRegexpPatternException, OperationsLimitExceededException, ServerException, AccessDisallowedException {
        return session().getDispositions(dispositionNamePattern);
    }

    // Modification identifies the disposition from inside the object, which is why renaming needs
    // its own method.
    @WebMethod
    @WSDLDocumentation("Modifies disposition attributes")
    public void modifyDisposition(@WebParam(name = "disposition") Disposition disposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, DispositionNotFoundException, OperationsLimitExceededException, ServerException,
            AccessDisallowedException {
        session().modifyDisposition(disposition);
    }

    // Renaming declares both DispositionAlreadyExistsException for the new name and
    // DispositionNotFoundException for the old one.
    @WebMethod
    @WSDLDocumentation("Renames disposition")
    public void renameDisposition(@WebParam(name = "dispositionName") String dispositionName,
                                  @WebParam(name = "dispositionNewName") String dispositionNewName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, DispositionAlreadyExistsException, DispositionNotFoundException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        session().renameDisposition(dispositionName, dispositionNewName);
    }

    // Removal by name with no in-use fault declared, unlike removeDispositionsFromCampaign.
    @WebMethod
    @WSDLDocumentation("Remove specified disposition")
    public void removeDisposition(@WebParam(name = "dispositionName") String dispositionName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, DispositionNotFoundException, ConcurrentModificationException, OperationsLimitExceededException, ServerException,
            AccessDisallowedException {
        session().removeDisposition(dispositionName);
    }

    // XmlAttachmentRef makes the wav travel as a referenced attachment, while the Inline variant
    // marks it as octet-stream element content. Each passes its DataHandler unchanged to its own
    // session method.
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWav(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptAlreadyExistsException, WavFileUploadFailedException, ServerException {
        session().addPromptWav(prompt, wavFile);
    }

    // Same prompt creation as addPromptWav with a different binary encoding on the wire;
    // WavFileUploadFailedException covers storage of the audio.
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException,
            WavFileUploadFailedException, ServerException {
        session().addPromptWavInline(prompt, wavFile);
    }

    // Creates the prompt from TtsInfo instead of audio; TtsGenerationFailedException replaces the
    // upload fault.
    @WebMethod
    @WSDLDocumentation("Adds new TTS generated prompt")
    public void addPromptTTS(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "ttsInfo") TtsInfo ttsInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException,
            TtsGenerationFailedException, ServerException {
        session().addPromptTTS(prompt, ttsInfo);
    }

    // Modification requires an existing prompt of the matching kind, hence PromptNotFoundException
    // and WrongPromptTypeException.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWav(@WebParam(name = "prompt") PromptInfo prompt,
                                @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            WrongPromptTypeException, WavFileUploadFailedException, ServerException {
        session().modifyPromptWav(prompt, wavFile);
    }

    // Inline-encoded counterpart of modifyPromptWav with identical faults.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
                                      @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            WrongPromptTypeException, WavFileUploadFailedException, ServerException {
        session().modifyPromptWavInline(prompt, wavFile);
    }

    // WrongPromptTypeException shows a TTS modification is refused for prompts of another kind.
    @WebMethod
    @WSDLDocumentation("Modifies TTS generated prompt")
    public void modifyPromptTTS(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "ttsInfo") TtsInfo ttsInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            TtsGenerationFailedException, WrongPromptTypeException, ServerException {
        session().modifyPromptTTS(prompt, ttsInfo);
    }

    // Single lookup by name returning PromptInfo, the same type used to create and modify prompts.
    @WebMethod
    @WSDLDocumentation("Returns prompt for defined name")
    public PromptInfo getPrompt(@WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, ServerException {
        return session().getPrompt(promptName);
    }

    // Takes no filter and returns every prompt of the domain; the WebResult name fixes the reply
    // element as "prompts".
    @WebMethod
    @WSDLDocumentation("Returns prompts for the domain")
    @WebResult(name = "prompts")
    public Collection<PromptInfo> getPrompts()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getPrompts();
    }

    // PromptCantBeDeletedException separates a prompt that exists but may not be removed from a
    // missing one.
    @WebMethod
    @WSDLDocumentation("Removes specified prompt")
    public void deletePrompt(@WebParam(name = "promptName") String promptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            PromptCantBeDeletedException, ServerException {
        session().deletePrompt(promptName);
    }

    // Removes only one language of a prompt; PromptWithTheLanguageNotFoundException covers a
    // prompt without that language.
    @WebMethod
    @WSDLDocumentation("Removes specified prompt with specified language")
    public void deleteLanguagePrompt(@WebParam(name = "promptName") String promptName,
                                     @WebParam(name = "language") String language)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            PromptWithTheLanguageNotFoundException, ServerException {
        session().deleteLanguagePrompt(promptName, language);
    }

    // selectUnassigned is a nullable Boolean forwarded unchanged, so the session decides what null
    // means.
    @WebMethod
    @WSDLDocumentation("Returns list of available DNIS's ")
    public Collection<String> getDNISList(@WebParam(name = "selectUnassigned") Boolean selectUnassigned)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getDNISList(selectUnassigned);
    }

    // Excluded from the WSDL, so SOAP clients cannot call it, though it stays a public bean method
    // delegating to the session.
    @WebMethod(exclude = true)
    public ReportRowData getAgentAuditReport(@WebParam(name = "time") ReportTimeCriteria time,
                                             @WebParam(name = "criteria") AgentAuditReportCriteria criteria) throws AdminSessionClosedException,
                                                                                                        InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
                                                                                                        MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
                                                                                                        LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
        return session().getAgentAuditReport(time, criteria);
    }

    // CSV twin of getAgentAuditReport, also hidden from the WSDL; it returns the report as one
    // string.
    @WebMethod(exclude = true)
    public String getAgentAuditReportCsv(@WebParam(name = "time") ReportTimeCriteria time,
                                         @WebParam(name = "criteria") AgentAuditReportCriteria criteria) throws AdminSessionClosedException,
                                                                                                        InvalidAccountException, UserAlreadyLoggedInException,
                                                                                                        ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
                                                                                                        ServerException, UserNotFoundException, LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
        return session().getAgentAuditReportCsv(time, criteria);
    }

    // Hidden from the WSDL like the audit reports. Its criteria can name users, campaigns, lists,
    // dispositions and skills, each with its own not-found fault.
    @WebMethod(exclude = true)
    public ReportRowData getCallLogReport(
            @WebParam(name = "time") ReportTimeCriteria time, @WebParam(name = "criteria") CallLogReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException, CampaignNotFoundException, ListNotFoundException,
            DispositionNotFoundException, SkillNotFoundException {
        return session().getCallLogReport(time, criteria);
    }

    // CSV form of getCallLogReport with the same hidden status and faults.
    @WebMethod(exclude = true)
    public String getCallLogReportCsv(@WebParam(name = "time") ReportTimeCriteria time,
                                      @WebParam(name = "criteria") CallLogReportCriteria criteria) throws AdminSessionClosedException,
                                                                                                     InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
                                                                                                     MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
                                                                                                     CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException, SkillNotFoundException {
        return session().getCallLogReportCsv(time, criteria);
    }

    // Runs a report chosen by folder and name and returns a String. The result getters below each
    // take a String identifier and declare ResultIsNotReadyException, so results are read in a
    // later call.
    @WebMethod
    public String runReport(@WebParam(name = "folderName") String folderName, @WebParam(name = "reportName") String reportName,
                            @WebParam(name = "criteria") CustomReportCriteria criteria) throws AdminSessionClosedException, InvalidAccountException,
                                                                                               UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException,
                                                                                               AccessDisallowedException, ServerException, ObjectNotFoundException, ReportNotFoundException {
        return session().runReport(folderName, reportName, criteria);
    }

    // ResultIsNotReadyException means a caller should poll isReportRunning before fetching, as
    // with imports.
    @WebMethod
    public ReportRowData getReportResult(@WebParam(name = "identifier") String identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException, ResultIsNotReadyException {
        return session().getReportResult(identifier);
    }

    // Same retrieval as getReportResult, but the rows come back as CSV text.
    @WebMethod
    public String getReportResultCsv(@WebParam(name = "identifier") String identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException, ResultIsNotReadyException {
        return session().getReportResultCsv(identifier);
    }

    // timeout is a primitive long, unlike isImportRunning's nullable Long, so it can never reach
    // the session as null.
    @WebMethod
    public boolean isReportRunning(@WebParam(name = "identifier") String identifier, @WebParam(name = "timeout") long timeout)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException {
        return session().isReportRunning(identifier, timeout);
    }

    //Reason Codes
    @WebMethod
    @WSDLDocumentation("Creates reason code")
    public void createReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException, ObjectAlreadyExistsException,
            ReasonCodeCountLimitExceededException, ConcurrentModificationException, ExecutionRestrictionException {
        // ReasonCodeCountLimitExceededException caps how many codes may exist, and
        // ObjectAlreadyExistsException covers duplicates.
        session().createReasonCode(reasonCode);
    }

    // Deletion by name alone; deleteReasonCodeByType adds a ReasonCodeType for when the name needs
    // a type beside it.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException,
            ExecutionRestrictionException {
        session().deleteReasonCode(reasonCodeName);
    }

    // Same deletion narrowed by ReasonCodeType; both arguments are forwarded unchanged.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName,
                                       @WebParam(name = "type") ReasonCodeType type)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException,
            ExecutionRestrictionException {
        session().deleteReasonCodeByType(reasonCodeName, type);
    }

    // Lookup by name only, the untyped twin of getReasonCodeByType.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException,
            ExecutionRestrictionException {
        return session().getReasonCode(reasonCodeName);
    }

    // Typed lookup pairing the name with a ReasonCodeType.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName,
                                          @WebParam(name = "type") ReasonCodeType type)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException,
            ExecutionRestrictionException {
        return session().getReasonCodeByType(reasonCodeName, type);
    }

    // Modification names the reason code from inside the object, so no separate name argument is
    // taken.
    @WebMethod
    @WSDLDocumentation("Modifies reason code")
    public void modifyReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException, ObjectNotFoundException, ConcurrentModificationException,
            ExecutionRestrictionException {
        session().modifyReasonCode(reasonCode);
    }

    // Role failures on group members come back as the admin.exceptions type and are translated
    // into the declared v11 fault, as for users.
    @WebMethod
    public AgentGroup createAgentGroup(@WebParam(name = "group") AgentGroup group)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ObjectNotFoundException, MissedArgumentException,
            UserHasNoRequiredRolesException, ServerException {
        try {
            // The group returned is the session's stored version, not the request object.
            return session().createAgentGroup(group);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // Built from the caught exception so the client receives the v11 fault type the
            // contract declares.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Returns a List rather than a Collection, which keeps the session's ordering in the reply.
    @WebMethod
    public List<AgentGroup> getAgentGroups(@WebParam(name = "groupNamePattern") String groupNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException, InvalidRegexpPatternException {
        return session().getAgentGroups(groupNamePattern);
    }

    // Exact-name lookup for a single group.
    @WebMethod
    public AgentGroup getAgentGroup(@WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, MissedArgumentException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        return session().getAgentGroup(groupName);
    }

    // Members are added and removed by user name in one call, next to the group's own attributes.
    @WebMethod
    public void modifyAgentGroup(@WebParam(name = "group") AgentGroup group,
                                 @WebParam(name = "addAgents") List<String> addAgents,
                                 @WebParam(name = "removeAgents") List<String> removeAgents)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, UserHasNoRequiredRolesException, MissedArgumentException, ServerException,
            ConcurrentModificationException {
        try {
            // All three arguments go through unchanged; only the exception type is adapted.
            session().modifyAgentGroup(group, addAgents, removeAgents);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // Same translation as createAgentGroup, so member role problems look the same on both
            // calls.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Deletion by name; ObjectNotFoundException covers unknown groups.
    @Override
    @WebMethod
    public void deleteAgentGroup(@WebParam(name = "groupName") String groupName) throws AdminSessionClosedException, InvalidAccountException,
                                                                                       UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
                                                                                       MissedArgumentException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().deleteAgentGroup(groupName);
    }

    // Profiles follow the user pattern: a null profile stays null, and otherwise it is converted
    // up two steps. The created profile comes back through create11 and this package's
    // UserProfile.create.
    @Override
    @WebMethod
    public UserProfile createUserProfile(@WebParam(name = "userProfile") UserProfile userProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException, LocaleNotFoundException {
        // Conversion happens before the session call and adaptation after it, so a failed creation
        // never reaches the adapters.
        return UserProfile.create(BackwardSupportUtil.create11(session().createUserProfile(userProfile == null ? null : userProfile.convert().convert())));
    }

    // ObjectInUseException is declared, so a profile that is still in use can be refused deletion.
    @Override
    @WebMethod
    public void deleteUserProfile(@WebParam(name = "userProfileName") String userProfileName) throws AdminSessionClosedException, InvalidAccountException,
                                                                                                    UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
                                                                                                    AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException {
        session().deleteUserProfile(userProfileName);
    }

    // Single lookup adapted through create11 and UserProfile.create, as in createUserProfile.
    @WebMethod
    public UserProfile getUserProfile(@WebParam(name = "userProfileName") String userProfileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException {
        return UserProfile.create(BackwardSupportUtil.create11(session().getUserProfile(userProfileName)));
    }

    // The Java parameter and the WSDL name are both spelled userProfileNamePatern; renaming the
    // WebParam would change the wire contract.
    @Override
    @WebMethod
    public Collection<UserProfile> getUserProfiles(@WebParam(name = "userProfileNamePatern") String userProfileNamePatern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // Each profile from the session is adapted individually by the lambda, as in getUsersInfo.
        return CommonUtils.convertCollection(session().getUserProfiles(userProfileNamePatern), u -> UserProfile.create(BackwardSupportUtil.create11(u)));
    }

    // Same null guard and two-step conversion as createUserProfile; nothing is returned.
    @Override
    @WebMethod
    public void modifyUserProfile(@WebParam(name = "userProfile") UserProfile userProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException, LocaleNotFoundException {
        session().modifyUserProfile(userProfile == null ? null : userProfile.convert().convert());
    }

    // Skills are added and removed by name in one call; NICELicencesExceededException is among the
    // faults of this change.
    @Override
    @WebMethod
    public void modifyUserProfileSkills(@WebParam(name = "userProfileName") String userProfileName, @WebParam(name = "addSkills") List<String> addSkills, @WebParam(name = "removeSkills") List<String> removeSkills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException {
        session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
    }

    // Users are moved in and out of the profile by name; MissedOsLoginException joins the licence
    // fault here.
    @Override
    @WebMethod
    public void modifyUserProfileUserList(@WebParam(name = "userProfileName") String userProfileName, @WebParam(name = "addUsers") List<String> addUsers, @WebParam(name = "removeUsers") List<String> removeUsers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException {
        session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
    }

    // Returns the stored CampaignProfileInfo; no conversion applies to campaign profile types.
    @WebMethod
    public CampaignProfileInfo createCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
        return session().createCampaignProfile(campaignProfile);
    }

    // Modification of the same CampaignProfileInfo type; nothing is returned.
    @Override
    @WebMethod
    public void modifyCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyCampaignProfile(campaignProfile);
    }

    // Pattern listing; InvalidRegexpPatternException shows the pattern is a regular expression.
    @Override
    @WebMethod
    public Collection<CampaignProfileInfo> getCampaignProfiles(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        return session().getCampaignProfiles(namePattern);
    }

    // ObjectInUseException covers profiles still referenced elsewhere.
    @Override
    @WebMethod
    public void deleteCampaignProfile(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException {
        session().deleteCampaignProfile(profileName);
    }

    // Both lists carry DispositionCount entries and are forwarded together, so additions and
    // removals travel in one call.
    @Override
    @WebMethod
    public void modifyCampaignProfileDispositions(@WebParam(name = "profileName") String profileName, @WebParam(name = "addDispositionCounts") List<DispositionCount> addDispositionCounts,
                                                  @WebParam(name = "removeDispositionCounts") List<DispositionCount> removeDispositionCounts)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
    }

    // Returns the profile's DispositionCount entries in the same form the modify call accepts.
    @WebMethod
    public List<DispositionCount> getCampaignProfileDispositions(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        return session().getCampaignProfileDispositions(profileName);
    }

    // grouping decides how the CRM criteria are combined, and the add and remove collections of
    // CampaignFilterCriterion travel together.
    @WebMethod
    public void modifyCampaignProfileCrmCriteria(@WebParam(name = "profileName") String profileName, @WebParam(name = "grouping") CrmCriteriaGrouping grouping,
                                                 @WebParam(name = "addCriteria") Collection<CampaignFilterCriterion> addCriteria,
                                                 @WebParam(name = "removeCriteria") Collection<CampaignFilterCriterion> removeCriteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
    }

    // Order fields are added as OrderByField objects but removed by plain string.
    @Override
    @WebMethod
    public void modifyCampaignProfileFilterOrder(@WebParam(name = "campaignProfile") String campaignProfile, @WebParam(name = "addOrderByField") List<OrderByField> addOrderByField,
                                                 @WebParam(name = "removeOrderByField") List<String> removeOrderByField)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
    }

    // Returns the profile's filter as one CampaignProfileFilter, the read side of the criteria and
    // order modifications.
    @Override
    @WebMethod
    public CampaignProfileFilter getCampaignProfileFilter(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        return session().getCampaignProfileFilter(profileName);
    }

    // WrongListDialingMode is declared beside the campaign-type fault, so reading strategies
    // depends on the campaign's list dialing mode as well as its type.
    @WebMethod
    public CampaignStrategies getCampaignStrategies(@WebParam(name = "campaignName") String campaignName) throws IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, WrongCampaignTypeException, ServerException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, WrongListDialingMode {
        return session().getCampaignStrategies(campaignName);
    }

    // The CampaignStrategies object is forwarded as given. ObjectNotFoundException and
    // CommonCampaignException are declared besides the faults of the getter.
    @WebMethod
    public void setCampaignStrategies(@WebParam(name = "campaignName") String campaignName,
                                      @WebParam(name = "campaignStrategies") CampaignStrategies strategies)
            throws IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, WrongCampaignTypeException, ServerException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, CommonCampaignException, WrongListDialingMode, ObjectNotFoundException {
        session().setCampaignStrategies(campaignName, strategies);
    }

    // Creates the script from a name alone and returns its IvrScriptDef for further edits.
    @Override
    @WebMethod
    public IvrScriptDef createIVRScript(@WebParam(name = "name") String name) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException,
            ConcurrentModificationException {
        return session().createIVRScript(name);
    }

    // Pattern listing of IvrScriptDef objects.
    @Override
    @WebMethod
    public Collection<IvrScriptDef> getIVRScripts(@WebParam(name = "namePattern") String namePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, InvalidRegexpPatternException {
        return session().getIVRScripts(namePattern);
    }

    // Modification takes a full IvrScriptDef, the same type createIVRScript returns.
    @Override
    @WebMethod
    public void modifyIVRScript(@WebParam(name = "scriptDef") IvrScriptDef scriptDef) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        session().modifyIVRScript(scriptDef);
    }

    // ObjectInUseException covers scripts still referenced elsewhere.
    @Override
    @WebMethod
    public void deleteIVRScript(@WebParam(name = "name") String name) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException, ObjectInUseException {
        session().deleteIVRScript(name);
    }

    // Groups are created from a name and description only; duplicates raise
    // ObjectAlreadyExistsException.
    @WebMethod
    public void createCallVariablesGroup(
            @WebParam(name = "name") String name,
            @WebParam(name = "description") String description)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectAlreadyExistsException {
        session().createCallVariablesGroup(name, description);
    }

    // ObjectInUseException covers groups that still hold or serve variables.
    @WebMethod
    public void deleteCallVariablesGroup(@WebParam(name = "name") String name)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException, ObjectInUseException {
        session().deleteCallVariablesGroup(name);
    }

    // Pattern listing of CallVariablesGroup objects.
    @WebMethod
    public Collection<CallVariablesGroup> getCallVariableGroups(
            @WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        return session().getCallVariableGroups(namePattern);
    }

    // Modifies a group by name; only the description travels besides it.
    @WebMethod
    public void modifyCallVariablesGroup(
            @WebParam(name = "name") String name,
            @WebParam(name = "description") String description)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException {
        session().modifyCallVariablesGroup(name, description);
    }

    // ObjectNotFoundException is declared besides the duplicate fault, so the object can reference
    // something that must already exist.
    @WebMethod
    public void createCallVariable(
            @WebParam(name = "variable") CallVariable variable) throws AdminSessionClosedException, InvalidAccountException,
                                                                       UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                                                                       OperationsLimitExceededException,
                                                                       AccessDisallowedException,
                                                                       ServerException,
                                                                       ConcurrentModificationException,
                                                                       ObjectAlreadyExistsException,
                                                                       ObjectNotFoundException {
        session().createCallVariable(variable);
    }

    // Modification of an existing CallVariable; nothing is returned.
    @WebMethod
    public void modifyCallVariable(
            @WebParam(name = "variable") CallVariable variable) throws AdminSessionClosedException, InvalidAccountException,
                                                                       UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                                                                       OperationsLimitExceededException, AccessDisallowedException,
                                                                       ServerException, ConcurrentModificationException, ObjectNotFoundException {
        session().modifyCallVariable(variable);
    }

    // Variables are identified by name together with groupName, so the same name can appear in
    // different groups.
    @WebMethod
    public void deleteCallVariable(
            @WebParam(name = "name") String name,
            @WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException {
        session().deleteCallVariable(name, groupName);
    }

    // groupName scopes the pattern search; ObjectNotFoundException covers an unknown group.
    @WebMethod
    public Collection<CallVariable> getCallVariables(
            @WebParam(name = "namePattern") String namePattern,
            @WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, InvalidRegexpPatternException, ObjectNotFoundException {
        return session().getCallVariables(namePattern, groupName);
    }

    // Contact field creation is bounded by ObjectsCountLimitExceededException and may be refused
    // with ExecutionRestrictionException.
    @WebMethod
    public void createContactField(
            @WebParam(name = "field") ContactField field) throws AdminSessionClosedException, InvalidAccountException,
                                                                 UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                                                                 OperationsLimitExceededException,
                                                                 AccessDisallowedException, ObjectAlreadyExistsException,
                                                                 ObjectsCountLimitExceededException, ExecutionRestrictionException,
                                                                 ConcurrentModificationException, ServerException {
        session().createContactField(field);
    }

    // Modification of an existing ContactField; nothing is returned.
    @WebMethod
    public void modifyContactField(
            @WebParam(name = "field") ContactField field) throws AdminSessionClosedException, InvalidAccountException,
                                                                 UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                                                                 OperationsLimitExceededException,
                                                                 AccessDisallowedException, ObjectNotFoundException,
                                                                 ConcurrentModificationException, ServerException {
        session().modifyContactField(field);
    }

    // Pattern listing of the v10_1 ContactField type, as opposed to the excluded V2 variants
    // below.
    @WebMethod
    public Collection<ContactField> getContactFields(
            @WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {
        return session().getContactFields(namePattern);
    }

    // Deletion can be refused with ObjectInUseException or ExecutionRestrictionException.
    @WebMethod
    public void deleteContactField(
            @WebParam(name = "fieldName") String fieldName)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ConcurrentModificationException,
            ObjectInUseException, ExecutionRestrictionException, ServerException {
        session().deleteContactField(fieldName);
    }

    // ObjectNotFoundException is declared besides the duplicate fault, so the connector can
    // reference an object that must exist.
    @WebMethod
    public void createWebConnector(
            @WebParam(name = "connector") WebConnector connector)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ConcurrentModificationException {
        session().createWebConnector(connector);
    }

    // ObjectInUseException covers connectors still in use.
    @WebMethod
    public void deleteWebConnector(
            @WebParam(name = "name") String name) throws AdminSessionClosedException,
                                                      InvalidAccountException,
                                                         UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                                                         OperationsLimitExceededException, AccessDisallowedException,
                                                         ObjectNotFoundException, ObjectInUseException, ConcurrentModificationException, ServerException {
        session().deleteWebConnector(name);
    }

    // Pattern listing of WebConnector objects.
    @WebMethod
    public Collection<WebConnector> getWebConnectors(
            @WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {
        return session().getWebConnectors(namePattern);
    }

    // Modification of an existing connector; nothing is returned.
    @WebMethod
    public void modifyWebConnector(
            @WebParam(name = "connector") WebConnector connector)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyWebConnector(connector);
    }

    // Rules to set arrive as DialingRule objects and rules to remove as names, both applied in one
    // call.
    @WebMethod
    public void setDialingRules(@WebParam(name = "setRules") Collection<DialingRule> setRules,
                                @WebParam(name = "removeRules") Collection<String> removeRules)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, ServerException {
        session().setDialingRules(setRules, removeRules);
    }

    // Pattern listing of DialingRule objects.
    @WebMethod
    public Collection<DialingRule> getDialingRules(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {
        return session().getDialingRules(namePattern);
    }

    // ExtensionsOutOfRangeException shows that extension ranges in the configuration are checked
    // during modification.
    @WebMethod
    public void modifyVCCConfiguration(
            @WebParam(name = "configuration") VCCConfiguration configuration)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException,
            ObjectNotFoundException, ServerException, ExtensionsOutOfRangeException {
        session().modifyVCCConfiguration(configuration);
    }

    // Takes no arguments, so it declares neither MissedArgumentException nor
    // IncorrectArgumentException.
    @WebMethod
    @Override
    public VCCConfiguration getVCCConfiguration() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        return session().getVCCConfiguration();
    }

    // The wav is marked as octet-stream element content, like the Inline prompt methods.
    // ParseException and RemoteException are declared and reach the client as faults.
    @WebMethod
    @WSDLDocumentation("Set/reset skill voicemail greeting")
    public void setSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName, @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException {
        session().setSkillVoicemailGreeting(skillName, wavFile);
    }

    // The method-level XmlMimeType marks the returned DataHandler as octet-stream binary in the
    // reply. FinderException and RemoteException are declared.
    @WebMethod
    @WSDLDocumentation("Retrieve skill voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName) throws AdminSessionClosedException, InvalidAccountException,
                                                                                                        UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException,
                                                                                                        MissedArgumentException, AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
        return session().getSkillVoicemailGreeting(skillName);
    }

    // User counterpart of setSkillVoicemailGreeting with the same encoding and faults.
    @WebMethod
    @WSDLDocumentation("Set/reset user voicemail greeting")
    public void setUserVoicemailGreeting(@WebParam(name = "userName") String userName,
                                         @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException {
        session().setUserVoicemailGreeting(userName, wavFile);
    }

    // User counterpart of getSkillVoicemailGreeting, returning the greeting as octet-stream
    // binary.
    @WebMethod
    @WSDLDocumentation("Retrieve user voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getUserVoicemailGreeting(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
        return session().getUserVoicemailGreeting(userName);
    }

    // Takes no arguments and returns locale names as strings.
    @WebMethod
    public Collection<String> getAvailableLocales() throws AdminSessionClosedException, InvalidAccountException,
                                                           UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
                                                           ServerException {
        return session().getAvailableLocales();
    }

    // Returns one locale name as a string; setLocale takes the same form.
    @WebMethod
    public String getLocale() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                                     ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getLocale();
    }

    // LocaleNotFoundException covers names the session does not recognise.
    @WebMethod
    public void setLocale(@WebParam(name = "localeName") String localeName) throws AdminSessionClosedException, InvalidAccountException,
                                                                                   UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
                                                                                   ServerException, LocaleNotFoundException, MissedArgumentException, IncorrectArgumentException {
        session().setLocale(localeName);
    }

    // Fetches translations for one locale; LocaleNotFoundException covers unknown names.
    @WebMethod
    public Collection<AdminConfigTranslation> getConfigurationTranslations(@WebParam(name = "localeName") String localeName) throws AdminSessionClosedException, InvalidAccountException,
                                                                                                                                    UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
                                                                                                                                    ServerException, LocaleNotFoundException, MissedArgumentException, IncorrectArgumentException {
        return session().getConfigurationTranslations(localeName);
    }

    // The reply element is named translationsWithNonExistingKey. The diff is forwarded whole, and
    // the session's answer is returned unchanged.
    @WebMethod
    @WebResult(name = "translationsWithNonExistingKey")
    public Collection<AdminConfigTranslation>
            updateConfigurationTranslations(@WebParam(name = "localeName") String localeName,
                                            @WebParam(name = "diffTranslations") Collection<AdminConfigTranslation> diff)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, LocaleNotFoundException, MissedArgumentException, IncorrectArgumentException {
        return session().updateConfigurationTranslations(localeName, diff);
    }

    // Never calls session(), so the session faults it declares cannot come from this body.
    @WebMethod
    public Versions getApiVersions() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, RemoteException, MissedArgumentException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, AccessDisallowedException {
        // A fresh Versions object is built on every call with its no-argument constructor.
        return new Versions();
    }

    // The WebResult name fixes the reply element as "ivrIcons"; an unknown script yields
    // ObjectNotFoundException.
    @Override
    @WebMethod
    @WebResult(name = "ivrIcons")
    public IvrIcons getIvrIcons(@WebParam(name = "ivrScriptName") String ivrScriptName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException {
        return session().getIvrIcons(ivrScriptName);
    }

    // Sets the icons for the named script in one call; both arguments are forwarded unchanged.
    @Override
    @WebMethod
    public void setIvrIcons(@WebParam(name = "ivrScriptName") String ivrScriptName, @WebParam(name = "ivrIcons") IvrIcons ivrIcons) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException {
        session().setIvrIcons(ivrScriptName, ivrIcons);
    }

    // Removal by script name, with the same faults as the setter.
    @Override
    @WebMethod
    public void removeIvrIcons(@WebParam(name = "ivrScriptName") String ivrScriptName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException {
        session().removeIvrIcons(ivrScriptName);
    }

    // IvrScriptOwnershipNotFoundException is declared beside ObjectNotFoundException, so a missing
    // ownership record is reported apart from a missing script.
    @Override
    @WebMethod
    public IvrScriptOwnership getIvrScriptOwnership(@WebParam(name = "ivrScriptName") String ivrScriptName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, IvrScriptOwnershipNotFoundException {
        return session().getIvrScriptOwnership(ivrScriptName);
    }

    // othersCanCopy is a nullable Boolean passed through unchanged.
    @Override
    @WebMethod
    public void setIvrScriptOwnership(@WebParam(name = "ivrScriptName") String ivrScriptName, @WebParam(name = "othersCanCopy") Boolean othersCanCopy) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException {
        session().setIvrScriptOwnership(ivrScriptName, othersCanCopy);
    }

    // Clears ownership by script name with the same faults as the setter.
    @Override
    @WebMethod
    public void removeIvrScriptOwnership(@WebParam(name = "ivrScriptName") String ivrScriptName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException {
        session().removeIvrScriptOwnership(ivrScriptName);
    }

    // Does not go through session(); it calls the base class directly, and accordingly declares
    // the generic SessionClosedException rather than the admin one.
    @WebMethod
    public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException, InvalidAccountException,
                                                                       UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
                                                                       AccessDisallowedException, ServerException {
        return super.getCallCountersStates();
    }

    // Declares no checked exceptions, so the client gets an empty reply whatever state the session
    // was in.
    @WebMethod
    public void closeSession() {
        // Delegates entirely to the base class; this endpoint keeps no session state of its own to
        // clear.
        super.doCloseSession();
    }

    // Hook for the base class. Session-closed errors built through it carry the admin-specific
    // type that the throws clauses of this endpoint name.
    @Override
    protected SessionClosedException createSessionCloseException(String message) {
        return new AdminSessionClosedException(message);
    }

    // Narrows the base method's SessionClosedException to AdminSessionClosedException so the web
    // methods can declare the admin fault.
    @Override
    protected AdminSession session() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ServiceUnavailableException {
        // Every method that goes through session() gets its session-closed failure from this one
        // place.
        try {
            return super.session();
        } catch (SessionClosedException e) {
            // AdminSessionClosedException is itself a SessionClosedException, since
            // createSessionCloseException returns it as one. So this catch also matches it, and
            // such an exception is wrapped in a new AdminSessionClosedException built from it.
            throw new AdminSessionClosedException(e);
        }
    }

    // REMOVED METHODS

    @Override
    @WebMethod(exclude = true)
    public void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws AdminSessionClosedException,
                                                                  InvalidAccountException, UserAlreadyLoggedInException,
                                                                  MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                                                                  OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
                                                                  ObjectsCountLimitExceededException, ExecutionRestrictionException, ServerException,
                                                                  ConcurrentModificationException {
    }

    // Excluded from the WSDL and empty, so a call through the Java interface returns without doing
    // anything.
    @Override
    @WebMethod(exclude = true)
    public void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws AdminSessionClosedException,
                                                                  InvalidAccountException, UserAlreadyLoggedInException,
                                                                  MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
                                                                  OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
                                                                  ConcurrentModificationException, ServerException {
    }

    // Hidden from SOAP clients like its neighbours.
    @Override
    @WebMethod(exclude = true)
    public Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {
        // Answers with the shared immutable empty list whatever pattern is passed, so callers must
        // not try to add to it.
        return Collections.emptyList();
    }

    // Excluded from the WSDL, and the body ignores the configuration passed in.
    @WebMethod(exclude = true)
    public void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException,
            ObjectNotFoundException, ServerException {
    }

    // Hidden from the WSDL like the other V2 methods.
    @WebMethod(exclude = true)
    public com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // Returns null rather than a configuration, so Java callers of this method must expect
        // null.
        return null;
    }
}
