/*
 * Names applications by a fixed numeric id, returned by getId; the ids run from 2 to 8.
 */
package com.syratec.cc.interfaces;

public enum I18nAppName {
	PORTAL(2),
	DASHBOARD(3),
	REPORTS(4),
	REPORTS_WEB(5),
	AGENT_PLUS(6),
	INTEGRATIONS(7),
	MESSAGES(8);

	private final long id;

	I18nAppName(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}
}
