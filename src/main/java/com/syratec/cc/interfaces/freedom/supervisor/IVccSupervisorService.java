/*
 * Declares the operations of a supervisor service over a domain's agents, users, skills, agent
 * groups, campaigns, lists, stations, voicemails and recordings, and nearly every method takes a
 * domainId first. Reads return collections of value objects or maps from a Long id to a set of
 * related ids. A few calls act rather than read, such as updateAgent, setAgentPresence,
 * forcibleLogout, requestActiveUsersSessions and refreshCampaignStatistics. Each call that pairs a
 * supervisorId with an agent or skill id declares exceptions for a missing supervisor, a missing
 * target, or a target the supervisor may not manage.
 */
package com.syratec.cc.interfaces.freedom.supervisor;

import com.syratec.cc.interfaces.AgentDoesNotExistException;
import com.syratec.cc.interfaces.AgentIsNotLoggedInException;
import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.ForceLogoutException;
import com.syratec.cc.interfaces.ObjectAlreadyLockedException;
import com.syratec.cc.interfaces.StateUpdate;
import com.syratec.cc.interfaces.SupervisorCantManageAgentException;
import com.syratec.cc.interfaces.freedom.FdmCampaignSystemMessage;
import com.syratec.cc.interfaces.freedom.FdmSupervisorCampaignValue;
import com.syratec.cc.interfaces.freedom.FdmSupervisorStationValue;
import com.syratec.cc.interfaces.freedom.FdmSupervisorUserSessionValue;
import com.syratec.cc.interfaces.freedom.FdmSupervisorUserValue;
import com.syratec.cc.interfaces.supervisor.SupervisorAgentGroupValue;
import com.syratec.cc.interfaces.supervisor.SupervisorDispositionValue;
import com.syratec.cc.interfaces.supervisor.SupervisorProfileValue;
import com.syratec.cc.interfaces.supervisor.SupervisorReasonCodeValue;
import com.syratec.cc.interfaces.supervisor.SupervisorUserGroupValue;
import com.syratec.cc.rec.RecordingField;
import com.syratec.cc.spi.DomainStateInfo;
import com.syratec.cc.ui.common.CallSession;
import com.syratec.cc.vm.common.Selector;
import com.syratec.cc.vm.common.VMStatus;
import com.syratec.cc.vm.common.VoicemailField;
import com.syratec.db.DatabaseException;
import com.syratec.ha.MigrInfo;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import javax.ejb.ObjectNotFoundException;

public interface IVccSupervisorService {
    
    /**
     * As an interface field this is implicitly public static final: a fixed name in
     * colon-separated domain:key=value form that callers and implementations share.
     */
    String OBJECT_NAME = "five9.inf:service=VccSupervisor"; //$NON-NLS-1$    
    
    long getServerTime(long domainId);
    
    Collection<CallSession> getCallSessions(long domainId, long supervisorId, long agentId) 
    		throws SupervisorCantManageAgentException, AgentDoesNotExistException, SupervisorDoesNotExistException;
    
    Collection<FdmSupervisorAgentValue> getAllAgents(long domainId);
    /**
     * Unlike getAllAgents, this is scoped by supervisorId and includeTypes, and it declares an
     * exception only for a missing supervisor, not for any agent.
     */
    Collection<FdmSupervisorAgentValue> getAgents(long domainId, long supervisorId, Set<AgentIncludeType> includeTypes) throws SupervisorDoesNotExistException;
    FdmSupervisorAgentValue getAgent(long domainId, long supervisorId, long agentId, Set<AgentIncludeType> includeTypes) 
    		throws SupervisorCantManageAgentException, AgentDoesNotExistException, SupervisorDoesNotExistException;
    /**
     * Besides the supervisor and agent checks, callers must also handle
     * ObjectAlreadyLockedException and AgentHasUserProfileException.
     */
    void updateAgent(long domainId, long supervisorId, long agentId, Collection<FdmSupervisorSkillLevelValue> mapSkillGroupLevel) 
	        throws AgentDoesNotExistException, 
	        	SupervisorCantManageAgentException, SupervisorDoesNotExistException, 
	        	AgentHasUserProfileException, ObjectAlreadyLockedException;

    /**
     * Takes no supervisorId, unlike the agent calls around it. The three flags go in as separate
     * booleans and the outcome comes back as a StateUpdate.
     */
    StateUpdate setAgentPresence(long domainId, long agentId, boolean bReady, boolean bNotReady, boolean bIdle)
    		throws AgentIsNotLoggedInException, JavaAgentCantBeReadyForNonVoiceMediaException;

