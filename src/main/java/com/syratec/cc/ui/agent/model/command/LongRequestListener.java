/*
 * Adds notifications bracketing a request's lifetime.
 */
package com.syratec.cc.ui.agent.model.command;

public interface LongRequestListener<Type> extends RequestListener<Type> {
    void started();

    void ended();
}
