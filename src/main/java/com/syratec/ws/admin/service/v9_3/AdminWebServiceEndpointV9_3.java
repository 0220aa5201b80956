/*
 * Publishes the version 9_3 domain-admin SOAP operations as a stateless EJB served by CXF, and
 * does little work of its own. Nearly every operation gets the caller's AdminSession through
 * session() and forwards to the session method of the same name. Before the call, this version's
 * request types are turned into session types with convert(); afterwards, results are turned back
 * with create or convert helpers, often through BackwardSupportUtil.create11. Checked exceptions
 * missing from the published contract are rewrapped as ServerException, as an internal fault, or
 * as the v11 UserHasNoRequiredRolesException. addRecordToListSimple is the exception: it validates
 * its arguments and sends through the Web2Campaign service held in w2c.
 */
package com.syratec.ws.admin.service.v9_3;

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
import com.syratec.ws.admin.service.v4.AutodialCampaign;
import com.syratec.ws.admin.service.v4.CallVariable;
import com.syratec.ws.admin.service.v4.CallVariablesGroup;
import com.syratec.ws.admin.service.v4.CrmImportResult;
import com.syratec.ws.admin.service.v4.DispositionsImportResult;
import com.syratec.ws.admin.service.v4.InboundCampaign;
import com.syratec.ws.admin.service.v4.ListImportResult;
import com.syratec.ws.admin.service.v4.PromptInfo;
import com.syratec.ws.admin.service.v4.VCCConfiguration;
import com.syratec.ws.admin.service.v4.WebConnector;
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

@Stateless
@RolesAllowed("DomainAdmin")
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(name = "WsAdmin", serviceName = "WsAdminService",
        portName = "WsAdminPort", targetNamespace = "http://service.admin.ws.syratec.com/",
        wsdlLocation = "WEB-INF/wsdl/WsAdminServiceV9_3.wsdl")
@WSDLDocumentation(AdminWebServiceEndpointV9_3.DOC_WS_ADMIN)
@OutFaultInterceptors(classes = {FaultOutInterceptor.class})
@OutInterceptors(classes = { MessageFactoryInterceptor.class, MTOMOutInterceptor.class })
@HandlerChain(file="../handler-chain.xml")
public class AdminWebServiceEndpointV9_3 extends AbstractWebServiceEndpoint<AdminSession, AdminSessionAttributes> implements AdminWebServiceV9_3, com.syratec.ws.service.WebService {
	// This must be a compile-time constant because the class-level @WSDLDocumentation annotation
	// refers to it. It becomes the service description text in the published WSDL, so changing it
	// changes what clients see there.
	public static final  String DOC_WS_ADMIN = "Web service to automate VCC Admin actions. Version [13.0.00/9_3]";
	// The service is looked up by name while each bean instance is being built, after the base
	// constructor has returned. If the registry hands back another type, the cast throws
	// ClassCastException and instance creation fails. Only addRecordToListSimple reads this field.
	private final Web2CampaignServiceIntf w2c = (Web2CampaignServiceIntf) VccServiceUtils.getService("Web2CampaignSessionManager");

    // The container injects this after construction, so it is still unset while the constructor
    // runs. It carries the current request's message context, and getWsContext passes it on to the
    // base class.
    @Resource
    private WebServiceContext wsContext;

    // The container needs this no-argument constructor to create pooled instances. It passes the
    // shared admin statistics holder and the admin session manager to AbstractWebServiceEndpoint.
    public AdminWebServiceEndpointV9_3() {
        // WebAdminStatisticsHolder.instance is read through the class, so it is a static field,
        // and every pooled instance passes the same holder object to the base constructor.
        super(WebAdminStatisticsHolder.instance, getManager());
    }

    // This is static because it runs inside the super(...) argument list, where Java allows no
    // calls to instance methods. Each call repeats the lookup by name and casts the result, so
    // building every instance costs one lookup.
    private static  AdminSessionManagerService getManager() {
        return (AdminSessionManagerService)VccServiceUtils.getService("AdminWSSessionManager");
    }

    // Gives AbstractWebServiceEndpoint the container-injected context. It returns whatever
    // injection has put in wsContext, which is still null if called before injection.
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    // Because of @AroundInvoke, the container routes each business method call on this bean
    // through here before the method body runs. Whatever logAccess returns is what the caller
    // receives, and an exception it throws replaces the method's result. A private interceptor
    // method is allowed when it is declared on the bean class itself.
    @AroundInvoke
	private Object interceptor(InvocationContext invocationContext) throws Exception {
		return super.logAccess(invocationContext);
	}

	// This method does no checking of its own: a null or blank name reaches the session unchanged,
	// and any rejection, such as ListAlreadyExistsException, comes from there.
	@Override
	@WebMethod
	@WSDLDocumentation("Creates a list with a given name. Throws exception if list with such name already exists.")
	public void createList(@WebParam(name = "listName") String listName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ListAlreadyExistsException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		// session() may throw AdminSessionClosedException before anything is forwarded, so no list
		// is created when the caller's session is gone.
		session().createList(listName);
	}

