/*
 * Static bridges from the newest types to the older contract types. The settings types come from
 * v12 and become current types through CommonUtils.copy onto a new, empty target. The user types
 * go from current types to v11 through the v11 classes' own create factories. Each method has a
 * single argument and returns a fresh object.
 */
package com.syratec.ws.admin.utils;

import com.syratec.ws.admin.service.CrmDeleteSettings;
import com.syratec.ws.admin.service.CrmUpdateSettings;
import com.syratec.ws.admin.service.DispositionsUpdateSettings;
import com.syratec.ws.admin.service.ListDeleteSettings;
import com.syratec.ws.admin.service.ListUpdateSettings;
import com.syratec.ws.admin.service.UserGeneralInfo;
import com.syratec.ws.admin.service.UserInfo;
import com.syratec.ws.admin.service.UserProfile;
import com.syratec.ws.utils.CommonUtils;

/**
 * Conversions between the newest data types and the older contract versions that the versions before them
 * are built on: the v12 import settings and the v11 user types.
 */
public final class BackwardSupportUtil {

    /**
     * Only static methods, so no instances.
     */
    private BackwardSupportUtil() {
    }

    /**
     * The convert overloads differ only in parameter type, so the argument's compile-time type
     * picks the result type, and an uncast null literal does not compile as ambiguous.
     */
    public static ListUpdateSettings convert(com.syratec.ws.admin.service.v12.ListUpdateSettings settings) {
        return CommonUtils.copy(settings, new ListUpdateSettings());
    }

    public static ListDeleteSettings convert(com.syratec.ws.admin.service.v12.ListDeleteSettings settings) {
        return CommonUtils.copy(settings, new ListDeleteSettings());
    }

    public static CrmUpdateSettings convert(com.syratec.ws.admin.service.v12.CrmUpdateSettings settings) {
        return CommonUtils.copy(settings, new CrmUpdateSettings());
    }

    public static CrmDeleteSettings convert(com.syratec.ws.admin.service.v12.CrmDeleteSettings settings) {
        return CommonUtils.copy(settings, new CrmDeleteSettings());
    }

    public static DispositionsUpdateSettings convert(com.syratec.ws.admin.service.v12.DispositionsUpdateSettings settings) {
        return CommonUtils.copy(settings, new DispositionsUpdateSettings());
    }

    /**
     * The create11 overloads leave the copying to the v11 create methods, and the argument's
     * static type again picks which one runs.
     */
    public static com.syratec.ws.admin.service.v11.UserInfo create11(UserInfo user) {
        return com.syratec.ws.admin.service.v11.UserInfo.create(user);
    }

    public static com.syratec.ws.admin.service.v11.UserProfile create11(UserProfile profile) {
        return com.syratec.ws.admin.service.v11.UserProfile.create(profile);
    }

    public static com.syratec.ws.admin.service.v11.UserGeneralInfo create11(UserGeneralInfo info) {
        return com.syratec.ws.admin.service.v11.UserGeneralInfo.create(info);
    }
}
