/*
 * Checked exception whose only constructor takes a message string.
 */
package com.syratec.cc.interfaces;

public class AgentPermissionException extends Exception {
   public AgentPermissionException(String message) {
      super(message);
   }
}
