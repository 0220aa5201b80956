/*
 * Checked exception for system failures during import. Its constructors match Exception's, so a
 * lower-level cause can be wrapped with or without a message.
 */
package com.syratec.cc.interfaces;

/**
 * Thrown when some system error occurs during import. 
 */
public class InternalImportException extends Exception {
   public InternalImportException() {

   }

   public InternalImportException(String message) {
      super(message);
   }

   public InternalImportException(Throwable cause) {
      super(cause);
   }

   public InternalImportException(String message, Throwable cause) {
      super(message, cause);
   }
}
