/*
 * Declares the version 3 admin service contract, covering lists, contact records, dispositions,
 * users, skills, do-not-call numbers, campaigns, prompts, DNIS numbers, reports, reason codes,
 * voicemail greetings, contact fields and account configuration. Many import operations come in
 * three forms: raw CSV text, an FTP source described by FtpImportSettings, or structured
 * ImportData. The CSV and ImportData forms return an ImportIdentifier that the caller passes to
 * isImportRunning and then to getListImportResult, getCrmImportResult or
 * getDispositionsImportResult. Reports use a similar handle: runReport returns a String, the same
 * type that isReportRunning, getReportResult and getReportResultCsv accept as their identifier.
 * The operations repeat a shared set of checked exceptions for closed sessions, invalid accounts,
 * duplicate logins, unavailability, operation limits, access denial and server failure, and take
 * parameter and result types from the v2, v4, v9_3 and v11 packages as well as this one.
 */
package com.syratec.ws.admin.service.v3;

import com.syratec.ws.admin.exceptions.AddRecordToListException;
import com.syratec.ws.admin.exceptions.AdminSessionClosedException;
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
import com.syratec.ws.admin.service.AgentAuditReportCriteria;
import com.syratec.ws.admin.service.CallLogReportCriteria;
import com.syratec.ws.admin.service.Campaign;
import com.syratec.ws.admin.service.CannedReport;
import com.syratec.ws.admin.service.ContactsLookupResult;
import com.syratec.ws.admin.service.CrmLookupCriteria;
import com.syratec.ws.admin.service.CustomReportCriteria;
import com.syratec.ws.admin.service.Disposition;
import com.syratec.ws.admin.service.FtpImportSettings;
import com.syratec.ws.admin.service.ImportData;
import com.syratec.ws.admin.service.ImportIdentifier;
import com.syratec.ws.admin.service.ListInfo;
import com.syratec.ws.admin.service.ListState;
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
import com.syratec.ws.admin.service.v4.CrmImportResult;
import com.syratec.ws.admin.service.v4.DispositionsImportResult;
import com.syratec.ws.admin.service.v4.InboundCampaign;
import com.syratec.ws.admin.service.v4.ListImportResult;
import com.syratec.ws.admin.service.v4.PromptInfo;
import com.syratec.ws.admin.service.v4.UserGeneralInfo;
import com.syratec.ws.admin.service.v9_3.TtsInfo;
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
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import javax.activation.DataHandler;
import javax.ejb.FinderException;

/**
 * Operations of version 3 of the WsAdmin web service.
 */
public interface AdminWebServiceV3 {

