/*
 * Holds the outcome of a request: either a result, or an error cause with details. failed() checks
 * only the error cause, so the second constructor given a null cause yields a result that reports
 * success with a null value.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.ErrorCause;

public class RequestResult<T>
{
   private final T result;
   private final ErrorCause error;
   private final Throwable details;

   public RequestResult( T result )
   {
      this.result = result;
      this.error = null;
      this.details = null;
   }

   public RequestResult( ErrorCause error, Throwable details )
   {
      this.result = null;
      this.error = error;
      this.details = details;
   }

   public boolean failed()
   {
      return error != null;
   }
   
   public ErrorCause getError()
   {
      return error;
   }
   
   public Throwable getDetails()
   {
      return details;
   }
   
   public T getResult()
   {
      return result;
   }
}
