package com.syratec.sat.rest.domain.verint;

/**
 * A domain's recorder integration text recording options.
 */
public class QmTextRecordingOptionsRestItem {
}
