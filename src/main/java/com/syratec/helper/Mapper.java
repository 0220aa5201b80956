/*
 * Two-way conversion between FIRST and SECOND, one method for each direction.
 */
package com.syratec.helper;

public interface Mapper<FIRST, SECOND> {
    FIRST secondToFirst(SECOND s);

    SECOND firstToSecond(FIRST f);
}
