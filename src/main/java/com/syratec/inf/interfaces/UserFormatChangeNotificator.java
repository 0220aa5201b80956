/*
 * Keeps a list of UserFormatChangeListener objects and hands a new UserFormat to each one. Adding
 * and removing lock the notificator. notifyListeners copies the list under that lock and calls
 * listeners outside it, so a listener may add or remove listeners without disturbing the current
 * pass.
 */
package com.syratec.inf.interfaces;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserFormatChangeNotificator
{
    private List<UserFormatChangeListener> listenersList = new ArrayList<UserFormatChangeListener>();

    public void notifyListeners(UserFormat uf)
    {
        List<UserFormatChangeListener> listeners;
        synchronized(this)
        {
            listeners = new ArrayList<UserFormatChangeListener>(listenersList);
        }
        Iterator<UserFormatChangeListener> i = listeners.iterator();
        while(i.hasNext())
        {
            i.next().onUserFormatChanged(uf);
        }
    }

    synchronized public boolean addListener(UserFormatChangeListener ufcl)
    {
        // ArrayList allows duplicates, so a listener added twice is called twice. removeListener
        // drops only its first occurrence.
        return listenersList.add(ufcl);
    }

    synchronized public void removeListener(UserFormatChangeListener ufcl)
    {
        listenersList.remove(ufcl);
    }
}
