/*
 * Holds one connector configuration as an immutable value built through Lombok's builder, copyable
 * with toBuilder; only the transient cavIds set can be replaced after construction.
 */
package com.syratec.cc.interfaces;

import com.syratec.util.DiffCollection;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Builder(toBuilder = true)
@Getter
@EqualsAndHashCode
@ToString
public class AdvancedConnectorValue implements Serializable {
	private final Long id;
	private final long flags;
	@NonNull private final String name;
	private final String description;
	@Builder.Default private final DiffCollection<Long> pdDispositions = new DiffCollection<Long>();
	@NonNull private final String advancedSettings;
	/**
	 * Being transient, cavIds is skipped by serialization and by Lombok's equals and hashCode, and
	 * is null after deserialization until it is set or reset.
	 */
	@Setter
	@Builder.Default private transient Set<Long> cavIds = new HashSet<Long>();
	private final Long authProfileId;
	
	/**
	 * Assigns a fresh set instead of clearing, so a set obtained earlier keeps its contents.
	 */
	public void resetCavIds() {
		cavIds = new HashSet<Long>();
	}
}
