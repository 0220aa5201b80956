/*
 * Checked exception offering the four standard constructors: none, message, cause, or message and
 * cause.
 */
package com.syratec.cc.interfaces;

public class FieldIsNotDefinedException extends Exception {
  public FieldIsNotDefinedException() {
    super();
  }

  public FieldIsNotDefinedException(String msg) {
    super(msg);
  }

  public FieldIsNotDefinedException(Throwable throwable) {
    super(throwable);
  }

  public FieldIsNotDefinedException(String msg, Throwable throwable) {
    super(msg, throwable);
  }
}
