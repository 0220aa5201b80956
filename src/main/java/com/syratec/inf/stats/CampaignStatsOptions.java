/*
 * Holds the service-level thresholds for campaign stats: answer-speed limits for talk and for
 * queue, a minimum time, and a flag for using total queue time. The per-skill lookups prefer a
 * skill's own SLA settings and fall back to these campaign-wide values. Every accessor is
 * synchronized on the instance, the same lock CampaignStats.setOptions takes while swapping
 * options.
 */
package com.syratec.inf.stats;

public class CampaignStatsOptions {
    private int speedOfAnswerForTalk = 20000;
    private int speedOfAnswerForQueue = 20000;
    private int minimumTime = 5000;
    private boolean qcbTotalQueueTime = true;

    /**
     * Used whenever a per-skill lookup gets a non-null skill id, so it must be set before those
     * calls.
     */
    private SkillSLASettingsProvider skillSLASettingsProvider;

    public synchronized void setSkillSLASettingsProvider(SkillSLASettingsProvider skillSLASettingsProvider) {
        this.skillSLASettingsProvider = skillSLASettingsProvider;
    }

    public synchronized void setSpeedOfAnswerForTalk( int newVal ) {
        this.speedOfAnswerForTalk = newVal;
    }

    public synchronized int getSpeedOfAnswerForTalk() {
        return this.speedOfAnswerForTalk;
    }

    public synchronized int getMinimumTime() {
        return this.minimumTime;
    }

    public synchronized void setMinimumTime( int minimumTime ) {
        this.minimumTime = minimumTime;
    }

    public synchronized boolean isQcbTotalQueueTime() {
        return this.qcbTotalQueueTime;
    }

    public synchronized void setQcbTotalQueueTime( boolean useTotal ) {
        this.qcbTotalQueueTime = useTotal;
    }


    public synchronized int getSpeedOfAnswerForQueue() {
        return speedOfAnswerForQueue;
    }

    public synchronized void setSpeedOfAnswerForQueue(int speedOfAnswerForQueue) {
        this.speedOfAnswerForQueue = speedOfAnswerForQueue;
    }

    /**
     * A null skill id skips the lookup; a skill whose settings give speed 15000 returns 15000, and
     * missing settings or a null speed return speedOfAnswerForQueue, 20000 unless it was changed.
     */
    public synchronized int getSpeedOfAnswerForQueueForSkill(Long skillId) {
        if (skillId != null) {
            SkillSLASettings skillSLASettings = skillSLASettingsProvider.getSkillSLASettings(skillId);
            if (skillSLASettings != null && skillSLASettings.getSpeedOfAnswer() != null) {
                return skillSLASettings.getSpeedOfAnswer();
            }
        }
        return this.speedOfAnswerForQueue;
    }

    /**
     * Same fallback as the speed lookup: the skill's minimum time when it is set, otherwise
     * minimumTime, which starts at 5000.
     */
    public synchronized int getMinimumTimeForSkill(Long skillId) {
        if (skillId != null) {
            SkillSLASettings skillSLASettings = skillSLASettingsProvider.getSkillSLASettings(skillId);
            if (skillSLASettings != null && skillSLASettings.getMinimumTime() != null) {
                return skillSLASettings.getMinimumTime();
            }
        }
        return this.minimumTime;
    }
}
