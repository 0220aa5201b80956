/*
 * Login connection adapter that also satisfies ConnectionStateListener and adds nothing.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.ui.login.LoginConnectionAdapter;

public class ConnectionStateListenerAdapter
        extends LoginConnectionAdapter
        implements ConnectionStateListener {
}
