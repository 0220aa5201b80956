package com.syratec.cc.interfaces;

/**
 * Occurs when client invokes action on disconnected call.
 */
public class DisconnectedCallStateException extends IncorrectCallStateException {
  /**
   * Catch blocks for IncorrectCallStateException also receive this subtype.
   */
  public DisconnectedCallStateException(String str) {
    super(str);
  }

  public DisconnectedCallStateException(String str, Throwable t) {
    super(str, t);
  }
}
