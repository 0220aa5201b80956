/*
 * Checks that each agent task filter class sends accept to the visit overload for its own class,
 * and that filters compare and print by their single value.
 */
package com.syratec.cc.acd.impl;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AgentTaskFilterTest {

	/** A visitor that tells which filter it was handed, as the router's task matching does. */
	private static final AgentTaskFilterVisitor<String> KIND = new AgentTaskFilterVisitor<String>() {
		public String visit(AgentTaskFilterTaskId f) { return "task " + f.getTaskId(); }
		public String visit(AgentTaskFilterParentId f) { return "parent " + f.getParentId(); }
		public String visit(AgentTaskFilterCallType f) { return "type " + f.getCallType(); }
	};

	@Test
	void filtersDispatchToTheirOwnVisitAndCompareByValue() throws Exception {
		// The returned prefix shows which overload ran; for example, a call type of 3 yields "type
		// 3".
		assertEquals("task t1", new AgentTaskFilterTaskId("t1").accept(KIND));
		assertEquals("parent p1", new AgentTaskFilterParentId("p1").accept(KIND));
		assertEquals("type 3", new AgentTaskFilterCallType(3).accept(KIND));

		// A filter built from a null string and one built from a null filter of the same class
		// must be equal.
		assertEquals(new AgentTaskFilterTaskId((String) null), new AgentTaskFilterTaskId((AgentTaskFilterTaskId) null));
		assertNotEquals(new AgentTaskFilterParentId("p1"), new AgentTaskFilterParentId((String) null));
		// Filters of different classes are unequal even when their values print alike.
		assertNotEquals(new AgentTaskFilterCallType(3), new AgentTaskFilterTaskId("3"));
		// The printed form is the class suffix, a bar, then the field name and its value; a filter
		// built with no argument prints null.
		assertEquals("CallType|callType:3", new AgentTaskFilterCallType(3).toString());
		assertEquals("ParentId|parentId:null", new AgentTaskFilterParentId().toString());
	}
}
