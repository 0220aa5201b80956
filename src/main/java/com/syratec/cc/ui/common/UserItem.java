/*
 * Extends the Long-keyed named-ID and active-flag contracts with an agent-role check.
 */
package com.syratec.cc.ui.common;

import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.ObjectWithActiveFlag;

public interface UserItem
	extends NamedIdObject<Long>, ObjectWithActiveFlag {
	boolean hasAgentRole();
}
