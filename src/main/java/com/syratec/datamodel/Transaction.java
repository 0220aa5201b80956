package com.syratec.datamodel;

/**
 * A unit of work: commit makes it last, end closes it and undoes whatever was not committed. end
 * is called in a finally block, after commit or instead of it.
 */
public interface Transaction {

    void commit();

    void end();
}
