/*
 * Checks that each presence event type dispatches to its own visit overload, and how the events
 * print and compare. Each event carries an AgentPresence and, optionally, a source and a
 * timestamp.
 */
package com.syratec.gast.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.gast.AgentPresence;

import org.junit.jupiter.api.Test;

class AgentPresenceEventTest {

	/**
	 * Gives each event kind a distinct string, so an assertion shows which overload accept called.
	 */
	private static final AgentPresenceEventVisitor<String> KIND = new AgentPresenceEventVisitor<String>() {
		public String visit(AgentPresenceCreated e) { return "created " + e.getPresenceCreated().getAgentId(); }
		public String visit(AgentPresenceUpdated e) { return "updated " + e.getPresenceUpdated().getState(); }
		public String visit(AgentPresenceRemoved e) { return "removed by " + e.getSource(); }
	};

	@Test
	void eventsDispatchToTheirVisitAndPrintTheirFields() throws Exception {
		AgentPresence ready = new AgentPresence("a1", "READY", 5L);
		// The setters return the event, so the set and accept calls chain.
		assertEquals("created a1", new AgentPresenceCreated().setPresenceCreated(ready).accept(KIND));
		assertEquals("updated READY", new AgentPresenceUpdated().setPresenceUpdated(ready).accept(KIND));

		AgentPresenceRemoved removed = new AgentPresenceRemoved().setPresenceRemoved(ready).setSource("gast");
		assertEquals("removed by gast", removed.accept(KIND));
		// Before a timestamp is set it is left out of toString, and the nested presence prints in
		// braces.
		assertEquals("presenceRemoved:{agentId:\"a1\", state:\"READY\", since:5}, source:\"gast\"", removed.toString());

		removed.setTimestamp(9L);
		// Once the timestamp is set, it prints first.
		assertTrue(removed.toString().startsWith("timestamp:9, presenceRemoved:"));
		// The timestamp takes part in equality, so an otherwise equal event with no timestamp
		// differs.
		assertNotEquals(new AgentPresenceRemoved().setPresenceRemoved(ready).setSource("gast"), removed);
	}
}
