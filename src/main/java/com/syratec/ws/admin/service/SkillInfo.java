package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The skill info of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class SkillInfo {
    private Skill skill;
    private Collection<UserSkill> users;
}
