package com.syratec.inf.stats;

/**
 * Service-level settings of one skill; a null value means the campaign's default applies.
 */
public class SkillSLASettings {
	private final Integer speedOfAnswer;
	private final Integer minimumTime;

	public SkillSLASettings(Integer speedOfAnswer, Integer minimumTime) {
		this.speedOfAnswer = speedOfAnswer;
		this.minimumTime = minimumTime;
	}

	public Integer getSpeedOfAnswer() {
		return speedOfAnswer;
	}

	public Integer getMinimumTime() {
		return minimumTime;
	}
}
