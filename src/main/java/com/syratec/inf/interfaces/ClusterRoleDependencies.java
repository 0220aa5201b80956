package com.syratec.inf.interfaces;

import java.util.Collections;
import java.util.Set;

/**
 * Which cluster roles a role cannot work without. No dependency between roles is defined, so every
 * role needs none.
 */
public final class ClusterRoleDependencies {

    private ClusterRoleDependencies() {
    }

    public static Set<ClusterRole> getRequiredClusterRoles(ClusterRole role) {
        return Collections.emptySet();
    }
}