    /**
     * Takes only the list name and returns nothing. It declares ListAlreadyExistsException for a
     * name already taken, separately from the missing-argument and incorrect-argument exceptions,
     * so callers can tell a duplicate apart from a bad name.
     */
    void createList(String listName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, ListAlreadyExistsException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException;

    /**
     * Returns ListInfo entries selected by listNamePattern, which can fail with
     * InvalidRegexpPatternException. As a read it declares no ConcurrentModificationException or
     * ListNotFoundException, so an unmatched pattern has no dedicated not-found exception.
     */
    Collection<ListInfo> getListsInfo(String listNamePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, InvalidRegexpPatternException,
            AccessDisallowedException;

    /**
     * Declares two separate failures for the target, ListNotFoundException and
     * ListCantBeRemovedException, so a list that exists but cannot be removed is reported
     * differently from an unknown name.
     */
    void deleteList(String listName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            ListNotFoundException, ListCantBeRemovedException, AccessDisallowedException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException, ServerException;

    /**
     * CSV form of the list add. The records arrive as one String in data, and the
     * ListUpdateSettings carry the import options. The returned ImportIdentifier is the handle for
     * isImportRunning and getListImportResult. ImportRecordsCountLimitExceededException caps the
     * batch size, and CrmFieldNotFoundException covers columns that name unknown contact fields.
     */
    ImportIdentifier addToListCsv(String listName, ListUpdateSettings listUpdateSettings, String data) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * FTP form of the list add. It returns void, so there is no ImportIdentifier to poll. It
     * declares the schedule exceptions and ImportInProgressException instead of the record-count
     * limit, which ties this form to a schedule rather than to a batch passed in the call.
     */
    void addToListFtp(String listName, ListUpdateSettings updateSettings, FtpImportSettings ftpSettings) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException,
            AccessDisallowedException, CrmFieldNotFoundException;

    /**
     * Structured form of the list add. It takes the same ImportData type used by updateContacts,
     * although it is written with fully qualified names here. Compared with addToListCsv it also
     * declares InvalidImportDataException for malformed structured input, and it returns an
     * ImportIdentifier in the same way.
     */
    ImportIdentifier addToList(java.lang.String listName, ListUpdateSettings listUpdateSettings, com.syratec.ws.admin.service.ImportData importData) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * CSV form of the list delete. It mirrors addToListCsv but takes ListDeleteSettings, and its
     * ImportIdentifier is polled and resolved with the same isImportRunning and
     * getListImportResult pair.
     */
    ImportIdentifier deleteFromListCsv(String listName, ListDeleteSettings listDeleteSettings, String data) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * FTP form of the list delete. Like addToListFtp it returns void and declares the schedule
     * exceptions and ImportInProgressException, so there is no identifier to follow.
     */
    void deleteFromListFtp(String listName, ListDeleteSettings deleteSettings, FtpImportSettings ftpSettings) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ListNotFoundException,
            ConcurrentModificationException, MissedArgumentException, IncorrectArgumentException,
            ScheduleNotFoundException, ScheduleOperationFailedException, ImportInProgressException, ServerException,
            AccessDisallowedException, CrmFieldNotFoundException;

    /**
     * Structured delete form. It takes ImportData with ListDeleteSettings and, like addToList,
     * adds InvalidImportDataException to the exceptions of the CSV variant.
     */
    ImportIdentifier deleteFromList(String listName, ListDeleteSettings listDeleteSettings, com.syratec.ws.admin.service.ImportData importData) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * Takes no record data, only the list name and a reportEmail string, yet still returns an
     * ImportIdentifier to poll. Because no records are passed, it declares neither the
     * record-count limit nor CrmFieldNotFoundException.
     */
    ImportIdentifier deleteAllFromList(String listName, String reportEmail) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, ListNotFoundException,
            ConcurrentModificationException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException;

    /**
     * CSV form of the contact update. It has no list or campaign argument, because only
     * CrmUpdateSettings scope the work. It returns an ImportIdentifier for isImportRunning, and
     * getCrmImportResult is the result getter for this contact-side kind of import.
     */
    ImportIdentifier updateContactsCsv(CrmUpdateSettings crmUpdateSettings, String csvData) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException;

    /**
     * FTP form of the contact update. It returns void and declares the schedule and
     * ImportInProgressException failures, so the outcome cannot be fetched through an identifier.
     */
    void updateContactsFtp(CrmUpdateSettings updateSettings, FtpImportSettings ftpSettings) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * Structured form of the contact update. It adds InvalidImportDataException over
     * updateContactsCsv and returns an ImportIdentifier in the same way.
     */
    ImportIdentifier updateContacts(CrmUpdateSettings crmUpdateSettings, ImportData importData) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * Synchronous contact query. The ContactsLookupResult comes back directly instead of through
     * an ImportIdentifier. It declares CrmFieldNotFoundException for criteria that refer to
     * unknown contact fields.
     */
    ContactsLookupResult getContactRecords(CrmLookupCriteria lookupCriteria) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, CrmFieldNotFoundException, ServerException;

    /**
     * CSV form of the contact delete, driven by CrmDeleteSettings. Its returned ImportIdentifier
     * is polled like the other CSV imports.
     */
    ImportIdentifier deleteFromContactsCsv(CrmDeleteSettings crmDeleteSettings, String csvData) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException;

    /**
     * FTP form of the contact delete. It returns void and, like the other FTP forms, declares the
     * schedule and ImportInProgressException failures.
     */
    void deleteFromContactsFtp(CrmDeleteSettings deleteSettings, FtpImportSettings ftpSettings) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * Structured form of the contact delete. It adds InvalidImportDataException over the CSV
     * variant and returns an ImportIdentifier.
     */
    ImportIdentifier deleteFromContacts(CrmDeleteSettings crmDeleteSettings, ImportData importData) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            ImportRecordsCountLimitExceededException, InvalidImportDataException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * CSV form of the disposition update, keyed by campaignName. It declares
     * CampaignNotFoundException and WrongCampaignTypeException, and it returns an ImportIdentifier
     * that getDispositionsImportResult resolves.
     */
    ImportIdentifier updateDispositionsCsv(String campaignName, DispositionsUpdateSettings dispositionsUpdateSettings, String data) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException,
            AccessDisallowedException, CrmFieldNotFoundException;

    /**
     * FTP form of the disposition update for one campaign. It returns void and declares
     * CampaignNotFoundException together with the schedule and ImportInProgressException failures.
     */
    void updateDispositionsFtp(String campaignName, DispositionsUpdateSettings updateSettings, FtpImportSettings ftpSettings) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, ScheduleNotFoundException,
            ScheduleOperationFailedException, ImportInProgressException, ServerException, CampaignNotFoundException,
            AccessDisallowedException, CrmFieldNotFoundException;

    /**
     * Structured form of the disposition update. It takes ImportData and adds
     * InvalidImportDataException over updateDispositionsCsv, with the same campaign checks.
     */
    ImportIdentifier updateDispositions(String campaignName, DispositionsUpdateSettings dispositionsUpdateSettings, ImportData importData) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, CampaignNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, ImportRecordsCountLimitExceededException, InvalidImportDataException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, WrongCampaignTypeException,
            AccessDisallowedException, CrmFieldNotFoundException;

    /**
     * Adds a single RecordData and returns its ListImportResult directly, so no polling step is
     * needed. It declares InternalImportException and ImportCancelledException, which the CSV, FTP
     * and ImportData list forms do not.
     */
    ListImportResult addRecordToList(String listName, ListUpdateSettings listUpdateSettings, RecordData record) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * Void single-record add that uses ListUpdateSimpleSettings. It declares neither
     * ListNotFoundException nor ConcurrentModificationException, and its extra failures are
     * RemoteException and AddRecordToListException.
     */
    void addRecordToListSimple(String listName, ListUpdateSimpleSettings settings, RecordData record) throws
            RemoteException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, MissedArgumentException, IncorrectArgumentException, CrmFieldNotFoundException,
            ServerException, AddRecordToListException, OperationsLimitExceededException, AccessDisallowedException;

    /**
     * Single-record counterpart of deleteFromList. It returns the ListImportResult at once and
     * declares the same InternalImportException and ImportCancelledException pair as
     * addRecordToList.
     */
    ListImportResult deleteRecordFromList(String listName, ListDeleteSettings listDeleteSettings, RecordData record) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException, ImportCancelledException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * Updates one contact record and returns its CrmImportResult directly. It is the single-record
     * counterpart of updateContacts, with the internal-failure and cancellation exceptions added.
     */
    CrmImportResult updateCrmRecord(CrmUpdateSettings crmUpdateSettings, RecordData record) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            InvalidImportDataException, InternalImportException, ImportCancelledException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * Takes ImportData like addToList and also returns an ImportIdentifier, but additionally
     * declares InternalImportException. Results are fetched through isImportRunning and
     * getListImportResult.
     */
    ImportIdentifier asyncAddRecordsToList(String listName, ListUpdateSettings listUpdateSettings, ImportData importData) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException;

    /**
     * Asynchronous form of the batch list delete. It takes ImportData and returns an
     * ImportIdentifier, and its exceptions match asyncAddRecordsToList.
     */
    ImportIdentifier asyncDeleteRecordsFromList(String listName, ListDeleteSettings listDeleteSettings, ImportData importData) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ListNotFoundException, ConcurrentModificationException,
            IncorrectArgumentException, InvalidImportDataException, InternalImportException,
            ImportRecordsCountLimitExceededException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, CrmFieldNotFoundException;

    /**
     * Asynchronous form of the batch contact update. It returns an ImportIdentifier that
     * isImportRunning and getCrmImportResult accept.
     */
    ImportIdentifier asyncUpdateCrmRecords(CrmUpdateSettings crmUpdateSettings, ImportData importData) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, ConcurrentModificationException, IncorrectArgumentException,
            InvalidImportDataException, InternalImportException, ImportRecordsCountLimitExceededException,
            ServerException, OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            CrmFieldNotFoundException;

    /**
     * Accepts any ImportIdentifier returned above. waitTime is a boxed Long, so the type admits
     * null. It declares UnknownIdentifierException but not ResultIsNotReadyException, which makes
     * it the call a client can repeat before asking a get…ImportResult method, since those methods
     * do declare that exception.
     */
    boolean isImportRunning(ImportIdentifier identifier, Long waitTime) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException;

    /**
     * Returns the list-side outcome for an ImportIdentifier. It declares ResultIsNotReadyException
     * as well as UnknownIdentifierException, so calling it before the import has finished yields a
     * checked failure rather than a partial result.
     */
    ListImportResult getListImportResult(ImportIdentifier identifier) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException;

    /**
     * Same identifier and readiness contract as getListImportResult, but it yields a
     * CrmImportResult, the type also returned directly by updateCrmRecord.
     */
    CrmImportResult getCrmImportResult(ImportIdentifier identifier) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, UnknownIdentifierException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, ResultIsNotReadyException;

    /**
     * Dispositions counterpart of the other result getters. It declares the same
     * UnknownIdentifierException and ResultIsNotReadyException pair.
     */
    DispositionsImportResult getDispositionsImportResult(ImportIdentifier identifier) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, UnknownIdentifierException, ServerException, IncorrectArgumentException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ResultIsNotReadyException;

    /**
     * Returns the v4 UserGeneralInfo for one user name. Besides UserNotFoundException it declares
     * ExecutionRestrictionException, which the pattern-based user queries do not.
     */
    UserGeneralInfo getUserGeneralInfo(String userName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ExecutionRestrictionException;

    /**
     * Same lookup and exceptions as getUserGeneralInfo, but it returns this package's UserInfo,
     * the type that createUser, modifyUser and modifyUserCannedReports also return.
     */
    UserInfo getUserInfo(String userName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ExecutionRestrictionException;

    /**
     * Pattern query that returns UserGeneralInfo entries. It declares
     * InvalidRegexpPatternException and no per-user not-found exception.
     */
    Collection<UserGeneralInfo> getUsersGeneralInfo(String userNamePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException;

    /**
     * Pattern query that returns full UserInfo entries, with the same exceptions as
     * getUsersGeneralInfo.
     */
    Collection<UserInfo> getUsersInfo(String userNamePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException;

    /**
     * Takes a UserInfo and returns a UserInfo. It has the longest throws list in the interface,
     * covering duplicates, user and extension limits, extension conflicts, unknown skills, licence
     * limits, a missing OS login and, from v11, UserHasNoRequiredRolesException.
     */
    UserInfo createUser(UserInfo userInfo) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, UserAlreadyExistsException, TooManyUsersException,
            TooManyExtensionsException, InvalidUserDataException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException, SkillNotFoundException, ExtensionAlreadyInUseException,
            ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException,
            UserHasNoRequiredRolesException;

    /**
     * Declares UserCantBeDeletedException separately from UserNotFoundException, so a user that
     * exists but is blocked from removal produces its own failure.
     */
    void deleteUser(String userName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, UserNotFoundException, UserCantBeDeletedException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ExecutionRestrictionException;

    /**
     * Combines three changes in one call: general fields from the v4 UserGeneralInfo, roles to set
     * as UserRoles, and roles to remove named by v11 UserRoleType values. It returns the resulting
     * UserInfo and declares CantModifyObjectException along with the extension, licence and OS
     * login failures.
     */
    UserInfo modifyUser(UserGeneralInfo userGeneralInfo, UserRoles rolesToSet, Collection<UserRoleType> rolesToRemove) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException,
            ExtensionAlreadyInUseException, NICELicencesExceededException, MissedOsLoginException;

    /**
     * Asymmetric arguments: reports to add are CannedReport objects, while reports to remove are
     * plain String names. It returns the updated UserInfo and declares ObjectNotFoundException and
     * UserHasNoRequiredRolesException.
     */
    UserInfo modifyUserCannedReports(String userName, Collection<CannedReport> cannedReportsToAdd, Collection<String> cannedReportsToRemove) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            UserNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, CantModifyObjectException, ExecutionRestrictionException,
            ExtensionAlreadyInUseException, UserHasNoRequiredRolesException, ObjectNotFoundException;

    /**
     * Returns the Skill type for one name. Compare getSkillInfo, which returns SkillInfo with the
     * same exceptions.
     */
    Skill getSkill(String skillName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException;

    /**
     * Same lookup and exceptions as getSkill, but it returns SkillInfo, the type that createSkill
     * takes and returns.
     */
    SkillInfo getSkillInfo(String skillName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            SkillNotFoundException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException;

    /**
     * Pattern query that returns Skill entries and declares InvalidRegexpPatternException.
     */
    Collection<Skill> getSkills(String skillNamePattern) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            InvalidRegexpPatternException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException;

    /**
     * Pattern query that returns SkillInfo entries, with the same exceptions as getSkills.
     */
    Collection<SkillInfo> getSkillsInfo(String skillNamePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, InvalidRegexpPatternException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException;

    /**
     * Takes and returns SkillInfo. It is the only skill operation here that declares
     * UserNotFoundException and ObjectsCountLimitExceededException, alongside
     * SkillAlreadyExistsException.
     */
    SkillInfo createSkill(SkillInfo skillInfo) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, SkillAlreadyExistsException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, UserNotFoundException,
            ObjectsCountLimitExceededException;

    /**
     * Takes a Skill but returns a SkillInfo, so the input and result types differ. It declares
     * SkillNotFoundException for the target.
     */
    SkillInfo modifySkill(Skill skill) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, SkillNotFoundException, ServerException, OperationsLimitExceededException,
            MissedArgumentException, AccessDisallowedException;

    /**
     * Declares SkillCantBeDeletedException separately from SkillNotFoundException, in the same way
     * deleteUser separates its two failures.
     */
    void deleteSkill(String skillName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, SkillNotFoundException, SkillCantBeDeletedException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException;

    /**
     * The three UserSkill operations share one argument type. This one declares
     * UserAlreadyHasSkillException for an existing link.
     */
    void userSkillAdd(UserSkill userSkill) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, UserNotFoundException, SkillNotFoundException,
            UserAlreadyHasSkillException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException;

    /**
     * Declares UserDoesntHaveSkillException where userSkillAdd declares
     * UserAlreadyHasSkillException, so the link must already exist.
     */
    void userSkillRemove(UserSkill userSkill) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, UserNotFoundException, SkillNotFoundException,
            UserDoesntHaveSkillException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException;

    /**
     * Has the same exceptions as userSkillRemove, including UserDoesntHaveSkillException, so an
     * existing link is required before it can be modified.
     */
    void userSkillModify(UserSkill userSkill) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, UserNotFoundException, SkillNotFoundException,
            UserDoesntHaveSkillException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException;

    /**
     * Takes phone numbers as Strings and returns a Collection of Strings. TooManyItemsException
     * bounds the size of the input collection.
     */
    Collection<String> checkDncForNumbers(Collection<String> numbers) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, TooManyItemsException;

    /**
     * Returns an int rather than a collection. Unlike checkDncForNumbers and removeNumbersFromDnc,
     * it also declares ExecutionRestrictionException.
     */
    int addNumbersToDnc(Collection<String> numbers) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ExecutionRestrictionException, TooManyItemsException;

    /**
     * Returns an int like addNumbersToDnc and is bounded by the same TooManyItemsException.
     */
    int removeNumbersFromDnc(Collection<String> numbers) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException, TooManyItemsException;

    /**
     * Filters campaigns by a name pattern that can raise InvalidRegexpPatternException, and also
     * by a CampaignType value.
     */
    Collection<Campaign> getCampaigns(String campaignNamePattern, CampaignType campaignType) throws
            IncorrectArgumentException, InvalidRegexpPatternException, MissedArgumentException,
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException;

    /**
     * startCampaign, stopCampaign and forceStopCampaign share one signature and throws list. Each
     * takes only the campaign name and declares CampaignStateUpdateException for a transition that
     * cannot be made.
     */
    void startCampaign(String campaignName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException;

    /**
     * Same contract as startCampaign, including CampaignStateUpdateException.
     */
    void stopCampaign(String campaignName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException;

    /**
     * Same contract as stopCampaign, including CampaignStateUpdateException.
     */
    void forceStopCampaign(String campaignName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException;

    /**
     * Like the start and stop calls, but it also declares WrongCampaignTypeException, so not every
     * campaign type accepts this operation.
     */
    void resetCampaign(String campaignName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            WrongCampaignTypeException, OperationsLimitExceededException, ServerException, MissedArgumentException,
            AccessDisallowedException;

    /**
     * Takes disposition names plus a boxed Boolean, isSkipPreviewDisposition, which the type
     * allows to be null. It is the only operation here that declares WrongDialingModeException,
     * alongside DispositionNotAllowedException and DispositionAlreadyAssignedException.
     */
    void addDispositionsToCampaign(String campaignName, Collection<String> dispositions, Boolean isSkipPreviewDisposition) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, WrongCampaignTypeException, ServerException, DispositionNotFoundException,
            MissedArgumentException, DispositionAlreadyAssignedException, OperationsLimitExceededException,
            DispositionNotAllowedException, AccessDisallowedException, WrongDialingModeException,
            CommonCampaignException;

    /**
     * Takes ListState objects, the same element type returned by getListsForCampaign. It declares
     * ListAlreadyAssignedException for a list already attached to the campaign.
     */
    void addListsToCampaign(String campaignName, Collection<ListState> lists) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            ListNotFoundException, OperationsLimitExceededException, MissedArgumentException,
            ListAlreadyAssignedException, AccessDisallowedException, WrongCampaignTypeException,
            CommonCampaignException;

    /**
     * Takes skill names and declares SkillAlreadyAssignedException for a skill already linked to
     * the campaign.
     */
    void addSkillsToCampaign(String campaignName, Collection<String> skills) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            SkillNotFoundException, OperationsLimitExceededException, MissedArgumentException,
            SkillAlreadyAssignedException, AccessDisallowedException, CommonCampaignException;

    /**
     * Takes this package's OutboundCampaign and declares not-found exceptions for the IVR scripts,
     * dial profiles, prompts, reason codes and dispositions that the campaign may refer to.
     */
    void createOutboundCampaign(OutboundCampaign campaign) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, ServerException, CampaignAlreadyExistsException, MissedArgumentException,
            IvrScriptNotFoundException, DialProfileNotFoundException, OperationsLimitExceededException,
            PromptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException,
            DispositionNotFoundException, CommonCampaignException;

    /**
     * Declares WrongCampaignStateException and ImportInProgressException, so a campaign in the
     * wrong state, or one with an import still running, is reported as a checked failure.
     */
    void deleteCampaign(String campaignName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, WrongCampaignStateException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, ImportInProgressException,
            AccessDisallowedException;

    /**
     * Returns ListState entries, the element type that addListsToCampaign and modifyCampaignLists
     * accept, so a result can be edited and sent back through modifyCampaignLists.
     */
    Collection<ListState> getListsForCampaign(String camapaignName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            OperationsLimitExceededException, ServerException, MissedArgumentException, AccessDisallowedException;

    /**
     * Takes ListState entries and declares ListIsNotAssignedException, the reverse of
     * addListsToCampaign's ListAlreadyAssignedException, so the lists named here must already be
     * attached.
     */
    void modifyCampaignLists(String campaignName, Collection<ListState> lists) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            ListNotFoundException, OperationsLimitExceededException, ListIsNotAssignedException,
            MissedArgumentException, AccessDisallowedException, CommonCampaignException;

    /**
     * Takes disposition names. Besides DispositionIsNotAssignedException it declares
     * ObjectInUseException, which none of the other campaign removal calls declare.
     */
    void removeDispositionsFromCampaign(String campaignName, Collection<String> dispositions) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, DispositionIsNotAssignedException, OperationsLimitExceededException,
            MissedArgumentException, ServerException, AccessDisallowedException, ObjectInUseException,
            CommonCampaignException;

    /**
     * Takes plain list names rather than ListState entries, and declares both
     * ListNotFoundException and ListIsNotAssignedException.
     */
    void removeListsFromCampaign(String campaignName, Collection<String> lists) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            ListIsNotAssignedException, OperationsLimitExceededException, ListNotFoundException,
            MissedArgumentException, AccessDisallowedException, CommonCampaignException;

    /**
     * Takes skill names and declares both SkillNotFoundException and SkillIsNotAssignedException.
     */
    void removeSkillsFromCampaign(String campaignName, Collection<String> skills) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, ServerException,
            SkillIsNotAssignedException, OperationsLimitExceededException, SkillNotFoundException,
            MissedArgumentException, AccessDisallowedException, CommonCampaignException;

    /**
     * Limits the reset to the named dispositions between the after and before dates. It declares
     * InvalidDateRangeException for the pair and WrongCampaignStateException for the campaign.
     */
    void resetCampaignDispositions(String campaignName, Collection<String> dispositions, Date after, Date before) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, ServerException, InvalidDateRangeException, OperationsLimitExceededException,
            MissedArgumentException, WrongCampaignStateException, AccessDisallowedException,
            DispositionNotFoundException;

    /**
     * Takes only the campaign name and declares no state or type exception, unlike resetCampaign.
     */
    void resetListPosition(String campaignName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, ConcurrentModificationException, CampaignNotFoundException,
            ServerException, MissedArgumentException, AccessDisallowedException;

    /**
     * waitUntilChange is a boxed Long, so the type admits null. It returns a CampaignState value.
     */
    CampaignState getCampaignState(String campaignName, Long waitUntilChange) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException;

    /**
     * Returns an OutboundCampaign, the same type that createOutboundCampaign and
     * modifyOutboundCampaign take. It declares WrongCampaignTypeException for a name that belongs
     * to another type.
     */
    OutboundCampaign getOutboundCampaign(String campaignName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            OperationsLimitExceededException, WrongCampaignTypeException, ServerException, MissedArgumentException,
            AccessDisallowedException;

    /**
     * Takes a full OutboundCampaign. Beyond the create checks it declares
     * CampaignNotFoundException and WrongCampaignTypeException.
     */
    void modifyOutboundCampaign(OutboundCampaign campaign) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, WrongCampaignTypeException, ServerException,
            MissedArgumentException, DialProfileNotFoundException, OperationsLimitExceededException,
            IvrScriptNotFoundException, ReasonCodeNotFoundException, PromptNotFoundException, AccessDisallowedException,
            DispositionNotFoundException, CommonCampaignException;

    /**
     * Takes the old and new names. It declares CampaignAlreadyExistsException for the new name and
     * WrongCampaignStateException for the campaign's current state.
     */
    void renameCampaign(String campaignName, String campaignNewName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            CampaignAlreadyExistsException, OperationsLimitExceededException, WrongCampaignStateException,
            ServerException, MissedArgumentException, AccessDisallowedException, CommonCampaignException;

    /**
     * Takes this package's AutodialCampaign. Unlike outbound creation it declares
     * SkillNotFoundException and no PromptNotFoundException.
     */
    void createAutodialCampaign(AutodialCampaign campaign) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, ServerException, CampaignAlreadyExistsException, MissedArgumentException,
            DialProfileNotFoundException, OperationsLimitExceededException, ReasonCodeNotFoundException,
            SkillNotFoundException, IvrScriptNotFoundException, AccessDisallowedException, DispositionNotFoundException,
            CommonCampaignException;

    /**
     * Takes a full AutodialCampaign and declares the same not-found exceptions as creation, plus
     * WrongCampaignTypeException.
     */
    void modifyAutodialCampaign(AutodialCampaign campaign) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, MissedArgumentException,
            DialProfileNotFoundException, WrongCampaignTypeException, ServerException, SkillNotFoundException,
            OperationsLimitExceededException, ReasonCodeNotFoundException, IvrScriptNotFoundException,
            AccessDisallowedException, DispositionNotFoundException, CommonCampaignException;

    /**
     * Returns the AutodialCampaign type used by create and modify, and declares
     * WrongCampaignTypeException for a mismatched name.
     */
    AutodialCampaign getAutodialCampaign(String campaignName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, ServerException, CampaignNotFoundException,
            MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException,
            AccessDisallowedException;

    /**
     * Returns the v4 InboundCampaign, whereas the outbound and autodial campaign types come from
     * this package.
     */
    InboundCampaign getInboundCampaign(String campaignName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, ServerException, CampaignNotFoundException, MissedArgumentException,
            WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException;

    /**
     * Takes a v4 InboundCampaign and declares the same prompt, script, dial profile, reason code
     * and disposition lookups as createInboundCampaign, plus WrongCampaignTypeException.
     */
    void modifyInboundCampaign(InboundCampaign campaign) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, WrongCampaignTypeException, CampaignNotFoundException,
            MissedArgumentException, DialProfileNotFoundException, ServerException, OperationsLimitExceededException,
            PromptNotFoundException, IvrScriptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException,
            DispositionNotFoundException, CommonCampaignException;

    /**
     * Takes a v4 InboundCampaign and declares CampaignAlreadyExistsException with the same
     * reference lookups as the outbound create call.
     */
    void createInboundCampaign(InboundCampaign campaign) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, ServerException, CampaignAlreadyExistsException, MissedArgumentException,
            DialProfileNotFoundException, OperationsLimitExceededException, PromptNotFoundException,
            IvrScriptNotFoundException, ReasonCodeNotFoundException, AccessDisallowedException,
            DispositionNotFoundException, CommonCampaignException;

    /**
     * Takes DNIS number strings. It declares DNISNotFoundException for unknown numbers and
     * DNISAlreadyAssignedException for numbers already in use, plus WrongCampaignTypeException.
     */
    void addDNISToCampaign(String campaignName, Collection<String> DNISList) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, DNISNotFoundException, DNISAlreadyAssignedException,
            OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException,
            CommonCampaignException;

    /**
     * Mirror of addDNISToCampaign. It declares DNISIsNotAssignedException where the add call
     * declares DNISAlreadyAssignedException.
     */
    void removeDNISFromCampaign(String campaignName, Collection<String> DNISList) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, DNISNotFoundException, DNISIsNotAssignedException,
            OperationsLimitExceededException, AccessDisallowedException, WrongCampaignTypeException, ServerException,
            CommonCampaignException;

    /**
     * Returns the DNIS strings attached to one campaign and declares WrongCampaignTypeException.
     * Compare getDNISList, which is not scoped to a campaign.
     */
    Collection<String> getCampaignDNISList(String campaignName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            WrongCampaignTypeException;

    /**
     * Takes a script name, its ScriptParameterValue entries and two boxed Booleans for visual mode
     * and chat. It declares IvrScriptNotFoundException and WrongCampaignTypeException.
     */
    void setDefaultIVRSchedule(String campaignName, String scriptName, Collection<ScriptParameterValue> params, Boolean isVisualModeEnabled, Boolean isChatEnabled) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, IvrScriptNotFoundException, WrongCampaignTypeException, ServerException,
            CommonCampaignException;

    /**
     * Takes a Disposition and declares DispositionAlreadyExistsException for a duplicate.
     */
    void createDisposition(Disposition disposition) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, MissedArgumentException, ConcurrentModificationException,
            DispositionAlreadyExistsException, ServerException, AccessDisallowedException;

    /**
     * Returns one Disposition by name and declares DispositionNotFoundException.
     */
    Disposition getDisposition(String dispositionName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            DispositionNotFoundException, ServerException, AccessDisallowedException;

    /**
     * Pattern query over dispositions that declares InvalidRegexpPatternException.
     */
    Collection<Disposition> getDispositions(String dispositionNamePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, InvalidRegexpPatternException,
            OperationsLimitExceededException, ServerException, AccessDisallowedException;

    /**
     * Takes a Disposition and declares DispositionNotFoundException. Renaming goes through
     * renameDisposition.
     */
    void modifyDisposition(Disposition disposition) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, DispositionNotFoundException,
            OperationsLimitExceededException, ServerException, AccessDisallowedException;

    /**
     * Declares both DispositionNotFoundException for the old name and
     * DispositionAlreadyExistsException for the new one.
     */
    void renameDisposition(String dispositionName, String dispositionNewName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            DispositionAlreadyExistsException, DispositionNotFoundException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException;

    /**
     * Declares no in-use exception, unlike removeDispositionsFromCampaign, which declares
     * ObjectInUseException.
     */
    void removeDisposition(String dispositionName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, DispositionNotFoundException, ConcurrentModificationException,
            OperationsLimitExceededException, ServerException, AccessDisallowedException;

    /**
     * Creates a prompt from a v4 PromptInfo and a DataHandler holding the sound data. It declares
     * PromptAlreadyExistsException and WavFileUploadFailedException.
     */
    void addPromptWav(PromptInfo prompt, DataHandler wavFile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException,
            WavFileUploadFailedException, ServerException;

    /**
     * Same signature and exceptions as addPromptWav. The two differ only in name.
     */
    void addPromptWavInline(PromptInfo prompt, DataHandler wavFile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptAlreadyExistsException,
            WavFileUploadFailedException, ServerException;

    /**
     * Creates a prompt from v9_3 TtsInfo instead of a DataHandler, and declares
     * TtsGenerationFailedException in place of the upload failure.
     */
    void addPromptTTS(PromptInfo prompt, TtsInfo ttsInfo) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptAlreadyExistsException, TtsGenerationFailedException, ServerException;

    /**
     * Declares PromptNotFoundException and WrongPromptTypeException, so the target must exist and
     * be of a type that accepts a sound file.
     */
    void modifyPromptWav(PromptInfo prompt, DataHandler wavFile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            WrongPromptTypeException, WavFileUploadFailedException, ServerException;

    /**
     * Same signature and exceptions as modifyPromptWav.
     */
    void modifyPromptWavInline(PromptInfo prompt, DataHandler wavFile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            WrongPromptTypeException, WavFileUploadFailedException, ServerException;

    /**
     * TTS counterpart of modifyPromptWav. It declares WrongPromptTypeException along with
     * TtsGenerationFailedException.
     */
    void modifyPromptTTS(PromptInfo prompt, TtsInfo ttsInfo) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, PromptNotFoundException,
            TtsGenerationFailedException, WrongPromptTypeException, ServerException;

    /**
     * Returns the v4 PromptInfo for one name and declares PromptNotFoundException.
     */
    PromptInfo getPrompt(String promptName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptNotFoundException, ServerException;

    /**
     * Declares PromptCantBeDeletedException separately from PromptNotFoundException.
     */
    void deletePrompt(String promptName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, PromptNotFoundException, PromptCantBeDeletedException, ServerException;

    /**
     * Takes a boxed Boolean selectUnassigned and returns DNIS strings. It declares no
     * MissedArgumentException, unlike most calls here.
     */
    Collection<String> getDNISList(Boolean selectUnassigned) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException;

    /**
     * Returns the agent audit report as a ReportRowData. It declares UserNotFoundException and two
     * reason-code not-found exceptions for values named in the criteria.
     */
    ReportRowData getAgentAuditReport(ReportTimeCriteria time, AgentAuditReportCriteria criteria) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
            LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException;

    /**
     * Same arguments and exceptions as getAgentAuditReport, but it returns the report as a single
     * CSV String.
     */
    String getAgentAuditReportCsv(ReportTimeCriteria time, AgentAuditReportCriteria criteria) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
            LogoutReasonCodeNotFoundException, NotReadyReasonCodeNotFoundException;

    /**
     * Returns a ReportRowData. It declares not-found exceptions for users, campaigns, lists,
     * dispositions and skills that the criteria may name.
     */
    ReportRowData getCallLogReport(ReportTimeCriteria time, CallLogReportCriteria criteria) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
            CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException, SkillNotFoundException;

    /**
     * CSV counterpart of getCallLogReport with identical arguments and exceptions.
     */
    String getCallLogReportCsv(ReportTimeCriteria time, CallLogReportCriteria criteria) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, UserNotFoundException,
            CampaignNotFoundException, ListNotFoundException, DispositionNotFoundException, SkillNotFoundException;

    /**
     * Picks a report by folder and report name and returns a String. It declares
     * ObjectNotFoundException together with ReportNotFoundException.
     */
    String runReport(String folderName, String reportName, CustomReportCriteria criteria) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
            ReportNotFoundException;

    /**
     * Takes the String returned by runReport. It declares ResultIsNotReadyException, so it is
     * called once isReportRunning no longer reports progress.
     */
    ReportRowData getReportResult(String identifier) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            UnknownIdentifierException, ResultIsNotReadyException;

    /**
     * CSV counterpart of getReportResult with the same identifier and readiness exceptions.
     */
    String getReportResultCsv(String identifier) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            UnknownIdentifierException, ResultIsNotReadyException;

    /**
     * Unlike isImportRunning, it takes a primitive long timeout, so no null wait can be passed. It
     * declares UnknownIdentifierException but not ResultIsNotReadyException.
     */
    boolean isReportRunning(String identifier, long timeout) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, UnknownIdentifierException;

    /**
     * Takes a ReasonCode and declares ObjectAlreadyExistsException,
     * ReasonCodeCountLimitExceededException and ExecutionRestrictionException.
     */
    void createReasonCode(ReasonCode reasonCode) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException,
            ObjectAlreadyExistsException, ReasonCodeCountLimitExceededException, ConcurrentModificationException,
            ExecutionRestrictionException;

    /**
     * Deletes by name alone. deleteReasonCodeByType narrows the target with a ReasonCodeType as
     * well.
     */
    void deleteReasonCode(String reasonCodeName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
            MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException;

    /**
     * Same exceptions as deleteReasonCode. The extra ReasonCodeType narrows the match beyond the
     * name.
     */
    void deleteReasonCodeByType(String reasonCodeName, ReasonCodeType type) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException,
            ExecutionRestrictionException;

    /**
     * Lookup by name alone, declaring ObjectNotFoundException.
     */
    ReasonCode getReasonCode(String reasonCodeName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, ObjectNotFoundException,
            MissedArgumentException, ConcurrentModificationException, ExecutionRestrictionException;

    /**
     * Lookup by name and ReasonCodeType, with the same exceptions as getReasonCode.
     */
    ReasonCode getReasonCodeByType(String reasonCodeName, ReasonCodeType type) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ObjectNotFoundException, MissedArgumentException, ConcurrentModificationException,
            ExecutionRestrictionException;

    /**
     * Takes a full ReasonCode and declares ObjectNotFoundException and
     * ExecutionRestrictionException.
     */
    void modifyReasonCode(ReasonCode reasonCode) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, MissedArgumentException,
            ObjectNotFoundException, ConcurrentModificationException, ExecutionRestrictionException;

    /**
     * Takes a DataHandler for the greeting. Unlike the prompt uploads it also declares
     * ParseException from java.text, RemoteException and InvalidImportDataException.
     */
    void setSkillVoicemailGreeting(String skillName, javax.activation.DataHandler wavFile) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException,
            ObjectNotFoundException, ServerException;

    /**
     * Returns the greeting as a DataHandler. It declares FinderException from javax.ejb and
     * RemoteException alongside ObjectNotFoundException.
     */
    javax.activation.DataHandler getSkillVoicemailGreeting(String skillName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException,
            ConcurrentModificationException;

    /**
     * User counterpart of setSkillVoicemailGreeting with the same exception list.
     */
    void setUserVoicemailGreeting(String userName, javax.activation.DataHandler wavFile) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, MissedArgumentException,
            ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException,
            WavFileUploadFailedException, InvalidImportDataException, ParseException, RemoteException,
            ObjectNotFoundException, ServerException;

    /**
     * User counterpart of getSkillVoicemailGreeting, including FinderException and
     * RemoteException.
     */
    javax.activation.DataHandler getUserVoicemailGreeting(String userName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, MissedArgumentException,
            AccessDisallowedException, ObjectNotFoundException, RemoteException, FinderException,
            ConcurrentModificationException;

    /**
     * Takes the v2 ContactField, a Lombok data class with name, type, displayAs and a boolean
     * system flag. It declares ObjectAlreadyExistsException and
     * ObjectsCountLimitExceededException.
     */
    void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectAlreadyExistsException, ObjectsCountLimitExceededException,
            ExecutionRestrictionException, ServerException, ConcurrentModificationException;

    /**
     * Takes the same v2 ContactField type and declares ObjectNotFoundException for an unknown
     * field.
     */
    void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, ServerException;

    /**
     * Pattern query that returns v2 ContactField entries and declares
     * InvalidRegexpPatternException.
     */
    Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException, ServerException;

    /**
     * Takes the v2 VCCConfiguration, which holds only domainName and timeZone strings, and
     * declares ObjectNotFoundException.
     */
    void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ConcurrentModificationException, ObjectNotFoundException, ServerException;

    /**
     * Takes no arguments and returns the v2 VCCConfiguration. Its throws list holds only the
     * shared session, account, login, availability, limit, access and server exceptions.
     */
    com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2() throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException;
}
