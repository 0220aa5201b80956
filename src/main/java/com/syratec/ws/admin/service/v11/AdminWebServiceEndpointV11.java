package com.syratec.ws.admin.service.v11;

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
import com.syratec.ws.admin.service.SpeedDialNumber;
import com.syratec.ws.admin.service.TtsInfo;
import com.syratec.ws.admin.service.UserSkill;
import com.syratec.ws.admin.service.VCCConfiguration;
import com.syratec.ws.admin.service.Versions;
import com.syratec.ws.admin.service.WebConnector;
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
 * A stateless EJB limited to the DomainAdmin role, so the container rejects callers outside that
 * role. Bean-managed transactions mean the container opens no transaction around these calls.
 * Outgoing replies pass MessageFactoryInterceptor and then MTOMOutInterceptor, faults pass
 * FaultOutInterceptor, and the JAX-WS handler chain is read from handler-chain.xml one directory
 * above this class. The base class is parameterised with AdminSession and AdminSessionAttributes,
 * which fixes the type that session() hands to every operation.
 */
@Stateless
@RolesAllowed({ "DomainAdmin" })
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(name = "WsAdmin", serviceName = "WsAdminService", portName = "WsAdminPort", targetNamespace = "http://service.admin.ws.syratec.com/")
@WSDLDocumentation(AdminWebServiceEndpointV11.DOC_WS_ADMIN)
@OutFaultInterceptors(
        classes = {FaultOutInterceptor.class}
)
@OutInterceptors(
        classes = {MessageFactoryInterceptor.class, MTOMOutInterceptor.class}
)
@HandlerChain(file = "../handler-chain.xml")
public class AdminWebServiceEndpointV11 extends AbstractWebServiceEndpoint<AdminSession, AdminSessionAttributes> implements AdminWebServiceV11, com.syratec.ws.service.WebService {
    // This must be a compile-time constant because the class-level @WSDLDocumentation annotation
    // refers to it, and annotation values may only be constants. CXF places the text in the
    // generated WSDL as the service description.
    public static final String DOC_WS_ADMIN =
            "Web service to automate VCC Admin actions. Version [13.0.00/11]";

    // The Web2Campaign service is looked up by name once for each bean instance, while the fields
    // are initialised, and is cast to its interface. Only addRecordToListSimple uses it. That
    // method sends records through this service instead of through the admin session.
    private final Web2CampaignServiceIntf w2c = (Web2CampaignServiceIntf)VccServiceUtils.getService("Web2CampaignSessionManager");

    // This method is static because its result is passed to super(...) in the constructor, where
    // no instance method can be called yet. Each call makes a fresh lookup of the admin session
    // manager by its registered name.
    private static AdminSessionManagerService getManager() {
        return (AdminSessionManagerService)VccServiceUtils.getService("AdminWSSessionManager");
    }

    // The container injects this field after construction, so it is still null inside the
    // constructor. It reaches the inherited code only through getWsContext.
    @Resource
    private WebServiceContext wsContext;

    // The constructor gives the base endpoint the shared WebAdminStatisticsHolder singleton and
    // the admin session manager. The manager lookup runs again for each bean instance the
    // container creates, since getManager caches nothing.
    public AdminWebServiceEndpointV11() {
        super(WebAdminStatisticsHolder.instance, getManager());
    }

