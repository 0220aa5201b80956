/*
 * Plain enum of module execution state names, grouped by blank lines; declaration order fixes each
 * constant's ordinal.
 */
package com.syratec.ivr.common.flowlogging;

public enum ModuleExecutionState {
    
    AbandonedInQueue,
    FirstPrompt,
    FirstSkill,
    Disconnected,
    Dispositioned,
    Recording,
    
    NoMatch,
    InputTimeout,
    SilenceTimeout,
    
    SpeechInputs,
	DtmfInputs,
    Terminations,

}
