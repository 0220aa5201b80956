/*
 * Accepts value holders of any element type through one push method.
 */
package com.syratec.inf.wfm.interfaces;

import com.syratec.inf.wfm.verint.value.ValueHolderBase;

public interface Sink {
    public <T> void push(ValueHolderBase<T> value);
}
