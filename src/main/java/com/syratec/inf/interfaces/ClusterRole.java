/*
 * Defines the fixed set of server cluster roles, each carrying a numeric id, a display name, a
 * short code, three capability flags, an address kind and the farm types that need it. The
 * constructor turns the YES/NO marker enums into plain booleans and the farm-type varargs into an
 * unmodifiable EnumSet, so every property is fixed once the enum is loaded. Callers resolve a
 * stored id back to a role with getById, test farm membership with requiredBy and get dependencies
 * through getRequiredClusters, which hands off to ClusterRoleDependencies.
 */
package com.syratec.inf.interfaces;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;

public enum ClusterRole {

    /**
     * Arguments are positional: id, display name, short code, balancer, hot replacement, address
     * kind, change events, then zero or one farm type. Ids are not contiguous (1–17, 30–38, 50–54,
     * 70–81), so they cannot index values(); getById searches instead.
     */
    UI(1L, "UI", "UI", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    API(2L, "API", "API", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    MESSAGING(3L, "Messaging", "MSG", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    INMEMORYDB(4L, "In-Memory DB", "MDB", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    VCC(5L, "VCC", "VCC", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    LOGIN(6L, "Login", "LGN", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    SOLR(7L, "SOLR", "SLR", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    CHAT(8L, "Chat", "CHT", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    STREAMING(9L, "Streaming", "STR", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    FSW(10L, "FreeSwitch", "FSW", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.YES, ClusterRole.Address.HOST, ClusterRole.SendChangeEvents.NO, FarmType.FIVE9_VOICE),
    VFE(11L, "Voice API", "VA", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.YES, ClusterRole.Address.HOST, ClusterRole.SendChangeEvents.NO, FarmType.FIVE9_VOICE),
    VBE(12L, "Voice Services", "VS", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.YES, ClusterRole.Address.HOST, ClusterRole.SendChangeEvents.NO, FarmType.FIVE9_VOICE),
    SBC(13L, "Outbound SIP Proxy", "OSP", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.YES, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO, FarmType.FIVE9_VOICE),
    REGISTER(14L, "Station Register", "REG", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.YES, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO, FarmType.FIVE9_VOICE),
    /**
     * MANAGEMENT passes no farm type, so its set is empty and requiredBy returns false for every
     * FarmType; the same holds for each constant whose arguments end at the SendChangeEvents
     * value.
     */
    MANAGEMENT(15L, "Management", "MGT", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    VCC_MESSAGING(16L, "VCC Messaging", "VMG", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    STATISTICSDB(17L, "Statistics DB", "SDB", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    SUPERVISOR_API(30L, "Supervisor API", "SUP", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    STATISTICS(31L, "Statistics Service", "STA", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    WEBRTC(32L, "WebRTC GW", "WGW", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.YES, ClusterRole.Address.HOST, ClusterRole.SendChangeEvents.NO),
    WMS(33L, "WebRTC Freeswitch", "WMS", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.HOST, ClusterRole.SendChangeEvents.NO),
    WCS(34L, "WebRTC Backend", "WCS", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.HOST, ClusterRole.SendChangeEvents.NO),
    WAS(35L, "WebRTC API", "WAS", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.HOST, ClusterRole.SendChangeEvents.NO),
    WDB(36L, "WebRTC DB", "WDB", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.HOST, ClusterRole.SendChangeEvents.NO),
    TURN(37L, "TURN", "TRN", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.HOST, ClusterRole.SendChangeEvents.NO),
    STUN(38L, "STUN", "STN", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.HOST, ClusterRole.SendChangeEvents.NO),
    SCC_INTERACTION_SERVICE(50L, "SCC Interaction Service", "SIS", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO, FarmType.TEXT),
    SCC_RULEENGINE_SERVICE(51L, "SCC Ruleengine Service", "SRS", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO, FarmType.TEXT),
    SCC_SFGATEWAY_SERVICE(52L, "SCC SF Gateway Service", "SGS", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    SCC_NLP_SERVICE(53L, "SCC NLP Service", "SNS", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO, FarmType.TEXT),
    SCC_OUTBOUNDEMAIL_SERVICE(54L, "SCC Outbound Email Service", "SES", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO, FarmType.TEXT),
    DS_MESSAGING(70L, "Data services messaging", "DSM", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    DATASERVICES_API(71L, "Data services API", "DTA", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    AUDIT_MESSAGING(72L, "Audit messaging", "AMG", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES),
    LEADER_ELECTION_CONTROLLER(73L, "Leader Election Controller", "LEC", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    TEXT_MESSAGING(74L, "Text Services Messaging", "TSM", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    HAZELCAST(75L, "Hazelcast cluster", "HZC", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    WS(76L, "Websocket cluster", "WS", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.YES, FarmType.FREEDOM),
    AMD(77L, "AMD", "AMD", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    TTS(78L, "TTS", "TTS", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    TEXT_INTERACTION_SEARCH_SERVICE(79L, "Text Interaction Search Service", "TIS", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    SIPREC_MONITORING(80L, "SIPREC Monitoring Service", "SRM", ClusterRole.Balancer.YES, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO),
    TTS_DATABASE(81L, "TTS Database", "TDB", ClusterRole.Balancer.NO, ClusterRole.HotReplacement.NO, ClusterRole.Address.IP, ClusterRole.SendChangeEvents.NO);

    /**
     * Identifier independent of ordinal(), so reordering constants does not change it, but each id
     * must stay unique for getById to find one role.
     */
    private final long id;
    /**
     * Display name such as "In-Memory DB"; distinct from Enum.name(), which for INMEMORYDB returns
     * "INMEMORYDB".
     */
    private final String name;
    private final String shortName;
    private final boolean loadBalancerRole;
    private final boolean supportHotReplacement;
    private final Address address;
    private final boolean sendChangeEvents;
    /**
     * Unmodifiable view over an EnumSet, so requiredBy is a constant-time membership test and no
     * code can alter the set after construction.
     */
    private final Set<FarmType> farmTypes;

    ClusterRole(long value, String name, String shortName, Balancer loadBalancerRole, HotReplacement hotReplacement, Address addr, SendChangeEvents sendChangeEvents, FarmType... farmTypes) {
        this.id = value;
        this.name = name;
        this.shortName = shortName;
        // Comparing with YES maps each marker enum to a boolean; any other value, including null,
        // yields false.
        this.loadBalancerRole = loadBalancerRole == Balancer.YES;
        this.supportHotReplacement = hotReplacement == HotReplacement.YES;
        this.address = addr;
        this.sendChangeEvents = sendChangeEvents == SendChangeEvents.YES;
        // EnumSet.copyOf(Collection) throws IllegalArgumentException for an empty collection that
        // is not an EnumSet, so the no-farm-type case must go through noneOf; ArrayUtils.isEmpty
        // also treats a null array as empty. Repeated farm types would collapse into one entry.
        this.farmTypes = Collections.unmodifiableSet(ArrayUtils.isEmpty(farmTypes) ? EnumSet.noneOf(FarmType.class) : EnumSet.copyOf(Arrays.asList(farmTypes)));
    }

    /**
     * Returns the display name, not the constant name; getShortName gives the short code, for
     * example "MDB" for INMEMORYDB.
     */
    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isLoadBalancerRole() {
        return loadBalancerRole;
    }

    public boolean isSupportHotReplacement() {
        return supportHotReplacement;
    }

    public Address getAddress() {
        return address;
    }

    public boolean isSendChangeEvents() {
        return sendChangeEvents;
    }

    public long getId() {
        return id;
    }

    /**
     * True only if the farm type was listed for this constant: VCC with FREEDOM yields true, VCC
     * with TEXT yields false.
     */
    public boolean requiredBy(FarmType farmType) {
        return farmTypes.contains(farmType);
    }

    /**
     * Delegates to ClusterRoleDependencies; this enum stores no dependency data itself.
     */
    public Set<ClusterRole> getRequiredClusters() {
        return ClusterRoleDependencies.getRequiredClusterRoles(this);
    }

    /**
     * Scans values(), a fresh array on each call, comparing ids; since ids are unique, findAny
     * returns the single match. For id 20, which no constant uses, nothing matches and
     * IllegalArgumentException "unknown ClusterRole: 20" is thrown.
     */
    public static ClusterRole getById(long id) {
        return Arrays.stream(ClusterRole.values()).filter(value -> value.id == id).findAny().orElseThrow(() -> new IllegalArgumentException("unknown ClusterRole: " + id));
    }

    /**
     * HOST is used by FSW, VFE, VBE and the roles from WEBRTC through STUN; every other role uses
     * IP.
     */
    public enum Address {
        IP,
        HOST
    }

    public enum SendChangeEvents {
        YES,
        NO
    }

    /**
     * Private, unlike Address and SendChangeEvents, so it appears only in the constant arguments
     * and is kept as a boolean rather than stored.
     */
    private enum Balancer {
        YES,
        NO
    }

    private enum HotReplacement {
        YES,
        NO
    }

}
