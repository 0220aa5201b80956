package com.syratec.datamodel;

/**
 * A transaction for work that needs none: commit and end do nothing.
 */
public class DummyTransaction implements Transaction {

    @Override
    public void commit() {
    }

    @Override
    public void end() {
    }
}
