/*
 * Carries one JSON string per stats value holder and converts the whole object to and from JSON
 * with Gson, so saved state nests each holder's JSON as a string value. Gson uses the field names
 * as JSON keys, so renaming a field stops older saved state from filling it.
 */
package com.syratec.inf.wfm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds the serialized JSON state of each stats value holder
 */
public class WFMStateDTO {

	/**
	 * Each field stores a holder's own toJSONString output as an opaque string; the order matches
	 * the six-argument constructor.
	 */
	String inboundStatsCampaign;
	String inboundStatsSkill;
	String agentStats;
	String outboundStats;
	String listStats;
	String scorecardStats;

	public WFMStateDTO() {
	}

	public WFMStateDTO(String inboundStatsCampaign, String inboundStatsSkill, String agentStats, String outboundStats,
			String listStats, String scorecardStats) {
		this.inboundStatsCampaign = inboundStatsCampaign;
		this.inboundStatsSkill = inboundStatsSkill;
		this.agentStats = agentStats;
		this.outboundStats = outboundStats;
		this.listStats = listStats;
		this.scorecardStats = scorecardStats;
	}

	/**
	 * Get the JSON String of the WFMStateDTO object
	 * 
	 * @param obj
	 * @return String
	 */
	public static String toJSONString(WFMStateDTO obj) {
		// Built with default settings, so fields that are null are left out of the output.
		Gson gson = new GsonBuilder().create();
		return gson.toJson(obj);
	}

	/**
	 * Get the WFMStateDTO obj from the persisted JSON string
	 * 
	 * @param json
	 * @return WFMStateDTO
	 */
	public static WFMStateDTO fromJSON(String json) {
		// Keys absent from the input leave the matching fields null.
		Gson gson = new Gson();
		return gson.fromJson(json, WFMStateDTO.class);
	}

	public String getInboundStatsCampaign() {
		return inboundStatsCampaign;
	}

	public void setInboundStatsCampaign(String inboundStatsCampaign) {
		this.inboundStatsCampaign = inboundStatsCampaign;
	}

	public String getInboundStatsSkill() {
		return inboundStatsSkill;
	}

	public void setInboundStatsSkill(String inboundStatsSkill) {
		this.inboundStatsSkill = inboundStatsSkill;
	}

	public String getAgentStats() {
		return agentStats;
	}

	public void setAgentStats(String agentStats) {
		this.agentStats = agentStats;
	}

	public String getOutboundStats() {
		return outboundStats;
	}

	public void setOutboundStats(String outboundStats) {
		this.outboundStats = outboundStats;
	}

	public String getListStats() {
		return listStats;
	}

	public void setListStats(String listStats) {
		this.listStats = listStats;
	}

	public String getScorecardStats() {
		return scorecardStats;
	}

	public void setScorecardStats(String scorecardStats) {
		this.scorecardStats = scorecardStats;
	}

}
