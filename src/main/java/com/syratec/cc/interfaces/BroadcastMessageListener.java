/*
 * Callback interface whose single method receives each broadcast message as a plain string.
 */
package com.syratec.cc.interfaces;

public interface BroadcastMessageListener {

    void onMessage(String message);

}
