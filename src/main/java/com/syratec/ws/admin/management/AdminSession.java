/*
 * Declares one flat contract of administrative operations over lists, contact records, campaign
 * dispositions, users, skills, DNC numbers, campaigns, dispositions, prompts, reports, reason
 * codes, agent groups, profiles, IVR scripts, call variables, contact fields, web connectors,
 * dialing rules, configuration, greetings, locales and speed dial numbers. Bulk changes come as a
 * CSV string, as FTP settings with a void result, or as ImportData. The CSV, ImportData and async
 * forms return an ImportIdentifier, which is polled with isImportRunning and then read with the
 * matching get...ImportResult call. That call declares ResultIsNotReadyException for an early
 * read, and runReport follows the same shape with a String identifier.
 */
package com.syratec.ws.admin.management;

import com.syratec.scheduler.sum.service.CrmImportResult;
import com.syratec.scheduler.sum.service.DispositionsImportResult;
import com.syratec.scheduler.sum.service.ListImportResult;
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
import com.syratec.ws.admin.service.WebConnector;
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
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import javax.activation.DataHandler;
import javax.ejb.FinderException;

/**
 * The session of one caller of the WsAdmin web service, held by the contact-centre server and handed out by
 * {@link AdminSessionManagerService}. Every operation of every WsAdmin version lands here, in the newest data types.
 */
public interface AdminSession {

