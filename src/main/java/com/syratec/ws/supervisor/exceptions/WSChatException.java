/*
 * Checked, message-only exception declared by the SupervisorSession chat and broadcast operations.
 */
package com.syratec.ws.supervisor.exceptions;

public class WSChatException extends Exception {

    public WSChatException(String message) {
        super(message);
    }
}
