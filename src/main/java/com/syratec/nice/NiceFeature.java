/*
 * Defines features that each own one bit of a long flag word, and converts in both directions
 * between such a word and an EnumSet of features. Each feature also records the license kind it
 * draws on, whether it uses up a license, and an optional predecessor feature.
 */
package com.syratec.nice;

import java.util.EnumSet;

public enum NiceFeature {
	ADMINISTRATOR(0x0000000000000001L, NiceLicense.USER, false),
	SUPERVISOR(0x0000000000000002L, NiceLicense.USER, false), 
	REPORT_USER(0x0000000000000004L, NiceLicense.USER, false),
	NICE_AGENT(0x0000000000000008L, NiceLicense.USER, true),
	/**
	 * Only this constant names a predecessor; the others go through the three-argument
	 * constructor, which passes null.
	 */
	SCREEN_RECORDED_NICE_AGENT(0x0000000000000010L, NiceLicense.SCREEN_RECORDED_AGENT, true, NICE_AGENT),
	NICE_AGENT_SCHEDULED_BY_IEX(0x0000000000000020L, NiceLicense.IEX_SCHEDULED_AGENT, true);

	private final long enablingMask;
	private final boolean licensed;
	private final NiceLicense license;
	private final NiceFeature predecessor;
	
	private NiceFeature(long mask, NiceLicense license, boolean licensed) {
		this(mask, license, licensed, null);
	}
	
	/**
	 * Bits outside all six masks are ignored; for example 0x19 yields ADMINISTRATOR, NICE_AGENT
	 * and SCREEN_RECORDED_NICE_AGENT.
	 */
	public static EnumSet<NiceFeature> flags2features(long flags) {
		EnumSet<NiceFeature> roles = EnumSet.noneOf(NiceFeature.class); 
		
		for(NiceFeature role : NiceFeature.values()) {
			if(role.isEnabledIn(flags)) {
				roles.add(role);
			}
		}
		
		return roles;
	}
	
	public static long features2flags(EnumSet<NiceFeature> features) {
		long flags = 0;
		
		for(NiceFeature feature : features) {
			flags |= feature.getEnablingMask();
		}

		return flags;
	}
	
	private NiceFeature(long mask, NiceLicense license, boolean licensed, NiceFeature predecessor) {
		this.enablingMask = mask;
		this.license = license;
		this.licensed = licensed;
		this.predecessor = predecessor;
	}
	
	public boolean isEnabledIn(long bitmap) {
		return (enablingMask & bitmap) != 0;
	}

	public long getEnablingMask() {
		return enablingMask;
	}

	public NiceFeature getPredecessor() {
		return predecessor;
	}

	public boolean needsLicense() {
		return licensed;
	}	
	
	public NiceLicense getLicense() {
		return license;
	}
}
