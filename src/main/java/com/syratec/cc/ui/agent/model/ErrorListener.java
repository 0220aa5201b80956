/*
 * Callback for a failed attempt to add a number to DNC, receiving the number, an ErrorCause and
 * the underlying details.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.ErrorCause;

@Deprecated
public interface ErrorListener {
    void failedAddingNumberToDNC(String number, ErrorCause error, Throwable details);
}
