/*
 * Lists the four outcomes that answering machine detection can report.
 */
package com.syratec.inf.cdr.interfaces;

/**
 * Result of AM detection
 * 
 *  
 */
public enum AnsweringMachineDetectionResult {
    
    FAX_MACHINE,
    
    ANSWERING_MACHINE,
    
    LIVE_PERSON,
    
    DETECTION_FAILURE;
    
}
