/*
 * Exposes domain administration as a SOAP service. Each web method gets the caller's AdminSession
 * through session() and forwards its arguments, so the work on lists, CRM records, users, skills,
 * campaigns, prompts, reports and configuration is done by the session object. Arguments of this
 * version's types are converted first, usually with convert() behind a null guard, and results are
 * rebuilt with static create or convert methods before they return. A few undeclared session
 * exceptions are rewrapped as ServerException, as internal faults or as the v11 roles fault, and
 * session() turns any base closed-session fault into AdminSessionClosedException. The
 * @AroundInvoke interceptor hands each business call to logAccess in the base class, while
 * addRecordToListSimple skips the session and sends its record to the web2campaign service held in
 * w2c.
 */
package com.syratec.ws.admin.service.v3;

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
import com.syratec.ws.admin.service.v4.CrmImportResult;
import com.syratec.ws.admin.service.v4.DispositionsImportResult;
import com.syratec.ws.admin.service.v4.InboundCampaign;
import com.syratec.ws.admin.service.v4.ListImportResult;
import com.syratec.ws.admin.service.v4.PromptInfo;
import com.syratec.ws.admin.service.v4.UserGeneralInfo;
import com.syratec.ws.admin.service.v4.VCCConfiguration;
import com.syratec.ws.admin.service.v4.WebConnector;
import com.syratec.ws.admin.service.v9_3.DialingRule;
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
 * Ejb class handling AdminWebService
 *
 */

@Stateless
@TransactionManagement(value = TransactionManagementType.BEAN)
@RolesAllowed("DomainAdmin")
@WebService(
		name = "WsAdmin",
		serviceName = "WsAdminService",
		portName = "WsAdminPort",
		targetNamespace = "http://service.admin.ws.syratec.com/",
		wsdlLocation = "WEB-INF/wsdl/WsAdminServiceV3.wsdl")
