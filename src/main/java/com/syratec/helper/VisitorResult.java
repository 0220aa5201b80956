/*
 * Holds one result that subclasses set; it is null until setResult is called.
 */
package com.syratec.helper;

public abstract class VisitorResult<R> {
    private R r;

    public R getResult() {
        return r;
    }

    protected void setResult(R r) {
        this.r = r;
    }
}
