/*
 * Claims exceptions of the given class and then does nothing, ending the handler search quietly.
 */
package com.syratec.ui.mvc;

public class EmptyExceptionHandler extends AbstractExceptionHandler {

    public EmptyExceptionHandler(final Class<? extends Exception> cls) {
        super(cls);
    }

    @Override
    public void handle(final Exception e) {
        // do nothing
    }

}
