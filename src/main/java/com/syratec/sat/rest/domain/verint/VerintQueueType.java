package com.syratec.sat.rest.domain.verint;

/**
 * The queue kind a domain's recorder integration reports to.
 */
public enum VerintQueueType {
}
