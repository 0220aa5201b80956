package com.syratec.gast.impl;

/**
 * Handles each kind of agent presence event; R is what handling gives back.
 */
public interface AgentPresenceEventVisitor<R> {

    R visit(AgentPresenceCreated event) throws Exception;

    R visit(AgentPresenceUpdated event) throws Exception;

    R visit(AgentPresenceRemoved event) throws Exception;
}
