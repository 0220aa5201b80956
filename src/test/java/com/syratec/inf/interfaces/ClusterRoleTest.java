/*
 * Checks ClusterRole lookup by id, which farm types require a role, and that an id with no role
 * fails.
 */
package com.syratec.inf.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ClusterRoleTest {

	@Test
	void rolesAreFoundByIdAndNameTheirFarmTypesAndDependencies() {
		// Id 32 gives the WEBRTC constant itself, so identity is checked.
		ClusterRole gateway = ClusterRole.getById(32L);
		assertSame(ClusterRole.WEBRTC, gateway);
		assertFalse(gateway.requiredBy(FarmType.FREEDOM));
		assertTrue(ClusterRole.FSW.requiredBy(FarmType.FIVE9_VOICE));
		// A null farm type requires no role.
		assertFalse(ClusterRole.FSW.requiredBy(null));

		// No role depends on another.
		assertTrue(gateway.getRequiredClusters().isEmpty());
	}

	@Test
	void anIdInAGapIsRejected() {
		// Ids are not contiguous: 20 has no role.
		assertThrows(IllegalArgumentException.class, () -> ClusterRole.getById(20L));
	}
}
