/*
 * Adds failure reporting with the recorded error and details.
 */
package com.syratec.cc.ui.agent.model.command;

public interface RequestListener<Type> extends SimpleRequestListener<Type> {
    void failed(ErrorCause error, Throwable details);
}
