package com.syratec.sat.rest.domain.verint;

/**
 * A domain's recorder integration scorecard options.
 */
public class ScorecardsRestItem {
}
