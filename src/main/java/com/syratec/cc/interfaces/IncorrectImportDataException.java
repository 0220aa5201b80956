package com.syratec.cc.interfaces;

/**
 * Thrown when some of the caller specified import parameters are incorrect
 */
public class IncorrectImportDataException extends Exception {
   /**
    * The no-arg form leaves message and cause null; the other constructors set the message, the
    * cause, or both.
    */
   public IncorrectImportDataException() {

   }

   public IncorrectImportDataException(String message) {
      super(message);
   }

   public IncorrectImportDataException(Throwable cause) {
      super(cause);
   }

   public IncorrectImportDataException(String message, Throwable cause) {
      super(message, cause);
   }
}
