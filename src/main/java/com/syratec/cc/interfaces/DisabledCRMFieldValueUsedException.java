/*
 * Configuration error for one strategy id. It carries a map from field names to the disabled
 * values used, and its message reports the strategy and the number of fields.
 */
package com.syratec.cc.interfaces;

import java.util.Map;
import java.util.Set;

public class DisabledCRMFieldValueUsedException extends CampaignConfigurationException {
	private final Map<String, Set<String>> disabledValuesMap;
	private final int strategyId;

	public DisabledCRMFieldValueUsedException(Map<String, Set<String>> disabledValuesMap,
											  int strategyId) {
		// disabledValuesMap must be non-null, because its size is read while the message is built.
		super("Disabled CRM Field Value(s) Used in strategy " + strategyId + ", total fields " + disabledValuesMap.size());
		// The map is kept by reference, so later changes to it show through the getter.
		this.disabledValuesMap = disabledValuesMap;
		this.strategyId = strategyId;
	}

	public Map<String, Set<String>> getDisabledValuesMap() {
		return disabledValuesMap;
	}

	public int getStrategyId() {
		return strategyId;
	}
}
