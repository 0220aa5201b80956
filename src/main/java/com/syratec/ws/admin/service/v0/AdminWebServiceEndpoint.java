/*
 * Exposes the domain administrator SOAP API as a stateless EJB. Each web operation gets the
 * caller's AdminSession through session() and passes its arguments to the session method of the
 * same name. Versioned wire types are lifted to the session's models with convert() on the way in
 * and mapped back with create, create11, createGroups or a constructor on the way out. Session
 * exceptions an operation does not declare are rethrown as a ServerException, an internal fault, a
 * TransitException.wrap result or the v11 roles fault. An around-invoke hook routes every call
 * through the base class's logAccess before the operation body can run.
 */
package com.syratec.ws.admin.service.v0;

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
import com.syratec.ws.admin.service.v1.AdminWebServiceV1;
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
 * The container admits only callers in the DomainAdmin role. Because the bean is stateless, its
 * pooled instances hold no per-caller data in fields; caller state is reached only through
 * session(). Bean-managed transactions mean the container does not start a transaction around an
 * operation. The contract comes from the fixed WSDL file, so every wire name given in the
 * annotations must match it. Outbound faults pass through FaultOutInterceptor, and outbound
 * messages pass through MessageFactoryInterceptor and MTOMOutInterceptor.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(
    name = "WsAdmin",
    serviceName = "WsAdminService",
    portName = "WsAdminPort",
    targetNamespace = "http://service.admin.ws.syratec.com/",
    wsdlLocation = "WEB-INF/wsdl/WsAdminServiceV0.wsdl"
)
@WSDLDocumentation(AdminWebServiceEndpoint.DOC_WS_ADMIN)
@OutFaultInterceptors(classes = FaultOutInterceptor.class)
@OutInterceptors(classes = {MessageFactoryInterceptor.class, MTOMOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
@RolesAllowed("DomainAdmin")
public class AdminWebServiceEndpoint extends AbstractWebServiceEndpoint <AdminSession, AdminSessionAttributes>
    implements AdminWebServiceV1, WebServiceV1 {

  // The class-level @WSDLDocumentation reads this value, so it has to stay a compile-time
  // constant. Its text, version string included, is published in the service documentation.
  public final static String DOC_WS_ADMIN = "Web service to automate VCC Admin actions. Version [13.0.00/1]";

  
  // Filled in by the container. The base class cannot reach this private field and reads it
  // through getWsContext().
  @Resource
  private WebServiceContext wsContext;

  // The statistics holder and session manager are given to the base class at construction, so
  // every instance shares the same statistics holder. The manager comes from a static helper
  // because no instance method can run before super() returns.
  public AdminWebServiceEndpoint() {
    super(WebAdminStatisticsHolder.instance, getManager());
  }

  // Looks the manager up by its registered service name each time an instance is built. If that
  // name is bound to something other than an AdminSessionManagerService, the cast throws
  // ClassCastException and bean construction fails.
  private static AdminSessionManagerService getManager() {
    return (AdminSessionManagerService) VccServiceUtils.getService("AdminWSSessionManager");
  }

  // The only way the base class can get the injected web service context.
  protected WebServiceContext getWsContext() {
    return wsContext;
  }

  // Runs around every business method of this bean, including all web operations, and leaves the
  // work to logAccess in the base class. The caller gets whatever logAccess returns or throws, so
  // the operation itself runs only if logAccess proceeds the invocation.
  @AroundInvoke
  private Object interceptor(InvocationContext invocationContext) throws Exception {
    return super.logAccess(invocationContext);
  }



  // Passes the name to the session unchanged. If a list with that name already exists, the
  // operation fails with ListAlreadyExistsException, not silently.
  @WebMethod
  @WSDLDocumentation("Creates a list with a given name. Throws exception if list with such name already exists.")
  public void createList(@WebParam(name = "listName") String listName)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        ListAlreadyExistsException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException {
    // session() runs before the list is touched and can itself throw the closed-session,
    // invalid-account, already-logged-in and service-unavailable faults. That is why every
    // operation calling it lists those four. All checked exceptions of the session's createList
    // fit this throws clause, so nothing is caught here.
    session().createList(listName);
  }

  // The pattern is a regular expression. One the session cannot compile fails with
  // InvalidRegexpPatternException, not with an empty result.
  @WebMethod
  @WSDLDocumentation("Returns a collection containing names and sizes of every existing list")
  public Collection<ListInfo> getListsInfo(
      @WebParam(name = "listNamePattern") String listNamePattern)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        InvalidRegexpPatternException, AccessDisallowedException {
    // The pattern reaches the session untouched, and the endpoint does no matching or validation
    // of its own. How a null or empty pattern behaves is therefore decided entirely by the
    // session.
    return session().getListsInfo(listNamePattern);
  }

  // Fails with ListNotFoundException for an unknown name, and with ListCantBeRemovedException when
  // the session refuses to remove an existing list.
  @WebMethod
  @WSDLDocumentation("Removes list")
  public void deleteList(@WebParam(name = "listName") String listName)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        OperationsLimitExceededException,
        ListNotFoundException,
        ListCantBeRemovedException,
        AccessDisallowedException,
        ConcurrentModificationException,
        MissedArgumentException,
        IncorrectArgumentException,
        ServerException {
    // The call returns nothing and is not tracked by an import identifier. Success is known only
    // from the absence of a fault.
    session().deleteList(listName);

  }
  
  // CSV form of a list import. The returned identifier is the only handle for later state and
  // result queries, so a client that drops it cannot look up the outcome.
  @WebMethod
  @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. "
      + "May affect CRM records if corresponding options are chosen. "
      + "Records are passed as a string containing comma-separated values. "
      + "The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier addToListCsv(
      @WebParam(name = "listName")            String listName,
      @WebParam(name = "listUpdateSettings")  ListUpdateSettings listUpdateSettings,
      @WebParam(name = "csvData")             String csvData)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        ListNotFoundException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        ImportRecordsCountLimitExceededException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // Only AuthProfileNotFoundException is caught. Every other fault from session() or the session
    // call, such as ListNotFoundException or ImportRecordsCountLimitExceededException, leaves this
    // method unchanged.
    try {
      // The null check keeps a missing settings element from causing a NullPointerException in
      // convert(); null is passed on, and the session layer decides what it means.
      return session().addToListCsv(listName, listUpdateSettings == null ? null : listUpdateSettings.convert() , csvData);
    } catch (AuthProfileNotFoundException e) {
      // The session call can throw AuthProfileNotFoundException, but it is not one of this
      // operation's declared faults. It is wrapped in a ServerException, so the client gets a
      // server fault that carries it.
      throw new ServerException(e);
    }
  }

  // Only schedules an FTP-based import and returns no identifier, unlike the CSV and array forms.
  // Failures can come from the scheduler as well as from the list itself.
  @WebMethod
  @WSDLDocumentation("Adds schedule to update list using FTP server")
  public void addToListFtp(
      @WebParam(name = "listName")        String listName,
      @WebParam(name = "updateSettings")  ListUpdateSettings updateSettings,
      @WebParam(name = "ftpSettings")     FtpImportSettings ftpSettings)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        OperationsLimitExceededException,
        ListNotFoundException,
        ConcurrentModificationException,
        MissedArgumentException,
        IncorrectArgumentException,
        ScheduleNotFoundException,
        ScheduleOperationFailedException,
        ImportInProgressException,
        ServerException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // ScheduleNotFoundException, ScheduleOperationFailedException and ImportInProgressException
    // are declared and pass straight through. Only the auth profile failure is intercepted.
    try {
      // Same null handling for settings as addToListCsv.
      session().addToListFtp(listName, updateSettings == null ? null : updateSettings.convert() , ftpSettings);
    } catch (AuthProfileNotFoundException e) {
      // Same AuthProfileNotFoundException wrapping as addToListCsv.
      throw new ServerException(e);
    }
  }

  // Array form of addToListCsv. On top of the CSV form's faults, it declares
  // InvalidImportDataException for malformed ImportData.
  @WebMethod
  @WSDLDocumentation("Performs records import to the specified list according to the specified import settings. "
      + "May affect CRM records if corresponding options are chosen. "
      + "Records are passed as a two-dimensional array (collection of collection of strings). "
      + "The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier addToList(
      @WebParam(name = "listName") String listName,
      @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
      @WebParam(name = "importData") ImportData importData) 
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        ListNotFoundException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        ImportRecordsCountLimitExceededException,
        InvalidImportDataException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // Unlike the CSV form, row data arrives already split into an ImportData structure. Malformed
    // rows surface as InvalidImportDataException, which this try does not intercept.
    try {
      // Same null handling and AuthProfileNotFoundException wrapping as addToListCsv.
      return session().addToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), importData);
    } catch (AuthProfileNotFoundException e) {
      // The ServerException replaces AuthProfileNotFoundException in the response, so clients of
      // this operation never receive that type as a fault of its own.
      throw new ServerException(e);
    }
   }
  
  // CSV form of record deletion from a list. The returned identifier is used to query state and
  // result, as with imports.
  @WebMethod
  @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion settings. "
      + "Records are passed as a string containing comma-separated values. "
      + "The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier deleteFromListCsv(
      @WebParam(name = "listName") String listName,
      @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
      @WebParam(name = "csvData") String csvData)
          throws AdminSessionClosedException, 
          InvalidAccountException, 
          UserAlreadyLoggedInException,
          ServiceUnavailableException,
          ListNotFoundException, 
          ConcurrentModificationException,
          IncorrectArgumentException,
          ImportRecordsCountLimitExceededException,
          ServerException, 
          OperationsLimitExceededException, 
          MissedArgumentException,
          AccessDisallowedException,
          CrmFieldNotFoundException {
    // The conversion runs inside the try, just before the session call. The session therefore
    // receives either the converted settings or null, never the v1 object.
    try {
      // A null listDeleteSettings is passed on as null instead of failing in convert().
      return session().deleteFromListCsv(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), csvData);
    } catch (AuthProfileNotFoundException e) {
      // ServerException is the catch-all fault that every operation here declares. That is why it
      // can carry session exceptions missing from a method's own throws clause.
      throw new ServerException(e);
    }
  }

  // Schedules an FTP-based deletion and returns no identifier to query.
  @WebMethod
  @WSDLDocumentation("Adds schedule to remove records from list using FTP server")
  public void deleteFromListFtp(
      @WebParam(name = "listName")        String listName,
      @WebParam(name = "deleteSettings")  ListDeleteSettings deleteSettings,
      @WebParam(name = "ftpSettings")     FtpImportSettings ftpSettings)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        OperationsLimitExceededException,
        ListNotFoundException,
        ConcurrentModificationException,
        MissedArgumentException,
        IncorrectArgumentException,
        ScheduleNotFoundException,
        ScheduleOperationFailedException,
        ImportInProgressException,
        ServerException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // This call shares the scheduling faults of addToListFtp, and none of them is caught here.
    // Like the other FTP forms, it returns nothing to poll.
    try {
      // Same null handling and AuthProfileNotFoundException wrapping as the other list operations.
      session().deleteFromListFtp(listName, deleteSettings == null ? null : deleteSettings.convert() , ftpSettings);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }
  
  // Array form of deleteFromListCsv. It additionally declares InvalidImportDataException for
  // malformed ImportData.
  @WebMethod
  @WSDLDocumentation("Performs records deletion from the specified list according to the specified deletion settings. "
      + "Records are passed as a two-dimensional array (collection of collection of strings). "
      + "The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier deleteFromList(
      @WebParam(name = "listName") String listName,
      @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
      @WebParam(name = "importData") ImportData importData) 
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        ListNotFoundException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        ImportRecordsCountLimitExceededException,
        InvalidImportDataException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // The session's identifier is returned directly. State and results are then read through
    // isImportRunning and getListImportResult.
    try {
      // Same null handling and AuthProfileNotFoundException wrapping as the CSV form.
      return session().deleteFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), importData);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
   }


  // Declares no CRM field fault because no record data is passed. The session still returns an
  // identifier for tracking the removal.
  @WebMethod
  @WSDLDocumentation("Removes all records from the specified list. The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier deleteAllFromList(@WebParam(name = "listName") String listName, @WebParam(name = "reportEmail") String reportEmail)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        ListNotFoundException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException {

    // The two trailing session arguments are always null here. This version of the operation
    // exposes only the list name and the report address.
    return session().deleteAllFromList(listName, reportEmail, null, null);
  }

  // CSV import into CRM data, with no list involved, so ListNotFoundException is not a possible
  // fault.
  @WebMethod
  @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. "
      + "Records are passed as a string containing comma-separated values. "
      + "The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier updateContactsCsv(
      @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
      @WebParam(name = "csvData") String csvData)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        ImportRecordsCountLimitExceededException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // Only the converted settings and the CSV text reach the session. There is no list or campaign
    // argument, which is why no list fault is declared.
    try {
      // A null crmUpdateSettings stays null. AuthProfileNotFoundException is wrapped as in the
      // list imports.
      return session().updateContactsCsv(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), csvData);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }

  // Schedules an FTP-based CRM update and returns nothing to query by identifier.
  @WebMethod
  @WSDLDocumentation("Adds schedule to update contacts list using FTP server ")
  public void updateContactsFtp(
      @WebParam(name = "updateSettings") CrmUpdateSettings updateSettings,
      @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        OperationsLimitExceededException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        MissedArgumentException,
        ScheduleNotFoundException,
        ScheduleOperationFailedException,
        ImportInProgressException,
        ServerException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // The same scheduling faults as the list FTP forms pass through unchanged. Only the auth
    // profile failure is rewrapped.
    try {
      // Same null handling and wrapping as updateContactsCsv.
      session().updateContactsFtp(updateSettings == null ? null : updateSettings.convert(), ftpSettings);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }

  // Array form of updateContactsCsv. It adds InvalidImportDataException for malformed ImportData.
  @WebMethod
  @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. "
      + "Records are passed as a two-dimensional array (collection of collection of strings). "
      + "The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier updateContacts(
      @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
      @WebParam(name = "importData") ImportData importData)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        ImportRecordsCountLimitExceededException,
        InvalidImportDataException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // The returned identifier can be polled with isImportRunning and its outcome read with
    // getCrmImportResult.
    try {
      // Same null handling and wrapping as updateContactsCsv.
      return session().updateContacts(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), importData);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }
  
  // Lookup criteria go to the session unconverted. A criterion that names an unknown CRM field
  // fails with CrmFieldNotFoundException.
  @WebMethod
  @WSDLDocumentation("Returns CRM records matching lookup criteria")
  public ContactsLookupResult getContactRecords(
      @WebParam(name = "lookupCriteria") CrmLookupCriteria lookupCriteria)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        MissedArgumentException,
        CrmFieldNotFoundException, 
        ServerException {
    // There is no try block, because the session's getContactRecords declares nothing outside this
    // throws clause. Its ContactsLookupResult is returned without mapping.
    return session().getContactRecords(lookupCriteria);
  }
  
  // CSV deletion from CRM data. It is tracked by the returned identifier, like the imports.
  @WebMethod
  @WSDLDocumentation("Performs records deletion from CRM data according to the specified deletion settings. "
      + "Records are passed as a string containing comma-separated values. "
      + "The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier deleteFromContactsCsv(
      @WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
      @WebParam(name = "csvData") String csvData)
          throws 
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ConcurrentModificationException,
            IncorrectArgumentException,
            ImportRecordsCountLimitExceededException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
    // The identifier goes straight back to the client. Nothing about the deletion is checked or
    // recorded by the endpoint itself.
    try {
      // A null crmDeleteSettings stays null. AuthProfileNotFoundException becomes a
      // ServerException.
      return session().deleteFromContactsCsv(crmDeleteSettings == null ? null : crmDeleteSettings.convert(), csvData);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }
  
  // Schedules an FTP-based CRM deletion and returns nothing to query by identifier.
  @WebMethod
  @WSDLDocumentation("Adds schedule to remove records from contacts list using FTP server")
  public void deleteFromContactsFtp(
      @WebParam(name = "deleteSettings") CrmDeleteSettings deleteSettings,
      @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        OperationsLimitExceededException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        MissedArgumentException,
        ScheduleNotFoundException,
        ScheduleOperationFailedException,
        ImportInProgressException,
        ServerException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // Like every FTP form here, this returns nothing and lets the schedule faults through. The CRM
    // deletion settings are converted only when present.
    try {
      // Same null handling and wrapping as deleteFromContactsCsv.
      session().deleteFromContactsFtp(deleteSettings == null ? null : deleteSettings.convert(), ftpSettings);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }
  
  // Array form of deleteFromContactsCsv. Only this form declares InvalidImportDataException.
  @WebMethod
  @WSDLDocumentation("Performs records import to CRM data according to the specified import settings. "
      + "Records are passed as a two-dimensional array (collection of collection of strings). "
      + "The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier deleteFromContacts(
      @WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings,
      @WebParam(name = "importData") ImportData importData)
          throws 
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ConcurrentModificationException,
            IncorrectArgumentException,
            ImportRecordsCountLimitExceededException,
            InvalidImportDataException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
    // Rows arrive as ImportData instead of CSV text. The endpoint passes them on without reading
    // them, so any row validation is the session's.
    try {
      // Same null handling and wrapping as deleteFromContactsCsv.
      return session().deleteFromContacts(crmDeleteSettings == null ? null : crmDeleteSettings.convert(), importData);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }


  // The settings element is named DispositionsUpdateSettings on the wire, with a leading capital,
  // and must stay that way to match the WSDL. The campaign is looked up by name, and one of the
  // wrong kind fails with WrongCampaignTypeException.
  @WebMethod
  @WSDLDocumentation("Updates dispositions values for the specified campaign. "
      + "Records are passed as a string containing comma-separated values. "
      + "The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier updateDispositionsCsv(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
      @WebParam(name = "csvData") String csvData)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        CampaignNotFoundException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        ImportRecordsCountLimitExceededException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        WrongCampaignTypeException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // The outcome is read later with getDispositionsImportResult, using the returned identifier.
    // CampaignNotFoundException and WrongCampaignTypeException come from the session and are not
    // caught.
    try {
      // Same null handling and AuthProfileNotFoundException wrapping as the list imports.
      return session().updateDispositionsCsv(campaignName, dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(), csvData);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }

  // Schedules an FTP-based disposition update. Unlike the CSV and array forms, it does not declare
  // WrongCampaignTypeException.
  @WebMethod
  @WSDLDocumentation("Adds schedule to update campaign dispositons using FTP server")
  public void updateDispositionsFtp(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "updateSettings") DispositionsUpdateSettings updateSettings,
      @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
          throws 
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            ConcurrentModificationException,
            IncorrectArgumentException,
            MissedArgumentException,
            ScheduleNotFoundException,
            ScheduleOperationFailedException,
            ImportInProgressException,
            ServerException,
            CampaignNotFoundException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
    // The campaign is only named here, not checked. CampaignNotFoundException and the schedule
    // faults pass out of the session call unchanged.
    try {
      // Same null handling and wrapping as updateDispositionsCsv.
      session().updateDispositionsFtp(campaignName, updateSettings == null ? null : updateSettings.convert(), ftpSettings);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }

  // Array form of updateDispositionsCsv, with the same capitalised settings element name.
  @WebMethod
  @WSDLDocumentation("Updates dispositions values for the specified campaign. "
      + "Records are passed as a two-dimensional array (collection of collection of strings). "
      + "The methods returns 'identifier' object which can be used to query import state and import result.")
  public ImportIdentifier updateDispositions(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings,
      @WebParam(name = "importData") ImportData importData)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        CampaignNotFoundException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        ImportRecordsCountLimitExceededException,
        InvalidImportDataException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        WrongCampaignTypeException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // The campaign and type faults pass through as in the CSV form. InvalidImportDataException is
    // added for malformed ImportData.
    try {
      // Same null handling and wrapping as updateDispositionsCsv.
      return session().updateDispositions(campaignName, dispositionsUpdateSettings == null ? null : dispositionsUpdateSettings.convert(), importData);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }

  // Adds one record synchronously and returns the result directly, so there is no identifier to
  // poll. It can also fail with InternalImportException or ImportCancelledException, which the
  // batch forms do not declare.
  @WebMethod
  public ListImportResult addRecordToList(
      @WebParam(name = "listName") String listName,
      @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
      @WebParam(name = "record") RecordData record)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        ListNotFoundException,
        ConcurrentModificationException,
        IncorrectArgumentException,
        InvalidImportDataException,
        InternalImportException,
        ImportCancelledException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        CrmFieldNotFoundException {
    // ListImportResult.create runs only after the session call returns, so a failed single-record
    // import produces a fault and no result object.
    try {
      // The session result is mapped to the v1 ListImportResult, and the settings are converted as
      // in the batch imports.
      return ListImportResult.create(session().addRecordToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), record));
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }

  // Synchronous single-record counterpart of deleteFromList. The result comes back directly.
  @WebMethod
  public ListImportResult deleteRecordFromList(
      @WebParam(name = "listName") String listName,
      @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
      @WebParam(name = "record") RecordData record)
          throws 
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ListNotFoundException,
            ConcurrentModificationException,
            IncorrectArgumentException,
            InvalidImportDataException,
            InternalImportException,
            ImportCancelledException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
    // InternalImportException and ImportCancelledException are declared and not caught. Only
    // AuthProfileNotFoundException is wrapped in a ServerException.
    try {
    	// Same settings conversion and result mapping as addRecordToList.
    	return ListImportResult.create(session().deleteRecordFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), record));
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }

  // Synchronous single-record CRM update. The result is mapped to the v1 CrmImportResult.
  @WebMethod
  public CrmImportResult updateCrmRecord(
      @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
      @WebParam(name = "record") RecordData record)
          throws 
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ConcurrentModificationException,
            IncorrectArgumentException,
            InvalidImportDataException,
            InternalImportException,
            ImportCancelledException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
    // There is no list name: the single record applies to CRM data alone, with only the converted
    // settings guiding it.
    try {
    	// A null crmUpdateSettings stays null. AuthProfileNotFoundException is wrapped as
    	// elsewhere.
    	return CrmImportResult.create(session().updateCrmRecord(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), record));
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }
  
  // Asynchronous batch add. It declares InternalImportException, which the plain addToList does
  // not, and returns an identifier for polling.
  @WebMethod
  public ImportIdentifier asyncAddRecordsToList(
      @WebParam(name = "listName") String listName,
      @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
      @WebParam(name = "importData") ImportData importData)
          throws 
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ListNotFoundException,
            ConcurrentModificationException,
            IncorrectArgumentException,
            InvalidImportDataException,
            InternalImportException,
            ImportRecordsCountLimitExceededException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
    try {
    	// The trailing argument is always null from this endpoint. CampaignNotFoundException is
    	// among the checked exceptions this session call can throw, but this operation does not
    	// declare it. It is wrapped in a ServerException together with
    	// AuthProfileNotFoundException, so it reaches the client as a server fault.
    	return session().asyncAddRecordsToList(listName, listUpdateSettings == null ? null : listUpdateSettings.convert(), importData, null);
    } catch (AuthProfileNotFoundException | CampaignNotFoundException e) {
      // Both exception types get the same wrapping. A client therefore cannot tell a missing auth
      // profile from a missing campaign by the fault type alone.
      throw new ServerException(e);
    }
  }
  
  // Asynchronous batch deletion from a list, tracked by the returned identifier.
  @WebMethod
  public ImportIdentifier asyncDeleteRecordsFromList(
      @WebParam(name = "listName") String listName,
      @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings,
      @WebParam(name = "importData") ImportData importData)
          throws 
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ListNotFoundException,
            ConcurrentModificationException,
            IncorrectArgumentException,
            InvalidImportDataException,
            InternalImportException,
            ImportRecordsCountLimitExceededException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
    // Only one type is caught. Since this method neither catches nor declares
    // CampaignNotFoundException, the session's asyncDeleteRecordsFromList cannot declare it as a
    // checked exception.
    try {
    	// Same null handling and AuthProfileNotFoundException wrapping as deleteFromList.
    	return session().asyncDeleteRecordsFromList(listName, listDeleteSettings == null ? null : listDeleteSettings.convert(), importData);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }
  
  // Asynchronous batch CRM update, tracked by the returned identifier.
  @WebMethod
  public ImportIdentifier asyncUpdateCrmRecords(
      @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings,
      @WebParam(name = "importData") ImportData importData)
          throws 
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            ConcurrentModificationException,
            IncorrectArgumentException,
            InvalidImportDataException,
            InternalImportException,
            ImportRecordsCountLimitExceededException,
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            AccessDisallowedException,
            CrmFieldNotFoundException {
    // Like the other async forms, this returns the identifier at once. The CRM result is read
    // later with getCrmImportResult.
    try {
      // A null crmUpdateSettings stays null. AuthProfileNotFoundException becomes a
      // ServerException.
      return session().asyncUpdateCrmRecords(crmUpdateSettings == null ? null : crmUpdateSettings.convert(), importData);
    } catch (AuthProfileNotFoundException e) {
      throw new ServerException(e);
    }
  }

  // waitTime is a boxed Long, so an absent element reaches the session as null, and the session
  // decides what that means. An identifier the session does not know fails with
  // UnknownIdentifierException.
  @WebMethod
  @WSDLDocumentation("Checks whether data import is running. The import is determined by the specified 'identifier' object.")
  public boolean isImportRunning(
      @WebParam(name = "identifier") ImportIdentifier identifier,
      @WebParam(name = "waitTime") Long waitTime)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        UnknownIdentifierException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException {
    // The session's boolean is returned as is. A client typically checks it before asking for a
    // result, since result queries fail with ResultIsNotReadyException until the work is done.
    return session().isImportRunning(identifier, waitTime);
  }

  // The session result is mapped to the v1 ListImportResult. A result that is not yet available
  // fails with ResultIsNotReadyException, which isImportRunning never throws.
  @WebMethod
  @WSDLDocumentation("Returns details for performed list import. The import is determined by the specified 'identifier' object.")
  public ListImportResult getListImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        UnknownIdentifierException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        ResultIsNotReadyException {
    // The mapping is applied only to a returned result. UnknownIdentifierException and
    // ResultIsNotReadyException leave the method before create is called.
    return ListImportResult.create(session().getListImportResult(identifier));
  }
  
  // Same as getListImportResult, but maps the CRM import result to the v1 CrmImportResult.
  @WebMethod
  @WSDLDocumentation("Returns details for performed CRM import. The import is determined by the specified 'identifier' object.")
  public CrmImportResult getCrmImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        UnknownIdentifierException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        ResultIsNotReadyException {
    // The endpoint does not check which operation produced the identifier. Whether the session
    // accepts, for example, a list import identifier here is for the session to decide.
    return CrmImportResult.create(session().getCrmImportResult(identifier));
  }
  
  // Same as getListImportResult, but maps the disposition import result to the v1
  // DispositionsImportResult.
  @WebMethod
  @WSDLDocumentation("Returns details for performed dispositions import. The import is determined by the specified 'identifier' object.")
  public DispositionsImportResult getDispositionsImportResult(@WebParam(name = "identifier") ImportIdentifier identifier)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        UnknownIdentifierException,
        ServerException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        ResultIsNotReadyException {
    // Identifiers come from updateDispositionsCsv or updateDispositions, but the endpoint passes
    // any identifier on without checking where it came from.
    return DispositionsImportResult.create(session().getDispositionsImportResult(identifier));
  }

  // The session returns the latest user model. create11 narrows it to the v11 form, and
  // UserGeneralInfo.create maps that to this version's type; both steps are needed.
  @WebMethod
  @WSDLDocumentation("Returns user general info. Throws exception if user doesn't exist.")
  public UserGeneralInfo getUserGeneralInfo(@WebParam(name = "userName") String userName)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        UserNotFoundException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException, 
        AccessDisallowedException, 
        ExecutionRestrictionException {
    // UserNotFoundException and ExecutionRestrictionException come from the session call. The two
    // conversion steps run only on a user that was actually returned.
    return UserGeneralInfo.create(BackwardSupportUtil.create11(session().getUserGeneralInfo(userName)));
  }

  // Same two-step narrowing as getUserGeneralInfo, but into the full v1 UserInfo.
  @WebMethod
  @WSDLDocumentation("Returns user info. Throws exception if user doesn't exist.")
  public UserInfo getUserInfo(@WebParam(name = "userName") String userName)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        UserNotFoundException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException, 
        AccessDisallowedException, 
        ExecutionRestrictionException {
    return UserInfo.create(BackwardSupportUtil.create11(session().getUserInfo(userName)));
  }

  // Pattern matching and the invalid-pattern fault belong to the session. The endpoint only
  // converts each returned element, and the result is whatever collection
  // CommonUtils.convertCollection builds.
  @WebMethod
  @WSDLDocumentation("Returns a collection of users' general info where user names match specified regular expression.")
  public Collection<UserGeneralInfo> getUsersGeneralInfo(@WebParam(name = "userNamePattern") String userNamePattern)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        InvalidRegexpPatternException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException, 
        AccessDisallowedException {
    // Each matched user is converted element by element, the same way as in getUserGeneralInfo.
    return CommonUtils.convertCollection(
        session().getUsersGeneralInfo(userNamePattern),
        p -> UserGeneralInfo.create(BackwardSupportUtil.create11(p)));
  }

  // The flow is the same as getUsersGeneralInfo, except that each element becomes a v1 UserInfo
  // instead of a UserGeneralInfo.
  @WebMethod
  @WSDLDocumentation("Returns a collection of users' info where user names match specified regular expression.")
  public Collection<UserInfo> getUsersInfo(@WebParam(name = "userNamePattern") String userNamePattern)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        InvalidRegexpPatternException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException {
    // Each matched user is narrowed through create11 and then mapped to the v1 UserInfo.
    return CommonUtils.convertCollection(
        session().getUsersInfo(userNamePattern),
        p -> UserInfo.create(BackwardSupportUtil.create11(p)));
  }

  // Many session faults are declared directly: limits on users and extensions, licences, OS login
  // and unknown skills. Only the roles fault and LocaleNotFoundException are remapped below.
  @WebMethod
  @WSDLDocumentation("Creates a new user. Returns general info for just created user. Throws exception if user already exist, if users limit is reached, if user attributes are invalid.")
  public UserInfo createUser(@WebParam(name = "userInfo") UserInfo userInfo)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        UserAlreadyExistsException,
        TooManyUsersException,
        TooManyExtensionsException,
        InvalidUserDataException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException, 
        SkillNotFoundException, 
        ExtensionAlreadyInUseException, 
        ExecutionRestrictionException, 
        NICELicencesExceededException, 
        MissedOsLoginException, 
        UserHasNoRequiredRolesException {
    try {
      // Conversion goes two ways. The incoming v1 UserInfo is lifted to the latest model by two
      // successive convert() calls. The created user is then narrowed by create11 to the v11 form,
      // which UserInfo.create takes. A null userInfo stays null and does not fail during
      // conversion.
      return UserInfo.create(BackwardSupportUtil.create11(session().createUser(userInfo == null ? null : userInfo.convert().convert())));
    } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
      // Both roles exception types have the same simple name. The session's type is written fully
      // qualified in the catch, while the import names the v11 type that is thrown.
      throw new UserHasNoRequiredRolesException(newException);
    } catch (LocaleNotFoundException e) {
      // LocaleNotFoundException is not a declared fault of this operation, so it is reported as an
      // internal server fault and not as a client error.
      throw ServerExceptionFactory.internalFault(e);
    }
  }

  // Passes the name unchanged. An existing user the session refuses to remove fails with
  // UserCantBeDeletedException.
  @WebMethod
  @WSDLDocumentation("Removes a user. Throws exception if user doesn't exist.")
  public void deleteUser(@WebParam(name = "userName") String userName)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        UserNotFoundException,
        UserCantBeDeletedException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException, 
        AccessDisallowedException, 
        ExecutionRestrictionException {
    // There is no try, because every checked fault of the session's deleteUser is declared here.
    // None of them needs remapping.
    session().deleteUser(userName);
  }

  // Unlike createUser, no roles fault is declared or remapped. LocaleNotFoundException still
  // becomes an internal fault, and three arguments are converted independently.
  @WebMethod
  @WSDLDocumentation("Modifies a user. Throws exception if user doesn't exist.")
  public UserInfo modifyUser(@WebParam(name = "userGeneralInfo") UserGeneralInfo userGeneralInfo, @WebParam(name = "rolesToSet") UserRoles rolesToSet, @WebParam(name = "rolesToRemove") Collection<UserRoleType> rolesToRemove)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        UserNotFoundException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException, 
        AccessDisallowedException, 
        CantModifyObjectException, 
        ExecutionRestrictionException, 
        ExtensionAlreadyInUseException, 
        NICELicencesExceededException, 
        MissedOsLoginException {
    try {
      // Each argument is lifted to the latest model on its own, and null user info or roles stay
      // null. Whether an absent rolesToRemove means no removals is decided by
      // UserRoleType.convertCollectionToLatest.
      return UserInfo.create(BackwardSupportUtil.create11(session().modifyUser(
          userGeneralInfo == null ? null : userGeneralInfo.convert().convert(),
          rolesToSet == null ? null : rolesToSet.convert().convert(),
          UserRoleType.convertCollectionToLatest(rolesToRemove))));
    } catch (LocaleNotFoundException e) {
      // Declared faults such as ExtensionAlreadyInUseException and CantModifyObjectException pass
      // through unchanged. Only the locale failure is converted.
      throw ServerExceptionFactory.internalFault(e);
    }
  }
  
  // Requires the reporting role described in the documentation. Without it, the session raises the
  // admin.exceptions variant of UserHasNoRequiredRolesException, which is rewrapped below.
  @WebMethod
  @WSDLDocumentation("Modify set/remove users canned reports; Throw exception if user dont have reporting role.")
  public UserInfo modifyUserCannedReports(
      @WebParam(name = "userName") String userName,
      @WebParam(name = "cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd,
      @WebParam(name = "cannedReportsToRemove") Collection<String> cannedReportsToRemove)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        UserNotFoundException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException, 
        AccessDisallowedException, 
        CantModifyObjectException, 
        ExecutionRestrictionException, 
        ExtensionAlreadyInUseException, 
        UserHasNoRequiredRolesException, 
        ObjectNotFoundException {
    try {
      // The report collections go to the session unconverted. Only the returned user is narrowed
      // through create11 into v1 UserInfo.
      return UserInfo.create(BackwardSupportUtil.create11(session().modifyUserCannedReports(userName, cannedReportsToAdd, cannedReportsToRemove)));
    } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
      // Rethrown as the v11 type because that is the one this method declares.
      throw new UserHasNoRequiredRolesException(newException);
    }
  }

  // Skills are returned exactly as the session gives them; unlike users, there is no version
  // conversion.
  @WebMethod
  @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
  public Skill getSkill(@WebParam(name = "skillName") String skillName)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        SkillNotFoundException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException, AccessDisallowedException  {
    return session().getSkill(skillName);
  }

  // Same lookup as getSkill, returning the SkillInfo shape.
  @WebMethod
  @WSDLDocumentation("Returns skill info. Throws exception if skill doesn't exist.")
  public SkillInfo getSkillInfo(@WebParam(name = "skillName") String skillName)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        SkillNotFoundException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException {
    return session().getSkillInfo(skillName);
  }

  // Uses the same regular-expression rules and invalid-pattern fault as the other pattern queries.
  @WebMethod
  @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
  public Collection<Skill> getSkills(@WebParam(name = "skillNamePattern") String skillNamePattern)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        InvalidRegexpPatternException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException {
    // The session's collection is returned directly, with none of the per-element mapping the user
    // queries apply.
    return session().getSkills(skillNamePattern);
  }

  // Same pattern rules as getSkills, returning SkillInfo.
  @WebMethod
  @WSDLDocumentation("Returns a collection of skills' info where skill names match specified regular expression.")
  public Collection<SkillInfo> getSkillsInfo(@WebParam(name = "skillNamePattern") String skillNamePattern)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        InvalidRegexpPatternException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException {
    return session().getSkillsInfo(skillNamePattern);
  }

  // Passes the SkillInfo unchanged. Besides the duplicate-name and count-limit faults, it can fail
  // with UserNotFoundException from the session.
  @WebMethod
  @WSDLDocumentation("Creates a new skill. Returns info for just created skill. Throws exception if skill already exist, if skills limit is reached, if skill attributes are invalid.")
  public SkillInfo createSkill(@WebParam(name = "skillInfo") SkillInfo skillInfo)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        SkillAlreadyExistsException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        UserNotFoundException,
        ObjectsCountLimitExceededException {
    // No argument conversion is needed, because SkillInfo is already the type the session takes.
    return session().createSkill(skillInfo);
  }

  // Passes the Skill unchanged. An unknown skill fails with SkillNotFoundException.
  @WebMethod
  @WSDLDocumentation("Modifies a skill. Throws exception if skill doesn't exist.")
  public SkillInfo modifySkill(@WebParam(name = "skill") Skill skill)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        SkillNotFoundException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException {
    // The method takes a Skill but returns a SkillInfo, and both go to and from the session
    // without conversion.
    return session().modifySkill(skill);
  }

  // An existing skill the session refuses to remove fails with SkillCantBeDeletedException.
  @WebMethod
  @WSDLDocumentation("Removes a skill. Throws exception if skill doesn't exist.")
  public void deleteSkill(@WebParam(name = "skillName") String skillName)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        SkillNotFoundException,
        SkillCantBeDeletedException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException {
    session().deleteSkill(skillName);
  }

  // Assigning a skill the user already has fails with UserAlreadyHasSkillException, so the call
  // cannot be used as an idempotent upsert.
  @WebMethod
  public void userSkillAdd(@WebParam(name = "userSkill") UserSkill userSkill)
      throws 
        AdminSessionClosedException,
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
    // UserSkill carries both the user and the skill. A missing user gives UserNotFoundException,
    // and a missing skill gives SkillNotFoundException.
    session().userSkillAdd(userSkill);
  }

  // Removing a skill the user does not have fails with UserDoesntHaveSkillException.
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
    session().userSkillRemove(userSkill);
  }

  // Modify needs an existing assignment and fails with UserDoesntHaveSkillException when there is
  // none.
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
    session().userSkillModify(userSkill);
  }
  
  // Numbers go to the session unchanged. A collection over the session's size limit fails with
  // TooManyItemsException.
  @WebMethod
  public Collection<String> checkDncForNumbers(@WebParam(name = "numbers") Collection<String> numbers)
      throws AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        AccessDisallowedException,
        TooManyItemsException {
    // The session's collection is returned unchanged. The endpoint neither filters nor reorders
    // the numbers.
    return session().checkDncForNumbers(numbers);
  }
  
  // Returns the count the session reports. Only adding declares ExecutionRestrictionException;
  // removing does not.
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
        AccessDisallowedException,
        ExecutionRestrictionException,
        TooManyItemsException {
    return session().addNumbersToDnc(numbers);
  }
  
  // Returns the count the session reports, under the same size limit as addNumbersToDnc.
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
        AccessDisallowedException,
        TooManyItemsException {
    return session().removeNumbersFromDnc(numbers);
  }


  //Campaign management

  @WebMethod
  @WSDLDocumentation("Returns all campaigns based on name pattern and campaign type bit")
  public Collection<Campaign> getCampaigns(@WebParam(name = "campaignNamePattern") String campaignNamePattern, @WebParam(name = "campaignType") CampaignType campaignType)
      throws 
        IncorrectArgumentException,
        InvalidRegexpPatternException,
        MissedArgumentException,
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException {
    // Both arguments go through unconverted; campaignType is the shared campaign enum.
    return session().getCampaigns(campaignNamePattern, campaignType);
  }

  // Start, stop and force-stop all fail with CampaignStateUpdateException when the session cannot
  // change the state.
  @WebMethod
  @WSDLDocumentation("Starts campaign")
  public void startCampaign(@WebParam(name = "campaignName") String campaignName)
    throws
      AdminSessionClosedException,
      InvalidAccountException,
      UserAlreadyLoggedInException,
      ServiceUnavailableException,
      IncorrectArgumentException,
      ConcurrentModificationException,
      CampaignNotFoundException,
      CampaignStateUpdateException,
      ServerException,
      OperationsLimitExceededException,
      MissedArgumentException,
      AccessDisallowedException {
    // The operation returns nothing. The campaign's state afterwards can be read with
    // getCampaignState.
    session().startCampaign(campaignName);
  }

  // Same faults as startCampaign. forceStopCampaign calls a separate session method, and the
  // endpoint adds no logic to tell the two apart.
  @WebMethod
  @WSDLDocumentation("Stops campaign")
  public void stopCampaign(@WebParam(name = "campaignName") String campaignName)
    throws
      AdminSessionClosedException,
      InvalidAccountException,
      UserAlreadyLoggedInException,
      ServiceUnavailableException,
      IncorrectArgumentException,
      ConcurrentModificationException,
      CampaignNotFoundException,
      CampaignStateUpdateException,
      ServerException,
    OperationsLimitExceededException,
    MissedArgumentException,
    AccessDisallowedException {
    session().stopCampaign(campaignName);
  }

  // This is a separate session entry point from stopCampaign, with an identical throws clause. Any
  // difference in behaviour lies in the session.
  @WebMethod
  @WSDLDocumentation("Forced campaign stop")
  public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName)
    throws
      AdminSessionClosedException,
      InvalidAccountException,
      UserAlreadyLoggedInException,
      ServiceUnavailableException,
      IncorrectArgumentException,
      ConcurrentModificationException,
      CampaignNotFoundException,
      CampaignStateUpdateException,
      ServerException,
    OperationsLimitExceededException,
    MissedArgumentException, 
    AccessDisallowedException {
    session().forceStopCampaign(campaignName);
  }

  // Unlike start and stop, reset also fails with WrongCampaignTypeException.
  @WebMethod
  @WSDLDocumentation("Resets campaign ")
  public void resetCampaign(@WebParam(name = "campaignName") String campaignName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        CampaignStateUpdateException,
        WrongCampaignTypeException,
        OperationsLimitExceededException,
        ServerException, MissedArgumentException, AccessDisallowedException  {
    // Nothing is caught here, unlike the assignment methods. The session's resetCampaign therefore
    // declares no checked exception outside this throws clause.
    session().resetCampaign(campaignName);
  }

  // isSkipPreviewDisposition is a boxed Boolean, so it can reach the session as null.
  @WebMethod
  @WSDLDocumentation("Adds list of dispositions to specified campaign")
  public void addDispositionsToCampaign(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "dispositions") Collection<String> dispositions,
      @WebParam(name = "isSkipPreviewDisposition") Boolean isSkipPreviewDisposition)
      throws 
      AdminSessionClosedException,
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
      WrongDialingModeException {
      // A declared fault that is not a CommonCampaignException leaves the session call unchanged.
      // One that is goes through the catch below.
      try {
        // The disposition names are passed as received. The endpoint does not check for duplicates
        // or empty entries.
        session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
      } catch (CommonCampaignException e) {
        // CommonCampaignException is the base type for many campaign failures.
        // TransitException.wrap builds the throwable that is actually thrown, so which declared
        // fault reaches the client depends on that method and not on this catch.
        throw TransitException.wrap(e);
      }
  }

  // Lists arrive as ListState objects. removeListsFromCampaign, by contrast, takes plain list
  // names.
  @WebMethod
  @WSDLDocumentation("Adds specified lists to campaign")
  public void addListsToCampaign(@WebParam(name="campaignName") String campaignName, @WebParam(name="lists") Collection<ListState> lists)
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        ServerException,
        ListNotFoundException,
        OperationsLimitExceededException,
        MissedArgumentException,
        ListAlreadyAssignedException,
        AccessDisallowedException,
        WrongCampaignTypeException {
    try {
      // Same CommonCampaignException handling as addDispositionsToCampaign.
      session().addListsToCampaign(campaignName, lists);
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  // Unlike the list and disposition variants, WrongCampaignTypeException is not declared. A skill
  // already on the campaign gives SkillAlreadyAssignedException.
  @WebMethod
  @WSDLDocumentation("Adds list of skills to specified campaign")
  public void addSkillsToCampaign(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "skills") Collection<String> skills)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        ServerException,
        SkillNotFoundException,
        OperationsLimitExceededException,
        MissedArgumentException,
        SkillAlreadyAssignedException,
        AccessDisallowedException {
    try {
      // Same CommonCampaignException handling as addDispositionsToCampaign.
      session().addSkillsToCampaign(campaignName, skills);
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  // The v1 OutboundCampaign is converted once, whereas users take two convert() steps. References
  // to scripts, dial profiles, prompts, reason codes and dispositions are resolved by the session,
  // and each fails with its own not-found fault.
  @WebMethod
  @WSDLDocumentation("Creates outbound campaign with specified attributes")
  public void createOutboundCampaign(
      @WebParam(name = "campaign") OutboundCampaign campaign)
      throws
        AdminSessionClosedException,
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
        ReasonCodeNotFoundException,
        AccessDisallowedException,
        DispositionNotFoundException {
    try {
      // A null campaign stays null instead of failing in convert(). CommonCampaignException goes
      // through TransitException.wrap.
      session().createOutboundCampaign(campaign == null ? null : campaign.convert());
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  // Deletion is refused with WrongCampaignStateException or ImportInProgressException, so this
  // call alone cannot force removal.
  @WebMethod
  @WSDLDocumentation("Deletes campaign with specified name")
  public void deleteCampaign(
      @WebParam(name = "campaignName") String campaignName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        WrongCampaignStateException,
        ServerException,
        OperationsLimitExceededException,
        MissedArgumentException,
        ImportInProgressException,
        AccessDisallowedException {
    // There is no CommonCampaignException handling, unlike most campaign writes. Every checked
    // fault of the session's deleteCampaign is declared directly.
    session().deleteCampaign(campaignName);
  }

  // The wire name is campaignName whatever the Java parameter is called; only the @WebParam name
  // belongs to the contract.
  @WebMethod
  @WSDLDocumentation("Returns list of dialing lists for campaign specified by name")
  public Collection<ListState> getListsForCampaign(
      @WebParam(name = "campaignName") String camapaignName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        OperationsLimitExceededException,
        ServerException,
        MissedArgumentException,
        AccessDisallowedException {
    return session().getListsForCampaign(camapaignName);
  }

  // Each ListState is expected to name a list already on the campaign; otherwise the session
  // raises ListIsNotAssignedException. New lists are attached with addListsToCampaign.
  @WebMethod
  @WSDLDocumentation("Modifies specified campaign dialing lists")
  public void modifyCampaignLists(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "lists") Collection<ListState> lists)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        ServerException,
        ListNotFoundException,
        OperationsLimitExceededException,
        ListIsNotAssignedException,
        MissedArgumentException,
        AccessDisallowedException  {
    try {
      // Same CommonCampaignException handling as addDispositionsToCampaign.
      session().modifyCampaignLists(campaignName, lists);
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  @WebMethod
  @WSDLDocumentation("Removes specified dispositions from campaign")
  public void removeDispositionsFromCampaign(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "dispositions") Collection<String> dispositions)
      throws
        AdminSessionClosedException,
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
        AccessDisallowedException,
        ObjectInUseException {
    try {
      // Same CommonCampaignException handling. A disposition still in use fails with
      // ObjectInUseException.
      session().removeDispositionsFromCampaign(campaignName, dispositions);
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  // A list not on the campaign gives ListIsNotAssignedException, and an unknown name gives
  // ListNotFoundException. Both are declared, apart from the CommonCampaignException wrapping.
  @WebMethod
  @WSDLDocumentation("Removes specified dialing lists from campaign")
  public void removeListsFromCampaign(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "lists") Collection<String> lists)
      throws
        AdminSessionClosedException,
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
        AccessDisallowedException {
    try {
      // Same CommonCampaignException handling as addDispositionsToCampaign.
      session().removeListsFromCampaign(campaignName, lists);
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  // A skill not on the campaign gives SkillIsNotAssignedException, and an unknown skill gives
  // SkillNotFoundException.
  @WebMethod
  @WSDLDocumentation("Removes specified skills from campaign")
  public void removeSkillsFromCampaign(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "skills") Collection<String> skills)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        ServerException,
        SkillIsNotAssignedException,
        OperationsLimitExceededException,
        SkillNotFoundException,
        MissedArgumentException,
        AccessDisallowedException {
    try {
      // Same CommonCampaignException handling as addDispositionsToCampaign.
      session().removeSkillsFromCampaign(campaignName, skills);
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  // after and before bound the reset. An inconsistent pair fails with InvalidDateRangeException,
  // and a null bound is passed on as is.
  @WebMethod
  @WSDLDocumentation("Resets specified campaign's dispositions")
  public void resetCampaignDispositions(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "dispositions") Collection<String> dispositions,
      @WebParam(name = "after") Date after,
      @WebParam(name = "before") Date before)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        ServerException,
        InvalidDateRangeException,
        OperationsLimitExceededException,
        MissedArgumentException,
        WrongCampaignStateException,
        AccessDisallowedException {
    // Only DispositionNotFoundException is caught. It is not in this method's throws clause, so
    // TransitException.wrap decides what the client receives.
    try {
      // The disposition names and both Date bounds go through as received. The endpoint does no
      // time zone or ordering check of its own.
      session().resetCampaignDispositions(campaignName, dispositions, after, before);
    } catch (DispositionNotFoundException e) {
      throw TransitException.wrap(e);
    }
  }

  @WebMethod
  @WSDLDocumentation("Resets campaign's dialing list position")
  public void resetListPosition(@WebParam(name = "campaignName") String campaignName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        ServerException,
        MissedArgumentException,
        AccessDisallowedException {
    // Passes the name unchanged, with no campaign-type fault declared.
    session().resetListPosition(campaignName);
  }

  // waitUntilChange is a boxed Long, so an absent element reaches the session as null.
  @WebMethod
  @WSDLDocumentation("Returns campaign's state")
  public CampaignState getCampaignState(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "waitUntilChange") Long waitUntilChange)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        MissedArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException  {
    // How long the call waits, if at all, is up to the session. This method only forwards
    // waitUntilChange.
    return session().getCampaignState(campaignName, waitUntilChange);
  }

  @WebMethod
  @WSDLDocumentation("Returns outbound campaign with specified name")
  public OutboundCampaign getOutboundCampaign(
      @WebParam(name = "campaignName") String campaignName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        OperationsLimitExceededException,
        WrongCampaignTypeException,
        ServerException,
        MissedArgumentException,
        AccessDisallowedException {
    // The session model is mapped back to the v1 wire type by OutboundCampaign.create. A campaign
    // of another type fails with WrongCampaignTypeException.
    return OutboundCampaign.create(session().getOutboundCampaign(campaignName));
  }

  // The not-found faults are the same as in createOutboundCampaign, plus CampaignNotFoundException
  // and WrongCampaignTypeException for the target campaign.
  @WebMethod
  @WSDLDocumentation("Modifies defined outbound campaign attributes")
  public void modifyOutboundCampaign(
      @WebParam(name = "campaign") OutboundCampaign campaign)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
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
        AccessDisallowedException, DispositionNotFoundException  {
    try {
      // A null campaign stays null. CommonCampaignException goes through TransitException.wrap.
      session().modifyOutboundCampaign(campaign == null ? null : campaign.convert());
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  @WebMethod
  @WSDLDocumentation("Renames specified campaign")
  public void renameCampaign(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "campaignNewName") String campaignNewName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        CampaignAlreadyExistsException,
        OperationsLimitExceededException,
        WrongCampaignStateException,
        ServerException,
        MissedArgumentException,
        AccessDisallowedException {
    try {
      // The new name can collide, which gives CampaignAlreadyExistsException. The campaign's state
      // can block the rename, which gives WrongCampaignStateException.
      session().renameCampaign(campaignName, campaignNewName);
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  // Autodial campaigns declare SkillNotFoundException. Unlike outbound and inbound creation,
  // PromptNotFoundException is not declared.
  @WebMethod
  @WSDLDocumentation("Creates autodial campaign")
  public void createAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
      throws
        AdminSessionClosedException,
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
        DispositionNotFoundException {
    try {
      // Same null handling and CommonCampaignException wrapping as createOutboundCampaign.
      session().createAutodialCampaign(campaign == null ? null : campaign.convert());
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  // This is the modify counterpart of createAutodialCampaign. A target campaign of another type
  // fails with WrongCampaignTypeException.
  @WebMethod
  @WSDLDocumentation("Modifies defined attributes of autodial campaign")
  public void modifyAutodialCampaign(@WebParam(name = "campaign") AutodialCampaign campaign)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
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
        DispositionNotFoundException {
    try {
      // Same null handling and CommonCampaignException wrapping as createOutboundCampaign.
      session().modifyAutodialCampaign(campaign == null ? null : campaign.convert());
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  @WebMethod
  @WSDLDocumentation("Returns autodial campaign with specified name")
  public AutodialCampaign getAutodialCampaign(
      @WebParam(name = "campaignName") String campaignName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        ServerException,
        CampaignNotFoundException,
        MissedArgumentException,
        WrongCampaignTypeException,
        OperationsLimitExceededException,
        AccessDisallowedException {
    // Mapped back to the v1 type by AutodialCampaign.create. A campaign of another type fails with
    // WrongCampaignTypeException.
    return AutodialCampaign.create(session().getAutodialCampaign(campaignName));
  }

  @WebMethod
  @WSDLDocumentation("Returns inbound campaign with specified name")
  public InboundCampaign getInboundCampaign(
      @WebParam(name = "campaignName") String campaignName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        ServerException,
        CampaignNotFoundException,
        MissedArgumentException,
        WrongCampaignTypeException,
        OperationsLimitExceededException,
        AccessDisallowedException {
    // Mapped back to the v1 type by InboundCampaign.create, with the same type check as the other
    // getters.
    return InboundCampaign.create(session().getInboundCampaign(campaignName));
  }

  // Declares not-found faults for prompts, scripts, reason codes, dial profiles and dispositions,
  // but none for skills.
  @WebMethod
  @WSDLDocumentation("Modifies defined attributes of inbound campaign")
  public void modifyInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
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
        AccessDisallowedException, DispositionNotFoundException {
    try {
      // Same null handling and CommonCampaignException wrapping as the other campaign writes.
      session().modifyInboundCampaign(campaign == null ? null : campaign.convert());
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  // This is the create counterpart of modifyInboundCampaign. A name clash gives
  // CampaignAlreadyExistsException.
  @WebMethod
  @WSDLDocumentation("Creates inbound campaign")
  public void createInboundCampaign(@WebParam(name = "campaign") InboundCampaign campaign)
      throws
        AdminSessionClosedException,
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
        DispositionNotFoundException {
    try {
      // Same null handling and CommonCampaignException wrapping as the other campaign writes.
      session().createInboundCampaign(campaign == null ? null : campaign.convert());
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  @WebMethod
  @WSDLDocumentation("Adds specified list of DNIS's to campaign")
  public void addDNISToCampaign(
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
        DNISAlreadyAssignedException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        WrongCampaignTypeException,
        ServerException {
    try {
      // The DNIS names go through unchanged. An already assigned DNIS fails with
      // DNISAlreadyAssignedException.
      session().addDNISToCampaign(campaignName, DNISList);
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  @WebMethod
  @WSDLDocumentation("Removes specified list of DNIS's to campaign")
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
        ServerException {
    try {
      // Removing a DNIS the campaign does not have fails with DNISIsNotAssignedException.
      session().removeDNISFromCampaign(campaignName, DNISList);
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  @WebMethod
  @WSDLDocumentation("Returns list of DNIS's assigned to campaign ")
  public Collection<String> getCampaignDNISList(
      @WebParam(name = "campaignName") String campaignName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        ConcurrentModificationException,
        CampaignNotFoundException,
        MissedArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException, WrongCampaignTypeException {
    // Passes the name unchanged. A campaign of the wrong type fails with
    // WrongCampaignTypeException.
    return session().getCampaignDNISList(campaignName);
  }

  // params go through as ScriptParameterValue objects without conversion. An unknown script gives
  // IvrScriptNotFoundException.
  @WebMethod
  @WSDLDocumentation("Sets IVR script for default IVR schedule")
  public void setDefaultIVRSchedule(
      @WebParam(name = "campaignName") String campaignName,
      @WebParam(name = "scriptName") String scriptName,
      @WebParam(name = "params") Collection<ScriptParameterValue> params)
      throws
        AdminSessionClosedException,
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
        ServerException {
    try {
      // Both boolean flags are always false from this endpoint. This version exposes only the
      // script name and its parameters.
      session().setDefaultIVRSchedule(campaignName, scriptName, params, false, false);
    } catch (CommonCampaignException e) {
      throw TransitException.wrap(e);
    }
  }

  //Disposition API
  @WebMethod
  @WSDLDocumentation("Creates disposition with defined attributes")
  public void createDisposition(
      @WebParam(name = "disposition") Disposition disposition)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        MissedArgumentException,
        ConcurrentModificationException,
        DispositionAlreadyExistsException,
        ServerException,
        AccessDisallowedException {
    // Dispositions are passed without version conversion. A duplicate name fails with
    // DispositionAlreadyExistsException.
    session().createDisposition(disposition);
  }

  // The session's Disposition is returned unconverted. An unknown name gives
  // DispositionNotFoundException.
  @WebMethod
  @WSDLDocumentation("Returns disposition with specified name")
  public Disposition getDisposition(
      @WebParam(name = "dispositionName") String dispositionName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        ConcurrentModificationException,
        OperationsLimitExceededException,
        DispositionNotFoundException,
        ServerException,
        AccessDisallowedException {
    return session().getDisposition(dispositionName);
  }

  // Results come back as the session's collection, with no mapping. An unusable pattern gives
  // InvalidRegexpPatternException.
  @WebMethod
  @WSDLDocumentation("Return list of dispositions for current domain selected by name pattern")
  public Collection<Disposition> getDispositions(
      @WebParam(name = "dispositionNamePattern") String dispositionNamePattern)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        InvalidRegexpPatternException,
        OperationsLimitExceededException,
        ServerException,
        AccessDisallowedException {
    return session().getDispositions(dispositionNamePattern);
  }

  // No separate name is passed, so the disposition to change must be identified from the object
  // itself. Renaming goes through renameDisposition.
  @WebMethod
  @WSDLDocumentation("Modifies disposition attributes")
  public void modifyDisposition(
      @WebParam(name = "disposition") Disposition disposition)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        ConcurrentModificationException,
        DispositionNotFoundException,
        OperationsLimitExceededException,
        ServerException,
        AccessDisallowedException {
    session().modifyDisposition(disposition);
  }

  @WebMethod
  @WSDLDocumentation("Renames disposition")
  public void renameDisposition(
      @WebParam(name = "dispositionName") String dispositionName,
      @WebParam(name = "dispositionNewName") String dispositionNewName)
      throws
        AdminSessionClosedException,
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
    // Fails if the new name is taken or the old one does not exist; both cases are declared.
    session().renameDisposition(dispositionName, dispositionNewName);
  }

  // No conversion and no catch: the name goes straight to the session, and its faults pass through
  // unchanged.
  @WebMethod
  @WSDLDocumentation("Remove specified disposition")
  public void removeDisposition(
      @WebParam(name = "dispositionName") String dispositionName)
      throws
        AdminSessionClosedException,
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
    session().removeDisposition(dispositionName);
  }

  //Prompt API
  @WebMethod
  @WSDLDocumentation("Adds new pre-recorded prompt")
  public void addPromptWav(
      @WebParam(name = "prompt") PromptInfo prompt,
      @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        ConcurrentModificationException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        PromptAlreadyExistsException,
        WavFileUploadFailedException,
        ServerException {
    // @XmlAttachmentRef binds the file as a swaRef attachment referenced from the message.
    // addPromptWavInline takes the same data as binary element content. PromptInfo.convert is a
    // static call and receives the prompt even when it is null.
    session().addPromptWav(PromptInfo.convert(prompt), wavFile);
  }

  @WebMethod
  @WSDLDocumentation("Adds new pre-recorded prompt")
  public void addPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
      @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
      throws
      AdminSessionClosedException,
      InvalidAccountException,
      UserAlreadyLoggedInException,
      ServiceUnavailableException,
      IncorrectArgumentException,
      MissedArgumentException,
      ConcurrentModificationException,
      OperationsLimitExceededException,
      AccessDisallowedException,
      PromptAlreadyExistsException,
      WavFileUploadFailedException,
      ServerException {
    // @XmlMimeType makes the file binary content of the element itself, which MTOM can send as an
    // attachment instead of base64 text.
    session().addPromptWavInline(PromptInfo.convert(prompt), wavFile);
  }

  @WebMethod
  @WSDLDocumentation("Adds new TTS generated prompt")
  public void addPromptTTS(
      @WebParam(name = "prompt") PromptInfo prompt,
      @WebParam(name = "ttsInfo") TtsInfo ttsInfo)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        ConcurrentModificationException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        PromptAlreadyExistsException,
        TtsGenerationFailedException,
        ServerException {
    // Both arguments are converted by static calls, so nulls reach the converters.
    session().addPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
  }

  @WebMethod
  @WSDLDocumentation("Modifies pre-recorded prompt")
  public void modifyPromptWav(
      @WebParam(name = "prompt") PromptInfo prompt,
      @WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        ConcurrentModificationException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        PromptNotFoundException,
        WrongPromptTypeException,
        WavFileUploadFailedException,
        ServerException {
    // Same attachment binding as addPromptWav. Modifying a prompt of the other kind fails with
    // WrongPromptTypeException.
    session().modifyPromptWav(PromptInfo.convert(prompt), wavFile);
  }

  @WebMethod
  @WSDLDocumentation("Modifies pre-recorded prompt")
  public void modifyPromptWavInline(@WebParam(name = "prompt") PromptInfo prompt,
      @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        ConcurrentModificationException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        PromptNotFoundException,
        WrongPromptTypeException,
        WavFileUploadFailedException,
        ServerException {
    // Inline-binary counterpart of modifyPromptWav.
    session().modifyPromptWavInline(PromptInfo.convert(prompt), wavFile);
  }


  @WebMethod
  @WSDLDocumentation("Modifies TTS generated prompt")
  public void modifyPromptTTS(
      @WebParam(name = "prompt") PromptInfo prompt,
      @WebParam(name = "ttsInfo") TtsInfo ttsInfo)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        ConcurrentModificationException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        PromptNotFoundException,
        TtsGenerationFailedException,
        WrongPromptTypeException,
        ServerException {
    // Converts the prompt and TTS data as in addPromptTTS. A prompt that is not TTS fails with
    // WrongPromptTypeException.
    session().modifyPromptTTS(PromptInfo.convert(prompt), TtsInfo.convert(ttsInfo));
  }

  @WebMethod
  @WSDLDocumentation("Returns prompt for defined name")
  public PromptInfo getPrompt(
      @WebParam(name = "promptName") String promptName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        ConcurrentModificationException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        PromptNotFoundException,
        ServerException {
    // The session model is mapped back to the v4 PromptInfo.
    return PromptInfo.create(session().getPrompt(promptName));
  }

  @WebMethod
  @WSDLDocumentation("Removes specified prompt")
  public void deletePrompt(
      @WebParam(name = "promptName") String promptName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        ConcurrentModificationException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        PromptNotFoundException,
        PromptCantBeDeletedException,
        ServerException {
    // A prompt the session refuses to remove fails with PromptCantBeDeletedException.
    session().deletePrompt(promptName);
  }

  @WebMethod
  @WSDLDocumentation("Returns list of available DNIS's ")
  public Collection<String> getDNISList(
      @WebParam(name = "selectUnassigned") Boolean selectUnassigned)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException {
    // selectUnassigned is a boxed Boolean, so an absent element reaches the session as null.
    return session().getDNISList(selectUnassigned);
  }

  //Report API
  @WebMethod
  public ReportRowData getAgentAuditReport(
      @WebParam(name = "time") ReportTimeCriteria time,
      @WebParam(name = "criteria") AgentAuditReportCriteria criteria)
          throws
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            UserNotFoundException,
            LogoutReasonCodeNotFoundException,
            NotReadyReasonCodeNotFoundException {
    // Time and criteria go to the session unconverted. Names in the criteria that do not resolve
    // fail with the specific not-found faults declared here.
    return session().getAgentAuditReport(time, criteria);
  }

  @WebMethod
  public String getAgentAuditReportCsv(
      @WebParam(name = "time") ReportTimeCriteria time,
      @WebParam(name = "criteria") AgentAuditReportCriteria criteria)
          throws
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            UserNotFoundException,
            LogoutReasonCodeNotFoundException,
            NotReadyReasonCodeNotFoundException {
    // CSV counterpart of getAgentAuditReport with the same faults.
    return session().getAgentAuditReportCsv(time, criteria);
  }

  @WebMethod
  public ReportRowData getCallLogReport(
      @WebParam(name = "time") ReportTimeCriteria time,
      @WebParam(name = "criteria") CallLogReportCriteria criteria)
          throws
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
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
    // Names in the criteria that do not resolve fail with the matching not-found faults.
    return session().getCallLogReport(time, criteria);
  }

  @WebMethod
  public String getCallLogReportCsv(
      @WebParam(name = "time") ReportTimeCriteria time,
      @WebParam(name = "criteria") CallLogReportCriteria criteria)
          throws
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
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
    // CSV counterpart of getCallLogReport with the same faults.
    return session().getCallLogReportCsv(time, criteria);
  }

  // The String returned here is what getReportResult, getReportResultCsv and isReportRunning take
  // as their identifier.
  @WebMethod
  public String runReport(
      @WebParam(name = "folderName") String folderName,
      @WebParam(name = "reportName") String reportName,
      @WebParam(name = "criteria") CustomReportCriteria criteria)
          throws
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ObjectNotFoundException,
            ReportNotFoundException {
    // Fails with ReportNotFoundException or ObjectNotFoundException when the folder or report
    // cannot be found.
    return session().runReport(folderName, reportName, criteria);
  }

  @WebMethod
  public ReportRowData getReportResult(@WebParam(name = "identifier") String identifier)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException,
        UnknownIdentifierException,
        ResultIsNotReadyException {
    // An unknown identifier fails with UnknownIdentifierException. A result that is not yet
    // available fails with ResultIsNotReadyException.
    return session().getReportResult(identifier);
  }

  @WebMethod
  public String getReportResultCsv(@WebParam(name = "identifier") String identifier)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        MissedArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException,
        UnknownIdentifierException,
        ResultIsNotReadyException {
    // CSV counterpart of getReportResult with the same faults.
    return session().getReportResultCsv(identifier);
  }

  @WebMethod
  public boolean isReportRunning(
      @WebParam(name = "identifier") String identifier,
      @WebParam(name = "timeout") long timeout)
          throws
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            UnknownIdentifierException {
    // timeout is a primitive long, so unlike waitTime in isImportRunning it can never be null.
    return session().isReportRunning(identifier, timeout);
  }

  @WebMethod
  @WSDLDocumentation("Creates reason code")
  public void createReasonCode(
      @WebParam(name = "reasonCode") ReasonCode reasonCode)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException,
        MissedArgumentException,
        ObjectAlreadyExistsException,
        ReasonCodeCountLimitExceededException,
        ConcurrentModificationException,
        ExecutionRestrictionException {
    // Fails with ReasonCodeCountLimitExceededException once the session's limit is reached.
    session().createReasonCode(reasonCode);
  }

  // Deletes by name alone. deleteReasonCodeByType also passes a ReasonCodeType to the session.
  @WebMethod
  @WSDLDocumentation("Deletes specified reason code")
  public void deleteReasonCode(
      @WebParam(name = "reasonCodeName") String reasonCodeName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException,
        ObjectNotFoundException,
        MissedArgumentException,
        ConcurrentModificationException,
        ExecutionRestrictionException {
    session().deleteReasonCode(reasonCodeName);
  }

  @WebMethod
  @WSDLDocumentation("Deletes specified reason code")
  public void deleteReasonCodeByType(
      @WebParam(name = "reasonCodeName") String reasonCodeName,
      @WebParam(name = "type") ReasonCodeType type)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException,
        ObjectNotFoundException,
        MissedArgumentException,
        ConcurrentModificationException,
        ExecutionRestrictionException {
    // Same as deleteReasonCode, but also passes the type to the session.
    session().deleteReasonCodeByType(reasonCodeName, type);
  }


  // Unlike most getters, this declares ConcurrentModificationException and
  // ExecutionRestrictionException, both raised by the session call.
  @WebMethod
  @WSDLDocumentation("Returns specified reason code")
  public ReasonCode getReasonCode(
      @WebParam(name = "reasonCodeName") String reasonCodeName)
          throws
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ObjectNotFoundException,
            MissedArgumentException,
            ConcurrentModificationException,
            ExecutionRestrictionException {
    return session().getReasonCode(reasonCodeName);
  }

  @WebMethod
  @WSDLDocumentation("Returns specified reason code")
  public ReasonCode getReasonCodeByType(
      @WebParam(name = "reasonCodeName") String reasonCodeName,
      @WebParam(name = "type") ReasonCodeType type)
          throws
            AdminSessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            ObjectNotFoundException,
            MissedArgumentException,
            ConcurrentModificationException,
            ExecutionRestrictionException {
    // Same as getReasonCode, but also passes the type to the session.
    return session().getReasonCodeByType(reasonCodeName, type);
  }


  // The reason code to change is taken from the object itself. An unknown one gives
  // ObjectNotFoundException.
  @WebMethod
  @WSDLDocumentation("Modifies reason code")
  public void modifyReasonCode(
      @WebParam(name = "reasonCode") ReasonCode reasonCode)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException,
        MissedArgumentException,
        ObjectNotFoundException,
        ConcurrentModificationException,
        ExecutionRestrictionException {
    session().modifyReasonCode(reasonCode);
  }

  // AGENT GROUP API

  @WebMethod
  public AgentGroup createAgentGroup(@WebParam(name = "group") AgentGroup group)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ObjectAlreadyExistsException,
        ObjectNotFoundException,
        MissedArgumentException,
        UserHasNoRequiredRolesException,
        ServerException {
    try {
      // The session raises the admin.exceptions variant of UserHasNoRequiredRolesException. It is
      // rewrapped below as the declared v11 type.
      return session().createAgentGroup(group);
    } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
      throw new UserHasNoRequiredRolesException(newException);
    }
  }

  // Returns a List, not a Collection, exactly as the session gives it.
  @WebMethod
  public List<AgentGroup> getAgentGroups(@WebParam(name = "groupNamePattern") String groupNamePattern)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        ServerException,
        MissedArgumentException,
        InvalidRegexpPatternException {
    return session().getAgentGroups(groupNamePattern);
  }

  // An unknown group gives ObjectNotFoundException, the generic not-found type.
  @WebMethod
  public AgentGroup getAgentGroup(@WebParam(name = "groupName") String groupName)
      throws
      AdminSessionClosedException,
      InvalidAccountException,
      UserAlreadyLoggedInException,
      ServiceUnavailableException,
      MissedArgumentException,
      IncorrectArgumentException,
      OperationsLimitExceededException,
      AccessDisallowedException,
      ObjectNotFoundException,
      ServerException, ConcurrentModificationException {
    return session().getAgentGroup(groupName);
  }

  // Group attributes and membership change in one session call. The agent name lists are passed
  // unchanged.
  @WebMethod
  public void modifyAgentGroup(@WebParam(name = "group") AgentGroup group,
					 @WebParam(name="addAgents") List<String> addAgents,
					 @WebParam(name="removeAgents") List<String> removeAgents)
      throws
      AdminSessionClosedException,
      InvalidAccountException,
      UserAlreadyLoggedInException,
      ServiceUnavailableException,
      IncorrectArgumentException,
      OperationsLimitExceededException,
      AccessDisallowedException,
      ObjectNotFoundException,
      UserHasNoRequiredRolesException,
      MissedArgumentException,
      ServerException, ConcurrentModificationException {
    try {
	// addAgents and removeAgents go to the session unchanged, together with the group.
	session().modifyAgentGroup(group, addAgents, removeAgents);
    } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
	// Rethrown as the v11 type for the same reason as in createAgentGroup.
	throw new UserHasNoRequiredRolesException(newException);
    }
  }

  // No roles fault here, unlike createAgentGroup and modifyAgentGroup. Deletion passes only the
  // name.
  @WebMethod
  public void deleteAgentGroup(@WebParam(name = "groupName") String groupName)
      throws
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        IncorrectArgumentException,
        OperationsLimitExceededException,
        AccessDisallowedException,
        MissedArgumentException,
        ObjectNotFoundException,
        ServerException,
        ConcurrentModificationException {
    session().deleteAgentGroup(groupName);
  }





  // Overrides the interface method. Like createUser, it can fail on licence and OS login limits,
  // but it declares no roles fault.
  @Override
  @WebMethod
  public UserProfile createUserProfile(@WebParam(name = "userProfile") UserProfile userProfile) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, 
      ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException {
    try {
      // Same two-step lift and create11 narrowing as createUser. A null profile stays null.
      return UserProfile.create(BackwardSupportUtil.create11(session().createUserProfile(userProfile == null ? null : userProfile.convert().convert())));
    } catch (LocaleNotFoundException e) {
      // LocaleNotFoundException is not declared, so it becomes an internal server fault.
      throw ServerExceptionFactory.internalFault(e);
    }
  }

  // A profile still in use gives ObjectInUseException. No conversion or catch is involved.
  @Override
  @WebMethod
  public void deleteUserProfile(@WebParam(name = "userProfileName") String userProfileName) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, 
      ObjectInUseException, ExecutionRestrictionException {
    session().deleteUserProfile(userProfileName);
  }

  @Override
  @WebMethod
  public UserProfile getUserProfile(@WebParam(name = "userProfileName") String userProfileName) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, 
      ExecutionRestrictionException {
    // The result is narrowed through create11 before UserProfile.create, as with users.
    return UserProfile.create(BackwardSupportUtil.create11(session().getUserProfile(userProfileName)));
  }

  @Override
  @WebMethod
  public Collection<UserProfile> getUserProfiles(@WebParam(name = "userProfileNamePatern") String userProfileNamePatern)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
    // Each profile is converted the same way as in getUserProfile.
    return CommonUtils.convertCollection(
        session().getUserProfiles(userProfileNamePatern),
        p -> UserProfile.create(BackwardSupportUtil.create11(p)));
  }

  @Override
  @WebMethod
  public void modifyUserProfile(@WebParam(name = "userProfile") UserProfile userProfile) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException, 
      ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException {
    try {
      // A null profile stays null. LocaleNotFoundException is turned into an internal server fault
      // below.
      session().modifyUserProfile(userProfile == null ? null : userProfile.convert().convert());
    } catch (LocaleNotFoundException e) {
      throw ServerExceptionFactory.internalFault(e);
    }
  }

  @Override
  @WebMethod
  public void modifyUserProfileSkills(@WebParam(name = "userProfileName") String userProfileName, @WebParam(name = "addSkills") List<String> addSkills,
      @WebParam(name = "removeSkills") List<String> removeSkills) throws AdminSessionClosedException, InvalidAccountException,
      UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
      IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
      ObjectNotFoundException, ServerException, ConcurrentModificationException,
      ExecutionRestrictionException, NICELicencesExceededException {
    // Skill lists go to the session unchanged.
    session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
  }

  @Override
  @WebMethod
  public void modifyUserProfileUserList(@WebParam(name = "userProfileName") String userProfileName, @WebParam(name = "addUsers") List<String> addUsers,
      @WebParam(name = "removeUsers") List<String> removeUsers) throws AdminSessionClosedException, InvalidAccountException,
      UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
      IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
      ObjectNotFoundException, ServerException, ConcurrentModificationException, 
      ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException {
    // User lists go to the session unchanged.
    session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
  }

  @Override
  @WebMethod
  public CampaignProfileInfo createCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException,
      ConcurrentModificationException, ObjectNotFoundException {
    // Campaign profiles are passed without version conversion.
    return session().createCampaignProfile(campaignProfile);
  }


  // Passed unconverted, as in createCampaignProfile. An unknown profile gives
  // ObjectNotFoundException.
  @Override
  @WebMethod
  public void modifyCampaignProfile(@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
      ConcurrentModificationException {
    session().modifyCampaignProfile(campaignProfile);
  }

  // A pattern query that returns CampaignProfileInfo objects exactly as the session builds them.
  @Override
  @WebMethod
  public Collection<CampaignProfileInfo> getCampaignProfiles(@WebParam(name = "namePattern") String namePattern)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
    return session().getCampaignProfiles(namePattern);
  }


  @Override
  @WebMethod
  public void deleteCampaignProfile(@WebParam(name = "profileName") String profileName) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
      ObjectInUseException {
    // A profile still in use fails with ObjectInUseException.
    session().deleteCampaignProfile(profileName);
  }


  @Override
  @WebMethod
  public void modifyCampaignProfileDispositions(@WebParam(name = "profileName") String profileName,
      @WebParam(name = "addDispositionCounts") List<DispositionCount> addDispositionCounts,
      @WebParam(name = "removeDispositionCounts") List<DispositionCount> removeDispositionCounts)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
      ConcurrentModificationException {
    // Both disposition-count lists go to the session as received.
    session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
  }


  // Read counterpart of modifyCampaignProfileDispositions. The list is the session's own, returned
  // unconverted.
  @Override
  @WebMethod
  public List<DispositionCount> getCampaignProfileDispositions(@WebParam(name = "profileName") String profileName)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
      ConcurrentModificationException {
    return session().getCampaignProfileDispositions(profileName);
  }


  @Override
  @WebMethod
  public void modifyCampaignProfileCrmCriteria(@WebParam(name = "profileName") String profileName,
      @WebParam(name = "grouping") CrmCriteriaGrouping grouping,
      @WebParam(name = "addCriteria") Collection<CampaignFilterCriterion> addCriteria,
      @WebParam(name = "removeCriteria") Collection<CampaignFilterCriterion> removeCriteria) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
    // grouping and both criterion collections go to the session unconverted.
    session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
  }


  // Despite its wire name, campaignProfile is the profile's name as a String, not a profile
  // object.
  @Override
  @WebMethod
  public void modifyCampaignProfileFilterOrder(@WebParam(name = "campaignProfile") String campaignProfile,
      @WebParam(name = "addOrderByField") List<OrderByField> addOrderByField,
      @WebParam(name = "removeOrderByField") List<String> removeOrderByField)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
      ConcurrentModificationException {
    // Order-by fields are added as objects but removed by name.
    session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
  }


  // The filter is returned exactly as the session builds it. An unknown profile gives
  // ObjectNotFoundException.
  @Override
  @WebMethod
  public CampaignProfileFilter getCampaignProfileFilter(@WebParam(name = "profileName") String profileName)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
      ConcurrentModificationException {
    return session().getCampaignProfileFilter(profileName);
  }


  @Override
  @WebMethod
  public IvrScriptDef createIVRScript(@WebParam(name = "name") String name) throws AdminSessionClosedException, InvalidAccountException,
      UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ObjectAlreadyExistsException, ServerException,
      ConcurrentModificationException {
    // Creates the script from its name alone and returns the session's definition.
    return session().createIVRScript(name);
  }


  // Unlike most pattern queries here, this also declares ConcurrentModificationException.
  @Override
  @WebMethod
  public Collection<IvrScriptDef> getIVRScripts(@WebParam(name = "namePattern") String namePattern) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
      IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
      ConcurrentModificationException, InvalidRegexpPatternException {
    return session().getIVRScripts(namePattern);
  }


  // No name parameter is passed, so the script is identified from within scriptDef.
  @Override
  @WebMethod
  public void modifyIVRScript(@WebParam(name = "scriptDef") IvrScriptDef scriptDef) throws AdminSessionClosedException, InvalidAccountException,
      UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
      IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
      ServerException, ConcurrentModificationException {
    session().modifyIVRScript(scriptDef);
  }


  @Override
  @WebMethod
  public void deleteIVRScript(@WebParam(name = "name") String name) throws AdminSessionClosedException, InvalidAccountException,
      UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
      IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException,
      ServerException, ConcurrentModificationException, ObjectInUseException {
    // A script still in use fails with ObjectInUseException.
    session().deleteIVRScript(name);
  }


  // Call variables belong to groups: deleteCallVariable and getCallVariables both take a group
  // name.
  @Override
  @WebMethod
  public void createCallVariablesGroup(@WebParam(name = "name") String name, @WebParam(name = "description") String description)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException,
      ObjectAlreadyExistsException {
    session().createCallVariablesGroup(name, description);
  }


  @Override
  @WebMethod
  public void deleteCallVariablesGroup(@WebParam(name = "name") String name) throws AdminSessionClosedException, InvalidAccountException,
      UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
      IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
      ConcurrentModificationException, ObjectNotFoundException, ObjectInUseException {
    // A group still in use fails with ObjectInUseException.
    session().deleteCallVariablesGroup(name);
  }


  @Override
  @WebMethod
  public Collection<CallVariablesGroup> getCallVariableGroups(@WebParam(name = "namePattern") String namePattern)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
    // CallVariablesGroup.createGroups maps the session's groups to the v4 wire type.
    return CallVariablesGroup.createGroups(session().getCallVariableGroups(namePattern));
  }


  // Takes the same two strings as createCallVariablesGroup, but fails with ObjectNotFoundException
  // instead of ObjectAlreadyExistsException.
  @Override
  @WebMethod
  public void modifyCallVariablesGroup(@WebParam(name = "name") String name, @WebParam(name = "description") String description)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException,
      ObjectNotFoundException {
    session().modifyCallVariablesGroup(name, description);
  }


  @Override
  @WebMethod
  public void createCallVariable(@WebParam(name = "variable") CallVariable variable) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ServerException, ConcurrentModificationException,
      ObjectAlreadyExistsException, ObjectNotFoundException {
    // A null variable stays null instead of failing in convert().
    session().createCallVariable(variable == null ? null : variable.convert());
  }


  @Override
  @WebMethod
  public void modifyCallVariable(@WebParam(name = "variable") CallVariable variable) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
    // Same null handling as createCallVariable.
    session().modifyCallVariable(variable == null ? null : variable.convert());
  }


  // Both names go to the session, and the endpoint does not check that the variable belongs to the
  // group.
  @Override
  @WebMethod
  public void deleteCallVariable(@WebParam(name = "name") String name, @WebParam(name = "groupName") String groupName)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ServerException, ConcurrentModificationException, ObjectNotFoundException {
    session().deleteCallVariable(name, groupName);
  }


  @Override
  @WebMethod
  public Collection<CallVariable> getCallVariables(@WebParam(name = "namePattern") String namePattern, @WebParam(name = "groupName") String groupName)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ServerException, InvalidRegexpPatternException, 
      ObjectNotFoundException {
    // CallVariable.createVariables maps the session's variables to the v4 wire type.
    return CallVariable.createVariables(session().getCallVariables(namePattern, groupName));
  }


  // ContactField goes through unconverted. ObjectsCountLimitExceededException reports the
  // session's limit on fields.
  @Override
  @WebMethod
  public void createContactField(@WebParam(name = "field") ContactField field) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectAlreadyExistsException, ObjectsCountLimitExceededException, 
      ExecutionRestrictionException, ConcurrentModificationException, ServerException {
    session().createContactField(field);
  }


  @Override
  @WebMethod
  public void modifyContactField(@WebParam(name = "field") ContactField field) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, ServerException {
    session().modifyContactField(field);
  }


  // Returned unconverted, unlike web connectors and dialing rules, which are mapped to their wire
  // types.
  @Override
  @WebMethod
  public Collection<ContactField> getContactFields(@WebParam(name = "namePattern") String namePattern)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
    return session().getContactFields(namePattern);
  }


  @Override
  @WebMethod
  public void deleteContactField(@WebParam(name = "fieldName") String fieldName) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, 
      ObjectInUseException, ExecutionRestrictionException, ServerException {
    // A field still in use fails with ObjectInUseException.
    session().deleteContactField(fieldName);
  }


  @Override
  @WebMethod
  public void createWebConnector(@WebParam(name = "connector") WebConnector connector) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, 
      ConcurrentModificationException {
    // WebConnector.convert is a static call, so a missing connector reaches it as null.
    session().createWebConnector(WebConnector.convert(connector));
  }


  // Unlike deleteContactField, this declares no ExecutionRestrictionException. An in-use connector
  // gives ObjectInUseException.
  @Override
  @WebMethod
  public void deleteWebConnector(@WebParam(name = "name") String name) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectNotFoundException, ObjectInUseException, ConcurrentModificationException,
      ServerException {
    session().deleteWebConnector(name);
  }


  @Override
  @WebMethod
  public Collection<WebConnector> getWebConnectors(@WebParam(name = "namePattern") String namePattern)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
    // WebConnector.create maps the whole collection to the v4 type.
    return WebConnector.create(session().getWebConnectors(namePattern));
  }


  // Same static conversion as createWebConnector, so a missing connector reaches
  // WebConnector.convert as null.
  @Override
  @WebMethod
  public void modifyWebConnector(@WebParam(name = "connector") WebConnector connector) throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
      ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
      AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException {
    session().modifyWebConnector(WebConnector.convert(connector));
  }


  @Override
  @WebMethod
  public void setDialingRules(@WebParam(name = "setRules") Collection<DialingRule> setRules, @WebParam(name = "removeRules") Collection<String> removeRules)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, ServerException {
    // setRules is converted as a whole by the static DialingRule.convert, while removeRules names
    // go through unchanged.
    session().setDialingRules(DialingRule.convert(setRules), removeRules);
  }


  @Override
  @WebMethod
  public Collection<DialingRule> getDialingRules(@WebParam(name = "namePattern") String namePattern)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, InvalidRegexpPatternException, ServerException {
    // DialingRule.create maps the session's rules to the v9_3 wire type.
    return DialingRule.create(session().getDialingRules(namePattern));
  }


  // operationName fixes the WSDL operation name, so renaming the Java method does not change the
  // wire operation.
  @Override
  @WebMethod(operationName = "modifyVCCConfiguration")
  public void modifyVCCConfiguration(@WebParam(name = "configuration") VCCConfiguration configuration)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      MissedArgumentException, ServiceUnavailableException, IncorrectArgumentException,
      OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException, ObjectNotFoundException, ServerException {
    try {
      // The instance convert() needs this null guard, unlike the static converters used for web
      // connectors and dialing rules.
      session().modifyVCCConfiguration(configuration == null ? null : configuration.convert());
    } catch (ExtensionsOutOfRangeException e) {
      // ExtensionsOutOfRangeException is not declared, so it is reported as an internal server
      // fault.
      throw ServerExceptionFactory.internalFault(e);
    }
  }


  @Override
  @WebMethod(operationName = "getVCCConfiguration")
  public VCCConfiguration getVCCConfiguration() throws AdminSessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
      OperationsLimitExceededException, AccessDisallowedException, ServerException {
    // The session model is wrapped in a new v4 VCCConfiguration.
    return new VCCConfiguration(session().getVCCConfiguration());
  }


  // ParseException and RemoteException from the session call are declared directly, not remapped.
  @Override
  @WebMethod
  @WSDLDocumentation("Set/reset skill voicemail greeting")
  public void setSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName, @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
      OperationsLimitExceededException, AccessDisallowedException, WavFileUploadFailedException,
      InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException {
    session().setSkillVoicemailGreeting(skillName, wavFile);
  }

  // @XmlMimeType on the method applies to the returned DataHandler, so the greeting is sent as
  // binary content that MTOM can optimise.
  @Override
  @WebMethod
  @WSDLDocumentation("Retrieve skill voicemail greeting")
  @XmlMimeType("application/octet-stream")
  public DataHandler getSkillVoicemailGreeting(@WebParam(name = "skillName") String skillName)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      ServiceUnavailableException, IncorrectArgumentException, ServerException, 
      OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
      ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
    return session().getSkillVoicemailGreeting(skillName);
  }
  

  @Override
  @WebMethod
  @WSDLDocumentation("Set/reset user voicemail greeting")
  public void setUserVoicemailGreeting(@WebParam(name = "userName") String userName, @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") DataHandler wavFile)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
      OperationsLimitExceededException, AccessDisallowedException, WavFileUploadFailedException,
      InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException {
    // Same direct fault declarations as setSkillVoicemailGreeting.
    session().setUserVoicemailGreeting(userName, wavFile);
  }

  @Override
  @WebMethod
  @WSDLDocumentation("Retrieve user voicemail greeting")
  @XmlMimeType("application/octet-stream")
  public DataHandler getUserVoicemailGreeting(@WebParam(name = "userName") String userName)
      throws AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
      ServiceUnavailableException, IncorrectArgumentException, ServerException, 
      OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, 
      ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException {
    // Same binary return binding as getSkillVoicemailGreeting.
    return session().getUserVoicemailGreeting(userName);
  }
  

  // Reads the counters directly from the base class instead of through session(), so the admin
  // rewrapping does not apply. That is why the generic SessionClosedException is declared here.
  // LimitTimeoutState.convert maps the counters to the wire type.
  @Override
  @WebMethod
  public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException,
      InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
      IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, 
      ServerException {
    return LimitTimeoutState.convert(super.getCallCountersStates());
  }



  // Closes through the base class without calling session(), so no admin faults are declared or
  // raised here.
  @Override
  @WebMethod
  public void closeSession() {
    doCloseSession();
  }


  // Factory used by shared base-class code, so that a session it closes or finds closed is
  // reported with the admin-specific fault type. Without this override the base class would have
  // no way to build the subtype this service declares.
  @Override
  protected SessionClosedException createSessionCloseException(String message) {
    return new AdminSessionClosedException(message);
  }
  
  // Every web operation gets its session through this override, so the closed-session fault its
  // clients see is decided here. The base class raises a generic SessionClosedException, which is
  // rewrapped as AdminSessionClosedException because that is the type every operation declares.
  // Any other exception from the base class passes through unchanged. Code that calls
  // super.session() directly, without going through this method, does not get the rewrapping.
  @Override
  protected AdminSession session() 
      throws 
        AdminSessionClosedException,
        InvalidAccountException,
        UserAlreadyLoggedInException,
        ServiceUnavailableException,
        ServiceUnavailableException {
    
    try {
      return super.session();
    } catch (SessionClosedException e) {
      throw new AdminSessionClosedException(e);
    }
  }
}
