package com.syratec.cc.interfaces;

/**
 * Thrown by sendDisposition API, if supervisor does not respond in an
 * acceptable period of time, and session was released, so agent could not repeat
 * his disposition selection.
 * 
 * !!!!!!!!!!WARNING!!!!!!!!!!!!!!!!!!!!!
 * 
 * This exception will be thrown on SUPERVISOR side, if timeout waiting reached.
 */
public class WaitDispositionException extends Exception {
}
