/*
 * Base class with no state; the constructor ignores the application, so subclasses store their own
 * reference.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.ui.UserApplication;

public class ConnectionImpl {

    public ConnectionImpl(UserApplication app) {
    }
}
