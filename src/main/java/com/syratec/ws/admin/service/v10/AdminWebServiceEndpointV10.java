/*
 * Runs the version 10 admin SOAP operations by forwarding each one to the caller's AdminSession
 * and shaping inputs, outputs and faults for this contract. A request passes the handler chain and
 * then the interceptor method, which hands it to the base class's logAccess. The web method then
 * calls session(), which gets the session from the base class and recasts a closed session as
 * AdminSessionClosedException before any argument is converted, because Java evaluates the call
 * target before the arguments. Import-style operations convert v12 settings through
 * BackwardSupportUtil and turn AuthProfileNotFoundException into ServerException. User and profile
 * writes lift input through two convert() calls, and user and profile reads pass output through
 * create11 and a v10 create method. addRecordToListSimple is the only operation that sends records
 * to the Web2Campaign service held in w2c rather than to the session.
 */
package com.syratec.ws.admin.service.v10;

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
 * Version 10 of the admin SOAP endpoint. It is a stateless bean, so its fields carry no per-client
 * state; the caller's state is looked up on each call through session(). Only callers in the
 * DomainAdmin role may invoke it. Transactions are bean-managed, so the container opens none
 * around these methods. Most methods are thin delegates: they convert request types from the older
 * service packages to the current model, call the session, and convert results back. Every checked
 * exception in a throws clause becomes a fault in the published WSDL, so adding or removing one
 * changes the client contract.
 */
