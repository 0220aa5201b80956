package com.syratec.sat.rest.domain.verint;

/**
 * A domain's recorder integration multichannel performance options.
 */
public class PmMultichannelOptionsRestItem {
}
