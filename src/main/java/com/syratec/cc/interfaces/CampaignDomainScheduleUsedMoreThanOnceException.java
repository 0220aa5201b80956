/*
 * Campaign exception that carries the id of a domain schedule next to the message; the id is a
 * boxed Long, so nothing here prevents it being null.
 */
package com.syratec.cc.interfaces;

@SuppressWarnings("serial")
public class CampaignDomainScheduleUsedMoreThanOnceException extends CampaignException {
	private final Long domainScheduleId;

	public CampaignDomainScheduleUsedMoreThanOnceException(String msg, Long domainScheduleId) {
		super(msg);
		this.domainScheduleId = domainScheduleId;
	}

	public Long getDomainScheduleId() {
		return domainScheduleId;
	}
}
