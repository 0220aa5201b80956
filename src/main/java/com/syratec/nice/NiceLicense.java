/*
 * Lists license kinds, each with an optional predecessor license. getFeatures scans NiceFeature
 * and collects, in declaration order, the features whose license is this one, building a new list
 * on every call.
 */
package com.syratec.nice;

import java.util.ArrayList;
import java.util.Collection;

public enum NiceLicense {
	USER(null),
	SCREEN_RECORDED_AGENT(USER), 
	IEX_SCHEDULED_AGENT(null);

	private final NiceLicense predecessor;
	
	public Collection<NiceFeature> getFeatures() {		
		ArrayList<NiceFeature> features = new ArrayList<NiceFeature>();
		
		for(NiceFeature niceFeature : NiceFeature.values()) {
			if(niceFeature.getLicense() == this) {
				features.add(niceFeature);
			}
		}
		
		return features;
	}
	
	public NiceLicense getPredecessor() {
		return predecessor;
	}
	
	private NiceLicense(NiceLicense predecessor) {
		this.predecessor = predecessor;
	}
}
