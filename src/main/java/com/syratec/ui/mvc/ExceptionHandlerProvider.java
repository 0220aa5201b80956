/*
 * Supplies the exception handlers that a dialog searches after a failed save.
 */
package com.syratec.ui.mvc;

public interface ExceptionHandlerProvider {

  public ExceptionHandler[] getHandlers();

}
