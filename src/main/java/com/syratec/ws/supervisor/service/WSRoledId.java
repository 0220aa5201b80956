package com.syratec.ws.supervisor.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The ws roled id of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class WSRoledId {
    private String userName;
    private String role;
}
