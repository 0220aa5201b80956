/*
 * Bundles a version 10.1 user's general info, roles, skills, agent group names and canned reports.
 * It converts the whole object to and from the v11 UserInfo through CommonUtils.copy.
 */
package com.syratec.ws.admin.service.v10_1;

import com.syratec.ws.admin.service.CannedReport;
import com.syratec.ws.admin.service.UserSkill;
import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The user info of version 10.1 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class UserInfo {
    /**
     * The nested general info and roles use this package's own classes, not the v11 ones.
     */
    private UserGeneralInfo generalInfo;
    private UserRoles roles;
    private Collection<UserSkill> skills;
    private Collection<String> agentGroups;
    private Collection<CannedReport> cannedReports;

    public com.syratec.ws.admin.service.v11.UserInfo convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.v11.UserInfo());
    }

    public static UserInfo create(com.syratec.ws.admin.service.v11.UserInfo source) {
        return CommonUtils.copy(source, new UserInfo());
    }
}
