/*
 * Interface with three methods, returned by IdGen.createLongIdHolder.
 */
package com.syratec.inf.interfaces;

public interface IdHolder {

    public long getNextId();

    public long getNextId(int size);

    public void setMinId(long value);

}
