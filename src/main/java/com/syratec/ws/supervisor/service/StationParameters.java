package com.syratec.ws.supervisor.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The station parameters of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class StationParameters {
    private String stationName;
    private String stationType;
}
