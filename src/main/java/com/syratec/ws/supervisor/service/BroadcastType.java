package com.syratec.ws.supervisor.service;

/**
 * The broadcast type of the WsSupervisor web service.
 */
public enum BroadcastType {
    ALL, SKILL, AGENT_GROUP
}
