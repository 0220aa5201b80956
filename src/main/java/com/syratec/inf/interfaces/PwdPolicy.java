/*
 * Holds one Integer per PwdPolicyEntry, where null marks the entry as switched off. The no-arg
 * constructor gives each entry its default if the entry is enabled by default, else null; the copy
 * constructor copies each value. setPolicyEntryValue checks the value against the entry's range
 * and keeps owner/slave entries consistent. Equality and hashing depend only on the map.
 */
package com.syratec.inf.interfaces;

import com.syratec.util.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PwdPolicy implements Serializable {
	
	private static final Logger LOG = new Logger(PwdPolicy.class);
	
	/**
	 * Filled with a key for every enum constant by both constructors, so get never misses a key;
	 * only the value can be null.
	 */
	private final Map<PwdPolicyEntry, Integer> entryMap = new HashMap<>();

	public PwdPolicy() {
		for (PwdPolicyEntry pwdPolicyEntry : PwdPolicyEntry.values()) {
			entryMap.put(pwdPolicyEntry, 
					pwdPolicyEntry.isEnabledByDefault() ? pwdPolicyEntry.getDefValue() : null);
		}
	}
	
	public PwdPolicy(PwdPolicy otherPolicy) {
		for (PwdPolicyEntry pwdPolicyEntry : PwdPolicyEntry.values()) {
			entryMap.put(pwdPolicyEntry, otherPolicy.getPolicyEntryValue(pwdPolicyEntry));
		}
	}

	public boolean isPolicyEntryEnabled(PwdPolicyEntry entry) {
		Integer value = entryMap.get(entry);
		PwdPolicyEntry owner = entry.getOwner();
		// A top-level entry is enabled when it has a value or is mandatory. A slave needs its own
		// value and an enabled owner.
		return owner == null ? value != null || !entry.isOptional() : value != null && isPolicyEntryEnabled(owner);
	}

	public Integer getPolicyEntryValue(PwdPolicyEntry entry) {
		return entryMap.get(entry);
	}

	public void setPolicyEntryValue(PwdPolicyEntry entry, Integer value) throws PwdPolicyOutOfRangeValueException {
		LOG.entering("setPolicyEntryValue", entry, value);
		// Null is accepted only for optional entries; clearing MIN_LENGTH, which is not optional,
		// throws.
		if (value == null) {
			if (!entry.isOptional()) {
				throw new PwdPolicyOutOfRangeValueException(entry);
			}
		} else {
			if (value < entry.getMinValue() || value > entry.getMaxValue()) {
				throw new PwdPolicyOutOfRangeValueException(entry);
			}
			// A slave value is dropped with only a log line, not an exception, while its owner is
			// null: setting ALLOWEDSPECIALSMBLS to 32 while SPECIAL_SMBL is null leaves it
			// unchanged.
			if (entry.getOwner() != null && entryMap.get(entry.getOwner()) == null) {
				LOG.error("Impossible to set not NULL value for " + entry + "while his parent's entry has NULL value.");
				return;
			}
		}
		// Clearing an entry first clears each slave through the same checks, so a slave is not
		// left with a value under a null owner; each slave's map entry is written before this one.
		if (value == null) {
			for (PwdPolicyEntry slave: entry.getSlaves()) {
				setPolicyEntryValue(slave, null);
			}
		}
		entryMap.put(entry, value);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((entryMap == null) ? 0 : entryMap.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PwdPolicy other = (PwdPolicy) obj;
		if (entryMap == null) {
			if (other.entryMap != null)
				return false;
		} else if (!entryMap.equals(other.entryMap))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PwdPolicy [entryMap=" + entryMap + "]";
	}


}
