/*
 * Monitoring modes as five plain constants with no extra data.
 */
package com.syratec.cc.interfaces;

public enum MonitorType {
    OFF, SILENCE, BARGE_IN, WHISPERING, FAKE
}
