package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.StateUpdateSource;

import lombok.Getter;
import lombok.ToString;

/**
 * Represent the reason why the agent state was enforced: a VCC-side source or a non VCC-side source.
 */
@ToString
public class ReadyStateEnforcement {

	/**
	 * Not null if the state update is VCC-side.
	 */
	@Getter
	private final StateUpdateSource sourceVcc;

	/**
	 * Not null if the state update is non VCC-side.
	 */
	@Getter
	private final StateUpdateSourceNonVcc sourceNonVcc;

	/**
	 * Each constructor sets one source and leaves the other null, so callers tell them apart by
	 * which getter is non-null.
	 */
	ReadyStateEnforcement(StateUpdateSource sourceVcc) {
		this.sourceVcc = sourceVcc;
		sourceNonVcc = null;
	}

	ReadyStateEnforcement(StateUpdateSourceNonVcc sourceNonVcc) {
		sourceVcc = null;
		this.sourceNonVcc = sourceNonVcc;
	}
}
