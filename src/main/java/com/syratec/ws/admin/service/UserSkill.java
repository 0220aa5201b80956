package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The user skill of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class UserSkill {
    private String userName;
    private String skillName;
    private int level;
}
