/*
 * Exception handler that claims any exception whose class is the configured class or a subclass of
 * it.
 */
package com.syratec.ui.mvc;

public abstract class AbstractExceptionHandler implements ExceptionHandler {

  private final Class<? extends Exception> cls;

  protected AbstractExceptionHandler(final Class<? extends Exception> cls) {
    this.cls = cls;
  }

  @Override
  public boolean doesHandle(final Exception e) {
    return cls.isAssignableFrom(e.getClass());
  }

}
