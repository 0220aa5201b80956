/*
 * Groups the typed object storages the agent client reads from, one per ObjectType. All of them
 * are created once in the constructor through the inherited createStorage and then exposed
 * unchanged through getters. Because the fields are final and set only there, every getter returns
 * the same storage instance for the life of the cache, so a caller that keeps a storage sees later
 * changes made to it. AgentObjectsCacheManager builds one of these and hands it to its base class.
 */
package com.syratec.cc.ui.agent;

import com.syratec.cc.interfaces.AgentCampaignValue;
import com.syratec.cc.interfaces.SpeedDialLightValue;
import com.syratec.cc.interfaces.agent.AgentCAVValue;
import com.syratec.cc.interfaces.agent.AgentCRMFieldInfoLight;
import com.syratec.cc.interfaces.agent.AgentCampaignProfileValue;
import com.syratec.cc.interfaces.agent.AgentConnectorValue;
import com.syratec.cc.interfaces.agent.AgentDispositionValue;
import com.syratec.cc.interfaces.agent.AgentGroupValue;
import com.syratec.cc.interfaces.agent.AgentPromptValue;
import com.syratec.cc.interfaces.agent.AgentReasonCodeValue;
import com.syratec.cc.interfaces.agent.AgentUserGroupValue;
import com.syratec.cc.interfaces.agent.AgentUserValue;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.objects.ObjectType;
import com.syratec.cc.objects.ObjectsCache;
import com.syratec.constants.client.UserFormatConstants;

import java.util.LinkedHashMap;

public class AgentObjectsCache extends ObjectsCache
{
    private final ObjectStorage<AgentConnectorValue> connectors;
    private final ObjectStorage<AgentDispositionValue> dispositions;
    private final ObjectStorage<AgentPromptValue> prompts;
    private final ObjectStorage<AgentCampaignProfileValue> campaignProfiles;
    private final ObjectStorage<AgentCampaignValue> campaigns;
    private final ObjectStorage<AgentGroupValue> agentGroups;
    /**
     * Skills are stored as AgentUserGroupValue under ObjectType.SKILL, so the field name, not the
     * value class, marks them as skills.
     */
    private final ObjectStorage<AgentUserGroupValue> skills;
    private final ObjectStorage<AgentUserValue> users;
    private final ObjectStorage<SpeedDialLightValue> speedDials;
    private final ObjectStorage<AgentReasonCodeValue> reasonCodes;
    private final ObjectStorage<AgentCRMFieldInfoLight> crmFields;
    private final ObjectStorage<AgentCAVValue> cavs;

    public AgentObjectsCache()
    {
        // Four calls pass a second argument: campaigns, skills, users and CRM fields. What that
        // argument does is decided by createStorage in the base class.
        connectors = createStorage(ObjectType.CLASSIC_CONNECTOR);
        dispositions = createStorage(ObjectType.DISPOSITION);
        prompts = createStorage(ObjectType.PROMPT);
        campaignProfiles = createStorage(ObjectType.PROFILE);
        campaigns = createStorage(ObjectType.CAMPAIGN, UserFormatConstants.NONE_STRING);
        agentGroups = createStorage(ObjectType.AGENT_GROUP);
        skills = createStorage(ObjectType.SKILL, UserFormatConstants.MSG_DEFAULT_SKILL_STRING);
        users = createStorage(ObjectType.USER, UserFormatConstants.NONE_STRING);
        speedDials = createStorage(ObjectType.SPEEDDIAL);
        reasonCodes = createStorage(ObjectType.REASONCODE);
        // The CRM field storage alone receives a LinkedHashMap, a map type that iterates in
        // insertion order; it is raw, so it is not checked against the storage's generic types.
        crmFields = createStorage(ObjectType.CRM_FIELD, new LinkedHashMap());
        cavs = createStorage(ObjectType.CAV);
    }

    /**
     * The getters do no copying or lazy creation; they return the final fields as built.
     */
    public ObjectStorage<AgentConnectorValue> getConnectors()
    {
        return connectors;
    }

    public ObjectStorage<AgentDispositionValue> getDispositions()
    {
        return dispositions;
    }

    public ObjectStorage<AgentPromptValue> getPrompts()
    {
        return prompts;
    }

    public ObjectStorage<AgentCampaignProfileValue> getCampaignProfiles()
    {
        return campaignProfiles;
    }

    public ObjectStorage<AgentCampaignValue> getCampaigns()
    {
        return campaigns;
    }

    public ObjectStorage<AgentGroupValue> getAgentGroups()
    {
        return agentGroups;
    }

    public ObjectStorage<AgentUserGroupValue> getSkills()
    {
        return skills;
    }

    public ObjectStorage<AgentUserValue> getUsers()
    {
        return users;
    }

    public ObjectStorage<SpeedDialLightValue> getSpeedDials()
    {
        return speedDials;
    }

    public ObjectStorage<AgentReasonCodeValue> getReasonCodes()
    {
        return reasonCodes;
    }

    public ObjectStorage<AgentCRMFieldInfoLight> getCRMFields()
    {
        return crmFields;
    }

    public ObjectStorage<AgentCAVValue> getCavs()
    {
        return cavs;
    }

}
