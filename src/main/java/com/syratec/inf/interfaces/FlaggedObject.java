/*
 * Read and write access to a single long holding bit flags.
 */
package com.syratec.inf.interfaces;

public interface FlaggedObject {
    long getFlags();
    void setFlags(long flags);
}
