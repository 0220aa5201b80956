/*
 * Gives ClosableWindowHandler subclasses an empty setup, so they need not implement it.
 */
package com.syratec.ui;

import java.awt.Window;

public abstract class AbstractWindowHandler extends ClosableWindowHandler {
    @Override
    public void setup(Window window) {
    }
}
