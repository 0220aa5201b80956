/*
 * Connection exception that only wraps a causing throwable.
 */
package com.syratec.cc.ui.model;

public class CallException extends ConnectionException {

  public CallException(Throwable cause) {
    super(cause);
  }
}