    /**
     * Creates a list from a bare name. ListAlreadyExistsException covers a name clash, and
     * ConcurrentModificationException covers a competing change.
     */
    void createList(String listName) throws ListAlreadyExistsException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns info for each list whose name matches the pattern. InvalidRegexpPatternException
     * shows the argument is read as a regular expression, so literal names containing
     * metacharacters need escaping.
     */
    Collection<ListInfo> getListsInfo(String listNamePattern) throws AccessDisallowedException,
            InvalidRegexpPatternException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Removes a list by name. ListCantBeRemovedException is declared apart from
     * ListNotFoundException, so a list that exists can still be refused.
     */
    void deleteList(String listName) throws ListCantBeRemovedException, ListNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Adds CSV rows, passed whole as one String, to a list under ListUpdateSettings. Returns an
     * ImportIdentifier to poll with isImportRunning and read with getListImportResult;
     * ImportRecordsCountLimitExceededException bounds the row count.
     */
    ImportIdentifier addToListCsv(String listName, ListUpdateSettings listUpdateSettings, String csvData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            ListNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * FTP form of the list import. It returns nothing, so there is no identifier to poll. The
     * schedule exceptions and ImportInProgressException join the usual list failures.
     */
    void addToListFtp(String listName, ListUpdateSettings updateSettings, FtpImportSettings ftpSettings) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportInProgressException, ListNotFoundException,
            ScheduleNotFoundException, ScheduleOperationFailedException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Structured counterpart of addToListCsv that takes ImportData instead of CSV text, which adds
     * InvalidImportDataException to its failures. The returned identifier is read through
     * getListImportResult.
     */
    ImportIdentifier addToList(String listName, ListUpdateSettings listUpdateSettings, ImportData importData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            InvalidImportDataException, ListNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Removes the CSV rows' records from a list per ListDeleteSettings. Mirrors addToListCsv in
     * its arguments, record limit and returned ImportIdentifier.
     */
    ImportIdentifier deleteFromListCsv(String listName, ListDeleteSettings listDeleteSettings, String csvData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            ListNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * FTP form of list deletion. Like addToListFtp it is void, so its progress cannot be followed
     * through isImportRunning.
     */
    void deleteFromListFtp(String listName, ListDeleteSettings deleteSettings, FtpImportSettings ftpSettings) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportInProgressException, ListNotFoundException,
            ScheduleNotFoundException, ScheduleOperationFailedException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * ImportData form of list deletion; it pairs with deleteFromListCsv and likewise yields an
     * identifier for getListImportResult.
     */
    ImportIdentifier deleteFromList(String listName, ListDeleteSettings listDeleteSettings, ImportData importData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            InvalidImportDataException, ListNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Takes no record data, only the list name, reportEmail, callbackUrl and a CallbackFormat, yet
     * still returns an ImportIdentifier to poll. Unlike the other list imports it declares no
     * auth-profile or field exceptions.
     */
    ImportIdentifier deleteAllFromList(String listName, String reportEmail, String callbackUrl, CallbackFormat callbackFormat) throws
            ListNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Updates contact records from CSV text under CrmUpdateSettings, with no list involved.
     * Returns an identifier whose result is read with getCrmImportResult.
     */
    ImportIdentifier updateContactsCsv(CrmUpdateSettings crmUpdateSettings, String csvData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * FTP form of the contact update. It is void and shares the schedule exceptions of the other
     * FTP forms.
     */
    void updateContactsFtp(CrmUpdateSettings updateSettings, FtpImportSettings ftpSettings) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportInProgressException,
            ScheduleNotFoundException, ScheduleOperationFailedException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * ImportData form of the contact update, adding InvalidImportDataException. Poll the returned
     * identifier, then call getCrmImportResult.
     */
    ImportIdentifier updateContacts(CrmUpdateSettings crmUpdateSettings, ImportData importData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            InvalidImportDataException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Synchronous lookup that returns a ContactsLookupResult directly, with no identifier or
     * polling. CrmFieldNotFoundException covers criteria that name an unknown field.
     */
    ContactsLookupResult getContactRecords(CrmLookupCriteria lookupCriteria) throws CrmFieldNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Deletes the contact records given in CSV text per CrmDeleteSettings, returning an
     * ImportIdentifier like the other CSV forms.
     */
    ImportIdentifier deleteFromContactsCsv(CrmDeleteSettings crmDeleteSettings, String csvData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * FTP form of contact deletion. It is void, as is every FTP variant in this interface.
     */
    void deleteFromContactsFtp(CrmDeleteSettings deleteSettings, FtpImportSettings ftpSettings) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportInProgressException,
            ScheduleNotFoundException, ScheduleOperationFailedException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * ImportData form of contact deletion, mirroring deleteFromContactsCsv with
     * InvalidImportDataException added.
     */
    ImportIdentifier deleteFromContacts(CrmDeleteSettings crmDeleteSettings, ImportData importData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            InvalidImportDataException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Imports disposition updates for a named campaign from CSV text. CampaignNotFoundException
     * and WrongCampaignTypeException guard the campaign, and the result is read with
     * getDispositionsImportResult.
     */
    ImportIdentifier updateDispositionsCsv(String campaignName, DispositionsUpdateSettings dispositionsUpdateSettings, String csvData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            CampaignNotFoundException, WrongCampaignTypeException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * FTP form of the campaign disposition update. Unlike the CSV and ImportData forms, it does
     * not declare WrongCampaignTypeException.
     */
    void updateDispositionsFtp(String campaignName, DispositionsUpdateSettings updateSettings, FtpImportSettings ftpSettings) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportInProgressException,
            ScheduleNotFoundException, ScheduleOperationFailedException, CampaignNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * ImportData form of the campaign disposition update. Poll its identifier, then read
     * getDispositionsImportResult.
     */
    ImportIdentifier updateDispositions(String campaignName, DispositionsUpdateSettings dispositionsUpdateSettings, ImportData importData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            InvalidImportDataException, CampaignNotFoundException, WrongCampaignTypeException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Adds one RecordData to a list and returns a ListImportResult at once instead of an
     * identifier. ImportCancelledException and InternalImportException therefore reach the caller
     * directly.
     */
    ListImportResult addRecordToList(String listName, ListUpdateSettings listUpdateSettings, RecordData record) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportCancelledException, InternalImportException,
            InvalidImportDataException, ListNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a single record from a list. It returns a ListImportResult directly and declares the
     * same import exceptions as addRecordToList.
     */
    ListImportResult deleteRecordFromList(String listName, ListDeleteSettings listDeleteSettings, RecordData record) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportCancelledException, InternalImportException,
            InvalidImportDataException, ListNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Updates a single contact record and returns a CrmImportResult directly; it is the
     * one-record, synchronous counterpart of updateContacts.
     */
    CrmImportResult updateCrmRecord(CrmUpdateSettings crmUpdateSettings, RecordData record) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportCancelledException, InternalImportException,
            InvalidImportDataException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Asynchronous list add that also takes a collection of strings for resetting dispositions in
     * campaigns. It is the only list import here that declares CampaignNotFoundException.
     */
    ImportIdentifier asyncAddRecordsToList(String listName, ListUpdateSettings listUpdateSettings, ImportData importData, Collection<String> resetDispositionsInCampaignsImportData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            InternalImportException, InvalidImportDataException, ListNotFoundException, CampaignNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Asynchronous list deletion from ImportData. Returns an identifier for isImportRunning and
     * getListImportResult.
     */
    ImportIdentifier asyncDeleteRecordsFromList(String listName, ListDeleteSettings listDeleteSettings, ImportData importData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            InternalImportException, InvalidImportDataException, ListNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Asynchronous contact update from ImportData. Returns an identifier for isImportRunning and
     * getCrmImportResult.
     */
    ImportIdentifier asyncUpdateCrmRecords(CrmUpdateSettings crmUpdateSettings, ImportData importData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            InternalImportException, InvalidImportDataException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Polls an import by identifier; waitTime is a boxed Long, so the type admits null. Example
     * flow: id = addToList(...), call isImportRunning(id, wait) until it returns false, then call
     * getListImportResult(id).
     */
    boolean isImportRunning(ImportIdentifier identifier, Long waitTime) throws UnknownIdentifierException,
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Reads a list import's result by identifier. ResultIsNotReadyException covers a read made too
     * early, which is why isImportRunning is polled first.
     */
    ListImportResult getListImportResult(ImportIdentifier identifier) throws UnknownIdentifierException,
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ResultIsNotReadyException, ServerException;

    /**
     * CRM counterpart of getListImportResult, for identifiers from the contact update and delete
     * imports.
     */
    CrmImportResult getCrmImportResult(ImportIdentifier identifier) throws UnknownIdentifierException,
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ResultIsNotReadyException, ServerException;

    /**
     * Disposition counterpart of getListImportResult, for identifiers from updateDispositions, its
     * CSV form and asyncUpdateCampaignDispositions.
     */
    DispositionsImportResult getDispositionsImportResult(ImportIdentifier identifier) throws UnknownIdentifierException,
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ResultIsNotReadyException, ServerException;

    /**
     * Returns the UserGeneralInfo of one user by exact name. ExecutionRestrictionException joins
     * the usual exceptions, as on the other single-user operations.
     */
    UserGeneralInfo getUserGeneralInfo(String userName) throws UserNotFoundException, AccessDisallowedException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns the fuller UserInfo of one user; createUser and modifyUser return the same type.
     */
    UserInfo getUserInfo(String userName) throws UserNotFoundException, AccessDisallowedException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Pattern form of getUserGeneralInfo. The pattern is a regular expression, per
     * InvalidRegexpPatternException.
     */
    Collection<UserGeneralInfo> getUsersGeneralInfo(String userNamePattern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Pattern form of getUserInfo, returning UserInfo for each user whose name matches.
     */
    Collection<UserInfo> getUsersInfo(String userNamePattern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Creates a user from UserInfo and returns a UserInfo. The throws list spans extensions,
     * licences, locale, OS login, skills, roles and user count, so a caller needs a branch for
     * each cause it handles.
     */
    UserInfo createUser(UserInfo userInfo) throws ExtensionAlreadyInUseException, InvalidUserDataException,
            LocaleNotFoundException, MissedOsLoginException, NICELicencesExceededException, SkillNotFoundException,
            TooManyExtensionsException, TooManyUsersException, UserAlreadyExistsException,
            UserHasNoRequiredRolesException, AccessDisallowedException, ConcurrentModificationException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a user by name. UserCantBeDeletedException lets an existing user be refused,
     * separately from UserNotFoundException.
     */
    void deleteUser(String userName) throws UserCantBeDeletedException, UserNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, ExecutionRestrictionException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Changes a user's general info and, in the same call, sets roles through a UserRoles value
     * and removes roles given as a UserRoleType collection. Returns the updated UserInfo.
     */
    UserInfo modifyUser(UserGeneralInfo userGeneralInfo, UserRoles rolesToSet, Collection<UserRoleType> rolesToRemove) throws
            CantModifyObjectException, ExtensionAlreadyInUseException, LocaleNotFoundException, MissedOsLoginException,
            NICELicencesExceededException, UserNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, ExecutionRestrictionException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Adds CannedReport objects and removes reports given as name strings, so the two collections
     * have different element types. ObjectNotFoundException joins the user exceptions.
     */
    UserInfo modifyUserCannedReports(String userName, Collection<CannedReport> cannedReportsToAdd, Collection<String> cannedReportsToRemove) throws
            CantModifyObjectException, ExtensionAlreadyInUseException, UserHasNoRequiredRolesException,
            UserNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns the Skill for an exact skill name.
     */
    Skill getSkill(String skillName) throws SkillNotFoundException, AccessDisallowedException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the SkillInfo for an exact name; createSkill accepts and returns the same type.
     */
    SkillInfo getSkillInfo(String skillName) throws SkillNotFoundException, AccessDisallowedException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the Skill objects whose names match the regular-expression pattern.
     */
    Collection<Skill> getSkills(String skillNamePattern) throws AccessDisallowedException, IncorrectArgumentException,
            InvalidRegexpPatternException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the SkillInfo objects whose names match the regular-expression pattern.
     */
    Collection<SkillInfo> getSkillsInfo(String skillNamePattern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Creates a skill from SkillInfo. It declares UserNotFoundException alongside
     * SkillAlreadyExistsException, and ObjectsCountLimitExceededException for a count limit.
     */
    SkillInfo createSkill(SkillInfo skillInfo) throws SkillAlreadyExistsException, UserNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, ObjectsCountLimitExceededException, OperationsLimitExceededException,
            ServerException;

    /**
     * Modifies a skill from a Skill value but returns the richer SkillInfo.
     */
    SkillInfo modifySkill(Skill skill) throws SkillNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a skill by name; SkillCantBeDeletedException separates a refused deletion from a
     * missing skill.
     */
    void deleteSkill(String skillName) throws SkillCantBeDeletedException, SkillNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Gives a user the skill described by UserSkill; UserAlreadyHasSkillException covers a repeat
     * add.
     */
    void userSkillAdd(UserSkill userSkill) throws SkillNotFoundException, UserAlreadyHasSkillException,
            UserNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Takes a skill away from a user; UserDoesntHaveSkillException covers a skill the user does
     * not hold.
     */
    void userSkillRemove(UserSkill userSkill) throws SkillNotFoundException, UserDoesntHaveSkillException,
            UserNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Changes an existing user skill. Like removal, it declares UserDoesntHaveSkillException, so
     * the user must already hold the skill.
     */
    void userSkillModify(UserSkill userSkill) throws SkillNotFoundException, UserDoesntHaveSkillException,
            UserNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Checks a collection of numbers against DNC and returns a collection of strings.
     * TooManyItemsException caps the input size.
     */
    Collection<String> checkDncForNumbers(Collection<String> numbers) throws TooManyItemsException,
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Adds numbers to DNC and returns an int. It shares the TooManyItemsException batch cap and,
     * unlike removal, declares ExecutionRestrictionException.
     */
    int addNumbersToDnc(Collection<String> numbers) throws TooManyItemsException, AccessDisallowedException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Removes numbers from DNC and returns an int, under the same TooManyItemsException cap as the
     * add.
     */
    int removeNumbersFromDnc(Collection<String> numbers) throws TooManyItemsException, AccessDisallowedException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns base Campaign objects whose names match the pattern, filtered by CampaignType. Typed
     * detail comes from getOutboundCampaign, getAutodialCampaign or getInboundCampaign.
     */
    Collection<Campaign> getCampaigns(String campaignNamePattern, CampaignType campaignType) throws
            AccessDisallowedException, IncorrectArgumentException, InvalidRegexpPatternException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Starts a named campaign; CampaignStateUpdateException covers a state change that cannot be
     * made.
     */
    void startCampaign(String campaignName) throws CampaignNotFoundException, CampaignStateUpdateException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Stops a named campaign, with the same failures as startCampaign.
     */
    void stopCampaign(String campaignName) throws CampaignNotFoundException, CampaignStateUpdateException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Stop variant with the same signature and exceptions as stopCampaign.
     */
    void forceStopCampaign(String campaignName) throws CampaignNotFoundException, CampaignStateUpdateException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Resets a campaign. It adds WrongCampaignTypeException to the start and stop failures, so the
     * campaign's type matters here.
     */
    void resetCampaign(String campaignName) throws CampaignNotFoundException, CampaignStateUpdateException,
            WrongCampaignTypeException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Assigns dispositions by name to a campaign; isSkipPreviewDisposition is a boxed Boolean. The
     * throws list separates an unknown disposition, one already assigned, one not allowed and a
     * wrong dialing mode.
     */
    void addDispositionsToCampaign(String campaignName, Collection<String> dispositions, Boolean isSkipPreviewDisposition) throws
            CampaignNotFoundException, CommonCampaignException, DispositionAlreadyAssignedException,
            WrongCampaignTypeException, WrongDialingModeException, DispositionNotAllowedException,
            DispositionNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Assigns lists as ListState values, which getListsForCampaign also returns, rather than as
     * plain names.
     */
    void addListsToCampaign(String campaignName, Collection<ListState> lists) throws ListNotFoundException,
            CampaignNotFoundException, CommonCampaignException, ListAlreadyAssignedException,
            WrongCampaignTypeException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Assigns skills by name to a campaign; SkillAlreadyAssignedException covers a skill already
     * on it.
     */
    void addSkillsToCampaign(String campaignName, Collection<String> skills) throws SkillNotFoundException,
            CampaignNotFoundException, CommonCampaignException, SkillAlreadyAssignedException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Creates an outbound campaign. The throws list names a not-found case for dial profiles, IVR
     * scripts, prompts, reason codes and dispositions, plus CampaignAlreadyExistsException.
     */
    void createOutboundCampaign(OutboundCampaign campaign) throws DialProfileNotFoundException,
            IvrScriptNotFoundException, PromptNotFoundException, ReasonCodeNotFoundException,
            CampaignAlreadyExistsException, CommonCampaignException, DispositionNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Deletes a campaign. WrongCampaignStateException and ImportInProgressException let the call
     * be refused while the campaign is in the wrong state or an import is running.
     */
    void deleteCampaign(String campaignName) throws ImportInProgressException, CampaignNotFoundException,
            WrongCampaignStateException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the ListState entries assigned to a campaign.
     */
    Collection<ListState> getListsForCampaign(String camapaignName) throws CampaignNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Updates ListState entries for lists already on the campaign; ListIsNotAssignedException
     * covers a list not yet added with addListsToCampaign.
     */
    void modifyCampaignLists(String campaignName, Collection<ListState> lists) throws ListNotFoundException,
            CampaignNotFoundException, CommonCampaignException, ListIsNotAssignedException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Unassigns dispositions by name; ObjectInUseException covers a disposition that is still
     * referenced.
     */
    void removeDispositionsFromCampaign(String campaignName, Collection<String> dispositions) throws
            CampaignNotFoundException, CommonCampaignException, DispositionIsNotAssignedException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, ObjectInUseException, OperationsLimitExceededException, ServerException;

    /**
     * Unassigns lists given by name, whereas addListsToCampaign takes ListState values.
     */
    void removeListsFromCampaign(String campaignName, Collection<String> lists) throws ListNotFoundException,
            CampaignNotFoundException, CommonCampaignException, ListIsNotAssignedException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Unassigns skills by name; SkillIsNotAssignedException covers a skill not on the campaign.
     */
    void removeSkillsFromCampaign(String campaignName, Collection<String> skills) throws SkillNotFoundException,
            CampaignNotFoundException, CommonCampaignException, SkillIsNotAssignedException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Resets the named dispositions within the after-before window. InvalidDateRangeException
     * covers a bad window and WrongCampaignStateException a campaign in the wrong state.
     */
    void resetCampaignDispositions(String campaignName, Collection<String> dispositions, Date after, Date before) throws
            InvalidDateRangeException, CampaignNotFoundException, WrongCampaignStateException,
            DispositionNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Its single name argument identifies a campaign, as CampaignNotFoundException shows.
     */
    void resetListPosition(String name) throws CampaignNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns a CampaignState; waitUntilChange is a boxed Long, so the type admits null.
     */
    CampaignState getCampaignState(String campaignName, Long waitUntilChange) throws CampaignNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the campaign as an OutboundCampaign; WrongCampaignTypeException covers a name that
     * belongs to another type.
     */
    OutboundCampaign getOutboundCampaign(String name) throws CampaignNotFoundException, WrongCampaignTypeException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Replaces an outbound campaign's settings, with the same reference checks as
     * createOutboundCampaign plus the not-found and wrong-type cases.
     */
    void modifyOutboundCampaign(OutboundCampaign campaign) throws DialProfileNotFoundException,
            IvrScriptNotFoundException, PromptNotFoundException, ReasonCodeNotFoundException, CampaignNotFoundException,
            CommonCampaignException, WrongCampaignTypeException, DispositionNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    void renameCampaign(String name, String newName) throws CampaignAlreadyExistsException, CampaignNotFoundException,
            CommonCampaignException, WrongCampaignStateException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Creates an autodial campaign. Compared with the outbound and inbound creators, it adds
     * SkillNotFoundException and drops PromptNotFoundException.
     */
    void createAutodialCampaign(AutodialCampaign campaign) throws DialProfileNotFoundException,
            IvrScriptNotFoundException, ReasonCodeNotFoundException, SkillNotFoundException,
            CampaignAlreadyExistsException, CommonCampaignException, DispositionNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Modifies an autodial campaign, with the same reference checks as its creator plus the
     * not-found and wrong-type cases.
     */
    void modifyAutodialCampaign(AutodialCampaign campaign) throws DialProfileNotFoundException,
            IvrScriptNotFoundException, ReasonCodeNotFoundException, SkillNotFoundException, CampaignNotFoundException,
            CommonCampaignException, WrongCampaignTypeException, DispositionNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the campaign as an AutodialCampaign, with WrongCampaignTypeException for other
     * types.
     */
    AutodialCampaign getAutodialCampaign(String name) throws CampaignNotFoundException, WrongCampaignTypeException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the campaign as an InboundCampaign, with WrongCampaignTypeException for other types.
     */
    InboundCampaign getInboundCampaign(String name) throws CampaignNotFoundException, WrongCampaignTypeException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Modifies an inbound campaign, with the reference checks of createInboundCampaign plus the
     * not-found and wrong-type cases.
     */
    void modifyInboundCampaign(InboundCampaign campaign) throws DialProfileNotFoundException,
            IvrScriptNotFoundException, PromptNotFoundException, ReasonCodeNotFoundException, CampaignNotFoundException,
            CommonCampaignException, WrongCampaignTypeException, DispositionNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Creates an inbound campaign, with the same reference checks as createOutboundCampaign.
     */
    void createInboundCampaign(InboundCampaign campaign) throws DialProfileNotFoundException,
            IvrScriptNotFoundException, PromptNotFoundException, ReasonCodeNotFoundException,
            CampaignAlreadyExistsException, CommonCampaignException, DispositionNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Assigns DNIS strings to a campaign. WrongCampaignTypeException limits which types accept
     * them, and DNISAlreadyAssignedException covers repeats.
     */
    void addDNISToCampaign(String campaignName, Collection<String> dnisList) throws DNISNotFoundException,
            CampaignNotFoundException, CommonCampaignException, DNISAlreadyAssignedException,
            WrongCampaignTypeException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Unassigns DNIS strings; DNISIsNotAssignedException covers one that is not on the campaign.
     */
    void removeDNISFromCampaign(String campaignName, Collection<String> dnisList) throws DNISNotFoundException,
            CampaignNotFoundException, CommonCampaignException, DNISIsNotAssignedException, WrongCampaignTypeException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the DNIS strings assigned to a campaign, under the same type guard as add and
     * remove.
     */
    Collection<String> getCampaignDNISList(String campaignName) throws CampaignNotFoundException,
            WrongCampaignTypeException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Sets a campaign's default IVR schedule from a script name and a ScriptParameterValue
     * collection; both mode flags are boxed Booleans.
     */
    void setDefaultIVRSchedule(String campaignName, String scriptName, Collection<ScriptParameterValue> params, Boolean isVisualModeEnabled, Boolean isChatEnabled) throws
            IvrScriptNotFoundException, CampaignNotFoundException, CommonCampaignException, WrongCampaignTypeException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Creates a disposition; DispositionAlreadyExistsException covers a name clash.
     */
    void createDisposition(Disposition disposition) throws DispositionAlreadyExistsException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns one disposition by exact name.
     */
    Disposition getDisposition(String dispositionName) throws DispositionNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns the dispositions whose names match the regular-expression pattern.
     */
    Collection<Disposition> getDispositions(String dispisitionNamePattern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Replaces a disposition's settings from a Disposition value; a name change goes through
     * renameDisposition instead.
     */
    void modifyDisposition(Disposition disposition) throws DispositionNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Renames a disposition; DispositionAlreadyExistsException covers a newName that is already
     * taken.
     */
    void renameDisposition(String dispositionName, String newName) throws DispositionAlreadyExistsException,
            DispositionNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Removes a disposition by name; DispositionNotFoundException covers an absent one.
     */
    void removeDisposition(String dispoistionName) throws DispositionNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Adds a prompt from PromptInfo and WAV data in a DataHandler. PromptAlreadyExistsException
     * covers a clash and WavFileUploadFailedException a failed upload.
     */
    void addPromptWav(PromptInfo prompt, DataHandler data) throws PromptAlreadyExistsException,
            WavFileUploadFailedException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Inline variant with the same signature and exceptions as addPromptWav.
     */
    void addPromptWavInline(PromptInfo prompt, DataHandler data) throws PromptAlreadyExistsException,
            WavFileUploadFailedException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Adds a prompt built from TtsInfo rather than uploaded audio; TtsGenerationFailedException
     * covers a failed build.
     */
    void addPromptTTS(PromptInfo prompt, TtsInfo ttsInfo) throws PromptAlreadyExistsException,
            TtsGenerationFailedException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Replaces a prompt's WAV data; WrongPromptTypeException covers a prompt of another type.
     */
    void modifyPromptWav(PromptInfo prompt, DataHandler data) throws PromptNotFoundException,
            WavFileUploadFailedException, WrongPromptTypeException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Inline variant of modifyPromptWav, with the same exceptions.
     */
    void modifyPromptWavInline(PromptInfo prompt, DataHandler data) throws PromptNotFoundException,
            WavFileUploadFailedException, WrongPromptTypeException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Replaces a prompt's TtsInfo; WrongPromptTypeException covers a prompt that is not of the TTS
     * type.
     */
    void modifyPromptTTS(PromptInfo prompt, TtsInfo ttsInfo) throws PromptNotFoundException,
            TtsGenerationFailedException, WrongPromptTypeException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns one prompt's PromptInfo by name.
     */
    PromptInfo getPrompt(String promptName) throws PromptNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a prompt; PromptCantBeDeletedException separates a refusal from
     * PromptNotFoundException.
     */
    void deletePrompt(String promptName) throws PromptCantBeDeletedException, PromptNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns DNIS strings filtered by a boxed Boolean. Unlike the methods around it, it declares
     * no MissedArgumentException.
     */
    Collection<String> getDNISList(Boolean selectUnassigned) throws AccessDisallowedException,
            IncorrectArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Builds an agent audit report over a ReportTimeCriteria window and returns it as
     * ReportRowData. Reason code and user references in the criteria each have a not-found
     * exception.
     */
    ReportRowData getAgentAuditReport(ReportTimeCriteria time, AgentAuditReportCriteria criteria) throws
            LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException, UserNotFoundException,
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns the same report as getAgentAuditReport, as CSV text.
     */
    String getAgentAuditReportCsv(ReportTimeCriteria time, AgentAuditReportCriteria criteria) throws
            LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException, UserNotFoundException,
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Builds a call log report. References to lists, skills, users, campaigns or dispositions in
     * the criteria each have a not-found exception.
     */
    ReportRowData getCallLogReport(ReportTimeCriteria time, CallLogReportCriteria criteria) throws
            ListNotFoundException, SkillNotFoundException, UserNotFoundException, CampaignNotFoundException,
            DispositionNotFoundException, AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * CSV form of getCallLogReport, with the same exceptions.
     */
    String getCallLogReportCsv(ReportTimeCriteria time, CallLogReportCriteria criteria) throws ListNotFoundException,
            SkillNotFoundException, UserNotFoundException, CampaignNotFoundException, DispositionNotFoundException,
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Runs a named report from a folder and returns a String identifier. Example flow: id =
     * runReport(...), poll isReportRunning(id, timeout) until it returns false, then call
     * getReportResult(id) or getReportResultCsv(id).
     */
    String runReport(String folderName, String reportName, CustomReportCriteria criteria) throws
            ReportNotFoundException, AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Reads the rows for a runReport identifier; ResultIsNotReadyException covers a read made
     * before the report finishes.
     */
    ReportRowData getReportResult(String identifier) throws UnknownIdentifierException, AccessDisallowedException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException,
            ResultIsNotReadyException, ServerException;

    /**
     * CSV form of getReportResult, with the same identifier and readiness rules.
     */
    String getReportResultCsv(String identifier) throws UnknownIdentifierException, AccessDisallowedException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException,
            ResultIsNotReadyException, ServerException;

    /**
     * Polls a report identifier; timeout is a primitive long, so unlike the Long in
     * isImportRunning it cannot be null.
     */
    boolean isReportRunning(String identifier, long timeout) throws UnknownIdentifierException,
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Creates a reason code. ReasonCodeCountLimitExceededException bounds the count and
     * ObjectAlreadyExistsException covers a clash.
     */
    void createReasonCode(ReasonCode reasonCode) throws ReasonCodeCountLimitExceededException,
            AccessDisallowedException, ConcurrentModificationException, ExecutionRestrictionException,
            IncorrectArgumentException, MissedArgumentException, ObjectAlreadyExistsException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a reason code by name alone; deleteReasonCodeByType adds a type to the lookup.
     */
    void deleteReasonCode(String reasonCodeName) throws AccessDisallowedException, ConcurrentModificationException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a reason code identified by name together with a ReasonCodeType.
     */
    void deleteReasonCodeByType(String reasonCodeName, ReasonCodeType type) throws AccessDisallowedException,
            ConcurrentModificationException, ExecutionRestrictionException, IncorrectArgumentException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Returns a reason code by name alone.
     */
    ReasonCode getReasonCode(String reasonCodeName) throws AccessDisallowedException, ConcurrentModificationException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns a reason code by name together with a ReasonCodeType.
     */
    ReasonCode getReasonCodeByType(String reasonCodeName, ReasonCodeType type) throws AccessDisallowedException,
            ConcurrentModificationException, ExecutionRestrictionException, IncorrectArgumentException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Modifies a reason code from a ReasonCode value; ObjectNotFoundException covers an absent
     * one.
     */
    void modifyReasonCode(ReasonCode reasonCode) throws AccessDisallowedException, ConcurrentModificationException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Creates an agent group and returns it. It declares UserHasNoRequiredRolesException and
     * ObjectNotFoundException besides the name clash.
     */
    AgentGroup createAgentGroup(AgentGroup group) throws UserHasNoRequiredRolesException, AccessDisallowedException,
            IncorrectArgumentException, MissedArgumentException, ObjectAlreadyExistsException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns the agent groups matching the regular-expression pattern, as a List.
     */
    List<AgentGroup> getAgentGroups(String groupNamePattern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns one agent group by name.
     */
    AgentGroup getAgentGroup(String groupName) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Updates a group and adds and removes agents, given by name, in one call.
     */
    void modifyAgentGroup(AgentGroup group, List<String> addAgents, List<String> removeAgents) throws
            UserHasNoRequiredRolesException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes an agent group by name.
     */
    void deleteAgentGroup(String groupName) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Creates a user profile and returns it, sharing the locale, OS login and licence exceptions
     * of createUser.
     */
    UserProfile createUserProfile(UserProfile userProfile) throws LocaleNotFoundException, MissedOsLoginException,
            NICELicencesExceededException, AccessDisallowedException, ExecutionRestrictionException,
            IncorrectArgumentException, MissedArgumentException, ObjectAlreadyExistsException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a user profile; ObjectInUseException covers one still in use.
     */
    void deleteUserProfile(String userProfileName) throws AccessDisallowedException, ConcurrentModificationException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException, ObjectInUseException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Returns one user profile by name.
     */
    UserProfile getUserProfile(String userProfileName) throws AccessDisallowedException,
            ConcurrentModificationException, ExecutionRestrictionException, IncorrectArgumentException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the user profiles matching the regular-expression pattern.
     */
    Collection<UserProfile> getUserProfiles(String userProfileNamePatern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Modifies a profile's own fields; its skills and users change through the two methods that
     * follow.
     */
    void modifyUserProfile(UserProfile userProfile) throws LocaleNotFoundException, MissedOsLoginException,
            NICELicencesExceededException, AccessDisallowedException, ConcurrentModificationException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Adds and removes a profile's skills by name in one call; NICELicencesExceededException can
     * refuse the change.
     */
    void modifyUserProfileSkills(String userProfileName, List<String> addSkills, List<String> removeSkills) throws
            NICELicencesExceededException, AccessDisallowedException, ConcurrentModificationException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Adds and removes a profile's users by name in one call, with the OS login and licence
     * exceptions.
     */
    void modifyUserProfileUserList(String userProfileName, List<String> addUsers, List<String> removeUsers) throws
            MissedOsLoginException, NICELicencesExceededException, AccessDisallowedException,
            ConcurrentModificationException, ExecutionRestrictionException, IncorrectArgumentException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Creates a campaign profile and returns it.
     */
    CampaignProfileInfo createCampaignProfile(CampaignProfileInfo campaignProfile) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectAlreadyExistsException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Modifies a campaign profile; ObjectNotFoundException covers an absent one.
     */
    void modifyCampaignProfile(CampaignProfileInfo campaignProfile) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the campaign profiles matching the regular-expression pattern.
     */
    Collection<CampaignProfileInfo> getCampaignProfiles(String namePattern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a campaign profile; ObjectInUseException covers one still in use.
     */
    void deleteCampaignProfile(String profileName) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectInUseException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Adds and removes DispositionCount entries on a campaign profile in one call.
     */
    void modifyCampaignProfileDispositions(String profileName, List<DispositionCount> addDispositionCounts, List<DispositionCount> removeDispositionCounts) throws
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the DispositionCount entries of a campaign profile.
     */
    List<DispositionCount> getCampaignProfileDispositions(String profileName) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Sets a CrmCriteriaGrouping and adds and removes filter criteria on a campaign profile in one
     * call.
     */
    void modifyCampaignProfileCrmCriteria(String profileName, CrmCriteriaGrouping grouping, Collection<CampaignFilterCriterion> addCriteria, Collection<CampaignFilterCriterion> removeCriteria) throws
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Adds OrderByField entries but removes them by string name, so the two lists have different
     * element types.
     */
    void modifyCampaignProfileFilterOrder(String campaignProfile, List<OrderByField> addOrderByField, List<String> removeOrderByField) throws
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the campaign profile's combined filter.
     */
    CampaignProfileFilter getCampaignProfileFilter(String profileName) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Creates an IVR script from a name alone and returns its IvrScriptDef.
     */
    IvrScriptDef createIVRScript(String name) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectAlreadyExistsException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns the scripts matching the regular-expression pattern. It also declares
     * ConcurrentModificationException, which the other pattern lookups do not.
     */
    Collection<IvrScriptDef> getIVRScripts(String namePattern) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, InvalidRegexpPatternException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Modifies a script from its IvrScriptDef.
     */
    void modifyIVRScript(IvrScriptDef scriptDef) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a script; ObjectInUseException covers a script still in use.
     */
    void deleteIVRScript(String name) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectInUseException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Creates a call variables group from a name and a description.
     */
    void createCallVariablesGroup(String name, String description) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectAlreadyExistsException, OperationsLimitExceededException, ServerException;

    /**
     * Deletes a call variables group; ObjectInUseException covers a group still in use.
     */
    void deleteCallVariablesGroup(String name) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectInUseException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns the call variable groups matching the regular-expression pattern.
     */
    Collection<CallVariablesGroup> getCallVariableGroups(String namePattern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Finds a group by name and sets its description.
     */
    void modifyCallVariablesGroup(String name, String description) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Creates a call variable; it declares ObjectNotFoundException as well as the clash case.
     */
    void createCallVariable(CallVariable variable) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectAlreadyExistsException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Modifies a call variable from a CallVariable value.
     */
    void modifyCallVariable(CallVariable variable) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a call variable identified by its name together with a group name.
     */
    void deleteCallVariable(String name, String groupName) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the variables matching the pattern within a group; ObjectNotFoundException covers
     * the group.
     */
    Collection<CallVariable> getCallVariables(String namePattern, String groupName) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Creates a contact field; ObjectsCountLimitExceededException bounds the count. The V2 methods
     * below take the v2 ContactField type instead.
     */
    void createContactField(ContactField field) throws AccessDisallowedException, ConcurrentModificationException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException,
            ObjectAlreadyExistsException, ObjectsCountLimitExceededException, OperationsLimitExceededException,
            ServerException;

    /**
     * Modifies a contact field; ObjectNotFoundException covers an absent one.
     */
    void modifyContactField(ContactField field) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns the contact fields matching the regular-expression pattern.
     */
    Collection<ContactField> getContactFields(String namePattern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a contact field; ObjectInUseException and ExecutionRestrictionException can refuse
     * it.
     */
    void deleteContactField(String fieldName) throws AccessDisallowedException, ConcurrentModificationException,
            ExecutionRestrictionException, IncorrectArgumentException, MissedArgumentException, ObjectInUseException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Creates a web connector; it declares ObjectNotFoundException as well as the clash case.
     */
    void createWebConnector(WebConnector connector) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectAlreadyExistsException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Deletes a web connector; ObjectInUseException covers one still in use.
     */
    void deleteWebConnector(String name) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectInUseException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns the web connectors matching the regular-expression pattern.
     */
    Collection<WebConnector> getWebConnectors(String namePattern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Modifies a web connector from a WebConnector value.
     */
    void modifyWebConnector(WebConnector connector) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Takes rules to set and rule names to remove in one call; there is no separate rule delete
     * method.
     */
    void setDialingRules(Collection<DialingRule> rules, Collection<String> removeRules) throws
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the dialing rules matching the regular-expression pattern.
     */
    Collection<DialingRule> getDialingRules(String namePattern) throws AccessDisallowedException,
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Writes the configuration; ExtensionsOutOfRangeException covers extension settings outside
     * their range.
     */
    void modifyVCCConfiguration(VCCConfiguration configuration) throws ExtensionsOutOfRangeException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Reads the configuration; it takes no arguments, so it declares only the access, limit and
     * server exceptions.
     */
    VCCConfiguration getVCCConfiguration() throws AccessDisallowedException, OperationsLimitExceededException,
            ServerException;

    /**
     * Sets a skill's greeting from DataHandler audio. It also declares RemoteException and
     * ParseException, which callers must catch or pass on.
     */
    void setSkillVoicemailGreeting(String skillName, DataHandler data) throws InvalidImportDataException,
            WavFileUploadFailedException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException, RemoteException, ParseException;

    /**
     * Returns a skill's greeting as a DataHandler. It also declares RemoteException and
     * FinderException.
     */
    DataHandler getSkillVoicemailGreeting(String skillName) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException, RemoteException,
            FinderException;

    /**
     * Sets a user's greeting from DataHandler audio, with the same extra RemoteException and
     * ParseException as the skill form.
     */
    void setUserVoicemailGreeting(String userName, DataHandler data) throws InvalidImportDataException,
            WavFileUploadFailedException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException, RemoteException, ParseException;

    /**
     * Returns a user's greeting as a DataHandler, with the same extra RemoteException and
     * FinderException as the skill form.
     */
    DataHandler getUserVoicemailGreeting(String userName) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException, RemoteException,
            FinderException;

    /**
     * V2 form of createContactField, taking the v2.types ContactField and declaring the same
     * exceptions.
     */
    void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws
            AccessDisallowedException, ConcurrentModificationException, ExecutionRestrictionException,
            IncorrectArgumentException, MissedArgumentException, ObjectAlreadyExistsException,
            ObjectsCountLimitExceededException, OperationsLimitExceededException, ServerException;

    /**
     * V2 form of getContactFields, returning v2.types ContactField values.
     */
    Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern) throws
            AccessDisallowedException, IncorrectArgumentException, InvalidRegexpPatternException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * V2 form of modifyContactField.
     */
    void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * V2 form of modifyVCCConfiguration; unlike the first form, it declares no
     * ExtensionsOutOfRangeException.
     */
    void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration) throws
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * V2 form of getVCCConfiguration, returning the v2.types configuration.
     */
    com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2() throws AccessDisallowedException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns a campaign's CampaignStrategies. WrongCampaignTypeException and WrongListDialingMode
     * guard the campaign's type and list dialing mode.
     */
    CampaignStrategies getCampaignStrategies(String name) throws CampaignNotFoundException, WrongCampaignTypeException,
            WrongListDialingMode, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Sets a campaign's strategies, under the same guards as the getter plus
     * ObjectNotFoundException.
     */
    void setCampaignStrategies(String name, CampaignStrategies strategies) throws CampaignNotFoundException,
            CommonCampaignException, WrongCampaignTypeException, WrongListDialingMode, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Asynchronous campaign disposition update whose identifier is read with
     * getDispositionsImportResult. Its throws clause omits OperationsLimitExceededException.
     */
    ImportIdentifier asyncUpdateCampaignDispositions(String campaignName, DispositionsUpdateSettings dispositionsUpdateSettings, ImportData importData) throws
            AuthProfileNotFoundException, CrmFieldNotFoundException, ImportRecordsCountLimitExceededException,
            InternalImportException, InvalidImportDataException, CampaignNotFoundException, WrongCampaignTypeException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, ServerException;

    /**
     * Returns a skill's audio file names as strings.
     */
    Collection<String> getSkillAudioFiles(String skillName) throws SkillNotFoundException, AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Attaches a prompt, by name, to a skill's audio files;
     * MaxPlayFileCountForSkillExceededException bounds how many are attached.
     */
    void addSkillAudioFile(String skillName, String promptName) throws MaxPlayFileCountForSkillExceededException,
            PromptNotFoundException, SkillNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Detaches a prompt from a skill's audio files; it declares the same count exception as the
     * add.
     */
    void removeSkillAudioFile(String skillName, String promptName) throws MaxPlayFileCountForSkillExceededException,
            PromptNotFoundException, SkillNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns every prompt's PromptInfo; it takes no name or pattern filter.
     */
    Collection<PromptInfo> getPrompts() throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Deletes one language of a prompt. PromptWithTheLanguageNotFoundException covers a prompt
     * that exists but lacks that language.
     */
    void deleteLanguagePrompt(String promptName, String language) throws PromptNotFoundException,
            PromptWithTheLanguageNotFoundException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the names of the available locales, which setLocale accepts.
     */
    Collection<String> getAvailableLocales() throws AccessDisallowedException, OperationsLimitExceededException,
            ServerException;

    /**
     * Returns a locale name as a String and takes no arguments.
     */
    String getLocale() throws AccessDisallowedException, OperationsLimitExceededException, ServerException;

    /**
     * Sets the locale by name; LocaleNotFoundException covers a name outside getAvailableLocales.
     */
    void setLocale(String localeName) throws LocaleNotFoundException, AccessDisallowedException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the configuration translations for a named locale.
     */
    Collection<AdminConfigTranslation> getConfigurationTranslations(String localeName) throws LocaleNotFoundException,
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Applies a diff collection of translations to a locale and returns a translation collection.
     */
    Collection<AdminConfigTranslation> updateConfigurationTranslations(String localeName, Collection <AdminConfigTranslation> diff) throws
            LocaleNotFoundException, AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns the IvrIcons of a named script.
     */
    IvrIcons getIvrIcons(String ivrScriptName) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Sets the IvrIcons of a named script; ObjectNotFoundException covers an absent script.
     */
    void setIvrIcons(String ivrScriptName, IvrIcons ivrIcons) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Removes a script's icons by script name.
     */
    void removeIvrIcons(String ivrScriptName) throws AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ObjectNotFoundException,
            OperationsLimitExceededException, ServerException;

    /**
     * Returns a script's ownership. IvrScriptOwnershipNotFoundException is declared apart from
     * ObjectNotFoundException, so a script can exist without an ownership record.
     */
    IvrScriptOwnership getIvrScriptOwnership(String ivrScriptName) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, IvrScriptOwnershipNotFoundException,
            MissedArgumentException, ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Sets a script's ownership; othersCanCopy is a boxed Boolean.
     */
    void setIvrScriptOwnership(String ivrScriptName, Boolean othersCanCopy) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Removes a script's ownership by script name.
     */
    void removeIvrScriptOwnership(String ivrScriptName) throws AccessDisallowedException,
            ConcurrentModificationException, IncorrectArgumentException, MissedArgumentException,
            ObjectNotFoundException, OperationsLimitExceededException, ServerException;

    /**
     * Returns all speed dial numbers, with no filter argument.
     */
    Collection<SpeedDialNumber> getSpeedDialNumbers() throws AccessDisallowedException,
            OperationsLimitExceededException, ServerException;

    /**
     * Creates a speed dial entry from a code, a number and a description, and returns it. No clash
     * exception is declared.
     */
    SpeedDialNumber createSpeedDialNumber(String code, String number, String description) throws
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException;

    /**
     * Removes a speed dial entry by its code.
     */
    void removeSpeedDialNumber(String code) throws AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;
}
