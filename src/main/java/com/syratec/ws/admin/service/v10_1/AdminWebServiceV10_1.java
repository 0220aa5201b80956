/*
 * Declares, as a Java interface, the operations of version 10.1 of the WsAdmin web service. They
 * cover adding one record to a list, deleting agent groups, user profiles, campaign profiles and
 * their dispositions and filter order, IVR scripts with their icons and ownership, the VCC
 * configuration read, and the V2 contact field calls. UserProfile is not imported, so Java
 * resolves it to this package's class. Each method spells out its checked exceptions. The session,
 * account, availability, limit, access and server exceptions recur across the methods, and callers
 * must handle them alongside the ones specific to the operation.
 */
package com.syratec.ws.admin.service.v10_1;

import com.syratec.ws.admin.exceptions.AddRecordToListException;
import com.syratec.ws.admin.exceptions.AdminSessionClosedException;
import com.syratec.ws.admin.exceptions.CrmFieldNotFoundException;
import com.syratec.ws.admin.exceptions.LocaleNotFoundException;
import com.syratec.ws.admin.exceptions.MissedOsLoginException;
import com.syratec.ws.admin.exceptions.NICELicencesExceededException;
import com.syratec.ws.admin.service.CampaignProfileFilter;
import com.syratec.ws.admin.service.CampaignProfileInfo;
import com.syratec.ws.admin.service.DispositionCount;
import com.syratec.ws.admin.service.IvrIcons;
import com.syratec.ws.admin.service.IvrScriptDef;
import com.syratec.ws.admin.service.IvrScriptOwnership;
import com.syratec.ws.admin.service.ListUpdateSimpleSettings;
import com.syratec.ws.admin.service.OrderByField;
import com.syratec.ws.admin.service.RecordData;
import com.syratec.ws.admin.service.VCCConfiguration;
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
import com.syratec.ws.exceptions.ServerException;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Operations of version 10.1 of the WsAdmin web service.
 */
public interface AdminWebServiceV10_1 {

    /**
     * Returns void, so a caller learns of a failure only through the declared exceptions, such as
     * AddRecordToListException and CrmFieldNotFoundException. It is the one method in this
     * interface that also declares RemoteException.
     */
    void addRecordToListSimple(String listName, ListUpdateSimpleSettings settings, RecordData record) throws
            RemoteException, AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, MissedArgumentException, IncorrectArgumentException, CrmFieldNotFoundException,
            ServerException, AddRecordToListException, OperationsLimitExceededException, AccessDisallowedException;

