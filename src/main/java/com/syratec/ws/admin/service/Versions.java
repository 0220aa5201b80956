package com.syratec.ws.admin.service;

import lombok.Data;

import java.util.Arrays;
import java.util.Collection;

/**
 * The versions of the web service contract that the server publishes, the newest last.
 */
@Data
public class Versions {
    private Collection<String> versions = Arrays.asList("1", "2", "3", "4", "9.3", "9.5", "10", "10.1", "10.2", "11", "12", "13");
    private String current = "13";
}
