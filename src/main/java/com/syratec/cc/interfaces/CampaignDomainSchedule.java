/*
 * Serializable value that pairs a schedule id with a boolean flag; Lombok generates the accessors,
 * equals, hashCode, toString and an all-fields constructor.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class CampaignDomainSchedule implements Serializable {
	private static final long serialVersionUID = 2198448166295182893L;
	private long scheduleId;
	private boolean campaignUseIvrParams;
}