    /**
     * Takes only the group name. Beyond the recurring exceptions it declares
     * ObjectNotFoundException and ConcurrentModificationException.
     */
    void deleteAgentGroup(String groupName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, MissedArgumentException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Returns a UserProfile rather than void. Besides ObjectAlreadyExistsException it declares
     * NICELicencesExceededException, MissedOsLoginException and LocaleNotFoundException, the same
     * trio modifyUserProfile declares.
     */
    UserProfile createUserProfile(UserProfile userProfile) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException, LocaleNotFoundException;

    /**
     * Identifies the profile by name alone. The declarations keep ObjectInUseException apart from
     * ObjectNotFoundException, so a caller can tell an absent profile from one reported as in use.
     */
    void deleteUserProfile(String userProfileName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException,
            ExecutionRestrictionException;

    /**
     * The argument is a name pattern. InvalidRegexpPatternException is declared for it, and no
     * not-found exception is declared, unlike the single-name calls.
     */
    Collection<UserProfile> getUserProfiles(String userProfileNamePatern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException;

    /**
     * Takes the whole profile and returns nothing. Compared with createUserProfile it declares
     * ConcurrentModificationException in place of ObjectAlreadyExistsException.
     */
    void modifyUserProfile(UserProfile userProfile) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException, LocaleNotFoundException;

    /**
     * Applies two plain-name lists, addSkills and removeSkills, to the profile named by
     * userProfileName. It declares NICELicencesExceededException but not MissedOsLoginException.
     */
    void modifyUserProfileSkills(String userProfileName, List<String> addSkills, List<String> removeSkills) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
            ExecutionRestrictionException, NICELicencesExceededException;

    /**
     * Has the same add and remove shape as modifyUserProfileSkills, but for user names. It
     * additionally declares MissedOsLoginException.
     */
    void modifyUserProfileUserList(String userProfileName, List<String> addUsers, List<String> removeUsers) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
            ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException;

    /**
     * Takes the full CampaignProfileInfo. Dispositions and filter order are changed through the
     * separate name-keyed calls below rather than through this value.
     */
    void modifyCampaignProfile(CampaignProfileInfo campaignProfile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Returns CampaignProfileInfo, the same type modifyCampaignProfile accepts, so a value read
     * here can be edited and passed back.
     */
    Collection<CampaignProfileInfo> getCampaignProfiles(String namePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException;

    /**
     * Like deleteUserProfile, it declares ObjectInUseException next to ObjectNotFoundException.
     */
    void deleteCampaignProfile(String profileName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException;

    /**
     * Both the additions and the removals are DispositionCount values, not bare names.
     */
    void modifyCampaignProfileDispositions(String profileName, List<DispositionCount> addDispositionCounts, List<DispositionCount> removeDispositionCounts) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Adds OrderByField values but removes entries given as plain strings. The profile is
     * identified by the String parameter campaignProfile.
     */
    void modifyCampaignProfileFilterOrder(String campaignProfile, List<OrderByField> addOrderByField, List<String> removeOrderByField) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Returns the CampaignProfileFilter for one profile name. ConcurrentModificationException is
     * declared even though this is a read.
     */
    CampaignProfileFilter getCampaignProfileFilter(String profileName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Creates a script from a name alone and returns an IvrScriptDef, which is the type
     * modifyIVRScript takes.
     */
    IvrScriptDef createIVRScript(String name) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ConcurrentModificationException;

    /**
     * This pattern lookup declares ConcurrentModificationException as well as
     * InvalidRegexpPatternException.
     */
    Collection<IvrScriptDef> getIVRScripts(String namePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, InvalidRegexpPatternException;

    /**
     * Takes a whole IvrScriptDef and declares ObjectNotFoundException rather than an
     * already-exists exception.
     */
    void modifyIVRScript(IvrScriptDef scriptDef) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Declares ObjectInUseException, so deletion can fail for a script that exists.
     */
    void deleteIVRScript(String name) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException;

    /**
     * Takes no arguments, so it declares neither MissedArgumentException nor
     * IncorrectArgumentException, only the recurring session, account, availability, limit, access
     * and server exceptions.
     */
    VCCConfiguration getVCCConfiguration() throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException;

    /**
     * Reads the icons for one script name. setIvrIcons and removeIvrIcons take the same name and
     * declare exactly the same exception set.
     */
    IvrIcons getIvrIcons(String ivrScriptName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException;

    /**
     * The icons travel as one IvrIcons value, the type getIvrIcons returns.
     */
    void setIvrIcons(String ivrScriptName, IvrIcons ivrIcons) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException;

    /**
     * Needs only the script name; no icon value is passed.
     */
    void removeIvrIcons(String ivrScriptName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException;

    /**
     * Of the icon and ownership calls, this read alone declares
     * IvrScriptOwnershipNotFoundException in addition to ObjectNotFoundException.
     */
    IvrScriptOwnership getIvrScriptOwnership(String ivrScriptName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException,
            IvrScriptOwnershipNotFoundException;

    /**
     * othersCanCopy is a boxed Boolean, so null compiles as an argument along with true and false.
     * The call returns void, not an IvrScriptOwnership.
     */
    void setIvrScriptOwnership(String ivrScriptName, Boolean othersCanCopy) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, ObjectNotFoundException, ServerException;

    /**
     * Takes only the script name and declares the same exceptions as setIvrScriptOwnership.
     */
    void removeIvrScriptOwnership(String ivrScriptName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException;

    /**
     * Uses the ContactField of the v2.types package. It declares
     * ObjectsCountLimitExceededException and ExecutionRestrictionException, which
     * modifyContactFieldV2 does not.
     */
    void createContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectAlreadyExistsException, ObjectsCountLimitExceededException,
            ExecutionRestrictionException, ServerException, ConcurrentModificationException;

    /**
     * Declares ObjectNotFoundException where the create call declares
     * ObjectAlreadyExistsException.
     */
    void modifyContactFieldV2(com.syratec.ws.admin.service.v2.types.ContactField field) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ConcurrentModificationException, ServerException;

    /**
     * Returns the same v2.types ContactField that the create and modify calls take.
     */
    Collection<com.syratec.ws.admin.service.v2.types.ContactField> getContactFieldsV2(String namePattern) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, InvalidRegexpPatternException, ServerException;
}
