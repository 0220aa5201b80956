package com.syratec.ws.admin.service.v10_2;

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
import com.syratec.ws.admin.service.v10_1.UserProfile;
import com.syratec.ws.admin.service.v10_1.UserRoles;
import com.syratec.ws.admin.service.v11.UserGeneralInfo;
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
 * This is the stateless SOAP endpoint for version 10_2 of the admin API, and every call requires
 * the DomainAdmin role. Transactions are bean-managed, so the container opens none around a call.
 * Each method resolves the caller's AdminSession and delegates to it, converting v12, v11 and
 * v10_1 transfer types to current types on the way in and back on the way out.
 */
@Stateless
@RolesAllowed("DomainAdmin")
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(name = "WsAdmin", serviceName = "WsAdminService", portName = "WsAdminPort", targetNamespace = "http://service.admin.ws.syratec.com/")
@WSDLDocumentation(AdminWebServiceEndpointV10_2.DOC_WS_ADMIN)
@OutFaultInterceptors(classes = { FaultOutInterceptor.class })
@OutInterceptors(classes = {MessageFactoryInterceptor.class, MTOMOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
public class AdminWebServiceEndpointV10_2 extends AbstractWebServiceEndpoint<AdminSession, AdminSessionAttributes> implements AdminWebServiceV10_2, com.syratec.ws.service.WebService {

    // This text is published as the service's WSDL documentation, and the bracketed part is the
    // version clients see.
    public static final String DOC_WS_ADMIN = "Web service to automate VCC Admin actions. Version [13.0.00/10_2]";
    
    // This is looked up once, when the bean instance is built, and kept for the instance's
    // lifetime. Only addRecordToListSimple uses it. The cast fails at construction if the lookup
    // returns another type.
    private final Web2CampaignServiceIntf w2c = (Web2CampaignServiceIntf) VccServiceUtils.getService("Web2CampaignSessionManager");

    @Resource
    private WebServiceContext wsContext;
            
    // getManager has to be static because it runs inside the super(...) argument list, before this
    // instance exists.
    public AdminWebServiceEndpointV10_2() {
        super(WebAdminStatisticsHolder.instance, getManager());
    }

    // The session manager is fetched by name, and the cast fails if the lookup returns another
    // type.
    private static AdminSessionManagerService getManager() {
        return (AdminSessionManagerService) VccServiceUtils.getService("AdminWSSessionManager");
    }

    // The base class reads the per-request context through this accessor, since the container
    // injects wsContext only into this subclass.
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }
  
    @AroundInvoke
    private Object interceptor(InvocationContext context) throws Exception {
        // Every business method of this bean passes through here. Whatever logAccess returns
        // becomes the web method's return value, so it must be passed back unchanged.
        return super.logAccess(context);
    }

    /**
     * Creates a list with a given name.
     * 
     * @param listName list name.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws ListAlreadyExistsException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Creates a list with a given name. Throws exception if list with such name already exists."
    )
    public void createList(
            @WebParam(name = "listName") String listName
    ) 
        throws AdminSessionClosedException, 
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
        session().createList(listName);
    }

    /**
     * Return a collection containing names and sizes of every existing list.
     * 
     * @param listNamePattern list name pattern.
     * 
     * @return list info collection.
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws InvalidRegexpPatternException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns a collection containing names and sizes of every existing list"
    )
    public Collection<ListInfo> getListsInfo(
            @WebParam(name = "listNamePattern") String listNamePattern)
        throws AdminSessionClosedException, 
            InvalidAccountException, 
            UserAlreadyLoggedInException, 
            ServiceUnavailableException, 
            ServerException,
            OperationsLimitExceededException,
            MissedArgumentException,
            InvalidRegexpPatternException,
            AccessDisallowedException {
        // The pattern is a regular expression, and an invalid one surfaces as
        // InvalidRegexpPatternException.
        return session().getListsInfo(listNamePattern);
    }

    /**
     * Removes a list with a given name.
     * 
     * @param listName list name.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws ListNotFoundException
     * @throws ListCantBeRemovedException
     * @throws AccessDisallowedException 
     * @throws ConcurrentModificationException 
     * @throws MissedArgumentException 
     * @throws IncorrectArgumentException 
     * @throws ServerException 
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Removes list"
    )
    public void deleteList(
            @WebParam(name = "listName") String listName)
        throws AdminSessionClosedException, 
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
        session().deleteList(listName);
    }

    /**
     * <p>Add records to list</p>
     * 
     * @param listName list name.
     * @param listUpdateSettings list update settings (method of update)
     * @param csvData records in CSV form.
     * 
     * @return import identifier.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ImportRecordsCountLimitExceededException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Performs records import to the specified list according " +
                "to the specified import settings. " +
                "May affect CRM records if corresponding options are chosen. " +
                "Records are passed as a string containing comma-separated values. " +
                "The methods returns 'identifier' object which can be used to query import state and import result."
    )
    public ImportIdentifier addToListCsv(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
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
        
        // The settings arrive in the v12 shape and are converted to the current service type
        // before the session sees them.
        try {
            return session().addToListCsv(listName, BackwardSupportUtil.convert(listUpdateSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            // AuthProfileNotFoundException is not among this version's declared faults, so clients
            // receive it as a ServerException that carries the original as cause. The other import
            // methods here follow the same rule.
            throw new ServerException(e);
        }
    }

    /**
     * <p>Add records to list using FTP</p>
     * 
     * @param listName list name.
     * @param updateSettings list update settings (method of update)
     * @param ftpSettings ftp settings 
     * 
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ScheduleNotFoundException
     * @throws ScheduleOperationFailedException
     * @throws ImportInProgressException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds schedule to update list using FTP server"
    )
    public void addToListFtp(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "updateSettings") ListUpdateSettings updateSettings,
            @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
        throws AdminSessionClosedException, 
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
        try {
            // This registers a schedule instead of importing now, so there is no identifier to
            // poll.
            session().addToListFtp(listName, BackwardSupportUtil.convert(updateSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Add records to list</p>
     * 
     * @param listName list name.
     * @param listUpdateSettings list update settings (method of update)
     * @param importData records data
     * 
     * @return import identifier.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ImportRecordsCountLimitExceededException
     * @throws InvalidImportDataException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Performs records import to the specified list according to the specified import settings. " +
                "May affect CRM records if corresponding options are chosen. " +
                "Records are passed as a two-dimensional array (collection of collection of strings). " +
                "The methods returns 'identifier' object which can be used to query import state and import result."
    )
    public ImportIdentifier addToList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings,
            @WebParam(name = "importData") ImportData importData)
        throws AdminSessionClosedException, 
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
        
        try {
            return session().addToList(listName, BackwardSupportUtil.convert(listUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Removes records from the list.</p>
     * 
     * @param listName list name
     * @param listDeleteSettings remove settings (method of removing)
     * @param csvData records in CSV form.
     * 
     * @return import identifier.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ImportRecordsCountLimitExceededException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Performs records deletion from the specified list according to the specified deletion settings. " +
                "Records are passed as a string containing comma-separated values. " +
                "The methods returns 'identifier' object which can be used to query import state and import result."
    )    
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

        try {
            return session().deleteFromListCsv(listName, BackwardSupportUtil.convert(listDeleteSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Adds schedule to remove records from list using FTP server</p>
     * 
     * @param listName list name.
     * @param deleteSettings delete settings (method of deletion)
     * @param ftpSettings ftp settings 
     * 
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ScheduleNotFoundException
     * @throws ScheduleOperationFailedException
     * @throws ImportInProgressException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds schedule to remove records from list using FTP server"
    )
    public void deleteFromListFtp(
            @WebParam(name = "listName") String listName, 
            @WebParam(name = "deleteSettings") ListDeleteSettings deleteSettings,
            @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
        throws AdminSessionClosedException, 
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
        try {
            session().deleteFromListFtp(listName, BackwardSupportUtil.convert(deleteSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Removes records from the list.</p>
     * 
     * @param listName list name
     * @param listDeleteSettings remove settings (method of removing)
     * @param importData records data
     * 
     * @return import identifier.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ImportRecordsCountLimitExceededException
     * @throws InvalidImportDataException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */    
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Performs records deletion from the specified list according to the specified deletion settings. " +
                "Records are passed as a two-dimensional array (collection of collection of strings). " +
                "The methods returns 'identifier' object which can be used to query import state and import result."
    )
    public ImportIdentifier deleteFromList(
            @WebParam(name = "listName") String listName, 
            @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings, 
            @WebParam(name = "importData") ImportData importData)
        throws AdminSessionClosedException, 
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

        try {
            return session().deleteFromList(listName, BackwardSupportUtil.convert(listDeleteSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Removes all records from the list.</p>
     * 
     * @param listName list name
     * 
     * @return import identifier.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */       
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Removes all records from the specified list. " +
                "The methods returns 'identifier' object which can be used to query import state and import result."
    )
    public ImportIdentifier deleteAllFromList(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "reportEmail") String reportEmail,
            @WebParam(name = "callbackUrl") String callbackUrl,
            @WebParam(name = "callbackFormat") CallbackFormat callbackFormat)
        throws AdminSessionClosedException, 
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
        // No settings are converted here, so there is no AuthProfileNotFoundException to wrap.
        return session().deleteAllFromList(listName, reportEmail, callbackUrl, callbackFormat);
    }

    /**
     * Performs records import to CRM data according to the specified import settings.
     * 
     * @param crmUpdateSettings CRM import settings.
     * @param csvData records in CSV form.
     * 
     * @return identifier
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ImportRecordsCountLimitExceededException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Performs records import to CRM data according to the specified import settings. " +
                "Records are passed as a string containing comma-separated values. " +
                "The methods returns 'identifier' object which can be used to query import state and import result."
    )    
    public ImportIdentifier updateContactsCsv(
                @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings, 
                @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, 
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
        try {
            return session().updateContactsCsv(BackwardSupportUtil.convert(crmUpdateSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Adds schedule to update contacts list using FTP server </p>
     * 
     * @param updateSettings crm update settings (method of update)
     * @param ftpSettings ftp settings 
     * 
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ScheduleNotFoundException
     * @throws ScheduleOperationFailedException
     * @throws ImportInProgressException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds schedule to update contacts list using FTP server "
    )
    public void updateContactsFtp(
                @WebParam(name = "updateSettings") CrmUpdateSettings updateSettings, 
                @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, 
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
        try {
            session().updateContactsFtp(BackwardSupportUtil.convert(updateSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Performs records import to CRM data according to the specified import settings.</p>
     * 
     * @param crmUpdateSettings CRM import settings.
     * @param importData records data
     * 
     * @return identifier
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ImportRecordsCountLimitExceededException
     * @throws InvalidImportDataException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Performs records import to CRM data according to the specified import settings. " +
                "Records are passed as a two-dimensional array (collection of collection of strings). " +
                "The methods returns 'identifier' object which can be used to query import state and import result."
    )
    public ImportIdentifier updateContacts(
                @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings, 
                @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, 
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
        try {
            return session().updateContacts(BackwardSupportUtil.convert(crmUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }
    
    /**
     * <p>Returns CRM records matching lookup criteria.</p>
     *  
     * @param lookupCriteria criteria to get records. 
     * 
     * @return ContactsLookupResult
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ConcurrentModificationException 
     * @throws IncorrectArgumentException 
     * @throws MissedArgumentException 
     * @throws CrmFieldNotFoundException 
     * @throws ServerException 
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns CRM records matching lookup criteria"
    )    
    public ContactsLookupResult getContactRecords(
                @WebParam(name = "lookupCriteria") CrmLookupCriteria lookupCriteria)
            throws AdminSessionClosedException, 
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

        return session().getContactRecords(lookupCriteria);
    }

    /**
     * <p>Performs records deletion from CRM data according to the specified deletion settings.</p>
     * 
     * @param crmDeleteSettings CRM delete settings (rules of deletion)
     * @param csvData records in CSV form.
     * 
     * @return ImportIdentifier
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ImportRecordsCountLimitExceededException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */    
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Performs records deletion from CRM data according to the specified deletion settings. " +
                "Records are passed as a string containing comma-separated values. " +
                "The methods returns 'identifier' object which can be used to query import state and import result."
    )
    public ImportIdentifier deleteFromContactsCsv(
                @WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings, 
                @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, 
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
        try {
            return session().deleteFromContactsCsv(BackwardSupportUtil.convert(crmDeleteSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Adds schedule to remove records from contacts list using FTP server</p>
     * 
     * @param deleteSettings crm delete settings (method of deletion)
     * @param ftpSettings ftp settings 
     * 
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ScheduleNotFoundException
     * @throws ScheduleOperationFailedException
     * @throws ImportInProgressException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds schedule to remove records from contacts list using FTP server"
    )
    public void deleteFromContactsFtp(
                @WebParam(name = "deleteSettings") CrmDeleteSettings deleteSettings, 
                @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, 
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
        try {
            session().deleteFromContactsFtp(BackwardSupportUtil.convert(deleteSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Performs records deletion from CRM data according to the specified deletion settings.</p>
     * 
     * @param crmDeleteSettings CRM delete settings (rules of deletion)
     * @param importData records data
     * 
     * @return ImportIdentifier
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ImportRecordsCountLimitExceededException
     * @throws InvalidImportDataException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */    
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Performs records import to CRM data according to the specified import settings. " +
                "Records are passed as a two-dimensional array (collection of collection of strings). " +
                "The methods returns 'identifier' object which can be used to query import state and import result."
    )
    public ImportIdentifier deleteFromContacts(
                @WebParam(name = "crmDeleteSettings") CrmDeleteSettings crmDeleteSettings, 
                @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, 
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
        try {
            return session().deleteFromContacts(BackwardSupportUtil.convert(crmDeleteSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Updates dispositions values for the specified campaign.</p>
     * 
     * @param campaignName name of the campaign 
     * @param dispositionsUpdateSettings disposition update settings (method of update)
     * @param csvData records in CSV form.
     * 
     * @return identifier
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws CampaignNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ImportRecordsCountLimitExceededException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws WrongCampaignTypeException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Updates dispositions values for the specified campaign. " +
                "Records are passed as a string containing comma-separated values. " +
                "The methods returns 'identifier' object which can be used to query import state and import result."
    )    
    public ImportIdentifier updateDispositionsCsv(
                @WebParam(name = "campaignName") String campaignName, 
                @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings, 
                @WebParam(name = "csvData") String csvData)
            throws AdminSessionClosedException, 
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
        
        try {
            // The request element is DispositionsUpdateSettings with a capital D, unlike
            // asyncUpdateCampaignDispositions. Changing the @WebParam name changes the wire
            // contract.
            return session().updateDispositionsCsv(campaignName, BackwardSupportUtil.convert(dispositionsUpdateSettings), csvData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }

    }

    /**
     * <p>Adds schedule to update campaign dispositons using FTP server</p>
     * 
     * @param campaignName name of the campaign 
     * @param updateSettings disposition update settings (method of update)
     * @param ftpSettings ftp settings 
     * 
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws CampaignNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ScheduleNotFoundException
     * @throws ScheduleOperationFailedException
     * @throws ImportInProgressException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds schedule to update campaign dispositons using FTP server"
    )
    public void updateDispositionsFtp(
                @WebParam(name = "campaignName") String campaignName, 
                @WebParam(name = "updateSettings") DispositionsUpdateSettings updateSettings, 
                @WebParam(name = "ftpSettings") FtpImportSettings ftpSettings)
            throws AdminSessionClosedException, 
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
        try {
            session().updateDispositionsFtp(campaignName, BackwardSupportUtil.convert(updateSettings), ftpSettings);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Updates dispositions values for the specified campaign.</p>
     * 
     * @param campaignName name of the campaign 
     * @param dispositionsUpdateSettings disposition update settings (method of update)
     * @param importData records data
     * 
     * @return identifier
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws CampaignNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws ImportRecordsCountLimitExceededException
     * @throws InvalidImportDataException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws WrongCampaignTypeException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */    
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Updates dispositions values for the specified campaign. " +
                "Records are passed as a two-dimensional array (collection of collection of strings). " +
                "The methods returns 'identifier' object which can be used to query import state and " +
                "import result."
    )
    public ImportIdentifier updateDispositions(
                @WebParam(name = "campaignName") String campaignName, 
                @WebParam(name = "DispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings, 
                @WebParam(name = "importData") ImportData importData)
            throws AdminSessionClosedException, 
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
        try {
            // The element name is capitalised here as well, and the settings go through the same
            // v12 conversion and AuthProfileNotFoundException wrapping.
            return session().updateDispositions(campaignName, BackwardSupportUtil.convert(dispositionsUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Add single record to the list</p>
     * 
     * @param listName list name
     * @param listUpdateSettings list update settings (method of update)
     * @param record RecordData.
     * 
     * @return ListImportResult
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws InvalidImportDataException
     * @throws InternalImportException
     * @throws ImportCancelledException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */    
    @Override
    @WebMethod
    public ListImportResult addRecordToList(
            @WebParam(name = "listName") String listName, 
            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings, 
            @WebParam(name = "record") RecordData record) 
        throws AdminSessionClosedException, 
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
        try {
            // The session's single-record result is rebuilt as the v12 ListImportResult before it
            // is returned.
            return ListImportResult.create(session().addRecordToList(listName, BackwardSupportUtil.convert(listUpdateSettings), record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    // One instance is shared by every call of addRecordToListSimple, so any change to it affects
    // all later validations.
    @Deprecated
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);
    
    @Override
    @WebMethod
    public void addRecordToListSimple(
            @WebParam(name = "listName") String listName,
            @WebParam(name = "listUpdateSimpleSettings") ListUpdateSimpleSettings settings,
            @WebParam(name = "record") RecordData record)
            throws java.rmi.RemoteException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, MissedArgumentException, IncorrectArgumentException, CrmFieldNotFoundException, ServerException, AddRecordToListException, OperationsLimitExceededException,
            AccessDisallowedException {
        // This method never calls session(), so it checks its own arguments. The first missing or
        // invalid one stops the call before anything is sent.
        LocalizedValidator.validateArgument(listName, "listName", false);
        LocalizedValidator.validateArgument(settings, "listUpdateSimpleSettings", false, DEFAULT_VALIDATION_FLAGS);
        LocalizedValidator.validateArgument(record, "record", false, DEFAULT_VALIDATION_FLAGS);
        // The record goes through the web-to-campaign service looked up at construction, tagged
        // with the caller's user name. Nothing is returned, so the caller gets no import
        // identifier and no result to poll.
        Web2CampaignAdaptor.send(w2c, getUsername(), listName, settings, record);
    }

    /**
     * <p>Remove single record from the list</p>
     * 
     * @param listName list name
     * @param listDeleteSettings list delete settings (method of deletion)
     * @param record RecordData.
     * 
     * @return ListImportResult
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws InvalidImportDataException
     * @throws InternalImportException
     * @throws ImportCancelledException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */    
    @Override
    @WebMethod
    public ListImportResult deleteRecordFromList(
            @WebParam(name = "listName") String listName, 
            @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings, 
            @WebParam(name = "record") RecordData record) 
        throws AdminSessionClosedException, 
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
        try {
            // The result of removing one record is rebuilt as the v12 ListImportResult.
            return ListImportResult.create(session().deleteRecordFromList(listName, BackwardSupportUtil.convert(listDeleteSettings), record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Updates CRM record</p>
     * 
     * @param crmUpdateSettings crm update settings (method of update)
     * @param record RecordData.
     * 
     * @return CrmImportResult
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws InvalidImportDataException
     * @throws InternalImportException
     * @throws ImportCancelledException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */    
    @Override
    @WebMethod
    public CrmImportResult updateCrmRecord(
            @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings, 
            @WebParam(name = "record") RecordData record) 
        throws AdminSessionClosedException, 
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
        try {
            // The result of updating one record is rebuilt as the v12 CrmImportResult.
            return CrmImportResult.create(session().updateCrmRecord(BackwardSupportUtil.convert(crmUpdateSettings), record));
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Asynchrony add records to the list</p>
     * 
     * @param listUpdateSettings list update settings (method of update)
     * @param listName list name
     * @param importData import data (records)
     * @param resetDispositionsInCampaignsImportData reset dispositions in campaign data
     * 
     * @return ImportIdentifier
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws InvalidImportDataException
     * @throws InternalImportException
     * @throws ImportRecordsCountLimitExceededException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     * @throws CampaignNotFoundException 
     */
    @Override
    @WebMethod
    public ImportIdentifier asyncAddRecordsToList(
            @WebParam(name = "listName") String listName, 
            @WebParam(name = "listUpdateSettings") ListUpdateSettings listUpdateSettings, 
            @WebParam(name = "importData") ImportData importData, 
            @WebParam(name = "resetDispositionsInCampaignsImportData") Collection<String> resetDispositionsInCampaignsImportData) 
        throws AdminSessionClosedException, 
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
            CrmFieldNotFoundException, 
            CampaignNotFoundException {
        try {
            // The campaign names for resetting dispositions are passed on unchanged; only the
            // settings are converted.
            return session().asyncAddRecordsToList(listName, BackwardSupportUtil.convert(listUpdateSettings), importData, resetDispositionsInCampaignsImportData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Asynchrony delete records from the list</p>
     * 
     * @param listDeleteSettings list delete settings (method of deletion)
     * @param listName list name
     * @param importData import data (records)
     * 
     * @return ImportIdentifier
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ListNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws InvalidImportDataException
     * @throws InternalImportException
     * @throws ImportRecordsCountLimitExceededException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */
    @Override
    @WebMethod
    public ImportIdentifier asyncDeleteRecordsFromList(
            @WebParam(name = "listName") String listName, 
            @WebParam(name = "listDeleteSettings") ListDeleteSettings listDeleteSettings, 
            @WebParam(name = "importData") ImportData importData) 
        throws AdminSessionClosedException, 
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
            return session().asyncDeleteRecordsFromList(listName, BackwardSupportUtil.convert(listDeleteSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Asynchrony update CRM records</p>
     * 
     * @param crmUpdateSettings CRM update settings (method of update)
     * @param importData import data (records)
     * 
     * @return ImportIdentifier
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws InvalidImportDataException
     * @throws InternalImportException
     * @throws ImportRecordsCountLimitExceededException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */    
    @Override
    @WebMethod
    public ImportIdentifier asyncUpdateCrmRecords(
            @WebParam(name = "crmUpdateSettings") CrmUpdateSettings crmUpdateSettings, 
            @WebParam(name = "importData") ImportData importData) 
        throws AdminSessionClosedException, 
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
        
        try {
            return session().asyncUpdateCrmRecords(BackwardSupportUtil.convert(crmUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * <p>Asynchrony update campaign dispositions</p>
     * 
     * @param dispositionsUpdateSettings disposition update settings (method of update)
     * @param campaignName campaign name
     * @param importData import data (records)
     * 
     * @return ImportIdentifier
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws CampaignNotFoundException
     * @throws ConcurrentModificationException
     * @throws IncorrectArgumentException
     * @throws InvalidImportDataException
     * @throws InternalImportException
     * @throws ImportRecordsCountLimitExceededException
     * @throws ServerException
     * @throws MissedArgumentException
     * @throws WrongCampaignTypeException
     * @throws AccessDisallowedException
     * @throws CrmFieldNotFoundException
     */    
    @Override
    @WebMethod
    public ImportIdentifier asyncUpdateCampaignDispositions(
            @WebParam(name = "campaignName") String campaignName, 
            @WebParam(name = "dispositionsUpdateSettings") DispositionsUpdateSettings dispositionsUpdateSettings, 
            @WebParam(name = "importData") ImportData importData) 
        throws AdminSessionClosedException, 
            InvalidAccountException, 
            UserAlreadyLoggedInException, 
            ServiceUnavailableException, 
            CampaignNotFoundException, 
            ConcurrentModificationException, 
            ServerException,
            AccessDisallowedException, 
            IncorrectArgumentException, 
            ImportRecordsCountLimitExceededException, 
            InvalidImportDataException, 
            InternalImportException, 
            MissedArgumentException, 
            WrongCampaignTypeException, 
            CrmFieldNotFoundException {
        
        try {
            return session().asyncUpdateCampaignDispositions(campaignName, BackwardSupportUtil.convert(dispositionsUpdateSettings), importData);
        } catch (AuthProfileNotFoundException e) {
            throw new ServerException(e);
        }
    }

    /**
     * Allows to know, whether data import with specified identity is still running or not.
     * 
     * @param identifier the identifier of import.
     * @param waitMs timeout in milliseconds that import state should be stable 
     *             before return from the method
     * 
     * @return true - import is still running, false otherwise. 
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws UnknownIdentifierException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Checks whether data import is running. The import is determined by the specified 'identifier' object."
    )    
    public boolean isImportRunning(
                @WebParam(name = "identifier") ImportIdentifier identifier,
                @WebParam(name = "waitTime") Long waitMs)
            throws AdminSessionClosedException, 
                InvalidAccountException, 
                UserAlreadyLoggedInException, 
                ServiceUnavailableException, 
                IncorrectArgumentException, 
                UnknownIdentifierException, 
                ServerException, 
                OperationsLimitExceededException, 
                MissedArgumentException, 
                AccessDisallowedException {

        // waitMs is a boxed Long, so a request without waitTime reaches the session as null.
        return session().isImportRunning(identifier, waitMs);
    }

    /**
     * Allows to obtain import result by import Id.
     * @param identifier The import Id. @see #isImportRunning(ImportIdentifier, Long)
     * 
     * @return ListImportResult 
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws UnknownIdentifierException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws ResultIsNotReadyException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns details for performed list import. The import is determined by the specified 'identifier' object."
    )    
    public ListImportResult getListImportResult(
                @WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, 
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
        // The session's result is rebuilt as the v12 type. ResultIsNotReadyException is declared
        // for the case where the import is still going.
        return ListImportResult.create(session().getListImportResult(identifier));
    }

    /**
     * Allows to obtain import result by import Id.
     * @param identifier The import Id. @see #isImportRunning(ImportIdentifier, Long)
     * 
     * @return CrmImportResult
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws UnknownIdentifierException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws ResultIsNotReadyException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns details for performed CRM import. The import is determined by the specified 'identifier' object."
    )    
    public CrmImportResult getCrmImportResult(
                @WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, 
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
        // The CRM import result is rebuilt as the v12 CrmImportResult.
        return CrmImportResult.create(session().getCrmImportResult(identifier));
    }

    /**
     * Allows to obtain import results by import Id.
     * @param identifier The import Id. @see #isImportRunning(ImportIdentifier, Long)
     * 
     * @return DispositionsImportResult
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws UnknownIdentifierException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws ResultIsNotReadyException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns details for performed dispositions import. The import is determined by the specified 'identifier' object."
    )
    public DispositionsImportResult getDispositionsImportResult(
                @WebParam(name = "identifier") ImportIdentifier identifier)
            throws AdminSessionClosedException, 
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
        // The dispositions import result is rebuilt as the v12 DispositionsImportResult.
        return DispositionsImportResult.create(session().getDispositionsImportResult(identifier));
    }

    /**
     * Returns user general info. 
     * Throws exception if user doesn't exist.
     * 
     * @param userName the name of the user to get info for.
     * 
     * @return UserGeneralInfo  
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws UserNotFoundException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws ExecutionRestrictionException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns user general info. " +
            "Throws exception if user doesn't exist."
    )    
    public UserGeneralInfo getUserGeneralInfo(
                @WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, 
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
        
        // The session's general info is rebuilt as the v11 UserGeneralInfo.
        return UserGeneralInfo.create(session().getUserGeneralInfo(userName));
    }

    /**
     * Returns user info. 
     * Throws exception if user doesn't exist.
     * 
     * @param userName
     * @return 
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws UserNotFoundException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws ExecutionRestrictionException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns user info. " +
            "Throws exception if user doesn't exist."
    )    
    public UserInfo getUserInfo(
                @WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, 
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
        // create11 adapts the current user info down to the v11 type, and UserInfo.create builds
        // this version's type from it. Every user and user-profile read in this class uses the
        // same two steps.
        return UserInfo.create(BackwardSupportUtil.create11(session().getUserInfo(userName)));
    }

    /**
     * Returns a collection of users' general info 
     * where user names match specified regular expression.
     * 
     * @param userNamePattern regular expression for user names.
     * 
     * @return collection of UserGeneralInfo
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws InvalidRegexpPatternException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns a collection of users' general info "
            + "where user names match specified regular expression."
    )    
    public Collection<UserGeneralInfo> getUsersGeneralInfo(
            @WebParam(name = "userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, 
                InvalidAccountException, 
                UserAlreadyLoggedInException, 
                ServiceUnavailableException, 
                IncorrectArgumentException, 
                InvalidRegexpPatternException, 
                ServerException, 
                OperationsLimitExceededException, 
                MissedArgumentException, 
                AccessDisallowedException {
        // Each element is converted separately, giving one UserGeneralInfo per user that the
        // session returns.
        return CommonUtils.convertCollection(session().getUsersGeneralInfo(userNamePattern), u -> UserGeneralInfo.create(u));
    }

    /**
     * Returns a collection of users' info 
     * where user names match specified regular expression.
     * 
     * @param userNamePattern regular expression for user names.
     * 
     * @return collection of UserInfo
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws InvalidRegexpPatternException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns a collection of users' info "
            + "where user names match specified regular expression."
    )
    public Collection<UserInfo> getUsersInfo(
            @WebParam(name = "userNamePattern") String userNamePattern)
            throws AdminSessionClosedException, 
                InvalidAccountException, 
                UserAlreadyLoggedInException, 
                ServiceUnavailableException, 
                IncorrectArgumentException, 
                InvalidRegexpPatternException, 
                ServerException, 
                OperationsLimitExceededException, 
                MissedArgumentException, 
                AccessDisallowedException {
        
        // The same per-element conversion as getUserInfo is applied to every user that matches the
        // pattern.
        return CommonUtils.convertCollection(session().getUsersInfo(userNamePattern), u -> UserInfo.create(BackwardSupportUtil.create11(u)));
        
    }

    /**
     * Creates a new user. 
     * Returns general info for just created user.
     * Throws exception if
     * <ul>
     * <li> user already exist,
     * <li> users limit is reached,
     * <li> user attributes are invalid.
     * </ul>
     * @param userInfo user info object to create user by.
     * @return UserInfo object for the newly created user.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws UserAlreadyExistsException
     * @throws TooManyUsersException
     * @throws TooManyExtensionsException
     * @throws InvalidUserDataException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws SkillNotFoundException
     * @throws ExtensionAlreadyInUseException
     * @throws ExecutionRestrictionException
     * @throws NICELicencesExceededException
     * @throws MissedOsLoginException
     * @throws UserHasNoRequiredRolesException
     * @throws LocaleNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Creates a new user. Returns general info for just created user. " +
                "Throws exception if user already exist, " +
                "if users limit is reached, " +
                "if user attributes are invalid."
    )    
    public UserInfo createUser(
            @WebParam(name = "userInfo") UserInfo userInfo)
            throws AdminSessionClosedException, 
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
                UserHasNoRequiredRolesException, 
                LocaleNotFoundException {
        try {
            // A null userInfo is passed on as null, leaving the session to report the missing
            // argument. Otherwise it is converted in two steps into the type the session takes.
            // The result is turned back with create11 and then UserInfo.create.
            return UserInfo.create(BackwardSupportUtil.create11(session().createUser(userInfo == null ? null : userInfo.convert().convert())));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The session throws the admin.exceptions type. It is rebuilt as the v11 type, which
            // is the one in this method's throws clause, so the fault matches what the interface
            // declares.
            throw new UserHasNoRequiredRolesException(newException);
        }
        
    }

    /**
     * Removes a user. 
     * Throws exception if user doesn't exist.
     * 
     * @param userName the name of user to remove.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws UserNotFoundException
     * @throws UserCantBeDeletedException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws ExecutionRestrictionException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Removes a user. " +
                "Throws exception if user doesn't exist."
    )    
    public void deleteUser(
            @WebParam(name = "userName") String userName)
            throws AdminSessionClosedException, 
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
        session().deleteUser(userName);
    }

    /**
     * Modifies a user. 
     * Throws exception if user doesn't exist.
     * @param userGeneralInfo
     * @param rolesToSet
     * @param rolesToRemove
     * 
     * @return
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws UserNotFoundException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CantModifyObjectException
     * @throws ExecutionRestrictionException
     * @throws ExtensionAlreadyInUseException
     * @throws NICELicencesExceededException
     * @throws MissedOsLoginException
     * @throws LocaleNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies a user. " +
                "Throws exception if user doesn't exist."
    )    
    public UserInfo modifyUser(
            @WebParam(name = "userGeneralInfo") UserGeneralInfo userGeneralInfo,
            @WebParam(name = "rolesToSet") UserRoles rolesToSet,
            @WebParam(name = "rolesToRemove") Collection<UserRoleType> rolesToRemove)
            throws AdminSessionClosedException, 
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
                MissedOsLoginException, 
                LocaleNotFoundException {
        // A null userGeneralInfo is passed on as null, leaving the session to report the missing
        // argument. A null rolesToSet stays null, and rolesToRemove goes through convertCollectionToLatest.
        return UserInfo.create(BackwardSupportUtil.create11(session().modifyUser(userGeneralInfo == null ? null : userGeneralInfo.convert(), 
                    rolesToSet == null ? null : rolesToSet.convert().convert(), 
                    UserRoleType.convertCollectionToLatest(rolesToRemove))));
    }

    /**
     * Modify set/remove users canned reports. 
     * Throw exception if user dont have reporting role.
     * 
     * @param userName User name
     * @param cannedReportsToAdd Set of reports.
     * @param cannedReportsToRemove Set of canned reports (id).
     * 
     * @return UserInfo for just changed user.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws UserNotFoundException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws CantModifyObjectException
     * @throws ExecutionRestrictionException
     * @throws ExtensionAlreadyInUseException
     * @throws UserHasNoRequiredRolesException
     * @throws ObjectNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modify set/remove users canned reports; " +
                "Throw exception if user dont have reporting role."
    )    
    public UserInfo modifyUserCannedReports(
            @WebParam(name = "userName") String userName, 
            @WebParam(name = "cannedReportsToAdd") Collection<CannedReport> cannedReportsToAdd, 
            @WebParam(name = "cannedReportsToRemove") Collection<String> cannedReportsToRemove)
            throws AdminSessionClosedException, 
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
            return UserInfo.create(BackwardSupportUtil.create11(session().modifyUserCannedReports(userName, cannedReportsToAdd, cannedReportsToRemove)));
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The rethrow rule is the same as in createUser. The canned-report collections
            // themselves pass to the session unconverted.
            throw new UserHasNoRequiredRolesException(newException);
        }
        
    }


    /**
     * Returns skill info. 
     * Throws exception if skill doesn't exist.
     * 
     * @param skillName the name of the skill to ger info for.
     * 
     * @return Skill info  
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws SkillNotFoundException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns skill info. Throws exception if skill doesn't exist."
    )    
    public Skill getSkill(
                @WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, 
                InvalidAccountException, 
                UserAlreadyLoggedInException, 
                ServiceUnavailableException, 
                IncorrectArgumentException, 
                SkillNotFoundException, 
                ServerException, 
                OperationsLimitExceededException, 
                MissedArgumentException, 
                AccessDisallowedException {
        return session().getSkill(skillName);
    }

    /**
     * Returns skill info. 
     * Throws exception if skill doesn't exist.
     * 
     * @param skillName the name of the skill to ger info for.
     * 
     * @return SkillInfo
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws SkillNotFoundException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns skill info. Throws exception if skill doesn't exist."
    )    
    public SkillInfo getSkillInfo(
                @WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, 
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
    
    /**
     * Returns a collection of skills' info 
     * where skill names match specified regular expression.
     * 
     * @param skillNamePattern regular expression for skill names.
     * 
     * @return collection of Skill info
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws InvalidRegexpPatternException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns a collection of skills' info "
            + "where skill names match specified regular expression."
    )
    public Collection<Skill> getSkills(
            @WebParam(name = "skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException, 
                InvalidAccountException, 
                UserAlreadyLoggedInException, 
                ServiceUnavailableException, 
                IncorrectArgumentException, 
                InvalidRegexpPatternException, 
                ServerException, 
                OperationsLimitExceededException, 
                MissedArgumentException, 
                AccessDisallowedException {
        return session().getSkills(skillNamePattern);
    }
    
    /**
     * Returns a collection of skills' info 
     * where skill names match specified regular expression.
     * 
     * @param skillNamePattern regular expression for skill names.
     * 
     * @return collection of Skill info
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws InvalidRegexpPatternException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns a collection of skills' info "
            + "where skill names match specified regular expression."
    )    
    public Collection<SkillInfo> getSkillsInfo(
            @WebParam(name = "skillNamePattern") String skillNamePattern)
            throws AdminSessionClosedException, 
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

    /**
     * Creates a new skill. 
     * Returns info for just created skill.
     * Throws exception if
     * <ul>
     * <li> skill already exist,
     * <li> skills limit is reached,
     * <li> skill attributes are invalid.
     * </ul>
     * 
     * @param skillInfo skill info object to create skill by.
     * @return SkillInfo object for the newly created skill.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws SkillAlreadyExistsException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws UserNotFoundException
     * @throws ObjectsCountLimitExceededException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Creates a new skill. Returns info for just created skill. " +
                "Throws exception if " +
                "skill already exist, " +
                "if skills limit is reached, " +
                "if skill attributes are invalid."
    )    
    public SkillInfo createSkill(
                @WebParam(name = "skillInfo") SkillInfo skillInfo)
            throws AdminSessionClosedException, 
                InvalidAccountException, 
                UserAlreadyLoggedInException, 
                ServiceUnavailableException, 
                IncorrectArgumentException, 
                ConcurrentModificationException, 
                SkillAlreadyExistsException, 
                ServerException, 
                OperationsLimitExceededException, 
                MissedArgumentException, 
                AccessDisallowedException, UserNotFoundException, ObjectsCountLimitExceededException {
        return session().createSkill(skillInfo);
    }

    /**
     * Modifies a skill. 
     * Throws exception if skill doesn't exist.
     * 
     * @param skill info object to modify skill by.
     * 
     * @return SkillInfo - skillInfo for just modified skill.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws SkillNotFoundException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies a skill. Throws exception if skill doesn't exist."
    )    
    public SkillInfo modifySkill(
            @WebParam(name = "skill") Skill skill)
            throws AdminSessionClosedException, 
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
        return session().modifySkill(skill);
    }

    /**
     * Removes a skill. 
     * Throws exception if skill doesn't exist.
     * 
     * @param skillName - the name of skill to remove.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws SkillNotFoundException
     * @throws SkillCantBeDeletedException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Removes a skill. " +
                "Throws exception if skill doesn't exist."
    )    
    public void deleteSkill(
            @WebParam(name = "skillName") String skillName)
            throws AdminSessionClosedException, 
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

    /**
	 * Get skill audio files
	 * 
	 * @param skillName
	 * @return AudioFile which defined in Skill
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws MissedArgumentException
	 */
    @Override
    @WebMethod
    @WebResult(name = "prompts")
    @WSDLDocumentation(
        value = "Get audio files for skill. Throws exception if skill doesn't exist."
    )    
    public Collection<String> getSkillAudioFiles(
			@WebParam(name = "skillName") String skillName)
					throws AdminSessionClosedException, 
                    InvalidAccountException, 
                    UserAlreadyLoggedInException,
					ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    SkillNotFoundException,
                    ServerException,
                    OperationsLimitExceededException,
                    AccessDisallowedException,
                    MissedArgumentException {
        // The response element is named prompts.
        return session().getSkillAudioFiles(skillName);
    }

    /**
	 * Add audio files for skill
	 * 
	 * @param skillName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws MissedArgumentException
     * @throws PromptNotFoundException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Add audio files for skill. Throws exception if skill doesn't exist."
    )    
    public void addSkillAudioFile(
			@WebParam(name = "skillName") String skillName,
			@WebParam(name = "promptName") String promptName)
					throws AdminSessionClosedException, 
                    InvalidAccountException, 
                    UserAlreadyLoggedInException,
					ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    SkillNotFoundException,
                    ServerException,
                    OperationsLimitExceededException,
                    AccessDisallowedException,
                    MissedArgumentException,
                    PromptNotFoundException,
                    MaxPlayFileCountForSkillExceededException {
        session().addSkillAudioFile(skillName, promptName);
    }

    /**
     * Remove audio files for skill
     * 
     * @param skillName
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws MissedArgumentException
     * @throws PromptNotFoundException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Remove audio files for skill. Throws exception if skill doesn't exist."
    )    
    public void removeSkillAudioFile(
        @WebParam(name = "skillName") String skillName,
        @WebParam(name = "promptName") String promptName)
                throws AdminSessionClosedException, 
                InvalidAccountException, 
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                ConcurrentModificationException,
                SkillNotFoundException,
                ServerException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                MissedArgumentException,
                PromptNotFoundException,
                MaxPlayFileCountForSkillExceededException {
        session().removeSkillAudioFile(skillName, promptName);
    }

    /**
     * Adds a user skill. 
     * Throws exception if user doesn't exist or 
     * skill doesn't exist or 
     * user already has this skill.
     * @param userSkill - the user-skill to add.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws UserNotFoundException
     * @throws SkillNotFoundException
     * @throws UserAlreadyHasSkillException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    public void userSkillAdd(
            @WebParam(name = "userSkill") UserSkill userSkill)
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
        session().userSkillAdd(userSkill);
    }

    /**
     * Removes a user skill. 
     * Throws exception if user doesn't exist or 
     * skill doesn't exist or 
     * user doesn't have this skill.
     * @param userSkill - the user-skill to remove.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws UserNotFoundException
     * @throws SkillNotFoundException
     * @throws UserDoesntHaveSkillException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    public void userSkillRemove(
            @WebParam(name = "userSkill") UserSkill userSkill)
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

    /**
     * Modify a user skill. 
     * Throws exception if user doesn't exist or 
     * skill doesn't exist or 
     * user doesn't have this skill.
     * @param userSkill - the user-skill to modify.
     * 
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws UserNotFoundException
     * @throws SkillNotFoundException
     * @throws UserDoesntHaveSkillException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     */
    @Override
    @WebMethod
    public void userSkillModify(
            @WebParam(name = "userSkill") UserSkill userSkill)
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
    
    /**
     * Check numbers in DNC list
     * 
     * @param numbers
     * @return returns list of numbers that where in DNC.
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws TooManyItemsException
     */
    @Override
    @WebMethod
    public Collection<String> checkDncForNumbers(
            @WebParam(name = "numbers") Collection<String> numbers) 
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
        return session().checkDncForNumbers(numbers);
    }
    
    /**
     * Adds numbers to DNC list
     * 
     * @param numbers 
     * @return returns number of numbers added to DNC list
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ServerException
     * @throws OperationsLimitExceededException
     * @throws MissedArgumentException
     * @throws AccessDisallowedException
     * @throws ExecutionRestrictionException
     * @throws TooManyItemsException
     */    
    @Override
    @WebMethod
    public int addNumbersToDnc(
            @WebParam(name = "numbers") Collection<String> numbers)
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
    
    @Override
    @WebMethod
    public int removeNumbersFromDnc(
            @WebParam(name = "numbers") Collection<String> numbers)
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
    
    /**
	 * Get all campaigns based on name pattern and campaign type bit
	 * 
	 * @param campaignNamePattern
	 * @param campaignType
	 * @return list of satisfied campaigns
	 * @throws IncorrectArgumentException
	 * @throws InvalidRegexpPatternException
	 * @throws MissedArgumentException
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns all campaigns based on name pattern and campaign type bit"
    )    
    public Collection<Campaign> getCampaigns(
			@WebParam(name = "campaignNamePattern") String campaignNamePattern,
			@WebParam(name = "campaignType") CampaignType campaignType)
					throws IncorrectArgumentException,
					InvalidRegexpPatternException, MissedArgumentException,
					AdminSessionClosedException, InvalidAccountException,
                    UserAlreadyLoggedInException, ServiceUnavailableException,
					OperationsLimitExceededException, AccessDisallowedException,
                    ServerException {
        return session().getCampaigns(campaignNamePattern, campaignType);
    }

    /**
	 * Starts campaign
	 * 
	 * @param campaignName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws CampaignStateUpdateException
	 * @throws ServerException
	 * @throws MissedArgumentException
	 * @throws AccessDisallowedException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Starts campaign"
    )    
    public void startCampaign(
			@WebParam(name = "campaignName") String campaignName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    CampaignNotFoundException,
                    CampaignStateUpdateException,
                    ServerException,
                    OperationsLimitExceededException,
					MissedArgumentException, AccessDisallowedException {
        session().startCampaign(campaignName);
    }

    /**
	 * Stops campaign
	 * 
	 * @param campaignName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws CampaignStateUpdateException 
	 * @throws ServerException 
	 * @throws MissedArgumentException 
	 * @throws AccessDisallowedException  
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Stops campaign"
    )    
    public void stopCampaign(
			@WebParam(name = "campaignName") String campaignName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    CampaignNotFoundException,
                    CampaignStateUpdateException,
                    ServerException,
                    OperationsLimitExceededException,
					MissedArgumentException, AccessDisallowedException {
        session().stopCampaign(campaignName);
    }

    /**
	 * Forced campaign stop
	 * 
	 * @param campaignName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws CampaignStateUpdateException  
	 * @throws ServerException 
	 * @throws MissedArgumentException 
	 * @throws AccessDisallowedException  
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Forced campaign stop"
    )    
    public void forceStopCampaign(
			@WebParam(name = "campaignName") String campaignName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    CampaignNotFoundException,
                    CampaignStateUpdateException,
                    ServerException,
                    OperationsLimitExceededException,
					MissedArgumentException, AccessDisallowedException {
        session().forceStopCampaign(campaignName);
    }

    /**
	 * Resets campaign 
	 * 
	 * @param campaignName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws CampaignStateUpdateException 
	 * @throws WrongCampaignTypeException
	 * @throws OperationsLimitExceededException
	 * @throws ServerException
	 * @throws MissedArgumentException
	 * @throws AccessDisallowedException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Resets campaign "
    )    
    public void resetCampaign(
			@WebParam(name = "campaignName") String campaignName)
					throws AdminSessionClosedException, InvalidAccountException,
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
        session().resetCampaign(campaignName);
    }

    /**
	 * Adds list of dispostions to specified campaign
	 * 
	 * @param campaignName
	 * @param dispositions
	 * @param isSkipPreviewDisposition - on:off
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException        
	 * @throws WrongCampaignTypeException
	 * @throws ServerException
	 * @throws DispositionNotFoundException
	 * @throws MissedArgumentException
	 * @throws DispositionAlreadyAssignedException
	 * @throws OperationsLimitExceededException
	 * @throws DispositionNotAllowedException
	 * @throws AccessDisallowedException
	 * @throws WrongDialingModeException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds list of dispositions to specified campaign"
    )    
    public void addDispositionsToCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "dispositions") Collection<String> dispositions,
			@WebParam(name = "isSkipPreviewDisposition") Boolean isSkipPreviewDisposition)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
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
					CommonCampaignException{
        session().addDispositionsToCampaign(campaignName, dispositions, isSkipPreviewDisposition);
    }

    /**
	 * Adds specified lists to campaign
	 * 
	 * @param campaignName
	 * @param lists
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws WrongCampaignTypeException
	 * @throws ServerException
	 * @throws ListNotFoundException
	 * @throws MissedArgumentException
	 * @throws ListAlreadyAssignedException 
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds specified lists to campaign"
    )    
    public void addListsToCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "lists") Collection<ListState> lists)
					throws AdminSessionClosedException, InvalidAccountException,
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
        session().addListsToCampaign(campaignName, lists);
    }

    /**
	 * Adds list of skills to specified campaign
	 * 
	 * @param campaignName
	 * @param skills
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws ServerException
	 * @throws SkillNotFoundException
	 * @throws OperationsLimitExceededException
	 * @throws MissedArgumentException
	 * @throws SkillAlreadyAssignedException 
	 * @throws AccessDisallowedException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds list of skills to specified campaign"
    )    
    public void addSkillsToCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "skills") Collection<String> skills)
					throws AdminSessionClosedException, InvalidAccountException,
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
        session().addSkillsToCampaign(campaignName, skills);
    }

    /**
	 * Creates outbound campaign with specified attributes
	 * 
	 * @param campaign
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws ServerException
	 * @throws CampaignAlreadyExistsException
	 * @throws MissedArgumentException 
	 * @throws DialProfileNotFoundException
	 * @throws OperationsLimitExceededException
	 * @throws PromptNotFoundException
	 * @throws ReasonCodeNotFoundException
	 * @throws AccessDisallowedException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Creates outbound campaign with specified attributes"
    )    
    public void createOutboundCampaign(
			@WebParam(name = "campaign") OutboundCampaign campaign)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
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
                    DispositionNotFoundException,
                    CommonCampaignException {
        session().createOutboundCampaign(campaign);
    }

    /**
	 * Deletes campaign with specified name
	 * 
	 * @param campaignName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws WrongCampaignStateException
	 * @throws ServerException
	 * @throws OperationsLimitExceededException
	 * @throws MissedArgumentException
	 * @throws ImportInProgressException
	 * @throws AccessDisallowedException     
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Deletes campaign with specified name"
    )    
    public void deleteCampaign(
			@WebParam(name = "campaignName") String campaignName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    CampaignNotFoundException,
                    WrongCampaignStateException,
                    ServerException,
                    OperationsLimitExceededException,
					MissedArgumentException,
                    ImportInProgressException,
					AccessDisallowedException {
        session().deleteCampaign(campaignName );
    }

    /**
	 * Returns list of dialing lists for campaign specified by name
	 * 
	 * @param camapaignName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws OperationsLimitExceededException
	 * @throws ServerException
	 * @throws MissedArgumentException
	 * @throws AccessDisallowedException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns list of dialing lists for campaign specified by name"
    )    
    public Collection<ListState> getListsForCampaign(
			@WebParam(name = "campaignName") String camapaignName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    CampaignNotFoundException,
                    OperationsLimitExceededException,
                    ServerException,
                    MissedArgumentException,
					AccessDisallowedException {
        // The Java parameter name is local; on the wire the element is campaignName.
        return session().getListsForCampaign(camapaignName);
    }

    /**
	 * Modifies specified campaign dialing lists
	 * 
	 * @param campaignName
	 * @param lists
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws ListNotFoundException
	 * @throws ServerException 
	 * @throws ListIsNotAssignedException 
	 * @throws OperationsLimitExceededException
	 * @throws MissedArgumentException 
	 * @throws AccessDisallowedException
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies specified campaign dialing lists"
    )    
    public void modifyCampaignLists(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "lists") Collection<ListState> lists)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    CampaignNotFoundException,
                    ServerException, 
                    ListNotFoundException,
                    ListIsNotAssignedException,
					OperationsLimitExceededException,
					MissedArgumentException,
					AccessDisallowedException,
					CommonCampaignException {
        session().modifyCampaignLists(campaignName, lists);
    }

    /**
	 * Removes specified dispositions from campaign
	 * 
	 * @param campaignName
	 * @param dispositions
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws OperationsLimitExceededException
	 * @throws DispositionIsNotAssignedException 
	 * @throws MissedArgumentException 
	 * @throws ServerException 
	 * @throws AccessDisallowedException 
	 * @throws ObjectInUseException 
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Removes specified dispositions from campaign"
    )    
    public void removeDispositionsFromCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "dispositions") Collection<String> dispositions)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    CampaignNotFoundException,
                    DispositionIsNotAssignedException,
                    OperationsLimitExceededException,
                    MissedArgumentException,
					ServerException,
					AccessDisallowedException,
					ObjectInUseException,
					CommonCampaignException {
        session().removeDispositionsFromCampaign(campaignName, dispositions);
    }

    /**
	 * Removes specified dialing lists from campaign
	 * 
	 * @param campaignName
	 * @param lists
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws ListNotFoundException
	 * @throws ServerException 
	 * @throws ListIsNotAssignedException 
	 * @throws OperationsLimitExceededException
	 * @throws MissedArgumentException 
	 * @throws AccessDisallowedException 
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Removes specified dialing lists from campaign"
    )    
    public void removeListsFromCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "lists") Collection<String> lists)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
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
        session().removeListsFromCampaign(campaignName, lists);
    }

    /**
	 * Removes specified skills from campaign
	 * 
	 * @param campaignName
	 * @param skills
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws ServerException
	 * @throws SkillIsNotAssignedException
	 * @throws OperationsLimitExceededException
	 * @throws SkillNotFoundException
	 * @throws MissedArgumentException 
	 * @throws AccessDisallowedException 
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Removes specified skills from campaign"
    )    
    public void removeSkillsFromCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "skills") Collection<String> skills)
					throws AdminSessionClosedException, InvalidAccountException,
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
        session().removeSkillsFromCampaign(campaignName, skills);
    }

    /**
	 * Resets specified campaign's dispositions
	 * 
	 * @param campaignName
	 * @param dispositions
	 * @param after
	 * @param before
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws ServerException
	 * @throws InvalidDateRangeException 
	 * @throws OperationsLimitExceededException
	 * @throws MissedArgumentException
	 * @throws WrongCampaignStateException
	 * @throws AccessDisallowedException
	 * @throws DispositionNotFoundException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Resets specified campaign's dispositions"
    )    
    public void resetCampaignDispositions(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "dispositions") Collection<String> dispositions,
			@WebParam(name = "after") Date after, @WebParam(name = "before") Date before)
					throws AdminSessionClosedException, InvalidAccountException,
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
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    /**
	 * Resets campaign's dialing list position
	 * 
	 * @param campaignName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws ServerException
	 * @throws MissedArgumentException
	 * @throws AccessDisallowedException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Resets campaign's dialing list position"
    )    
    public void resetListPosition(
			@WebParam(name = "campaignName") String campaignName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException, OperationsLimitExceededException,
                    ConcurrentModificationException,
                    CampaignNotFoundException,
                    ServerException,
					MissedArgumentException,
					AccessDisallowedException {
        session().resetListPosition(campaignName);
    }

    /**
	 * Returns campaign's state
	 * 
	 * @param campaignName
	 * @param waitUntilChange
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException 
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns campaign's state"
    )    
    public CampaignState getCampaignState(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "waitUntilChange") Long waitUntilChange)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException, 
                    CampaignNotFoundException,
					MissedArgumentException,
                    OperationsLimitExceededException,
					AccessDisallowedException,
					ServerException {
        // waitUntilChange is boxed and may reach the session as null.
        return session().getCampaignState(campaignName, waitUntilChange);
    }

    /**
	 * Returns outbound campaign with specified name
	 * 
	 * @param campaignName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException 
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException 
	 * @throws ConcurrentModificationException 
	 * @throws CampaignNotFoundException 
	 * @throws OperationsLimitExceededException 
	 * @throws WrongCampaignTypeException 
	 * @throws ServerException 
	 * @throws MissedArgumentException 
	 * @throws AccessDisallowedException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns outbound campaign with specified name"
    )    
    public OutboundCampaign getOutboundCampaign(
			@WebParam(name = "campaignName") String campaignName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
					CampaignNotFoundException,
                    OperationsLimitExceededException,
                    WrongCampaignTypeException,
					ServerException,
                    MissedArgumentException,
					AccessDisallowedException {
        return session().getOutboundCampaign(campaignName);
    }

    /**
	 * Modifies defined outbound campaign attributes
	 * 
	 * @param campaign
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws WrongCampaignTypeException
	 * @throws ServerException 
	 * @throws MissedArgumentException  
	 * @throws DialProfileNotFoundException 
	 * @throws OperationsLimitExceededException 
	 * @throws IvrScriptNotFoundException 
	 * @throws ReasonCodeNotFoundException 
	 * @throws PromptNotFoundException 
	 * @throws AccessDisallowedException 
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies defined outbound campaign attributes"
    )    
    public void modifyOutboundCampaign(
			@WebParam(name = "campaign") OutboundCampaign campaign)
					throws AdminSessionClosedException, InvalidAccountException,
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
        session().modifyOutboundCampaign(campaign);
    }

    /**
	 * Renames specified campaign
	 * 
	 * @param campaignName
	 * @param campaignNewName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws CampaignAlreadyExistsException
	 * @throws OperationsLimitExceededException
	 * @throws WrongCampaignStateException
	 * @throws ServerException 
	 * @throws MissedArgumentException 
	 * @throws AccessDisallowedException 
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Renames specified campaign"
    )    
    public void renameCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "campaignNewName") String campaignNewName)
					throws AdminSessionClosedException, InvalidAccountException,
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
        session().renameCampaign(campaignName, campaignNewName);
    }

    /**
	 * Creates autodial campaign
	 * 
	 * @param campaign
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws ServerException
	 * @throws CampaignAlreadyExistsException
	 * @throws MissedArgumentException
	 * @throws DialProfileNotFoundException
	 * @throws OperationsLimitExceededException
	 * @throws ReasonCodeNotFoundException
	 * @throws SkillNotFoundException
	 * @throws IvrScriptNotFoundException
	 * @throws AccessDisallowedException 
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Creates autodial campaign"
    )    
    public void createAutodialCampaign(
			@WebParam(name = "campaign") AutodialCampaign campaign)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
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
        session().createAutodialCampaign(campaign);
    }

    /**
	 * Modifies defined atributes of autodial campaign
	 * 
	 * @param campaign
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws MissedArgumentException 
	 * @throws DialProfileNotFoundException 
	 * @throws WrongCampaignTypeException 
	 * @throws ServerException 
	 * @throws SkillNotFoundException 
	 * @throws OperationsLimitExceededException 
	 * @throws ReasonCodeNotFoundException 
	 * @throws IvrScriptNotFoundException 
	 * @throws AccessDisallowedException   
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies defined attributes of autodial campaign"
    )    
    public void modifyAutodialCampaign(
			@WebParam(name = "campaign") AutodialCampaign campaign)
					throws AdminSessionClosedException, InvalidAccountException,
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
        session().modifyAutodialCampaign(campaign);
    }

    /**
	 * Returns autodial campaign with specified name
	 * 
	 * @param campaignName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws MissedArgumentException
	 * @throws ServerException 
	 * @throws WrongCampaignTypeException 
	 * @throws OperationsLimitExceededException 
	 * @throws AccessDisallowedException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns autodial campaign with specified name"
    )    
    public AutodialCampaign getAutodialCampaign(
			@WebParam(name = "campaignName") String campaignName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    ServerException,
                    CampaignNotFoundException,
                    MissedArgumentException,
                    WrongCampaignTypeException,
                    OperationsLimitExceededException,
					AccessDisallowedException {
        return session().getAutodialCampaign(campaignName);
    }

    /**
	 * Returns inbound campaign with specified name
	 * 
	 * @param campaignName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws MissedArgumentException
	 * @throws ServerException 
	 * @throws WrongCampaignTypeException 
	 * @throws OperationsLimitExceededException 
	 * @throws AccessDisallowedException  
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns inbound campaign with specified name"
    )    
    public InboundCampaign getInboundCampaign(
			@WebParam(name = "campaignName") String campaignName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    ServerException,
                    CampaignNotFoundException,
                    MissedArgumentException,
                    WrongCampaignTypeException,
                    OperationsLimitExceededException,
					AccessDisallowedException {
        return session().getInboundCampaign(campaignName);
    }

    /**
	 * Modifies defined attributes of inbound campaign
	 * 
	 * @param campaign
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException 
	 * @throws UserAlreadyLoggedInException  
	 * @throws ServiceUnavailableException  
	 * @throws IncorrectArgumentException  
	 * @throws ConcurrentModificationException 
	 * @throws WrongCampaignTypeException 
	 * @throws CampaignNotFoundException 
	 * @throws MissedArgumentException 
	 * @throws DialProfileNotFoundException 
	 * @throws ServerException 
	 * @throws OperationsLimitExceededException 
	 * @throws PromptNotFoundException 
	 * @throws IvrScriptNotFoundException 
	 * @throws ReasonCodeNotFoundException
	 * @throws AccessDisallowedException 
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies defined attributes of inbound campaign"
    )    
    public void modifyInboundCampaign(
			@WebParam(name = "campaign") InboundCampaign campaign)
					throws AdminSessionClosedException, InvalidAccountException,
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
        session().modifyInboundCampaign(campaign);
    }

    /**
	 * Creates inbound campaign
	 * 
	 * @param campaign
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws ServerException
	 * @throws CampaignAlreadyExistsException
	 * @throws ReasonCodeNotFoundException
	 * @throws MissedArgumentException
	 * @throws DialProfileNotFoundException
	 * @throws PromptNotFoundException
	 * @throws IvrScriptNotFoundException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Creates inbound campaign"
    )    
    public void createInboundCampaign(
			@WebParam(name = "campaign") InboundCampaign campaign)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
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
        session().createInboundCampaign(campaign);
    }

    /**
	 * Adds specified list of DNIS's to campaign
	 * 
	 * @param campaignName
	 * @param dnisList
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws MissedArgumentException 
	 * @throws DNISNotFoundException
	 * @throws DNISAlreadyAssignedException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException     
	 * @throws WrongCampaignTypeException 
	 * @throws ServerException 
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds specified list of DNIS's to campaign"
    )    
    public void addDNISToCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "DNISList") Collection<String> dnisList)
                    throws AdminSessionClosedException, InvalidAccountException,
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
        // The request element is named DNISList, while the Java parameter name is local only.
        session().addDNISToCampaign(campaignName, dnisList);
    }

    /**
	 * Removes specified list of DNIS's to campaign
	 * 
	 * @param campaignName
	 * @param dnisList
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws MissedArgumentException
	 * @throws DNISNotFoundException
	 * @throws DNISIsNotAssignedException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException  
	 * @throws WrongCampaignTypeException 
	 * @throws ServerException 
	 * @throws CommonCampaignException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Removes specified list of DNIS's to campaign"
    )    
    public void removeDNISFromCampaign(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "DNISList") Collection<String> dnisList)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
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
        session().removeDNISFromCampaign(campaignName, dnisList);
    }

    /**
	 * Returns list of DNIS's assigned to campaign 
	 * 
	 * @param campaignName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws WrongCampaignTypeException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns list of DNIS's assigned to campaign "
    )    
    public Collection<String> getCampaignDNISList(
			@WebParam(name = "campaignName") String campaignName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
					IncorrectArgumentException,
                    ConcurrentModificationException,
                    CampaignNotFoundException,
                    MissedArgumentException,
                    OperationsLimitExceededException,
                    AccessDisallowedException,
                    ServerException,
					WrongCampaignTypeException {
        return session().getCampaignDNISList(campaignName);
    }

    /**
	 * Sets IVR script for default IVR schedule
	 * 
	 * @param campaignName
	 * @param scriptName
	 * @param params
	 * @param isVisualModeEnabled
	 * @param isChatEnabled
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws CampaignNotFoundException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws IvrScriptNotFoundException
	 * @throws WrongCampaignTypeException 
	 * @throws ServerException 
	 * @throws CommonCampaignException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Sets IVR script for default IVR schedule"
    )    
    public void setDefaultIVRSchedule(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "scriptName") String scriptName,
			@WebParam(name = "params") Collection<ScriptParameterValue> params,
			@WebParam(name = "isVisualModeEnabled") Boolean isVisualModeEnabled,
			@WebParam(name = "isChatEnabled") Boolean isChatEnabled)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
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
        session().setDefaultIVRSchedule(campaignName, scriptName, params, isVisualModeEnabled, isChatEnabled);
    }

    /**
	 * Creates disposition with defined attributes
	 * 
	 * @param disposition
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException 
	 * @throws ConcurrentModificationException
	 * @throws DispositionAlreadyExistsException
	 * @throws ServerException 
	 * @throws MissedArgumentException
	 * @throws AccessDisallowedException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Creates disposition with defined attributes"
    )    
    public void createDisposition(
			@WebParam(name = "disposition") Disposition disposition)
					throws AdminSessionClosedException, InvalidAccountException,
                    UserAlreadyLoggedInException,
					ServiceUnavailableException, IncorrectArgumentException,
                    OperationsLimitExceededException,
                    MissedArgumentException,
                    ConcurrentModificationException,
                    DispositionAlreadyExistsException,
                    ServerException,
					AccessDisallowedException {
        session().createDisposition(disposition);
    }

    /**
	 * Returns disposition with specifyed name
	 * 
	 * @param dispositionName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException 
	 * @throws DispositionNotFoundException
	 * @throws ServerException 
	 * @throws MissedArgumentException
	 * @throws AccessDisallowedException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns disposition with specified name"
    )    
    public Disposition getDisposition(
			@WebParam(name = "dispositionName") String dispositionName)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
                    IncorrectArgumentException,
                    MissedArgumentException,
                    ConcurrentModificationException,
                    OperationsLimitExceededException,
                    DispositionNotFoundException,
                    ServerException,
					AccessDisallowedException {
        return session().getDisposition(dispositionName);
    }

    /**
	 * Return list of dispositions for current domain selected by name pattern
	 * 
	 * @param dispositionNamePattern
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws InvalidRegexpPatternException
	 * @throws OperationsLimitExceededException 
	 * @throws ServerException
	 * @throws AccessDisallowedException  
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Return list of dispositions for current domain selected by name pattern"
    )    
    public Collection<Disposition> getDispositions(
			@WebParam(name = "dispositionNamePattern") String dispositionNamePattern)
					throws AdminSessionClosedException, InvalidAccountException,
					UserAlreadyLoggedInException, ServiceUnavailableException,
                    IncorrectArgumentException,
                    MissedArgumentException,
                    InvalidRegexpPatternException,
					OperationsLimitExceededException,
					ServerException,
					AccessDisallowedException {
        return session().getDispositions(dispositionNamePattern);
    }

    /**
	 * Modify disposition attributes
	 * 
	 * @param disposition
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws DispositionNotFoundException
	 * @throws OperationsLimitExceededException 
	 * @throws ServerException 
	 * @throws AccessDisallowedException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies disposition attributes"
    )    
    public void modifyDisposition(
			@WebParam(name = "disposition") Disposition disposition)
					throws AdminSessionClosedException, InvalidAccountException,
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

    /**
	 * Renames disposition
	 * 
	 * @param dispositionName
	 * @param dispositionNewName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException  
	 * @throws ConcurrentModificationException
	 * @throws DispositionAlreadyExistsException
	 * @throws DispositionNotFoundException
	 * @throws OperationsLimitExceededException 
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Renames disposition"
    )    
    public void renameDisposition(
			@WebParam(name = "dispositionName") String dispositionName,
			@WebParam(name = "dispositionNewName") String dispositionNewName)
					throws AdminSessionClosedException, InvalidAccountException,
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
        session().renameDisposition(dispositionName, dispositionNewName);
    }

    /**
	 * Remove specified disposition
	 * 
	 * @param dispositionName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException 
	 * @throws ConcurrentModificationException
	 * @throws DispositionNotFoundException
	 * @throws ServerException 
	 * @throws AccessDisallowedException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Remove specified disposition"
    )    
    public void removeDisposition(
			@WebParam(name = "dispositionName") String dispositionName)
					throws AdminSessionClosedException, InvalidAccountException,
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

    /**
	 * Adds new prerecorded prompt
	 * 
	 * @param prompt
	 * @param wavFile
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws PromptAlreadyExistsException
	 * @throws WavFileUploadFailedException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds new pre-recorded prompt"
    )    
    public void addPromptWav(
			@WebParam(name = "prompt") PromptInfo prompt,
			@WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile)
                throws AdminSessionClosedException, InvalidAccountException,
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
        // wavFile is bound as a SOAP-with-attachments reference (@XmlAttachmentRef), so clients
        // send the audio as a separate MIME part.
        session().addPromptWav(prompt, wavFile);
    }

    /**
	 * Adds new prerecorded prompt
	 * 
	 * @param prompt
	 * @param wavFile
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws PromptAlreadyExistsException
	 * @throws WavFileUploadFailedException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds new pre-recorded prompt"
    )    
    public void addPromptWavInline(
			@WebParam(name = "prompt") PromptInfo prompt,
			@WebParam(name = "wavFile") 
            @XmlMimeType("application/octet-stream") DataHandler wavFile)
                throws AdminSessionClosedException, InvalidAccountException,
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
        // This matches addPromptWav, except that the audio is an application/octet-stream element.
        // It is sent inline or optimised by MTOM instead of as an attachment reference.
        session().addPromptWavInline(prompt, wavFile);
    }

    /**
	 * Adds new TTS generated prompt
	 * 
	 * @param prompt
	 * @param ttsInfo
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws PromptAlreadyExistsException 
	 * @throws TtsGenerationFailedException 
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Adds new TTS generated prompt"
    )    
    public void addPromptTTS(
			@WebParam(name = "prompt") PromptInfo prompt,
			@WebParam(name = "ttsInfo") TtsInfo ttsInfo)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().addPromptTTS(prompt, ttsInfo);
    }

    /**
	 * Modifies prerecorded prompt
	 * 
	 * @param prompt
	 * @param wavFile
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException 
	 * @throws AccessDisallowedException
	 * @throws PromptNotFoundException
	 * @throws WavFileUploadFailedException 
	 * @throws WrongPromptTypeException 
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies pre-recorded prompt"
    )    
    public void modifyPromptWav(
			@WebParam(name = "prompt") PromptInfo prompt,
			@WebParam(name = "wavFile") @XmlAttachmentRef DataHandler wavFile)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                PromptNotFoundException,
                WavFileUploadFailedException,
                WrongPromptTypeException,
                ServerException {
        // The audio arrives as an attachment reference, as in addPromptWav.
        session().modifyPromptWav(prompt, wavFile);
    }

    /**
	 * Modifies prerecorded prompt
	 * 
	 * @param prompt
	 * @param wavFile
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException 
	 * @throws AccessDisallowedException
	 * @throws PromptNotFoundException
	 * @throws WavFileUploadFailedException 
	 * @throws WrongPromptTypeException 
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies pre-recorded prompt"
    )    
    public void modifyPromptWavInline(
			@WebParam(name = "prompt") PromptInfo prompt,
			@WebParam(name = "wavFile") 
            @XmlMimeType("application/octet-stream") DataHandler wavFile)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                PromptNotFoundException,
                WavFileUploadFailedException,
                WrongPromptTypeException,
                ServerException {
        // The audio arrives as an octet-stream element, as in addPromptWavInline.
        session().modifyPromptWavInline(prompt, wavFile);
    }

    /**
	 * Modifies TTS generated prompt
	 * 
	 * @param prompt
	 * @param ttsInfo
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException  
	 * @throws OperationsLimitExceededException 
	 * @throws AccessDisallowedException
	 * @throws PromptNotFoundException 
	 * @throws TtsGenerationFailedException 
	 * @throws WrongPromptTypeException 
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies TTS generated prompt"
    )    
    public void modifyPromptTTS(
			@WebParam(name = "prompt") PromptInfo prompt,
			@WebParam(name = "ttsInfo") TtsInfo ttsInfo)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().modifyPromptTTS(prompt, ttsInfo);
    }

    /**
	 * Returns prompt for defined name
	 * 
	 * @param promptName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException 
	 * @throws AccessDisallowedException
	 * @throws PromptNotFoundException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns prompt for defined name"
    )    
    public PromptInfo getPrompt(
			@WebParam(name = "promptName") String promptName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException ,
                OperationsLimitExceededException ,
                AccessDisallowedException ,
                PromptNotFoundException ,
                ServerException {
        return session().getPrompt(promptName);
    }

    /**
	 * Return prompts for the domain
	 * 
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException 
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    @WebResult(name = "prompts")
    @WSDLDocumentation(
        value = "Returns prompts for the domain"
    )    
    public Collection<PromptInfo> getPrompts()
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException {
        // The response element is named prompts, the same as in getSkillAudioFiles.
        return session().getPrompts();
    }

    /**
	 * Removes specified prompt
	 * 
	 * @param promptName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws PromptNotFoundException
	 * @throws PromptCantBeDeletedException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Removes specified prompt"
    )    
    public void deletePrompt(
			@WebParam(name = "promptName") String promptName)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().deletePrompt(promptName);
    }

    /**
	 * Removes specified prompt with specified language
	 * 
	 * @param promptName
	 * @param language
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws PromptNotFoundException
	 * @throws PromptWithTheLanguageNotFoundException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Removes specified prompt with specified language"
    )    
    public void deleteLanguagePrompt(
            @WebParam(name = "promptName") String promptName, 
            @WebParam(name = "language") String language)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                PromptNotFoundException,
                PromptWithTheLanguageNotFoundException,
                ServerException {
        session().deleteLanguagePrompt(promptName, language);
    }

    /**
	 * Returns list of available DNIS's 
	 * 
	 * @param selectUnassigned
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException 
	 * @throws AccessDisallowedException 
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns list of available DNIS's "
    )    
    public Collection<String> getDNISList(
			@WebParam(name = "selectUnassigned") Boolean selectUnassigned)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException {
        return session().getDNISList(selectUnassigned);
    }

    /**
	 * Not for public use.
	 * 
	 * @param time
	 * @param criteria
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 * @throws UserNotFoundException
	 * @throws LogoutReasonCodeNotFoundException
	 * @throws NotReadyReasonCodeNotFoundException
	 */
    @Override
    @WebMethod(exclude = true)
    public ReportRowData getAgentAuditReport(
			@WebParam(name = "time") ReportTimeCriteria time,
			@WebParam(name = "criteria") AgentAuditReportCriteria criteria)
                throws AdminSessionClosedException, InvalidAccountException,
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
        // @WebMethod(exclude = true) keeps this out of the published WSDL, so only Java callers of
        // the interface reach it.
        return session().getAgentAuditReport(time, criteria);
    }

    /**
	 * Not for public use.
	 * 
	 * @param time
	 * @param criteria
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 * @throws UserNotFoundException
	 * @throws LogoutReasonCodeNotFoundException
	 * @throws NotReadyReasonCodeNotFoundException
	 */
    @Override
    @WebMethod(exclude = true)
    public String getAgentAuditReportCsv(
			@WebParam(name = "time") ReportTimeCriteria time,
			@WebParam(name = "criteria") AgentAuditReportCriteria criteria)
                throws AdminSessionClosedException, InvalidAccountException,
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
        // This is excluded from the WSDL, like getAgentAuditReport.
        return session().getAgentAuditReportCsv(time, criteria);
    }

    /**
	 * Not for public use.
	 * 
	 * @param time
	 * @param criteria
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 * @throws UserNotFoundException
	 * @throws CampaignNotFoundException
	 * @throws ListNotFoundException
	 * @throws DispositionNotFoundException
	 * @throws SkillNotFoundException
	 */
    @Override
    @WebMethod(exclude = true)
    public ReportRowData getCallLogReport(
			@WebParam(name = "time") ReportTimeCriteria time,
			@WebParam(name = "criteria") CallLogReportCriteria criteria)
                throws AdminSessionClosedException, InvalidAccountException,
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
        // This is excluded from the WSDL and reachable only through the Java interface.
        return session().getCallLogReport(time, criteria);
    }

    /**
	 * Not for public use.
	 * 
	 * @param time
	 * @param criteria
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 * @throws UserNotFoundException
	 * @throws CampaignNotFoundException
	 * @throws ListNotFoundException
	 * @throws DispositionNotFoundException
	 * @throws SkillNotFoundException
	 */
    @Override
    @WebMethod(exclude = true)
    public String getCallLogReportCsv(
			@WebParam(name = "time") ReportTimeCriteria time,
			@WebParam(name = "criteria") CallLogReportCriteria criteria)
                throws AdminSessionClosedException, InvalidAccountException,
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
        // This is excluded from the WSDL, like the other call log report method.
        return session().getCallLogReportCsv(time, criteria);
    }

    /**
	 * Run a given report and return an identifier which can be used to get actual results later.
	 * 
	 * @param folderName Folder name.
	 * @param reportName Report name.
	 * @param criteria Report printing criteria.
	 * @return Identifier which can be used to get the actual report results.
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 * @throws ReportNotFoundException
	 * @throws ObjectNotFoundException
	 */
    @Override
    @WebMethod
    public String runReport(
			@WebParam(name = "folderName") String folderName,
			@WebParam(name = "reportName") String reportName,
			@WebParam(name = "criteria") CustomReportCriteria criteria)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                ObjectNotFoundException,
                ReportNotFoundException {
        return session().runReport(folderName, reportName, criteria);
    }

    /**
	 * Returns the result of the given report.
	 * 
	 * @param identifier The report identity returned from runReport method.
	 * @return Report results.
	 * 
	 * @see #runReport(String, String, CustomReportCriteria)
	 * 
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws UnknownIdentifierException
	 * @throws ResultIsNotReadyException
	 */
    @Override
    @WebMethod
    public ReportRowData getReportResult(
			@WebParam(name = "identifier") String identifier)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                UnknownIdentifierException,
                ResultIsNotReadyException {
        return session().getReportResult(identifier);
    }

    /**
	 * Returns the result of the given report in CSV format.
	 * 
	 * @param identifier The report identity returned from runReport method.
	 * @return Report results in CSV format.
	 * 
	 * @see #runReport(String, String, CustomReportCriteria)
	 * 
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws UnknownIdentifierException
	 * @throws ResultIsNotReadyException
	 */
    @Override
    @WebMethod
    public String getReportResultCsv(
			@WebParam(name = "identifier") String identifier)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                UnknownIdentifierException,
                ResultIsNotReadyException {
        return session().getReportResultCsv(identifier);
    }

    /**
	 * Allows to know whether a report executed with the given identity is still running or not.
	 * 
	 * @param identifier The report identity returned from runReport method.
	 * @param timeout Timeout in milliseconds that report state should be stable 
	 * 							before return from the method.
	 * @return True if report is still running, false otherwise.
	 * 
	 * @see #runReport(String, String, CustomReportCriteria)
	 * 
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws UnknownIdentifierException
	 */
    @Override
    @WebMethod
    public boolean isReportRunning(
			@WebParam(name = "identifier") String identifier,
			@WebParam(name = "timeout") long timeout)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                UnknownIdentifierException {
        // timeout is a primitive long, so it is never null. A missing element binds as 0, unlike
        // the boxed waitMs of isImportRunning.
        return session().isReportRunning(identifier, timeout);
    }

    /**
	 * Creates reason code
	 * 
	 * @param reasonCode
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws MissedArgumentException
	 * @throws ObjectAlreadyExistsException
	 * @throws ReasonCodeCountLimitExceededException
	 * @throws ExecutionRestrictionException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Creates reason code"
    )    
    public void createReasonCode(
			@WebParam(name = "reasonCode") ReasonCode reasonCode)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().createReasonCode(reasonCode);
    }

    /**
	 * Deletes specified reason code
	 * 
	 * @param reasonCodeName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ObjectNotFoundException
	 * @throws MissedArgumentException
	 * @throws ExecutionRestrictionException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Deletes specified reason code"
    )    
    public void deleteReasonCode(
			@WebParam(name = "reasonCodeName") String reasonCodeName)
                throws AdminSessionClosedException, InvalidAccountException,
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

    /**
     * Deletes specified reason code
     *
     * @param reasonCodeName
     * @param type
     *
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws ObjectNotFoundException
     * @throws MissedArgumentException
     * @throws ExecutionRestrictionException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Deletes specified reason code"
    )    
    public void deleteReasonCodeByType(
        @WebParam(name = "reasonCodeName") String reasonCodeName, 
        @WebParam(name = "type") ReasonCodeType type)
            throws AdminSessionClosedException, InvalidAccountException,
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
        session().deleteReasonCodeByType(reasonCodeName, type);
    }

    /**
	 * Returns specified reason code
	 * 
	 * @param reasonCodeName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 * @throws ObjectNotFoundException 
	 * @throws MissedArgumentException 
	 * @throws ExecutionRestrictionException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns specified reason code"
    )    
    public ReasonCode getReasonCode(
			@WebParam(name = "reasonCodeName") String reasonCodeName)
                throws AdminSessionClosedException, InvalidAccountException,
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

    /**
     * Returns specified reason code
     *
     * @param reasonCodeName
     * @param type
     *
     * @return
     *
     * @throws AdminSessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws ObjectNotFoundException
     * @throws MissedArgumentException
     * @throws ExecutionRestrictionException
     */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Returns specified reason code"
    )    
    public ReasonCode getReasonCodeByType(
        @WebParam(name = "reasonCodeName") String reasonCodeName, 
        @WebParam(name = "type") ReasonCodeType type)
            throws AdminSessionClosedException, InvalidAccountException,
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
        return session().getReasonCodeByType(reasonCodeName, type);
    }

    /**
	 * Modifies reason code 
	 * 
	 * @param reasonCode
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 * @throws MissedArgumentException 
	 * @throws ObjectNotFoundException 
	 * @throws ExecutionRestrictionException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Modifies reason code"
    )    
    public void modifyReasonCode(
			@WebParam(name = "reasonCode") ReasonCode reasonCode)
                throws AdminSessionClosedException, InvalidAccountException,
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


	/**
	 * Creates agent group
	 * 
	 * @param group
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException	
	 * @throws ObjectAlreadyExistsException
	 * @throws ObjectNotFoundException
	 * @throws MissedArgumentException
	 * @throws UserHasNoRequiredRolesException 
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    public AgentGroup createAgentGroup(
			@WebParam(name = "group") AgentGroup group)
                throws AdminSessionClosedException, InvalidAccountException,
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
            return session().createAgentGroup(group);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The session's admin.exceptions variant is rethrown as the v11
            // UserHasNoRequiredRolesException declared by this method.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    /**
	 * Returns a list of agent group name pattern
	 * 
	 * @param groupNamePattern
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException	
	 * @throws InvalidRegexpPatternException
	 * @throws MissedArgumentException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    public List<AgentGroup> getAgentGroups(
			@WebParam(name = "groupNamePattern") String groupNamePattern)
                throws AdminSessionClosedException, InvalidAccountException,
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

    /**
	 * Returns specific agent group
	 * 
	 * @param groupName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws MissedArgumentException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException	
	 */
    @Override
    @WebMethod
    public AgentGroup getAgentGroup(
			@WebParam(name = "groupName") String groupName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                MissedArgumentException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException,
                ConcurrentModificationException {
        return session().getAgentGroup(groupName);
    }

    /**
	 * Modifies specific agent group
	 * 
	 * @param group
	 * @param addAgents
	 * @param removeAgents
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws MissedArgumentException
	 * @throws UserHasNoRequiredRolesException 
	 * @throws ConcurrentModificationException 
	 * @throws ServerException 	 
	 */
    @Override
    @WebMethod
    public void modifyAgentGroup(
			@WebParam(name = "group") AgentGroup group,
			@WebParam(name = "addAgents") List<String> addAgents,
			@WebParam(name = "removeAgents") List<String> removeAgents)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                UserHasNoRequiredRolesException,
                MissedArgumentException,
                ServerException,
                ConcurrentModificationException {
        try {
            session().modifyAgentGroup(group, addAgents, removeAgents);
        } catch (com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException newException) {
            // The rethrow rule is the same as in createAgentGroup: the v11 type is the one the
            // interface declares.
            throw new UserHasNoRequiredRolesException(newException);
        }
    }

    /**
	 * Removes specific agent group
	 * 
	 * @param groupName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws MissedArgumentException
	 * @throws ObjectNotFoundException 
	 * @throws ServerException 
	 * @throws ConcurrentModificationException 
	 */
    @Override
    @WebMethod
    public void deleteAgentGroup(
			@WebParam(name = "groupName") String groupName)
                throws AdminSessionClosedException, InvalidAccountException,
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

	/**
	 * creates user profile
	 * 
	 * @param userProfile
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ObjectAlreadyExistsException
	 * @throws ServerException
	 * @throws ExecutionRestrictionException
	 * @throws NICELicencesExceededException 
	 * @throws MissedOsLoginException 
	 * @throws LocaleNotFoundException 
	 */
    @Override
    @WebMethod
    public UserProfile createUserProfile(
			@WebParam(name = "userProfile") UserProfile userProfile)
                throws AdminSessionClosedException, InvalidAccountException,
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
                MissedOsLoginException,
                LocaleNotFoundException {
        
        // A null profile is passed on as null for the session to reject. Otherwise it goes through
        // the same two-step conversion as createUser, and the reply goes through create11 and
        // UserProfile.create.
        return UserProfile.create(BackwardSupportUtil.create11(session().createUserProfile(userProfile == null ? null : userProfile.convert().convert())));
        
    }

    /**
	 * Deletes user profile
	 * 
	 * @param userProfileName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ObjectInUseException 
	 * @throws ExecutionRestrictionException 
	 */
    @Override
    @WebMethod
    public void deleteUserProfile(
			@WebParam(name = "userProfileName") String userProfileName)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().deleteUserProfile(userProfileName);
    }

    /**
	 * Returns user profile
	 * 
	 * @param userProfileName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ExecutionRestrictionException 
	 */
    @Override
    @WebMethod
    public UserProfile getUserProfile(
			@WebParam(name = "userProfileName") String userProfileName)
                throws AdminSessionClosedException, InvalidAccountException,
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
        // The profile read goes through create11 and then UserProfile.create, as the user reads
        // do.
        return UserProfile.create(BackwardSupportUtil.create11(session().getUserProfile(userProfileName)));
        
    }

    /**
	 * Return user profiles
	 * 
	 * @param userProfileNamePatern
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws InvalidRegexpPatternException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    public Collection<UserProfile> getUserProfiles(
			@WebParam(name = "userProfileNamePatern") String userProfileNamePatern)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                InvalidRegexpPatternException,
                ServerException {
        
        // The wire parameter is spelled userProfileNamePatern. Clients send that exact element
        // name, so renaming the @WebParam would break them.
        return CommonUtils.convertCollection(session().getUserProfiles(userProfileNamePatern), u -> UserProfile.create(BackwardSupportUtil.create11(u)));
        
    }

    /**
	 * Modify user profile
	 * 
	 * @param userProfile
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ExecutionRestrictionException
	 * @throws NICELicencesExceededException 
	 * @throws MissedOsLoginException 
	 * @throws LocaleNotFoundException 
	 */
    @Override
    @WebMethod
    public void modifyUserProfile(
			@WebParam(name = "userProfile") UserProfile userProfile)
                throws AdminSessionClosedException, InvalidAccountException,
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
                MissedOsLoginException,
                LocaleNotFoundException {
        
        // A null profile reaches the session as null. Otherwise it is converted in two steps, and
        // nothing is returned.
        session().modifyUserProfile(userProfile == null ? null : userProfile.convert().convert());
    }

    /**
	 * Modify user profile skills
	 * 
	 * @param userProfileName
	 * @param addSkills
	 * @param removeSkills
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException  
	 * @throws ExecutionRestrictionException
	 * @throws NICELicencesExceededException 
	 */
    @Override
    @WebMethod
    public void modifyUserProfileSkills(
      @WebParam(name = "userProfileName") String userProfileName, 
      @WebParam(name = "addSkills") List<String> addSkills, 
      @WebParam(name = "removeSkills") List<String> removeSkills)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException,
            ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException {
        session().modifyUserProfileSkills(userProfileName, addSkills, removeSkills);
    }

    /**
	 * Modify user profile users list
	 * 
	 * @param userProfileName
	 * @param addUsers
	 * @param removeUsers
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException  
	 * @throws ExecutionRestrictionException
	 * @throws NICELicencesExceededException 
	 * @throws MissedOsLoginException 
	 */
    @Override
    @WebMethod
    public void modifyUserProfileUserList(
      @WebParam(name = "userProfileName") String userProfileName, 
      @WebParam(name = "addUsers") List<String> addUsers, 
      @WebParam(name = "removeUsers") List<String> removeUsers)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException,
            ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException {
        session().modifyUserProfileUserList(userProfileName, addUsers, removeUsers);
    }

	/**
	 * creates campaign dispositon profile
	 * 
	 * @param campaignProfile
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectAlreadyExistsException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ObjectNotFoundException 
	 */
    @Override
    @WebMethod
    public CampaignProfileInfo createCampaignProfile(
			@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
                throws AdminSessionClosedException, InvalidAccountException,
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
        return session().createCampaignProfile(campaignProfile);
    }

    /**
	 * Modifies campaign profile information
	 * 
	 * @param campaignProfile
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException  
	 */
    @Override
    @WebMethod
    public void modifyCampaignProfile(
			@WebParam(name = "campaignProfile") CampaignProfileInfo campaignProfile)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException,
                ConcurrentModificationException {
        session().modifyCampaignProfile(campaignProfile);
    }

    /**
	 * Return list of campaign profile by name pattern
	 * 
	 * @param namePattern
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws InvalidRegexpPatternException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    public Collection<CampaignProfileInfo> getCampaignProfiles(
			@WebParam(name = "namePattern") String namePattern)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                InvalidRegexpPatternException,
                ServerException {
        return session().getCampaignProfiles(namePattern);
    }

    /**
	 * Delete specified campaign profile
	 * 
	 * @param profileName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ObjectInUseException
	 * @throws ServerException
	 * @throws ConcurrentModificationException 
	 */
    @Override
    @WebMethod
    public void deleteCampaignProfile(
			@WebParam(name = "profileName") String profileName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ObjectInUseException,
                ServerException,
                ConcurrentModificationException {
        session().deleteCampaignProfile(profileName);
    }

    /**
	 * Modify disposition list in specified campaign profile
	 * 
	 * @param profileName
	 * @param addDispositionCounts
	 * @param removeDispositionCounts
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException 
	 * @throws ObjectNotFoundException 
	 * @throws ConcurrentModificationException 
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    public void modifyCampaignProfileDispositions(
			@WebParam(name = "profileName") String profileName,
			@WebParam(name = "addDispositionCounts") List<DispositionCount> addDispositionCounts,
			@WebParam(name = "removeDispositionCounts") List<DispositionCount> removeDispositionCounts)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException,
                ConcurrentModificationException {
        session().modifyCampaignProfileDispositions(profileName, addDispositionCounts, removeDispositionCounts);
    }

	/**
	 * Returns dispositions for campign profile
	 * 
	 * @param profileName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ObjectNotFoundException 
	 * @throws ConcurrentModificationException 
	 */
    @Override
    @WebMethod
    public List<DispositionCount> getCampaignProfileDispositions(
			@WebParam(name = "profileName") String profileName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException,
                ConcurrentModificationException {
        return session().getCampaignProfileDispositions(profileName);
    }

    /**
	 * Modify campaign profile criteria
	 * 
	 * @param profileName
	 * @param grouping
	 * @param addCriteria
	 * @param removeCriteria
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException  
	 */
    @Override
    @WebMethod
    public void modifyCampaignProfileCrmCriteria(
			@WebParam(name = "profileName") String profileName,
			@WebParam(name = "grouping") CrmCriteriaGrouping grouping,
			@WebParam(name = "addCriteria") Collection<CampaignFilterCriterion> addCriteria,
			@WebParam(name = "removeCriteria") Collection<CampaignFilterCriterion> removeCriteria)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException,
                ConcurrentModificationException {
        session().modifyCampaignProfileCrmCriteria(profileName, grouping, addCriteria, removeCriteria);
    }

    /**
	 * Modify campaign profile order
	 * 
	 * @param campaignProfile
	 * @param addOrderByField
	 * @param removeOrderByField
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException  
	 */
    @Override
    @WebMethod
    public void modifyCampaignProfileFilterOrder(
      @WebParam(name = "campaignProfile") String campaignProfile, 
      @WebParam(name = "addOrderByField") List<OrderByField> addOrderByField, 
      @WebParam(name = "removeOrderByField") List<String> removeOrderByField)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException,
            ConcurrentModificationException {
        
        session().modifyCampaignProfileFilterOrder(campaignProfile, addOrderByField, removeOrderByField);
    }

    /**
	 * Returns the filter of the specified campaign profile
	 * 
	 * @param profileName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException  
	 */
    @Override
    @WebMethod
    public CampaignProfileFilter getCampaignProfileFilter(
			@WebParam(name = "profileName") String profileName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException,
                ConcurrentModificationException {
        return session().getCampaignProfileFilter(profileName);
    }

	/**
	 * Get campaign strategies for an auto dial campaign defined by name.
	 * 
	 * @param campaignName
	 * @return campaign strategies in CampaignStrategies object
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException 
	 * @throws CampaignNotFoundException 
	 * @throws MissedArgumentException 
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws WrongListDialingMode 
	 * @throws WrongCampaignTypeException 
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    public CampaignStrategies getCampaignStrategies(
			@WebParam(name = "campaignName") String campaignName)
                throws IncorrectArgumentException,
                ConcurrentModificationException,
                CampaignNotFoundException,
                MissedArgumentException,
                AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException, ServiceUnavailableException,
                OperationsLimitExceededException, AccessDisallowedException,
                WrongCampaignTypeException,
                ServerException,
                WrongListDialingMode {
        return session().getCampaignStrategies(campaignName);
    }

	/**
	 * Set campaign strategies for an auto dial campaign defined by name.
	 * 
	 * @param campaignName
	 * @param strategies
	 * @throws IncorrectArgumentException
	 * @throws ConcurrentModificationException 
	 * @throws CampaignNotFoundException 
	 * @throws MissedArgumentException 
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws CommonCampaignException 
	 * @throws WrongListDialingMode 
	 * @throws WrongCampaignTypeException 
	 * @throws ServerException 
	 * @throws ObjectNotFoundException 
	 */
    @Override
    @WebMethod
    public void setCampaignStrategies(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "campaignStrategies") CampaignStrategies strategies)
                throws IncorrectArgumentException,
                ConcurrentModificationException,
                CampaignNotFoundException,
                MissedArgumentException,
                AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException, ServiceUnavailableException,
                OperationsLimitExceededException, AccessDisallowedException,
                WrongCampaignTypeException,
                ServerException,
                ObjectNotFoundException,
                CommonCampaignException,
                WrongListDialingMode {
        session().setCampaignStrategies(campaignName, strategies);
    }

	/**
	 * Create IVR script
	 * 
	 * @param name
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectAlreadyExistsException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 */
    @Override
    @WebMethod
    public IvrScriptDef createIVRScript(
			@WebParam(name = "name") String name)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectAlreadyExistsException,
                ServerException,
                ConcurrentModificationException {
        return session().createIVRScript(name);
    }

    /**
	 * Returns IVR script
	 * 
	 * @param namePattern
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws InvalidRegexpPatternException
	 */
    @Override
    @WebMethod
    public Collection<IvrScriptDef> getIVRScripts(
			@WebParam(name = "namePattern") String namePattern)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                ConcurrentModificationException,
                InvalidRegexpPatternException {
        return session().getIVRScripts(namePattern);
    }

    /**
	 * Modify IVR script
	 * 
	 * @param scriptDef
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 */
    @Override
    @WebMethod
    public void modifyIVRScript(
			@WebParam(name = "scriptDef") IvrScriptDef scriptDef)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException,
                ConcurrentModificationException {
        session().modifyIVRScript(scriptDef);
    }

    /**
	 * Delete IVR script
	 * 
	 * @param name
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ObjectInUseException 
	 */
    @Override
    @WebMethod
    public void deleteIVRScript(
			@WebParam(name = "name") String name)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().deleteIVRScript(name);
    }


    /**
	 * Create new call variable group
	 * 
	 * @param name
	 * @param description
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ObjectAlreadyExistsException
	 */
    @Override
    @WebMethod
    public void createCallVariablesGroup(
			@WebParam(name = "name") String name,
			@WebParam(name = "description") String description)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                ConcurrentModificationException,
                ObjectAlreadyExistsException {
        session().createCallVariablesGroup(name, description);
    }

    /**
	 * Delete call variable group
	 * 
	 * @param name
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ObjectNotFoundException
	 * @throws ObjectInUseException 
	 */
    @Override
    @WebMethod
    public void deleteCallVariablesGroup(
			@WebParam(name = "name") String name)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().deleteCallVariablesGroup(name);
    }

    /**
	 * Return call variable groups 
	 * 
	 * @param namePattern
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws InvalidRegexpPatternException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    public Collection<CallVariablesGroup> getCallVariableGroups(
			@WebParam(name = "namePattern") String namePattern)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                InvalidRegexpPatternException,
                ServerException {
        return session().getCallVariableGroups(namePattern);
    }

    /**
	 * Modify call variable group
	 * 
	 * @param name
	 * @param description
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ObjectNotFoundException
	 */
    @Override
    @WebMethod
    public void modifyCallVariablesGroup(
			@WebParam(name = "name") String name,
			@WebParam(name = "description") String description)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                ConcurrentModificationException,
                ObjectNotFoundException {
        session().modifyCallVariablesGroup(name, description);
    }

    /**
	 * Create call variable in group
	 * 
	 * @param variable
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ObjectAlreadyExistsException
	 * @throws ObjectNotFoundException
	 */
    @Override
    @WebMethod
    public void createCallVariable(
			@WebParam(name = "variable") CallVariable variable)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().createCallVariable(variable);
    }

    /**
	 * Modify call variable
	 * 
	 * @param variable
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ObjectNotFoundException
	 */
    @Override
    @WebMethod
    public void modifyCallVariable(
			@WebParam(name = "variable") CallVariable variable)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                ConcurrentModificationException,
                ObjectNotFoundException {
        session().modifyCallVariable(variable);
    }

    /**
	 * Delete call variable
	 * 
	 * @param name
	 * @param groupName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ObjectNotFoundException
	 */
    @Override
    @WebMethod
    public void deleteCallVariable(
			@WebParam(name = "name") String name,
			@WebParam(name = "groupName") String groupName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                ConcurrentModificationException,
                ObjectNotFoundException {
        session().deleteCallVariable(name, groupName);
    }

    /**
	 * Return call variables by name pattern and group name
	 * 
	 * @param namePattern
	 * @param groupName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws InvalidRegexpPatternException
	 * @throws ObjectNotFoundException
	 */
    @Override
    @WebMethod
    public Collection<CallVariable> getCallVariables(
			@WebParam(name = "namePattern") String namePattern,
			@WebParam(name = "groupName") String groupName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                InvalidRegexpPatternException,
                ObjectNotFoundException {
        return session().getCallVariables(namePattern, groupName);
    }

	/**
	 * Create custom CRM contact field
	 * 
	 * @param field
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectAlreadyExistsException
	 * @throws ObjectsCountLimitExceededException
	 * @throws ExecutionRestrictionException
	 * @throws ConcurrentModificationException
	 * @throws ServerException  
	 */
    @Override
    @WebMethod
    public void createContactField(
			@WebParam(name = "field") ContactField field)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().createContactField(field);
    }

    /**
	 * Modify contact CRM attribute
	 * 
	 * @param field
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ConcurrentModificationException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    public void modifyContactField(
			@WebParam(name = "field") ContactField field)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ConcurrentModificationException,
                ServerException {
        session().modifyContactField(field);
    }

	/**
	 * Returns list of CRM contact fields
	 * 
	 * @param namePattern
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws InvalidRegexpPatternException 
	 */
    @Override
    @WebMethod
    public Collection<ContactField> getContactFields(
			@WebParam(name = "namePattern") String namePattern)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                InvalidRegexpPatternException,
                ServerException {
        return session().getContactFields(namePattern);
    }

	/**
	 * Removes customized CRM contact field
	 * 
	 * @param fieldName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ConcurrentModificationException
	 * @throws ObjectInUseException
	 * @throws ExecutionRestrictionException
	 * @throws ServerException  
	 */
    @Override
    @WebMethod
    public void deleteContactField(
			@WebParam(name = "fieldName") String fieldName)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().deleteContactField(fieldName);
    }

    /**
	 * Creates web connector
	 * 
	 * @param connector
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectAlreadyExistsException
	 * @throws ServerException
	 * @throws ObjectNotFoundException
	 * @throws ConcurrentModificationException  
	 */
    @Override
    @WebMethod
    public void createWebConnector(
			@WebParam(name = "connector") WebConnector connector)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().createWebConnector(connector);
    }

    /**
	 * Deletes web connector
	 * 
	 * @param name
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ObjectInUseException
	 * @throws ConcurrentModificationException
	 * @throws ServerException  
	 */
    @Override
    @WebMethod
    public void deleteWebConnector(
			@WebParam(name = "name") String name)
                throws AdminSessionClosedException, InvalidAccountException,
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
        session().deleteWebConnector(name);
    }

    /**
	 * Returns list of web connectors
	 * 
	 * @param namePattern
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws InvalidRegexpPatternException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    public Collection<WebConnector> getWebConnectors(
			@WebParam(name = "namePattern") String namePattern)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                InvalidRegexpPatternException,
                ServerException {
        return session().getWebConnectors(namePattern);
    }

    /**
	 * Modifies web connector
	 * 
	 * @param connector
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws ConcurrentModificationException  
	 */
    @Override
    @WebMethod
    public void modifyWebConnector(
			@WebParam(name = "connector") WebConnector connector)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException,
                ConcurrentModificationException {
        session().modifyWebConnector(connector);
    }

	/**
	 * Set dialing rules
	 * 
	 * @param setRules
	 * @param removeRules
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ConcurrentModificationException  
	 */
    @Override
    @WebMethod
    public void setDialingRules(
			@WebParam(name = "setRules") Collection<DialingRule> setRules,
			@WebParam(name = "removeRules") Collection<String> removeRules)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                ConcurrentModificationException {
        session().setDialingRules(setRules, removeRules);
    }

	/**
	 * Get list of dialing rules by name pattern
	 * 
	 * @param namePattern
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws InvalidRegexpPatternException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    public Collection<DialingRule> getDialingRules(
			@WebParam(name = "namePattern") String namePattern)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                InvalidRegexpPatternException,
                ServerException {
        return session().getDialingRules(namePattern);
    }

	/**
	 * Modifies VCC configuration
	 * 
	 * @param configuration
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws MissedArgumentException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ConcurrentModificationException
	 * @throws ObjectNotFoundException
	 * @throws ExtensionsOutOfRangeException
	 */
    @Override
    @WebMethod
    public void modifyVCCConfiguration(
			@WebParam(name = "configuration") VCCConfiguration configuration)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                MissedArgumentException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ConcurrentModificationException,
                ObjectNotFoundException,
                ServerException,
                ExtensionsOutOfRangeException {
        session().modifyVCCConfiguration(configuration);
    }

	/**
	 * Returns VCC configuration
	 * 
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    public VCCConfiguration getVCCConfiguration()
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException {
        return session().getVCCConfiguration();
    }

    /**
	 * Set/reset skill voicemail greeting
	 * 
	 * @param skillName
	 * @param wavFile
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws WavFileUploadFailedException
	 * @throws InvalidImportDataException
	 * @throws ParseException
	 * @throws RemoteException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Set/reset skill voicemail greeting"
    )    
    public void setSkillVoicemailGreeting(
      @WebParam(name = "skillName") String skillName, 
      @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") final DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, WavFileUploadFailedException,
            InvalidImportDataException, ParseException, RemoteException,
            ObjectNotFoundException, ServerException {
        // The greeting is received as an application/octet-stream element.
        session().setSkillVoicemailGreeting(skillName, wavFile);
    }

    /**
	 * Retrieve skill voicemail greeting
	 * 
	 * @param skillName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ObjectNotFoundException
	 * @throws RemoteException
	 * @throws FinderException
	 * @throws ConcurrentModificationException 
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Retrieve skill voicemail greeting"
    )    
    public @XmlMimeType("application/octet-stream") DataHandler getSkillVoicemailGreeting(
                @WebParam(name = "skillName") String skillName) 
    throws AdminSessionClosedException, InvalidAccountException,
    UserAlreadyLoggedInException, ServiceUnavailableException,
    IncorrectArgumentException, ServerException,
    OperationsLimitExceededException, MissedArgumentException,
    AccessDisallowedException, ObjectNotFoundException, RemoteException,
    FinderException, ConcurrentModificationException {
        
        // The return value is annotated as application/octet-stream, so the greeting goes back as
        // binary content, not text.
        return session().getSkillVoicemailGreeting(skillName);
    }

    /**
	 * Set/reset user voicemail greeting
	 * 
	 * @param userName
	 * @param wavFile
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws WavFileUploadFailedException
	 * @throws InvalidImportDataException
	 * @throws ParseException
	 * @throws RemoteException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Set/reset user voicemail greeting"
    )    
    public void setUserVoicemailGreeting(
      @WebParam(name = "userName") String userName, 
      @WebParam(name = "wavFile") @XmlMimeType("application/octet-stream") final DataHandler wavFile)
            throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, WavFileUploadFailedException,
            InvalidImportDataException, ParseException, RemoteException,
            ObjectNotFoundException, ServerException {
        session().setUserVoicemailGreeting(userName, wavFile);
    }
    
    /**
	 * Retrieve user voicemail greeting
	 * 
	 * @param userName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws ObjectNotFoundException
	 * @throws RemoteException
	 * @throws FinderException
	 * @throws ConcurrentModificationException  
	 */
    @Override
    @WebMethod
    @WSDLDocumentation(
        value = "Retrieve user voicemail greeting"
    )    
    public @XmlMimeType("application/octet-stream") DataHandler getUserVoicemailGreeting(
                @WebParam(name = "userName") String userName) 
    throws AdminSessionClosedException, InvalidAccountException,
    UserAlreadyLoggedInException, ServiceUnavailableException,
    IncorrectArgumentException, ServerException,
    OperationsLimitExceededException, MissedArgumentException,
    AccessDisallowedException, ObjectNotFoundException, RemoteException,
    FinderException, ConcurrentModificationException {
        // The greeting is returned as application/octet-stream, the same as the skill greeting.
        return session().getUserVoicemailGreeting(userName);
    }

	/**
	 * Returns available locales supported by domain
	 * 
	 * @return locales
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException  
	 */
    @Override
    @WebMethod
    public Collection<String> getAvailableLocales()
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException {
        return session().getAvailableLocales();
    }

	/**
	 * Returns active locale
	 * 
	 * @return locale
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    public String getLocale()
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException {
        return session().getLocale();
    }

	/**
	 * Sets active locale
	 * 
	 * @param localeName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws LocaleNotFoundException
	 * @throws MissedArgumentException
	 * @throws IncorrectArgumentException 
	 */
    @Override
    @WebMethod
    public void setLocale(
			@WebParam(name = "localeName") String localeName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                LocaleNotFoundException,
                MissedArgumentException,
                IncorrectArgumentException {
        session().setLocale(localeName);
    }

	/**
	 * Get portal translations
	 * 
	 * @param localeName
	 * @return portal translations
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 * @throws LocaleNotFoundException
	 * @throws MissedArgumentException  
	 * @throws IncorrectArgumentException 
	 */
    @Override
    @WebMethod
    public Collection<AdminConfigTranslation> getConfigurationTranslations(
			@WebParam(name = "localeName") String localeName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                LocaleNotFoundException,
                MissedArgumentException,
                IncorrectArgumentException {
        return session().getConfigurationTranslations(localeName);
    }

	/**
	 * Update portal translations
	 * 
	 * @param localeName
	 * @param diff translation set
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 * @throws LocaleNotFoundException
	 * @throws MissedArgumentException 
	 * @throws IncorrectArgumentException 
	 */
    @Override
    @WebMethod
    @WebResult(name = "translationsWithNonExistingKey")
    public Collection<AdminConfigTranslation> updateConfigurationTranslations(
			@WebParam(name = "localeName") String localeName, 
			@WebParam(name = "diffTranslations") Collection<AdminConfigTranslation> diff)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                LocaleNotFoundException,
                MissedArgumentException,
                IncorrectArgumentException {
        // The response element is named translationsWithNonExistingKey rather than the default
        // return.
        return session().updateConfigurationTranslations(localeName, diff);
    }

	/**
	 * Returns the API versions the client can use
	 * 
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws RemoteException
	 * @throws MissedArgumentException
	 * @throws IncorrectArgumentException
	 * @throws ServerException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException 
	 */
    @WebMethod
    @Override
    public Versions getApiVersions()
                throws AdminSessionClosedException, 
                InvalidAccountException,
                UserAlreadyLoggedInException, 
                ServiceUnavailableException,
                RemoteException,
                MissedArgumentException, 
                IncorrectArgumentException,
                ServerException,
                OperationsLimitExceededException,
                AccessDisallowedException {
        // This is built locally without calling session(), so no admin session is resolved for
        // this call.
        return new Versions();
    }

	/**
	 * 
	 * Returns the icons descriptor of the IVR Script with defined name.
	 * 
	 * @param ivrScriptName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    @WebResult(name="ivrIcons")
    public IvrIcons getIvrIcons(
			@WebParam(name = "ivrScriptName") String ivrScriptName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException {
        return session().getIvrIcons(ivrScriptName);    
    }

    /** 
	 * Sets the icons descriptor for the IVR Script with defined name.
	 * 
	 * @param ivrScriptName
	 * @param ivrIcons
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    public void setIvrIcons(
			@WebParam(name = "ivrScriptName") String ivrScriptName,
			@WebParam(name = "ivrIcons") IvrIcons ivrIcons)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException {
        session().setIvrIcons(ivrScriptName, ivrIcons);
    }

    /**
	 * 
	 * Remove the icons descriptor from the IVR Script with defined name.
	 * 
	 * @param ivrScriptName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    public void removeIvrIcons(
			@WebParam(name = "ivrScriptName")  String ivrScriptName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException {
        session().removeIvrIcons(ivrScriptName);
    }
	
	/**
	 * 
	 * Returns ownership descriptor for the IVR Script with defined name.
	 * 
	 * @param ivrScriptName
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 * @throws IvrScriptOwnershipNotFoundException
	 */
    @Override
    @WebMethod
    public IvrScriptOwnership getIvrScriptOwnership(
			@WebParam(name = "ivrScriptName") String ivrScriptName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException,
                IvrScriptOwnershipNotFoundException {
        
        return session().getIvrScriptOwnership(ivrScriptName);

    }

    /**
	 * 
	 * Set the script ownership descriptor.
	 * 
	 * @param ivrScriptName
	 * @param othersCanCopy
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    public void setIvrScriptOwnership(
			@WebParam(name = "ivrScriptName") String ivrScriptName,
                @WebParam(name = "othersCanCopy") Boolean othersCanCopy)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException {
        session().setIvrScriptOwnership(ivrScriptName, othersCanCopy);
    }

    /**
	 * 
	 * Remove the ownership descriptor from the IVR Script with defined name.
	 * 
	 * @param ivrScriptName
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws MissedArgumentException
	 * @throws ConcurrentModificationException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ObjectNotFoundException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    public void removeIvrScriptOwnership(
			@WebParam(name = "ivrScriptName")  String ivrScriptName)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                MissedArgumentException,
                ConcurrentModificationException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ObjectNotFoundException,
                ServerException {
        session().removeIvrScriptOwnership(ivrScriptName);
    }

    /**
	 * Returns list of limit counters state 
	 * 
	 * @return 
	 * 
	 * @throws SessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws IncorrectArgumentException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 */
    @Override
    @WebMethod
    public Collection<LimitTimeoutState> getCallCountersState()
                throws SessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                IncorrectArgumentException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException {
        // This is served by the base class from its own counter state, not by the admin session.
        // That is why it declares the generic SessionClosedException.
        return super.getCallCountersStates();
    }

	/**
	 * Returns all SpeedDialNumbers
	 * 
	 * @return 
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException 
	 */
    @Override
    @WebMethod
    @WebResult(name = "SpeedDialNumber")
    public Collection<SpeedDialNumber> getSpeedDialNumbers()
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException {
        // The response element is named SpeedDialNumber for each entry.
        return session().getSpeedDialNumbers();
    }

	/**
	 * Creates SpeedDialNumber
	 * 
	 * @param code
	 * @param number
	 * @param description
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws MissedArgumentException
	 * @throws IncorrectArgumentException
	 */
    @Override
    @WebMethod
    @WebResult(name = "SpeedDialNumber")
    public SpeedDialNumber createSpeedDialNumber(
			@WebParam(name = "code") String code,
			@WebParam(name = "number") String number,
			@WebParam(name = "description") String description)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                MissedArgumentException,
                IncorrectArgumentException {
        return session().createSpeedDialNumber(code, number, description);
    }

	/**
	 * Removes SpeedDialNumber
	 * 
	 * @param code
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 * @throws OperationsLimitExceededException
	 * @throws AccessDisallowedException
	 * @throws ServerException
	 * @throws MissedArgumentException
	 * @throws IncorrectArgumentException
	 */
    @Override
    @WebMethod
    public void removeSpeedDialNumber(
			@WebParam(name = "code") String code)
                throws AdminSessionClosedException, InvalidAccountException,
                UserAlreadyLoggedInException,
                ServiceUnavailableException,
                OperationsLimitExceededException,
                AccessDisallowedException,
                ServerException,
                MissedArgumentException,
                IncorrectArgumentException {
        session().removeSpeedDialNumber(code);
    }

	@Override
    @WebMethod
    public void closeSession() {
        // This ends the caller's session through the base class and declares no checked
        // exceptions.
        super.doCloseSession();
    }

	@Override
    protected SessionClosedException createSessionCloseException(String message) {
        // This lets the base class raise the admin-specific closed-session fault without knowing
        // the admin type.
        return new AdminSessionClosedException(message);
    }

	/**
	 * 
	 * Returns the current logged in user session or throws a state exception
	 * otherwise
	 * 
	 * @return
	 * @throws AdminSessionClosedException
	 * @throws InvalidAccountException
	 * @throws UserAlreadyLoggedInException
	 * @throws ServiceUnavailableException
	 */
	@Override
	protected AdminSession session()
			throws AdminSessionClosedException, InvalidAccountException,
			UserAlreadyLoggedInException, ServiceUnavailableException {
		// The base class reports a closed session with the generic SessionClosedException. It is
		// rethrown here as AdminSessionClosedException, with the original as cause, because every
		// web method in this class declares only the admin type.
		try {
			return super.session();
		} catch (SessionClosedException e) {
            throw new AdminSessionClosedException(e);
		}
	}

	// >>> V2 methods >>>
	
    @Override
    @WebMethod(exclude = true)
	public void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field)
	        throws AdminSessionClosedException, InvalidAccountException,
			UserAlreadyLoggedInException, MissedArgumentException,
			ServiceUnavailableException, IncorrectArgumentException,
			OperationsLimitExceededException, AccessDisallowedException,
			ObjectAlreadyExistsException, ObjectsCountLimitExceededException,
			ExecutionRestrictionException, ServerException,
			ConcurrentModificationException {
	}


    @Override
    @WebMethod(exclude = true)
	public void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field)
			throws AdminSessionClosedException, InvalidAccountException,
			UserAlreadyLoggedInException, MissedArgumentException,
			ServiceUnavailableException, IncorrectArgumentException,
			OperationsLimitExceededException, AccessDisallowedException,
			ObjectNotFoundException, ConcurrentModificationException,
			ServerException {
	}

    @Override
    @WebMethod(exclude = true)
	public Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(
			String namePattern) throws AdminSessionClosedException,
			InvalidAccountException, UserAlreadyLoggedInException,
			MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException,
            ServerException {
		return Collections.emptyList();
	}

    @Override
    @WebMethod(exclude = true)
	public void modifyVCCConfigurationV2(
			com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration)
			throws AdminSessionClosedException, InvalidAccountException,
			UserAlreadyLoggedInException, MissedArgumentException,
			ServiceUnavailableException, IncorrectArgumentException,
			OperationsLimitExceededException, AccessDisallowedException,
			ConcurrentModificationException, ObjectNotFoundException,
			ServerException {
	}

    @Override
    @WebMethod(exclude = true)
	public com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2()
			throws AdminSessionClosedException, InvalidAccountException,
			UserAlreadyLoggedInException, ServiceUnavailableException,
			OperationsLimitExceededException, AccessDisallowedException,
            ServerException {
		return null;
	}

	// <<< V2 methods <<<

}
