/*
 * Pairs a test of whether an exception applies with the handling of it.
 */
package com.syratec.ui.mvc;

public interface ExceptionHandler {

  public boolean doesHandle(Exception e);

  public void handle(Exception e);

}
