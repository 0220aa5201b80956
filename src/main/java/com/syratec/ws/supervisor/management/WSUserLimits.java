package com.syratec.ws.supervisor.management;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The ws user limits of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class WSUserLimits {
    private int maxLoggedInUsers;
    private int loggedInUsers;
}
