package com.syratec.inf.interfaces;

import java.util.Collections;
import java.util.Set;

/**
 * Which cluster roles a role cannot work without. No file of the tree states a dependency between
 * roles, so every role needs none.
 */
public final class ClusterRoleDependencies {

    private ClusterRoleDependencies() {
    }

    public static Set<ClusterRole> getRequiredClusterRoles(ClusterRole role) {
        return Collections.emptySet();
    }
}
