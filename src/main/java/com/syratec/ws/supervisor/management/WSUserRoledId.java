package com.syratec.ws.supervisor.management;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The ws user roled id of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class WSUserRoledId {
    private String userName;
    private String role;
    private String fullName;
}
