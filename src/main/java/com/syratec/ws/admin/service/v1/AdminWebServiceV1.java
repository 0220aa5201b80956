/*
 * Declares the operations of the first version of the WsAdmin contract as a plain Java interface:
 * create, read, modify and delete calls for user profiles, campaign profiles, IVR scripts, call
 * variable groups and variables, contact fields, web connectors, dialing rules, the VCC
 * configuration and voicemail greetings. It holds no behaviour. Each method fixes only its
 * arguments, its result and the checked exceptions an implementation may throw. The methods share
 * a core of session, account, availability, limit, access and server exceptions, and
 * object-specific exceptions come after that core. Several argument and result types come from the
 * v4 and v9_3 packages rather than the top-level service package, so editing those classes changes
 * this contract as well.
 */
package com.syratec.ws.admin.service.v1;

import com.syratec.ws.admin.exceptions.AdminSessionClosedException;
import com.syratec.ws.admin.exceptions.InvalidImportDataException;
import com.syratec.ws.admin.exceptions.MissedOsLoginException;
import com.syratec.ws.admin.exceptions.NICELicencesExceededException;
import com.syratec.ws.admin.exceptions.WavFileUploadFailedException;
import com.syratec.ws.admin.service.CampaignFilterCriterion;
import com.syratec.ws.admin.service.CampaignProfileFilter;
import com.syratec.ws.admin.service.CampaignProfileInfo;
import com.syratec.ws.admin.service.ContactField;
import com.syratec.ws.admin.service.CrmCriteriaGrouping;
import com.syratec.ws.admin.service.DispositionCount;
import com.syratec.ws.admin.service.IvrScriptDef;
import com.syratec.ws.admin.service.OrderByField;
import com.syratec.ws.admin.service.v4.CallVariable;
import com.syratec.ws.admin.service.v4.CallVariablesGroup;
import com.syratec.ws.admin.service.v4.VCCConfiguration;
import com.syratec.ws.admin.service.v4.WebConnector;
import com.syratec.ws.admin.service.v9_3.DialingRule;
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
import com.syratec.ws.exceptions.ServerException;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.Collection;
import java.util.List;
import javax.activation.DataHandler;
import javax.ejb.FinderException;

/**
 * Operations of version 1 of the WsAdmin web service.
 */
public interface AdminWebServiceV1 {

    /**
     * UserProfile has no import, so it is the v1 package's own type. The method returns a
     * UserProfile rather than void. Besides the shared exceptions it declares
     * ObjectAlreadyExistsException, ObjectNotFoundException and ExecutionRestrictionException. It
     * also declares NICELicencesExceededException and MissedOsLoginException, which in this
     * interface appear only on user profile operations.
     */
    UserProfile createUserProfile(UserProfile userProfile) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException;

