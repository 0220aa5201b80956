/*
 * Static helpers that classify a CAV by its system id and build its group-qualified name.
 */
package com.syratec.cc.cav;

import com.syratec.inf.interfaces.NamedIdObject;

public class CAVValueUtils {
    private CAVValueUtils() {
    }

    public static Long getCAVGroupSystemId(CAVValue cav) {
	return SystemCAVGroup.getSystemCAVSystemGroupId(cav.getSystemId());
    }

    public static boolean isSystem(CAVValue cav) {
	Long systemId = cav.getSystemId();
	// Any non-null, non-zero id counts as system, negative ones included.
	return systemId != null && systemId != 0L;
    }

    public static boolean isCRM(CAVValue cav) {
	Long systemId = cav.getSystemId();
	// Only positive system ids count as CRM.
	return systemId != null && systemId > 0L;
    }

    public static String getFullName(CAVValue cav) {
	NamedIdObject<Long> cavGroup = cav.getCavGroup();
	String name = cav.getName();
	// With no group the bare name is returned; group Call and name ANI give Call.ANI.
	return cavGroup == null ? name : getFullName(cavGroup.getName(), name);
    }

    public static String getFullName(String groupName, String name) {
	return groupName + '.' + name;
    }
}
