package com.syratec.inf.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ClusterRoleTest {

	@Test
	void rolesAreFoundByIdAndNameTheirFarmTypesAndDependencies() {
		ClusterRole gateway = ClusterRole.getById(32L);
		assertSame(ClusterRole.WEBRTC, gateway);
		assertFalse(gateway.requiredBy(FarmType.FREEDOM));
		assertTrue(ClusterRole.FSW.requiredBy(FarmType.FIVE9_VOICE));
		assertFalse(ClusterRole.FSW.requiredBy(null));

		// WDB is needed only through WCS and WAS, and the gateway never needs itself.
		Set<ClusterRole> needed = gateway.getRequiredClusters();
		assertEquals(EnumSet.of(ClusterRole.WMS, ClusterRole.WCS, ClusterRole.WAS, ClusterRole.WDB, ClusterRole.TURN,
				ClusterRole.STUN), needed);
		assertThrows(UnsupportedOperationException.class, () -> needed.add(ClusterRole.UI));
		assertTrue(ClusterRole.MANAGEMENT.getRequiredClusters().isEmpty());
	}

	@Test
	void anIdInAGapIsRejected() {
		assertThrows(IllegalArgumentException.class, () -> ClusterRole.getById(20L));
	}
}
