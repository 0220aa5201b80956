package com.syratec.inf.interfaces;

/**
 * Called by UserFormatChangeNotificator for each registered listener, on the notifying thread.
 */
public interface UserFormatChangeListener
{
    /**
     * is call when user's data formatter object has been changed
     *
     * @param newUF new user's format
     */
    void onUserFormatChanged(UserFormat newUF);
}