    /**
     * The delete calls for user profiles, campaign profiles, IVR scripts, call variable groups,
     * contact fields and web connectors all declare ObjectInUseException, so callers of any of
     * them must handle it. deleteCallVariable is the one delete that does not.
     */
    void deleteUserProfile(String userProfileName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException,
            ExecutionRestrictionException;

    /**
     * Looks up a single name and returns one UserProfile. Unlike getUserProfiles it declares
     * ObjectNotFoundException and ConcurrentModificationException instead of
     * InvalidRegexpPatternException.
     */
    UserProfile getUserProfile(String userProfileName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException;

    /**
     * Every name-pattern query in this interface returns a Collection and declares
     * InvalidRegexpPatternException. That covers user profiles, campaign profiles, IVR scripts,
     * call variable groups, call variables, contact fields, web connectors and dialing rules.
     */
    Collection<UserProfile> getUserProfiles(String userProfileNamePatern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException;

    /**
     * Takes a whole UserProfile with no separate name argument. The skill and user-list calls
     * below instead take a profile name plus one list to add and one list to remove. This method
     * declares the same licence and OS-login exceptions as createUserProfile.
     */
    void modifyUserProfile(UserProfile userProfile) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ExecutionRestrictionException,
            NICELicencesExceededException, MissedOsLoginException;

    /**
     * Adds and removes skills in one call, each given as a list of strings. It declares
     * NICELicencesExceededException but, unlike modifyUserProfileUserList, not
     * MissedOsLoginException.
     */
    void modifyUserProfileSkills(String userProfileName, List<String> addSkills, List<String> removeSkills) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
            ExecutionRestrictionException, NICELicencesExceededException;

    /**
     * Has the same shape as the skill call but carries user names. It is the only list-based
     * profile call here that also declares MissedOsLoginException.
     */
    void modifyUserProfileUserList(String userProfileName, List<String> addUsers, List<String> removeUsers) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException,
            ExecutionRestrictionException, NICELicencesExceededException, MissedOsLoginException;

    /**
     * CampaignProfileInfo comes from the top-level service package, not a versioned one, and the
     * created object is returned. Besides ObjectAlreadyExistsException the method also declares
     * ObjectNotFoundException.
     */
    CampaignProfileInfo createCampaignProfile(CampaignProfileInfo campaignProfile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ConcurrentModificationException, ObjectNotFoundException;

    /**
     * Takes the whole CampaignProfileInfo with no separate name argument. Dispositions, CRM
     * criteria and filter order each have their own calls below, and those calls are keyed by the
     * profile name as a string.
     */
    void modifyCampaignProfile(CampaignProfileInfo campaignProfile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Returns CampaignProfileInfo values for a pattern. It declares no ObjectNotFoundException,
     * unlike the single-profile reads getCampaignProfileDispositions and getCampaignProfileFilter.
     */
    Collection<CampaignProfileInfo> getCampaignProfiles(String namePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException;

    void deleteCampaignProfile(String profileName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException;

    /**
     * Adds and removes DispositionCount entries in one call. getCampaignProfileDispositions reads
     * back the same element type as a List.
     */
    void modifyCampaignProfileDispositions(String profileName, List<DispositionCount> addDispositionCounts, List<DispositionCount> removeDispositionCounts) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException;

    List<DispositionCount> getCampaignProfileDispositions(String profileName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Takes a single CrmCriteriaGrouping alongside separate collections of CampaignFilterCriterion
     * to add and to remove. All three are passed together in one call.
     */
    void modifyCampaignProfileCrmCriteria(String profileName, CrmCriteriaGrouping grouping, Collection<CampaignFilterCriterion> addCriteria, Collection<CampaignFilterCriterion> removeCriteria) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * The two lists are asymmetric: fields are added as OrderByField objects but removed as plain
     * strings. The profile argument here is named campaignProfile, not profileName.
     */
    void modifyCampaignProfileFilterOrder(String campaignProfile, List<OrderByField> addOrderByField, List<String> removeOrderByField) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Returns one CampaignProfileFilter for the named profile. It is the read counterpart declared
     * next to modifyCampaignProfileCrmCriteria and modifyCampaignProfileFilterOrder.
     */
    CampaignProfileFilter getCampaignProfileFilter(String profileName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Creates a script from its name alone and returns the IvrScriptDef. Within this interface,
     * anything beyond the name can only be set afterwards through modifyIVRScript, which takes a
     * whole IvrScriptDef.
     */
    IvrScriptDef createIVRScript(String name) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ConcurrentModificationException;

    Collection<IvrScriptDef> getIVRScripts(String namePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, InvalidRegexpPatternException;

    /**
     * Takes the full IvrScriptDef with no separate name argument. It declares
     * ObjectNotFoundException but not ObjectAlreadyExistsException.
     */
    void modifyIVRScript(IvrScriptDef scriptDef) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException;

    void deleteIVRScript(String name) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException, ObjectInUseException;

    /**
     * Call variable groups are handled through a name and a description string only. The create
     * and modify calls take the same two arguments and return nothing.
     */
    void createCallVariablesGroup(String name, String description) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectAlreadyExistsException;

    void deleteCallVariablesGroup(String name) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException, ObjectInUseException;

    /**
     * Returns CallVariablesGroup objects from the v4 package. The argument is a name pattern, as
     * with the other list queries.
     */
    Collection<CallVariablesGroup> getCallVariableGroups(String namePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            InvalidRegexpPatternException;

    void modifyCallVariablesGroup(String name, String description) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException;

    /**
     * Takes a v4 CallVariable. Besides ObjectAlreadyExistsException it also declares
     * ObjectNotFoundException.
     */
    void createCallVariable(CallVariable variable) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectAlreadyExistsException, ObjectNotFoundException;

    void modifyCallVariable(CallVariable variable) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException;

    /**
     * Identifies a variable by two strings, name and groupName, and getCallVariables likewise
     * pairs its pattern with a group name. This is the only delete in the interface without
     * ObjectInUseException.
     */
    void deleteCallVariable(String name, String groupName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            ConcurrentModificationException, ObjectNotFoundException;

    /**
     * The only pattern query that also declares ObjectNotFoundException, since it takes a
     * groupName as well as the pattern.
     */
    Collection<CallVariable> getCallVariables(String namePattern, String groupName) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            InvalidRegexpPatternException, ObjectNotFoundException;

    /**
     * The only method here that declares ObjectsCountLimitExceededException. With
     * deleteContactField, it is also one of the few outside user profiles that declare
     * ExecutionRestrictionException.
     */
    void createContactField(ContactField field) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ObjectsCountLimitExceededException, ExecutionRestrictionException,
            ConcurrentModificationException, ServerException;

    void modifyContactField(ContactField field) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ConcurrentModificationException, ServerException;

    Collection<ContactField> getContactFields(String namePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException;

    /**
     * Declares both ObjectInUseException and ExecutionRestrictionException, so a caller has two
     * distinct refusal exceptions to handle besides not-found and concurrent modification.
     */
    void deleteContactField(String fieldName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ConcurrentModificationException, ObjectInUseException,
            ExecutionRestrictionException, ServerException;

    /**
     * Takes the v4 WebConnector, which is a different class from
     * com.syratec.ws.admin.service.WebConnector even though they share a simple name. Imports must
     * keep pointing at v4 for this signature.
     */
    void createWebConnector(WebConnector connector) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectAlreadyExistsException, ServerException, ObjectNotFoundException, ConcurrentModificationException;

    void deleteWebConnector(String name) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ObjectInUseException, ConcurrentModificationException, ServerException;

    Collection<WebConnector> getWebConnectors(String namePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException;

    void modifyWebConnector(WebConnector connector) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ObjectNotFoundException, ServerException, ConcurrentModificationException;

    /**
     * Sets and removes rules in one call: setRules carries DialingRule objects from the v9_3
     * package and removeRules carries strings. Unlike the other modify calls it declares no
     * ObjectNotFoundException.
     */
    void setDialingRules(Collection<DialingRule> setRules, Collection<String> removeRules) throws
            AdminSessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException,
            ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ConcurrentModificationException, ServerException;

    Collection<DialingRule> getDialingRules(String namePattern) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            InvalidRegexpPatternException, ServerException;

    /**
     * Uses the v4 VCCConfiguration, not com.syratec.ws.admin.service.VCCConfiguration of the same
     * simple name.
     */
    void modifyVCCConfiguration(VCCConfiguration configuration) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, MissedArgumentException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ConcurrentModificationException, ObjectNotFoundException, ServerException;

    /**
     * Takes no argument. It is the only method in the interface without MissedArgumentException or
     * IncorrectArgumentException in its throws clause.
     */
    VCCConfiguration getVCCConfiguration() throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException;

    /**
     * Takes the greeting as a javax.activation DataHandler. Besides the service exceptions it
     * declares WavFileUploadFailedException, InvalidImportDataException and the checked
     * java.text.ParseException and java.rmi.RemoteException, so callers must catch or rethrow
     * every one of them.
     */
    void setSkillVoicemailGreeting(String skillName, DataHandler wavFile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, WavFileUploadFailedException,
            InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException;

    /**
     * Returns the greeting as a DataHandler and declares javax.ejb.FinderException and
     * RemoteException. The setter declares ParseException and the upload exceptions instead, so
     * the get and set pair do not share a throws list.
     */
    DataHandler getSkillVoicemailGreeting(String skillName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException;

    /**
     * Has the same arguments and exceptions as setSkillVoicemailGreeting, but the greeting is
     * keyed by a user name instead of a skill name.
     */
    void setUserVoicemailGreeting(String userName, DataHandler wavFile) throws AdminSessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, WavFileUploadFailedException,
            InvalidImportDataException, ParseException, RemoteException, ObjectNotFoundException, ServerException;

    /**
     * Mirrors getSkillVoicemailGreeting, including FinderException and RemoteException, keyed by a
     * user name.
     */
    DataHandler getUserVoicemailGreeting(String userName) throws AdminSessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ServerException,
            OperationsLimitExceededException, MissedArgumentException, AccessDisallowedException,
            ObjectNotFoundException, RemoteException, FinderException, ConcurrentModificationException;
}
