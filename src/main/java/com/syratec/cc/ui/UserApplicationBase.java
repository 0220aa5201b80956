package com.syratec.cc.ui;

import com.syratec.util.ListenersProxy;

import javax.swing.JFrame;

/**
 * Base of the client applications: keeps the application listeners, tells them when the
 * application is ready, and runs the exit steps of the subclass before the process ends.
 */
public abstract class UserApplicationBase implements UserApplication {

    private final ListenersProxy<UserApplicationListener> listeners = ListenersProxy.create(UserApplicationListener.class);

    public UserApplicationBase() {
    }

    @Override
    public void addListener(UserApplicationListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public void removeListener(UserApplicationListener listener) {
        listeners.removeListener(listener);
    }

    @Override
    public void applicationReady() {
        listeners.proxy().onApplicationReady();
    }

    /**
     * Runs the exit steps, closes the client window and ends the process.
     */
    public void exitClient() {
        try {
            doExitClient();
        } finally {
            JFrame frame = getClientFrame();
            if (frame != null) {
                frame.dispose();
            }
            System.exit(0);
        }
    }

    /**
     * What the application must release before the process ends.
     */
    protected void doExitClient() {
    }
}
