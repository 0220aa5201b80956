/*
 * Keeps the agent's skill list, the latest skill status snapshot and the set of active skills, and
 * notifies SkillListeners when any of them change. Skills are loaded from the shared objects cache
 * on start and reconnect, then kept current by add and delete messages turned into Runnables by
 * getMessageCommand and by a change listener on the cache. The active set only changes after the
 * agent session confirms it, and each confirmed set is persisted in user preferences so
 * getLastActiveSkills can restore it in a later session. An added skill id that the cache does not
 * yet hold is parked in addedSkills until the cache reports it.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.agent.AgentUserGroupValue;
import com.syratec.cc.objects.ObjectStorageChangeEvent;
import com.syratec.cc.objects.ObjectStorageChangeListener;
import com.syratec.cc.ui.Persistency;
import com.syratec.cc.ui.agent.model.command.BaseAsyncCommand;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.login.LoginType;
import com.syratec.cc.ui.model.PersonalInfo;
import com.syratec.inf.interfaces.BriefSkillGroupSnapshotValue;
import com.syratec.messenger.agent.AgentBroadcastNotificationConsumer;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.swing.SwingUtilities;

import org.apache.commons.lang.StringUtils;

public class SkillManager extends BaseManager<SkillListener, Object>
{
    private static final String ACTIVE_SKILLS_LIST = "active.skills.";

    private static final Logger LOG = new Logger(SkillManager.class);
    private final Preferences userPrefs;

    /**
     * Keyed by skill id; a TreeMap keeps skills ordered by id, and a put for an existing id
     * replaces the old Skill.
     */
    private final Map<Long, Skill> skills = new TreeMap<Long, Skill>();
    /**
     * Latest snapshot only; updateSkillsStatus replaces the whole contents rather than merging.
     */
    private final Collection<BriefSkillGroupSnapshotValue> skillsStatus = new ArrayList<BriefSkillGroupSnapshotValue>();
    /**
     * Ids announced as added while the objects cache did not yet have them; SkillsChangeListener
     * completes the add once the cache reports them.
     */
    private final Set<Long> addedSkills = new HashSet<Long>();
    /**
     * Holds what the server last confirmed, not what was requested.
     */
    private final Set<Long> activeSkills = new HashSet<Long>();
    /**
     * When false, every skill updated through updateSkill is made active locally and no skillAdded
     * event fires; starts true.
     */
    private boolean canManageSkills;

    SkillManager(AgentConnection connection)
    {
        super(connection, LOG.getClassName(), SkillListener.class, Object.class);
        this.userPrefs = Persistency.userNodeForClass(SkillManager.class);
        this.canManageSkills = true;
        // Registered once for the manager's lifetime so cache updates reach skills that are
        // already known or awaited.
        getConnection().getObjectsCache().getSkills().addChangeListener(new SkillsChangeListener());
    }

    public Collection<Skill> getSkills()
    {
        return getValues(skills);
    }

    public boolean hasSkill(final Long id)
    {
        return skills.get(id) != null;
    }

    public Collection<BriefSkillGroupSnapshotValue> getSkillsStatus()
    {
        return Collections.unmodifiableCollection(skillsStatus);
    }

    /**
     * A missing preference (never saved) means every current skill is active; an empty stored
     * string means none were. Entries that fail to parse are logged and skipped, so "3,x,7" gives
     * {3, 7}.
     */
    public Collection<Long> getLastActiveSkills()
    {
        LOG.entering("getLastActiveSkills");
        String skillsList = userPrefs.get(getActiveSkillsKey(), null);
        Set<Long> lastActiveSkills = new HashSet<Long>();

        if (skillsList != null) {
            if (skillsList.length() > 0) {
                final String[] ids = skillsList.split(",");
                for (final String id : ids) {
                    try {
                        lastActiveSkills.add(Long.parseLong(id));
                    } catch (NumberFormatException e) {
                        LOG.warn("Number has wrong format: (" + id + ")");
                    }
                }
            }
        } else {
            // Skills that have not been saved are set active by default.
            for (Long id : skills.keySet()) {
                lastActiveSkills.add(id);
            }
        }

        return lastActiveSkills;
    }

    /**
     * canManage is stored at once, before the server replies, so it takes effect for skill updates
     * handled while the call is pending.
     */
    public void setActiveSkills(final Collection<Long> activeSkillsUpdated, boolean canManage)
    {
        LOG.entering("setActiveSkills", activeSkillsUpdated, canManage);

        canManageSkills = canManage;

        execute(new BaseAsyncCommand(LOG, "setActiveSkills")
        {
            private Collection<Long> result;

            @Override
            protected void process()
            {
                try {
                    // The server returns the set it accepted, which may differ from the one
                    // requested; that result is what success applies.
                    result = getAgentSession().setActiveSkills(activeSkillsUpdated);
                } catch (Exception e) {
                    failed(ErrorCause.GENERAL, e);
                }
            }

            // On failure the local active set and the saved preference keep their previous values.
            @Override
            protected void failure()
            {
            }

            @Override
            protected void success()
            {
                // Replaced in place because getActiveSkills hands out an unmodifiable view of this
                // same set, and saved before listeners run.
                activeSkills.clear();
                activeSkills.addAll(result);
                saveActiveSkills();
                notifier().activeSkillsChanged();
            }
        });
    }

    public Collection<Long> getActiveSkills()
    {
        return Collections.unmodifiableCollection(activeSkills);
    }

    @Override
    void connectionLost()
    {
    }

    /**
     * Returns work as a Runnable instead of applying it, so the caller decides when and on which
     * thread the change to the skill state happens.
     */
    @Override
    Runnable getMessageCommand(int messageType, Message msg, Object context) throws JMSException
    {
        LOG.entering("getMessageCommand", messageType);
        switch (messageType) {
            // Logged as an add; context carries the added skill ids.
            case 19:
                LOG.trace("SKILLS_ADD");
                final Collection<Long> newSkillIds = (Collection<Long>) context;
                return new Runnable()
                {
                    public void run()
                    {
                        boolean notificationRequired = false;
                        for (final Long skillId : newSkillIds) {
                            AgentUserGroupValue skill =
                                getConnection().getObjectsCache().getSkills().findById(skillId);
                            // Skills already in the cache are added now with skillAdded true; the
                            // rest wait in addedSkills until the cache listener sees them.
                            if (skill != null) {
                                Skill addedSkill = new Skill(skill);
                                updateSkill(addedSkill, true);
                                notificationRequired = true;
                            } else {
                                addedSkills.add(skillId);
                            }
                        }
                        // skillsChanged fires only if at least one id was found in the cache.
                        if (notificationRequired) {
                            notifier().skillsChanged();
                        }
                    }
                };

            case 20:
                LOG.trace("SKILLS_DELETE");
                // Logged as a delete; context carries the removed skill ids.
                final Collection<Long> deletedSkillsIds = (Collection<Long>) context;
                return new Runnable()
                {
                    public void run()
                    {
                        boolean notificationRequired = false;
                        for (final Long skillId : deletedSkillsIds) {
                            // OR-accumulates so one notification covers all ids, and only when at
                            // least one id was a known skill.
                            notificationRequired |= removeSkill(skillId);
                        }
                        if (notificationRequired) {
                            notifier().skillsChanged();
                        }
                    }
                };

            default:
                // Any other type is parsed as a broadcast; the messenger records a command only
                // for callbacks it overrides, here the skill status snapshot.
                BroadcastMessenger broadcastMessenger = new BroadcastMessenger();
                AgentBroadcastNotificationConsumer.createMessageConsumer(broadcastMessenger)
                        .consumeMessage(msg);
                return broadcastMessenger.getCommand();
        }
    }

    private final class BroadcastMessenger extends BaseAgentBroadcastMessenger
    {
        @Override
        public void skillStatsSnapshot(final Collection<BriefSkillGroupSnapshotValue> values)
        {
            LOG.trace("BroadcastMessenger.skillStatsSnapshot");
            setCommand(new Runnable()
            {
                @Override
                public void run()
                {
                    updateSkillsStatus(values);
                }
            });
        }
    }

    /**
     * Reloads skills, then sends the previously confirmed active set and management flag to the
     * new session so the server state matches the client again.
     */
    @Override
    void postReconnect(final LoginType loginType) throws RemoteException, Exception
    {
        doStartWork();
        setActiveSkills(activeSkills, canManageSkills);
    }

    @Override
    void startWork() throws RemoteException, Exception
    {
        doStartWork();
    }

    /**
     * skillAdded is true only for skills that arrived through an add, which is when listeners get
     * skillAdded with the skill name.
     */
    void updateSkill(final Skill addedSkill, final boolean skillAdded)
    {
        LOG.entering("updateSkill", addedSkill);
        skills.put(addedSkill.getId(), addedSkill);
        if (canManageSkills) {
            if (skillAdded) {
                notifier().skillAdded(addedSkill.getName());
            }
        } else {
            activeSkills.add(addedSkill.getId());
        }
    }

    /**
     * Also drops the id from the active set; returns whether a skill with that id was known.
     */
    boolean removeSkill(final Long skillId)
    {
        LOG.entering("removeSkill", skillId);
        Skill skill = skills.remove(skillId);
        activeSkills.remove(skillId);
        return skill != null;
    }

    void updateSkillsStatus(final Collection<BriefSkillGroupSnapshotValue> skillsStatus)
    {
        LOG.trace("updateSkillsStatus:" + skillsStatus);
        // getSkillsStatus returns a view of this same collection, so callers see the new contents
        // without asking again.
        this.skillsStatus.clear();
        this.skillsStatus.addAll(skillsStatus);
        notifier().skillsStatusChanged();
    }

    /**
     * Defers loading to the Swing event thread, so skills are not yet loaded when startWork or
     * postReconnect returns.
     */
    private void doStartWork()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                initSkills();
            }
        });
    }

    /**
     * Rebuilds the list from scratch using only user groups that contain this agent's user id;
     * listeners get skillsInitialized before skillsChanged.
     */
    private void initSkills()
    {
        LOG.entering("initSkills");
        long agentId = getConnection().getPersonalInfo().getUserId();
        skills.clear();
        for (AgentUserGroupValue ug : getConnection().getObjectsCache().getSkills().getValues()) {
            if (ug.hasUser(agentId)) {
                Skill skill = new Skill(ug);
                skills.put(skill.getId(), skill);
            }
        }

        notifier().skillsInitialized();
        notifier().skillsChanged();
    }

    /**
     * Writes ids joined by commas with the trailing comma cut off, so {4, 9} is saved as "4,9" or
     * "9,4" depending on set order, and an empty set is saved as "", which getLastActiveSkills
     * reads as no active skills.
     */
    private void saveActiveSkills()
    {
        LOG.entering("saveActiveSkills");

        final StringBuilder ids = new StringBuilder();
        for (Long id : activeSkills) {
            ids.append(id.toString());
            ids.append(",");
        }

        String activeSkillsList = "";
        if (ids.length() > 0) {
            activeSkillsList = ids.substring(0, ids.length() - 1);
        }
        userPrefs.put(getActiveSkillsKey(), activeSkillsList);
        LOG.trace("Active skills stored: " + activeSkillsList);
    }

    /**
     * One key per domain and user name, so agents sharing a machine keep separate selections.
     */
    private String getActiveSkillsKey()
    {
        final PersonalInfo pi = getConnection().getPersonalInfo();
        final String key = ACTIVE_SKILLS_LIST + pi.getDomainName() + "." + pi.getUserName();
        // preference keys are limited in length
        return StringUtils.substring(key, 0, 80);
    }

    private class SkillsChangeListener implements ObjectStorageChangeListener<AgentUserGroupValue>
    {
        public void onObjectStorageChanged(ObjectStorageChangeEvent<AgentUserGroupValue> event)
        {
            Collection<AgentUserGroupValue> values = event.getValues();
            boolean notificationRequired = false;

            for (AgentUserGroupValue value : values) {
                // Only changes to skills the agent already has or is awaiting matter; other user
                // groups in the event are ignored.
                if (hasSkill(value.getId()) || addedSkills.contains(value.getId())) {
                    notificationRequired = true;
                    // The awaited check must run before the remove on the next line, or newly
                    // added skills would never raise skillAdded.
                    updateSkill(new Skill(value), addedSkills.contains(value.getId()));
                    addedSkills.remove(value.getId());
                }
            }

            if (notificationRequired) {
                notifier().skillsChanged();
            }
        }
    }
}
