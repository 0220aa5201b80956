package com.syratec.ws.supervisor.management;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The ws skill of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class WSSkill {
    private long id;
    private String name;
}