	// listNamePattern goes to the session unchanged. A pattern the session cannot use comes back
	// as one of the declared faults, such as InvalidRegexpPatternException. The ListInfo
	// collection is returned as the session built it, with no conversion.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns a collection containing names and sizes of every existing list")
	public Collection<ListInfo> getListsInfo(@WebParam(name = "listNamePattern") String listNamePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ServerException, OperationsLimitExceededException, MissedArgumentException, InvalidRegexpPatternException, AccessDisallowedException {
		return session().getListsInfo(listNamePattern);
	}

	// Forwards the name as is. ListNotFoundException and ListCantBeRemovedException are the
	// list-specific faults a client should expect, besides the session and argument faults that
	// every operation here declares.
	@Override
	@WebMethod
	@WSDLDocumentation("Removes list")
	public void deleteList(@WebParam(name = "listName") String listName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException, ListCantBeRemovedException, AccessDisallowedException, ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ServerException {
		session().deleteList(listName);
	}

	// Starts a CSV import into a named list. The ImportIdentifier it returns is the value that
	// isImportRunning and getListImportResult take, so the client polls with it after this call
	// returns.
	@Override
	@WebMethod
	@WSDLDocumentation("Performs records import to the specified list according to the specified import settings. May affect CRM records if corresponding options are chosen. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier addToListCsv(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
			@WebParam(name = "csvData") String csvData
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		// The try block exists only to catch the one checked exception the session may throw that
		// this operation does not publish. Every other checked exception passes through, because
		// it is declared in the throws clause.
		try{
			// convert() turns this version's settings into the type the session method takes.
			// Thanks to the null check, a request without the element reaches the session as null
			// instead of failing here with NullPointerException.
			return session().addToListCsv(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), csvData);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException is outside this operation's declared faults, so it
			// leaves wrapped in ServerException. Clients see a generic server fault rather than a
			// profile-specific one.
			throw new ServerException(e);
		}
	}

	// This is the FTP variant of addToListCsv. It returns nothing, so there is no ImportIdentifier
	// to poll. The schedule faults it declares (ScheduleNotFoundException,
	// ScheduleOperationFailedException, ImportInProgressException) all come from the session call.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds schedule to update list using FTP server")
	public void addToListFtp(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "updateSettings") ListUpdateSettings updateSettings,
			@WebParam(name = "ftpSettings") FtpImportSettings ftpSettings
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException, ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// ftpSettings is forwarded without conversion or a null check, because
			// FtpImportSettings is already the type the session method takes. Only updateSettings
			// needs the version conversion.
			session().addToListFtp(listName, updateSettings == null ? null : updateSettings.convert(), ftpSettings);
		}catch (AuthProfileNotFoundException e){
			// As in the other import operations, AuthProfileNotFoundException has no published
			// fault here and is wrapped in ServerException.
			throw new ServerException(e);
		}
	}

	// Works like addToListCsv, except that records arrive as ImportData rows instead of one CSV
	// string. That is why InvalidImportDataException appears among the declared faults.
	@Override
	@WebMethod
	@WSDLDocumentation("Performs records import to the specified list according to the specified import settings. May affect CRM records if corresponding options are chosen. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier addToList(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
			@WebParam(name = "importData") ImportData importData
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// importData is passed through unconverted; only the settings object changes type. The
			// returned identifier is polled the same way as for the CSV variant.
			return session().addToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), importData);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException is not published, so it is wrapped in ServerException
			// before leaving.
			throw new ServerException(e);
		}
	}

	// This is the deletion counterpart of addToListCsv. ListDeleteSettings is converted behind the
	// same null guard, and the returned ImportIdentifier is polled with the same import status and
	// result operations.
	@Override
	@WebMethod
	@WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion settings. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier deleteFromListCsv(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
			@WebParam(name = "csvData") String csvData
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// A missing listDeleteSettings element reaches the session as null; a present one is
			// converted first.
			return session().deleteFromListCsv(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), csvData);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException is wrapped, since this operation has no matching fault.
			throw new ServerException(e);
		}
	}

	// This is the FTP deletion variant, returning nothing, like addToListFtp. It declares the same
	// schedule and import-in-progress faults that come from the session.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds schedule to remove records from list using FTP server")
	public void deleteFromListFtp(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "deleteSettings") ListDeleteSettings deleteSettings,
			@WebParam(name = "ftpSettings") FtpImportSettings ftpSettings
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException, ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// deleteSettings is converted behind a null guard, while ftpSettings already has the
			// session's type and goes through as is.
			session().deleteFromListFtp(listName, deleteSettings == null ? null : deleteSettings.convert(), ftpSettings);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException leaves as a ServerException wrapping it.
			throw new ServerException(e);
		}
	}

	// This is the row-based deletion counterpart of addToList. It adds InvalidImportDataException
	// to the faults of the CSV deletion operation because rows are passed as ImportData.
	@Override
	@WebMethod
	@WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion settings. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier deleteFromList(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
			@WebParam(name = "importData") ImportData importData
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// Only the settings object is converted; the rows and the list name go to the session
			// unchanged.
			return session().deleteFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), importData);
		}catch (AuthProfileNotFoundException e){
			// The unpublished profile exception is wrapped in ServerException, as in every import
			// operation here.
			throw new ServerException(e);
		}
	}

	// Takes no settings object, so there is no conversion and no AuthProfileNotFoundException to
	// handle. The returned identifier is polled like any other list import.
	@Override
	@WebMethod
	@WSDLDocumentation("Removes all records from the specified list. The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier deleteAllFromList(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "reportEmail") String reportEmail
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		// The two trailing session parameters are passed as null, because this operation exposes
		// only the list name and the report address to clients.
		return session().deleteAllFromList(listName, reportEmail, null, null);
	}

	// Targets CRM data rather than a list, so no list name is involved. The returned identifier is
	// the kind getCrmImportResult takes for reading the outcome later.
	@Override
	@WebMethod
	@WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier updateContactsCsv(
			@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
			@WebParam(name = "csvData") String csvData
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// A null crmUpdateSettings is forwarded as null; otherwise convert() produces the
			// session's settings type.
			return session().updateContactsCsv(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), csvData);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException is wrapped, because it is not among this operation's
			// declared faults.
			throw new ServerException(e);
		}
	}

	// This is the FTP variant of the CRM update. It returns nothing and declares the same schedule
	// faults as the list FTP operations.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds schedule to update contacts list using FTP server ")
	public void updateContactsFtp(
			@WebParam(name = "updateSettings") CrmUpdateSettings updateSettings,
			@WebParam(name = "ftpSettings") FtpImportSettings ftpSettings
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// updateSettings is converted behind a null guard; ftpSettings is already the
			// session's type.
			session().updateContactsFtp(updateSettings == null ? null : updateSettings.convert(), ftpSettings);
		}catch (AuthProfileNotFoundException e){
			// The unpublished profile exception becomes a ServerException.
			throw new ServerException(e);
		}
	}

	// This is the row-based CRM update. It works like updateContactsCsv but takes ImportData,
	// which brings InvalidImportDataException into the declared faults.
	@Override
	@WebMethod
	@WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier updateContacts(
			@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
			@WebParam(name = "importData") ImportData importData
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// Only crmUpdateSettings is converted; importData goes to the session as received.
			return session().updateContacts(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), importData);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException is wrapped in ServerException so the published contract
			// holds.
			throw new ServerException(e);
		}
	}

	// This is a synchronous lookup. The criteria go to the session unchanged and its
	// ContactsLookupResult is returned directly, with no import identifier, conversion or
	// exception wrapping. CrmFieldNotFoundException is among the declared faults.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns CRM records matching lookup criteria")
	public ContactsLookupResult getContactRecords(@WebParam(name = "lookupCriteria") CrmLookupCriteria lookupCriteria) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, CrmFieldNotFoundException, ServerException {
		return session().getContactRecords(lookupCriteria);
	}

	// This is the CSV form of CRM deletion. CrmDeleteSettings is converted behind a null guard,
	// and the returned identifier is polled like any CRM import.
	@Override
	@WebMethod
	@WSDLDocumentation("Performs records deletion from CRM data according to the specified deletion settings. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier deleteFromContactsCsv(
			@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
			@WebParam(name = "csvData") String csvData
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// The settings are converted only when present; the CSV text goes through untouched.
			return session().deleteFromContactsCsv(crmDeleteSettings == null ? null : crmDeleteSettings.convert(), csvData);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException is wrapped, since this operation does not publish it.
			throw new ServerException(e);
		}
	}

	// This is the FTP form of CRM deletion. It returns nothing and declares the schedule and
	// import-in-progress faults.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds schedule to remove records from contacts list using FTP server")
	public void deleteFromContactsFtp(
			@WebParam(name = "deleteSettings") CrmDeleteSettings deleteSettings,
			@WebParam(name = "ftpSettings") FtpImportSettings ftpSettings
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// deleteSettings is converted behind the null guard, and ftpSettings passes through as
			// is.
			session().deleteFromContactsFtp(deleteSettings == null ? null : deleteSettings.convert(), ftpSettings);
		}catch (AuthProfileNotFoundException e){
			// The unpublished profile exception leaves as a ServerException.
			throw new ServerException(e);
		}
	}

	// This is the row-based form of CRM deletion. It takes CrmDeleteSettings and ImportData and
	// returns an identifier polled like the other CRM imports.
	@Override
	@WebMethod
	@WSDLDocumentation("Performs records import to CRM data according to the specified import settings. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier deleteFromContacts(
			@WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
			@WebParam(name = "importData") ImportData importData
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// Settings are converted only when present; the rows are not converted.
			return session().deleteFromContacts(crmDeleteSettings == null ? null : crmDeleteSettings.convert(), importData);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException is wrapped in ServerException.
			throw new ServerException(e);
		}
	}

	// Scoped to a single campaign by name. Besides the usual import faults it declares
	// WrongCampaignTypeException and CampaignNotFoundException, and getDispositionsImportResult
	// reads the outcome through the returned identifier.
	@Override
	@WebMethod
	@WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed as a string containing comma-separated values. The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier updateDispositionsCsv(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
			@WebParam(name = "csvData") String csvData
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// The campaign name and CSV text go through unchanged; only the dispositions settings
			// object is converted, and only when present.
			return session().updateDispositionsCsv(campaignName, dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(), csvData);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException has no published fault here, so it is wrapped.
			throw new ServerException(e);
		}
	}

	// This is the FTP variant for dispositions and returns nothing. It declares
	// CampaignNotFoundException but, unlike the two non-FTP dispositions operations, not
	// WrongCampaignTypeException.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds schedule to update campaign dispositons using FTP server")
	public void updateDispositionsFtp(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "updateSettings") DispositionsUpdateSettings updateSettings,
			@WebParam(name = "ftpSettings") FtpImportSettings ftpSettings
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException, CampaignNotFoundException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// updateSettings is converted behind a null guard; campaignName and ftpSettings pass
			// through as received.
			session().updateDispositionsFtp(campaignName, updateSettings == null ? null : updateSettings.convert(), ftpSettings);
		}catch (AuthProfileNotFoundException e){
			// The unpublished profile exception leaves wrapped in ServerException.
			throw new ServerException(e);
		}
	}

	// This is the row-based dispositions update. It mirrors updateDispositionsCsv and adds
	// InvalidImportDataException for the ImportData rows.
	@Override
	@WebMethod
	@WSDLDocumentation("Updates dispositions values for the specified campaign. Records are passed as a two-dimensional array (collection of collection of strings). The methods returns 'identifier' object which can be used to query import state and import result.")
	public ImportIdentifier updateDispositions(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
			@WebParam(name = "importData") ImportData importData
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException, IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// Only the settings are converted; the campaign name and rows are passed on unchanged.
			return session().updateDispositions(campaignName, dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(), importData);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException is wrapped so the operation keeps to its declared
			// faults.
			throw new ServerException(e);
		}
	}

	// This is the single-record form of the list import. Instead of an ImportIdentifier to poll,
	// it returns the import result itself, so the caller learns the outcome in this one response.
	// It declares InternalImportException and ImportCancelledException, which the batch operations
	// do not.
	@Override
	@WebMethod
	public ListImportResult addRecordToList(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
			@WebParam(name = "record") RecordData record
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// The session's result passes through ListImportResult.convert, the same conversion
			// getListImportResult applies. Clients therefore get one result type whether they
			// import one record or a batch.
			return ListImportResult.convert(session().addRecordToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), record));
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException has no published fault here, so it becomes a
			// ServerException.
			throw new ServerException(e);
		}
	}

	// A single instance is built per class and shared by every call to addRecordToListSimple for
	// its settings and record checks. The true argument is passed to ValidationFlags unchanged.
	@Deprecated
	private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

	// Unlike the other list operations, this one never calls session(). After checking its three
	// arguments, it hands the record to Web2CampaignAdaptor.send along with the w2c service and
	// the caller's name from getUsername(). It returns nothing, so there is no identifier or
	// result to poll afterwards.
	@Override
	@WebMethod
	public void addRecordToListSimple(
									   @WebParam(name = "listName") String listName,
									   @WebParam(name = "listUpdateSimpleSettings") ListUpdateSimpleSettings settings,
									   @WebParam(name = "record") RecordData record
	) throws RemoteException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, MissedArgumentException, IncorrectArgumentException, CrmFieldNotFoundException, ServerException,
			AddRecordToListException, OperationsLimitExceededException, AccessDisallowedException {
		// The arguments are checked in order, so when several are missing the first one rejected
		// is listName. All checks finish before anything reaches w2c, so a rejected request sends
		// nothing. The second argument repeats the published @WebParam name.
		LocalizedValidator.validateArgument(listName, "listName", false);
		// Settings and record are validated with DEFAULT_VALIDATION_FLAGS, while listName uses the
		// overload without flags.
		LocalizedValidator.validateArgument(settings, "listUpdateSimpleSettings", false, DEFAULT_VALIDATION_FLAGS);
		LocalizedValidator.validateArgument(record, "record", false, DEFAULT_VALIDATION_FLAGS);
		// getUsername() comes from the base class and names the caller for this send. w2c was
		// resolved when this bean instance was built, not per request.
		Web2CampaignAdaptor.send(w2c , getUsername(), listName, settings, record);
	}

	// This is single-record deletion, mirroring addRecordToList. ListDeleteSettings is converted
	// behind a null guard, and the session's result is turned into the published ListImportResult.
	@Override
	@WebMethod
	public ListImportResult deleteRecordFromList(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
			@WebParam(name = "record") RecordData record
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// Settings are converted only when present, and the outcome goes through
			// ListImportResult.convert before returning.
			return ListImportResult.convert(session().deleteRecordFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), record));
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException is wrapped, as it is not a published fault of this
			// operation.
			throw new ServerException(e);
		}
	}

	// Updates a single CRM record and returns the outcome directly. The result goes through
	// CrmImportResult.convert, the same conversion getCrmImportResult applies to batch results.
	@Override
	@WebMethod
	public CrmImportResult updateCrmRecord(
			@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
			@WebParam(name = "record") RecordData record
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException {
		try {
			// A null crmUpdateSettings is forwarded as null; the record goes through unconverted.
			return CrmImportResult.convert(session().updateCrmRecord(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), record));
		}catch (AuthProfileNotFoundException e){
			// The unpublished profile exception leaves wrapped in ServerException.
			throw new ServerException(e);
		}
	}

	// Takes the same inputs as addToList but goes to the session's async entry point. It returns
	// an ImportIdentifier that isImportRunning and getListImportResult accept.
	@WebMethod
	public ImportIdentifier asyncAddRecordsToList(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
			@WebParam(name = "importData") ImportData importData
	) throws ServiceUnavailableException, OperationsLimitExceededException, MissedArgumentException, IncorrectArgumentException, ServerException, AccessDisallowedException, ListNotFoundException, ImportRecordsCountLimitExceededException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ConcurrentModificationException, InvalidImportDataException, InternalImportException, CrmFieldNotFoundException {
		try {
			// The fourth session argument is passed as null, because this operation gives clients
			// no way to set it.
			return session().asyncAddRecordsToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), importData, null);
		}catch (AuthProfileNotFoundException | CampaignNotFoundException e){
			// CampaignNotFoundException is caught alongside AuthProfileNotFoundException because
			// the session method can throw it while this operation does not declare it. Both are
			// wrapped in ServerException.
			throw new ServerException(e);
		}
	}

	// The async deletion counterpart. ListDeleteSettings is converted behind a null guard, and the
	// returned identifier is polled like any list import.
	@WebMethod
	public ImportIdentifier asyncDeleteRecordsFromList(
			@WebParam(name = "listName") String listName,
			@WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
			@WebParam(name = "importData") ImportData importData
	) throws ServiceUnavailableException, OperationsLimitExceededException, MissedArgumentException, IncorrectArgumentException, ServerException, AccessDisallowedException, ListNotFoundException, ImportRecordsCountLimitExceededException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ConcurrentModificationException, InvalidImportDataException, InternalImportException, CrmFieldNotFoundException {
		try {
			// No extra trailing argument is passed here, unlike asyncAddRecordsToList.
			return session().asyncDeleteRecordsFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), importData);
		}catch (AuthProfileNotFoundException e){
			// Only AuthProfileNotFoundException needs wrapping for this session method.
			throw new ServerException(e);
		}
	}

	// This is the async CRM update. It takes the same inputs as updateContacts and returns an
	// identifier for the CRM result operation.
	@WebMethod
	public ImportIdentifier asyncUpdateCrmRecords(
			@WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
			@WebParam(name = "importData") ImportData importData
	) throws ServiceUnavailableException, OperationsLimitExceededException, MissedArgumentException, IncorrectArgumentException, ServerException, AccessDisallowedException, ImportRecordsCountLimitExceededException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ConcurrentModificationException, InvalidImportDataException, InternalImportException, CrmFieldNotFoundException {
		try {
			// crmUpdateSettings is converted when present; importData is passed through as is.
			return session().asyncUpdateCrmRecords(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), importData);
		}catch (AuthProfileNotFoundException e){
			// AuthProfileNotFoundException is wrapped, since it is not among the declared faults.
			throw new ServerException(e);
		}
	}


	// waitTime is a Long, so an omitted element arrives as null and is forwarded that way. This
	// method sets no wait of its own, so any waiting happens inside the session call and holds
	// this request for that long.
	@Override
	@WebMethod
	@WSDLDocumentation("Checks whether data import is running. The import is determined by the specified 'identifier' object.")
	public boolean isImportRunning(
			@WebParam(name = "identifier") ImportIdentifier identifier,
			@WebParam(name = "waitTime") Long waitTime
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		// The identifier is passed through untouched. One the session does not recognise comes
		// back as the declared UnknownIdentifierException.
		return session().isImportRunning(identifier, waitTime);
	}

	// Reads the outcome of a list import started by one of the list operations. The identifier
	// goes through unchanged, and the result is converted to the published ListImportResult.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns details for performed list import. The import is determined by the specified 'identifier' object.")
	public ListImportResult getListImportResult(
			@WebParam(name = "identifier") ImportIdentifier identifier
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
		// ResultIsNotReadyException is declared, so a client should expect that fault when asking
		// for a result the session cannot yet supply.
		return ListImportResult.convert(session().getListImportResult(identifier));
	}

	// This is the CRM counterpart of getListImportResult. The session's result passes through
	// CrmImportResult.convert.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns details for performed CRM import. The import is determined by the specified 'identifier' object.")
	public CrmImportResult getCrmImportResult(@WebParam(name = "identifier") ImportIdentifier identifier) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
		return CrmImportResult.convert(session().getCrmImportResult(identifier));
	}

	// This is the dispositions counterpart of the import result readers.
	// DispositionsImportResult.convert adapts the session's result to the published type.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns details for performed dispositions import. The import is determined by the specified 'identifier' object.")
	public DispositionsImportResult getDispositionsImportResult(@WebParam(name = "identifier") ImportIdentifier identifier) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, UnknownIdentifierException, ServerException, IncorrectArgumentException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException {
		return DispositionsImportResult.convert(session().getDispositionsImportResult(identifier));
	}

	// Two conversions run in sequence. BackwardSupportUtil.create11 adapts the session's user
	// data, and UserGeneralInfo.create builds this version's published type from that adapted
	// form.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns user general info. Throws exception if user doesn't exist.")
	public UserGeneralInfo getUserGeneralInfo(@WebParam(name = "userName") String userName)	throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
		// ExecutionRestrictionException is declared alongside UserNotFoundException; both, like
		// session faults, come from the session call.
		return UserGeneralInfo.create(BackwardSupportUtil.create11(session().getUserGeneralInfo(userName)));
	}

	// Same two-step conversion as getUserGeneralInfo, ending in UserInfo.create, which produces
	// the fuller user type.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns user info. Throws exception if user doesn't exist.")
	public UserInfo getUserInfo(@WebParam(name = "userName") String userName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
		return UserInfo.create(BackwardSupportUtil.create11(session().getUserInfo(userName)));
	}

	// CommonUtils.convertCollection applies to each matching user the same create11-then-create
	// conversion that getUserGeneralInfo applies to one. The pattern itself goes to the session
	// unchanged.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns a collection of users' general info where user names match specified regular expression.")
	public Collection<UserGeneralInfo> getUsersGeneralInfo(@WebParam(name = "userNamePattern") String userNamePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		// The lambda holds the per-element conversion; convertCollection decides how the resulting
		// collection is built.
		return CommonUtils.convertCollection(session().getUsersGeneralInfo(userNamePattern), u -> UserGeneralInfo.create(BackwardSupportUtil.create11(u)));
	}

	// Collection form of getUserInfo. Each session entry passes through create11 and then
	// UserInfo.create.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns a collection of users' info where user names match specified regular expression.")
	public Collection<UserInfo> getUsersInfo(@WebParam(name = "userNamePattern") String userNamePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		return CommonUtils.convertCollection(session().getUsersInfo(userNamePattern), u -> UserInfo.create(BackwardSupportUtil.create11(u)));
	}

	// Conversion runs in both directions. userInfo.convert().convert() takes the request through
	// two type steps to the session's form, and the created user comes back through create11 and
	// UserInfo.create.
	@Override
	@WebMethod
	@WSDLDocumentation("Creates a new user. Returns general info for just created user. Throws exception if user already exist, if users limit is reached, if user attributes are invalid.")
	public UserInfo createUser(@WebParam(name = "userInfo") UserInfo userInfo) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, UserAlreadyExistsException, TooManyUsersException, TooManyExtensionsException, InvalidUserDataException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, SkillNotFoundException, ExtensionAlreadyInUseException, ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException, UserHasNoRequiredRolesException {
		try{
			// The null guard covers only the outer object; a present userInfo is always converted
			// twice before reaching the session.
			return UserInfo.create(BackwardSupportUtil.create11(session().createUser(userInfo == null ? null : userInfo.convert().convert())));
		} catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
			// The session throws the exception from the admin.exceptions package, while this
			// operation publishes the v11 type of the same name, so the session's exception is
			// wrapped in the published one.
			throw new UserHasNoRequiredRolesException(newException);
		} catch (LocaleNotFoundException e) {
			// LocaleNotFoundException is not a published fault here, so it is turned into the
			// internal fault built by ServerExceptionFactory.
			throw ServerExceptionFactory.internalFault(e);
		}
	}

	// Forwards the name only. UserCantBeDeletedException and ExecutionRestrictionException are the
	// declared faults beyond not-found and the session faults.
	@Override
	@WebMethod
	@WSDLDocumentation("Removes a user. Throws exception if user doesn't exist.")
	public void deleteUser(@WebParam(name = "userName") String userName)	throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, UserCantBeDeletedException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException {
		session().deleteUser(userName);
	}

	// The three inputs take different routes. userGeneralInfo and rolesToSet each pass through two
	// convert() steps behind null guards, while rolesToRemove goes through
	// UserRoleType.convertCollectionToLatest with no guard here, so any null handling for it
	// belongs to that helper.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies a user. Throws exception if user doesn't exist.")
	public UserInfo modifyUser(
			@WebParam(name = "userGeneralInfo") UserGeneralInfo userGeneralInfo,
			@WebParam(name = "rolesToSet") UserRoles rolesToSet,
			@WebParam(name = "rolesToRemove") Collection<UserRoleType> rolesToRemove
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException, ExtensionAlreadyInUseException, NICELicencesExceededException, MissedOsLoginException {
		try{
			// The modified user comes back through create11 and UserInfo.create, the same result
			// path as createUser.
			return UserInfo.create(BackwardSupportUtil.create11(session().modifyUser(userGeneralInfo == null ? null : userGeneralInfo.convert().convert(), rolesToSet == null ? null : rolesToSet.convert().convert(), UserRoleType.convertCollectionToLatest(rolesToRemove))));
		} catch (LocaleNotFoundException e) {
			// LocaleNotFoundException becomes an internal fault, since this operation does not
			// publish it.
			throw ServerExceptionFactory.internalFault(e);
		}
	}

	// Both report collections are forwarded unconverted; only the returned user is adapted,
	// through create11 and UserInfo.create. ObjectNotFoundException is declared here in addition
	// to the user faults.
	@Override
	@WebMethod
	@WSDLDocumentation("Modify set/remove users canned reports; Throw exception if user dont have reporting role.")
	public UserInfo modifyUserCannedReports(
			@WebParam(name = "userName") String userName,
			@WebParam(name = "cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd,
			@WebParam(name = "cannedReportsToRemove") Collection<String> cannedReportsToRemove
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException, ExtensionAlreadyInUseException, UserHasNoRequiredRolesException, ObjectNotFoundException {
		try {
			return UserInfo.create(BackwardSupportUtil.create11(session().modifyUserCannedReports(userName, cannedReportsToAdd, cannedReportsToRemove)));
		} catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
			// The session's newer roles exception is wrapped in the published v11 type, as in
			// createUser.
			throw new UserHasNoRequiredRolesException(newException);
		}
	}

	// Skill is a type shared with the session, so the session's result is returned without
	// conversion.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
	public Skill getSkill(@WebParam(name = "skillName") String skillName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		return session().getSkill(skillName);
	}

	// Same lookup as getSkill but returns the session's SkillInfo object unchanged.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
	public SkillInfo getSkillInfo(@WebParam(name = "skillName") String skillName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		return session().getSkillInfo(skillName);
	}

	// The pattern goes to the session unchanged, and the collection is returned without
	// per-element conversion.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
	public Collection<Skill> getSkills(@WebParam(name = "skillNamePattern") String skillNamePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		return session().getSkills(skillNamePattern);
	}

	// Collection form of getSkillInfo, returned exactly as the session produced it.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
	public Collection<SkillInfo> getSkillsInfo(@WebParam(name = "skillNamePattern") String skillNamePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, InvalidRegexpPatternException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		return session().getSkillsInfo(skillNamePattern);
	}

	// Besides the duplicate and argument faults, this declares UserNotFoundException and
	// ObjectsCountLimitExceededException. The SkillInfo returned is the session's own object;
	// nothing here builds a copy.
	@Override
	@WebMethod
	@WSDLDocumentation("Creates a new skill. Returns info for just created skill. Throws exception if skill already exist, if skills limit is reached, if skill attributes are invalid.")
	public SkillInfo createSkill(@WebParam(name = "skillInfo") SkillInfo skillInfo)	throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, SkillAlreadyExistsException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, UserNotFoundException, ObjectsCountLimitExceededException {
		return session().createSkill(skillInfo);
	}

	// Takes a Skill but returns a SkillInfo, both handed to and from the session unchanged.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies a skill. Throws exception if skill doesn't exist.")
	public SkillInfo modifySkill(@WebParam(name = "skill") Skill skill) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		return session().modifySkill(skill);
	}

	// Forwards the name. SkillCantBeDeletedException is the skill-specific fault besides
	// SkillNotFoundException.
	@Override
	@WebMethod
	@WSDLDocumentation("Removes a skill. Throws exception if skill doesn't exist.")
	public void deleteSkill(@WebParam(name = "skillName") String skillName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, SkillNotFoundException, SkillCantBeDeletedException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		session().deleteSkill(skillName);
	}

	// UserSkill goes through unchanged. For the wrong starting state, add declares
	// UserAlreadyHasSkillException, while remove and modify declare UserDoesntHaveSkillException.
	@Override
	@WebMethod
	public void userSkillAdd(@WebParam(name = "userSkill") UserSkill userSkill) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, SkillNotFoundException, UserAlreadyHasSkillException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		session().userSkillAdd(userSkill);
	}

	// Same pass-through as userSkillAdd, with UserDoesntHaveSkillException as the state fault.
	@Override
	@WebMethod
	public void userSkillRemove(@WebParam(name = "userSkill") UserSkill userSkill) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		session().userSkillRemove(userSkill);
	}

	// Same pass-through, again declaring UserDoesntHaveSkillException for the user-skill pair.
	@Override
	@WebMethod
	public void userSkillModify(@WebParam(name = "userSkill") UserSkill userSkill) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, UserNotFoundException, SkillNotFoundException, UserDoesntHaveSkillException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		session().userSkillModify(userSkill);
	}

	// The numbers collection goes through unchanged, and the returned strings are the session's.
	// TooManyItemsException appears among the declared faults.
	@Override
	@WebMethod
	public Collection<String> checkDncForNumbers(@WebParam(name = "numbers") Collection<String> numbers) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, TooManyItemsException {
		return session().checkDncForNumbers(numbers);
	}

	// The int result comes straight from the session. Unlike the check and remove operations, this
	// one also declares ExecutionRestrictionException.
	@Override
	@WebMethod
	public int addNumbersToDnc(@WebParam(name = "numbers") Collection<String> numbers) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ExecutionRestrictionException, TooManyItemsException {
		return session().addNumbersToDnc(numbers);
	}

	// Mirrors addNumbersToDnc without ExecutionRestrictionException, returning the session's int
	// unchanged.
	@Override
	@WebMethod
	public int removeNumbersFromDnc(@WebParam(name = "numbers") Collection<String> numbers) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, TooManyItemsException {
		return session().removeNumbersFromDnc(numbers);
	}


	// Both the pattern and campaignType are passed straight through, and the Campaign collection
	// is returned without conversion.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns all campaigns based on name pattern and campaign type bit")
	public Collection<Campaign> getCampaigns(
			@WebParam(name = "campaignNamePattern") String campaignNamePattern,
			@WebParam(name = "campaignType") CampaignType campaignType
	) throws IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		return session().getCampaigns(campaignNamePattern, campaignType);
	}

	// State changes are forwarded by name. Start, stop, forceStop and reset all declare
	// CampaignStateUpdateException.
	@Override
	@WebMethod
	@WSDLDocumentation("Starts campaign")
	public void startCampaign(
			@WebParam(name = "campaignName") String campaignName
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		session().startCampaign(campaignName);
	}

	// Same pass-through as startCampaign with the same declared faults.
	@Override
	@WebMethod
	@WSDLDocumentation("Stops campaign")
	public void stopCampaign(
			@WebParam(name = "campaignName") String campaignName
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		session().stopCampaign(campaignName);
	}

	// Same declared faults as stopCampaign; the session's forceStopCampaign entry point is the
	// only difference.
	@Override
	@WebMethod
	@WSDLDocumentation("Forced campaign stop")
	public void forceStopCampaign(
			@WebParam(name = "campaignName") String campaignName
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException {
		session().forceStopCampaign(campaignName);
	}

	// Like the other state changes, but it also declares WrongCampaignTypeException, which start,
	// stop and forceStop do not.
	@Override
	@WebMethod
	@WSDLDocumentation("Resets campaign ")
	public void resetCampaign(
			@WebParam(name = "campaignName") String campaignName
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, WrongCampaignTypeException, OperationsLimitExceededException, ServerException, MissedArgumentException, AccessDisallowedException {
		session().resetCampaign(campaignName);
	}

	// isSkipPreviewDisposition is a Boolean, so an omitted element reaches the session as null
	// rather than false. The disposition names go through unconverted.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds list of dispositions to specified campaign")
	public void addDispositionsToCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "dispositions") Collection<String> dispositions,
			@WebParam(name = "isSkipPreviewDisposition") Boolean isSkipPreviewDisposition
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, WrongCampaignTypeException, ServerException, DispositionNotFoundException, MissedArgumentException, DispositionAlreadyAssignedException, OperationsLimitExceededException, DispositionNotAllowedException, AccessDisallowedException, WrongDialingModeException, CommonCampaignException {
		session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
	}

	// ListState entries are forwarded as they are. modifyCampaignLists takes the same type, and
	// getListsForCampaign returns it, so list states move between these three operations
	// unchanged.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds specified lists to campaign")
	public void addListsToCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "lists") Collection<ListState> lists
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException, ListNotFoundException, OperationsLimitExceededException, MissedArgumentException, ListAlreadyAssignedException, AccessDisallowedException, WrongCampaignTypeException, CommonCampaignException {
		session().addListsToCampaign(campaignName, lists);
	}

	// The skill names go to the session unchanged; SkillAlreadyAssignedException is the
	// assignment-specific fault.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds list of skills to specified campaign")
	public void addSkillsToCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "skills") Collection<String> skills
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException, SkillNotFoundException, OperationsLimitExceededException, MissedArgumentException, SkillAlreadyAssignedException, AccessDisallowedException, CommonCampaignException {
		session().addSkillsToCampaign(campaignName, skills);
	}

	// OutboundCampaign is this version's type, so it is converted behind a null guard. The
	// declared faults name the objects a campaign can refer to: IVR script, dial profile, prompt,
	// reason code and disposition.
	@Override
	@WebMethod
	@WSDLDocumentation("Creates outbound campaign with specified attributes")
	public void createOutboundCampaign(
			@WebParam(name = "campaign") OutboundCampaign campaign
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignAlreadyExistsException, MissedArgumentException, IvrScriptNotFoundException, DialProfileNotFoundException, OperationsLimitExceededException, PromptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
		session().createOutboundCampaign(campaign == null ? null : campaign.convert());
	}

	// Besides not-found, this declares WrongCampaignStateException and ImportInProgressException.
	@Override
	@WebMethod
	@WSDLDocumentation("Deletes campaign with specified name")
	public void deleteCampaign(@WebParam(name = "campaignName") String campaignName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, WrongCampaignStateException, ServerException, OperationsLimitExceededException, MissedArgumentException, ImportInProgressException, AccessDisallowedException {
		session().deleteCampaign(campaignName);
	}

	// Returns the session's ListState collection as is, in the form addListsToCampaign and
	// modifyCampaignLists accept.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns list of dialing lists for campaign specified by name")
	public Collection<ListState> getListsForCampaign(@WebParam(name = "campaignName") String camapaignName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, OperationsLimitExceededException, ServerException, MissedArgumentException, AccessDisallowedException {
		return session().getListsForCampaign(camapaignName);
	}

	// ListIsNotAssignedException is declared, unlike for addListsToCampaign, which declares
	// ListAlreadyAssignedException instead.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies specified campaign dialing lists")
	public void modifyCampaignLists(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "lists") Collection<ListState> lists
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException, ListNotFoundException, OperationsLimitExceededException, ListIsNotAssignedException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
		session().modifyCampaignLists(campaignName, lists);
	}

	// The disposition names are forwarded. ObjectInUseException and
	// DispositionIsNotAssignedException are the faults particular to removal.
	@Override
	@WebMethod
	@WSDLDocumentation("Removes specified dispositions from campaign")
	public void removeDispositionsFromCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "dispositions") Collection<String> dispositions
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, DispositionIsNotAssignedException, OperationsLimitExceededException, MissedArgumentException, ServerException, AccessDisallowedException, ObjectInUseException, CommonCampaignException {
		session().removeDispositionsFromCampaign(campaignName, dispositions);
	}

	// The list names go to the session unchanged; both ListNotFoundException and
	// ListIsNotAssignedException are declared.
	@Override
	@WebMethod
	@WSDLDocumentation("Removes specified dialing lists from campaign")
	public void removeListsFromCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "lists") Collection<String> lists
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException, ListIsNotAssignedException, OperationsLimitExceededException, ListNotFoundException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
		session().removeListsFromCampaign(campaignName, lists);
	}

	// Skill counterpart of removeListsFromCampaign, declaring SkillNotFoundException and
	// SkillIsNotAssignedException.
	@Override
	@WebMethod
	@WSDLDocumentation("Removes specified skills from campaign")
	public void removeSkillsFromCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "skills") Collection<String> skills
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException, SkillIsNotAssignedException, OperationsLimitExceededException, SkillNotFoundException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
		session().removeSkillsFromCampaign(campaignName, skills);
	}

	// after and before are forwarded exactly as given, with no range check here;
	// InvalidDateRangeException is among the declared faults of the session call.
	@Override
	@WebMethod
	@WSDLDocumentation("Resets specified campaign's dispositions")
	public void resetCampaignDispositions(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "dispositions") Collection<String> dispositions,
			@WebParam(name = "after") Date after,
			@WebParam(name = "before") Date before
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException, InvalidDateRangeException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignStateException, AccessDisallowedException, DispositionNotFoundException {
		session().resetCampaignDispositions(campaignName, dispositions, after, before);
	}

	// Forwards the campaign name only; no conversion or wrapping is needed.
	@Override
	@WebMethod
	@WSDLDocumentation("Resets campaign's dialing list position")
	public void resetListPosition(@WebParam(name = "campaignName") String campaignName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, ConcurrentModificationException, CampaignNotFoundException, ServerException, MissedArgumentException, AccessDisallowedException {
		session().resetListPosition(campaignName);
	}

	// waitUntilChange is a Long that is null when omitted. This method adds no timeout of its own,
	// so any wait happens inside the session call.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns campaign's state")
	public CampaignState getCampaignState(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "waitUntilChange") Long waitUntilChange
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		return session().getCampaignState(campaignName, waitUntilChange);
	}

	// OutboundCampaign.create turns the session's result into this version's type.
	// modifyOutboundCampaign goes the other way with convert.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns outbound campaign with specified name")
	public OutboundCampaign getOutboundCampaign(@WebParam(name = "campaignName") String campaignName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, OperationsLimitExceededException, WrongCampaignTypeException, ServerException, MissedArgumentException, AccessDisallowedException {
		return OutboundCampaign.create(session().getOutboundCampaign(campaignName));
	}

	// Converted behind the same null guard as createOutboundCampaign, with the same
	// referenced-object faults plus CampaignNotFoundException and WrongCampaignTypeException.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies defined outbound campaign attributes")
	public void modifyOutboundCampaign(@WebParam(name = "campaign") OutboundCampaign campaign) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, WrongCampaignTypeException, ServerException, MissedArgumentException, DialProfileNotFoundException, OperationsLimitExceededException, IvrScriptNotFoundException, ReasonCodeNotFoundException, PromptNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
		session().modifyOutboundCampaign(campaign == null ? null : campaign.convert());
	}

	// Both names are forwarded. The declared faults cover a missing source, an existing target and
	// WrongCampaignStateException.
	@Override
	@WebMethod
	@WSDLDocumentation("Renames specified campaign")
	public void renameCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "campaignNewName") String campaignNewName
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignAlreadyExistsException, OperationsLimitExceededException, WrongCampaignStateException, ServerException, MissedArgumentException, AccessDisallowedException, CommonCampaignException {
		session().renameCampaign(campaignName, campaignNewName);
	}

	// AutodialCampaign is the v4 type and is converted behind a null guard, like OutboundCampaign.
	// SkillNotFoundException is among the faults here.
	@Override
	@WebMethod
	@WSDLDocumentation("Creates autodial campaign")
	public void createAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException, OperationsLimitExceededException, ReasonCodeNotFoundException, SkillNotFoundException, IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
		session().createAutodialCampaign(campaign == null ? null : campaign.convert());
	}

	// Same conversion as createAutodialCampaign. It adds CampaignNotFoundException and
	// WrongCampaignTypeException for an existing campaign of another kind.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies defined attributes of autodial campaign")
	public void modifyAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException, WrongCampaignTypeException, ServerException, SkillNotFoundException, OperationsLimitExceededException, ReasonCodeNotFoundException, IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
		session().modifyAutodialCampaign(campaign == null ? null : campaign.convert());
	}

	// AutodialCampaign.create adapts the session's result to the v4 type that
	// createAutodialCampaign and modifyAutodialCampaign accept.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns autodial campaign with specified name")
	public AutodialCampaign getAutodialCampaign(@WebParam(name = "campaignName") String campaignName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException {
		return AutodialCampaign.create(session().getAutodialCampaign(campaignName));
	}

	// InboundCampaign.create adapts the session's result, the reverse of the convert() used by the
	// create and modify inbound operations.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns inbound campaign with specified name")
	public InboundCampaign getInboundCampaign(@WebParam(name = "campaignName") String campaignName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException {
		return InboundCampaign.create(session().getInboundCampaign(campaignName));
	}

	// InboundCampaign is converted behind a null guard before the session call;
	// PromptNotFoundException is declared, as for outbound campaigns.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies defined attributes of inbound campaign")
	public void modifyInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, WrongCampaignTypeException, CampaignNotFoundException, MissedArgumentException, DialProfileNotFoundException, ServerException, OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
		session().modifyInboundCampaign(campaign == null ? null : campaign.convert());
	}

	// Creation counterpart of modifyInboundCampaign, using the same conversion and declaring
	// CampaignAlreadyExistsException in place of not-found.
	@Override
	@WebMethod
	@WSDLDocumentation("Creates inbound campaign")
	public void createInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignAlreadyExistsException, MissedArgumentException, DialProfileNotFoundException, OperationsLimitExceededException, PromptNotFoundException, IvrScriptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException, DispositionNotFoundException, CommonCampaignException {
		session().createInboundCampaign(campaign == null ? null : campaign.convert());
	}

	// DNISList goes to the session unchanged. DNISNotFoundException and
	// DNISAlreadyAssignedException are the DNIS-specific faults.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds specified list of DNIS's to campaign")
	public void addDNISToCampaign(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "DNISList") Collection<String> DNISList) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, DNISNotFoundException, DNISAlreadyAssignedException, OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException, CommonCampaignException {
		session().addDNISToCampaign(campaignName, DNISList);
	}

	// Removal counterpart of addDNISToCampaign, declaring DNISIsNotAssignedException instead of
	// DNISAlreadyAssignedException.
	@Override
	@WebMethod
	@WSDLDocumentation("Removes specified list of DNIS's to campaign")
	public void removeDNISFromCampaign(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "DNISList") Collection<String> DNISList) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, DNISNotFoundException, DNISIsNotAssignedException, OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException, CommonCampaignException {
		session().removeDNISFromCampaign(campaignName, DNISList);
	}

	// Returns the session's string collection as is; WrongCampaignTypeException is declared.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns list of DNIS's assigned to campaign ")
	public Collection<String> getCampaignDNISList(@WebParam(name = "campaignName") String campaignName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, WrongCampaignTypeException {
		return session().getCampaignDNISList(campaignName);
	}

	// All five arguments go through unchanged. The two Boolean flags arrive as null when their
	// elements are omitted, and the params collection is passed without conversion.
	@Override
	@WebMethod
	@WSDLDocumentation("Sets IVR script for default IVR schedule")
	public void setDefaultIVRSchedule(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "scriptName") String scriptName,
			@WebParam(name = "params") Collection<ScriptParameterValue> params,
			@WebParam(name = "isVisualModeEnabled") Boolean isVisualModeEnabled,
			@WebParam(name = "isChatEnabled") Boolean isChatEnabled
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, IvrScriptNotFoundException, WrongCampaignTypeException, ServerException, CommonCampaignException {
		session().setDefaultIVRSchedule(campaignName, scriptName, params, isVisualModeEnabled, isChatEnabled);
	}

	// Disposition is a type shared with the session, so create, get, modify, rename and remove all
	// forward it or its name without conversion.
	@Override
	@WebMethod
	@WSDLDocumentation("Creates disposition with defined attributes")
	public void createDisposition(@WebParam(name = "disposition") Disposition disposition) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, MissedArgumentException, ConcurrentModificationException, DispositionAlreadyExistsException, ServerException, AccessDisallowedException {
		session().createDisposition(disposition);
	}

	// Returns the session's Disposition object directly.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns disposition with specified name")
	public Disposition getDisposition(@WebParam(name = "dispositionName") String dispositionName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, DispositionNotFoundException, ServerException, AccessDisallowedException {
		return session().getDisposition(dispositionName);
	}

	// The pattern is forwarded, and the collection is returned without per-element conversion.
	@Override
	@WebMethod
	@WSDLDocumentation("Return list of dispositions for current domain selected by name pattern")
	public Collection<Disposition> getDispositions(@WebParam(name = "dispositionNamePattern") String dispositionNamePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, InvalidRegexpPatternException, OperationsLimitExceededException, ServerException, AccessDisallowedException {
		return session().getDispositions(dispositionNamePattern);
	}

	// Forwards the whole Disposition. DispositionNotFoundException is declared for an unknown
	// name.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies disposition attributes")
	public void modifyDisposition(@WebParam(name = "disposition") Disposition disposition) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, DispositionNotFoundException, OperationsLimitExceededException, ServerException, AccessDisallowedException {
		session().modifyDisposition(disposition);
	}

	// Both names are forwarded. DispositionAlreadyExistsException and DispositionNotFoundException
	// cover the two sides of the rename.
	@Override
	@WebMethod
	@WSDLDocumentation("Renames disposition")
	public void renameDisposition(@WebParam(name = "dispositionName") String dispositionName, @WebParam(name = "dispositionNewName") String dispositionNewName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, DispositionAlreadyExistsException, DispositionNotFoundException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		session().renameDisposition(dispositionName, dispositionNewName);
	}

	// Forwards the name; no campaign-assignment fault is declared here, unlike
	// removeDispositionsFromCampaign.
	@Override
	@WebMethod
	@WSDLDocumentation("Remove specified disposition")
	public void removeDisposition(@WebParam(name = "dispositionName") String dispositionName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, DispositionNotFoundException, ConcurrentModificationException, OperationsLimitExceededException, ServerException, AccessDisallowedException {
		session().removeDisposition(dispositionName);
	}

	// @XmlAttachmentRef makes the WAV travel as a referenced attachment (swaRef), while
	// addPromptWavInline takes the same data as application/octet-stream content. Both convert the
	// v4 PromptInfo with the static PromptInfo.convert and leave the DataHandler untouched.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds new pre-recorded prompt")
	public void addPromptWav(
			@WebParam(name = "prompt") PromptInfo prompt,
			@WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException, WavFileUploadFailedException, ServerException {
		// The DataHandler is handed to the session as received; reading the audio data happens
		// there.
		session().addPromptWav(PromptInfo.convert(prompt), wavFile);
	}

	// @XmlMimeType application/octet-stream binds the WAV bytes as binary element content instead
	// of a referenced attachment. Otherwise it matches addPromptWav, including the declared
	// WavFileUploadFailedException.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds new pre-recorded prompt")
	public void addPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
								   @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException, WavFileUploadFailedException, ServerException {
		session().addPromptWavInline(PromptInfo.convert(prompt), wavFile);
	}

	// Both inputs go through static convert helpers, PromptInfo.convert and TtsInfo.convert, with
	// no null guard in this method, so null handling belongs to those helpers.
	// TtsGenerationFailedException is declared.
	@Override
	@WebMethod
	@WSDLDocumentation("Adds new TTS generated prompt")
	public void addPromptTTS(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "ttsInfo") TtsInfo ttsInfo) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException, TtsGenerationFailedException, ServerException {
		session().addPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
	}

	// Modify counterpart of addPromptWav. WrongPromptTypeException is declared for a prompt of
	// another kind.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies pre-recorded prompt")
	public void modifyPromptWav(
			@WebParam(name = "prompt") PromptInfo prompt,
			@WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, WrongPromptTypeException, WavFileUploadFailedException, ServerException {
		session().modifyPromptWav(PromptInfo.convert(prompt), wavFile);
	}

	// Inline-binary counterpart of modifyPromptWav, with the same conversion and faults.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies pre-recorded prompt")
	public void modifyPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
									  @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, WrongPromptTypeException, WavFileUploadFailedException, ServerException {
		session().modifyPromptWavInline(PromptInfo.convert(prompt), wavFile);
	}

	// Modify counterpart of addPromptTTS, declaring WrongPromptTypeException alongside
	// TtsGenerationFailedException.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies TTS generated prompt")
	public void modifyPromptTTS(@WebParam(name = "prompt") PromptInfo prompt, @WebParam(name = "ttsInfo") TtsInfo ttsInfo) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, TtsGenerationFailedException, WrongPromptTypeException, ServerException {
		session().modifyPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
	}

	// PromptInfo.create adapts the session's prompt to the v4 type that the add and modify
	// operations accept.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns prompt for defined name")
	public PromptInfo getPrompt(@WebParam(name = "promptName") String promptName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, ServerException {
		return PromptInfo.create(session().getPrompt(promptName));
	}

	// Forwards the name. PromptCantBeDeletedException is the prompt-specific fault beyond
	// PromptNotFoundException.
	@Override
	@WebMethod
	@WSDLDocumentation("Removes specified prompt")
	public void deletePrompt(@WebParam(name = "promptName") String promptName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException, PromptCantBeDeletedException, ServerException {
		session().deletePrompt(promptName);
	}

	// selectUnassigned is a Boolean, so an omitted element reaches the session as null. The result
	// strings are returned unchanged.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns list of available DNIS's ")
	public Collection<String> getDNISList(@WebParam(name = "selectUnassigned") Boolean selectUnassigned) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		return session().getDNISList(selectUnassigned);
	}


	// Row and CSV forms of the agent audit report take the same two criteria objects. This one
	// returns ReportRowData, getAgentAuditReportCsv a String.
	@Override
	@WebMethod
	public ReportRowData getAgentAuditReport(@WebParam(name = "time") ReportTimeCriteria time, @WebParam(name = "criteria") AgentAuditReportCriteria criteria) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException, LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
		return session().getAgentAuditReport(time, criteria);
	}

	// Same inputs and faults as getAgentAuditReport, returning the session's CSV text.
	@Override
	@WebMethod
	public String getAgentAuditReportCsv(@WebParam(name = "time") ReportTimeCriteria time, @WebParam(name = "criteria") AgentAuditReportCriteria criteria) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException, LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException {
		return session().getAgentAuditReportCsv(time, criteria);
	}

	// The call log report declares not-found faults for each object its criteria can name: user,
	// campaign, list, disposition and skill.
	@Override
	@WebMethod
	public ReportRowData getCallLogReport(@WebParam(name = "time") ReportTimeCriteria time, @WebParam(name = "criteria") CallLogReportCriteria criteria) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException, CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException, SkillNotFoundException {
		return session().getCallLogReport(time, criteria);
	}

	// CSV form of getCallLogReport, with identical inputs and faults.
	@Override
	@WebMethod
	public String getCallLogReportCsv(@WebParam(name = "time") ReportTimeCriteria time, @WebParam(name = "criteria") CallLogReportCriteria criteria) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException, CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException, SkillNotFoundException {
		return session().getCallLogReportCsv(time, criteria);
	}

	// Returns a String from the session. getReportResult, getReportResultCsv and isReportRunning
	// all take a String identifier, unlike the import operations, which use ImportIdentifier.
	@Override
	@WebMethod
	public String runReport(@WebParam(name = "folderName") String folderName, @WebParam(name = "reportName") String reportName, @WebParam(name = "criteria") CustomReportCriteria criteria) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException, ReportNotFoundException {
		return session().runReport(folderName, reportName, criteria);
	}

	// Takes the String identifier and declares both UnknownIdentifierException and
	// ResultIsNotReadyException, like the import result readers.
	@Override
	@WebMethod
	public ReportRowData getReportResult(@WebParam(name = "identifier") String identifier) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException, ResultIsNotReadyException {
		return session().getReportResult(identifier);
	}

	// CSV form of getReportResult, with the same identifier and faults.
	@Override
	@WebMethod
	public String getReportResultCsv(@WebParam(name = "identifier") String identifier) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException, ResultIsNotReadyException {
		return session().getReportResultCsv(identifier);
	}

	// timeout is a primitive long, so unlike isImportRunning's Long it can never be null here. The
	// value is forwarded as given.
	@Override
	@WebMethod
	public boolean isReportRunning(@WebParam(name = "identifier") String identifier, @WebParam(name = "timeout") long timeout) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, UnknownIdentifierException {
		return session().isReportRunning(identifier, timeout);
	}

	// ReasonCode is shared with the session and forwarded whole.
	// ReasonCodeCountLimitExceededException and ObjectAlreadyExistsException are declared.
	@Override
	@WebMethod
	@WSDLDocumentation("Creates reason code")
	public void createReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException, ObjectAlreadyExistsException, ReasonCodeCountLimitExceededException, ConcurrentModificationException, ExecutionRestrictionException {
		session().createReasonCode(reasonCode);
	}

	// Deletes by name alone; deleteReasonCodeByType also passes a ReasonCodeType.
	@Override
	@WebMethod
	@WSDLDocumentation("Deletes specified reason code")
	public void deleteReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
		session().deleteReasonCode(reasonCodeName);
	}

	// Same as deleteReasonCode but also forwards a ReasonCodeType to the session.
	@Override
	@WebMethod
	@WSDLDocumentation("Deletes specified reason code")
	public void deleteReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName, @WebParam(name = "type") ReasonCodeType type) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
		session().deleteReasonCodeByType(reasonCodeName, type);
	}

	// Looks up by name alone and returns the session's ReasonCode unchanged.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns specified reason code")
	public ReasonCode getReasonCode(@WebParam(name = "reasonCodeName") String reasonCodeName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
		return session().getReasonCode(reasonCodeName);
	}

	// Lookup that also forwards a ReasonCodeType, mirroring deleteReasonCodeByType.
	@Override
	@WebMethod
	@WSDLDocumentation("Returns specified reason code")
	public ReasonCode getReasonCodeByType(@WebParam(name = "reasonCodeName") String reasonCodeName, @WebParam(name = "type") ReasonCodeType type) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException {
		return session().getReasonCodeByType(reasonCodeName, type);
	}

	// Forwards the whole ReasonCode; ObjectNotFoundException is declared for an unknown one.
	@Override
	@WebMethod
	@WSDLDocumentation("Modifies reason code")
	public void modifyReasonCode(@WebParam(name = "reasonCode") ReasonCode reasonCode) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException, ObjectNotFoundException, ConcurrentModificationException, ExecutionRestrictionException {
		session().modifyReasonCode(reasonCode);
	}

	// AgentGroup is shared with the session and returned unchanged. Only the roles exception needs
	// translating.
	@Override
	@WebMethod
	public AgentGroup createAgentGroup(@WebParam(name = "group") AgentGroup group) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ObjectNotFoundException, MissedArgumentException, UserHasNoRequiredRolesException, ServerException {
		try {
			return session().createAgentGroup(group);
		} catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
			// The session's admin.exceptions roles exception is wrapped in the published v11 type,
			// as in createUser and modifyUserCannedReports.
			throw new UserHasNoRequiredRolesException(newException);
		}
	}

	// Returns the session's List of groups as is; the pattern is forwarded unchanged.
	@Override
	@WebMethod
	public List<AgentGroup> getAgentGroups(@WebParam(name = "groupNamePattern") String groupNamePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException, InvalidRegexpPatternException {
		return session().getAgentGroups(groupNamePattern);
	}

	// Returns the session's AgentGroup unchanged; ObjectNotFoundException is declared for an
	// unknown name.
	@Override
	@WebMethod
	public AgentGroup getAgentGroup(@WebParam(name = "groupName") String groupName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, MissedArgumentException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
		return session().getAgentGroup(groupName);
	}

	// Both agent name lists are forwarded with the group in one session call, so adding and
	// removing happen through a single request.
	@Override
	@WebMethod
	public void modifyAgentGroup(@WebParam(name = "group") AgentGroup group, @WebParam(name = "addAgents") List<String> addAgents, @WebParam(name = "removeAgents") List<String> removeAgents)
			throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, UserHasNoRequiredRolesException, MissedArgumentException, ServerException, ConcurrentModificationException {
		try {
			session().modifyAgentGroup(group, addAgents, removeAgents);
		} catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
			// The newer roles exception is wrapped in the v11 type before leaving.
			throw new UserHasNoRequiredRolesException(newException);
		}
	}

	// Forwards the group name only; no conversion or wrapping is needed.
	@Override
	@WebMethod
	public void deleteAgentGroup(@WebParam(name = "groupName") String groupName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, MissedArgumentException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
		session().deleteAgentGroup(groupName);
	}

	// Like createUser, the request passes through two convert() steps behind a null guard, and the
	// result returns through create11 and UserProfile.create.
	@Override
	@WebMethod
	public UserProfile createUserProfile(@WebParam(name = "userProfile") UserProfile userProfile) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException {
		try {
			return UserProfile.create(BackwardSupportUtil.create11(session().createUserProfile(userProfile == null ? null : userProfile.convert().convert())));
		} catch (LocaleNotFoundException e) {
			// LocaleNotFoundException becomes the internal fault from ServerExceptionFactory,
			// since it is not published here.
			throw ServerExceptionFactory.internalFault(e);
		}
	}

	// Forwards the name. ObjectInUseException and ExecutionRestrictionException are declared
	// alongside not-found.
	@Override
	@WebMethod
	public void deleteUserProfile(@WebParam(name = "userProfileName") String userProfileName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException {
		session().deleteUserProfile(userProfileName);
	}

	// The session's profile is adapted through create11 and UserProfile.create, matching
	// createUserProfile's result path.
	@Override
	@WebMethod
	public UserProfile getUserProfile(@WebParam(name = "userProfileName") String userProfileName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException {
		return UserProfile.create(BackwardSupportUtil.create11(session().getUserProfile(userProfileName)));
	}

	// convertCollection applies the same per-profile conversion as getUserProfile to every
	// element.
	@Override
	@WebMethod
	public Collection<UserProfile> getUserProfiles(@WebParam(name = "userProfileNamePatern") String userProfileNamePatern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
		return CommonUtils.convertCollection(session().getUserProfiles(userProfileNamePatern), u-> UserProfile.create(BackwardSupportUtil.create11(u)));
	}

	// Same two-step request conversion as createUserProfile, but it returns nothing.
	@Override
	@WebMethod
	public void modifyUserProfile(@WebParam(name = "userProfile") UserProfile userProfile) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException {
		try {
			session().modifyUserProfile(userProfile == null ? null : userProfile.convert().convert());
		} catch (LocaleNotFoundException e) {
			// LocaleNotFoundException is turned into an internal fault, as in createUserProfile.
			throw ServerExceptionFactory.internalFault(e);
		}
	}

	// Both skill name lists go to the session together with the profile name, without conversion.
	@Override
	@WebMethod
	public void modifyUserProfileSkills(@WebParam(name = "userProfileName") String userProfileName, @WebParam(name = "addSkills") List<String> addSkills, @WebParam(name = "removeSkills") List<String> removeSkills) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException {
		session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
	}

	// Both user name lists are forwarded. This operation also declares MissedOsLoginException,
	// which modifyUserProfileSkills does not.
	@Override
	@WebMethod
	public void modifyUserProfileUserList(@WebParam(name = "userProfileName") String userProfileName, @WebParam(name = "addUsers") List<String> addUsers, @WebParam(name = "removeUsers") List<String> removeUsers) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException {
		session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
	}

	// CampaignProfileInfo is shared with the session, so it is forwarded and returned without
	// conversion.
	@Override
	@WebMethod
	public CampaignProfileInfo createCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
		return session().createCampaignProfile(campaignProfile);
	}

	// Forwards the whole profile; ObjectNotFoundException is declared for an unknown one.
	@Override
	@WebMethod
	public void modifyCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
		session().modifyCampaignProfile(campaignProfile);
	}

	// Returns the session's collection as is for the given pattern.
	@Override
	@WebMethod
	public Collection<CampaignProfileInfo> getCampaignProfiles(@WebParam(name = "namePattern") String namePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
		return session().getCampaignProfiles(namePattern);
	}

	// Forwards the name; ObjectInUseException is declared alongside not-found.
	@Override
	@WebMethod
	public void deleteCampaignProfile(@WebParam(name = "profileName") String profileName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException {
		session().deleteCampaignProfile(profileName);
	}

	// Both DispositionCount lists go to the session in one call, unconverted.
	@Override
	@WebMethod
	public void modifyCampaignProfileDispositions(@WebParam(name = "profileName") String profileName, @WebParam(name = "addDispositionCounts") List<DispositionCount> addDispositionCounts, @WebParam(name = "removeDispositionCounts") List<DispositionCount> removeDispositionCounts) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
		session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
	}

	// Returns the session's DispositionCount list unchanged for the named profile.
	@Override
	@WebMethod
	public List<DispositionCount> getCampaignProfileDispositions(@WebParam(name = "profileName") String profileName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
		return session().getCampaignProfileDispositions(profileName);
	}

	// grouping and both criterion collections are forwarded together, without conversion, in one
	// session call.
	@Override
	@WebMethod
	public void modifyCampaignProfileCrmCriteria(@WebParam(name = "profileName") String profileName, @WebParam(name = "grouping") CrmCriteriaGrouping grouping, @WebParam(name = "addCriteria") Collection<CampaignFilterCriterion> addCriteria, @WebParam(name = "removeCriteria") Collection<CampaignFilterCriterion> removeCriteria) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
		session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
	}

	// Fields to add arrive as OrderByField objects, fields to remove as plain names; both are
	// passed unchanged.
	@Override
	@WebMethod
	public void modifyCampaignProfileFilterOrder(@WebParam(name = "campaignProfile") String campaignProfile, @WebParam(name = "addOrderByField") List<OrderByField> addOrderByField, @WebParam(name = "removeOrderByField") List<String> removeOrderByField) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
		session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
	}

	// Returns the session's CampaignProfileFilter directly.
	@Override
	@WebMethod
	public CampaignProfileFilter getCampaignProfileFilter(@WebParam(name = "profileName") String profileName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
		return session().getCampaignProfileFilter(profileName);
	}

	// Returns the session's CampaignStrategies unchanged. WrongListDialingMode is declared
	// alongside the campaign type fault.
	@Override
	@WebMethod
	public CampaignStrategies getCampaignStrategies(@WebParam(name = "campaignName") String campaignName) throws IncorrectArgumentException, ConcurrentModificationException,
			CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException, ServerException, AdminSessionClosedException, InvalidAccountException,
			UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, WrongListDialingMode {
		return session().getCampaignStrategies(campaignName);
	}

	// Forwards the strategies object as is; CommonCampaignException and ObjectNotFoundException
	// are declared in addition to the faults of getCampaignStrategies.
	@Override
	@WebMethod
	public void setCampaignStrategies(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "campaignStrategies") CampaignStrategies strategies) throws IncorrectArgumentException,
			ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException, WrongCampaignTypeException, ServerException, AdminSessionClosedException, InvalidAccountException,
			UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, CommonCampaignException, WrongListDialingMode,
			ObjectNotFoundException {
		session().setCampaignStrategies(campaignName, strategies);
	}

	// Creates by name only and returns the session's IvrScriptDef unchanged.
	@Override
	@WebMethod
	public IvrScriptDef createIVRScript(@WebParam(name = "name") String name) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ConcurrentModificationException {
		return session().createIVRScript(name);
	}

	// The pattern goes to the session; the returned collection is not converted.
	@Override
	@WebMethod
	public Collection<IvrScriptDef> getIVRScripts(@WebParam(name = "namePattern") String namePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException, InvalidRegexpPatternException {
		return session().getIVRScripts(namePattern);
	}

	// Forwards the whole IvrScriptDef; ObjectNotFoundException is declared for an unknown script.
	@Override
	@WebMethod
	public void modifyIVRScript(@WebParam(name = "scriptDef") IvrScriptDef scriptDef) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
		session().modifyIVRScript(scriptDef);
	}

	// Forwards the name; ObjectInUseException is declared alongside not-found.
	@Override
	@WebMethod
	public void deleteIVRScript(@WebParam(name = "name") String name) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException {
		session().deleteIVRScript(name);
	}

	// Both strings go to the session unchanged; ObjectAlreadyExistsException is declared.
	@Override
	@WebMethod
	public void createCallVariablesGroup(@WebParam(name = "name") String name, @WebParam(name = "description") String description) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectAlreadyExistsException {
		session().createCallVariablesGroup(name, description);
	}

	// Forwards the name; ObjectInUseException and ObjectNotFoundException are declared.
	@Override
	@WebMethod
	public void deleteCallVariablesGroup(@WebParam(name = "name") String name) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectNotFoundException, ObjectInUseException {
		session().deleteCallVariablesGroup(name);
	}

	// CallVariablesGroup.createGroups adapts the session's groups to the v4 type in one call for
	// the whole collection.
	@Override
	@WebMethod
	public Collection<CallVariablesGroup> getCallVariableGroups(@WebParam(name = "namePattern") String namePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
		return CallVariablesGroup.createGroups(session().getCallVariableGroups(namePattern));
	}

	// Updates the description of a named group; both strings are forwarded as is.
	@Override
	@WebMethod
	public void modifyCallVariablesGroup(@WebParam(name = "name") String name, @WebParam(name = "description") String description) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
		session().modifyCallVariablesGroup(name, description);
	}

	// CallVariable is the v4 type, so it is converted behind a null guard before reaching the
	// session.
	@Override
	@WebMethod
	public void createCallVariable(@WebParam(name = "variable") CallVariable variable) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectAlreadyExistsException, ObjectNotFoundException {
		session().createCallVariable(variable == null ? null : variable.convert());
	}

	// Same null-guarded conversion as createCallVariable.
	@Override
	@WebMethod
	public void modifyCallVariable(@WebParam(name = "variable") CallVariable variable) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
		session().modifyCallVariable(variable == null ? null : variable.convert());
	}

	// Identifies the variable by name and group name, both forwarded unchanged.
	@Override
	@WebMethod
	public void deleteCallVariable(@WebParam(name = "name") String name, @WebParam(name = "groupName") String groupName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
		session().deleteCallVariable(name, groupName);
	}

	// CallVariable.createVariables adapts the session's collection to the v4 type;
	// ObjectNotFoundException is declared for an unknown group.
	@Override
	@WebMethod
	public Collection<CallVariable> getCallVariables(@WebParam(name = "namePattern") String namePattern, @WebParam(name = "groupName") String groupName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, InvalidRegexpPatternException, ObjectNotFoundException {
		return CallVariable.createVariables(session().getCallVariables(namePattern, groupName));
	}

	// ContactField is shared with the session and forwarded whole.
	// ObjectsCountLimitExceededException and ExecutionRestrictionException are declared.
	@Override
	@WebMethod
	public void createContactField(@WebParam(name = "field") ContactField field) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ObjectsCountLimitExceededException, ExecutionRestrictionException, ConcurrentModificationException, ServerException {
		session().createContactField(field);
	}

	// Forwards the whole field; ObjectNotFoundException is declared.
	@Override
	@WebMethod
	public void modifyContactField(@WebParam(name = "field") ContactField field) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, ServerException {
		session().modifyContactField(field);
	}

	// Returns the session's ContactField collection without conversion.
	@Override
	@WebMethod
	public Collection<ContactField> getContactFields(@WebParam(name = "namePattern") String namePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
		return session().getContactFields(namePattern);
	}

	// Forwards the name; ObjectInUseException and ExecutionRestrictionException are declared.
	@Override
	@WebMethod
	public void deleteContactField(@WebParam(name = "fieldName") String fieldName) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, ObjectInUseException, ExecutionRestrictionException, ServerException {
		session().deleteContactField(fieldName);
	}

	// WebConnector is the v4 type and goes through the static WebConnector.convert with no null
	// guard here, so null handling belongs to that helper.
	@Override
	@WebMethod
	public void createWebConnector(@WebParam(name = "connector") WebConnector connector) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ConcurrentModificationException {
		session().createWebConnector(WebConnector.convert(connector));
	}

	// Forwards the name; ObjectInUseException is declared alongside not-found.
	@Override
	@WebMethod
	public void deleteWebConnector(@WebParam(name = "name") String name) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ObjectInUseException, ConcurrentModificationException, ServerException {
		session().deleteWebConnector(name);
	}

	// WebConnector.create adapts the whole session collection to the v4 type in one call.
	@Override
	@WebMethod
	public Collection<WebConnector> getWebConnectors(@WebParam(name = "namePattern") String namePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
		return WebConnector.create(session().getWebConnectors(namePattern));
	}

	// Same static conversion as createWebConnector before the session call.
	@Override
	@WebMethod
	public void modifyWebConnector(@WebParam(name = "connector") WebConnector connector) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
		session().modifyWebConnector(WebConnector.convert(connector));
	}

	// setRules is converted with DialingRule.convert, while the removeRules names pass unchanged;
	// both go to the session in one call.
	@Override
	@WebMethod
	public void setDialingRules(@WebParam(name = "setRules") Collection<DialingRule> setRules, @WebParam(name = "removeRules") Collection<String> removeRules) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, ServerException {
		session().setDialingRules(DialingRule.convert(setRules), removeRules);
	}

	// DialingRule.create adapts the session's rules to this version's type for the given pattern.
	@Override
	@WebMethod
	public Collection<DialingRule> getDialingRules(@WebParam(name = "namePattern") String namePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
		return DialingRule.create(session().getDialingRules(namePattern));
	}

	// VCCConfiguration is the v4 type and is converted behind a null guard before the session
	// call.
	@Override
	@WebMethod
	public void modifyVCCConfiguration(@WebParam(name = "configuration") VCCConfiguration configuration) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, ObjectNotFoundException, ServerException {
		try {
			session().modifyVCCConfiguration(configuration == null ? null : configuration.convert());
		} catch (ExtensionsOutOfRangeException e) {
			// ExtensionsOutOfRangeException is not a published fault here, so it becomes the
			// internal fault built by ServerExceptionFactory.
			throw ServerExceptionFactory.internalFault(e);
		}
	}

	// Builds a new v4 VCCConfiguration from the session's configuration through its constructor,
	// so each call returns a fresh object.
	@Override
	@WebMethod
	public VCCConfiguration getVCCConfiguration() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		return new VCCConfiguration(session().getVCCConfiguration());
	}
	// The WAV arrives as application/octet-stream content and is forwarded untouched. The throws
	// clause also lists ParseException and RemoteException.
	@Override
	@WebMethod
	@WSDLDocumentation("Set/reset skill voicemail greeting")
	public void setSkillVoicemailGreeting(
			@WebParam(name = "skillName") String skillName,
			@WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException {
		session().setSkillVoicemailGreeting(skillName, wavFile);
	}

	// Because @XmlMimeType sits on the method, it applies to the returned DataHandler, which goes
	// back as octet-stream binary. FinderException and RemoteException are declared.
	@Override
	@WebMethod
	@WSDLDocumentation("Retrieve skill voicemail greeting")
	@XmlMimeType("application/octet-stream")
	public DataHandler getSkillVoicemailGreeting(
			@WebParam(name = "skillName") String skillName
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
		return session().getSkillVoicemailGreeting(skillName);
	}

	// User counterpart of setSkillVoicemailGreeting, with the same binary binding and declared
	// faults.
	@Override
	@WebMethod
	@WSDLDocumentation("Set/reset user voicemail greeting")
	public void setUserVoicemailGreeting(
			@WebParam(name = "userName") String userName,
			@WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException {
		session().setUserVoicemailGreeting(userName, wavFile);
	}

	// User counterpart of getSkillVoicemailGreeting; the DataHandler comes straight from the
	// session.
	@Override
	@WebMethod
	@WSDLDocumentation("Retrieve user voicemail greeting")
	@XmlMimeType("application/octet-stream")
	public DataHandler getUserVoicemailGreeting(
			@WebParam(name = "userName") String userName
	) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
		return session().getUserVoicemailGreeting(userName);
	}

	// Does not go through session(); it returns the base class's call counter states. Its throws
	// clause names the general SessionClosedException rather than the admin subtype.
	@Override
	@WebMethod
	public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
			IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		return super.getCallCountersStates();
	}

	// Declares no checked exceptions and ends the caller's session through the base class's
	// doCloseSession.
	@Override
	@WebMethod
	public void closeSession() {
		super.doCloseSession();
	}

	// Lets the base class create session-closed exceptions without knowing the admin type. The
	// return type shows AdminSessionClosedException is a SessionClosedException.
	@Override
	protected SessionClosedException createSessionCloseException(String message) {
		return new AdminSessionClosedException(message);
	}

	// Narrows the base class's session() so every operation here can declare
	// AdminSessionClosedException. Any SessionClosedException from the base is wrapped in the
	// admin subtype; since the catch also matches that subtype, one raised by the base is wrapped
	// again.
	@Override
	protected AdminSession session() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ServiceUnavailableException {
		try {
			return super.session();
		} catch (SessionClosedException e) {
			throw new AdminSessionClosedException(e);
		}
	}

	// exclude = true keeps this out of the published WSDL. The body is empty, so a direct Java
	// call has no effect.
	@Override
	@WebMethod(exclude = true)
	public void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ObjectsCountLimitExceededException, ExecutionRestrictionException, ServerException, ConcurrentModificationException {
	}

	// Excluded from the WSDL like createContactFieldV2; a direct call does nothing.
	@Override
	@WebMethod(exclude = true)
	public void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, ServerException {
	}

	// Excluded from the WSDL; a direct Java call receives null.
	@Override
	@WebMethod(exclude = true)
	public Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
		return null;
	}

	// Excluded from the WSDL, with an empty body, so a direct call changes nothing.
	@Override
	@WebMethod(exclude = true)
	public void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration) throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, ObjectNotFoundException, ServerException {
	}

	// Excluded from the WSDL; a direct Java call receives null.
	@Override
	@WebMethod(exclude = true)
	public com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2() throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		return null;
	}
}
