/*
 * Base of task filters; accept dispatches each subclass to its visitor overload.
 */
package com.syratec.cc.acd.impl;

public abstract class AgentTaskFilter {
	
	public abstract <T> T accept(AgentTaskFilterVisitor<T> visitor) throws Exception;

	public String toString() {return "";}
}
