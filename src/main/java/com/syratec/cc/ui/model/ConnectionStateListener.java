/*
 * Marker subtype of the login connection listener that adds no methods of its own.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.ui.login.LoginConnectionListener;

public interface ConnectionStateListener
        extends LoginConnectionListener {
}
