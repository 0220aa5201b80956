/*
 * Keeps at most one window per key and reuses it on later requests. On the first show for a key
 * the handler creates the window, which is stored and given a listener that drops the entry and
 * calls the handler's close once the window is closed. Later shows for the same key reuse the
 * stored window and replace its handler. Every show then calls setup on the current handler and
 * makes the window visible, sending frames through UIUtils.showWindowAnyway.
 */
package com.syratec.ui;

import com.syratec.util.Log;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class WindowSingletonManager {
    private static final Logger LOG = Logger.getLogger(WindowSingletonManager.class);
    private static final String CLASSNAME = WindowSingletonManager.class.getSimpleName();
 
    private static class WindowData {
    	public Window window;
    	public WindowHandler handler;
    	
    	public WindowData(Window window, WindowHandler handler) {
    		this.window = window;
    		this.handler = handler;
    	}
    }
    
	/**
	 * Volatile makes the double-checked creation in getInstance publish a fully built instance.
	 */
	private static volatile WindowSingletonManager instance = null;
    
	public static WindowSingletonManager getInstance() {
        if (instance == null) {
        	synchronized(WindowSingletonManager.class) {
                if (instance == null) {
                	instance = new WindowSingletonManager();
                }
        	}
        }
        return instance;
    }
  
    /**
     * Keys are compared by equals and hashCode, so equal ids share one window.
     */
    private Map<Object, WindowData> windows = new HashMap<Object, WindowData>();
    
    public void show(final Object id, final WindowHandler handler) {
        Log.entering(LOG, CLASSNAME, "show", id, handler);

        WindowData data = windows.get(id);
        
        if (data == null) {
        	LOG.trace("Going to create a new window for [" + id + "] with + [" + handler + "]");
        	
            final Window window = handler.create();
            // If creation yields null, nothing is stored or shown.
            if (window == null) {
            	return;
            }

        	final WindowData created = new WindowData(window, handler);
        	// Stored before the listener is added, so a later show for this id finds it.
        	windows.put(id, data = created);
            window.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                	LOG.trace("Window closed [" + id + "]");
                    windows.remove(id);
                    // Reads the handler field at close time, so the handler set by the most recent
                    // show gets the call.
                    created.handler.close();
                }
            });
        } else {
            data.handler = handler;
        }

        // Setup runs on every show, for new and reused windows alike, before the window is made
        // visible.
        handler.setup(data.window);
        if (data.window instanceof Frame) {
            UIUtils.showWindowAnyway((Frame)data.window);
        } else {
            data.window.setVisible(true);
        }
    }
    
    public Window getWindow(Object id) {
    	WindowData data = windows.get(id);
    	return data == null ? null : data.window;
    }
    
    /**
     * Private so getInstance is the only way to get the manager.
     */
    private WindowSingletonManager() {
    }
}