@OutInterceptors(classes = {MessageFactoryInterceptor.class, MTOMOutInterceptor.class})
@OutFaultInterceptors(classes = FaultOutInterceptor.class)
@HandlerChain(file = "../handler-chain.xml")
@WSDLDocumentation(AdminWebServiceEndpointV3.DOC_WS_ADMIN)
public class AdminWebServiceEndpointV3 extends
	AbstractWebServiceEndpoint<AdminSession, AdminSessionAttributes>
	implements AdminWebServiceV3, com.syratec.ws.service.WebService {

    // Annotation values accept only compile-time constants, so this must stay a static final
    // String built from literals. A computed value could no longer be named by @WSDLDocumentation.
    public static final String DOC_WS_ADMIN =
	    "Web service to automate VCC Admin actions. Version [13.0.00/3]";

    // The class is a @Stateless bean, so the container may give any pooled instance to any caller.
    // Fields may hold only what is the same for every caller, like this reference. Per-caller
    // state always comes from session(). With bean-managed transactions the container starts no
    // transaction around these methods, so none of them runs in one unless the called code begins
    // it.
    private final Web2CampaignServiceIntf w2c;
    
    // The container fills this through @Resource after the constructor has run, so it is still
    // null during construction. The base class reads it only through getWsContext().
    @Resource
    private WebServiceContext wsContext;

    // Each bean instance the container creates looks up both services by name, once. If a lookup
    // returns an object of another type, the cast throws ClassCastException and creation of that
    // instance fails.
    public AdminWebServiceEndpointV3() {
	// getManager() is static because Java allows no instance method call in the arguments of
	// super(...). The session manager has to be looked up before the base constructor runs, while
	// this object's fields do not exist yet.
	super(WebAdminStatisticsHolder.instance, getManager());

	// w2c is final and assigned only here. addRecordToListSimple is the only method that uses it,
	// and it calls no session() at all.
	w2c = (Web2CampaignServiceIntf) VccServiceUtils.getService("Web2CampaignSessionManager");
    }

    // The lookup runs inside the constructor's super(...) call, and the object it returns is the
    // second argument to the base constructor. Each new pooled instance therefore looks it up
    // again instead of sharing one from a static field.
    private static AdminSessionManagerService getManager() {
	return (AdminSessionManagerService) VccServiceUtils.getService("AdminWSSessionManager");
    }

    // This is the hook the base class uses to reach the injected context. It returns null if it is
    // called before the container has injected wsContext.
    @Override
    protected WebServiceContext getWsContext() {
	return wsContext;
    }

    // This runs around every business method of this bean, including calls that end in an
    // exception. Whatever logAccess returns becomes the method's result, so it has to be returned
    // as it is. Returning anything else would replace the result of every non-void WebMethod.
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
	return super.logAccess(invocationContext);
    }

    // Like most methods below, this adds nothing between the SOAP call and the session: every
    // check, default and fault comes from session() or the session object. wsdlLocation points to
    // a fixed WSDL file, so a changed signature or throws list must match that file.
    @Override
    @WebMethod
    @WSDLDocumentation("Creates a list with a given name. Throws exception if list with such name already exists.")
    public void createList(@WebParam(name = "listName") String listName) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, ConcurrentModificationException, ListAlreadyExistsException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	// In a call like session().createList(listName), Java evaluates the receiver before the
	// argument, so session() runs first. A closed, invalid or unavailable session throws before
	// the session sees listName. The compiler makes every method that calls session() declare
	// those session faults.
	session().createList(listName);
    }

    // listNamePattern is forwarded unchanged; this layer neither checks it nor supplies a default.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns a collection containing names and sizes of every existing list")
    public Collection<ListInfo> getListsInfo(
	    @WebParam(name = "listNamePattern") String listNamePattern) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, InvalidRegexpPatternException,
	    AccessDisallowedException {
	// The session's collection is returned with no conversion here, so its elements are the shared
	// ListInfo type and not a versioned one.
	return session().getListsInfo(listNamePattern);
    }

    // The throws list names ListCantBeRemovedException next to ListNotFoundException. Because the
    // body only forwards listName, either one can reach the client only from the session.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes list")
    public void deleteList(@WebParam(name = "listName") String listName) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    OperationsLimitExceededException, ListNotFoundException, ListCantBeRemovedException,
	    AccessDisallowedException, ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ServerException {
	session().deleteList(listName);
    }
    
    // The ImportIdentifier returned here is the value a client passes to isImportRunning and
    // getListImportResult, which both take that type. This method returns the session's identifier
    // unchanged and keeps no copy of its own.
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Performs records import to the specified list according to the specified import settings. May affect CRM records "
	    + "if corresponding options are chosen. Records are passed as a string containing comma-separated values. The methods returns 'identifier' "
	    + "object which can be used to query import state and import result.")
    public ImportIdentifier addToListCsv(@WebParam(name = "listName") String listName,
	    @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings, @WebParam(name = "csvData") String data)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
	    IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
	// No argument is checked here: listName and csvData go to the session exactly as received,
	// including null or empty values.
	try {
	// A null listUpdateSettings reaches the session as null instead of failing on convert(). Any
	// other value is first converted to the settings type the session takes.
	// AuthProfileNotFoundException is not declared by this method, so it is wrapped in
	// ServerException. The same guard and wrapping appear in every import method below.
	return session().addToListCsv(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), data);
	} catch (AuthProfileNotFoundException e) {
	    // The new ServerException is built from the caught exception. The client gets the generic
	    // server fault in place of AuthProfileNotFoundException, which this operation's throws
	    // list does not name.
	    throw new ServerException(e);
	}
    }

    // This schedules the import instead of running it, so it returns nothing.
    // ImportInProgressException and the two schedule faults are declared for the FTP forms, not
    // the CSV or ImportData forms.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds schedule to update list using FTP server")
    public void addToListFtp(@WebParam(name = "listName") String listName,
	    @WebParam(name = "updateSettings") ListUpdateSettings updateSettings,
	    @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    OperationsLimitExceededException, ListNotFoundException, ConcurrentModificationException,
	    MissedArgumentException, IncorrectArgumentException, ScheduleNotFoundException,
	    ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
	try {
	// Example: with updateSettings null the call becomes addToListFtp(listName, null,
	// ftpSettings). ftpSettings always passes through unconverted, because FtpImportSettings is
	// the shared type the session method takes. session() is evaluated before
	// updateSettings.convert(), so a closed session is reported even when the settings are also
	// bad.
	session().addToListFtp(listName, updateSettings == null ? null : updateSettings.convert(), ftpSettings);
	} catch (AuthProfileNotFoundException e) {
	    throw new ServerException(e);
	}
    }

    // Unlike the CSV form, the ImportData form also declares InvalidImportDataException. It uses
    // the same null guard and wrapping as addToListCsv.
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Performs records import to the specified list according to the specified import settings. May affect CRM records "
	    + "if corresponding options are chosen. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' "
	    + "object which can be used to query import state and import result.")
    public ImportIdentifier addToList(@WebParam(name = "listName") java.lang.String listName,
     	    @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
	    @WebParam(name = "importData") com.syratec.ws.admin.service.ImportData importData)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
	    IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
	    ServerException, OperationsLimitExceededException, MissedArgumentException,
	    AccessDisallowedException, CrmFieldNotFoundException {
	try {
	    // importData is forwarded unconverted, since ImportData comes from the shared service
	    // package and is the type the session method takes. Only the settings need mapping to the
	    // session's form.
	    return session().addToList(listName,  listUpdateSettings == null ? null : listUpdateSettings.convert(), importData);
	} catch (AuthProfileNotFoundException e) {
	    throw new ServerException(e);
	}
    }

    // This uses the same null guard and AuthProfileNotFoundException wrapping as addToListCsv,
    // with ListDeleteSettings in place of ListUpdateSettings.
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Performs records deletion from the specified list according to the specified deletion settings. "
	    + "Records are passed as a string containing comma-separated values. The methods returns 'identifier' "
	    + "object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromListCsv(@WebParam(name = "listName") String listName,
	    @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
	    @WebParam(name = "csvData") String data)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
	    IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
	try {
	    // Only the settings object is converted. listName and the CSV text reach the session
	    // exactly as received, so any parsing of data happens past this point.
	    return session().deleteFromListCsv(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), data);
	} catch (AuthProfileNotFoundException e) {
	    throw new ServerException(e);
	}
    }

    // This is the scheduled FTP form of the deletion. It returns nothing and declares the schedule
    // faults and ImportInProgressException.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from list using FTP server")
    public void deleteFromListFtp(@WebParam(name = "listName") String listName,
	    @WebParam(name = "deleteSettings") ListDeleteSettings deleteSettings,
	    @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    OperationsLimitExceededException, ListNotFoundException, ConcurrentModificationException,
	    MissedArgumentException, IncorrectArgumentException, ScheduleNotFoundException,
	    ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
	try {
	// Being void, the FTP delete gives the client no ImportIdentifier. There is nothing to pass to
	// getListImportResult for the schedule it creates.
	session().deleteFromListFtp(listName, deleteSettings == null ? null : deleteSettings.convert(), ftpSettings);
	} catch (AuthProfileNotFoundException e) {
	    throw new ServerException(e);
	}
    }

    // This is the ImportData form of deleteFromListCsv and adds InvalidImportDataException to the
    // declared faults.
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Performs records deletion from the specified list according to the specified deletion settings. "
	    + "Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' "
	    + "object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromList(@WebParam(name = "listName") String listName,
	    @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
	    @WebParam(name = "importData") com.syratec.ws.admin.service.ImportData importData)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
	    IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
	    ServerException, OperationsLimitExceededException, MissedArgumentException,
	    AccessDisallowedException, CrmFieldNotFoundException {
	try {
	// The session's identifier is returned as is. ImportIdentifier is a shared type, so no create
	// step follows here as it does for the import results.
	return session().deleteFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), importData);
	} catch (AuthProfileNotFoundException e) {
	    throw new ServerException(e);
	}
    }

    // reportEmail is passed through unchecked, so null and empty values are the session's to
    // handle.
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Removes all records from the specified list. "
	    + "The methods returns 'identifier' "
	    + "object which can be used to query import state and import result.")
    public ImportIdentifier deleteAllFromList(@WebParam(name = "listName") String listName, @WebParam(name = "reportEmail") String reportEmail)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
	    IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException,
	    AccessDisallowedException {
		// The session method takes two more arguments that this version always passes as null. No
		// catch is needed, because unlike the other list calls this session method does not throw
		// AuthProfileNotFoundException.
		return session().deleteAllFromList(listName,reportEmail, null, null);
    }
    
    // This is a CRM import with no list name. A null crmUpdateSettings reaches the session as
    // null, and AuthProfileNotFoundException is wrapped as in the list imports.
    @Override
    @WebMethod
    @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. "
    	+ "Records are passed as a string containing comma-separated values. The methods returns 'identifier' "
	    + "object which can be used to query import state and import result.")
    public ImportIdentifier updateContactsCsv(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
    	    @WebParam(name = "csvData") String csvData)
    	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
    	    ServiceUnavailableException, ConcurrentModificationException,
    	    IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
    	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
    	try {
	    // No list name is involved: the converted settings and the CSV text are all the session
	    // receives. Example: with crmUpdateSettings null the session is called as
	    // updateContactsCsv(null, csvData).
	    return session().updateContactsCsv(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), csvData);
    	} catch (AuthProfileNotFoundException e) {
    	    throw new ServerException(e);
    	}
    }

    // This is the scheduled FTP form of updateContactsCsv. It returns nothing and uses the same
    // conversion and wrapping.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds schedule to update contacts list using FTP server ")
    public void updateContactsFtp(@WebParam(name = "updateSettings") CrmUpdateSettings updateSettings,
    	    @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings) throws AdminSessionClosedException,
    	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
    	    OperationsLimitExceededException, ConcurrentModificationException, IncorrectArgumentException,
    	    MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException,
    	    ImportInProgressException, ServerException,  AccessDisallowedException, CrmFieldNotFoundException {
    	try {
	    // Example: updateContactsFtp(null, ftp) reaches the session as updateContactsFtp(null,
	    // ftp). ftp is forwarded as received, null included.
	    session().updateContactsFtp(updateSettings == null ? null : updateSettings.convert(), ftpSettings);
    	} catch (AuthProfileNotFoundException e) {
    	    throw new ServerException(e);
    	}
    }

    // This is the ImportData form of updateContactsCsv and adds InvalidImportDataException to the
    // declared faults.
    @Override
    @WebMethod
    @WSDLDocumentation(
    	    "Performs records import to CRM data according to the specified import settings. "
    	    + "Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' "
    	    + "object which can be used to query import state and import result.")
    public ImportIdentifier updateContacts(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
    	    @WebParam(name = "importData") ImportData importData)
    	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
    	    ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, 
    	    ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, 
    	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
    	    CrmFieldNotFoundException {
    	try {
	    // As in addToList, only the settings carry a version-specific type. ImportData goes to the
	    // session unchanged.
	    return session().updateContacts(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), importData);
    	} catch (AuthProfileNotFoundException e) {
    	    throw new ServerException(e);
    	}
    }

    // This is the only CRM method here that returns data in the call instead of an
    // ImportIdentifier. lookupCriteria goes to the session unconverted.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns CRM records matching lookup criteria")
    public ContactsLookupResult getContactRecords(@WebParam(name = "lookupCriteria") CrmLookupCriteria lookupCriteria) 
    		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
    		ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, 
    		ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, 
    		CrmFieldNotFoundException, ServerException {
    	// CrmLookupCriteria and ContactsLookupResult are shared types, so the lookup needs no
    	// conversion in either direction and the session's result object is what the client gets.
    	return session().getContactRecords(lookupCriteria);
    }

    // This is a CSV deletion from CRM data, using the same null guard on crmDeleteSettings and the
    // same ServerException wrapping.
    @Override
    @WebMethod
    @WSDLDocumentation(
    	    "Performs records deletion from CRM data according to the specified deletion settings. "
    	    + "Records are passed as a string containing comma-separated values. The methods returns 'identifier' "
    	    + "object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromContactsCsv(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
    	    @WebParam(name = "csvData") String csvData) 
    	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
    	    ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
    	    ImportRecordsCountLimitExceededException, ServerException,
    	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
    	    CrmFieldNotFoundException {
    	try {
	    // The order of evaluation is session(), then crmDeleteSettings.convert() when the settings
	    // are non-null, then the session call. If the conversion throws, the session method is
	    // never invoked and nothing is deleted.
	    return session().deleteFromContactsCsv(crmDeleteSettings == null ? null : crmDeleteSettings.convert(), csvData);
    	} catch (AuthProfileNotFoundException e) {
    	    throw new ServerException(e);
    	}
    }

    // This is the scheduled FTP form of deleteFromContactsCsv and returns nothing.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds schedule to remove records from contacts list using FTP server")
    public void deleteFromContactsFtp(@WebParam(name = "deleteSettings") CrmDeleteSettings deleteSettings,
    	    @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings) throws AdminSessionClosedException,
    	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
    	    OperationsLimitExceededException, ConcurrentModificationException, IncorrectArgumentException,
    	    MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException,
    	    ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
    	try {
	    // This is void like the other FTP forms. The conversion runs only when deleteSettings is
	    // non-null, and ftpSettings is forwarded unchanged.
	    session().deleteFromContactsFtp(deleteSettings == null ? null : deleteSettings.convert(), ftpSettings);
    	} catch (AuthProfileNotFoundException e) {
    	    throw new ServerException(e);
    	}
    }

    // This is the ImportData form of deleteFromContactsCsv and adds InvalidImportDataException to
    // the declared faults.
    @Override
    @WebMethod
    @WSDLDocumentation(
    	    "Performs records import to CRM data according to the specified import settings. "
    	    + "Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' "
    	    + "object which can be used to query import state and import result.")
    public ImportIdentifier deleteFromContacts(@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings, 
    		@WebParam(name = "importData") ImportData importData)
    	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
    	    ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, 
    	    ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, 
    	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
    	    CrmFieldNotFoundException {
    	try {
	    return session().deleteFromContacts(crmDeleteSettings == null ? null : crmDeleteSettings.convert(),  importData);
    	} catch (AuthProfileNotFoundException e) {
    	    throw new ServerException(e);
    	}
    }

    // The element name DispositionsUpdateSettings starts with a capital letter. Clients send it
    // exactly so, and @WebParam fixes it independently of the Java parameter name. This method
    // also declares WrongCampaignTypeException, which the list and CRM imports do not.
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Updates dispositions values for the specified campaign. "
	    + "Records are passed as a string containing comma-separated values. The methods returns 'identifier' "
	    + "object which can be used to query import state and import result.")
    public ImportIdentifier updateDispositionsCsv(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings, 
	    @WebParam(name = "csvData") String data)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
	    IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException, 
	    AccessDisallowedException, CrmFieldNotFoundException {
    	try {
	    // campaignName names the target in place of a list and goes to the session unchecked,
	    // together with the converted settings and the CSV text.
	    return session().updateDispositionsCsv(campaignName, dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(), data);
    	} catch (AuthProfileNotFoundException e) {
    	    throw new ServerException(e);
    	}
    }

    // This is the scheduled FTP form; its element is named updateSettings, not
    // DispositionsUpdateSettings as in the CSV and ImportData forms.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds schedule to update campaign dispositons using FTP server")
    public void updateDispositionsFtp(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "updateSettings") DispositionsUpdateSettings updateSettings,
	    @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    OperationsLimitExceededException, ConcurrentModificationException, IncorrectArgumentException,
	    MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException,
	    ImportInProgressException, ServerException, CampaignNotFoundException, AccessDisallowedException, CrmFieldNotFoundException {
    	try {
	    // Its throws list names CampaignNotFoundException but not WrongCampaignTypeException,
	    // unlike the CSV and ImportData forms of the disposition update.
	    session().updateDispositionsFtp(campaignName, updateSettings == null ? null : updateSettings.convert(), ftpSettings);
    	} catch (AuthProfileNotFoundException e) {
    	    throw new ServerException(e);
    	}
    }

    // This is the ImportData form of updateDispositionsCsv, with the same capitalised element name
    // and the same wrapping.
    @Override
    @WebMethod
    @WSDLDocumentation(
    	    "Updates dispositions values for the specified campaign. "
    	    + "Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' "
    	    + "object which can be used to query import state and import result.")
    public ImportIdentifier updateDispositions(@WebParam(name = "campaignName") String campaignName,
    	    @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings, 
    	    @WebParam(name = "importData") ImportData importData)
    	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
    	    ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
    	    IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, 
    	    ServerException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException, 
    	    AccessDisallowedException, CrmFieldNotFoundException {
    	try {
	    // Example: with dispositionsUpdateSettings null the session is called as
	    // updateDispositions(campaignName, null, importData), and the identifier it returns goes
	    // back unchanged.
	    return session().updateDispositions(campaignName, dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(), importData);
    	} catch (AuthProfileNotFoundException e) {
    	    throw new ServerException(e);
    	}
    }
    
	// This is the single-record, synchronous form. The result comes back in the same call,
	// converted by ListImportResult.convert to this version's type, instead of as an identifier to
	// poll. It declares InternalImportException and ImportCancelledException, which the batch
	// forms do not.
	@Override
	@WebMethod
	public ListImportResult addRecordToList(@WebParam(name = "listName") String listName, 
			@WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
			@WebParam(name = "record") RecordData record)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
			ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
			IncorrectArgumentException, InvalidImportDataException, InternalImportException,
			ImportCancelledException, ServerException, OperationsLimitExceededException, MissedArgumentException, 
			AccessDisallowedException, CrmFieldNotFoundException {
		try {
		// Evaluation runs session(), then listUpdateSettings.convert() when non-null, then the
		// session call, then ListImportResult.convert on its result. An
		// AuthProfileNotFoundException from the session call is caught before any result
		// conversion starts.
		return ListImportResult.convert(session().addRecordToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), record));
		} catch (AuthProfileNotFoundException e) {
		    throw new ServerException(e);
		}
	}

	// Flags used to validate the arguments of addRecordToListSimple
	@Deprecated
	private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);
	
	// Unlike its neighbours, this method never calls session(). The record goes through
	// Web2CampaignAdaptor to the w2c service under the name returned by getUsername(), and nothing
	// comes back to the caller. The three validations run in order before the send, so the first
	// rejected argument throws and nothing is sent.
	@Override
	@WebMethod
	public void addRecordToListSimple(@WebParam(name = "listName") String listName,
		@WebParam(name = "listUpdateSimpleSettings") ListUpdateSimpleSettings settings, 
		@WebParam(name = "record") RecordData record)
		throws RemoteException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
		ServiceUnavailableException, MissedArgumentException, IncorrectArgumentException, CrmFieldNotFoundException,
		ServerException, AddRecordToListException, OperationsLimitExceededException, AccessDisallowedException {
	    // Validate 
	    LocalizedValidator.validateArgument(listName, "listName", false);
	    // settings and record are validated with the shared DEFAULT_VALIDATION_FLAGS instance;
	    // listName is validated without flags.
	    LocalizedValidator.validateArgument(settings,  "listUpdateSimpleSettings", false, DEFAULT_VALIDATION_FLAGS);
	    // DEFAULT_VALIDATION_FLAGS is static final, so one flags object is shared by every call on
	    // every bean instance of this class.
	    LocalizedValidator.validateArgument(record,  "record", false, DEFAULT_VALIDATION_FLAGS);
		// The null check stays because convert() cannot be called on null; in that case the
		// adaptor receives null settings.
		Web2CampaignAdaptor.send(w2c, getUsername(), listName, settings == null ? null : settings.convert(), record);
	}

	// This is the single-record deletion and returns the converted ListImportResult directly, like
	// addRecordToList.
	@Override
	@WebMethod
	public ListImportResult deleteRecordFromList(@WebParam(name = "listName") String listName,
			@WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
			@WebParam(name = "record") RecordData record)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
			ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
			IncorrectArgumentException, InvalidImportDataException, InternalImportException,
			ImportCancelledException, ServerException, OperationsLimitExceededException, MissedArgumentException, 
			AccessDisallowedException, CrmFieldNotFoundException {
		try {
		// This follows the same order as addRecordToList. The session result goes through
		// ListImportResult.convert, so single-record additions and deletions report in the same
		// result type.
		return ListImportResult.convert(session().deleteRecordFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), record));
		} catch (AuthProfileNotFoundException e) {
		    throw new ServerException(e);
		}
	}

	// This is the single-record CRM update. The session result is converted by
	// CrmImportResult.convert before returning.
	@Override
	@WebMethod
	public CrmImportResult updateCrmRecord(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
			@WebParam(name = "record") RecordData record)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
			ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
			InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException, 
			OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
		// CrmImportResult.convert adapts the session's result before it returns. Example: with
		// crmUpdateSettings null the session receives (null, record).
		return CrmImportResult.convert(session().updateCrmRecord(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), record));
		} catch (AuthProfileNotFoundException e) {
		    throw new ServerException(e);
		}
	}

	// This is the asynchronous form of addRecordToList. It returns an ImportIdentifier to poll
	// instead of the result itself.
	@Override
	@WebMethod
	public ImportIdentifier asyncAddRecordsToList(@WebParam(name = "listName") String listName,
			@WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
			@WebParam(name = "importData") ImportData importData)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
			ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
			IncorrectArgumentException, InvalidImportDataException, InternalImportException,
			ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, 
			MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
		// The session call takes a fourth argument that this version always passes as null.
		// Besides AuthProfileNotFoundException, the session may also throw
		// CampaignNotFoundException here. Neither is declared, so both leave as ServerException.
		return session().asyncAddRecordsToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), importData, null);
		} catch ( AuthProfileNotFoundException | CampaignNotFoundException e) {
		    // A multi-catch only compiles when neither listed type is a subclass of the other.
		    // Each caught exception leaves as a new ServerException built from it.
		    throw new ServerException(e);
		}
	}

	// This is the asynchronous form of deleteRecordFromList. Its session call takes no extra null
	// argument and can throw only AuthProfileNotFoundException as an undeclared fault.
	@Override
	@WebMethod
	public ImportIdentifier asyncDeleteRecordsFromList(@WebParam(name = "listName") String listName,
			@WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
			@WebParam(name = "importData") ImportData importData)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
			ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
			IncorrectArgumentException, InvalidImportDataException, InternalImportException,
			ImportRecordsCountLimitExceededException, ServerException,
			OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
			CrmFieldNotFoundException {
		try {
		// Unlike asyncAddRecordsToList, the session call here has three arguments, so no null
		// placeholder is added.
		return session().asyncDeleteRecordsFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), importData);
		} catch (AuthProfileNotFoundException e) {
		    throw new ServerException(e);
		}
	}

	// This is the asynchronous CRM update and returns an ImportIdentifier. It uses the same null
	// guard and wrapping.
	@Override
	@WebMethod
	public ImportIdentifier asyncUpdateCrmRecords(@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
			@WebParam(name = "importData") ImportData importData)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
			ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
			InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException,
			ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
			CrmFieldNotFoundException {
		try {
			// The returned identifier is an ImportIdentifier, which isImportRunning and
			// getCrmImportResult take for later queries.
			return session().asyncUpdateCrmRecords(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), importData);
			} catch (AuthProfileNotFoundException e) {
			    throw new ServerException(e);
			}
	}

	// waitTime is a boxed Long, so an omitted element arrives as null. It is passed on as is, so
	// null handling and any waiting are the session's.
	@Override
	@WebMethod
	@WSDLDocumentation(
		"Checks whether data import is running. "
		+ "The import is determined by the specified 'identifier' object.")
	public boolean isImportRunning(@WebParam(name = "identifier") ImportIdentifier identifier,
		@WebParam(name = "waitTime") Long waitTime)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
		ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, 
		ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	    // Both identifier and waitTime are forwarded without checks here. Any rejection,
	    // UnknownIdentifierException included, can only come from the session.
	    return session().isImportRunning(identifier, waitTime);
	}

    // The session result is converted to this version's ListImportResult.
    // ResultIsNotReadyException is declared for reading before the result exists.
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Returns details for performed list import. "
	    + "The import is determined by the specified 'identifier' object.")
    public ListImportResult getListImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
		ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, 
		ServerException, OperationsLimitExceededException, MissedArgumentException, 
		AccessDisallowedException, ResultIsNotReadyException {
	// The conversion runs only after the session returns. If the session throws, for example
	// ResultIsNotReadyException, ListImportResult.convert is never reached and the fault goes to
	// the client unchanged.
	return ListImportResult.convert(session().getListImportResult(identifier));
    }

    // This has the same shape as getListImportResult, converted with CrmImportResult.convert.
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Returns details for performed CRM import. "
	    + "The import is determined by the specified 'identifier' object.")
    public CrmImportResult getCrmImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException,
	    ServerException, OperationsLimitExceededException, MissedArgumentException, 
	    AccessDisallowedException, ResultIsNotReadyException {
	// This follows the same order as getListImportResult: the session call first, then
	// CrmImportResult.convert on what it returned.
	return CrmImportResult.convert(session().getCrmImportResult(identifier));
    }

    // This has the same shape as getListImportResult, converted with
    // DispositionsImportResult.convert.
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Returns details for performed dispositions import. "
    	+ "The import is determined by the specified 'identifier' object.")
    public DispositionsImportResult getDispositionsImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, UnknownIdentifierException, ServerException, IncorrectArgumentException, 
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
	// This follows the same order again, with DispositionsImportResult.convert applied only to a
	// result the session actually returned.
	return DispositionsImportResult.convert(session().getDispositionsImportResult(identifier));
    }

    // The session returns its own model. BackwardSupportUtil.create11 turns it into what
    // UserGeneralInfo.create takes, and that builds the type this endpoint returns. Every user and
    // user-profile read below takes both steps in this order.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns user general info. Throws exception if user doesn't exist.")
    public UserGeneralInfo getUserGeneralInfo(@WebParam(name = "userName") String userName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
	// Evaluation runs inside out: the session call first, then create11, then
	// UserGeneralInfo.create. A fault such as UserNotFoundException therefore leaves before either
	// conversion runs.
	return UserGeneralInfo.create(BackwardSupportUtil.create11(session().getUserGeneralInfo(userName)));
    }
    
    // This uses the same two-step conversion as getUserGeneralInfo, ending in UserInfo.create.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns user info. Throws exception if user doesn't exist.")
    public UserInfo getUserInfo(@WebParam(name = "userName") String userName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
	return UserInfo.create(BackwardSupportUtil.create11(session().getUserInfo(userName)));
    }
    
    // Each element is converted with the same two steps through CommonUtils.convertCollection.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' general info where user names match specified regular expression.")
    public Collection<UserGeneralInfo> getUsersGeneralInfo(@WebParam(name = "userNamePattern") String userNamePattern)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, 
	    ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	// convertCollection applies the lambda to each element. Because the lambda chains the same
	// create11 and UserGeneralInfo.create as getUserGeneralInfo, the list and single reads return
	// a user in the same shape.
	return CommonUtils.convertCollection(session().getUsersGeneralInfo(userNamePattern), u -> UserGeneralInfo.create(BackwardSupportUtil.create11(u)));
    }

    // Each element goes through create11 and then UserInfo.create, as in getUserInfo.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns a collection of users' info where user names match specified regular expression.")
    public Collection<UserInfo> getUsersInfo(@WebParam(name = "userNamePattern") String userNamePattern)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException,
	    ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	// Each element goes through the same pair of steps as getUserInfo, so one user read singly or
	// in a list comes back as the same UserInfo form.
	return CommonUtils.convertCollection(session().getUsersInfo(userNamePattern), u -> UserInfo.create(BackwardSupportUtil.create11(u)));
    }
    
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Creates a new user. Returns general info for just created user. "
	    + "Throws exception if user already exist, if users limit is reached, if user attributes are invalid.")
    public UserInfo createUser(@WebParam(name = "userInfo") UserInfo userInfo)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    UserAlreadyExistsException, TooManyUsersException, TooManyExtensionsException, InvalidUserDataException, 
	    ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
	    SkillNotFoundException, ExtensionAlreadyInUseException, ExecutionRestrictionException, NICELicencesExceededException,
	    MissedOsLoginException, UserHasNoRequiredRolesException {
	try{
	// Two convert() steps take this version's UserInfo to the model the session accepts. A null
	// userInfo skips both and reaches the session as null instead of failing here. The result goes
	// back through BackwardSupportUtil.create11 and UserInfo.create.
	return UserInfo.create(BackwardSupportUtil.create11(session().createUser(userInfo == null ? null : userInfo.convert().convert())));
	} catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException){
		// The two catch clauses take unrelated types. The roles fault from admin.exceptions is
		// rebuilt as the v11 type of the same simple name, which is the one this method's throws
		// list names, so clients see the v11 fault.
		throw new UserHasNoRequiredRolesException(newException);
	} catch (LocaleNotFoundException e) {
	    // LocaleNotFoundException is not in this method's throws list, so it leaves as an internal
	    // fault built by ServerExceptionFactory. It does not become a plain ServerException as the
	    // import methods do.
	    throw ServerExceptionFactory.internalFault(e);
	}
    }

    // userName goes to the session unchecked. UserCantBeDeletedException is declared for users the
    // session refuses to remove.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes a user. Throws exception if user doesn't exist.")
    public void deleteUser(@WebParam(name = "userName") String userName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    UserNotFoundException, UserCantBeDeletedException, ServerException, OperationsLimitExceededException,
	    MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
	// userName is forwarded unchecked. The method returns nothing, so a client learns of success
	// only from the absence of a fault.
	session().deleteUser(userName);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Modifies a user. Throws exception if user doesn't exist.")
    public UserInfo modifyUser(@WebParam(name = "userGeneralInfo") UserGeneralInfo userGeneralInfo, 
    		@WebParam(name= "rolesToSet") UserRoles rolesToSet, @WebParam(name= "rolesToRemove") Collection<UserRoleType> rolesToRemove)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, 
	    AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException, 
	    ExtensionAlreadyInUseException, NICELicencesExceededException, MissedOsLoginException {
	try {
	// rolesToSet takes two convert() steps like userInfo in createUser, with null passed as null.
	// rolesToRemove goes through UserRoleType.convertCollectionToLatest with no guard here, so
	// null handling for it is that method's. LocaleNotFoundException leaves as an internal fault.
	return UserInfo.create(BackwardSupportUtil.create11(session().modifyUser(userGeneralInfo == null ? null : userGeneralInfo.convert().convert(),
			rolesToSet == null ? null : rolesToSet.convert().convert(),
			UserRoleType.convertCollectionToLatest(rolesToRemove))));
	} catch (LocaleNotFoundException e) {
	    // This is the same locale handling as in createUser. The only catch here is for
	    // LocaleNotFoundException, so a roles fault from the session is not rewrapped in this
	    // method.
	    throw ServerExceptionFactory.internalFault(e);
	}
    }
    
    @Override
    @WebMethod
    @WSDLDocumentation("Modify set/remove users canned reports; Throw exception if user dont have reporting role.")
    public UserInfo modifyUserCannedReports(@WebParam(name = "userName") String userName,
    		@WebParam(name= "cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd,
    		@WebParam(name= "cannedReportsToRemove") Collection<String> cannedReportsToRemove)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, 
	    AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException, 
	    ExtensionAlreadyInUseException, UserHasNoRequiredRolesException, ObjectNotFoundException {
	try{
	// Both report collections are passed unconverted. The admin.exceptions
	// UserHasNoRequiredRolesException is rethrown as the v11 type, as in createUser.
	return UserInfo.create(BackwardSupportUtil.create11(session().modifyUserCannedReports(userName,
			cannedReportsToAdd, cannedReportsToRemove)));
	} catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException){
		throw new UserHasNoRequiredRolesException(newException);
	}
    }

    // getSkill and getSkillInfo take the same name and differ only in the result type: Skill
    // versus SkillInfo.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public Skill getSkill(@WebParam(name = "skillName") String skillName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	return session().getSkill(skillName);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
    public SkillInfo getSkillInfo(@WebParam(name = "skillName") String skillName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	// This returns SkillInfo unconverted. Skill and SkillInfo both come from the shared package,
	// so neither skill read needs a create or convert step.
	return session().getSkillInfo(skillName);
    }

    // This is the list counterpart of getSkill and returns Skill objects; getSkillsInfo returns
    // SkillInfo.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<Skill> getSkills(@WebParam(name = "skillNamePattern") String skillNamePattern)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	return session().getSkills(skillNamePattern);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
    public Collection<SkillInfo> getSkillsInfo(@WebParam(name = "skillNamePattern") String skillNamePattern)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	// This is the same pattern as getSkills: the pattern is forwarded and the session's SkillInfo
	// collection is returned unconverted.
	return session().getSkillsInfo(skillNamePattern);
    }

    // This takes and returns SkillInfo, while modifySkill takes a Skill and returns SkillInfo.
    // Only creation declares ObjectsCountLimitExceededException and UserNotFoundException.
    @Override
    @WebMethod
    @WSDLDocumentation(
	    "Creates a new skill. Returns info for just created skill. "
	    + "Throws exception if skill already exist, if skills limit is reached, if skill attributes are invalid.")
    public SkillInfo createSkill(@WebParam(name = "skillInfo") SkillInfo skillInfo)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    SkillAlreadyExistsException, ServerException, OperationsLimitExceededException, MissedArgumentException, 
	    AccessDisallowedException, UserNotFoundException, ObjectsCountLimitExceededException {
	// skillInfo is passed as received. Since no convert() is called, a null value needs no guard
	// and simply reaches the session as null.
	return session().createSkill(skillInfo);
    }

    // It takes a Skill but returns SkillInfo. Whatever the session returns for the modified skill
    // goes back to the client unchanged.
    @Override
    @WebMethod
    @WSDLDocumentation("Modifies a skill. Throws exception if skill doesn't exist.")
    public SkillInfo modifySkill(@WebParam(name = "skill") Skill skill)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
	    AccessDisallowedException {
	return session().modifySkill(skill);
    }

    // SkillCantBeDeletedException is declared for skills the session refuses to remove; no check
    // is made here.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes a skill. Throws exception if skill doesn't exist.")
    public void deleteSkill(@WebParam(name = "skillName") String skillName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    SkillNotFoundException, SkillCantBeDeletedException, ServerException, OperationsLimitExceededException, 
	    MissedArgumentException, AccessDisallowedException {
	session().deleteSkill(skillName);
    }

    // Adding declares UserAlreadyHasSkillException, while userSkillRemove and userSkillModify
    // declare UserDoesntHaveSkillException instead.
    @Override
    @WebMethod
    public void userSkillAdd(@WebParam(name = "userSkill") UserSkill userSkill)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    UserNotFoundException, SkillNotFoundException, UserAlreadyHasSkillException, ServerException, 
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	// Both UserNotFoundException and SkillNotFoundException are declared. Since the body only
	// forwards userSkill, either can only come from the session.
	session().userSkillAdd(userSkill);
    }

    @Override
    @WebMethod
    public void userSkillRemove(@WebParam(name = "userSkill") UserSkill userSkill)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	// The throws list matches userSkillModify's exactly. The body only forwards the UserSkill
	// object it received.
	session().userSkillRemove(userSkill);
    }

    @Override
    @WebMethod
    public void userSkillModify(@WebParam(name = "userSkill") UserSkill userSkill)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
	session().userSkillModify(userSkill);
    }

    // This returns strings, while adding and removing return an int. All three DNC methods declare
    // TooManyItemsException, but this layer sets no size limit of its own.
    @Override
    @WebMethod
    public Collection<String> checkDncForNumbers(@WebParam(name = "numbers") Collection<String> numbers)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
	    TooManyItemsException {
	return session().checkDncForNumbers(numbers);
    }

    // The session's int is returned unchanged. Only adding declares ExecutionRestrictionException.
    @Override
    @WebMethod
    public int addNumbersToDnc(@WebParam(name = "numbers") Collection<String> numbers)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
	    ExecutionRestrictionException, TooManyItemsException {
	return session().addNumbersToDnc(numbers);
    }

    @Override
    @WebMethod
    public int removeNumbersFromDnc(@WebParam(name = "numbers") Collection<String> numbers)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ServerException,
	    OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
	    TooManyItemsException {
	// The session's int is returned unchanged, as in addNumbersToDnc, but this method does not
	// declare ExecutionRestrictionException.
	return session().removeNumbersFromDnc(numbers);
    }

    // campaignType is passed as received, so a missing element arrives as null for the session to
    // handle.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns all campaigns based on name pattern and campaign type bit")
    public Collection<Campaign> getCampaigns(
	    @WebParam(name = "campaignNamePattern") String campaignNamePattern,
	    @WebParam(name = "campaignType") CampaignType campaignType)
	    throws IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
	    AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
	return session().getCampaigns(campaignNamePattern, campaignType);
    }

    // startCampaign, stopCampaign and forceStopCampaign declare the same faults. Only
    // resetCampaign adds WrongCampaignTypeException.
    @Override
    @WebMethod
    @WSDLDocumentation("Starts campaign")
    public void startCampaign(@WebParam(name = "campaignName") String campaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, 
	    MissedArgumentException, AccessDisallowedException {
	session().startCampaign(campaignName);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Stops campaign")
    public void stopCampaign(@WebParam(name = "campaignName") String campaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, 
	    MissedArgumentException, AccessDisallowedException {
	// It declares the same faults as startCampaign and forwards the campaign name unchecked.
	session().stopCampaign(campaignName);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Forced campaign stop")
    public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, 
	    MissedArgumentException, AccessDisallowedException {
	// This is the same single-name call as stopCampaign, routed to a separate session method.
	session().forceStopCampaign(campaignName);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Resets campaign ")
    public void resetCampaign(@WebParam(name = "campaignName") String campaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, CampaignStateUpdateException, WrongCampaignTypeException,
	    OperationsLimitExceededException, ServerException, MissedArgumentException, AccessDisallowedException {
	session().resetCampaign(campaignName);
    }

    // isSkipPreviewDisposition is a boxed Boolean and may be null; it is passed on unchanged.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds list of dispositions to specified campaign")
    public void addDispositionsToCampaign(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "dispositions") Collection<String> dispositions,
	    @WebParam(name = "isSkipPreviewDisposition") Boolean isSkipPreviewDisposition)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, WrongCampaignTypeException, ServerException, DispositionNotFoundException,
	    MissedArgumentException, DispositionAlreadyAssignedException, OperationsLimitExceededException, 
	    DispositionNotAllowedException, AccessDisallowedException, WrongDialingModeException, CommonCampaignException {
	session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
    }

    // Lists arrive as ListState objects here, while removeListsFromCampaign takes plain names.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds specified lists to campaign")
    public void addListsToCampaign(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "lists") Collection<ListState> lists) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
	    ListNotFoundException, OperationsLimitExceededException, MissedArgumentException, ListAlreadyAssignedException, 
	    AccessDisallowedException, WrongCampaignTypeException, CommonCampaignException {
	session().addListsToCampaign(campaignName, lists);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Adds list of skills to specified campaign")
    public void addSkillsToCampaign(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "skills") Collection<String> skills) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
	    SkillNotFoundException, OperationsLimitExceededException, MissedArgumentException, SkillAlreadyAssignedException,
	    AccessDisallowedException, CommonCampaignException {
	// Skills are sent as plain names. The throws list names SkillAlreadyAssignedException but not
	// WrongCampaignTypeException, which addListsToCampaign and addDispositionsToCampaign both
	// declare.
	session().addSkillsToCampaign(campaignName, skills);
    }

    // convert() is applied only to a non-null campaign; null reaches the session as null. The same
    // guard applies to every campaign create and modify method below.
    @Override
    @WebMethod
    @WSDLDocumentation("Creates outbound campaign with specified attributes")
    public void createOutboundCampaign(@WebParam(name = "campaign") OutboundCampaign campaign)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException,
	    CampaignAlreadyExistsException, MissedArgumentException, IvrScriptNotFoundException,
	    DialProfileNotFoundException, OperationsLimitExceededException, PromptNotFoundException, 
	    ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
	session().createOutboundCampaign(campaign == null ? null : campaign.convert());
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Deletes campaign with specified name")
    public void deleteCampaign(@WebParam(name = "campaignName") String campaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, WrongCampaignStateException, ServerException, OperationsLimitExceededException, 
	    MissedArgumentException, ImportInProgressException, AccessDisallowedException {
	// Among the campaign methods, only this one declares ImportInProgressException. It also names
	// WrongCampaignStateException.
	session().deleteCampaign(campaignName);
    }

    // The Java parameter is named camapaignName, but clients send the element campaignName set by
    // @WebParam. Only the element name is part of the contract.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns list of dialing lists for campaign specified by name")
    public Collection<ListState> getListsForCampaign(@WebParam(name = "campaignName") String camapaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, OperationsLimitExceededException, ServerException, MissedArgumentException, 
	    AccessDisallowedException {
	return session().getListsForCampaign(camapaignName);
    }

    // This changes already assigned lists; ListIsNotAssignedException is declared for lists not on
    // the campaign.
    @Override
    @WebMethod
    @WSDLDocumentation("Modifies specified campaign dialing lists")
    public void modifyCampaignLists(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "lists") Collection<ListState> lists) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, ConcurrentModificationException, 
	    CampaignNotFoundException, ServerException, ListNotFoundException, OperationsLimitExceededException, 
	    ListIsNotAssignedException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
	session().modifyCampaignLists(campaignName, lists);
    }

    // ObjectInUseException is declared only here among the removal methods.
    @Override
    @WebMethod
    @WSDLDocumentation("Removes specified dispositions from campaign")
    public void removeDispositionsFromCampaign(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "dispositions") Collection<String> dispositions) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, ConcurrentModificationException, 
	    CampaignNotFoundException, DispositionIsNotAssignedException, OperationsLimitExceededException, MissedArgumentException, ServerException, 
	    AccessDisallowedException, ObjectInUseException, CommonCampaignException {
	session().removeDispositionsFromCampaign(campaignName, dispositions);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Removes specified dialing lists from campaign")
    public void removeListsFromCampaign(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "lists") Collection<String> lists) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, ServerException, ListIsNotAssignedException, OperationsLimitExceededException, 
	    ListNotFoundException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
	// Lists are removed by plain name here, while addListsToCampaign and modifyCampaignLists take
	// ListState objects.
	session().removeListsFromCampaign(campaignName, lists);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Removes specified skills from campaign")
    public void removeSkillsFromCampaign(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "skills") Collection<String> skills) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, ConcurrentModificationException, 
	    CampaignNotFoundException, ServerException, SkillIsNotAssignedException, OperationsLimitExceededException, 
	    SkillNotFoundException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
	// Skills are removed by name. SkillNotFoundException and SkillIsNotAssignedException are both
	// declared, and either can only come from the session.
	session().removeSkillsFromCampaign(campaignName, skills);
    }

    // The two dates are not compared here, and either may be null. InvalidDateRangeException is
    // the declared fault for the range.
    @Override
    @WebMethod
    @WSDLDocumentation("Resets specified campaign's dispositions")
    public void resetCampaignDispositions(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "dispositions") Collection<String> dispositions,
	    @WebParam(name = "after") Date after, @WebParam(name = "before") Date before)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, ServerException, InvalidDateRangeException, OperationsLimitExceededException, 
	    MissedArgumentException, WrongCampaignStateException, AccessDisallowedException, DispositionNotFoundException {
	session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Resets campaign's dialing list position")
    public void resetListPosition(@WebParam(name = "campaignName") String campaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
	    ConcurrentModificationException, CampaignNotFoundException, ServerException, MissedArgumentException, 
	    AccessDisallowedException {
	// Only the campaign name is sent, and unlike resetCampaign the throws list has no
	// WrongCampaignTypeException.
	session().resetListPosition(campaignName);
    }

    // waitUntilChange is a boxed Long and may be null; it is passed unchanged to the session.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns campaign's state")
    public CampaignState getCampaignState(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "waitUntilChange") Long waitUntilChange)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
	return session().getCampaignState(campaignName, waitUntilChange);
    }

    // OutboundCampaign.create builds this version's type from the session result. The autodial and
    // inbound getters do the same with their own create methods.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns outbound campaign with specified name")
    public OutboundCampaign getOutboundCampaign(@WebParam(name = "campaignName") String campaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, OperationsLimitExceededException, WrongCampaignTypeException, ServerException,
	    MissedArgumentException, AccessDisallowedException {
	return OutboundCampaign.create(session().getOutboundCampaign(campaignName));
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Modifies defined outbound campaign attributes")
    public void modifyOutboundCampaign(@WebParam(name = "campaign") OutboundCampaign campaign)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, WrongCampaignTypeException, ServerException, MissedArgumentException, 
	    DialProfileNotFoundException, OperationsLimitExceededException, IvrScriptNotFoundException,
	    ReasonCodeNotFoundException, PromptNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
	// campaign.convert() runs after session(), so a closed session is reported first. Example: a
	// null campaign leads to modifyOutboundCampaign(null) on the session.
	session().modifyOutboundCampaign(campaign == null ? null : campaign.convert());
    }

    // CampaignAlreadyExistsException is declared for a new name that is already taken.
    @Override
    @WebMethod
    @WSDLDocumentation("Renames specified campaign")
    public void renameCampaign(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "campaignNewName") String campaignNewName) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
	    CampaignAlreadyExistsException, OperationsLimitExceededException, WrongCampaignStateException,
	    ServerException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
	session().renameCampaign(campaignName, campaignNewName);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Creates autodial campaign")
    public void createAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException,
	    CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException,
	    OperationsLimitExceededException, ReasonCodeNotFoundException, SkillNotFoundException,
	    IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
	// This uses the same null guard as createOutboundCampaign, with AutodialCampaign.convert
	// supplying the session's type.
	session().createAutodialCampaign(campaign == null ? null : campaign.convert());
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of autodial campaign")
    public void modifyAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException,
	    WrongCampaignTypeException, ServerException, SkillNotFoundException, OperationsLimitExceededException, 
	    ReasonCodeNotFoundException, IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException,
	    CommonCampaignException {
	// The throws list includes SkillNotFoundException, which modifyOutboundCampaign does not
	// declare.
	session().modifyAutodialCampaign(campaign == null ? null : campaign.convert());
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Returns autodial campaign with specified name")
    public AutodialCampaign getAutodialCampaign(@WebParam(name = "campaignName") String campaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException,
	    CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException,
	    OperationsLimitExceededException, AccessDisallowedException {
	// AutodialCampaign.create rebuilds the session result as this version's type. If the session
	// throws, create is never called.
	return AutodialCampaign.create(session().getAutodialCampaign(campaignName));
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Returns inbound campaign with specified name")
    public InboundCampaign getInboundCampaign(@WebParam(name = "campaignName") String campaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException,
	    CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException,
	    OperationsLimitExceededException, AccessDisallowedException {
	// InboundCampaign here is the v4 type from the imports, not a class of this package, so both
	// its create and its convert come from v4.
	return InboundCampaign.create(session().getInboundCampaign(campaignName));
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Modifies defined attributes of inbound campaign")
    public void modifyInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    WrongCampaignTypeException, CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException,
	    ServerException, OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException,
	    ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
	// This uses the same null guard as the other modify methods, with the v4
	// InboundCampaign.convert supplying the session's type.
	session().modifyInboundCampaign(campaign == null ? null : campaign.convert());
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Creates inbound campaign")
    public void createInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException,
	    CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException,
	    OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException,
	    ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
	session().createInboundCampaign(campaign == null ? null : campaign.convert());
    }

    // The element is named DNISList, with capitals, as @WebParam sets it.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds specified list of DNIS's to campaign")
    public void addDNISToCampaign(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "DNISList") Collection<String> DNISList)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, MissedArgumentException, DNISNotFoundException, DNISAlreadyAssignedException,
	    OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException, CommonCampaignException {
	session().addDNISToCampaign(campaignName, DNISList);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Removes specified list of DNIS's to campaign")
    public void removeDNISFromCampaign(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "DNISList") Collection<String> DNISList)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, MissedArgumentException, DNISNotFoundException, DNISIsNotAssignedException,
	    OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException, CommonCampaignException {
	// It uses the same DNISList element name as addDNISToCampaign, but declares
	// DNISIsNotAssignedException in place of DNISAlreadyAssignedException.
	session().removeDNISFromCampaign(campaignName, DNISList);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Returns list of DNIS's assigned to campaign ")
    public Collection<String> getCampaignDNISList(@WebParam(name = "campaignName") String campaignName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, WrongCampaignTypeException {
	// The session's collection of strings is returned unchanged, with no conversion.
	return session().getCampaignDNISList(campaignName);
    }

    // The two Boolean flags may arrive as null and are passed unchanged with params.
    @Override
    @WebMethod
    @WSDLDocumentation("Sets IVR script for default IVR schedule")
    public void setDefaultIVRSchedule(@WebParam(name = "campaignName") String campaignName,
	    @WebParam(name = "scriptName") String scriptName,
	    @WebParam(name = "params") Collection<ScriptParameterValue> params,
	    @WebParam(name = "isVisualModeEnabled") Boolean isVisualModeEnabled, 
	    @WebParam(name = "isChatEnabled") Boolean isChatEnabled)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
	    CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, 
	    AccessDisallowedException, IvrScriptNotFoundException, WrongCampaignTypeException, ServerException, CommonCampaignException {
	session().setDefaultIVRSchedule(campaignName, scriptName, params, isVisualModeEnabled, isChatEnabled);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Creates disposition with defined attributes")
    public void createDisposition(@WebParam(name = "disposition") Disposition disposition)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, MissedArgumentException, 
	    ConcurrentModificationException, DispositionAlreadyExistsException, ServerException, AccessDisallowedException {
	// Disposition is a shared type, so all six disposition methods pass it, or its name, without
	// conversion in either direction.
	session().createDisposition(disposition);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Returns disposition with specified name")
    public Disposition getDisposition(@WebParam(name = "dispositionName") String dispositionName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, 
	    ConcurrentModificationException, OperationsLimitExceededException, DispositionNotFoundException, ServerException, AccessDisallowedException {
	return session().getDisposition(dispositionName);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Return list of dispositions for current domain selected by name pattern")
    public Collection<Disposition> getDispositions(@WebParam(name = "dispositionNamePattern") String dispositionNamePattern)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, 
	    InvalidRegexpPatternException, OperationsLimitExceededException, ServerException, AccessDisallowedException {
	return session().getDispositions(dispositionNamePattern);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Modifies disposition attributes")
    public void modifyDisposition(@WebParam(name = "disposition") Disposition disposition)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, 
	    ConcurrentModificationException, DispositionNotFoundException, OperationsLimitExceededException, ServerException, AccessDisallowedException {
	session().modifyDisposition(disposition);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Renames disposition")
    public void renameDisposition(@WebParam(name = "dispositionName") String dispositionName,
	    @WebParam(name = "dispositionNewName") String dispositionNewName) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
	    DispositionAlreadyExistsException, DispositionNotFoundException, OperationsLimitExceededException, 
	    AccessDisallowedException, ServerException {
	// Both names are forwarded as received. DispositionAlreadyExistsException and
	// DispositionNotFoundException are both declared.
	session().renameDisposition(dispositionName, dispositionNewName);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Remove specified disposition")
    public void removeDisposition(@WebParam(name = "dispositionName") String dispositionName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, DispositionNotFoundException,
	    ConcurrentModificationException, OperationsLimitExceededException, ServerException, AccessDisallowedException {
	session().removeDisposition(dispositionName);
    }

    // @XmlAttachmentRef makes the WAV travel as a SOAP attachment referenced from the element
    // (swaRef). addPromptWavInline takes the same data as binary content under @XmlMimeType, which
    // MTOM can send optimised. Clients must use the form that matches the element they send.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWav(
	    @WebParam(name = "prompt") PromptInfo prompt,
	    @XmlAttachmentRef @WebParam(name = "wavFile") DataHandler wavFile)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
	    PromptAlreadyExistsException, WavFileUploadFailedException, ServerException {
	// PromptInfo.convert is applied without a null guard here, so a null prompt is handled, or
	// rejected, by that method.
	session().addPromptWav(PromptInfo.convert(prompt), wavFile);
    }

    // This is the inline counterpart of addPromptWav. Only the way wavFile is carried differs; it
    // calls its own session method.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds new pre-recorded prompt")
    public void addPromptWavInline(
	    @WebParam(name = "prompt") PromptInfo prompt, 
	    @XmlMimeType("application/octet-stream") @WebParam(name = "wavFile") DataHandler wavFile)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
	    PromptAlreadyExistsException, WavFileUploadFailedException, ServerException {
	session().addPromptWavInline(PromptInfo.convert(prompt), wavFile);
    }

    // Both arguments go through static convert methods with no null guard here, so null handling
    // is theirs.
    @Override
    @WebMethod
    @WSDLDocumentation("Adds new TTS generated prompt")
    public void addPromptTTS(@WebParam(name = "prompt") PromptInfo prompt,
	    @WebParam(name = "ttsInfo") TtsInfo ttsInfo) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
	    OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException,
	    TtsGenerationFailedException, ServerException {
	session().addPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
    }

    // The modify forms declare PromptNotFoundException and WrongPromptTypeException, where the add
    // forms declare PromptAlreadyExistsException.
    @Override
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWav(
	    @WebParam(name = "prompt") PromptInfo prompt,
	    @XmlAttachmentRef @WebParam(name = "wavFile") DataHandler wavFile)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
	    PromptNotFoundException, WrongPromptTypeException, WavFileUploadFailedException, ServerException {
	// This is the attachment form of the modify. PromptInfo.convert runs without a guard, and the
	// wavFile DataHandler is forwarded as received.
	session().modifyPromptWav(PromptInfo.convert(prompt), wavFile);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Modifies pre-recorded prompt")
    public void modifyPromptWavInline(
	    @WebParam(name = "prompt") PromptInfo prompt, 
	    @XmlMimeType("application/octet-stream") @WebParam(name = "wavFile") DataHandler wavFile)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
	    PromptNotFoundException, WrongPromptTypeException, WavFileUploadFailedException, ServerException {
	// This is the inline counterpart of modifyPromptWav: the binary travels as element content,
	// and it calls its own session method.
	session().modifyPromptWavInline(PromptInfo.convert(prompt), wavFile);
    }

    // This has the same conversions as addPromptTTS, with the modify-side faults.
    @Override
    @WebMethod
    @WSDLDocumentation("Modifies TTS generated prompt")
    public void modifyPromptTTS(@WebParam(name = "prompt") PromptInfo prompt,
	    @WebParam(name = "ttsInfo") TtsInfo ttsInfo) throws AdminSessionClosedException,
	    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
	    OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
	    TtsGenerationFailedException, WrongPromptTypeException, ServerException {
	session().modifyPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
    }

    // PromptInfo.create builds this version's type from the session result.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns prompt for defined name")
    public PromptInfo getPrompt(@WebParam(name = "promptName") String promptName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, ServerException {
	return PromptInfo.create(session().getPrompt(promptName));
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Removes specified prompt")
    public void deletePrompt(@WebParam(name = "promptName") String promptName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
	    PromptCantBeDeletedException, ServerException {
	// promptName is forwarded unchecked. PromptCantBeDeletedException is declared next to
	// PromptNotFoundException.
	session().deletePrompt(promptName);
    }

    // selectUnassigned is a boxed Boolean and may be null when omitted.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns list of available DNIS's ")
    public Collection<String> getDNISList(@WebParam(name = "selectUnassigned") Boolean selectUnassigned)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
	    AccessDisallowedException, ServerException {
	return session().getDNISList(selectUnassigned);
    }

    // This is the structured form; getAgentAuditReportCsv takes the same arguments and returns the
    // report as a CSV string.
    @Override
    @WebMethod
    public ReportRowData getAgentAuditReport(@WebParam(name = "time") ReportTimeCriteria time,
	    @WebParam(name = "criteria") AgentAuditReportCriteria criteria)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    OperationsLimitExceededException, AccessDisallowedException, ServerException,
	    UserNotFoundException, LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
	return session().getAgentAuditReport(time, criteria);
    }

    @Override
    @WebMethod
    public String getAgentAuditReportCsv(@WebParam(name = "time") ReportTimeCriteria time,
	    @WebParam(name = "criteria") AgentAuditReportCriteria criteria)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    OperationsLimitExceededException, AccessDisallowedException, ServerException,
	    UserNotFoundException, LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
	// This is the CSV twin of getAgentAuditReport, with the same arguments and the same throws
	// list, and the session returns the text.
	return session().getAgentAuditReportCsv(time, criteria);
    }

    // This is the structured form; getCallLogReportCsv takes the same arguments and returns CSV.
    @Override
    @WebMethod
    public ReportRowData getCallLogReport(@WebParam(name = "time") ReportTimeCriteria time,
	    @WebParam(name = "criteria") CallLogReportCriteria criteria)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    OperationsLimitExceededException, AccessDisallowedException, ServerException,
	    UserNotFoundException, CampaignNotFoundException, ListNotFoundException,
	    DispositionNotFoundException, SkillNotFoundException {
	return session().getCallLogReport(time, criteria);
    }

    @Override
    @WebMethod
    public String getCallLogReportCsv(@WebParam(name = "time") ReportTimeCriteria time,
	    @WebParam(name = "criteria") CallLogReportCriteria criteria)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    OperationsLimitExceededException, AccessDisallowedException, ServerException,
	    UserNotFoundException, CampaignNotFoundException, ListNotFoundException,
	    DispositionNotFoundException, SkillNotFoundException {
	// This is the CSV twin of getCallLogReport, with the same arguments and faults.
	return session().getCallLogReportCsv(time, criteria);
    }

    // This returns a String; the result methods below take a String identifier, unlike the import
    // methods, which use ImportIdentifier.
    @Override
    @WebMethod
    public String runReport(@WebParam(name = "folderName") String folderName,
	    @WebParam(name = "reportName") String reportName,
	    @WebParam(name = "criteria") CustomReportCriteria criteria)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    OperationsLimitExceededException, AccessDisallowedException, ServerException,
	    ObjectNotFoundException, ReportNotFoundException {
	return session().runReport(folderName, reportName, criteria);
    }

    @Override
    @WebMethod
    public ReportRowData getReportResult(@WebParam(name = "identifier") String identifier)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException,
	    AccessDisallowedException, ServerException, UnknownIdentifierException, ResultIsNotReadyException {
	// It takes the String that runReport returned. Nothing in this method checks where the
	// identifier came from.
	return session().getReportResult(identifier);
    }

    @Override
    @WebMethod
    public String getReportResultCsv(@WebParam(name = "identifier") String identifier)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
	    ServiceUnavailableException,
	    IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException, ResultIsNotReadyException {
	// This is the CSV form of getReportResult and declares the same faults.
	return session().getReportResultCsv(identifier);
    }

    // timeout is a primitive long, so unlike waitTime in isImportRunning it cannot be null; an
    // omitted element leaves it at 0.
    @Override
    @WebMethod
    public boolean isReportRunning(@WebParam(name = "identifier") String identifier,
	    @WebParam(name = "timeout") long timeout) throws AdminSessionClosedException, InvalidAccountException,
	    UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
	    OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException {
	return session().isReportRunning(identifier, timeout);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Creates reason code")
    public void createReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
	    MissedArgumentException, ObjectAlreadyExistsException, ReasonCodeCountLimitExceededException, ConcurrentModificationException, ExecutionRestrictionException {
	// reasonCode is passed unconverted. Among the reason-code methods, only creation declares
	// ReasonCodeCountLimitExceededException.
	session().createReasonCode(reasonCode);
    }

    // This looks up by name alone; deleteReasonCodeByType also takes a ReasonCodeType.
    @Override
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
	    MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
	session().deleteReasonCode(reasonCodeName);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Deletes specified reason code")
    public void deleteReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName, @WebParam(name = "type") ReasonCodeType type)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
	    MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
	// A null type is forwarded as null. The typed and untyped deletes declare exactly the same
	// faults.
	session().deleteReasonCodeByType(reasonCodeName, type);
    }
    
    @Override
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
	    MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
	// The shared ReasonCode the session returns goes back to the client unchanged.
	return session().getReasonCode(reasonCodeName);
    }
    
    // This is the typed counterpart of getReasonCode.
    @Override
    @WebMethod
    @WSDLDocumentation("Returns specified reason code")
    public ReasonCode getReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName, @WebParam(name = "type") ReasonCodeType type)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
	    MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
	return session().getReasonCodeByType(reasonCodeName, type);
    }

    @Override
    @WebMethod
    @WSDLDocumentation("Modifies reason code")
    public void modifyReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException,
	    ObjectNotFoundException, ConcurrentModificationException, ExecutionRestrictionException {
	// The whole ReasonCode object is passed. No separate name argument is taken, unlike the delete
	// and get methods.
	session().modifyReasonCode(reasonCode);
    }

    // From here up to getVCCConfiguration the methods carry no @Override, so the compiler does not
    // check them against an interface method. Changing one here changes only this class.
    @WebMethod
    public AgentGroup createAgentGroup(@WebParam(name="group") AgentGroup group)
		    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
		    IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
		    ObjectAlreadyExistsException, ObjectNotFoundException, 
		    MissedArgumentException, UserHasNoRequiredRolesException,  ServerException {
    	try{
		// The admin.exceptions UserHasNoRequiredRolesException is rethrown as the declared v11
		// type.
		return session().createAgentGroup(group);
    	} catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException){
    		// The rebuilt v11 fault is constructed from the caught one.
    		throw new UserHasNoRequiredRolesException(newException);
    	}
    }

	@WebMethod
	public java.util.List<AgentGroup> getAgentGroups(@WebParam(name="groupNamePattern") String groupNamePattern)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    	IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,  
	    	ServerException, MissedArgumentException, 
	    	InvalidRegexpPatternException {
		// This returns java.util.List, where most list getters in this class return Collection.
		return session().getAgentGroups(groupNamePattern);
	}

	@WebMethod
	public AgentGroup getAgentGroup(@WebParam(name="groupName") String groupName)
			throws AdminSessionClosedException, InvalidAccountException,
			UserAlreadyLoggedInException, ServiceUnavailableException, MissedArgumentException,
	    	IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,  
	    	ServerException, ConcurrentModificationException {
		// The name is forwarded unchecked. ConcurrentModificationException is declared here but
		// not in getAgentGroups.
		return session().getAgentGroup(groupName);
	}

	// addAgents and removeAgents pass unchanged; the order in which the session applies them is
	// its own. The roles exception is rewrapped as in createAgentGroup.
	@WebMethod
	public void modifyAgentGroup(@WebParam(name="group") AgentGroup group, @WebParam(name="addAgents") java.util.List<String> addAgents, 
										@WebParam(name="removeAgents") java.util.List<String> removeAgents)
	throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
    ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
    AccessDisallowedException, ObjectNotFoundException, UserHasNoRequiredRolesException, 
    MissedArgumentException, ServerException, ConcurrentModificationException {
		try {
			session().modifyAgentGroup(group, addAgents, removeAgents);
		} catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
			throw new UserHasNoRequiredRolesException(newException);
		}
	}

	@WebMethod
	public void deleteAgentGroup(@WebParam(name="groupName") String groupName)
	throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, MissedArgumentException,
	ObjectNotFoundException, ServerException, ConcurrentModificationException {
				session().deleteAgentGroup(groupName);
	}

	@WebMethod
	public UserProfile createUserProfile(@WebParam(name="userProfile") UserProfile userProfile)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
	     IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
	     ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ExecutionRestrictionException, 
	     NICELicencesExceededException, MissedOsLoginException {
		try {
			// This has the same two-step conversion and null guard as createUser. The result goes
			// back through create11, and LocaleNotFoundException leaves as an internal fault.
			return UserProfile.create(BackwardSupportUtil.create11(session().createUserProfile(userProfile == null ? null : userProfile.convert().convert())));
		} catch (LocaleNotFoundException e) {
		    throw ServerExceptionFactory.internalFault(e);
		}
	}

	@WebMethod
	public void deleteUserProfile(@WebParam(name="userProfileName") String userProfileName)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
					IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, 
					ServerException, ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException {
						 // Among the user-profile methods, only this one declares
						 // ObjectInUseException.
						 session().deleteUserProfile(userProfileName);
	}

	@WebMethod
	public UserProfile getUserProfile(@WebParam(name="userProfileName") String userProfileName)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
					IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, 
					ServerException, ConcurrentModificationException, ExecutionRestrictionException {
						// This uses the same create11 step as the user reads, followed by
						// UserProfile.create for this version's type.
						return UserProfile.create(BackwardSupportUtil.create11(session().getUserProfile(userProfileName)));
	}

	// The element name userProfileNamePatern is exactly what clients send; @WebParam fixes it, so
	// the spelling has to stay.
	@WebMethod
	public Collection<UserProfile> getUserProfiles(@WebParam(name="userProfileNamePatern") String userProfileNamePatern)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
					IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
					InvalidRegexpPatternException, ServerException {
						return CommonUtils.convertCollection(session().getUserProfiles(userProfileNamePatern), u -> UserProfile.create(BackwardSupportUtil.create11(u)));
	}

	@WebMethod
	public void modifyUserProfile(@WebParam(name="userProfile") UserProfile userProfile)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
					IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
					ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException,
					MissedOsLoginException {
						try {
							// This uses the same conversion as createUserProfile, with
							// LocaleNotFoundException leaving as an internal fault.
							session().modifyUserProfile(userProfile == null ? null : userProfile.convert().convert());
						} catch (LocaleNotFoundException e) {
						    throw ServerExceptionFactory.internalFault(e);
						}
					}

	// Both skill lists pass unchanged. NICELicencesExceededException is declared for this change.
	@WebMethod
	public void modifyUserProfileSkills(@WebParam(name="userProfileName") String userProfileName, 
						@WebParam(name="addSkills") List<String> addSkills, @WebParam(name="removeSkills") List<String> removeSkills)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
					IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,  
					ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException {
						 session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
	}

	@WebMethod
	public void modifyUserProfileUserList(@WebParam(name="userProfileName") String userProfileName, 
						@WebParam(name="addUsers") List<String> addUsers, @WebParam(name="removeUsers") List<String> removeUsers)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
					IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,  
					ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException,
					MissedOsLoginException {
						 // This has the same shape as modifyUserProfileSkills, using user names,
						 // and it also declares MissedOsLoginException, which the skills form does
						 // not.
						 session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
	}

	@WebMethod
	public CampaignProfileInfo createCampaignProfile(@WebParam(name="campaignProfile") CampaignProfileInfo campaignProfile)
				throws AdminSessionClosedException,
					InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
					IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
					ObjectAlreadyExistsException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
		// CampaignProfileInfo is shared, so the profile passes in unconverted and the session's
		// result comes back without a create step.
		return session().createCampaignProfile(campaignProfile);
	}

	@WebMethod
	public void modifyCampaignProfile(@WebParam(name="campaignProfile") CampaignProfileInfo campaignProfile)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ObjectNotFoundException, ServerException, ConcurrentModificationException {
			 session().modifyCampaignProfile(campaignProfile); 
	}

	@WebMethod
	public Collection<CampaignProfileInfo> getCampaignProfiles(@WebParam(name="namePattern") String namePattern)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
					IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
			return session().getCampaignProfiles(namePattern);
	}

	@WebMethod
	public void deleteCampaignProfile(@WebParam(name="profileName") String profileName)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
					IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
					ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException {
			// ObjectInUseException is declared for this delete, as it is for the user-profile and
			// IVR-script deletes.
			session().deleteCampaignProfile(profileName); 
	}
	
	@WebMethod
	public void modifyCampaignProfileDispositions(@WebParam(name="profileName") String profileName,@WebParam(name="addDispositionCounts") List<DispositionCount> addDispositionCounts,@WebParam(name="removeDispositionCounts") List<DispositionCount> removeDispositionCounts) 
	        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
							IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,  
							ObjectNotFoundException, ServerException, ConcurrentModificationException {
			// Both DispositionCount lists are forwarded unchanged, and
			// getCampaignProfileDispositions returns the same element type.
			session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
}

	
	@WebMethod
	public List<DispositionCount> getCampaignProfileDispositions(@WebParam(name="profileName") String profileName)
	        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,  
				ObjectNotFoundException, ServerException, ConcurrentModificationException {
			return session().getCampaignProfileDispositions(profileName);
	}
	
	@WebMethod
	public void modifyCampaignProfileCrmCriteria(@WebParam(name="profileName") String profileName,
			@WebParam(name="grouping") CrmCriteriaGrouping grouping, 
			@WebParam(name="addCriteria") Collection<CampaignFilterCriterion> addCriteria,
			@WebParam(name="removeCriteria") Collection<CampaignFilterCriterion> removeCriteria) 
	        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
							IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,  
							ObjectNotFoundException, ServerException, ConcurrentModificationException {
			// grouping and both criterion collections go to the session together in one call, so
			// handling of any null among them is the session's.
			session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
	}
	
	// Adding takes OrderByField objects, while removing takes plain names. The profile element
	// here is campaignProfile, not profileName as in its neighbours.
	@WebMethod
	public void modifyCampaignProfileFilterOrder(
			@WebParam(name="campaignProfile") String campaignProfile, 
			@WebParam(name="addOrderByField") List<OrderByField> addOrderByField,
			@WebParam(name="removeOrderByField") List<String> removeOrderByField)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
						IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
						ObjectNotFoundException, ServerException, ConcurrentModificationException {
				session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
		}
	
	@WebMethod
	public CampaignProfileFilter getCampaignProfileFilter(@WebParam(name="profileName") String profileName) 
	        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
							IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,  
							ObjectNotFoundException, ServerException, ConcurrentModificationException {
			return session().getCampaignProfileFilter(profileName);
	}

	@WebMethod
	public IvrScriptDef createIVRScript(@WebParam(name="name") String name)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ObjectAlreadyExistsException, ServerException, ConcurrentModificationException {
					// Only a name is sent. The IvrScriptDef the session returns goes back to the
					// client unchanged.
					return session().createIVRScript(name);
	}

	@WebMethod
	public Collection<IvrScriptDef> getIVRScripts(@WebParam(name="namePattern") String namePattern)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ServerException, ConcurrentModificationException, InvalidRegexpPatternException {
					return session().getIVRScripts(namePattern);
	}

	@WebMethod
	public void modifyIVRScript(@WebParam(name="scriptDef") IvrScriptDef scriptDef)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, 
				ServerException, ConcurrentModificationException {
					// The whole IvrScriptDef is forwarded, for example one first read through
					// getIVRScripts.
					session().modifyIVRScript(scriptDef);
	}

	@WebMethod
	public void deleteIVRScript(@WebParam(name="name") String name)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException {
					 session().deleteIVRScript(name);
	}

	@WebMethod
	public void createCallVariablesGroup(@WebParam(name="name") String name, @WebParam(name="description") String description)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ServerException, ConcurrentModificationException, ObjectAlreadyExistsException {
					 // A group is created from a name and a description only. Variables are
					 // created separately through createCallVariable.
					 session().createCallVariablesGroup(name, description);
	}

	@WebMethod
	public void deleteCallVariablesGroup(@WebParam(name="name") String name)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ServerException, ConcurrentModificationException, ObjectNotFoundException, ObjectInUseException {
					// This declares both ObjectNotFoundException and ObjectInUseException, and the
					// name is forwarded unchecked.
					session().deleteCallVariablesGroup(name);
	}

	@WebMethod
	public Collection<CallVariablesGroup> getCallVariableGroups(@WebParam(name="namePattern") String namePattern)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				InvalidRegexpPatternException, ServerException {
					// CallVariablesGroup.createGroups rebuilds the whole session collection as v4
					// groups in one call, not element by element through convertCollection.
					return CallVariablesGroup.createGroups(session().getCallVariableGroups(namePattern));
	}

	@WebMethod
	public void modifyCallVariablesGroup(@WebParam(name="name") String name, @WebParam(name="description") String description)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ServerException, ConcurrentModificationException, ObjectNotFoundException {
					// The same two strings as createCallVariablesGroup are forwarded as received.
					session().modifyCallVariablesGroup(name, description);
	}

	// A null variable reaches the session as null; any other value is converted first.
	@WebMethod
	public void createCallVariable(@WebParam(name="variable") CallVariable variable)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ServerException, ConcurrentModificationException, ObjectAlreadyExistsException, ObjectNotFoundException {
					session().createCallVariable(variable == null ? null : variable.convert());
	}

	@WebMethod
	public void modifyCallVariable(@WebParam(name="variable") CallVariable variable)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ServerException, ConcurrentModificationException, ObjectNotFoundException {
					// This uses the same null guard as createCallVariable, with the v4
					// CallVariable converted before the call.
					session().modifyCallVariable(variable == null ? null : variable.convert());
	}

	// This takes both the variable name and its group name.
	@WebMethod
	public void deleteCallVariable(@WebParam(name="name") String name, @WebParam(name="groupName") String groupName)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ServerException, ConcurrentModificationException, ObjectNotFoundException {
					 session().deleteCallVariable(name, groupName);
	}

	// ObjectNotFoundException is declared here along with the pattern fault, and the result is
	// rebuilt by CallVariable.createVariables.
	@WebMethod
	public Collection<CallVariable> getCallVariables(@WebParam(name="namePattern") String namePattern, 
														@WebParam(name="groupName") String groupName)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ServerException, InvalidRegexpPatternException, ObjectNotFoundException {
					return CallVariable.createVariables(session().getCallVariables(namePattern, groupName));
	}
	
	@WebMethod
	public void createContactField(@WebParam(name="field") ContactField field)
	        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
			IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ObjectsCountLimitExceededException,
			ExecutionRestrictionException, ConcurrentModificationException, ServerException {
		// ContactField is shared, so no conversion is applied. Among the contact-field methods,
		// only creation declares ObjectsCountLimitExceededException.
		session().createContactField(field);
	}


	@WebMethod
	public void modifyContactField(@WebParam(name="field") ContactField field)
	        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
			IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, ServerException {
		session().modifyContactField(field);
	}


	@WebMethod
	public Collection<ContactField> getContactFields(@WebParam(name="namePattern") String namePattern)
	        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
			IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
		return session().getContactFields(namePattern);
	}


	@WebMethod
	public void deleteContactField(@WebParam(name="fieldName") String fieldName)
	        throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
			IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, ObjectInUseException,
			ExecutionRestrictionException, ServerException {
		// This declares ObjectInUseException and ExecutionRestrictionException next to
		// ObjectNotFoundException.
		session().deleteContactField(fieldName);
	}

	// WebConnector.convert is applied with no null guard here, so null handling is that method's.
	@WebMethod
	public void createWebConnector(@WebParam(name="connector") WebConnector connector)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException,
				ObjectNotFoundException, ConcurrentModificationException {
					 session().createWebConnector(WebConnector.convert(connector));
	}

	@WebMethod
	public void deleteWebConnector(@WebParam(name="name") String name)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ObjectInUseException, 
				ConcurrentModificationException, ServerException {
					 session().deleteWebConnector(name);
	}

	@WebMethod
	public Collection<WebConnector> getWebConnectors(@WebParam(name="namePattern") String namePattern)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
					// WebConnector.create builds this version's types from the session result.
					return WebConnector.create(session().getWebConnectors(namePattern));
	}

	@WebMethod
	public void modifyWebConnector(@WebParam(name="connector") WebConnector connector)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
				ConcurrentModificationException {
					// This uses the same unguarded WebConnector.convert as createWebConnector, so
					// null handling is that method's.
					session().modifyWebConnector(WebConnector.convert(connector));
	}

	// One call both sets and removes. setRules are converted with DialingRule.convert, while
	// removeRules pass as names. The order in which the session applies them is its own.
	@WebMethod
	public void setDialingRules(@WebParam(name="setRules") Collection<DialingRule> setRules, 
							@WebParam(name="removeRules") Collection<String> removeRules)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
				ConcurrentModificationException, ServerException {
				 session().setDialingRules(DialingRule.convert(setRules), removeRules);
	}

	@WebMethod
	public Collection<DialingRule> getDialingRules(@WebParam(name="namePattern") String namePattern)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
					// DialingRule.create rebuilds the session's rules as the v9_3 type. It is the
					// counterpart of DialingRule.convert in setDialingRules.
					return DialingRule.create(session().getDialingRules(namePattern));
	}

	@WebMethod
	public void modifyVCCConfiguration(@WebParam(name="configuration") VCCConfiguration configuration)
		throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
				IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, ObjectNotFoundException, ServerException {
					try {
						// A null configuration reaches the session as null.
						// ExtensionsOutOfRangeException is not declared by this method, so it
						// leaves as an internal fault.
						session().modifyVCCConfiguration(configuration == null ? null : configuration.convert());
					} catch (ExtensionsOutOfRangeException e) {
					    throw ServerExceptionFactory.internalFault(e);
					}
	}

	@WebMethod
	public VCCConfiguration getVCCConfiguration() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
				ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
					// This takes no arguments, so no argument faults are declared. The session
					// result is wrapped in this version's VCCConfiguration.
					return new VCCConfiguration(session().getVCCConfiguration());
	}

    // wavFile arrives as octet-stream binary. This method also declares ParseException and
    // RemoteException, which the session call may throw through.
    @Override
    @WebMethod
    @WSDLDocumentation("Set/reset skill voicemail greeting")
    public void setSkillVoicemailGreeting(@WebParam(name="skillName") String skillName, 
    										@XmlMimeType("application/octet-stream") @WebParam(name="wavFile") javax.activation.DataHandler wavFile)
	    throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	    IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
	    OperationsLimitExceededException, AccessDisallowedException, WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException, 
	    ObjectNotFoundException, ServerException {
	session().setSkillVoicemailGreeting(skillName, wavFile);
    }

    // @XmlMimeType on the method applies to the returned DataHandler, so the greeting goes back to
    // the client as application/octet-stream binary.
    @Override
    @WebMethod
    @WSDLDocumentation("Retrieve skill voicemail greeting")
    @XmlMimeType("application/octet-stream")
	public javax.activation.DataHandler getSkillVoicemailGreeting(@WebParam(name="skillName") String skillName)
	throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
	ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
        return session().getSkillVoicemailGreeting(skillName);
    }
    
    // This is the user counterpart of setSkillVoicemailGreeting, with the same binary form and the
    // same throws list.
    @Override
    @WebMethod
    @WSDLDocumentation("Set/reset user voicemail greeting")
    public void setUserVoicemailGreeting(@WebParam(name="userName") String userName, 
    									@XmlMimeType("application/octet-stream") @WebParam(name="wavFile") javax.activation.DataHandler wavFile)
       throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
       IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
       OperationsLimitExceededException, AccessDisallowedException, WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException, 
       ObjectNotFoundException, ServerException {
    	session().setUserVoicemailGreeting(userName, wavFile);
    }

    // The returned DataHandler is sent as octet-stream binary, as in getSkillVoicemailGreeting.
    @Override
    @WebMethod
    @WSDLDocumentation("Retrieve user voicemail greeting")
    @XmlMimeType("application/octet-stream")
	public javax.activation.DataHandler getUserVoicemailGreeting(@WebParam(name="userName") String userName)
	throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
	IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
	ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
        return session().getUserVoicemailGreeting(userName);
    }

    // This declares the generic SessionClosedException, not the admin subtype, and asks the base
    // class directly instead of going through session(). A closed session here therefore reaches
    // the client as whatever the base class throws.
    @Override
    @WebMethod
    public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException,
		    InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
			IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
	return super.getCallCountersStates();
    }

    // This declares no checked exceptions, so closing the session does not go through session() or
    // its fault mapping.
    @Override
    @WebMethod
    public void closeSession() {
	doCloseSession();
    }

    // The base class builds its own closed-session faults through this hook. Returning the admin
    // subtype keeps them the same type that session() produces, so both paths give clients the
    // same fault.
    @Override
    protected SessionClosedException createSessionCloseException(String message) {
	return new AdminSessionClosedException(message);
    }

	// Every method that calls session() goes through this override. A SessionClosedException from
	// the base class always leaves as AdminSessionClosedException, which is the type the WebMethod
	// throws lists name. A client therefore sees one closed-session fault, whichever base path
	// detected it. The other exceptions from super.session() pass through unchanged.
	@Override
	protected AdminSession session() throws AdminSessionClosedException,
		InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ServiceUnavailableException {
		try {
			return super.session();
		} catch (SessionClosedException e) {
			// The base exception is handed to the admin one, so its message and cause travel with
			// it.
			throw new AdminSessionClosedException(e);
		}
	}
    
    
    // exclude=true keeps this method out of the published SOAP operations, so it can be reached
    // only as a plain Java call on the bean. @Override ties it to an interface method with the
    // same signature.
    @Override
    @WebMethod(exclude=true)
	public void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
			ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
			ObjectAlreadyExistsException, ObjectsCountLimitExceededException, ExecutionRestrictionException, ServerException,
			ConcurrentModificationException {
		
	}

    @Override
    @WebMethod(exclude=true)
	public void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
			ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
			ObjectNotFoundException, ConcurrentModificationException, ServerException {
		
	}

    @Override
    @WebMethod(exclude=true)
	public Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
			ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
			InvalidRegexpPatternException, ServerException {
		return null;
	}

    @Override
    @WebMethod(exclude=true)
	public void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
			ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
			ConcurrentModificationException, ObjectNotFoundException, ServerException {
		
	}

    @Override
    @WebMethod(exclude=true)
	public com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2() throws AdminSessionClosedException,
			InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
			AccessDisallowedException, ServerException {
		return null;
	}

}