	Collection<FdmSupervisorUserSessionValue> getFdmUsersSessions(long domainId);
	
	/**
	 * Returns void, unlike getFdmUsersSessions next to it, so this call hands no data back to its
	 * caller.
	 */
	void requestActiveUsersSessions(long domainId);

	Collection<FdmSupervisorUserValue> getFdmUsers(long domainId);
    /**
     * This overload limits the result to the given id set; the one-argument form applies no such
     * filter.
     */
    Collection<FdmSupervisorUserValue> getFdmUsers(long domainId, Set<Long> ids);
    
    /**
     * Takes a set of ids and returns a map from Long to sets of Long; getSkillsUsers,
     * getUsersAgentGroups and getAgentGroupsUsers have the same shape.
     */
    Map<Long, Set<Long>> getUsersSkills(long domainId, Set<Long> userIds);

    Collection<SupervisorUserGroupValue> getSkills(long domainId);
    /**
     * Returns a collection even for a single skillId and declares the EJB ObjectNotFoundException,
     * which the domain-wide overload does not; getAgentGroups follows the same pattern.
     */
    Collection<SupervisorUserGroupValue> getSkills(long domainId, long skillId) throws ObjectNotFoundException;
    
    Map<Long, Set<Long>> getSkillsUsers(long domainId, Set<Long> skillIds);
    
    Collection<SupervisorAgentGroupValue> getAgentGroups(long domainId);
    Collection<SupervisorAgentGroupValue> getAgentGroups(long domainId, long agentGroupId) throws ObjectNotFoundException; 
    
    Map<Long, Set<Long>> getUsersAgentGroups(long domainId, Set<Long> userIds);
    
    Map<Long, Set<Long>> getAgentGroupsUsers(long domainId, Set<Long> agentGroupIds);
    
    Collection<SupervisorDispositionValue> getDispositions(long domainId);
    
    Collection<SupervisorProfileValue> getCampaignProfiles(long domainId);
    Collection<FdmSupervisorUserProfileValue> getUserProfiles(long domainId);
    Collection<SupervisorReasonCodeValue> getReasonCodes(long domainId);
    
    Collection<FdmSupervisorCampaignValue> getFdmCampaigns(long domainId);
    FdmCampaignSystemMessage getCampaignSystemMessage(long domainId, long campaignId) throws CampaignDoesNotExistException;
    
    /**
     * One of the few calls without a domainId: it names the user by both id and name and reports
     * failure through ForceLogoutException.
     */
    void forcibleLogout(long userId, String userName) throws ForceLogoutException;

	Collection<FdmSupervisorStationValue> getFdmStations(long domainId);
	
    /**
     * statuses must be an EnumSet here, while getSkillVoicemails accepts any Set. Both methods
     * take a Selector over VoicemailField and declare DatabaseException.
     */
    Voicemails getAgentVoicemails(long domainId, long supervisorId, long agentId, EnumSet<VMStatus> statuses, Selector<VoicemailField> selector) 
        	throws DatabaseException, AgentDoesNotExistException, SupervisorCantManageAgentException, SupervisorDoesNotExistException;
    Voicemails getSkillVoicemails(long domainId, long supervisorId, long skillId, Set<VMStatus> statuses, Selector<VoicemailField> selector) 
    		throws DatabaseException, SkillDoesNotExistException, SupervisorCannotManageSkillException, SupervisorDoesNotExistException;

	/**
	 * formId is an int, while every other id in this interface is a long, and the method declares
	 * no exceptions.
	 */
	Collection<FdmSupervisorCampaignListValue> getFdmCampaignListDetails(long domainId, long campaignId, long profileId, int formId);

    Recordings getCallRecordings(long domainId, long supervisorId, long agentId, Selector<RecordingField> selector, boolean nonRecordedTypes) 
    		throws DatabaseException, AgentDoesNotExistException, SupervisorCantManageAgentException, SupervisorDoesNotExistException;
    
	void refreshCampaignStatistics(long domainId, long campaignId);

	Collection<FdmSupervisorListValue> getLists(long domainId);

    /**
     * @param supervisorId user trying to check state of Domain
     * @param domainIds - domains to be checked
     * @return set of domains, that are unavailable for supervisor at the moment   
     */
    Set<Long> checkDomainsState(long supervisorId, Collection<Long> domainIds);

    /**
     * @param domainId domain state is needed
     * @return DomainStateInfo
     */
    DomainStateInfo getDomainState(long domainId);
    
    /**
     * Return migration info associated with the specified domain.
     * @param domainId Domain ID
     * @return Migration Info
     */
    MigrInfo getMigrationInfo(long domainId);
}
