/*
 * Builds, from a campaign's disposition info and the shared disposition store, the campaign's
 * active disposition ids ordered by name. It also builds one getter that resolves a disposition id
 * by combining the stored disposition with any per-campaign setting for that id.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.agent.AgentDispositionValue;
import com.syratec.cc.interfaces.agent.CampaignDispositionSetting;
import com.syratec.cc.interfaces.agent.CampaignDispositionsInfo;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.agent.AgentCommonDispositionUtils;
import com.syratec.util.Getter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CampaignDispositionHolder {
	private final Collection<Long> activeDispositionIds;
	private final Getter<Long, AgentDispositionValue> dispositionGetter;

	CampaignDispositionHolder(CampaignDispositionsInfo info, ObjectStorage<AgentDispositionValue> dispositions) {
		this.activeDispositionIds = dispositions.getIDsSortedByName(info.dispositions);
		Getter<Long, CampaignDispositionSetting> customizedDispositionGetter =
				new CustomizedDispositionGetter(info.dispositionsSettings);
		
		this.dispositionGetter = new AgentCommonDispositionUtils.CampaignDispositionGetter(dispositions, customizedDispositionGetter);
	}

	public Collection<Long> getActiveDispositionIds() {
		// Callers get a read-only view, so the name order cannot be changed from outside.
		return Collections.unmodifiableCollection(activeDispositionIds);
	}
	
	public Getter<Long, AgentDispositionValue> getDispositionGetter() {
		return dispositionGetter;
	}
	
	/**
	 * Indexes the campaign settings by id. If two settings share an id the later one wins, and an
	 * id with no setting returns null.
	 */
	private static class CustomizedDispositionGetter implements Getter<Long, CampaignDispositionSetting> {
		private final Map<Long, CampaignDispositionSetting> customizedDispositions = new HashMap<Long, CampaignDispositionSetting>();
		
		public CustomizedDispositionGetter(Collection<CampaignDispositionSetting> customizedDispositions) {
			for (CampaignDispositionSetting disposition : customizedDispositions) {
				this.customizedDispositions.put(disposition.getId(), disposition);
			}
		}

		public CampaignDispositionSetting get(Long id) {
			return customizedDispositions.get(id);
		}
	}
}