    // This hook gives the inherited endpoint code the context injected for the current request.
    // Before injection has happened it returns null.
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    // This method runs around each business method of this bean as an EJB interceptor. All its
    // work is handed to the inherited logAccess, whose return value becomes the result of the
    // intercepted call. Any exception that comes out of logAccess propagates from here unchanged.
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        return logAccess(invocationContext);
    }

    // The name goes straight to the session, which does the duplicate check; a name already in use
    // surfaces as ListAlreadyExistsException. Nothing is returned, so a caller that needs the new
    // list's details must call getListsInfo afterwards.
    @WebMethod
    @WSDLDocumentation("Creates a list with a given name. Throws exception if list with such name already exists.")
    public void createList(
            @WebParam(name = "listName") String listName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ListAlreadyExistsException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        session().createList(listName);
    }

    // The pattern is forwarded unchanged and the session's collection is returned as is. A pattern
    // the session cannot handle is reported through the declared InvalidRegexpPatternException,
    // not through an empty result.
    @WebMethod
    @WSDLDocumentation("Returns a collection containing names and sizes of every existing list")
    public Collection<ListInfo> getListsInfo(
            @WebParam(name = "listNamePattern") String listNamePattern
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, InvalidRegexpPatternException, AccessDisallowedException {
        return session().getListsInfo(listNamePattern);
    }

    // Removal is handed to the session. The list-specific failures are ListNotFoundException and
    // ListCantBeRemovedException, separate from the session-level faults that every operation
    // declares.
    @WebMethod
    @WSDLDocumentation("Removes list")
    public void deleteList(
            @WebParam(name = "listName") String listName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ListCantBeRemovedException, AccessDisallowedException, ConcurrentModificationException,
            MissedArgumentException, IncorrectArgumentException, ServerException {
        session().deleteList(listName);
    }

    // Starts a list import from CSV text and returns at once with an ImportIdentifier. The caller
    // then polls isImportRunning with that identifier and reads the outcome with
    // getListImportResult.
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. May affect CRM " +
            "records if corresponding options are chosen. Records are passed as a string containing comma-separated values. The " +
            "methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier addToListCsv(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
            @WebParam(name = "csvData") String csvData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // BackwardSupportUtil.convert turns the v12 ListUpdateSettings into the form that
            // AdminSession.addToListCsv takes. The CSV string itself is passed on untouched.
            return session().addToListCsv(listName, BackwardSupportUtil.convert(listUpdateSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Unlike the CSV and ImportData variants, this returns nothing, because the session only
    // registers an FTP-driven schedule. The failures specific to the schedule are
    // ScheduleNotFoundException, ScheduleOperationFailedException and ImportInProgressException.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update list using FTP server")
    public void addToListFtp(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "updateSettings") ListUpdateSettings updateSettings,
            @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // Only the update settings are converted. FtpImportSettings is a type outside the v12
            // package, and the session accepts it as is.
            session().addToListFtp(listName, BackwardSupportUtil.convert(updateSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // The auth-profile failure is reported as a ServerException, as in addToListCsv.
            throw new ServerException(e);
        }
    }

    // The import flow is the same as in addToListCsv, but the records arrive as structured
    // ImportData, which adds InvalidImportDataException to the possible failures. The returned
    // identifier is used with isImportRunning and getListImportResult.
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. May affect CRM " +
            "records if corresponding options are chosen. Records are passed as a two-dimensional array (collection of collection " +
            "of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier addToList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
            @WebParam(name = "importData") ImportData importData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // The settings are converted before the call, and the ImportData object is passed
            // through unchanged.
            return session().addToList(listName, BackwardSupportUtil.convert(listUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This is the removal counterpart of addToListCsv. The settings arrive as v12
    // ListDeleteSettings and are converted before the session call. The identifier it returns is
    // polled in the same way as an import's.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion settings. Records " +
            "are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used " +
            "to query import state and import result.")
    public ImportIdentifier deleteFromListCsv(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
            @WebParam(name = "csvData") String csvData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // Only the delete settings are converted; the CSV text reaches the session unchanged.
            return session().deleteFromListCsv(listName, BackwardSupportUtil.convert(listDeleteSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This schedules an FTP-based removal and returns nothing, so no identifier is available to
    // poll. Schedule problems surface through the schedule exceptions declared below.
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from list using FTP server")
    public void deleteFromListFtp(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "deleteSettings") ListDeleteSettings deleteSettings,
            @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // The v12 delete settings are converted, while the FTP settings go through unchanged.
            session().deleteFromListFtp(listName, BackwardSupportUtil.convert(deleteSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This removes records given as ImportData instead of CSV text. Malformed data can raise
    // InvalidImportDataException, and the returned identifier is polled like an import's.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion settings. Records " +
            "are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object " +
            "which can be used to query import state and import result.")
    public ImportIdentifier deleteFromList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
            @WebParam(name = "importData") ImportData importData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // The settings are converted first. The session then starts the removal and produces
            // the identifier.
            return session().deleteFromList(listName, BackwardSupportUtil.convert(listDeleteSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // There is no settings conversion and no try block here: the session method takes the report
    // e-mail, callback URL and CallbackFormat directly. None of these is checked in this class, so
    // how null values are handled is up to the session.
    @WebMethod
    @WSDLDocumentation("Removes all records from the specified list. The methods returns 'identifier' object which can be used " +
            "to query import state and import result.")
    public ImportIdentifier deleteAllFromList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "reportEmail") String reportEmail,
            @WebParam(name = "callbackUrl") String callbackUrl,
            @WebParam(name = "callbackFormat") CallbackFormat callbackFormat
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        return session().deleteAllFromList(listName, reportEmail, callbackUrl, callbackFormat);
    }

    // This targets CRM contact data rather than a list, so there is no list name. The v12
    // CrmUpdateSettings are converted first, and the outcome of the returned identifier is read
    // with getCrmImportResult, not getListImportResult.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are passed " +
            "as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query " +
            "import state and import result.")
    public ImportIdentifier updateContactsCsv(
            @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
            @WebParam(name = "csvData") String csvData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // convert maps the v12 CRM settings to the session's form before the CSV text is
            // handed over.
            return session().updateContactsCsv(BackwardSupportUtil.convert(crmUpdateSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This schedules FTP-based CRM updates and returns nothing. Unlike the list variant it names
    // no list, so ListNotFoundException is not among its faults.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update contacts list using FTP server ")
    public void updateContactsFtp(
            @WebParam(name = "updateSettings") CrmUpdateSettings updateSettings,
            @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException,
            AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // The CRM settings are converted, and the FTP settings are passed through.
            session().updateContactsFtp(BackwardSupportUtil.convert(updateSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This is the structured-data form of updateContactsCsv. The same settings conversion applies,
    // and progress is followed through the returned identifier and getCrmImportResult.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are passed " +
            "as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which " +
            "can be used to query import state and import result.")
    public ImportIdentifier updateContacts(
            @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
            @WebParam(name = "importData") ImportData importData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // The settings are converted, and the ImportData goes to the session unchanged.
            return session().updateContacts(BackwardSupportUtil.convert(crmUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This is a synchronous lookup. Unlike the import calls, it returns the matching records
    // directly in a ContactsLookupResult, and the criteria object is handed over without
    // conversion. A criterion that names an unknown CRM field is reported as
    // CrmFieldNotFoundException.
    @WebMethod
    @WSDLDocumentation("Returns CRM records matching lookup criteria")
    public ContactsLookupResult getContactRecords(
            @WebParam(name = "lookupCriteria") CrmLookupCriteria lookupCriteria
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            CrmFieldNotFoundException, ServerException {
        return session().getContactRecords(lookupCriteria);
    }

    // This removes CRM records listed in CSV text. The v12 delete settings are converted, and the
    // returned identifier is polled, with the outcome read through getCrmImportResult.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from CRM data according to the specified deletion settings. Records are passed " +
            "as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query " +
            "import state and import result.")
    public ImportIdentifier deleteFromContactsCsv(
            @WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
            @WebParam(name = "csvData") String csvData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // The CRM delete settings are converted before the call, and the CSV text passes
            // through unchanged.
            return session().deleteFromContactsCsv(BackwardSupportUtil.convert(crmDeleteSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This registers an FTP schedule that removes CRM records and returns no identifier. Schedule
    // problems surface as the schedule exceptions declared below.
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from contacts list using FTP server")
    public void deleteFromContactsFtp(
            @WebParam(name = "deleteSettings") CrmDeleteSettings deleteSettings,
            @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException,
            AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // Only the delete settings need converting; the FTP settings are already in the form
            // the session takes.
            session().deleteFromContactsFtp(BackwardSupportUtil.convert(deleteSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This removes CRM records given as ImportData. InvalidImportDataException covers malformed
    // input, and the returned identifier is used for polling.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are passed as a two-dimensional " +
            "array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state " +
            "and import result.")
    public ImportIdentifier deleteFromContacts(
            @WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
            @WebParam(name = "importData") ImportData importData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // The delete settings are converted, and the ImportData is passed on as received.
            return session().deleteFromContacts(BackwardSupportUtil.convert(crmDeleteSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // Dispositions belong to a campaign, so the campaign name comes first, and
    // CampaignNotFoundException or WrongCampaignTypeException can end the call. The outcome of the
    // returned identifier is fetched with getDispositionsImportResult.
    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed as a string containing " +
            "comma-separated values. The methods returns 'identifier' object which can be used to query import state and import " +
            "result.")
    public ImportIdentifier updateDispositionsCsv(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
            @WebParam(name = "csvData") String csvData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException,
            AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // The v12 DispositionsUpdateSettings are converted, and the campaign name and CSV text
            // go to the session unchanged.
            return session().updateDispositionsCsv(campaignName, BackwardSupportUtil.convert(
                    dispositionsUpdateSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This schedules disposition updates from FTP for one campaign and returns nothing. Unlike the
    // CSV form, it does not declare WrongCampaignTypeException.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update campaign dispositons using FTP server")
    public void updateDispositionsFtp(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "updateSettings") DispositionsUpdateSettings updateSettings,
            @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException,
            CampaignNotFoundException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // Only the disposition settings are converted before the schedule is registered.
            session().updateDispositionsFtp(campaignName, BackwardSupportUtil.convert(updateSettings),
                    ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This is the ImportData form of updateDispositionsCsv. It shares the same campaign checks and
    // the same identifier-based follow-up through getDispositionsImportResult.
    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed as a two-dimensional array " +
            "(collection of collection of strings). The methods returns 'identifier' object which can be used to query import " +
            "state and import result.")
    public ImportIdentifier updateDispositions(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
            @WebParam(name = "importData") ImportData importData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // The settings conversion happens between the campaign name and the data, in the order
            // the session method takes its arguments.
            return session().updateDispositions(campaignName,
                    BackwardSupportUtil.convert(dispositionsUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This is a synchronous form for a single record. The session's result for one RecordData is
    // wrapped straight into a v12 ListImportResult, so no identifier or polling is involved. The
    // import faults InternalImportException and ImportCancelledException are declared directly on
    // this call.
    @WebMethod
    public ListImportResult addRecordToList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
            @WebParam(name = "record") RecordData record
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // ListImportResult.create adapts the session's result to the v12 reply type. The
            // settings are converted first, as in the bulk calls.
            return ListImportResult.create(session().addRecordToList(listName, BackwardSupportUtil
                    .convert(listUpdateSettings), record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // A single static flags object built with true, shared by all requests. addRecordToListSimple
    // passes it to its two object validations; the string check there does not take it.
    @Deprecated
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    // This operation never calls session(). The record goes to the Web2Campaign service under the
    // caller's user name from getUsername(), so the admin session lookup is not part of this call
    // even though AdminSessionClosedException is declared.
    @WebMethod
    public void addRecordToListSimple(
            @WebParam(name = "listName") final String listName,
            @WebParam(name = "listUpdateSimpleSettings") final ListUpdateSimpleSettings settings,
            @WebParam(name = "record") final RecordData record) throws RemoteException,
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, MissedArgumentException, IncorrectArgumentException, CrmFieldNotFoundException,
            ServerException, AddRecordToListException, OperationsLimitExceededException, AccessDisallowedException {
        // The arguments are checked in the order list name, settings, record. All three checks run
        // before Web2CampaignAdaptor.send, so an argument rejected here never reaches the
        // Web2Campaign service.
        LocalizedValidator.validateArgument(listName, "listName", false);
        LocalizedValidator.validateArgument(settings, "listUpdateSimpleSettings", false, DEFAULT_VALIDATION_FLAGS);
        LocalizedValidator.validateArgument(record, "record", false, DEFAULT_VALIDATION_FLAGS);
        // The adaptor receives the service handle from the w2c field, the caller's user name and
        // the three checked arguments. Failures on this path come back through the declared
        // AddRecordToListException or RemoteException.
        Web2CampaignAdaptor.send(w2c, getUsername(), listName, settings, record);
    }

    // This removes one record synchronously and returns the session's result wrapped as a v12
    // ListImportResult. Like addRecordToList, it needs no identifier polling.
    @WebMethod
    public ListImportResult deleteRecordFromList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
            @WebParam(name = "record") RecordData record
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // The v12 delete settings are converted, and the session's outcome is then adapted by
            // ListImportResult.create.
            return ListImportResult.create(session().deleteRecordFromList(listName, BackwardSupportUtil
                    .convert(listDeleteSettings), record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This updates one CRM record synchronously. The result is wrapped with
    // CrmImportResult.create, the same reply type that getCrmImportResult uses for bulk imports.
    @WebMethod
    public CrmImportResult updateCrmRecord(
            @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
            @WebParam(name = "record") RecordData record
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // The v12 settings are converted for the session, and the single record is passed
            // through unchanged.
            return CrmImportResult.create(session().updateCrmRecord(BackwardSupportUtil.convert(crmUpdateSettings),
                    record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This asynchronous list import takes an extra collection of campaign names, which goes to the
    // session unchanged. Among the list-import operations here, only this one declares
    // CampaignNotFoundException.
    @WebMethod
    public ImportIdentifier asyncAddRecordsToList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
            @WebParam(name = "importData") ImportData importData,
            @WebParam(name = "resetDispositionsInCampaignsImportData") Collection<String> resetDispositionsInCampaignsImportData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException, CampaignNotFoundException {
        try {
            // The settings are converted, while the import data and the campaign-name collection
            // are forwarded exactly as received.
            return session().asyncAddRecordsToList(listName, BackwardSupportUtil.convert(listUpdateSettings),
                    importData, resetDispositionsInCampaignsImportData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This asynchronous removal returns an identifier. Its result is read back with
    // getListImportResult after polling isImportRunning.
    @WebMethod
    public ImportIdentifier asyncDeleteRecordsFromList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
            @WebParam(name = "importData") ImportData importData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        try {
            // The v12 delete settings are converted before the session starts the removal.
            return session().asyncDeleteRecordsFromList(listName, BackwardSupportUtil.convert(listDeleteSettings),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This asynchronous CRM update returns an identifier. The outcome is read with
    // getCrmImportResult once the import is no longer running.
    @WebMethod
    public ImportIdentifier asyncUpdateCrmRecords(
            @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
            @WebParam(name = "importData") ImportData importData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        try {
            // The CRM settings are converted, and the data is passed through.
            return session().asyncUpdateCrmRecords(BackwardSupportUtil.convert(crmUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This asynchronous disposition update for one campaign returns an identifier, whose outcome
    // getDispositionsImportResult provides once polling shows the import has finished.
    @WebMethod
    public ImportIdentifier asyncUpdateCampaignDispositions(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
            @WebParam(name = "importData") ImportData importData
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            ServerException, AccessDisallowedException, IncorrectArgumentException, ImportRecordsCountLimitExceededException,
            InvalidImportDataException, InternalImportException, MissedArgumentException, WrongCampaignTypeException,
            CrmFieldNotFoundException {
        try {
            // The campaign name stays as given, and only the disposition settings go through
            // BackwardSupportUtil.convert.
            return session().asyncUpdateCampaignDispositions(campaignName, BackwardSupportUtil.convert(dispositionsUpdateSettings),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // This is the polling step of the import flow. The identifier must come from one of the import
    // calls above, otherwise the call fails with UnknownIdentifierException. waitTime is a boxed
    // Long, so a client may omit it and the session decides what a null wait means.
    @WebMethod
    @WSDLDocumentation("Checks whether data import is running. The import is determined by the specified 'identifier' object.")
    public boolean isImportRunning(
            @WebParam(name = "identifier") ImportIdentifier identifier,
            @WebParam(name = "waitTime") Long waitTime
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().isImportRunning(identifier, waitTime);
    }

    // Call this once polling shows the import is no longer running; asking earlier gives
    // ResultIsNotReadyException. The session's result is wrapped into the v12 ListImportResult by
    // its create factory.
    @WebMethod
    @WSDLDocumentation("Returns details for performed list import. The import is determined by the specified 'identifier' object.")
    public ListImportResult getListImportResult(
            @WebParam(name = "identifier") ImportIdentifier identifier
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
            ResultIsNotReadyException {
        return ListImportResult.create(session().getListImportResult(identifier));
    }

    // This is the CRM counterpart of getListImportResult. It has the same readiness rule and wraps
    // the result with CrmImportResult.create.
    @WebMethod
    @WSDLDocumentation("Returns details for performed CRM import. The import is determined by the specified 'identifier' object.")
    public CrmImportResult getCrmImportResult(
            @WebParam(name = "identifier") ImportIdentifier identifier
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
            ResultIsNotReadyException {
        return CrmImportResult.create(session().getCrmImportResult(identifier));
    }

    // This is the disposition counterpart of getListImportResult. The session's result is adapted
    // by DispositionsImportResult.create, and it fails with ResultIsNotReadyException if the
    // import has not yet finished.
    @WebMethod
    @WSDLDocumentation("Returns details for performed dispositions import. The import is determined by the specified 'identifier' object.")
    public DispositionsImportResult getDispositionsImportResult(
            @WebParam(name = "identifier") ImportIdentifier identifier
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, UnknownIdentifierException, ServerException, IncorrectArgumentException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
            ResultIsNotReadyException {
        return DispositionsImportResult.create(session().getDispositionsImportResult(identifier));
    }

    // Reads the user from the session and wraps it with UserGeneralInfo.create, a type of this
    // package. ExecutionRestrictionException is declared here and on getUserInfo, but not on the
    // pattern-based lookups.
    @WebMethod
    @WSDLDocumentation("Returns user general info. Throws exception if user doesn't exist.")
    public UserGeneralInfo getUserGeneralInfo(
            @WebParam(name = "userName") String userName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ExecutionRestrictionException {
        return UserGeneralInfo.create(session().getUserGeneralInfo(userName));
    }

    // The same lookup as getUserGeneralInfo, but the result is wrapped with UserInfo.create, the
    // type that createUser and modifyUser also return.
    @WebMethod
    @WSDLDocumentation("Returns user info. Throws exception if user doesn't exist.")
    public UserInfo getUserInfo(
            @WebParam(name = "userName") String userName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ExecutionRestrictionException {
        return UserInfo.create(session().getUserInfo(userName));
    }

    // createCollection wraps the session's collection element by element. UserNotFoundException is
    // not declared, so a pattern that matches no user cannot fail with it.
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' general info where user names match specified regular expression.")
    public Collection<UserGeneralInfo> getUsersGeneralInfo(
            @WebParam(name = "userNamePattern") String userNamePattern
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return UserGeneralInfo.createCollection(session().getUsersGeneralInfo(userNamePattern));
    }

    // This is the pattern form of getUserInfo. The session's users are wrapped through
    // UserInfo.createCollection.
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' info where user names match specified regular expression.")
    public Collection<UserInfo> getUsersInfo(
            @WebParam(name = "userNamePattern") String userNamePattern
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return UserInfo.createCollection(session().getUsersInfo(userNamePattern));
    }

    // The incoming UserInfo is converted to the session's user type before creation. The created
    // user is then wrapped back with UserInfo.create, so the reply uses this service's type.
    @WebMethod
    @WSDLDocumentation("Creates a new user. Returns general info for just created user. Throws exception if user already exist, " +
            "if users limit is reached, if user attributes are invalid.")
    public UserInfo createUser(
            @WebParam(name = "userInfo") UserInfo userInfo
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserAlreadyExistsException, TooManyUsersException, TooManyExtensionsException,
            InvalidUserDataException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, SkillNotFoundException, ExtensionAlreadyInUseException,
            ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException,
            UserHasNoRequiredRolesException, LocaleNotFoundException {
        try {
            // The null check stops convert() from being called on a missing argument. Null is
            // forwarded, so the session's own argument checks see it.
            return UserInfo.create(session().createUser(userInfo == null ? null: userInfo.convert()));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Deletion is handed to the session by user name. UserCantBeDeletedException is the refusal
    // case, distinct from UserNotFoundException.
    @WebMethod
    @WSDLDocumentation("Removes a user. Throws exception if user doesn't exist.")
    public void deleteUser(
            @WebParam(name = "userName") String userName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, UserCantBeDeletedException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException,
            ExecutionRestrictionException {
        session().deleteUser(userName);
    }

    // Each argument is converted on its own. The two objects are converted only when they are not
    // null, while rolesToRemove always goes through UserRoleType.convertCollectionToLatest, so its
    // null handling belongs to that helper. The updated user is returned wrapped by
    // UserInfo.create.
    @WebMethod
    @WSDLDocumentation("Modifies a user. Throws exception if user doesn't exist.")
    public UserInfo modifyUser(
            @WebParam(name = "userGeneralInfo") UserGeneralInfo userGeneralInfo,
            @WebParam(name = "rolesToSet") UserRoles rolesToSet,
            @WebParam(name = "rolesToRemove") Collection<UserRoleType> rolesToRemove
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException,
            ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException,
            ExtensionAlreadyInUseException, NICELicencesExceededException, MissedOsLoginException,
            LocaleNotFoundException {
        return UserInfo.create(session().modifyUser(userGeneralInfo == null ? null : userGeneralInfo.convert(),
                rolesToSet == null ? null : rolesToSet.convert(), UserRoleType.convertCollectionToLatest(rolesToRemove)));
    }

    // Adds CannedReport objects and removes reports given by name, in one session call. Neither
    // collection is converted, and the role error is rewrapped as in createUser.
    @WebMethod
    @WSDLDocumentation("Modify set/remove users canned reports; Throw exception if user dont have reporting role.")
    public UserInfo modifyUserCannedReports(
            @WebParam(name = "userName") String userName,
            @WebParam(name = "cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd,
            @WebParam(name = "cannedReportsToRemove") Collection<String> cannedReportsToRemove
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException,
            ExtensionAlreadyInUseException, UserHasNoRequiredRolesException, ObjectNotFoundException {
        try {
            // The session's user is wrapped with UserInfo.create, so the caller sees the user
            // after the change.
            return UserInfo.create(session().modifyUserCannedReports(userName, cannedReportsToAdd, cannedReportsToRemove));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Looks a skill up by name and returns a Skill, the same type that modifySkill accepts.
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public Skill getSkill(
            @WebParam(name = "skillName") String skillName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().getSkill(skillName);
    }

    // Looks a skill up by name and returns a SkillInfo, the type that createSkill accepts and that
    // both createSkill and modifySkill return.
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public SkillInfo getSkillInfo(
            @WebParam(name = "skillName") String skillName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().getSkillInfo(skillName);
    }

    // This is the pattern-based form of getSkill. The pattern reaches the session unchanged, and
    // the session's collection of Skill objects is returned as is.
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<Skill> getSkills(
            @WebParam(name = "skillNamePattern") String skillNamePattern
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException,
            InvalidRegexpPatternException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        return session().getSkills(skillNamePattern);
    }

    // This is the pattern-based form of getSkillInfo, returning the session's SkillInfo
    // collection.
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<SkillInfo> getSkillsInfo(
            @WebParam(name = "skillNamePattern") String skillNamePattern
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        return session().getSkillsInfo(skillNamePattern);
    }

    // The SkillInfo is passed through and the session's SkillInfo is returned. Besides the
    // duplicate case, the declared failures include UserNotFoundException and
    // ObjectsCountLimitExceededException.
    @WebMethod
    @WSDLDocumentation("Creates a new skill. Returns info for just created skill. Throws exception if skill already exist, " +
            "if skills limit is reached, if skill attributes are invalid.")
    public SkillInfo createSkill(
            @WebParam(name = "skillInfo") SkillInfo skillInfo
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillAlreadyExistsException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, UserNotFoundException, ObjectsCountLimitExceededException {
        return session().createSkill(skillInfo);
    }

    // Takes the plain Skill type but answers with a SkillInfo, the same type getSkillInfo returns.
    // No second lookup is needed to see the result.
    @WebMethod
    @WSDLDocumentation("Modifies a skill. Throws exception if skill doesn't exist.")
    public SkillInfo modifySkill(
            @WebParam(name = "skill") Skill skill
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        return session().modifySkill(skill);
    }

    // Deletion by name. SkillCantBeDeletedException is the refusal case, separate from
    // SkillNotFoundException.
    @WebMethod
    @WSDLDocumentation("Removes a skill. Throws exception if skill doesn't exist.")
    public void deleteSkill(
            @WebParam(name = "skillName") String skillName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillNotFoundException, SkillCantBeDeletedException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        session().deleteSkill(skillName);
    }

    // @WebResult gives the returned collection the element name prompts in the response. This
    // matches the promptName parameter of addSkillAudioFile and removeSkillAudioFile.
    @WebMethod
    @WebResult(name = "prompts")
    @WSDLDocumentation("Get audio files for skill. Throws exception if skill doesn't exist.")
    public Collection<String> getSkillAudioFiles(
            @WebParam(name = "skillName") String skillName) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, AccessDisallowedException,
            MissedArgumentException {
        return session().getSkillAudioFiles(skillName);
    }

    // Links a prompt to a skill by name. An unknown prompt gives PromptNotFoundException, and
    // going past the per-skill cap gives MaxPlayFileCountForSkillExceededException.
    @WebMethod
    @WSDLDocumentation("Add audio files for skill. Throws exception if skill doesn't exist.")
    public void addSkillAudioFile(@WebParam(name = "skillName") final String skillName,
            @WebParam(name = "promptName") final String promptName) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, AccessDisallowedException,
            MissedArgumentException, PromptNotFoundException, MaxPlayFileCountForSkillExceededException {
        session().addSkillAudioFile(skillName, promptName);
    }

    // The counterpart of addSkillAudioFile. The session removes the prompt named here from the
    // skill's list.
    @WebMethod
    @WSDLDocumentation("Remove audio files for skill. Throws exception if skill doesn't exist.")
    public void removeSkillAudioFile(
            @WebParam(name = "skillName") final String skillName,
            @WebParam(name = "promptName") final String promptName) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, AccessDisallowedException,
            MissedArgumentException, PromptNotFoundException, MaxPlayFileCountForSkillExceededException {
        session().removeSkillAudioFile(skillName, promptName);
    }

    // UserSkill carries both the user and the skill, so either may be unknown. Adding a pair that
    // already exists fails with UserAlreadyHasSkillException.
    @WebMethod
    public void userSkillAdd(
            @WebParam(name = "userSkill") UserSkill userSkill
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, SkillNotFoundException, UserAlreadyHasSkillException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().userSkillAdd(userSkill);
    }

    // Removal requires the pair to exist. A user without the skill gives
    // UserDoesntHaveSkillException.
    @WebMethod
    public void userSkillRemove(
            @WebParam(name = "userSkill") UserSkill userSkill
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().userSkillRemove(userSkill);
    }

    // Modification also requires an existing pair, so it shares UserDoesntHaveSkillException with
    // userSkillRemove rather than the already-has error of userSkillAdd.
    @WebMethod
    public void userSkillModify(
            @WebParam(name = "userSkill") UserSkill userSkill
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        session().userSkillModify(userSkill);
    }

    // The whole batch is sent in one session call, and the session's collection of strings is
    // returned. TooManyItemsException limits the batch size, so large sets must be split by the
    // caller.
    @WebMethod
    public Collection<String> checkDncForNumbers(
            @WebParam(name = "numbers") Collection<String> numbers
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            TooManyItemsException {
        return session().checkDncForNumbers(numbers);
    }

    // Sends the batch to the session and returns its int result. Among the three DNC operations,
    // only this one declares ExecutionRestrictionException.
    @WebMethod
    public int addNumbersToDnc(
            @WebParam(name = "numbers") Collection<String> numbers
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ExecutionRestrictionException, TooManyItemsException {
        return session().addNumbersToDnc(numbers);
    }

    // The removal counterpart of addNumbersToDnc. It returns the session's int result and has the
    // same TooManyItemsException batch limit.
    @WebMethod
    public int removeNumbersFromDnc(
            @WebParam(name = "numbers") Collection<String> numbers
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            TooManyItemsException {
        return session().removeNumbersFromDnc(numbers);
    }

    // CampaignType narrows the result as well as the name pattern. Both are forwarded unchanged,
    // and the result uses the common Campaign type for every kind of campaign.
    @WebMethod
    @WSDLDocumentation("Returns all campaigns based on name pattern and campaign type bit")
    public Collection<Campaign> getCampaigns(
            @WebParam(name = "campaignNamePattern") String campaignNamePattern,
            @WebParam(name = "campaignType") CampaignType campaignType
    )

            throws IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException {
        return session().getCampaigns(campaignNamePattern, campaignType);
    }

    // A state-change request. The session refuses transitions it cannot apply with
    // CampaignStateUpdateException, a fault shared with stopCampaign and forceStopCampaign.
    @WebMethod
    @WSDLDocumentation("Starts campaign")
    public void startCampaign(
            @WebParam(name = "campaignName") String campaignName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        session().startCampaign(campaignName);
    }

    // The stop request is handed to the session by campaign name. It has the same failure set as
    // startCampaign.
    @WebMethod
    @WSDLDocumentation("Stops campaign")
    public void stopCampaign(
            @WebParam(name = "campaignName") String campaignName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        session().stopCampaign(campaignName);
    }

    // The forced form of stopCampaign, delegated separately so the session can tell the two apart.
    // It has the same declared faults.
    @WebMethod
    @WSDLDocumentation("Forced campaign stop")
    public void forceStopCampaign(
            @WebParam(name = "campaignName") String campaignName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        session().forceStopCampaign(campaignName);
    }

    // Unlike start and stop, reset also declares WrongCampaignTypeException, so the session may
    // reject it for some kinds of campaign.
    @WebMethod
    @WSDLDocumentation("Resets campaign ")
    public void resetCampaign(
            @WebParam(name = "campaignName") String campaignName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, WrongCampaignTypeException, OperationsLimitExceededException,
            ServerException, MissedArgumentException, AccessDisallowedException {
        session().resetCampaign(campaignName);
    }

    // isSkipPreviewDisposition is a boxed Boolean passed on as it is, so a client may leave it
    // out. Among the campaign operations here, only this one declares WrongDialingModeException
    // and DispositionNotAllowedException.
    @WebMethod
    @WSDLDocumentation("Adds list of dispositions to specified campaign")
    public void addDispositionsToCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions,
            @WebParam(name = "isSkipPreviewDisposition") Boolean isSkipPreviewDisposition) 
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, WrongCampaignTypeException, ServerException, DispositionNotFoundException,
            MissedArgumentException, DispositionAlreadyAssignedException, OperationsLimitExceededException,
            DispositionNotAllowedException, AccessDisallowedException, WrongDialingModeException, CommonCampaignException {
        session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
    }

    // Lists are passed as ListState objects rather than names, unlike removeListsFromCampaign,
    // which takes plain names.
    @WebMethod
    @WSDLDocumentation("Adds specified lists to campaign")
    public void addListsToCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "lists") Collection<ListState> lists
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, ListNotFoundException, OperationsLimitExceededException,
            MissedArgumentException, ListAlreadyAssignedException, AccessDisallowedException,
            WrongCampaignTypeException, CommonCampaignException {
        session().addListsToCampaign(campaignName, lists);
    }

    // Skill names are forwarded as a collection. SkillAlreadyAssignedException and
    // SkillNotFoundException cover duplicates and unknown names.
    @WebMethod
    @WSDLDocumentation("Adds list of skills to specified campaign")
    public void addSkillsToCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "skills") Collection<String> skills
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, SkillNotFoundException, OperationsLimitExceededException,
            MissedArgumentException, SkillAlreadyAssignedException, AccessDisallowedException, CommonCampaignException {
        session().addSkillsToCampaign(campaignName, skills);
    }

    // Creates the campaign from a full OutboundCampaign object. The not-found exceptions cover
    // objects the campaign refers to: IVR script, dial profile, prompt, reason code and
    // disposition.
    @WebMethod
    @WSDLDocumentation("Creates outbound campaign with specified attributes")
    public void createOutboundCampaign(
            @WebParam(name = "campaign") OutboundCampaign campaign
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignAlreadyExistsException, MissedArgumentException,
            IvrScriptNotFoundException, DialProfileNotFoundException, OperationsLimitExceededException,
            PromptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException,
            DispositionNotFoundException, CommonCampaignException {
        session().createOutboundCampaign(campaign);
    }

    // WrongCampaignStateException and ImportInProgressException show that the session may refuse
    // deletion because of the campaign's current state or a running import.
    @WebMethod
    @WSDLDocumentation("Deletes campaign with specified name")
    public void deleteCampaign(
            @WebParam(name = "campaignName") String campaignName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, WrongCampaignStateException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, ImportInProgressException,
            AccessDisallowedException {
        session().deleteCampaign(campaignName);
    }

    // Returns the session's ListState collection for the campaign, the same shape that
    // addListsToCampaign and modifyCampaignLists accept.
    @WebMethod
    @WSDLDocumentation("Returns list of dialing lists for campaign specified by name")
    public Collection<ListState> getListsForCampaign(
            @WebParam(name = "campaignName") String camapaignName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, OperationsLimitExceededException, ServerException, MissedArgumentException,
            AccessDisallowedException {
        return session().getListsForCampaign(camapaignName);
    }

    // The lists named here must already be on the campaign, otherwise the call fails with
    // ListIsNotAssignedException. New lists are attached with addListsToCampaign.
    @WebMethod
    @WSDLDocumentation("Modifies specified campaign dialing lists")
    public void modifyCampaignLists(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "lists") Collection<ListState> lists
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, ListNotFoundException, OperationsLimitExceededException,
            ListIsNotAssignedException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
        session().modifyCampaignLists(campaignName, lists);
    }

    // Disposition names are forwarded unchanged. Besides DispositionIsNotAssignedException, the
    // session may refuse with ObjectInUseException.
    @WebMethod
    @WSDLDocumentation("Removes specified dispositions from campaign")
    public void removeDispositionsFromCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, DispositionIsNotAssignedException, OperationsLimitExceededException,
            MissedArgumentException, ServerException, AccessDisallowedException, ObjectInUseException, CommonCampaignException {
        session().removeDispositionsFromCampaign(campaignName, dispositions);
    }

    // Takes list names, not ListState objects. A list that exists but is not on the campaign gives
    // ListIsNotAssignedException.
    @WebMethod
    @WSDLDocumentation("Removes specified dialing lists from campaign")
    public void removeListsFromCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "lists") Collection<String> lists
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, ListIsNotAssignedException,
            OperationsLimitExceededException, ListNotFoundException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
        session().removeListsFromCampaign(campaignName, lists);
    }

    // The skill counterpart of removeListsFromCampaign. A skill that exists but is not on the
    // campaign gives SkillIsNotAssignedException.
    @WebMethod
    @WSDLDocumentation("Removes specified skills from campaign")
    public void removeSkillsFromCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "skills") Collection<String> skills
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, SkillIsNotAssignedException, OperationsLimitExceededException,
            SkillNotFoundException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
        session().removeSkillsFromCampaign(campaignName, skills);
    }

    // The after and before dates are passed unchanged to the session. A pair it rejects is
    // reported as InvalidDateRangeException, and the campaign's state can also block the call
    // through WrongCampaignStateException.
    @WebMethod
    @WSDLDocumentation("Resets specified campaign's dispositions")
    public void resetCampaignDispositions(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions,
            @WebParam(name = "after") Date after,
            @WebParam(name = "before") Date before
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, InvalidDateRangeException, OperationsLimitExceededException, 
            MissedArgumentException, WrongCampaignStateException, AccessDisallowedException,
            DispositionNotFoundException {
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    // Only the campaign name is sent. The session performs the reset and returns nothing.
    @WebMethod
    @WSDLDocumentation("Resets campaign's dialing list position")
    public
            void resetListPosition(
                    @WebParam(name = "campaignName") String campaignName
            )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            ConcurrentModificationException, CampaignNotFoundException, ServerException, MissedArgumentException,
            AccessDisallowedException {
        session().resetListPosition(campaignName);
    }

    // waitUntilChange is a boxed Long, so a client may omit it. It is forwarded with the name, and
    // the session's CampaignState is returned.
    @WebMethod
    @WSDLDocumentation("Returns campaign's state")
    public CampaignState getCampaignState(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "waitUntilChange") Long waitUntilChange
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        return session().getCampaignState(campaignName, waitUntilChange);
    }

    // A typed getter: asking for a campaign of another type fails with WrongCampaignTypeException
    // instead of returning a different campaign class.
    @WebMethod
    @WSDLDocumentation("Returns outbound campaign with specified name")
    public OutboundCampaign getOutboundCampaign(
            @WebParam(name = "campaignName") String campaignName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, OperationsLimitExceededException, WrongCampaignTypeException,
            ServerException, MissedArgumentException, AccessDisallowedException {
        return session().getOutboundCampaign(campaignName);
    }

    // Takes the same OutboundCampaign shape that getOutboundCampaign returns. It shares the
    // reference checks of createOutboundCampaign, plus the type check.
    @WebMethod
    @WSDLDocumentation("Modifies defined outbound campaign attributes")
    public void modifyOutboundCampaign(
            @WebParam(name = "campaign") OutboundCampaign campaign
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, WrongCampaignTypeException, ServerException, MissedArgumentException,
            DialProfileNotFoundException, OperationsLimitExceededException, IvrScriptNotFoundException,
            ReasonCodeNotFoundException, PromptNotFoundException, AccessDisallowedException,
            DispositionNotFoundException, CommonCampaignException {
        session().modifyOutboundCampaign(campaign);
    }

    // Both the old and the new name go to the session. A new name already in use gives
    // CampaignAlreadyExistsException, and WrongCampaignStateException shows that renaming depends
    // on the campaign's state.
    @WebMethod
    @WSDLDocumentation("Renames specified campaign")
    public void renameCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "campaignNewName") String campaignNewName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignAlreadyExistsException, OperationsLimitExceededException,
            WrongCampaignStateException, ServerException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
        session().renameCampaign(campaignName, campaignNewName);
    }

    // Creates from a full AutodialCampaign. Unlike the outbound form it declares
    // SkillNotFoundException, and it does not declare PromptNotFoundException.
    @WebMethod
    @WSDLDocumentation("Creates autodial campaign")
    public void createAutodialCampaign(
            @WebParam(name = "campaign") AutodialCampaign campaign
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException,
            OperationsLimitExceededException, ReasonCodeNotFoundException, SkillNotFoundException,
            IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        session().createAutodialCampaign(campaign);
    }

    // Takes the same AutodialCampaign shape that getAutodialCampaign returns. A campaign of
    // another type fails with WrongCampaignTypeException.
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of autodial campaign")
    public void modifyAutodialCampaign(
            @WebParam(name = "campaign") AutodialCampaign campaign
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException,
            WrongCampaignTypeException, ServerException, SkillNotFoundException, OperationsLimitExceededException,
            ReasonCodeNotFoundException, IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        session().modifyAutodialCampaign(campaign);
    }

    // A typed getter for autodial campaigns. It fails with WrongCampaignTypeException rather than
    // returning a campaign of another kind.
    @WebMethod
    @WSDLDocumentation("Returns autodial campaign with specified name")
    public AutodialCampaign getAutodialCampaign(
            @WebParam(name = "campaignName") String campaignName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException,
            OperationsLimitExceededException, AccessDisallowedException {
        return session().getAutodialCampaign(campaignName);
    }

    // A typed getter for inbound campaigns. It has the same type check as the other typed getters.
    @WebMethod
    @WSDLDocumentation("Returns inbound campaign with specified name")
    public InboundCampaign getInboundCampaign(
            @WebParam(name = "campaignName") String campaignName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException,
            OperationsLimitExceededException, AccessDisallowedException {
        return session().getInboundCampaign(campaignName);
    }

    // Takes the InboundCampaign shape from getInboundCampaign. It checks the campaign type and the
    // referenced prompts, scripts, profiles, reason codes and dispositions.
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of inbound campaign")
    public void modifyInboundCampaign(
            @WebParam(name = "campaign") InboundCampaign campaign
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            WrongCampaignTypeException, CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException,
            ServerException, OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException,
            ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
        session().modifyInboundCampaign(campaign);
    }

    // Creates from a full InboundCampaign. DNIS numbers are not part of this call and are attached
    // afterwards with addDNISToCampaign.
    @WebMethod
    @WSDLDocumentation("Creates inbound campaign")
    public void createInboundCampaign(
            @WebParam(name = "campaign") InboundCampaign campaign
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException,
            OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException,
            ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        session().createInboundCampaign(campaign);
    }

    // The DNIS numbers must exist (DNISNotFoundException) and must not already be assigned
    // (DNISAlreadyAssignedException). getDNISList lists the available numbers.
    @WebMethod
    @WSDLDocumentation("Adds specified list of DNIS's to campaign")
    public void addDNISToCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "DNISList") Collection<String> dnisList
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, DNISNotFoundException, DNISAlreadyAssignedException,
            OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException, CommonCampaignException {
        session().addDNISToCampaign(campaignName, dnisList);
    }

    // The removal counterpart of addDNISToCampaign. A number not on the campaign gives
    // DNISIsNotAssignedException.
    @WebMethod
    @WSDLDocumentation("Removes specified list of DNIS's to campaign")
    public void removeDNISFromCampaign(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "DNISList") Collection<String> dnisList
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, DNISNotFoundException, DNISIsNotAssignedException,
            OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException, CommonCampaignException {
        session().removeDNISFromCampaign(campaignName, dnisList);
    }

    // Returns the session's DNIS strings for the campaign. Campaign types without DNIS support
    // fail with WrongCampaignTypeException.
    @WebMethod
    @WSDLDocumentation("Returns list of DNIS's assigned to campaign ")
    public Collection<String> getCampaignDNISList(
            @WebParam(name = "campaignName") String campaignName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, WrongCampaignTypeException {
        return session().getCampaignDNISList(campaignName);
    }

    // All five arguments go to the session in one call. Both Boolean flags are boxed, so either
    // may be null in the request.
    @WebMethod
    @WSDLDocumentation("Sets IVR script for default IVR schedule")
    public void setDefaultIVRSchedule(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "scriptName") String scriptName,
            @WebParam(name = "params") Collection<ScriptParameterValue> params,
            @WebParam(name = "isVisualModeEnabled") Boolean isVisualModeEnabled,
            @WebParam(name = "isChatEnabled") Boolean isChatEnabled
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            IvrScriptNotFoundException, WrongCampaignTypeException, ServerException, CommonCampaignException {
        session().setDefaultIVRSchedule(campaignName, scriptName, params, isVisualModeEnabled, isChatEnabled);
    }

    // The disposition object is passed unchanged. A name already taken gives
    // DispositionAlreadyExistsException.
    @WebMethod
    @WSDLDocumentation("Creates disposition with defined attributes")
    public void createDisposition(
            @WebParam(name = "disposition") Disposition disposition
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            MissedArgumentException, ConcurrentModificationException, DispositionAlreadyExistsException, ServerException,
            AccessDisallowedException {
        session().createDisposition(disposition);
    }

    // Looks up one disposition by name, in the same Disposition shape that createDisposition and
    // modifyDisposition take.
    @WebMethod
    @WSDLDocumentation("Returns disposition with specified name")
    public Disposition getDisposition(
            @WebParam(name = "dispositionName") String dispositionName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, DispositionNotFoundException, ServerException,
            AccessDisallowedException {
        return session().getDisposition(dispositionName);
    }

    // The pattern form of getDisposition. The pattern is forwarded as is, and the session's
    // collection is returned.
    @WebMethod
    @WSDLDocumentation("Return list of dispositions for current domain selected by name pattern")
    public Collection<Disposition> getDispositions(
            @WebParam(name = "dispositionNamePattern") String dispositionNamePattern
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, InvalidRegexpPatternException,
            OperationsLimitExceededException, ServerException, AccessDisallowedException {
        return session().getDispositions(dispositionNamePattern);
    }

    // The name carried inside the Disposition identifies the one to change. Renaming goes through
    // renameDisposition instead.
    @WebMethod
    @WSDLDocumentation("Modifies disposition attributes")
    public void modifyDisposition(
            @WebParam(name = "disposition") Disposition disposition
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            DispositionNotFoundException, OperationsLimitExceededException, ServerException, AccessDisallowedException {
        session().modifyDisposition(disposition);
    }

    // Takes the old and the new name. A new name already in use gives
    // DispositionAlreadyExistsException, and an unknown old name gives
    // DispositionNotFoundException.
    @WebMethod
    @WSDLDocumentation("Renames disposition")
    public void renameDisposition(
            @WebParam(name = "dispositionName") String dispositionName,
            @WebParam(name = "dispositionNewName") String dispositionNewName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            DispositionAlreadyExistsException, DispositionNotFoundException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        session().renameDisposition(dispositionName, dispositionNewName);
    }

    // Removal by name, handed straight to the session.
    @WebMethod
    @WSDLDocumentation("Remove specified disposition")
    public void removeDisposition(
            @WebParam(name = "dispositionName") String dispositionName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            DispositionNotFoundException, ConcurrentModificationException, OperationsLimitExceededException,
            ServerException, AccessDisallowedException {
        session().removeDisposition(dispositionName);
    }

    // @XmlAttachmentRef makes the wav a SOAP attachment referenced from the message (swaRef)
    // rather than element content. addPromptWavInline is the same operation with the bytes carried
    // in the message.
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWav(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException, WavFileUploadFailedException,
            ServerException {
        session().addPromptWav(prompt, wavFile);
    }

    // Here the DataHandler is typed application/octet-stream through @XmlMimeType, so the bytes
    // travel as binary element content rather than as a referenced attachment. The session has its
    // own method for this form.
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWavInline(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException, WavFileUploadFailedException,
            ServerException {
        session().addPromptWavInline(prompt, wavFile);
    }

    // The session produces the prompt audio from TtsInfo. A failure there is
    // TtsGenerationFailedException rather than a wav upload error.
    @WebMethod
    @WSDLDocumentation("Adds new TTS generated prompt")
    public void addPromptTTS(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "ttsInfo") TtsInfo ttsInfo
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException, TtsGenerationFailedException,
            ServerException {
        session().addPromptTTS(prompt, ttsInfo);
    }

    // Unlike addPromptWav, this requires an existing prompt (PromptNotFoundException) and may fail
    // with WrongPromptTypeException. It also uses the attachment-reference transfer.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWav(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, WrongPromptTypeException,
            WavFileUploadFailedException, ServerException {
        session().modifyPromptWav(prompt, wavFile);
    }

    // The inline-binary form of modifyPromptWav. It has the same faults and a separate session
    // method.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWavInline(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, WrongPromptTypeException,
            WavFileUploadFailedException, ServerException {
        session().modifyPromptWavInline(prompt, wavFile);
    }

    // The TTS counterpart of modifyPromptWav. It declares both TtsGenerationFailedException and
    // WrongPromptTypeException.
    @WebMethod
    @WSDLDocumentation("Modifies TTS generated prompt")
    public void modifyPromptTTS(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "ttsInfo") TtsInfo ttsInfo
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, TtsGenerationFailedException,
            WrongPromptTypeException, ServerException {
        session().modifyPromptTTS(prompt, ttsInfo);
    }

    // Returns the session's PromptInfo for the name, the same shape that the add and modify calls
    // take.
    @WebMethod
    @WSDLDocumentation("Returns prompt for defined name")
    public PromptInfo getPrompt(
            @WebParam(name = "promptName") String promptName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, ServerException {
        return session().getPrompt(promptName);
    }

    // Takes no argument and no pattern. The session's whole collection is returned under the
    // element name prompts.
    @WebMethod
    @WebResult(name = "prompts")
    @WSDLDocumentation("Returns prompts for the domain")
    public Collection<PromptInfo> getPrompts()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getPrompts();
    }

    // Deletion by name. PromptCantBeDeletedException is the refusal case, separate from
    // PromptNotFoundException.
    @WebMethod
    @WSDLDocumentation("Removes specified prompt")
    public void deletePrompt(
            @WebParam(name = "promptName") String promptName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, PromptCantBeDeletedException,
            ServerException {
        session().deletePrompt(promptName);
    }

    // Deletes only the variant of a prompt in one language. A missing variant gives
    // PromptWithTheLanguageNotFoundException, separate from an unknown prompt.
    @WebMethod
    @WSDLDocumentation("Removes specified prompt with specified language")
    public void deleteLanguagePrompt(
            @WebParam(name = "promptName") String promptName,
            @WebParam(name = "language") String language
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, PromptWithTheLanguageNotFoundException,
            ServerException {
        session().deleteLanguagePrompt(promptName, language);
    }

    // selectUnassigned is a boxed Boolean forwarded untouched, so null, false and true all reach
    // the session as distinct inputs.
    @WebMethod
    @WSDLDocumentation("Returns list of available DNIS's ")
    public Collection<String> getDNISList(
            @WebParam(name = "selectUnassigned") Boolean selectUnassigned
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
            AccessDisallowedException, ServerException {
        return session().getDNISList(selectUnassigned);
    }

    // exclude = true keeps this method out of the published operations, while it stays a public
    // Java method of the bean. It returns the session's rows for the time range and criteria.
    @WebMethod(exclude = true)
    public ReportRowData getAgentAuditReport(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") AgentAuditReportCriteria criteria
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
            LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
        return session().getAgentAuditReport(time, criteria);
    }

    // The CSV form of getAgentAuditReport. It is also left out of the published operations and
    // returns the session's text unchanged.
    @WebMethod(exclude = true)
    public String getAgentAuditReportCsv(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") AgentAuditReportCriteria criteria
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
            LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
        return session().getAgentAuditReportCsv(time, criteria);
    }

    // Not published as an operation. It returns the session's call-log rows, and it can fail on an
    // unknown user, campaign, list, disposition or skill named in the criteria.
    @WebMethod(exclude = true)
    public ReportRowData getCallLogReport(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") CallLogReportCriteria criteria
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
            CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException, SkillNotFoundException {
        return session().getCallLogReport(time, criteria);
    }

    // The CSV form of getCallLogReport. It is excluded from the service in the same way and has
    // the same failure set.
    @WebMethod(exclude = true)
    public String getCallLogReportCsv(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") CallLogReportCriteria criteria
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
            CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException, SkillNotFoundException {
        return session().getCallLogReportCsv(time, criteria);
    }

    // Starts a custom report found by folder and report name, and returns a String identifier. The
    // caller passes that identifier to isReportRunning and then to getReportResult or
    // getReportResultCsv.
    @WebMethod
    public String runReport(
            @WebParam(name = "folderName") String folderName,
            @WebParam(name = "reportName") String reportName,
            @WebParam(name = "criteria") CustomReportCriteria criteria
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
            ReportNotFoundException {
        return session().runReport(folderName, reportName, criteria);
    }

    // Reads the rows of a report started by runReport. An unknown identifier gives
    // UnknownIdentifierException, and an unfinished report gives ResultIsNotReadyException.
    @WebMethod
    public ReportRowData getReportResult(
            @WebParam(name = "identifier") String identifier
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException,
            ResultIsNotReadyException {
        return session().getReportResult(identifier);
    }

    // The CSV text form of getReportResult, with the same identifier and readiness rules.
    @WebMethod
    public String getReportResultCsv(
            @WebParam(name = "identifier") String identifier
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException,
            ResultIsNotReadyException {
        return session().getReportResultCsv(identifier);
    }

    // The polling step for runReport. timeout is a primitive long, so unlike the boxed waitTime of
    // isImportRunning it can never arrive as null.
    @WebMethod
    public boolean isReportRunning(
            @WebParam(name = "identifier") String identifier,
            @WebParam(name = "timeout") long timeout
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            UnknownIdentifierException {
        return session().isReportRunning(identifier, timeout);
    }

    // The reason code object goes to the session unchanged. A duplicate gives
    // ObjectAlreadyExistsException, and reaching the domain limit gives
    // ReasonCodeCountLimitExceededException.
    @WebMethod
    @WSDLDocumentation("Creates reason code")
    public void createReasonCode(
            @WebParam(name = "reasonCode") ReasonCode reasonCode
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException,
            ObjectAlreadyExistsException, ReasonCodeCountLimitExceededException,
            ConcurrentModificationException, ExecutionRestrictionException {
        session().createReasonCode(reasonCode);
    }

    // Deletion by name only. deleteReasonCodeByType is the variant that also passes the
    // ReasonCodeType.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCode(
            @WebParam(name = "reasonCodeName") String reasonCodeName
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        session().deleteReasonCode(reasonCodeName);
    }

    // The same as deleteReasonCode, but the session also receives the ReasonCodeType to select the
    // code.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCodeByType(
            @WebParam(name = "reasonCodeName") String reasonCodeName,
            @WebParam(name = "type") ReasonCodeType type
    )
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        session().deleteReasonCodeByType(reasonCodeName, type);
    }

    // Looks up by name alone. getReasonCodeByType adds the type to the lookup.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCode(
            @WebParam(name = "reasonCodeName") String reasonCodeName
    ) 
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        return session().getReasonCode(reasonCodeName);
    }

    // Name plus ReasonCodeType both reach the session, which returns the matching ReasonCode.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCodeByType(
            @WebParam(name = "reasonCodeName") String reasonCodeName,
            @WebParam(name = "type") ReasonCodeType type
    ) 
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        return session().getReasonCodeByType(reasonCodeName, type);
    }

    // The name inside the ReasonCode object identifies the code to update. An unknown one gives
    // ObjectNotFoundException.
    @WebMethod
    @WSDLDocumentation("Modifies reason code")
    public void modifyReasonCode(
            @WebParam(name = "reasonCode") ReasonCode reasonCode
    ) 
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, MissedArgumentException, ObjectNotFoundException, 
            ConcurrentModificationException, ExecutionRestrictionException {
        session().modifyReasonCode(reasonCode);
    }

    // Returns the session's AgentGroup after creation. The role error is rewrapped into this
    // package's UserHasNoRequiredRolesException.
    @WebMethod
    public AgentGroup createAgentGroup(@WebParam(name = "group") AgentGroup group) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ObjectNotFoundException, MissedArgumentException,
            UserHasNoRequiredRolesException, ServerException {
        try {
            return session().createAgentGroup(group);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The admin-exceptions role error is translated into the declared exception of the
            // same simple name.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // The pattern is forwarded unchanged, and the session's List is returned as is.
    @WebMethod
    public List<AgentGroup> getAgentGroups(@WebParam(name = "groupNamePattern") String groupNamePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, MissedArgumentException, InvalidRegexpPatternException {
        return session().getAgentGroups(groupNamePattern);
    }

    // Looks up one group by name. An unknown group gives ObjectNotFoundException.
    @WebMethod
    public AgentGroup getAgentGroup(@WebParam(name = "groupName") String groupName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            MissedArgumentException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        return session().getAgentGroup(groupName);
    }

    // Group attributes and membership changes go in one call: addAgents and removeAgents are lists
    // of names applied by the session.
    @WebMethod
    public void modifyAgentGroup(
            @WebParam(name = "group") AgentGroup group,
            @WebParam(name = "addAgents") List<String> addAgents,
            @WebParam(name = "removeAgents") List<String> removeAgents
    ) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, UserHasNoRequiredRolesException, MissedArgumentException, ServerException,
            ConcurrentModificationException {
        try {
            session().modifyAgentGroup(group, addAgents, removeAgents);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The role error is rewrapped as in createAgentGroup.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    // Deletion by group name, handed straight to the session.
    @WebMethod
    public void deleteAgentGroup(@WebParam(name = "groupName") String groupName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            MissedArgumentException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().deleteAgentGroup(groupName);
    }

    // Converts the incoming profile only when it is not null, and wraps the session's result with
    // UserProfile.create, the same pattern createUser uses.
    @WebMethod
    public UserProfile createUserProfile(@WebParam(name = "userProfile") UserProfile userProfile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ObjectNotFoundException,
            ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException,
            LocaleNotFoundException {
        return UserProfile.create(session().createUserProfile(userProfile == null ? null : userProfile.convert()));
    }

    // Deletion by profile name. A profile still in use gives ObjectInUseException.
    @WebMethod
    public void deleteUserProfile(@WebParam(name = "userProfileName") String userProfileName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
            ObjectInUseException, ExecutionRestrictionException {
        session().deleteUserProfile(userProfileName);
    }

    // The session's profile is wrapped with UserProfile.create before it is returned.
    @WebMethod
    public UserProfile getUserProfile(@WebParam(name = "userProfileName") String userProfileName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
            ExecutionRestrictionException {
        return UserProfile.create(session().getUserProfile(userProfileName));
    }

    // The session's profiles are wrapped element by element through UserProfile.createCollection.
    // The parameter spelling is part of the published element name.
    @WebMethod
    public Collection<UserProfile> getUserProfiles(@WebParam(name = "userProfileNamePatern") String userProfileNamePatern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        return UserProfile.createCollection(session().getUserProfiles(userProfileNamePatern));
    }

    // The argument is converted as in createUserProfile, but nothing is returned, so a caller that
    // wants the stored state must call getUserProfile.
    @WebMethod
    public void modifyUserProfile(@WebParam(name = "userProfile") UserProfile userProfile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
            ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException, LocaleNotFoundException {
        session().modifyUserProfile(userProfile == null ? null : userProfile.convert());
    }

    // Skill names to add and to remove travel as two lists in one session call. Neither list is
    // converted.
    @WebMethod
    public void modifyUserProfileSkills(@WebParam(name = "userProfileName") String userProfileName,
            @WebParam(name = "addSkills") List<String> addSkills, @WebParam(name = "removeSkills") List<String> removeSkills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
            ExecutionRestrictionException, NICELicencesExceededException {
        session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
    }

    // User names to add and to remove are applied to the profile in one call. This call also
    // declares MissedOsLoginException, which modifyUserProfileSkills does not.
    @WebMethod
    public void modifyUserProfileUserList(@WebParam(name = "userProfileName") String userProfileName,
            @WebParam(name = "addUsers") List<String> addUsers, @WebParam(name = "removeUsers") List<String> removeUsers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
            ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException {
        session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
    }

    // Returns the session's CampaignProfileInfo after creation. The argument type is used without
    // conversion.
    @WebMethod
    public CampaignProfileInfo createCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ConcurrentModificationException,
            ObjectNotFoundException {
        return session().createCampaignProfile(campaignProfile);
    }

    // Updates the profile from a full CampaignProfileInfo and returns nothing.
    @WebMethod
    public void modifyCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyCampaignProfile(campaignProfile);
    }

    // The pattern goes straight to the session, which returns its collection of profiles.
    @WebMethod
    public Collection<CampaignProfileInfo> getCampaignProfiles(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        return session().getCampaignProfiles(namePattern);
    }

    // Deletion by profile name. A profile that campaigns still use gives ObjectInUseException.
    @WebMethod
    public void deleteCampaignProfile(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
            ObjectInUseException {
        session().deleteCampaignProfile(profileName);
    }

    // DispositionCount entries to add and to remove are passed as two lists, in one session call.
    @WebMethod
    public void modifyCampaignProfileDispositions(@WebParam(name = "profileName") String profileName,
            @WebParam(name = "addDispositionCounts") List<DispositionCount> addDispositionCounts,
            @WebParam(name = "removeDispositionCounts") List<DispositionCount> removeDispositionCounts)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
    }

    // Returns the session's DispositionCount list, in the same form that
    // modifyCampaignProfileDispositions takes.
    @WebMethod
    public List<DispositionCount> getCampaignProfileDispositions(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        return session().getCampaignProfileDispositions(profileName);
    }

    // The grouping and the two criterion collections are sent together, so the grouping and the
    // criteria change in one call.
    @WebMethod
    public void modifyCampaignProfileCrmCriteria(@WebParam(name = "profileName") String profileName,
            @WebParam(name = "grouping") CrmCriteriaGrouping grouping,
            @WebParam(name = "addCriteria") Collection<CampaignFilterCriterion> addCriteria,
            @WebParam(name = "removeCriteria") Collection<CampaignFilterCriterion> removeCriteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
    }

    // The campaignProfile parameter carries the profile's name. The additions are OrderByField
    // objects, while the removals are plain strings.
    @WebMethod
    public void modifyCampaignProfileFilterOrder(@WebParam(name = "campaignProfile") String campaignProfile,
            @WebParam(name = "addOrderByField") List<OrderByField> addOrderByField, @WebParam(name = "removeOrderByField") List<String> removeOrderByField)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
    }

    // Returns the session's CampaignProfileFilter for the named profile, which reflects the
    // criteria and order changes made above.
    @WebMethod
    public CampaignProfileFilter getCampaignProfileFilter(@WebParam(name = "profileName") String profileName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        return session().getCampaignProfileFilter(profileName);
    }

    // Returns the strategies for a campaign. WrongListDialingMode is a declared failure besides
    // the campaign type check.
    @WebMethod
    public CampaignStrategies getCampaignStrategies(
            @WebParam(name = "campaignName") String campaignName
    ) throws IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, WrongCampaignTypeException, ServerException,
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, WrongListDialingMode {
        return session().getCampaignStrategies(campaignName);
    }

    // The CampaignStrategies object goes to the session unchanged. It can fail on campaign type,
    // list dialing mode or an unknown referenced object.
    @WebMethod
    public void setCampaignStrategies(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "campaignStrategies") CampaignStrategies strategies
    ) throws IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, WrongCampaignTypeException, ServerException, AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, CommonCampaignException, WrongListDialingMode,
            ObjectNotFoundException {
        session().setCampaignStrategies(campaignName, strategies);
    }

    // Takes only a name and returns the session's IvrScriptDef. The definition can later be
    // changed with modifyIVRScript.
    @WebMethod
    public IvrScriptDef createIVRScript(@WebParam(name = "name") String name) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ConcurrentModificationException {
        return session().createIVRScript(name);
    }

    // The pattern form of the script lookup, returning the session's IvrScriptDef collection.
    @WebMethod
    public Collection<IvrScriptDef> getIVRScripts(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ConcurrentModificationException, InvalidRegexpPatternException {
        return session().getIVRScripts(namePattern);
    }

    // The script to change is identified by the IvrScriptDef itself, and no separate name is
    // passed.
    @WebMethod
    public void modifyIVRScript(
            @WebParam(name = "scriptDef") IvrScriptDef scriptDef
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException {
        session().modifyIVRScript(scriptDef);
    }

    // Deletion by name. A script that is still in use gives ObjectInUseException.
    @WebMethod
    public void deleteIVRScript(@WebParam(name = "name") String name) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException {
        session().deleteIVRScript(name);
    }

    // Name and description go to the session as two plain strings. A duplicate name gives
    // ObjectAlreadyExistsException.
    @WebMethod
    public void createCallVariablesGroup(@WebParam(name = "name") String name, @WebParam(name = "description") String description)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectAlreadyExistsException {
        session().createCallVariablesGroup(name, description);
    }

    // Deletion by group name. A group whose variables are in use may give ObjectInUseException.
    @WebMethod
    public void deleteCallVariablesGroup(@WebParam(name = "name") String name) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException, ObjectInUseException {
        session().deleteCallVariablesGroup(name);
    }

    // The pattern is forwarded, and the session's CallVariablesGroup collection is returned.
    @WebMethod
    public Collection<CallVariablesGroup> getCallVariableGroups(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        return session().getCallVariableGroups(namePattern);
    }

    // The group is found by name, and only its description is replaced.
    @WebMethod
    public void modifyCallVariablesGroup(@WebParam(name = "name") String name, @WebParam(name = "description") String description)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
        session().modifyCallVariablesGroup(name, description);
    }

    // The variable names its group inside the CallVariable object. An unknown group can surface as
    // ObjectNotFoundException.
    @WebMethod
    public void createCallVariable(@WebParam(name = "variable") CallVariable variable) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectAlreadyExistsException, ObjectNotFoundException {
        session().createCallVariable(variable);
    }

    // Updates from a full CallVariable object and returns nothing.
    @WebMethod
    public void modifyCallVariable(@WebParam(name = "variable") CallVariable variable) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException {
        session().modifyCallVariable(variable);
    }

    // Variables are identified by both name and group name, so the same variable name may need its
    // group to select it.
    @WebMethod
    public void deleteCallVariable(@WebParam(name = "name") String name, @WebParam(name = "groupName") String groupName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
        session().deleteCallVariable(name, groupName);
    }

    // Filters by pattern within one group. An unknown group gives ObjectNotFoundException.
    @WebMethod
    public Collection<CallVariable> getCallVariables(@WebParam(name = "namePattern") String namePattern,
            @WebParam(name = "groupName") String groupName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            InvalidRegexpPatternException, ObjectNotFoundException {
        return session().getCallVariables(namePattern, groupName);
    }

    // The ContactField object goes to the session unchanged. ObjectsCountLimitExceededException
    // marks the domain's field limit.
    @WebMethod
    public void createContactField(@WebParam(name = "field") ContactField field) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ObjectsCountLimitExceededException, ExecutionRestrictionException,
            ConcurrentModificationException, ServerException {
        session().createContactField(field);
    }

    // Updates from a full ContactField object. An unknown field gives ObjectNotFoundException.
    @WebMethod
    public void modifyContactField(@WebParam(name = "field") ContactField field) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ConcurrentModificationException, ServerException {
        session().modifyContactField(field);
    }

    // The pattern form of the contact field lookup, returned as the session's collection.
    @WebMethod
    public Collection<ContactField> getContactFields(@WebParam(name = "namePattern") String namePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {
        return session().getContactFields(namePattern);
    }

    // Deletion by field name. A field still in use gives ObjectInUseException.
    @WebMethod
    public void deleteContactField(@WebParam(name = "fieldName") String fieldName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ConcurrentModificationException, ObjectInUseException,
            ExecutionRestrictionException, ServerException {
        session().deleteContactField(fieldName);
    }

    // Creates from a full WebConnector. ObjectNotFoundException covers objects the connector
    // refers to.
    @WebMethod
    public void createWebConnector(@WebParam(name = "connector") WebConnector connector) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ConcurrentModificationException {
        session().createWebConnector(connector);
    }

    // Deletion by connector name. A connector still in use gives ObjectInUseException.
    @WebMethod
    public void deleteWebConnector(@WebParam(name = "name") String name) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ObjectInUseException, ConcurrentModificationException, ServerException {
        session().deleteWebConnector(name);
    }

    // The pattern is forwarded, and the session's WebConnector collection is returned.
    @WebMethod
    public Collection<WebConnector> getWebConnectors(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        return session().getWebConnectors(namePattern);
    }

    // Updates from a full WebConnector object and returns nothing.
    @WebMethod
    public void modifyWebConnector(@WebParam(name = "connector") WebConnector connector) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        session().modifyWebConnector(connector);
    }

    // Sets and removals travel in one request: setRules carries full DialingRule objects, while
    // removeRules carries only names.
    @WebMethod
    public void setDialingRules(@WebParam(name = "setRules") Collection<DialingRule> setRules,
            @WebParam(name = "removeRules") Collection<String> removeRules) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ConcurrentModificationException, ServerException {
        session().setDialingRules(setRules, removeRules);
    }

    // The pattern goes to the session, which returns the matching DialingRule objects.
    @WebMethod
    public Collection<DialingRule> getDialingRules(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        return session().getDialingRules(namePattern);
    }

    // The whole VCCConfiguration is passed in one call. ExtensionsOutOfRangeException is the
    // configuration-specific failure.
    @WebMethod
    public void modifyVCCConfiguration(@WebParam(name = "configuration") VCCConfiguration configuration)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ConcurrentModificationException, ObjectNotFoundException,
            ServerException, ExtensionsOutOfRangeException {
        session().modifyVCCConfiguration(configuration);
    }

    // Takes no argument and returns the session's VCCConfiguration, the same type that
    // modifyVCCConfiguration accepts.
    @WebMethod
    public VCCConfiguration getVCCConfiguration() throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getVCCConfiguration();
    }

    // The greeting bytes arrive as inline binary typed application/octet-stream. ParseException
    // and RemoteException are part of the declared contract rather than wrapped here.
    @WebMethod
    @WSDLDocumentation("Set/reset skill voicemail greeting")
    public void setSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName,
            @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, WavFileUploadFailedException,
            InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException {
        session().setSkillVoicemailGreeting(skillName, wavFile);
    }

    // @XmlMimeType on the method types the returned DataHandler as application/octet-stream binary
    // in the response. FinderException and RemoteException are declared directly.
    @WebMethod
    @WSDLDocumentation("Retrieve skill voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, ObjectNotFoundException, RemoteException,
            FinderException, ConcurrentModificationException {
        return session().getSkillVoicemailGreeting(skillName);
    }

    // The user counterpart of setSkillVoicemailGreeting, with the same inline binary transfer and
    // declared faults.
    @WebMethod
    @WSDLDocumentation("Set/reset user voicemail greeting")
    public void setUserVoicemailGreeting(@WebParam(name = "userName") String userName,
            @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, WavFileUploadFailedException,
            InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException {
        session().setUserVoicemailGreeting(userName, wavFile);
    }

    // The user counterpart of getSkillVoicemailGreeting. It returns the session's DataHandler
    // typed as octet-stream.
    @WebMethod
    @WSDLDocumentation("Retrieve user voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getUserVoicemailGreeting(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, ObjectNotFoundException, RemoteException,
            FinderException, ConcurrentModificationException {
        return session().getUserVoicemailGreeting(userName);
    }

    // Returns the session's collection of locale names. These are the values that setLocale and
    // getConfigurationTranslations accept.
    @WebMethod
    public Collection<String> getAvailableLocales() throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getAvailableLocales();
    }

    // Returns the session's current locale name as a String.
    @WebMethod
    public String getLocale() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getLocale();
    }

    // The name is forwarded. One outside the available locales gives LocaleNotFoundException.
    @WebMethod
    public void setLocale(
            @WebParam(name = "localeName") String localeName
    ) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, LocaleNotFoundException,
            MissedArgumentException, IncorrectArgumentException {
        session().setLocale(localeName);
    }

    // Returns every translation for one locale, in the same shape that
    // updateConfigurationTranslations takes as its diff.
    @WebMethod
    public Collection<AdminConfigTranslation> getConfigurationTranslations(
            @WebParam(name = "localeName") String localeName
    ) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, LocaleNotFoundException,
            MissedArgumentException, IncorrectArgumentException {
        return session().getConfigurationTranslations(localeName);
    }

    // Sends the changed translations for one locale. The returned collection appears in the
    // response as translationsWithNonExistingKey.
    @WebMethod
    @WebResult(name = "translationsWithNonExistingKey")
    public Collection<AdminConfigTranslation> updateConfigurationTranslations(
            @WebParam(name = "localeName") String localeName,
            @WebParam(name = "diffTranslations") Collection<AdminConfigTranslation> diff
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, LocaleNotFoundException, MissedArgumentException, IncorrectArgumentException {
        return session().updateConfigurationTranslations(localeName, diff);
    }

    // Builds a new Versions object without calling session(), so this method performs no session
    // lookup. The interceptor still runs around it.
    @WebMethod
    public Versions getApiVersions() throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, RemoteException, MissedArgumentException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, AccessDisallowedException {
        return new Versions();
    }

    // Returns the session's IvrIcons for the named script, under the element name ivrIcons.
    @WebMethod
    @WebResult(name = "ivrIcons")
    public IvrIcons getIvrIcons(
            @WebParam(name = "ivrScriptName") String ivrScriptName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException {
        return session().getIvrIcons(ivrScriptName);
    }

    // Replaces the icons of the named script with the given IvrIcons, in one session call.
    @WebMethod
    public void setIvrIcons(
            @WebParam(name = "ivrScriptName") String ivrScriptName,
            @WebParam(name = "ivrIcons") IvrIcons ivrIcons
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException {
        session().setIvrIcons(ivrScriptName, ivrIcons);
    }

    // Removes the icons of the named script. An unknown script gives ObjectNotFoundException.
    @WebMethod
    public void removeIvrIcons(
            @WebParam(name = "ivrScriptName") String ivrScriptName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException {
        session().removeIvrIcons(ivrScriptName);
    }

    // Returns the ownership record of the script. A missing record gives
    // IvrScriptOwnershipNotFoundException, separate from an unknown script.
    @WebMethod
    public IvrScriptOwnership getIvrScriptOwnership(
            @WebParam(name = "ivrScriptName") String ivrScriptName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, IvrScriptOwnershipNotFoundException {
        return session().getIvrScriptOwnership(ivrScriptName);
    }

    // othersCanCopy is a boxed Boolean forwarded unchanged, so it may be null in the request.
    @WebMethod
    public void setIvrScriptOwnership(
            @WebParam(name = "ivrScriptName") String ivrScriptName,
            @WebParam(name = "othersCanCopy") Boolean othersCanCopy
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException {
        session().setIvrScriptOwnership(ivrScriptName, othersCanCopy);
    }

    // Removes the ownership record of the named script through the session.
    @WebMethod
    public void removeIvrScriptOwnership(
            @WebParam(name = "ivrScriptName") String ivrScriptName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException {
        session().removeIvrScriptOwnership(ivrScriptName);
    }

    // Reads counters through the inherited getCallCountersStates rather than through the
    // AdminSession, and accordingly declares the generic SessionClosedException instead of
    // AdminSessionClosedException.
    @WebMethod
    public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return super.getCallCountersStates();
    }

    // Takes no argument and returns the session's speed dial numbers under the element name
    // SpeedDialNumber.
    @WebMethod
    @WebResult(name = "SpeedDialNumber")
    public Collection<SpeedDialNumber> getSpeedDialNumbers() throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return session().getSpeedDialNumbers();
    }

    // Code, number and description go to the session as strings, and the created SpeedDialNumber
    // is returned.
    @WebMethod
    @WebResult(name = "SpeedDialNumber")
    public SpeedDialNumber createSpeedDialNumber(@WebParam(name = "code") String code,
            @WebParam(name = "number") String number, @WebParam(name = "description") String description)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            MissedArgumentException, IncorrectArgumentException {
        return session().createSpeedDialNumber(code, number, description);
    }

    // Removes the speed dial entry found by its code.
    @WebMethod
    public void removeSpeedDialNumber(
            @WebParam(name = "code") String code
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            MissedArgumentException, IncorrectArgumentException {
        session().removeSpeedDialNumber(code);
    }

    // Ends the caller's session through the inherited doCloseSession. It declares no exceptions
    // and does not call session() first.
    @WebMethod
    public void closeSession() {
        doCloseSession();
    }

    // A factory hook that lets inherited code build the admin-specific closed-session exception
    // from a message.
    protected SessionClosedException createSessionCloseException(String message) {
        return new AdminSessionClosedException(message);
    }

    // Nearly every operation above gets its AdminSession here. Because those operations declare
    // AdminSessionClosedException and not its base type, the generic exception from the base class
    // is translated before it leaves this method.
    @Override
    protected AdminSession session() throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, ServiceUnavailableException {
        try {
            return super.session();
        } catch (SessionClosedException e) {
            // The new exception is built around the caught one, so the type the client sees
            // changes while the original is kept as its argument.
            throw new AdminSessionClosedException(e);
        }
    }

    @WebMethod(exclude = true)
    public void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ObjectsCountLimitExceededException, ExecutionRestrictionException,
            ServerException, ConcurrentModificationException {
    }

    @WebMethod(exclude = true)
    public void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ConcurrentModificationException, ServerException {
    }

    @WebMethod(exclude = true)
    public Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        return Collections.emptyList();
    }

    @WebMethod(exclude = true)
    public void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, 
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, 
            AccessDisallowedException, ConcurrentModificationException, ObjectNotFoundException, ServerException {
    }

    @WebMethod(exclude = true)
    public com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2() throws AdminSessionClosedException, 
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return null;
    }
    
}
