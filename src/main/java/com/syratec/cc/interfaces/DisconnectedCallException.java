/*
 * Checked exception that always carries a message, optionally with a cause.
 */
package com.syratec.cc.interfaces;

public class DisconnectedCallException extends Exception {
  public DisconnectedCallException(String str) {
    super(str);
  }

  public DisconnectedCallException(String str, Throwable cause) {
    super(str, cause);
  }
}
