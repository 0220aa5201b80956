/*
 * Checked exception that the station types throw from checkStation when they reject a station ID;
 * it carries a readable message.
 */
package com.syratec.inf.station;

public class InvalidStation extends Exception {
    public InvalidStation(String msg) {
        super(msg);
    }
}
