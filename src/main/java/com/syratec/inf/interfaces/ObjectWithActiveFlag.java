/*
 * Contract for any object that can report whether it is currently active.
 */
package com.syratec.inf.interfaces;

public interface ObjectWithActiveFlag {

    boolean isActive();

}
