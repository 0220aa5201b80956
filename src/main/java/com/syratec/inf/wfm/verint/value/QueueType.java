/*
 * Fixed set of three queue kinds: campaign, skill and agent.
 */
package com.syratec.inf.wfm.verint.value;

public enum QueueType {
    CAMPAIGN,
    SKILL,
    AGENT;
}
