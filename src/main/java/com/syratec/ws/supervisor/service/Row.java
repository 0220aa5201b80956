package com.syratec.ws.supervisor.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The row of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class Row {
    private Collection<String> values;
}
