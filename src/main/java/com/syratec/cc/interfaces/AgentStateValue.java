/*
 * Holds a mutable, serializable snapshot of one agent's contact-center status. It covers an int
 * state code with its start time, ready flags, hold and park timing, per-campaign assignment
 * times, active skills, supervisor monitoring and recording flags. Mutators stamp
 * System.currentTimeMillis() into the matching start fields and, in most cases, into lastUpdate.
 * The Date getters turn the -1 sentinel into null. Supervisor monitors are guarded by
 * synchronizing on the monitors map, while the campaign and per-skill parked maps are replaced
 * wholesale on each change rather than edited. Calling setState(LOGGED_OUT) resets the session
 * data, and equals and hashCode cover every field, timestamps included.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AgentStateValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * State codes stored in state; UNDEFINED is the no-arg constructor's default and, like
     * LOGGED_OUT, makes isLoggedIn return false.
     */
    public static final int UNDEFINED = -1;
    public static final int LOGGED_OUT = 0;
    public static final int READY = 1;
    public static final int NOT_READY = 2;
    public static final int RINGING = 3;
    public static final int ON_CALL = 4;
    public static final int ACW = 5;
    public static final int ON_PREVIEW = 6;
    public static final int ON_VOICEMAIL = 7;

    /**
     * Kinds of recording flag; isRecordingEnabled is true if either kind is RS_ON.
     */
    public enum RecStateType {
        PERMANENT, SESSION
    }

    public enum RecState {
        RS_ON, RS_OFF
    }

    private String username;
    private Long id;

    /**
     * The long timestamps below use -1 to mean not set, and their Date getters return null for it.
     */
    private int state = -1;
    private long stateStart = -1;
    private long stateVMStart = -1;
    /**
     * Reset whenever the state code or reasonId changes, so it marks when the current state and
     * reason pair began.
     */
    private long reasonCodeStartTimeMillis = -1;
    private Presence presence = new Presence(false, false);
    /**
     * Stored exactly as passed to setReadyEventPresence, so it may be null; the copy constructor
     * and equals both handle null.
     */
    private Presence readyEventPresence = new Presence(false, false);

    private Long campaignId;
    private Integer callType;
    private String customer;
    private Long skillId;

    private long lastUpdate = -1;

    /**
     * Maps supervisor id to monitoring kind; every access synchronizes on this map, and an OFF
     * update removes the entry instead of storing it.
     */
    private Map<Long, MonitorType> monitors;

    /**
     * Maps campaign id to the millis it was assigned. It is never edited in place, only replaced,
     * so a view returned by getAssignedCampaigns or a map shared with a copy keeps its contents.
     */
    private Map<Long, Long> assignedCampaignsTime = new HashMap<>();

    private Set<Long> activeSkills = new HashSet<>();
    /**
     * Parked-call count per skill id, with a null skill stored under 0L; replaced by a new map on
     * each change. It is kept apart from parkedCallsCount, which setParkedCallsCount sets
     * directly.
     */
    private Map<Long, Integer> parkedCallCountBySkillId = new HashMap<>();

    private long holdStart = -1;
    private long parkStart = -1;
    private int parkedCallsCount = 0;

    /**
     * Package-private; both main constructors seed PERMANENT and SESSION with RS_OFF so
     * getRecState returns a value for each kind.
     */
    Map<RecStateType, RecState> recState;

    private long reasonId;

    /**
     * Leaves state UNDEFINED and every timestamp at -1, so getStateStart and the other Date
     * getters return null until a setter runs.
     */
    public AgentStateValue() {
        recState = new EnumMap<>(RecStateType.class);
        recState.put(RecStateType.PERMANENT, RecState.RS_OFF);
        recState.put(RecStateType.SESSION, RecState.RS_OFF);

        monitors = new HashMap<>();
    }

    /**
     * Starts the agent LOGGED_OUT, with stateStart, stateVMStart and the reason-code start all set
     * to the same current millis.
     */
    public AgentStateValue(String username, Long id) {
        this.username = username;
        this.id = id;
        state = LOGGED_OUT;
        this.stateStart = stateVMStart = reasonCodeStartTimeMillis = System.currentTimeMillis();
        recState = new EnumMap<>(RecStateType.class);
        recState.put(RecStateType.PERMANENT, RecState.RS_OFF);
        recState.put(RecStateType.SESSION, RecState.RS_OFF);
        monitors = new HashMap<>();
    }

    /**
     * Copies field by field. Monitors, recState, activeSkills and both Presence objects are
     * duplicated, and the source's monitors and recState are read under their locks.
     * assignedCampaignsTime and parkedCallCountBySkillId are shared, which works because their
     * mutators swap in new maps. A null recState in the source yields an empty map here, so
     * getRecState then returns null for both kinds.
     */
    public AgentStateValue(AgentStateValue v) {
        this.username = v.username;
        this.id = v.id;
        this.state = v.state;
        this.stateStart = v.stateStart;
        this.stateVMStart = v.stateVMStart;
        this.reasonCodeStartTimeMillis = v.reasonCodeStartTimeMillis;
        this.campaignId = v.campaignId;
        this.skillId = v.skillId;
        this.callType = v.callType;
        this.customer = v.customer;
        this.lastUpdate = v.lastUpdate;
        this.presence = new Presence(v.presence);
        this.readyEventPresence = v.readyEventPresence == null ? null : new Presence(v.readyEventPresence);
        this.holdStart = v.holdStart;
        this.parkStart = v.parkStart;
        this.parkedCallsCount = v.parkedCallsCount;
        this.reasonId = v.reasonId;

        synchronized (v.monitors) {
            this.monitors = new HashMap<>(v.monitors);
        }
        this.assignedCampaignsTime = v.assignedCampaignsTime;

        if (v.recState != null) {
            synchronized (v.recState) {
                this.recState = new EnumMap<>(v.recState);
            }
        } else {
            this.recState = new EnumMap<>(RecStateType.class);
        }

        this.activeSkills = new HashSet<>(v.getActiveSkills());
        this.parkedCallCountBySkillId = v.parkedCallCountBySkillId;
    }

    public String getUsername() {
        return username;
    }

    public Long getId() {
        return id;
    }

    public void setCampaign(Long campaignId) {
        this.campaignId = campaignId;
    }

    public Long getCampaign() {
        return campaignId;
    }

    public void setSkill(Long skillId) {
        this.skillId = skillId;
    }

    public Long getSkill() {
        return skillId;
    }

    /**
     * Copies the map, adds or overwrites the entry with the current millis, then publishes the
     * copy; assigning an already assigned campaign again refreshes its time.
     */
    public void assignToCampaign(Long id) {
        Map<Long, Long> newAssignedCampaignsTime = new HashMap<>(assignedCampaignsTime);
        newAssignedCampaignsTime.put(id, System.currentTimeMillis());
        assignedCampaignsTime = newAssignedCampaignsTime;
    }

    public void removeFromCampaign(Long id) {
        Map<Long, Long> newAssignedCampaignsTime = new HashMap<>(assignedCampaignsTime);
        newAssignedCampaignsTime.remove(id);
        assignedCampaignsTime = newAssignedCampaignsTime;
    }

    public Map<Long, Long> getAssignedCampaigns() {
        return Collections.unmodifiableMap(assignedCampaignsTime);
    }

    /**
     * A null skill is counted under 0L. Example: two calls with skill 5 on an empty map leave
     * {5=2}.
     */
    public void addParkedCall(Long newSkillId) {
        Long skill = newSkillId == null ? 0L : newSkillId;

        HashMap<Long, Integer> clonedMap = new HashMap<>(parkedCallCountBySkillId);

        clonedMap.compute(skill, (key, oldValue) -> oldValue == null ? 1 : oldValue + 1);

        parkedCallCountBySkillId = clonedMap;
    }


    /**
     * Decrements the skill's count. An entry at 1 drops to 0 and stays; only a further call on the
     * 0 entry removes the key, because returning null from computeIfPresent deletes it. A skill
     * that was never added stays absent.
     */
    public void removeParkedCall(Long skillIdToRemove) {
        Long skill = skillIdToRemove == null ? 0L : skillIdToRemove;

        HashMap<Long, Integer> clonedMap = new HashMap<>(parkedCallCountBySkillId);

        clonedMap.computeIfPresent(skill, (key, oldValue) -> oldValue > 0 ? --oldValue : null);

        parkedCallCountBySkillId = clonedMap;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public Integer getCallType() {
        return callType;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCustomer() {
        return customer;
    }

    /**
     * Returns null, not an empty list, when no supervisor has the given kind, so callers must
     * check for null.
     */
    public List<Long> getMonitoringSupervisors(MonitorType state) {

        List<Long> list = null;

        synchronized (monitors) {
            for (Map.Entry<Long, MonitorType> entry : monitors.entrySet()) {
                if (entry.getValue() == state) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(entry.getKey());
                }
            }
        }

        return list;
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate it without synchronizing.
     */
    public Map<Long, MonitorType> getMonitoringSupervisors() {
        synchronized (monitors) {
            return new HashMap<>(monitors);
        }
    }

    /**
     * MonitorType.OFF removes the supervisor and any other kind inserts or replaces it; lastUpdate
     * is bumped in both cases, outside the lock.
     */
    public void updateAgentMonitoring(Long userId, MonitorType state) {
        synchronized (monitors) {
            if (state == MonitorType.OFF) {
                monitors.remove(userId);
            } else {
                monitors.put(userId, state);
            }
        }

        this.lastUpdate = System.currentTimeMillis();
    }

    public List<Long> getUsersMonitoring() {
        synchronized (monitors) {
            return new ArrayList<>(monitors.keySet());
        }
    }

    public boolean isBeingMonitored() {
        synchronized (monitors) {
            return !monitors.isEmpty();
        }
    }

    public MonitorType getMonitoringState(Long userId) {
        synchronized (monitors) {
            return monitors.get(userId);
        }
    }

    public boolean isBeingMonitored(Long userId) {
        synchronized (monitors) {
            return monitors.containsKey(userId);
        }
    }

    /**
     * The reason-code start is reset only when the code actually changes, while stateStart and
     * lastUpdate are refreshed even when the same state is set again. Leaving ON_CALL clears any
     * hold before the new state is stored.
     */
    public void setState(int callState) {
        if (callState != state) {
            reasonCodeStartTimeMillis = System.currentTimeMillis();
        }
        if (state == ON_CALL && (callState != ON_CALL)) {
            setHoldState(false);
        }
        state = callState;
        stateStart = System.currentTimeMillis();
        // Logging out wipes monitors, hold and park timing, the parked total, active skills and
        // campaign assignments. reasonId, presence flags, recording flags and the per-skill parked
        // map are kept.
        if (callState == LOGGED_OUT) {
            synchronized (monitors) {
                monitors.clear();
            }
            holdStart = -1;
            parkStart = -1;
            parkedCallsCount = 0;
            activeSkills.clear();
            // An immutable empty map works here because assignToCampaign and removeFromCampaign
            // copy into a new HashMap before changing anything.
            assignedCampaignsTime = Collections.emptyMap();
        }
        lastUpdate = System.currentTimeMillis();
    }

    public int getState() {
        return state;
    }

    public void setRecState(RecStateType type, RecState state) {
        recState.put(type, state);
    }

    public RecState getRecState(RecStateType type) {
        return recState.get(type);
    }

    public boolean isRecordingEnabled() {
        return recState.get(RecStateType.SESSION) == RecState.RS_ON ||
                recState.get(RecStateType.PERMANENT) == RecState.RS_ON;
    }

    /**
     * UNDEFINED and any other value give "UNKNOWN".
     */
    public String getStateString() {
        String stateStr = null;
        switch (state) {
            case LOGGED_OUT:
                stateStr = "Logged Out";
                break;
            case READY:
                stateStr = "Ready";
                break;
            case NOT_READY:
                stateStr = "Not Ready";
                break;
            case RINGING:
                stateStr = "Ringing";
                break;
            case ON_CALL:
                stateStr = "On Call";
                break;
            case ACW:
                stateStr = "After Call Work";
                break;
            case ON_PREVIEW:
                stateStr = "On Preview";
                break;
            case ON_VOICEMAIL:
                stateStr = "On Voicemail";
                break;
            default:
                stateStr = "UNKNOWN";
        }
        return stateStr;
    }

    /**
     * Both LOGGED_OUT and UNDEFINED count as logged out; any other code, even one getStateString
     * reports as UNKNOWN, counts as logged in.
     */
    public boolean isLoggedIn() {
        return state != LOGGED_OUT && state != UNDEFINED;
    }

    public Date getStateStart() {
        if (stateStart == -1) {
            return null;
        } else {
            return new Date(stateStart);
        }
    }

    public Date getVMStateStart() {
        if (stateVMStart == -1) {
            return null;
        }
        return new Date(stateVMStart);
    }

    /**
     * Passing false leaves stateVMStart unchanged, and setState never touches this field.
     */
    public void setVmStateStart(boolean isVMStateChange) {
        if (isVMStateChange) {
            stateVMStart = System.currentTimeMillis();
        }
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Mutates the presence object in place; readyEventPresence is a separate object and is left
     * untouched.
     */
    public void setReadyForCalls(boolean ready) {
        presence.readyForCalls = ready;
    }

    public void setReadyForVMs(boolean ready) {
        presence.readyForVMs = ready;
    }

    public boolean isReadyForCalls() {
        return presence.readyForCalls;
    }

    /**
     * Needs both the readyForCalls flag and a state of READY or ON_VOICEMAIL. For example,
     * readyForCalls true while NOT_READY gives false.
     */
    public boolean isReady2ProcessCalls() {
        return presence.readyForCalls && (state == AgentStateValue.READY || state == AgentStateValue.ON_VOICEMAIL);
    }

    public boolean isReadyForVMs() {
        return presence.readyForVMs;
    }

    public void setReadyEventPresence(Presence readyEventPresence) {
        this.readyEventPresence = readyEventPresence;
    }

    public Presence getReadyEventPresence() {
        return readyEventPresence;
    }

    /**
     * Returns a copy, so changing the list does not affect this agent.
     */
    public List<Long> getActiveSkills() {
        return new ArrayList<>(activeSkills);
    }

    /**
     * Replaces the contents of the existing set rather than the set itself, so a null argument
     * throws only after the clear has already emptied it.
     */
    public void setActiveSkills(Collection<Long> activeSkills) {
        this.activeSkills.clear();
        this.activeSkills.addAll(activeSkills);
        this.lastUpdate = System.currentTimeMillis();
    }

    public Date getHoldStart() {
        return this.holdStart == -1 ? null : new Date(this.holdStart);
    }

    /**
     * Only the first true starts the hold clock; a repeated true keeps the original start and does
     * not touch lastUpdate. False always clears the start and bumps lastUpdate.
     */
    public void setHoldState(boolean onHold) {
        if (holdStart == -1 && onHold) {
            holdStart = System.currentTimeMillis();
            lastUpdate = System.currentTimeMillis();
        } else if (!onHold) {
            holdStart = -1;
            lastUpdate = System.currentTimeMillis();
        }
    }

    public Date getParkStart() {
        return this.parkStart == -1 ? null : new Date(this.parkStart);
    }

    public int getParkedCallsCount() {
        return this.parkedCallsCount;
    }

    /**
     * A null set means all skills and returns the plain parkedCallsCount total. Otherwise it sums
     * the per-skill map and skips absent skills. Example: map {5=2, 0=1} with skills {5, 7} gives
     * 2.
     */
    public int getParkedCallsCountBySkills(Set<Long> skills) {
        if (skills == null) {
            return getParkedCallsCount();
        } else {
            int count = 0;

            for (Long skillId : skills) {
                Integer v = parkedCallCountBySkillId.get(skillId);
                if (v != null) {
                    count += v;
                }
            }

            return count;
        }
    }

    /**
     * parkStart is set only when the count goes from 0 to a positive value, and cleared when the
     * count is 0. Going from 2 to 3 keeps the first start, and a negative count hits neither
     * branch, so parkStart stays as it was.
     */
    public void setParkedCallsCount(int count) {
        if (this.parkedCallsCount == 0 && count > 0) {
            parkStart = System.currentTimeMillis();
        } else if (count == 0) {
            parkStart = -1;
        }
        this.parkedCallsCount = count;
        this.lastUpdate = System.currentTimeMillis();
    }

    /**
     * The stored reason is reported only in NOT_READY or LOGGED_OUT; every other state reads as 0,
     * though the value itself is kept.
     */
    public long getReasonId() {
        return (NOT_READY == state || LOGGED_OUT == state) ? reasonId : 0;
    }

    /**
     * Only a different id restarts the reason-code clock, so sending the same reason again keeps
     * its start time.
     */
    public void setReasonId(long reasonId) {
        if (this.reasonId != reasonId) {
            this.reasonCodeStartTimeMillis = System.currentTimeMillis();
        }
        this.reasonId = reasonId;
    }

    public Date getReasonCodeStartDate() {
        return reasonCodeStartTimeMillis != -1 ? new Date(reasonCodeStartTimeMillis) : null;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();

        // assignedCampaignsTime is printed only when it has fewer than 100 entries; otherwise a
        // placeholder text is printed.
        strBuilder.append("id=")
                .append(this.getId())
                .append(" callState=")
                .append(this.getStateString())
                .append(" stateStart=")
                .append(this.getStateStart())
                .append(" campaign=")
                .append(this.getCampaign())
                .append(" callType=")
                .append(this.getCallType())
                .append(" customer=")
                .append(this.getCustomer())
                .append(" readyCall=")
                .append(this.isReadyForCalls())
                .append(" readyVM=")
                .append(this.isReadyForVMs())
                .append(" reason=").append(reasonId)
                .append(" reasonStartTime=").append(this.getReasonCodeStartDate())
                .append(" holdStart=").append(this.getHoldStart())
                .append(" parkStart=").append(this.getParkStart())
                .append(" parkedCalls=").append(this.getParkedCallsCount())
                .append(" recState=").append(this.getRecState(RecStateType.PERMANENT)).append(":").append(this.getRecState(RecStateType.SESSION))
                .append(" readyEventPresence=").append(readyEventPresence)
                .append(" stateVMStart=").append(this.getVMStateStart())
                .append(" activeSkills=").append(activeSkills)
                .append(" assignedCampaignsTime=").append(assignedCampaignsTime.size() < 100 ? assignedCampaignsTime : "[list is too long]");

        // monitors is appended under its lock because its toString iterates the map.
        strBuilder.append(" monitors=");

        synchronized (monitors) {
            strBuilder.append(this.monitors);
        }
        return strBuilder.toString();
    }

    /**
     * Mixes every field, timestamps and lastUpdate included, so the hash changes on almost every
     * mutator call. An instance must not be mutated while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((activeSkills == null) ? 0 : activeSkills.hashCode());
        result = prime * result + ((assignedCampaignsTime == null) ? 0 : assignedCampaignsTime.hashCode());
        result = prime * result + ((callType == null) ? 0 : callType.hashCode());
        result = prime * result + ((campaignId == null) ? 0 : campaignId.hashCode());
        result = prime * result + ((customer == null) ? 0 : customer.hashCode());
        result = prime * result + (int) (holdStart ^ (holdStart >>> 32));
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + (int) (lastUpdate ^ (lastUpdate >>> 32));
        result = prime * result + ((monitors == null) ? 0 : monitors.hashCode());
        result = prime * result + (int) (parkStart ^ (parkStart >>> 32));
        result = prime * result + ((parkedCallCountBySkillId == null) ? 0 : parkedCallCountBySkillId.hashCode());
        result = prime * result + parkedCallsCount;
        result = prime * result + ((presence == null) ? 0 : presence.hashCode());
        result = prime * result + ((readyEventPresence == null) ? 0 : readyEventPresence.hashCode());
        result = prime * result + (int) (reasonCodeStartTimeMillis ^ (reasonCodeStartTimeMillis >>> 32));
        result = prime * result + (int) (reasonId ^ (reasonId >>> 32));
        result = prime * result + ((recState == null) ? 0 : recState.hashCode());
        result = prime * result + ((skillId == null) ? 0 : skillId.hashCode());
        result = prime * result + state;
        result = prime * result + (int) (stateStart ^ (stateStart >>> 32));
        result = prime * result + (int) (stateVMStart ^ (stateVMStart >>> 32));
        result = prime * result + ((username == null) ? 0 : username.hashCode());
        return result;
    }


    /**
     * Compares every field, so two snapshots of one agent differ if any timestamp differs.
     * recState and monitors are compared while holding the locks of both objects.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AgentStateValue other = (AgentStateValue) obj;
        if (activeSkills == null) {
            if (other.activeSkills != null)
                return false;
        } else if (!activeSkills.equals(other.activeSkills))
            return false;
        if (assignedCampaignsTime == null) {
            if (other.assignedCampaignsTime != null)
                return false;
        } else if (!assignedCampaignsTime.equals(other.assignedCampaignsTime))
            return false;
        if (callType == null) {
            if (other.callType != null)
                return false;
        } else if (!callType.equals(other.callType))
            return false;
        if (campaignId == null) {
            if (other.campaignId != null)
                return false;
        } else if (!campaignId.equals(other.campaignId))
            return false;
        if (customer == null) {
            if (other.customer != null)
                return false;
        } else if (!customer.equals(other.customer))
            return false;
        if (holdStart != other.holdStart)
            return false;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (lastUpdate != other.lastUpdate)
            return false;
        if (parkStart != other.parkStart)
            return false;
        if (parkedCallCountBySkillId == null) {
            if (other.parkedCallCountBySkillId != null)
                return false;
        } else if (!parkedCallCountBySkillId.equals(other.parkedCallCountBySkillId))
            return false;
        if (parkedCallsCount != other.parkedCallsCount)
            return false;
        if (presence == null) {
            if (other.presence != null)
                return false;
        } else if (!presence.equals(other.presence))
            return false;
        if (readyEventPresence == null) {
            if (other.readyEventPresence != null)
                return false;
        } else if (!readyEventPresence.equals(other.readyEventPresence))
            return false;
        if (reasonCodeStartTimeMillis != other.reasonCodeStartTimeMillis)
            return false;
        if (reasonId != other.reasonId)
            return false;
        if (recState == null) {
            if (other.recState != null)
                return false;
        } else {
            if (other.recState == null)
                return false;
            synchronized (recState) {
                synchronized (other.recState) {
                    if (!recState.equals(other.recState))
                        return false;
                }
            }
        }
        if (monitors == null) {
            if (other.monitors != null) {
                return false;
            }
        } else {
            if (other.monitors == null)
                return false;
            synchronized (monitors) {
                synchronized (other.monitors) {
                    if (!monitors.equals(other.monitors))
                        return false;
                }
            }
        }
        if (skillId == null) {
            if (other.skillId != null)
                return false;
        } else if (!skillId.equals(other.skillId))
            return false;
        if (state != other.state)
            return false;
        if (stateStart != other.stateStart)
            return false;
        if (stateVMStart != other.stateVMStart)
            return false;
        if (username == null) {
            if (other.username != null)
                return false;
        } else if (!username.equals(other.username))
            return false;
        return true;
    }

    /**
     * Two mutable public ready flags; the outer copy constructor duplicates this object so the
     * copy and the source never share one.
     */
    public static class Presence implements Serializable {
        private static final long serialVersionUID = 3709830827460880092L;

        public boolean readyForCalls;
        public boolean readyForVMs;

        public Presence() {
        }

        public Presence(boolean readyForCalls, boolean readyForVMs) {
            this.readyForCalls = readyForCalls;
            this.readyForVMs = readyForVMs;
        }

        public Presence(Presence v) {
            this.readyForCalls = v.readyForCalls;
            this.readyForVMs = v.readyForVMs;
        }

        @Override
        public String toString() {
            return "Presence [readyForCalls=" + readyForCalls + ", readyForVMs=" + readyForVMs + "]";
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            result = prime * result + (readyForCalls ? 1231 : 1237);
            result = prime * result + (readyForVMs ? 1231 : 1237);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            Presence other = (Presence) obj;
            if (readyForCalls != other.readyForCalls)
                return false;
            if (readyForVMs != other.readyForVMs)
                return false;
            return true;
        }
    }
}
