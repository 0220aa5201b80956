/*
 * Describes one endpoint of a call leg as a tagged pair: a CallLegAddressType tag plus a
 * GenericAddress subclass holding that kind's number or id. Instances are built only through the
 * static create methods, each of which pairs a tag with its matching subclass. Callers read
 * getType, or visit it, and then call the matching typed getter.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

public class CallLegAddress implements Serializable {

	/**
	 * An empty base type, so the single address field can hold any of the five payload kinds.
	 */
	public abstract static class GenericAddress implements Serializable { }
	
	public static class NetworkAddress extends GenericAddress {
		private final String number;
		public NetworkAddress(String number) {
			this.number = number;
		}
		public String getNumber() {
			return number;
		}
		@Override
		public String toString() {
			return number;
		}
	}
	
	public static class AgentAddress extends GenericAddress {
		private final Long agentID;
		public AgentAddress(Long agentID) {
			this.agentID = agentID;
		}
		public Long getAgentID() {
			return agentID;
		}
		@Override
		public String toString() {
			// String.valueOf turns a null id into the text "null" instead of throwing.
			return String.valueOf(agentID);
		}
	}

	public static class CampaignAddress extends GenericAddress {
		private final Long campaignID;
		public CampaignAddress(Long campaignID) {
			this.campaignID = campaignID;
		}
		public Long getCampaignID() {
			return campaignID;
		}
		@Override
		public String toString() {
			return String.valueOf(campaignID);
		}
	}

	/**
	 * Wraps another CallLegAddress, so a voicemail target can nest any leg address, including
	 * another voicemail address.
	 */
	public static class VoicemailAddress extends GenericAddress {
		private final CallLegAddress vmAddress;
		public VoicemailAddress(CallLegAddress vmAddress) {
			this.vmAddress = vmAddress;
		}
		public CallLegAddress getVMAddress() {
			return vmAddress;
		}
		@Override
		public String toString() {
			return String.valueOf(vmAddress);
		}
	}

	public static class SkillAddress extends GenericAddress {
		private final Long skillID;
		public SkillAddress(Long skillID) {
			this.skillID = skillID;
		}
		public Long getSkillID() {
			return skillID;
		}
		@Override
		public String toString() {
			return String.valueOf(skillID);
		}
	}
	
	private final CallLegAddressType type;
	private final GenericAddress address;

	/**
	 * The constructor is private so that a tag and a payload of a different kind can never be
	 * paired from outside this class.
	 */
	private CallLegAddress(CallLegAddressType type, GenericAddress address) {
		this.type = type;
		this.address = address;
	}

	public CallLegAddressType getType() {
		return type;
	}

	/**
	 * Each typed getter casts without checking. Calling one that does not match getType throws
	 * ClassCastException; for example, getAgentAddress on a NETWORK address.
	 */
	public NetworkAddress getNetworkAddress() {
		return (NetworkAddress) address;
	}

	public AgentAddress getAgentAddress() {
		return (AgentAddress) address;
	}

	public SkillAddress getSkillAddress() {
		return (SkillAddress) address;
	}

	public VoicemailAddress getVoicemailAddress() {
		return (VoicemailAddress) address;
	}

	public CampaignAddress getCampaignAddress() {
		return (CampaignAddress) address;
	}

	/**
	 * @param number
	 * @return created NETWORK CallLegAddress
	 */
	public static CallLegAddress createNetworkAddress(String number) {
		return new CallLegAddress(CallLegAddressType.NETWORK, new NetworkAddress(number));
	}

	/**
	 * @param agentID
	 * @return created AGENT CallLegAddress
	 */
	public static CallLegAddress createAgentAddress(Long agentID) {
		return new CallLegAddress(CallLegAddressType.AGENT, new AgentAddress(agentID));
	}

	/**
	 * @param campaignID
	 * @return created CAMPAIGN CallLegAddress
	 */
	public static CallLegAddress createCampaignAddress(Long campaignID) {
		return new CallLegAddress(CallLegAddressType.CAMPAIGN, new CampaignAddress(campaignID));
	}

	/**
	 * @param vmAddress
	 * @return created VOICEMAIL CallLegAddress
	 */
	public static CallLegAddress createVoicemailAddress(CallLegAddress vmAddress) {
		return new CallLegAddress(CallLegAddressType.VOICEMAIL, new VoicemailAddress(vmAddress));
	}

	/**
	 * @param skillID
	 * @return created SKILL CallLegAddress
	 */
	public static CallLegAddress createSkillAddress(Long skillID) {
		return new CallLegAddress(CallLegAddressType.SKILL, new SkillAddress(skillID));
	}

	@Override
	public String toString() {
		// The payload prints only its raw number or id; for example, createAgentAddress(42L) gives
		// "Type: AGENT, Data: 42".
		return "Type: " + type + ", Data: " + address;
	}
}
