package com.syratec.inf.stats;

/**
 * Looks up the service-level settings of a skill; null when the skill has none.
 */
public interface SkillSLASettingsProvider {
	SkillSLASettings getSkillSLASettings(Long skillId);
}
