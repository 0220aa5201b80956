package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The user info of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class UserInfo {
    private UserGeneralInfo generalInfo;
    private UserRoles roles;
    private Collection<UserSkill> skills;
    private Collection<String> agentGroups;
    private Collection<CannedReport> cannedReports;
}