@Stateless
@RolesAllowed("DomainAdmin")
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(name = "WsAdmin", serviceName = "WsAdminService", portName = "WsAdminPort", targetNamespace = "http://service.admin.ws.syratec.com/")
@WSDLDocumentation("Web service to automate VCC Admin actions. Version [13.0.00/10]")
@OutFaultInterceptors(classes = FaultOutInterceptor.class)
@OutInterceptors(classes = {MessageFactoryInterceptor.class, MTOMOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
public class AdminWebServiceEndpointV10 extends AbstractWebServiceEndpoint<AdminSession, AdminSessionAttributes> implements AdminWebServiceV10, com.syratec.ws.service.WebService {

    // Same text as the @WSDLDocumentation on the class, version string included. The two must be
    // changed together or the published description and this constant will disagree.
    public static final String DOC_WS_ADMIN = "Web service to automate VCC Admin actions. Version [13.0.00/10]";
    // Looked up once per bean instance while the instance is built, not once per call. The cast
    // throws at construction if the name maps to another type. Only addRecordToListSimple reads
    // this field.
    private final Web2CampaignServiceIntf w2c = (Web2CampaignServiceIntf) VccServiceUtils.getService("Web2CampaignSessionManager");

    // The container fills this after the constructor returns. It is therefore null inside the
    // constructor and in anything the constructor calls.
    @Resource
    private WebServiceContext wsContext;

    // The statistics holder and the session manager go to the base class before any field of this
    // class is set. That is why the manager lookup cannot be an instance method.
    public AdminWebServiceEndpointV10() {
        // getManager() runs and WebAdminStatisticsHolder.instance is read before the base
        // constructor is entered, so a failed manager lookup stops construction before the base
        // class receives anything. The w2c field initializer runs only after super(...) returns,
        // so that second lookup comes later.
        super(WebAdminStatisticsHolder.instance, getManager());
    }

    // Static because it runs as an argument to super(...), where Java forbids touching the
    // instance. The lookup is by name on each bean creation. If the registry holds something that
    // is not an AdminSessionManagerService, the cast fails and the bean cannot be created at all.
    private static AdminSessionManagerService getManager() {
        // There is no null check after the cast. A null from getService passes the cast, as any
        // null does in Java, and reaches the base constructor as the manager argument.
        return (AdminSessionManagerService) VccServiceUtils.getService("AdminWSSessionManager");
    }

    // Returns the injected context as is. A caller that runs before injection gets null.
    protected WebServiceContext getWsContext() {
        // The field is private, so the base class and any subclass can reach the injected context
        // only through this accessor. No other method in this class reads wsContext.
        return wsContext;
    }

    // Wraps every business method of this bean, including those marked exclude = true. It must
    // return logAccess's value unchanged and let its exceptions through; otherwise every operation
    // would lose its result or its declared fault.
    @AroundInvoke
    private Object interceptor(InvocationContext ic) throws Exception {
        // The container finds this private method because it is annotated in the bean class
        // itself. The business method runs only if logAccess, directly or further down, calls
        // proceed() on the InvocationContext it receives.
        return super.logAccess(ic);
    }

    // Forwards the name with no check of its own. A null, blank or already used name is judged
    // entirely by the session, and the client can receive only the faults declared here or an
    // unchecked error.
    @WebMethod
    @WSDLDocumentation("Creates a list with a given name. Throws exception if list with such name already exists.")
    public void createList(@WebParam(name = "listName") String listName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ListAlreadyExistsException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        // session() is resolved first. If the session is closed, the account is invalid or the
        // service is unavailable, the call ends there and createList on the session is never
        // reached.
        session().createList(listName);
    }

    // The name pattern goes to the session exactly as the client sent it.
    // InvalidRegexpPatternException is the fault this operation declares for a pattern that is
    // rejected below.
    @WebMethod
    @WSDLDocumentation("Returns a collection containing names and sizes of every existing list")
    public Collection<ListInfo> getListsInfo(@WebParam(name = "listNamePattern") String listNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            InvalidRegexpPatternException, AccessDisallowedException {
        // Returns the session's collection of ListInfo unchanged. No element is converted, because
        // ListInfo is already the type this version publishes.
        return session().getListsInfo(listNamePattern);
    }

    // deleteList declares both ListNotFoundException and ListCantBeRemovedException, which
    // separates a missing list from an existing list that cannot be removed.
    @WebMethod
    @WSDLDocumentation("Removes list")
    public void deleteList(@WebParam(name = "listName") String listName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ListCantBeRemovedException, AccessDisallowedException, ConcurrentModificationException,
            MissedArgumentException, IncorrectArgumentException, ServerException  {
        // Passes the name straight through. Whether a list that is still in use can be removed is
        // decided below, and a refusal arrives as one of the declared faults.
        session().deleteList(listName);
    }

    // One of four list-import entry points that share a pattern: the settings are converted from
    // the v12 type, the records go through as sent, and an ImportIdentifier comes back. That
    // identifier is the handle for isImportRunning and getListImportResult.
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. " +
            "May affect CRM records if corresponding options are chosen. Records are passed as a string containing " +
            "comma-separated values. The methods returns 'identifier' object which can be used to query import " +
            "state and import result.")
    public ImportIdentifier addToListCsv(@WebParam(name = "listName") String listName,
                                         @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                         @WebParam(name = "csvData") String csvData) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // The settings arrive as the v12 type and are converted to the current service type before
        // the session call.
        // AuthProfileNotFoundException is not in this operation's throws list, so it is wrapped in
        // ServerException with the original as cause and reaches the client as a server fault.
        try {
            // Evaluation order matters here: session() runs first, then
            // BackwardSupportUtil.convert, then addToListCsv. A closed session therefore fails
            // before any conversion work happens. Because both the conversion and the session call
            // sit inside the try, the catch treats an AuthProfileNotFoundException from either one
            // alike.
            return session().addToListCsv(listName, BackwardSupportUtil.convert(listUpdateSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            // Wrapping keeps the client contract fixed. Only checked exceptions named in the
            // throws clause become declared faults, so the profile error travels inside a declared
            // one instead of adding a new fault to the WSDL.
            throw new ServerException(e);
        }
    }

    // Schedules an import from an FTP source instead of taking the data in the request, so it
    // returns nothing. Its result can only be observed through other means, not through an
    // ImportIdentifier from this call.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update list using FTP server")
    public void addToListFtp(@WebParam(name = "listName") String listName,
                             @WebParam(name = "updateSettings") ListUpdateSettings updateSettings,
                             @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // The try covers the conversion and the scheduling call together.
        // ImportInProgressException and the two schedule faults reach the client directly, because
        // they are in the throws list.
        try {
            // Only the update settings change type; ftpSettings go to the session as received. The
            // AuthProfileNotFoundException wrapping is the same as in addToListCsv.
            session().addToListFtp(listName, BackwardSupportUtil.convert(updateSettings),
                    ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // Same translation as in addToListCsv. The caught exception becomes the cause of the
            // ServerException, so the cause chain on the server side still names the missing
            // profile.
            throw new ServerException(e);
        }
    }

    // Same pattern as addToListCsv, with the rows given as ImportData instead of one CSV string.
    // Only this variant and its delete twin also declare InvalidImportDataException for the
    // structured form.
    @WebMethod
    @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. " +
            "May affect CRM records if corresponding options are chosen. Records are passed as a two-dimensional " +
            "array (collection of collection of strings). The methods returns 'identifier' object which can be used " +
            "to query import state and import result.")
    public ImportIdentifier addToList(@WebParam(name = "listName") String listName,
                                     @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                     @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // session() is evaluated before the settings conversion, so a closed session is reported
        // even when the settings are also invalid.
        try {
            // Same conversion and wrapping as addToListCsv. importData is passed unconverted, and
            // InvalidImportDataException from the session reaches the client directly.
            return session().addToList(listName, BackwardSupportUtil.convert(listUpdateSettings),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            // A missing auth profile reaches the client as the generic ServerException, the same
            // as in the other list imports.
            throw new ServerException(e);
        }
    }

    // Removes records matching the CSV rows, driven by ListDeleteSettings. It mirrors addToListCsv
    // and returns an ImportIdentifier for the same polling calls.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion " +
            "settings. Records are passed as a string containing comma-separated values. The methods returns " +
            "'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromListCsv(@WebParam(name = "listName") String listName,
                                              @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                              @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // The delete settings are converted only after session() succeeds, following Java's
        // target-then-arguments evaluation order.
        try {
            // The delete settings are converted the same way as the update settings. A
            // missing auth profile surfaces as ServerException.
            return session().deleteFromListCsv(listName, BackwardSupportUtil.convert(listDeleteSettings),
                    csvData);
        } catch (AuthProfileNotFoundException e) {
            // The wrapping is identical to that in the add operations, so clients see the same
            // ServerException for a missing profile whether they add or delete.
            throw new ServerException(e);
        }
    }

    // FTP-scheduled deletion. Like addToListFtp it returns nothing and declares the schedule and
    // import-in-progress faults.
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from list using FTP server")
    public void deleteFromListFtp(@WebParam(name = "listName") String listName,
                             @WebParam(name = "deleteSettings") ListDeleteSettings deleteSettings,
                             @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // The delete settings go through BackwardSupportUtil.convert while the FTP settings and
        // the list name stay as sent.
        try {
            // Only the delete settings are converted; ftpSettings pass through unchanged.
            session().deleteFromListFtp(listName, BackwardSupportUtil.convert(deleteSettings),
                    ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // A missing auth profile is reported here as ServerException, matching the other FTP
            // variants.
            throw new ServerException(e);
        }
    }

    // Structured-rows counterpart of deleteFromListCsv. It declares InvalidImportDataException in
    // addition to the CSV variant's faults.
    @WebMethod
    @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion " +
            "settings. Records are passed as a two-dimensional array (collection of collection of strings). The " +
            "methods returns 'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromList(@WebParam(name = "listName") String listName,
                                           @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                           @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // Order of work: the session is looked up, the delete settings are converted, then the
        // records are handed over as one ImportData object.
        try {
            // Same conversion and AuthProfileNotFoundException wrapping as the CSV variant; only
            // the shape of the records differs.
            return session().deleteFromList(listName, BackwardSupportUtil.convert(listDeleteSettings),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            // Same ServerException wrapping as the other list deletions.
            throw new ServerException(e);
        }
    }

    // Clears a whole list with no per-record data and no settings object, which is why no
    // BackwardSupportUtil conversion or profile-error translation appears here.
    @WebMethod
    @WSDLDocumentation("Removes all records from the specified list. The methods returns 'identifier' object which " +
            "can be used to query import state and import result.")
    public ImportIdentifier deleteAllFromList(@WebParam(name = "listName") String listName,
                                              @WebParam(name = "reportEmail") String reportEmail,
                                              @WebParam(name = "callbackUrl") String callbackUrl,
                                              @WebParam(name = "callbackFormat") CallbackFormat callbackFormat)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        // Nothing is converted here, so no AuthProfileNotFoundException handling is needed.
        // reportEmail, callbackUrl and callbackFormat go to the session exactly as received, nulls
        // included.
        return session().deleteAllFromList(listName, reportEmail, callbackUrl, callbackFormat);
    }

    // CRM import from CSV text. Unlike the list imports there is no list name; the target is fixed
    // by the CrmUpdateSettings alone.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are " +
            "passed as a string containing comma-separated values. The methods returns 'identifier' object which can " +
            "be used to query import state and import result.")
    public ImportIdentifier updateContactsCsv(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                              @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
        // The CRM settings are converted after session() succeeds. The returned identifier is
        // meant for getCrmImportResult, not getListImportResult.
        try {
            // The CRM settings are converted to the current type; csvData is passed as the raw
            // string. A missing auth profile becomes ServerException.
            return session().updateContactsCsv(BackwardSupportUtil.convert(crmUpdateSettings),
                    csvData);
        } catch (AuthProfileNotFoundException e) {
            // Missing auth profile becomes ServerException with the original as its cause.
            throw new ServerException(e);
        }
    }

    // Schedules a CRM update from an FTP source and returns nothing. ImportInProgressException is
    // declared, so an import that is already running can block a new schedule.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update contacts list using FTP server ")
    public void updateContactsFtp(@WebParam(name = "updateSettings") CrmUpdateSettings updateSettings,
                     @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // Only updateSettings changes type before the call; ftpSettings keep their received form.
        try {
            // The CRM update settings are converted; ftpSettings are not.
            session().updateContactsFtp(BackwardSupportUtil.convert(updateSettings),
                    ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // Same ServerException wrapping as the other CRM imports.
            throw new ServerException(e);
        }
    }

    // Structured-rows form of updateContactsCsv. InvalidImportDataException is declared for the
    // ImportData shape.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are " +
            "passed as a two-dimensional array (collection of collection of strings). The methods returns " +
            "'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier updateContacts(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                           @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // session() is resolved, then the settings are converted, then the rows are passed. The
        // identifier that comes back is polled through getCrmImportResult.
        try {
            // Same conversion as updateContactsCsv, with the records given as ImportData instead
            // of CSV text.
            return session().updateContacts(BackwardSupportUtil.convert(crmUpdateSettings),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            // A missing auth profile becomes ServerException here too.
            throw new ServerException(e);
        }
    }

    // A read that takes criteria and returns matching CRM records in a ContactsLookupResult.
    // CrmFieldNotFoundException is declared for criteria that name a field that does not exist.
    @WebMethod
    @WSDLDocumentation("Returns CRM records matching lookup criteria")
    public ContactsLookupResult getContactRecords(@WebParam(name = "lookupCriteria") CrmLookupCriteria lookupCriteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            CrmFieldNotFoundException, ServerException {
        // lookupCriteria goes to the session unconverted, so this operation never sees
        // AuthProfileNotFoundException.
        return session().getContactRecords(lookupCriteria);
    }

    // CSV-driven deletion from CRM data, driven by CrmDeleteSettings rather than
    // CrmUpdateSettings.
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
        // Conversion follows the session lookup. The resulting identifier works with the same
        // polling calls as the other CRM imports.
        try {
            // The CRM delete settings are converted to the current type before the call. A missing
            // auth profile becomes ServerException.
            return session().deleteFromContactsCsv(BackwardSupportUtil.convert(crmDeleteSettings),
                    csvData);
        } catch (AuthProfileNotFoundException e) {
            // Missing auth profile is reported as ServerException.
            throw new ServerException(e);
        }
    }

    // FTP-scheduled CRM deletion, returning nothing. It declares the same schedule faults as
    // updateContactsFtp.
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from contacts list using FTP server")
    public void deleteFromContactsFtp(@WebParam(name = "deleteSettings") CrmDeleteSettings deleteSettings,
                              @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // Conversion applies to deleteSettings only; ftpSettings pass unchanged.
        try {
            // Only deleteSettings are converted; ftpSettings pass through unchanged.
            session().deleteFromContactsFtp(BackwardSupportUtil.convert(deleteSettings),
                    ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // Same translation to ServerException as in the other CRM operations.
            throw new ServerException(e);
        }
    }

    // Structured-rows CRM deletion. Despite its documentation text speaking of import, it takes
    // CrmDeleteSettings and calls deleteFromContacts on the session.
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are " +
            "passed as a two-dimensional array (collection of collection of strings). The methods returns " +
            "'identifier' object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromContacts(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
                                              @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // Session lookup, then settings conversion, then the call with the rows as one ImportData.
        try {
            // Same conversion and wrapping as deleteFromContactsCsv, with the records given as
            // ImportData.
            return session().deleteFromContacts(BackwardSupportUtil.convert(crmDeleteSettings),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            // Missing auth profile becomes ServerException.
            throw new ServerException(e);
        }
    }

    // Here the settings element name begins with a capital D, unlike
    // asyncUpdateCampaignDispositions. XML element names are case-sensitive, so each operation
    // must keep its own spelling or existing requests stop binding.
    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed as a string " +
            "containing comma-separated values. The methods returns 'identifier' object which can be used to query " +
            "import state and import result.")
    public ImportIdentifier updateDispositionsCsv(@WebParam(name = "campaignName") String campaignName,
                                                  @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                                                  @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // Unlike the list and CRM imports, this one takes a campaign name and declares
        // WrongCampaignTypeException, so the campaign's type can refuse the update. The result is
        // meant for getDispositionsImportResult.
        try {
            // The disposition settings are converted before the session call. A missing auth
            // profile becomes ServerException.
            return session().updateDispositionsCsv(campaignName, BackwardSupportUtil.convert(dispositionsUpdateSettings),
                    csvData);
        } catch (AuthProfileNotFoundException e) {
            // Same ServerException wrapping as the other imports.
            throw new ServerException(e);
        }
    }

    // FTP-scheduled disposition update. Its settings element is named updateSettings, unlike the
    // two non-FTP variants.
    @WebMethod
    @WSDLDocumentation("Adds schedule to update campaign dispositons using FTP server")
    public void updateDispositionsFtp(@WebParam(name = "campaignName") String campaignName,
                              @WebParam(name = "updateSettings") DispositionsUpdateSettings updateSettings,
                              @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException, CampaignNotFoundException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // It declares CampaignNotFoundException but not WrongCampaignTypeException, unlike
        // updateDispositionsCsv.
        try {
            // Only the settings are converted; campaignName and ftpSettings pass through
            // unchanged.
            session().updateDispositionsFtp(campaignName, BackwardSupportUtil.convert(updateSettings),
                    ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            // Missing auth profile becomes ServerException.
            throw new ServerException(e);
        }
    }

    // Structured-rows form of updateDispositionsCsv, returning an identifier for
    // getDispositionsImportResult.
    @WebMethod
    @WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed as a " +
            "two-dimensional array (collection of collection of strings). The methods returns 'identifier' object " +
            "which can be used to query import state and import result.")
    public ImportIdentifier updateDispositions(@WebParam(name = "campaignName") String campaignName,
                                               @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                                               @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException,
            AccessDisallowedException, CrmFieldNotFoundException {
        // session() runs before the conversion, as everywhere in this class.
        try {
            // Same conversion as updateDispositionsCsv. The element name
            // DispositionsUpdateSettings keeps the capital D here as well.
            return session().updateDispositions(campaignName, BackwardSupportUtil.convert(dispositionsUpdateSettings),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            // Same wrapping of the missing auth profile.
            throw new ServerException(e);
        }
    }

    // Synchronous single-record add. It returns a finished ListImportResult instead of an
    // identifier, and declares InternalImportException and ImportCancelledException for a run that
    // fails or is cancelled.
    @WebMethod
    public ListImportResult addRecordToList(@WebParam(name = "listName") String listName,
                                           @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                           @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // Call order inside the expression: session(), then convert, then addRecordToList on the
        // session, then ListImportResult.create on its return value.
        try {
            // The session's result is turned into the v12 ListImportResult by create inside the
            // try. The catch only handles AuthProfileNotFoundException, so any other exception
            // from the conversion passes through.
            return ListImportResult.create(session().addRecordToList(listName, BackwardSupportUtil.convert(listUpdateSettings),
                    record));
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException from any of those steps becomes ServerException.
            throw new ServerException(e);
        }
    }

    // A single flags object shared by every call on every bean instance. Only
    // addRecordToListSimple uses it, for its settings and record checks.
    @Deprecated
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    // Sends a single record through the Web2Campaign path. It declares AddRecordToListException
    // and RemoteException, which none of the session-backed list operations declare.
    @WebMethod
    public void addRecordToListSimple(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listUpdateSimpleSettings") ListUpdateSimpleSettings settings,
            @WebParam(name = "record") RecordData record
            ) throws RemoteException, AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, MissedArgumentException,
            IncorrectArgumentException, CrmFieldNotFoundException, ServerException,
            AddRecordToListException, OperationsLimitExceededException, AccessDisallowedException {

        // All three checks run before anything is sent, so one invalid argument ends the call with
        // no request made. The listName check uses the overload without flags; the other two pass
        // DEFAULT_VALIDATION_FLAGS.
        LocalizedValidator.validateArgument(listName, "listName", false);
        // Validates the simple settings object with the shared DEFAULT_VALIDATION_FLAGS. It runs
        // after the listName check, so a bad listName is reported first.
        LocalizedValidator.validateArgument(settings, "listUpdateSimpleSettings", false, DEFAULT_VALIDATION_FLAGS);
        // The record is checked last. If this check fails, settings and listName have already
        // passed, and nothing has been sent.
        LocalizedValidator.validateArgument(record, "record", false, DEFAULT_VALIDATION_FLAGS);

        // Unlike the other operations, this one never calls session(). The record goes to the
        // service held in w2c, and the caller is named by getUsername(). None of the session-based
        // conversions or exception translations used elsewhere in this class apply here.
        Web2CampaignAdaptor.send(w2c, getUsername(), listName, settings, record);
    }

    // Synchronous single-record delete, returning a ListImportResult like addRecordToList.
    @WebMethod
    public ListImportResult deleteRecordFromList(@WebParam(name = "listName") String listName,
                                                 @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                                 @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // Order of work: session lookup, delete-settings conversion, the session call, then
        // wrapping the result as the v12 ListImportResult.
        try {
            // Same settings conversion as deleteFromList. The single-record result is wrapped as
            // the v12 ListImportResult.
            return ListImportResult.create(session().deleteRecordFromList(listName, BackwardSupportUtil.convert(listDeleteSettings),
                    record));
        } catch (AuthProfileNotFoundException e) {
            // Missing auth profile is reported as ServerException.
            throw new ServerException(e);
        }
    }

    // Synchronous single-record CRM update. Its result is the v12 CrmImportResult, built from the
    // session's return value.
    @WebMethod
    public CrmImportResult updateCrmRecord(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                           @WebParam(name = "record") RecordData record)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // session() is resolved before the settings are converted. ListImportResult is not
        // involved here; CRM results use CrmImportResult.create.
        try {
            // The CRM settings are converted on the way in, and the result is wrapped as the v12
            // CrmImportResult on the way out.
            return CrmImportResult.create(session().updateCrmRecord(BackwardSupportUtil.convert(crmUpdateSettings),
                    record));
        } catch (AuthProfileNotFoundException e) {
            // Missing auth profile becomes ServerException.
            throw new ServerException(e);
        }
    }

    // Asynchronous multi-record list add. It returns an identifier rather than a result, which
    // separates it from addRecordToList; the extra collection names campaigns whose dispositions
    // are reset.
    @WebMethod
    public ImportIdentifier asyncAddRecordsToList(@WebParam(name = "listName") String listName,
                                                  @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
                                                  @WebParam(name = "importData") ImportData importData,
                                                  @WebParam(name = "resetDispositionsInCampaignsImportData") Collection<String> resetDispositionsInCampaignsImportData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException, CampaignNotFoundException {
        // All four arguments reach the session in their received order, with only the settings
        // converted.
        try {
            // resetDispositionsInCampaignsImportData is passed as received; null and empty
            // collections are not treated differently here. CampaignNotFoundException is declared
            // because campaign names travel in this argument.
            return session().asyncAddRecordsToList(listName, BackwardSupportUtil.convert(listUpdateSettings), importData,
                    resetDispositionsInCampaignsImportData);
        } catch (AuthProfileNotFoundException e) {
            // Missing auth profile becomes ServerException.
            throw new ServerException(e);
        }
    }

    // Asynchronous list deletion. Unlike asyncAddRecordsToList, it takes no campaign collection
    // and does not declare CampaignNotFoundException.
    @WebMethod
    public ImportIdentifier asyncDeleteRecordsFromList(@WebParam(name = "listName") String listName,
                                                       @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
                                                       @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // session() first, then conversion, then the call. The identifier is used with
        // getListImportResult.
        try {
            // Same delete-settings conversion as deleteFromList. The returned identifier is used
            // later for the result queries.
            return session().asyncDeleteRecordsFromList(listName, BackwardSupportUtil.convert(listDeleteSettings),
                    importData);
        } catch (AuthProfileNotFoundException e) {
            // Same ServerException translation as the synchronous delete.
            throw new ServerException(e);
        }
    }

    // Asynchronous CRM update, returning an identifier for getCrmImportResult.
    @WebMethod
    public ImportIdentifier asyncUpdateCrmRecords(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
                                                  @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException {
        // The settings are converted after the session lookup; importData is passed as received.
        try {
            // Same CRM conversion as updateContacts; only the call name differs.
            return session().asyncUpdateCrmRecords(BackwardSupportUtil.convert(crmUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            // Missing auth profile becomes ServerException.
            throw new ServerException(e);
        }
    }

    // Asynchronous disposition update for a campaign. It does not declare
    // OperationsLimitExceededException, unlike the synchronous updateDispositions.
    @WebMethod
    public ImportIdentifier asyncUpdateCampaignDispositions(@WebParam(name = "campaignName") String campaignName,
                                                            @WebParam(name = "dispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
                                                            @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            ServerException, AccessDisallowedException, IncorrectArgumentException, ImportRecordsCountLimitExceededException,
            InvalidImportDataException, InternalImportException, MissedArgumentException, WrongCampaignTypeException,
            CrmFieldNotFoundException {
        // The session lookup precedes conversion; the identifier returned is for
        // getDispositionsImportResult.
        try {
            // Here the element name is dispositionsUpdateSettings in lower case, unlike
            // updateDispositions. It is converted to the current type the same way.
            return session().asyncUpdateCampaignDispositions(campaignName, BackwardSupportUtil.convert(
                    dispositionsUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            // Missing auth profile becomes ServerException.
            throw new ServerException(e);
        }
    }

    // Polls an import started by any of the identifier-returning operations.
    // UnknownIdentifierException is declared for an identifier the session does not recognise.
    @WebMethod
    @WSDLDocumentation("Checks whether data import is running. The import is determined by the specified " +
            "'identifier' object.")
    public boolean isImportRunning(@WebParam(name = "identifier") ImportIdentifier identifier,
                                   @WebParam(name = "waitTime") Long waitTime)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // waitTime is a boxed Long, so an omitted value arrives as null and is passed on
        // unchanged. isReportRunning, by contrast, takes a primitive long.
        return session().isImportRunning(identifier, waitTime);
    }

    // Returns the list-import outcome for an identifier. ResultIsNotReadyException is declared, so
    // a client is expected to wait, for example with isImportRunning, before asking.
    @WebMethod
    @WSDLDocumentation("Returns details for performed list import. The import is determined by the specified " +
            "'identifier' object.")
    public ListImportResult getListImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ResultIsNotReadyException {
        // The identifier comes from one of the list import calls. The session's result is
        // rewrapped as the v12 ListImportResult.
        return ListImportResult.create(session().getListImportResult(identifier));
    }

    // CRM counterpart of getListImportResult, declaring the same not-ready and unknown-identifier
    // faults.
    @WebMethod
    @WSDLDocumentation("Returns details for performed CRM import. The import is determined by the specified " +
            "'identifier' object.")
    public CrmImportResult getCrmImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ResultIsNotReadyException {
        // The session's result is rewrapped as the v12 CrmImportResult. The identifier must come
        // from a CRM import.
        return CrmImportResult.create(session().getCrmImportResult(identifier));
    }

    // Disposition counterpart of the two result getters above, converted through
    // DispositionsImportResult.create.
    @WebMethod
    @WSDLDocumentation("Returns details for performed dispositions import. The import is determined by the " +
            "specified 'identifier' object.")
    public DispositionsImportResult getDispositionsImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, UnknownIdentifierException, ServerException,
            IncorrectArgumentException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ResultIsNotReadyException {
        // The session's result is rewrapped as the v12 DispositionsImportResult.
        return DispositionsImportResult.create(session().getDispositionsImportResult(identifier));
    }

    // Reads one user's general info. ExecutionRestrictionException is declared in addition to
    // UserNotFoundException.
    @WebMethod
    @WSDLDocumentation("Returns user general info. Throws exception if user doesn't exist.")
    public UserGeneralInfo getUserGeneralInfo(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ExecutionRestrictionException {
        // Two steps are needed: create11 adapts the session's object, and UserGeneralInfo.create
        // wraps that as this version's type. Skipping either step hands the client the wrong
        // schema type.
        return UserGeneralInfo.create(BackwardSupportUtil.create11(session().getUserGeneralInfo(userName)));
    }

    // Same lookup as getUserGeneralInfo, but the session's getUserInfo is called and the fuller
    // UserInfo is built.
    @WebMethod
    @WSDLDocumentation("Returns user info. Throws exception if user doesn't exist.")
    public UserInfo getUserInfo(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ExecutionRestrictionException {
        // Same two-step conversion as getUserGeneralInfo, producing the fuller UserInfo.
        return UserInfo.create(BackwardSupportUtil.create11(session().getUserInfo(userName)));
    }

    // A pattern-based read. InvalidRegexpPatternException is declared and UserNotFoundException is
    // not, so an unmatched pattern is not declared as a failure here.
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' general info where user names match specified regular " +
            "expression.")
    public Collection<UserGeneralInfo> getUsersGeneralInfo(@WebParam(name = "userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Each user in the session's collection is converted with the same two steps as
        // getUserGeneralInfo, one element at a time.
        return CommonUtils.convertCollection(session().getUsersGeneralInfo(userNamePattern), u -> UserGeneralInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Same as getUsersGeneralInfo but producing UserInfo elements, through the same create11 step.
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' info where user names match specified regular expression.")
    public Collection<UserInfo> getUsersInfo(@WebParam(name = "userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Same per-element conversion as getUsersGeneralInfo, producing UserInfo.
        return CommonUtils.convertCollection(session().getUsersInfo(userNamePattern), u -> UserInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Creates a user and returns the created user's info. It declares the largest set of faults in
    // this class, including license, extension, locale and role faults, all of which reach the
    // client directly except the role fault, which is translated.
    @WebMethod
    @WSDLDocumentation("Creates a new user. Returns general info for just created user. Throws exception if user " +
            "already exist, if users limit is reached, if user attributes are invalid.")
    public UserInfo createUser(@WebParam(name = "userInfo") UserInfo userInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserAlreadyExistsException, TooManyUsersException, TooManyExtensionsException, InvalidUserDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            SkillNotFoundException, ExtensionAlreadyInUseException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException, UserHasNoRequiredRolesException, LocaleNotFoundException {
        // Order inside the return: session(), then the null check and the two convert() calls on
        // userInfo, then createUser, then create11, then UserInfo.create. Example: a request
        // without userInfo yields null at the ternary, so createUser receives null and no
        // convert() is called.
        try {
            // A null userInfo is passed on as null, not dereferenced here. The two convert() calls
            // lift the v10 object to the type createUser accepts. The session's
            // UserHasNoRequiredRolesException is rethrown as the v11 class of the same name,
            // because that class is the one in the throws list and so in the WSDL.
            return UserInfo.create(BackwardSupportUtil.create11(session().createUser(userInfo == null ? null : userInfo.convert().convert())));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException e) {
            // The new v11 exception is built from the caught one, so its source is kept for the
            // fault produced.
            throw new UserHasNoRequiredRolesException(e);
        }
    }

    // Deletion by name only. UserCantBeDeletedException is declared separately from
    // UserNotFoundException for a user that exists but is refused.
    @WebMethod
    @WSDLDocumentation("Removes a user. Throws exception if user doesn't exist.")
    public void deleteUser(@WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, UserCantBeDeletedException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
        // The user name goes straight to the session; nothing is converted.
        session().deleteUser(userName);
    }

    // Modifies general info and roles in one call. Roles are both set through UserRoles and
    // removed through a collection of UserRoleType, so the same request can add and drop roles.
    @WebMethod
    @WSDLDocumentation("Modifies a user. Throws exception if user doesn't exist.")
    public UserInfo modifyUser(
            @WebParam(name = "userGeneralInfo") UserGeneralInfo userGeneralInfo,
            @WebParam(name = "rolesToSet") UserRoles rolesToSet,
            @WebParam(name = "rolesToRemove") Collection<UserRoleType> rolesToRemove
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException,
            ExtensionAlreadyInUseException, NICELicencesExceededException, MissedOsLoginException,
            LocaleNotFoundException {
        // Each argument is converted on its own. The first two keep null as null through the
        // ternaries, and rolesToRemove is lifted to the latest role type by UserRoleType. The
        // result goes through the same two steps as getUserInfo.
        return UserInfo.create(BackwardSupportUtil.create11(session().modifyUser(
                userGeneralInfo == null ? null : userGeneralInfo.convert().convert(),
                rolesToSet == null ? null : rolesToSet.convert().convert(),
                UserRoleType.convertCollectionToLatest(rolesToRemove))));
    }

    // Adds canned reports as CannedReport objects and removes them by name.
    // ObjectNotFoundException is declared for report names that are not found.
    @WebMethod
    @WSDLDocumentation("Modify set/remove users canned reports; Throw exception if user dont have reporting role.")
    public UserInfo modifyUserCannedReports(@WebParam(name = "userName") String userName,
            @WebParam(name = "cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd,
            @WebParam(name = "cannedReportsToRemove") Collection<String> cannedReportsToRemove)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException,
            ExtensionAlreadyInUseException, UserHasNoRequiredRolesException, ObjectNotFoundException {
        // The order is session(), modifyUserCannedReports, create11, then UserInfo.create, so a
        // successful change always comes back as the updated UserInfo.
        try {
            // The canned report collections go through unconverted. Only the role exception is
            // translated, to the v11 class in the throws list, as in createUser.
            return UserInfo.create(BackwardSupportUtil.create11(session()
                    .modifyUserCannedReports(userName, cannedReportsToAdd, cannedReportsToRemove)));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException e) {
            // Same translation as in createUser.
            throw new UserHasNoRequiredRolesException(e);
        }
    }

    // Returns the session's Skill as is. SkillNotFoundException is the declared fault for an
    // unknown name.
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public Skill getSkill(
            @WebParam(name = "skillName") String skillName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Skill types are shared with the current service package, so the session's Skill is
        // returned without conversion.
        return session().getSkill(skillName);
    }

    // Returns SkillInfo rather than Skill; otherwise the same delegate as getSkill.
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public SkillInfo getSkillInfo(
            @WebParam(name = "skillName") String skillName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // No conversion is applied, as for getSkill.
        return session().getSkillInfo(skillName);
    }

    // Pattern-based list of Skill objects. Unlike the single lookups, it declares
    // InvalidRegexpPatternException instead of SkillNotFoundException.
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<Skill> getSkills(
            @WebParam(name = "skillNamePattern") String skillNamePattern
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // The collection from the session is returned without element conversion.
        return session().getSkills(skillNamePattern);
    }

    // Same as getSkills but returning SkillInfo elements.
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<SkillInfo> getSkillsInfo(
            @WebParam(name = "skillNamePattern") String skillNamePattern
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Passes the pattern through and returns the session's collection unchanged.
        return session().getSkillsInfo(skillNamePattern);
    }

    // Creates a skill from SkillInfo. UserNotFoundException is declared as well, so users named
    // inside the SkillInfo can fail the creation.
    @WebMethod
    @WSDLDocumentation("Creates a new skill. Returns info for just created skill. Throws exception if skill " +
            "already exist, if skills limit is reached, if skill attributes are invalid.")
    public SkillInfo createSkill(@WebParam(name = "skillInfo") SkillInfo skillInfo)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillAlreadyExistsException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, UserNotFoundException, ObjectsCountLimitExceededException {
        // SkillInfo goes through unconverted both ways. ObjectsCountLimitExceededException is the
        // declared fault when the skill count limit is reached.
        return session().createSkill(skillInfo);
    }

    // Takes a Skill and returns the SkillInfo produced by the session, so input and output types
    // differ.
    @WebMethod
    @WSDLDocumentation("Modifies a skill. Throws exception if skill doesn't exist.")
    public SkillInfo modifySkill(@WebParam(name = "skill") Skill skill)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException {
        // No conversion either way; the session's result is returned directly.
        return session().modifySkill(skill);
    }

    // Deletion by name. SkillCantBeDeletedException is declared for a skill that exists but is
    // refused.
    @WebMethod
    @WSDLDocumentation("Removes a skill. Throws exception if skill doesn't exist.")
    public void deleteSkill(@WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillNotFoundException, SkillCantBeDeletedException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        // The name is passed unchanged to the session.
        session().deleteSkill(skillName);
    }

    // The result element is named prompts. It holds prompt names as strings, not PromptInfo
    // objects.
    @WebMethod
    @WSDLDocumentation("Get audio files for skill. Throws exception if skill doesn't exist.")
    @WebResult(name = "prompts")
    public Collection<String> getSkillAudioFiles(
            @WebParam(name = "skillName") String skillName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, AccessDisallowedException,
            MissedArgumentException {
        // Returns the session's collection of prompt names under the element name set by
        // @WebResult.
        return session().getSkillAudioFiles(skillName);
    }

    // Links an existing prompt to a skill by name. Both names are passed as sent.
    @WebMethod
    @WSDLDocumentation("Add audio files for skill. Throws exception if skill doesn't exist.")
    public void addSkillAudioFile(@WebParam(name = "skillName") String skillName,
            @WebParam(name = "promptName") String promptName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, SkillNotFoundException, ServerException,
            OperationsLimitExceededException, AccessDisallowedException, MissedArgumentException,
            PromptNotFoundException, MaxPlayFileCountForSkillExceededException {
        // promptName must name an existing prompt; PromptNotFoundException is the declared fault.
        // MaxPlayFileCountForSkillExceededException covers the per-skill count limit.
        session().addSkillAudioFile(skillName, promptName);
    }

    // Unlinks a prompt from a skill, with the same two-name arguments as addSkillAudioFile.
    @WebMethod
    @WSDLDocumentation("Remove audio files for skill. Throws exception if skill doesn't exist.")
    public void removeSkillAudioFile(@WebParam(name = "skillName") String skillName,
            @WebParam(name = "promptName") String promptName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, SkillNotFoundException, ServerException,
            OperationsLimitExceededException, AccessDisallowedException, MissedArgumentException,
            PromptNotFoundException, MaxPlayFileCountForSkillExceededException {
        // Declares the same faults as addSkillAudioFile, including
        // MaxPlayFileCountForSkillExceededException.
        session().removeSkillAudioFile(skillName, promptName);
    }

    // Assigns a skill to a user through a UserSkill object that identifies both.
    // UserNotFoundException and SkillNotFoundException are declared for either side missing.
    @WebMethod
    public void userSkillAdd(
            @WebParam(name = "userSkill") UserSkill userSkill
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, SkillNotFoundException, UserAlreadyHasSkillException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Assigning a skill the user already has is reported as UserAlreadyHasSkillException, not
        // ignored.
        session().userSkillAdd(userSkill);
    }

    // Removes a user's skill assignment given the same UserSkill shape.
    @WebMethod
    public void userSkillRemove(
            @WebParam(name = "userSkill") UserSkill userSkill
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Removing a skill the user lacks is reported as UserDoesntHaveSkillException.
        session().userSkillRemove(userSkill);
    }

    // Changes an existing user-skill assignment, with the same UserSkill shape as add and remove.
    @WebMethod
    public void userSkillModify(
            @WebParam(name = "userSkill") UserSkill userSkill
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
        // Modification requires an existing assignment, which is why it declares
        // UserDoesntHaveSkillException like userSkillRemove.
        session().userSkillModify(userSkill);
    }

    // Returns a collection of strings from the session for the given numbers.
    // TooManyItemsException is the declared fault for an oversized input.
    @WebMethod
    public Collection<String> checkDncForNumbers(
            @WebParam(name = "numbers") Collection<String> numbers
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            TooManyItemsException {
        // The numbers go to the session as one collection, with no batching here.
        // TooManyItemsException is the declared fault for an oversized input.
        return session().checkDncForNumbers(numbers);
    }

    // Adds numbers to the do-not-call store. This operation also declares
    // ExecutionRestrictionException, which removeNumbersFromDnc does not.
    @WebMethod
    public int addNumbersToDnc(
            @WebParam(name = "numbers") Collection<String> numbers
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ExecutionRestrictionException, TooManyItemsException {
        // Returns the int count the session reports. The input collection is not split here, so
        // the TooManyItemsException limit applies to the whole call.
        return session().addNumbersToDnc(numbers);
    }

    // Removes numbers and returns the session's int count, as addNumbersToDnc does.
    @WebMethod
    public int removeNumbersFromDnc(
            @WebParam(name = "numbers") Collection<String> numbers
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            TooManyItemsException {
        // Same single-collection handling as addNumbersToDnc, returning the session's count.
        return session().removeNumbersFromDnc(numbers);
    }

    // A null campaignType goes to the session unchanged; this method does not treat it as "all
    // types".
    @WebMethod
    @WSDLDocumentation("Returns all campaigns based on name pattern and campaign type bit")
    public Collection<Campaign> getCampaigns(@WebParam(name = "campaignNamePattern") String campaignNamePattern,
            @WebParam(name = "campaignType") CampaignType campaignType) throws IncorrectArgumentException,
            InvalidRegexpPatternException, MissedArgumentException, AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // The name pattern is checked as a regular expression, so a malformed pattern fails with
        // InvalidRegexpPatternException. campaignType goes through as received.
        return session().getCampaigns(campaignNamePattern, campaignType);
    }

    // Starts a campaign by name. ConcurrentModificationException is declared alongside the state
    // fault.
    @WebMethod
    @WSDLDocumentation("Starts campaign")
    public void startCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        // Start, stop and force stop all report rejected state changes as
        // CampaignStateUpdateException.
        session().startCampaign(campaignName);
    }

    // Stops a campaign by name, with the same fault set as startCampaign.
    @WebMethod
    @WSDLDocumentation("Stops campaign")
    public void stopCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        // The name is passed unchanged; the state rules live below this method.
        session().stopCampaign(campaignName);
    }

    // Forced stop, declared with the same faults as startCampaign and stopCampaign.
    @WebMethod
    @WSDLDocumentation("Forced campaign stop")
    public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException {
        // Delegates directly; it adds nothing beyond stopCampaign's shape except the session
        // method called.
        session().forceStopCampaign(campaignName);
    }

    // Reset declares CampaignStateUpdateException and WrongCampaignTypeException, so both the
    // state and the type of the campaign can refuse it.
    @WebMethod
    @WSDLDocumentation("Resets campaign ")
    public void resetCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, WrongCampaignTypeException,
            OperationsLimitExceededException, ServerException, MissedArgumentException, AccessDisallowedException {
        // Unlike start and stop, reset also declares WrongCampaignTypeException, so it is refused
        // for some campaign types.
        session().resetCampaign(campaignName);
    }

    // Adds dispositions by name. WrongDialingModeException and DispositionNotAllowedException are
    // declared beyond the not-found and already-assigned faults.
    @WebMethod
    @WSDLDocumentation("Adds list of dispositions to specified campaign")
    public void addDispositionsToCampaign(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions,
            @WebParam(name = "isSkipPreviewDisposition") Boolean isSkipPreviewDisposition) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            WrongCampaignTypeException, ServerException, DispositionNotFoundException, MissedArgumentException,
            DispositionAlreadyAssignedException, OperationsLimitExceededException, DispositionNotAllowedException,
            AccessDisallowedException, WrongDialingModeException, CommonCampaignException {
        // isSkipPreviewDisposition is a boxed Boolean, so null reaches the session when the
        // element is omitted.
        session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
    }

    // Attaches lists, each described by a ListState, to a campaign.
    @WebMethod
    @WSDLDocumentation("Adds specified lists to campaign")
    public void addListsToCampaign(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "lists") Collection<ListState> lists) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            ListNotFoundException, OperationsLimitExceededException, MissedArgumentException,
            ListAlreadyAssignedException, AccessDisallowedException, WrongCampaignTypeException,
            CommonCampaignException {
        // ListState carries the list names, and the session decides unknown or duplicate lists;
        // they surface as ListNotFoundException or ListAlreadyAssignedException.
        session().addListsToCampaign(campaignName, lists);
    }

    // Attaches skills by name. Unlike addListsToCampaign, it does not declare
    // WrongCampaignTypeException.
    @WebMethod
    @WSDLDocumentation("Adds list of skills to specified campaign")
    public void addSkillsToCampaign(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "skills") Collection<String> skills) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            SkillNotFoundException, OperationsLimitExceededException, MissedArgumentException,
            SkillAlreadyAssignedException, AccessDisallowedException, CommonCampaignException {
        // Skill names are resolved by the session. An already assigned skill surfaces as
        // SkillAlreadyAssignedException.
        session().addSkillsToCampaign(campaignName, skills);
    }

    // Creates an outbound campaign. CampaignAlreadyExistsException is declared for a name already
    // taken.
    @WebMethod
    @WSDLDocumentation("Creates outbound campaign with specified attributes")
    public void createOutboundCampaign(
            @WebParam(name = "campaign") OutboundCampaign campaign
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignAlreadyExistsException, MissedArgumentException, IvrScriptNotFoundException,
            DialProfileNotFoundException, OperationsLimitExceededException, PromptNotFoundException,
            ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        // The campaign object is passed unconverted. Every referenced profile, script, prompt,
        // reason code and disposition may surface as its own not-found fault.
        session().createOutboundCampaign(campaign);
    }

    // Deletes a campaign by name. WrongCampaignStateException is declared, so the campaign's state
    // can refuse deletion.
    @WebMethod
    @WSDLDocumentation("Deletes campaign with specified name")
    public void deleteCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, WrongCampaignStateException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, ImportInProgressException, AccessDisallowedException {
        // ImportInProgressException is declared, so deletion can be refused while an import is
        // running.
        session().deleteCampaign(campaignName);
    }

    // Only the Java variable name differs; clients send campaignName, the @WebParam name. Renaming
    // the variable does not touch the contract.
    @WebMethod
    @WSDLDocumentation("Returns list of dialing lists for campaign specified by name")
    public Collection<ListState> getListsForCampaign(@WebParam(name = "campaignName") String camapaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, OperationsLimitExceededException, ServerException, MissedArgumentException,
            AccessDisallowedException {
        // The misspelled local variable is used only here, and the session receives the name the
        // client sent under campaignName.
        return session().getListsForCampaign(camapaignName);
    }

    // Changes the ListState of lists already on the campaign. This method does not add lists, as
    // its declared ListIsNotAssignedException shows.
    @WebMethod
    @WSDLDocumentation("Modifies specified campaign dialing lists")
    public void modifyCampaignLists(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "lists") Collection<ListState> lists) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            ListNotFoundException, OperationsLimitExceededException, ListIsNotAssignedException,
            MissedArgumentException, AccessDisallowedException, CommonCampaignException {
        // Lists must already be assigned; ListIsNotAssignedException is the declared fault
        // otherwise.
        session().modifyCampaignLists(campaignName, lists);
    }

    // Removes dispositions by name. DispositionIsNotAssignedException is declared for names not on
    // the campaign.
    @WebMethod
    @WSDLDocumentation("Removes specified dispositions from campaign")
    public void removeDispositionsFromCampaign(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            DispositionIsNotAssignedException, OperationsLimitExceededException, MissedArgumentException,
            ServerException, AccessDisallowedException, ObjectInUseException, CommonCampaignException {
        // ObjectInUseException is declared, so a disposition still referenced elsewhere can block
        // removal.
        session().removeDispositionsFromCampaign(campaignName, dispositions);
    }

    // Removes lists by name, unlike addListsToCampaign, which takes ListState objects.
    @WebMethod
    @WSDLDocumentation("Removes specified dialing lists from campaign")
    public void removeListsFromCampaign(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "lists") Collection<String> lists) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            ListIsNotAssignedException, OperationsLimitExceededException, ListNotFoundException,
            MissedArgumentException, AccessDisallowedException, CommonCampaignException {
        // Passes the names unchanged. ListNotFoundException and ListIsNotAssignedException are
        // both declared for unknown and unassigned lists.
        session().removeListsFromCampaign(campaignName, lists);
    }

    // Removes skills by name, mirroring removeListsFromCampaign.
    @WebMethod
    @WSDLDocumentation("Removes specified skills from campaign")
    public void removeSkillsFromCampaign(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "skills") Collection<String> skills) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            SkillIsNotAssignedException, OperationsLimitExceededException, SkillNotFoundException,
            MissedArgumentException, AccessDisallowedException, CommonCampaignException {
        // A skill that exists but is not assigned is declared as SkillIsNotAssignedException.
        session().removeSkillsFromCampaign(campaignName, skills);
    }

    // Resets the named dispositions within a period. WrongCampaignStateException is declared, so
    // the campaign's state can refuse the reset.
    @WebMethod
    @WSDLDocumentation("Resets specified campaign's dispositions")
    public void resetCampaignDispositions(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions, @WebParam(name = "after") Date after,
            @WebParam(name = "before") Date before) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, ServerException, InvalidDateRangeException,
            OperationsLimitExceededException, MissedArgumentException, WrongCampaignStateException,
            AccessDisallowedException, DispositionNotFoundException {
        // after and before bound the reset period. A bad pair is reported as
        // InvalidDateRangeException, and null dates are passed on unchanged.
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    // Resets the dialing position of a campaign's lists. Unlike most campaign operations it
    // declares neither a type fault nor a state fault.
    @WebMethod
    @WSDLDocumentation("Resets campaign's dialing list position")
    public void resetListPosition(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            ConcurrentModificationException, CampaignNotFoundException, ServerException, MissedArgumentException,
            AccessDisallowedException {
        // Delegates directly with the name as sent.
        session().resetListPosition(campaignName);
    }

    // Returns the CampaignState from the session. The wait value is passed through, so any waiting
    // happens below this method.
    @WebMethod
    @WSDLDocumentation("Returns campaign's state")
    public CampaignState getCampaignState(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "waitUntilChange") Long waitUntilChange) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // waitUntilChange is a boxed Long and reaches the session as null when omitted.
        return session().getCampaignState(campaignName, waitUntilChange);
    }

    // Returns one outbound campaign as the session's OutboundCampaign, unconverted.
    @WebMethod
    @WSDLDocumentation("Returns outbound campaign with specified name")
    public OutboundCampaign getOutboundCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, OperationsLimitExceededException, WrongCampaignTypeException, ServerException,
            MissedArgumentException, AccessDisallowedException {
        // Asking for a campaign of another type yields WrongCampaignTypeException, not null.
        return session().getOutboundCampaign(campaignName);
    }

    // Modifies an outbound campaign. It declares WrongCampaignTypeException, so an object for a
    // campaign of another type is rejected below.
    @WebMethod
    @WSDLDocumentation("Modifies defined outbound campaign attributes")
    public void modifyOutboundCampaign(
            @WebParam(name = "campaign") OutboundCampaign campaign
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, WrongCampaignTypeException, ServerException, MissedArgumentException,
            DialProfileNotFoundException, OperationsLimitExceededException, IvrScriptNotFoundException,
            ReasonCodeNotFoundException, PromptNotFoundException, AccessDisallowedException,
            DispositionNotFoundException, CommonCampaignException {
        // The campaign object goes through without conversion.
        session().modifyOutboundCampaign(campaign);
    }

    // Renames a campaign; both names are passed unchanged.
    @WebMethod
    @WSDLDocumentation("Renames specified campaign")
    public void renameCampaign(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "campaignNewName") String campaignNewName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            CampaignAlreadyExistsException, OperationsLimitExceededException, WrongCampaignStateException,
            ServerException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
        // Renaming to an existing name is reported as CampaignAlreadyExistsException, and renaming
        // in the wrong state as WrongCampaignStateException.
        session().renameCampaign(campaignName, campaignNewName);
    }

    // Creates an autodial campaign. SkillNotFoundException is declared here but
    // PromptNotFoundException is not, unlike the outbound create.
    @WebMethod
    @WSDLDocumentation("Creates autodial campaign")
    public void createAutodialCampaign(
            @WebParam(name = "campaign") AutodialCampaign campaign
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException,
            CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException,
            OperationsLimitExceededException, ReasonCodeNotFoundException, SkillNotFoundException,
            IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        // The campaign object is passed unconverted.
        session().createAutodialCampaign(campaign);
    }

    // Modifies an autodial campaign, with the same referenced-object faults as
    // createAutodialCampaign plus the type fault.
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of autodial campaign")
    public void modifyAutodialCampaign(
            @WebParam(name = "campaign") AutodialCampaign campaign
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException,
            WrongCampaignTypeException, ServerException, SkillNotFoundException, OperationsLimitExceededException,
            ReasonCodeNotFoundException, IvrScriptNotFoundException, AccessDisallowedException,
            DispositionNotFoundException, CommonCampaignException {
        // Delegates directly.
        session().modifyAutodialCampaign(campaign);
    }

    // Returns an autodial campaign unconverted.
    @WebMethod
    @WSDLDocumentation("Returns autodial campaign with specified name")
    public AutodialCampaign getAutodialCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException,
            OperationsLimitExceededException, AccessDisallowedException {
        // Same type check as getOutboundCampaign, for autodial campaigns.
        return session().getAutodialCampaign(campaignName);
    }

    // Returns an inbound campaign unconverted.
    @WebMethod
    @WSDLDocumentation("Returns inbound campaign with specified name")
    public InboundCampaign getInboundCampaign(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException,
            OperationsLimitExceededException, AccessDisallowedException {
        // Same type check as getOutboundCampaign, for inbound campaigns.
        return session().getInboundCampaign(campaignName);
    }

    // Modifies an inbound campaign. PromptNotFoundException is declared, as for the inbound
    // create.
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of inbound campaign")
    public void modifyInboundCampaign(
            @WebParam(name = "campaign") InboundCampaign campaign
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            WrongCampaignTypeException, CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException,
            ServerException, OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException,
            ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        // Delegates directly.
        session().modifyInboundCampaign(campaign);
    }

    // Creates an inbound campaign. It declares the same referenced-object faults as
    // modifyInboundCampaign, but CampaignAlreadyExistsException instead of the not-found and type
    // faults.
    @WebMethod
    @WSDLDocumentation("Creates inbound campaign")
    public void createInboundCampaign(
            @WebParam(name = "campaign") InboundCampaign campaign
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException,
            CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException,
            OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException,
            ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException {
        // The campaign object is passed unconverted.
        session().createInboundCampaign(campaign);
    }

    // The element name DNISList keeps its capitals in the WSDL; clients must send it with that
    // spelling.
    @WebMethod
    @WSDLDocumentation("Adds specified list of DNIS's to campaign")
    public void addDNISToCampaign(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "DNISList") Collection<String> DNISList) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, DNISNotFoundException, DNISAlreadyAssignedException,
            OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException,
            CommonCampaignException {
        // Unknown numbers surface as DNISNotFoundException, and numbers already in use as
        // DNISAlreadyAssignedException.
        session().addDNISToCampaign(campaignName, DNISList);
    }

    // Detaches DNIS numbers from a campaign. The parameter uses the same capitalised element name
    // as the add operation.
    @WebMethod
    @WSDLDocumentation("Removes specified list of DNIS's to campaign")
    public void removeDNISFromCampaign(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "DNISList") Collection<String> DNISList) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, DNISNotFoundException, DNISIsNotAssignedException,
            OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException,
            CommonCampaignException {
        // Removal declares DNISIsNotAssignedException for numbers not on this campaign.
        session().removeDNISFromCampaign(campaignName, DNISList);
    }

    // Returns the DNIS numbers on one campaign. WrongCampaignTypeException is declared, so
    // campaign types without DNIS lists are refused.
    @WebMethod
    @WSDLDocumentation("Returns list of DNIS's assigned to campaign ")
    public Collection<String> getCampaignDNISList(@WebParam(name = "campaignName") String campaignName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, WrongCampaignTypeException {
        // The session's collection of strings is returned unchanged.
        return session().getCampaignDNISList(campaignName);
    }

    // Sets the script and parameters of the default IVR schedule. IvrScriptNotFoundException is
    // declared for an unknown scriptName.
    @WebMethod
    @WSDLDocumentation("Sets IVR script for default IVR schedule")
    public void setDefaultIVRSchedule(@WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "scriptName") String scriptName,
            @WebParam(name = "params") Collection<ScriptParameterValue> params,
            @WebParam(name = "isVisualModeEnabled") Boolean isVisualModeEnabled,
            @WebParam(name = "isChatEnabled") Boolean isChatEnabled) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            IvrScriptNotFoundException, WrongCampaignTypeException, ServerException, CommonCampaignException {
        // Both flags are boxed Booleans, so omitted elements arrive as null. params is passed
        // unconverted.
        session().setDefaultIVRSchedule(campaignName, scriptName, params, isVisualModeEnabled, isChatEnabled);
    }

    // Creates a disposition. DispositionAlreadyExistsException is declared for a name already in
    // use.
    @WebMethod
    @WSDLDocumentation("Creates disposition with defined attributes")
    public void createDisposition(@WebParam(name = "disposition") Disposition disposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            MissedArgumentException, ConcurrentModificationException, DispositionAlreadyExistsException,
            ServerException, AccessDisallowedException {
        // The Disposition object is passed unconverted.
        session().createDisposition(disposition);
    }

    // Looks up one disposition by name and returns it unconverted.
    @WebMethod
    @WSDLDocumentation("Returns disposition with specified name")
    public Disposition getDisposition(@WebParam(name = "dispositionName") String dispositionName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, DispositionNotFoundException,
            ServerException, AccessDisallowedException {
        // DispositionNotFoundException is the declared fault for an unknown name.
        return session().getDisposition(dispositionName);
    }

    // Pattern-based list of dispositions. InvalidRegexpPatternException is declared for the
    // pattern.
    @WebMethod
    @WSDLDocumentation("Return list of dispositions for current domain selected by name pattern")
    public Collection<Disposition> getDispositions(@WebParam(name = "dispositionNamePattern") String dispositionNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            InvalidRegexpPatternException, OperationsLimitExceededException, ServerException, AccessDisallowedException {
        // Returns the session's collection unchanged.
        return session().getDispositions(dispositionNamePattern);
    }

    // Modifies a disposition. DispositionNotFoundException is declared for an unknown one.
    @WebMethod
    @WSDLDocumentation("Modifies disposition attributes")
    public void modifyDisposition(@WebParam(name = "disposition") Disposition disposition)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, DispositionNotFoundException, OperationsLimitExceededException,
            ServerException, AccessDisallowedException {
        // Delegates directly.
        session().modifyDisposition(disposition);
    }

    // Renames a disposition. It declares both DispositionNotFoundException for the old name and
    // DispositionAlreadyExistsException for the new name.
    @WebMethod
    @WSDLDocumentation("Renames disposition")
    public void renameDisposition(@WebParam(name = "dispositionName") String dispositionName,
            @WebParam(name = "dispositionNewName") String dispositionNewName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            DispositionAlreadyExistsException, DispositionNotFoundException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // The new name must be free; DispositionAlreadyExistsException is the declared fault
        // otherwise.
        session().renameDisposition(dispositionName, dispositionNewName);
    }

    // Removes a disposition by name. Unlike removeDispositionsFromCampaign, it does not declare
    // ObjectInUseException.
    @WebMethod
    @WSDLDocumentation("Remove specified disposition")
    public void removeDisposition(
            @WebParam(name = "dispositionName") String dispositionName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            DispositionNotFoundException, ConcurrentModificationException, OperationsLimitExceededException,
            ServerException, AccessDisallowedException {
        // Delegates directly.
        session().removeDisposition(dispositionName);
    }

    // @XmlAttachmentRef binds wavFile as a reference to a separate MIME attachment part, not as
    // inline content. Clients must send the file as an attachment for this operation.
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWav(@WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException,
            WavFileUploadFailedException, ServerException {
        // The prompt metadata and the attachment are handed over together; the session decides how
        // the DataHandler's content is read.
        session().addPromptWav(prompt, wavFile);
    }

    // Same request as addPromptWav, except that @XmlMimeType binds wavFile as binary element
    // content of that type. Clients therefore send the bytes in the message, optionally
    // MTOM-optimised, not as a referenced attachment.
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptAlreadyExistsException, WavFileUploadFailedException, ServerException {
        // Same session contract as addPromptWav, called through addPromptWavInline so the lower
        // layer receives the inline form.
        session().addPromptWavInline(prompt, wavFile);
    }

    // Creates a prompt from text-to-speech data instead of a WAV upload.
    @WebMethod
    @WSDLDocumentation("Adds new TTS generated prompt")
    public void addPromptTTS(
            @WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "ttsInfo") TtsInfo ttsInfo
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptAlreadyExistsException, TtsGenerationFailedException, ServerException {
        // TTS generation failures reach the client as TtsGenerationFailedException.
        session().addPromptTTS(prompt, ttsInfo);
    }

    // Replaces the audio of an existing pre-recorded prompt. PromptNotFoundException replaces the
    // already-exists fault of the add operation.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWav(@WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            WrongPromptTypeException, WavFileUploadFailedException, ServerException {
        // Attachment-referenced upload like addPromptWav. WrongPromptTypeException is declared for
        // prompts that are not pre-recorded.
        session().modifyPromptWav(prompt, wavFile);
    }

    // Declares the same faults as modifyPromptWav.
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptNotFoundException, WrongPromptTypeException, WavFileUploadFailedException, ServerException {
        // Inline-binary counterpart of modifyPromptWav, bound the same way as addPromptWavInline.
        session().modifyPromptWavInline(prompt, wavFile);
    }

    // Modifies a TTS prompt. TtsGenerationFailedException is declared for generation failures.
    @WebMethod
    @WSDLDocumentation("Modifies TTS generated prompt")
    public void modifyPromptTTS(@WebParam(name = "prompt") PromptInfo prompt,
            @WebParam(name = "ttsInfo") TtsInfo ttsInfo) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            TtsGenerationFailedException, WrongPromptTypeException, ServerException {
        // Declares WrongPromptTypeException for prompts that are not TTS generated.
        session().modifyPromptTTS(prompt, ttsInfo);
    }

    // Returns one prompt's PromptInfo. PromptNotFoundException is declared for an unknown name.
    @WebMethod
    @WSDLDocumentation("Returns prompt for defined name")
    public PromptInfo getPrompt(
            @WebParam(name = "promptName") String promptName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptNotFoundException, ServerException {
        // Delegates directly.
        return session().getPrompt(promptName);
    }

    // Takes no arguments and returns every PromptInfo the session reports for the caller's domain.
    @WebMethod
    @WSDLDocumentation("Returns prompts for the domain")
    @WebResult(name = "prompts")
    public Collection<PromptInfo> getPrompts()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException {
        // The result element is named prompts, matching getSkillAudioFiles.
        return session().getPrompts();
    }

    // Deletes a prompt by name with all its data.
    @WebMethod
    @WSDLDocumentation("Removes specified prompt")
    public void deletePrompt(
            @WebParam(name = "promptName") String promptName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptNotFoundException, PromptCantBeDeletedException, ServerException {
        // PromptCantBeDeletedException is declared separately from PromptNotFoundException, for
        // prompts that exist but are refused.
        session().deletePrompt(promptName);
    }

    // Deletes only one language version of a prompt. PromptNotFoundException covers the prompt as
    // a whole and the language fault covers the missing version.
    @WebMethod
    @WSDLDocumentation("Removes specified prompt with specified language")
    public void deleteLanguagePrompt(
            @WebParam(name = "promptName") String promptName,
            @WebParam(name = "language") String language
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            PromptNotFoundException, PromptWithTheLanguageNotFoundException, ServerException {
        // A prompt that exists without the given language fails with
        // PromptWithTheLanguageNotFoundException.
        session().deleteLanguagePrompt(promptName, language);
    }

    // Returns DNIS numbers from the session. The selectUnassigned flag is the only input.
    @WebMethod
    @WSDLDocumentation("Returns list of available DNIS's ")
    public Collection<String> getDNISList(
            @WebParam(name = "selectUnassigned") Boolean selectUnassigned
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // selectUnassigned is a boxed Boolean and reaches the session as null when omitted.
        return session().getDNISList(selectUnassigned);
    }

    // exclude = true keeps this method out of the WSDL. It is a public Java method only, reachable
    // by Java callers.
    @WebMethod(exclude = true)
    public ReportRowData getAgentAuditReport(@WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") AgentAuditReportCriteria criteria) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, UserNotFoundException, LogoutReasonCodeNotFoundException,
            NotReadyReasonCodeNotFoundException {
        // Delegates directly; nothing is converted before or after.
        return session().getAgentAuditReport(time, criteria);
    }

    // Not published as an operation; CSV counterpart of getAgentAuditReport.
    @WebMethod(exclude = true)
    public String getAgentAuditReportCsv(@WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") AgentAuditReportCriteria criteria) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, UserNotFoundException, LogoutReasonCodeNotFoundException,
            NotReadyReasonCodeNotFoundException {
        // Returns the session's CSV text unchanged.
        return session().getAgentAuditReportCsv(time, criteria);
    }

    // Not published as an operation; every entity named in the criteria can surface as its own
    // not-found fault.
    @WebMethod(exclude = true)
    public ReportRowData getCallLogReport(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") CallLogReportCriteria criteria
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            UserNotFoundException, CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException,
            SkillNotFoundException {
        // Delegates directly with the time and criteria objects as received.
        return session().getCallLogReport(time, criteria);
    }

    // Not published as an operation; CSV counterpart of getCallLogReport.
    @WebMethod(exclude = true)
    public String getCallLogReportCsv(
            @WebParam(name = "time") ReportTimeCriteria time,
            @WebParam(name = "criteria") CallLogReportCriteria criteria
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            UserNotFoundException, CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException,
            SkillNotFoundException {
        // Returns the session's CSV string unchanged.
        return session().getCallLogReportCsv(time, criteria);
    }

    // Starts a named report in a folder. ObjectNotFoundException and ReportNotFoundException are
    // declared separately.
    @WebMethod
    public String runReport(@WebParam(name = "folderName") String folderName,
                            @WebParam(name = "reportName") String reportName,
                            @WebParam(name = "criteria") CustomReportCriteria criteria)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ObjectNotFoundException, ReportNotFoundException {
        // Returns an identifier string for use with getReportResult, getReportResultCsv and
        // isReportRunning.
        return session().runReport(folderName, reportName, criteria);
    }

    // Returns rows for a finished report run. UnknownIdentifierException is declared for
    // identifiers not issued by runReport.
    @WebMethod
    public ReportRowData getReportResult(@WebParam(name = "identifier") String identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            UnknownIdentifierException, ResultIsNotReadyException {
        // ResultIsNotReadyException is declared for results not yet available.
        return session().getReportResult(identifier);
    }

    // CSV form of getReportResult, with the same identifier and readiness faults.
    @WebMethod
    public String getReportResultCsv(@WebParam(name = "identifier") String identifier)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            UnknownIdentifierException, ResultIsNotReadyException {
        // Returns the session's string unchanged.
        return session().getReportResultCsv(identifier);
    }

    // timeout is a primitive long, so it can never be null here, unlike isImportRunning's
    // waitTime.
    @WebMethod
    public boolean isReportRunning(@WebParam(name = "identifier") String identifier,
                                   @WebParam(name = "timeout") long timeout)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            UnknownIdentifierException {
        // An omitted timeout element arrives as 0 rather than null, because a primitive cannot
        // hold null.
        return session().isReportRunning(identifier, timeout);
    }

    // Creates a reason code. ObjectAlreadyExistsException is declared for duplicates and
    // ExecutionRestrictionException for restrictions.
    @WebMethod
    @WSDLDocumentation("Creates reason code")
    public void createReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, MissedArgumentException, ObjectAlreadyExistsException,
            ReasonCodeCountLimitExceededException, ConcurrentModificationException, ExecutionRestrictionException {
        // ReasonCodeCountLimitExceededException is declared for the count limit, separate from
        // duplicates.
        session().createReasonCode(reasonCode);
    }

    // Deletes by name alone. When names can repeat across types, deleteReasonCodeByType is the
    // variant that names the type.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // Delegates directly.
        session().deleteReasonCode(reasonCodeName);
    }

    // Its documentation text is the same as deleteReasonCode; only the extra type argument tells
    // them apart in the WSDL.
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName,
            @WebParam(name = "type") ReasonCodeType type) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
            MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
        // Unlike deleteReasonCode, this narrows the match by ReasonCodeType.
        session().deleteReasonCodeByType(reasonCodeName, type);
    }

    // Looks up a reason code by name alone and returns it unconverted.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCode(
            @WebParam(name = "reasonCodeName") String reasonCodeName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // ObjectNotFoundException is the declared fault for an unknown name.
        return session().getReasonCode(reasonCodeName);
    }

    // Type-qualified lookup returning ReasonCode unconverted.
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName,
            @WebParam(name = "type") ReasonCodeType type) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
            MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
        // Same type-qualified lookup as deleteReasonCodeByType.
        return session().getReasonCodeByType(reasonCodeName, type);
    }

    // Modifies a reason code from the object sent.
    @WebMethod
    @WSDLDocumentation("Modifies reason code")
    public void modifyReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, MissedArgumentException, ObjectNotFoundException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // Delegates directly.
        session().modifyReasonCode(reasonCode);
    }

    // Creates an agent group and returns the session's AgentGroup unconverted.
    // ObjectNotFoundException is declared as well as the duplicate fault.
    @WebMethod
    public AgentGroup createAgentGroup(@WebParam(name = "group") AgentGroup group) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ObjectNotFoundException, MissedArgumentException,
            UserHasNoRequiredRolesException, ServerException {
        // The try covers only the session call, so the role exception is the one failure
        // translated here.
        try {
            // The session's UserHasNoRequiredRolesException is rethrown as the v11 class in the
            // throws list, as in createUser.
            return session().createAgentGroup(group);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException e) {
            // The caught exception becomes the source of the v11 fault the client receives.
            throw new UserHasNoRequiredRolesException(e);
        }
    }

    // Pattern-based list of agent groups. InvalidRegexpPatternException is declared for the
    // pattern.
    @WebMethod
    public List<AgentGroup> getAgentGroups(@WebParam(name = "groupNamePattern") String groupNamePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, MissedArgumentException, InvalidRegexpPatternException {
        // Returns a List, not a Collection, so the order from the session reaches the client
        // unchanged.
        return session().getAgentGroups(groupNamePattern);
    }

    // Returns one group unconverted. ObjectNotFoundException is declared for an unknown name.
    @WebMethod
    public AgentGroup getAgentGroup(@WebParam(name = "groupName") String groupName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, MissedArgumentException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException {
        // Delegates directly.
        return session().getAgentGroup(groupName);
    }

    // Modifies a group and its membership in one request: the group object plus agent names to add
    // and to remove.
    @WebMethod
    public void modifyAgentGroup(@WebParam(name = "group") AgentGroup group,
                          @WebParam(name = "addAgents") List<String> addAgents,
                          @WebParam(name = "removeAgents") List<String> removeAgents)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, UserHasNoRequiredRolesException, MissedArgumentException,
            ServerException, ConcurrentModificationException {
        // All three arguments go to the session unchanged.
        try {
            // Agent additions and removals go in one call together with the group. The role
            // exception is translated as in createAgentGroup.
            session().modifyAgentGroup(group, addAgents, removeAgents);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException e) {
            // The role exception is translated to the v11 class declared here.
            throw new UserHasNoRequiredRolesException(e);
        }
    }

    // Deletes a group by name. ObjectInUseException is not declared, unlike some other delete
    // operations.
    @WebMethod
    public void deleteAgentGroup(@WebParam(name = "groupName") String groupName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            MissedArgumentException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
        // Delegates directly.
        session().deleteAgentGroup(groupName);
    }

    // Creates a user profile from the v10 type and returns the created profile in the same type.
    @WebMethod
    public UserProfile createUserProfile(
            @WebParam(name = "userProfile") UserProfile userProfile
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
            ServerException, ObjectNotFoundException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException, LocaleNotFoundException {
        // Same null-preserving double convert() as createUser, and the result gets the same
        // two-step conversion as getUserInfo.
        return UserProfile.create(BackwardSupportUtil.create11(session().createUserProfile(userProfile == null ? null : userProfile.convert().convert())));
    }

    // Deletes a profile by name. ObjectInUseException is declared, so a profile still referenced
    // can block deletion.
    @WebMethod
    public void deleteUserProfile(
            @WebParam(name = "userProfileName") String userProfileName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException {
        // Delegates directly.
        session().deleteUserProfile(userProfileName);
    }

    // Reads one profile. ObjectNotFoundException is declared for an unknown name.
    @WebMethod
    public UserProfile getUserProfile(
            @WebParam(name = "userProfileName") String userProfileName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException, ExecutionRestrictionException {
        // The result goes through create11 and then UserProfile.create, as for users.
        return UserProfile.create(BackwardSupportUtil.create11(session().getUserProfile(userProfileName)));
    }

    // The element name userProfileNamePatern is what clients send; changing its spelling in
    // @WebParam changes the WSDL and breaks existing requests.
    @WebMethod
    public Collection<UserProfile> getUserProfiles(
            @WebParam(name = "userProfileNamePatern") String userProfileNamePatern
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // Each profile is converted like getUserProfile, one element at a time.
        return CommonUtils.convertCollection(session().getUserProfiles(userProfileNamePatern),
                u -> UserProfile.create(BackwardSupportUtil.create11(u)));
    }

    // Modifies a profile from the v10 object and returns nothing.
    @WebMethod
    public void modifyUserProfile(
            @WebParam(name = "userProfile") UserProfile userProfile
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException,
            MissedOsLoginException, LocaleNotFoundException {
        // A null profile is passed on as null. Otherwise it is converted twice, as in
        // createUserProfile.
        session().modifyUserProfile(userProfile == null ? null : userProfile.convert().convert());
    }

    // Changes a profile's skills by name lists. NICELicencesExceededException is declared, so a
    // skill change can hit a license limit.
    @WebMethod
    public void modifyUserProfileSkills(@WebParam(name = "userProfileName") String userProfileName,
                                 @WebParam(name = "addSkills") List<String> addSkills,
                                 @WebParam(name = "removeSkills") List<String> removeSkills)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException {
        // Skill additions and removals are applied in one call.
        session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
    }

    // Changes which users belong to a profile. MissedOsLoginException is declared here but not in
    // modifyUserProfileSkills.
    @WebMethod
    public void modifyUserProfileUserList(
            @WebParam(name = "userProfileName") String userProfileName,
            @WebParam(name = "addUsers") List<String> addUsers,
            @WebParam(name = "removeUsers") List<String> removeUsers)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException {
        // User additions and removals are applied in one call.
        session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
    }

    // Creates a campaign profile and returns the session's CampaignProfileInfo unconverted.
    @WebMethod
    public CampaignProfileInfo createCampaignProfile(
            @WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
            ServerException, ConcurrentModificationException, ObjectNotFoundException {
        // Delegates directly.
        return session().createCampaignProfile(campaignProfile);
    }

    // Modifies a campaign profile from the object sent.
    @WebMethod
    public void modifyCampaignProfile(
            @WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException {
        // Delegates directly.
        session().modifyCampaignProfile(campaignProfile);
    }

    // Pattern-based list of campaign profiles.
    @WebMethod
    public Collection<CampaignProfileInfo> getCampaignProfiles(
            @WebParam(name = "namePattern") String namePattern
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // Returns the session's collection unchanged.
        return session().getCampaignProfiles(namePattern);
    }

    // Deletes a campaign profile by name. ObjectInUseException is declared, so a profile used by a
    // campaign can block deletion.
    @WebMethod
    public void deleteCampaignProfile(
            @WebParam(name = "profileName") String profileName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException, ObjectInUseException {
        // Delegates directly.
        session().deleteCampaignProfile(profileName);
    }

    // Changes the DispositionCount entries of a profile through add and remove lists.
    @WebMethod
    public void modifyCampaignProfileDispositions(
            @WebParam(name = "profileName") String profileName,
            @WebParam(name = "addDispositionCounts") List<DispositionCount> addDispositionCounts,
            @WebParam(name = "removeDispositionCounts") List<DispositionCount> removeDispositionCounts)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        // Both lists hold DispositionCount objects, and removals match by those objects, not by
        // name alone.
        session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
    }

    // Returns the profile's DispositionCount entries as a List, so the session's order is kept.
    @WebMethod
    public List<DispositionCount> getCampaignProfileDispositions(
            @WebParam(name = "profileName") String profileName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException {
        // Delegates directly.
        return session().getCampaignProfileDispositions(profileName);
    }

    // Changes a profile's CRM filter. The grouping and the criteria collections are separate
    // arguments.
    @WebMethod
    public void modifyCampaignProfileCrmCriteria(
            @WebParam(name = "profileName") String profileName,
            @WebParam(name = "grouping") CrmCriteriaGrouping grouping,
            @WebParam(name = "addCriteria") Collection<CampaignFilterCriterion> addCriteria,
            @WebParam(name = "removeCriteria") Collection<CampaignFilterCriterion> removeCriteria
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException {
        // grouping and both criteria collections go in one call, unconverted.
        session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
    }

    // Changes the ordering fields of a profile's filter.
    @WebMethod
    public void modifyCampaignProfileFilterOrder(
            @WebParam(name = "campaignProfile") String campaignProfile,
            @WebParam(name = "addOrderByField") List<OrderByField> addOrderByField,
            @WebParam(name = "removeOrderByField") List<String> removeOrderByField
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException {
        // Additions are OrderByField objects while removals are plain strings. The parameter here
        // is named campaignProfile, not profileName.
        session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
    }

    // Returns a profile's filter as a CampaignProfileFilter, unconverted.
    @WebMethod
    public CampaignProfileFilter getCampaignProfileFilter(
            @WebParam(name = "profileName") String profileName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            ConcurrentModificationException {
        // Delegates directly.
        return session().getCampaignProfileFilter(profileName);
    }

    // Reads the strategies of a campaign. WrongCampaignTypeException is declared alongside the
    // dialing-mode fault.
    @WebMethod
    public CampaignStrategies getCampaignStrategies(
            @WebParam(name = "campaignName") String campaignName
    ) throws IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, WrongCampaignTypeException, ServerException, AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, WrongListDialingMode {
        // WrongListDialingMode is declared, so the campaign's list dialing mode can block reading
        // strategies.
        return session().getCampaignStrategies(campaignName);
    }

    // Replaces a campaign's strategies. CommonCampaignException is declared here but not on the
    // getter.
    @WebMethod
    public void setCampaignStrategies(@WebParam(name = "campaignName") String campaignName,
                                      @WebParam(name = "campaignStrategies") CampaignStrategies strategies)
            throws IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, WrongCampaignTypeException, ServerException, AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, CommonCampaignException,
            WrongListDialingMode, ObjectNotFoundException {
        // Same dialing-mode restriction as getCampaignStrategies; ObjectNotFoundException covers
        // referenced objects.
        session().setCampaignStrategies(campaignName, strategies);
    }

    // Creates an IVR script from a name only and returns the session's IvrScriptDef.
    @WebMethod
    public IvrScriptDef createIVRScript(@WebParam(name = "name") String name) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ConcurrentModificationException {
        // ObjectAlreadyExistsException is the declared fault for a name already in use.
        return session().createIVRScript(name);
    }

    // Pattern-based list of IVR scripts. It also declares ConcurrentModificationException.
    @WebMethod
    public Collection<IvrScriptDef> getIVRScripts(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, InvalidRegexpPatternException {
        // Returns the session's collection unchanged.
        return session().getIVRScripts(namePattern);
    }

    // Modifies a script from the IvrScriptDef sent.
    @WebMethod
    public void modifyIVRScript(
            @WebParam(name = "scriptDef") IvrScriptDef scriptDef
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        // Delegates directly.
        session().modifyIVRScript(scriptDef);
    }

    // Deletes a script by name.
    @WebMethod
    public void deleteIVRScript(@WebParam(name = "name") String name) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException {
        // ObjectInUseException is declared, so a script still referenced can block deletion.
        session().deleteIVRScript(name);
    }

    // Creates a call variables group from a name and a description.
    @WebMethod
    public void createCallVariablesGroup(@WebParam(name = "name") String name,
            @WebParam(name = "description") String description) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectAlreadyExistsException {
        // Both strings are passed unchanged.
        session().createCallVariablesGroup(name, description);
    }

    // Deletes a group by name.
    @WebMethod
    public void deleteCallVariablesGroup(@WebParam(name = "name") String name) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException, ObjectInUseException {
        // ObjectInUseException is declared, so a group still in use can block deletion.
        session().deleteCallVariablesGroup(name);
    }

    // Pattern-based list of call variable groups.
    @WebMethod
    public Collection<CallVariablesGroup> getCallVariableGroups(@WebParam(name = "namePattern") String namePattern)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // Returns the session's collection unchanged.
        return session().getCallVariableGroups(namePattern);
    }

    // Changes the description of a group identified by name; the name itself is not changed by
    // this call.
    @WebMethod
    public void modifyCallVariablesGroup(@WebParam(name = "name") String name,
            @WebParam(name = "description") String description) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException {
        // Delegates directly.
        session().modifyCallVariablesGroup(name, description);
    }

    // Creates a call variable. ObjectNotFoundException is declared, so the group named inside the
    // variable must already exist.
    @WebMethod
    public void createCallVariable(@WebParam(name = "variable") CallVariable variable)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectAlreadyExistsException, ObjectNotFoundException {
        // Delegates directly.
        session().createCallVariable(variable);
    }

    // Modifies a call variable from the object sent.
    @WebMethod
    public void modifyCallVariable(@WebParam(name = "variable") CallVariable variable)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException {
        // Delegates directly.
        session().modifyCallVariable(variable);
    }

    // Deletes one variable. Both the name and the group name are needed to identify it.
    @WebMethod
    public void deleteCallVariable(@WebParam(name = "name") String name,
            @WebParam(name = "groupName") String groupName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException {
        // A variable is addressed by name together with its group name.
        session().deleteCallVariable(name, groupName);
    }

    // Lists the variables matching the pattern within one group.
    @WebMethod
    public Collection<CallVariable> getCallVariables(@WebParam(name = "namePattern") String namePattern,
            @WebParam(name = "groupName") String groupName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            InvalidRegexpPatternException, ObjectNotFoundException {
        // groupName limits the search; an unknown group surfaces as ObjectNotFoundException.
        return session().getCallVariables(namePattern, groupName);
    }

    // Creates a contact field from the ContactField sent.
    @WebMethod
    public void createContactField(@WebParam(name = "field") ContactField field)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
            ObjectsCountLimitExceededException, ExecutionRestrictionException, ConcurrentModificationException,
            ServerException {
        // ExecutionRestrictionException and ObjectsCountLimitExceededException are both declared
        // for creation.
        session().createContactField(field);
    }

    // Modifies a contact field. Unlike creation, it declares no count-limit fault.
    @WebMethod
    public void modifyContactField(@WebParam(name = "field") ContactField field)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ConcurrentModificationException, ServerException {
        // Delegates directly.
        session().modifyContactField(field);
    }

    // Pattern-based list of contact fields.
    @WebMethod
    public Collection<ContactField> getContactFields(
            @WebParam(name = "namePattern") String namePattern
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // Returns the session's collection unchanged.
        return session().getContactFields(namePattern);
    }

    // Deletes a contact field by name.
    @WebMethod
    public void deleteContactField(
            @WebParam(name = "fieldName") String fieldName
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException, ServerException {
        // ObjectInUseException is declared, so a field still referenced can block deletion.
        session().deleteContactField(fieldName);
    }

    // Creates a web connector. ObjectNotFoundException is declared, so objects named inside the
    // connector must exist.
    @WebMethod
    public void createWebConnector(
            @WebParam(name = "connector") WebConnector connector
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException,
            ServerException, ObjectNotFoundException, ConcurrentModificationException {
        // Delegates directly.
        session().createWebConnector(connector);
    }

    // Deletes a connector by name.
    @WebMethod
    public void deleteWebConnector(
            @WebParam(name = "name") String name
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ObjectInUseException, ConcurrentModificationException, ServerException {
        // ObjectInUseException is declared, so a connector still referenced can block deletion.
        session().deleteWebConnector(name);
    }

    // Pattern-based list of web connectors.
    @WebMethod
    public Collection<WebConnector> getWebConnectors(
            @WebParam(name = "namePattern") String namePattern
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // Returns the session's collection unchanged.
        return session().getWebConnectors(namePattern);
    }

    // Modifies a connector from the object sent.
    @WebMethod
    public void modifyWebConnector(
            @WebParam(name = "connector") WebConnector connector
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
            ServerException, ConcurrentModificationException {
        // Delegates directly.
        session().modifyWebConnector(connector);
    }

    // Sets rules as DialingRule objects and removes rules by name.
    @WebMethod
    public void setDialingRules(@WebParam(name = "setRules") Collection<DialingRule> setRules,
            @WebParam(name = "removeRules") Collection<String> removeRules) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ConcurrentModificationException, ServerException {
        // Rules to set and names to remove go in one call.
        session().setDialingRules(setRules, removeRules);
    }

    // Pattern-based list of dialing rules.
    @WebMethod
    public Collection<DialingRule> getDialingRules(
            @WebParam(name = "namePattern") String namePattern
    ) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
        // Returns the session's collection unchanged.
        return session().getDialingRules(namePattern);
    }

    // Replaces configuration values from the VCCConfiguration sent.
    @WebMethod
    public void modifyVCCConfiguration(@WebParam(name = "configuration") VCCConfiguration configuration)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException,
            ObjectNotFoundException, ServerException, ExtensionsOutOfRangeException {
        // ExtensionsOutOfRangeException is declared for extension settings outside the allowed
        // range.
        session().modifyVCCConfiguration(configuration);
    }

    // Reads the configuration. It takes no arguments and declares no argument faults.
    @WebMethod
    public VCCConfiguration getVCCConfiguration()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Returns the session's VCCConfiguration unconverted.
        return session().getVCCConfiguration();
    }

    // Sets a skill greeting from binary content. The documentation text says set or reset, and the
    // DataHandler is passed to the session as received.
    @WebMethod
    @WSDLDocumentation("Set/reset skill voicemail greeting")
    public void setSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName,
            @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException,
            ObjectNotFoundException, ServerException {
        // wavFile is bound as inline binary, like addPromptWavInline.
        session().setSkillVoicemailGreeting(skillName, wavFile);
    }

    // @XmlMimeType on the method binds the returned DataHandler as binary content of that type in
    // the response.
    @WebMethod
    @WSDLDocumentation("Retrieve skill voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getSkillVoicemailGreeting(
            @WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
        // The session's DataHandler is returned as the response content.
        return session().getSkillVoicemailGreeting(skillName);
    }

    // Sets a user's greeting, with the same fault set as the skill variant.
    @WebMethod
    @WSDLDocumentation("Set/reset user voicemail greeting")
    public void setUserVoicemailGreeting(@WebParam(name = "userName") String userName,
            @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException,
            ObjectNotFoundException, ServerException {
        // Same inline binary binding as setSkillVoicemailGreeting, for a user.
        session().setUserVoicemailGreeting(userName, wavFile);
    }

    // Reads a user's greeting. FinderException and RemoteException appear in its throws list as
    // for the skill variant.
    @WebMethod
    @WSDLDocumentation("Retrieve user voicemail greeting")
    @XmlMimeType("application/octet-stream")
    public DataHandler getUserVoicemailGreeting(
            @WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
        // Returned as binary content, like getSkillVoicemailGreeting.
        return session().getUserVoicemailGreeting(userName);
    }

    // Lists the available locales. It takes no arguments and declares no argument faults.
    @WebMethod
    public Collection<String> getAvailableLocales()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // Returns the session's collection unchanged.
        return session().getAvailableLocales();
    }

    // Returns the session's current locale name.
    @WebMethod
    public String getLocale()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // Delegates directly.
        return session().getLocale();
    }

    // Sets the session's locale by name.
    @WebMethod
    public void setLocale(@WebParam(name = "localeName") String localeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, LocaleNotFoundException, MissedArgumentException,
            IncorrectArgumentException {
        // An unknown locale name fails with LocaleNotFoundException.
        session().setLocale(localeName);
    }

    // Returns the configuration translations for one locale. LocaleNotFoundException is declared
    // for an unknown locale name.
    @WebMethod
    public Collection<AdminConfigTranslation> getConfigurationTranslations(@WebParam(name = "localeName") String localeName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, LocaleNotFoundException, MissedArgumentException,
            IncorrectArgumentException {
        // Delegates directly.
        return session().getConfigurationTranslations(localeName);
    }

    // Applies a collection of translation changes for a locale and returns a collection of
    // AdminConfigTranslation from the session.
    @WebMethod
    @WebResult(name = "translationsWithNonExistingKey")
    public Collection<AdminConfigTranslation> updateConfigurationTranslations(@WebParam(name = "localeName") String localeName,
                                                @WebParam(name = "diffTranslations") Collection<AdminConfigTranslation> diff)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, LocaleNotFoundException, MissedArgumentException,
            IncorrectArgumentException {
        // The result element is named translationsWithNonExistingKey. That element name is part of
        // the published contract.
        return session().updateConfigurationTranslations(localeName, diff);
    }

    // Reports the supported API versions.
    @WebMethod
    public Versions getApiVersions()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, RemoteException, MissedArgumentException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException,
            AccessDisallowedException {
        // Builds the result without calling session(), so the body raises none of the session
        // faults in its throws list. The access logging interceptor still runs around it.
        return new Versions();
    }

    // Returns the icons set for one IVR script.
    @WebMethod
    @WebResult(name = "ivrIcons")
    public IvrIcons getIvrIcons(@WebParam(name = "ivrScriptName") String ivrScriptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException {
        // The result element is named ivrIcons.
        return session().getIvrIcons(ivrScriptName);
    }

    // Sets the icons of a script from the IvrIcons sent.
    @WebMethod
    public void setIvrIcons(@WebParam(name = "ivrScriptName") String ivrScriptName,
                            @WebParam(name = "ivrIcons") IvrIcons ivrIcons)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException {
        // Delegates directly.
        session().setIvrIcons(ivrScriptName, ivrIcons);
    }

    // Removes a script's icons. ObjectNotFoundException is declared for an unknown script.
    @WebMethod
    public void removeIvrIcons(@WebParam(name = "ivrScriptName") String ivrScriptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException {
        // Delegates directly.
        session().removeIvrIcons(ivrScriptName);
    }

    // Reads ownership settings of one IVR script.
    @WebMethod
    public IvrScriptOwnership getIvrScriptOwnership(@WebParam(name = "ivrScriptName") String ivrScriptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException,
            IvrScriptOwnershipNotFoundException {
        // IvrScriptOwnershipNotFoundException is declared separately from ObjectNotFoundException,
        // for a script that has no ownership record.
        return session().getIvrScriptOwnership(ivrScriptName);
    }

    // Sets the ownership copy flag of a script.
    @WebMethod
    public void setIvrScriptOwnership(@WebParam(name = "ivrScriptName") String ivrScriptName,
                 @WebParam(name = "othersCanCopy") Boolean othersCanCopy)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException {
        // othersCanCopy is a boxed Boolean and reaches the session as null when omitted.
        session().setIvrScriptOwnership(ivrScriptName, othersCanCopy);
    }

    // Removes a script's ownership settings.
    @WebMethod
    public void removeIvrScriptOwnership(@WebParam(name = "ivrScriptName") String ivrScriptName)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException {
        // Delegates directly.
        session().removeIvrScriptOwnership(ivrScriptName);
    }

    // Returns the call counter states kept by the base class, without translating the
    // closed-session fault.
    @WebMethod
    public Collection<LimitTimeoutState> getCallCountersState()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // Calls the base class directly and skips the session() override. That is why it declares
        // the base SessionClosedException, not AdminSessionClosedException.
        return super.getCallCountersStates();
    }

    // Ends the caller's session through the base class.
    @WebMethod
    public void closeSession() {
        // Closes without first calling session(), which is why it declares no exceptions.
        doCloseSession();
    }

    // Builds the admin-specific exception for a closed session. Because
    // AdminSessionClosedException is a SessionClosedException, code typed to the parent still
    // accepts it.
    protected SessionClosedException createSessionCloseException(String message) {
        // Returns a new AdminSessionClosedException built from the message only, with no cause
        // attached.
        return new AdminSessionClosedException(message);
    }

    // Narrows the base session to AdminSession and turns SessionClosedException into
    // AdminSessionClosedException. This lets every web method declare the admin fault instead of
    // the generic one. Every operation that reads or changes domain data goes through here, so a
    // change to this translation changes the fault that clients of all those operations receive.
    @Override
    protected AdminSession session()
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, ServiceUnavailableException
    {
        // Only SessionClosedException is caught. InvalidAccountException,
        // UserAlreadyLoggedInException and ServiceUnavailableException from the base class pass
        // through unchanged.
        try {
            // An AdminSessionClosedException thrown from the base class is also caught here,
            // because it is a SessionClosedException, and comes out as the cause of a new
            // AdminSessionClosedException.
            return super.session();
        } catch (SessionClosedException e) {
            // The original exception is kept as the cause, so its message and stack stay available
            // when the admin fault is built.
            throw new AdminSessionClosedException(e);
        }
    }

    @WebMethod(exclude = true)
    public void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws
            AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ObjectsCountLimitExceededException, ExecutionRestrictionException,
            ServerException, ConcurrentModificationException {
    }

    @WebMethod(exclude = true)
    public void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws
            AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ConcurrentModificationException, ServerException {
    }

    @WebMethod(exclude = true)
    public Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern) throws
            AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException {
        return null;
    }

    @WebMethod(exclude = true)
    public void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration)
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException,
            ObjectNotFoundException, ServerException
    {
    }

    @WebMethod(exclude = true)
    public com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2()
            throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException
    {
        return null;
    }
}
