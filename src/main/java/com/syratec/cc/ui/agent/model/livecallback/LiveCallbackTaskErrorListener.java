/*
 * Empty type filling the error-listener slot of the live callback task.
 */
package com.syratec.cc.ui.agent.model.livecallback;

public interface LiveCallbackTaskErrorListener
{
}
