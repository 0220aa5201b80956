/*
 * Visitor with one overload per filter subclass; each filter's accept picks its overload at
 * compile time.
 */
package com.syratec.cc.acd.impl;

public interface AgentTaskFilterVisitor<T> {

	T visit(AgentTaskFilterTaskId taskIdFilter) throws Exception;
	T visit(AgentTaskFilterParentId parentIdFilter) throws Exception;
	T visit(AgentTaskFilterCallType callTypeFilter) throws Exception;
}
