package com.syratec.cc.ui.agent.model;

/**
 * States that trigger automatic change in agent state when return from communication with customer in NonVcc mode
 * ACW - aftercall work
 */
public enum StateUpdateSourceNonVcc {
    TASK_COMPLETION, //ACW, change trigger - cause task is finishing
    /**
     * Unlike TASK_COMPLETION, this source may also lead to UNAVAILABLE.
     */
    INTERACTION_NOT_ANSWERED //ACW, UNAVAILABLE, change trigger - cause task is finishing
}
