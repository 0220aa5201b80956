package com.syratec.inf.interfaces;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Which cluster roles a role cannot work without. Only the direct needs are listed here;
 * getRequiredClusterRoles follows them to the roles needed indirectly too.
 */
public final class ClusterRoleDependencies {

    private static final Map<ClusterRole, Set<ClusterRole>> DIRECT = new EnumMap<>(ClusterRole.class);

    static {
        // The WebRTC gateway fronts the WebRTC media, backend, API and DB roles and the NAT helpers.
        DIRECT.put(ClusterRole.WEBRTC, EnumSet.of(ClusterRole.WMS, ClusterRole.WCS, ClusterRole.WAS, ClusterRole.TURN, ClusterRole.STUN));
        DIRECT.put(ClusterRole.WCS, EnumSet.of(ClusterRole.WDB));
        DIRECT.put(ClusterRole.WAS, EnumSet.of(ClusterRole.WDB));
        DIRECT.put(ClusterRole.VCC, EnumSet.of(ClusterRole.VCC_MESSAGING));
        DIRECT.put(ClusterRole.STATISTICS, EnumSet.of(ClusterRole.STATISTICSDB));
        DIRECT.put(ClusterRole.DATASERVICES_API, EnumSet.of(ClusterRole.DS_MESSAGING));
        DIRECT.put(ClusterRole.TTS, EnumSet.of(ClusterRole.TTS_DATABASE));
        for (ClusterRole scc : EnumSet.of(ClusterRole.SCC_INTERACTION_SERVICE, ClusterRole.SCC_RULEENGINE_SERVICE,
                ClusterRole.SCC_SFGATEWAY_SERVICE, ClusterRole.SCC_NLP_SERVICE, ClusterRole.SCC_OUTBOUNDEMAIL_SERVICE,
                ClusterRole.TEXT_INTERACTION_SEARCH_SERVICE)) {
            DIRECT.put(scc, EnumSet.of(ClusterRole.TEXT_MESSAGING));
        }
    }

    private ClusterRoleDependencies() {
    }

    /**
     * All roles the given role needs, directly or through another needed role; never the role
     * itself. Empty for a role that needs nothing. The set is a fresh unmodifiable one.
     */
    public static Set<ClusterRole> getRequiredClusterRoles(ClusterRole role) {
        Set<ClusterRole> result = EnumSet.noneOf(ClusterRole.class);
        collect(role, result);
        result.remove(role);
        return Collections.unmodifiableSet(result);
    }

    private static void collect(ClusterRole role, Set<ClusterRole> result) {
        for (ClusterRole required : DIRECT.getOrDefault(role, Collections.emptySet())) {
            if (result.add(required)) {
                collect(required, result);
            }
        }
    }
}
