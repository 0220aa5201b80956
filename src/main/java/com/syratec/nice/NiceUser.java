/*
 * Exposes a user's features and role values as collections.
 */
package com.syratec.nice;

import com.syratec.inf.interfaces.RoleValue;

import java.util.Collection;

public interface NiceUser {
	Collection<NiceFeature> getNiceFeatures();
	Collection<RoleValue>getVccRoles();
}
