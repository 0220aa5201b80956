/*
 * Deprecated unchecked exception; its only constructor is private.
 */
package com.syratec.util;

@Deprecated
public class GUIDException extends RuntimeException
{
 private GUIDException( String reason )
  { super(reason); }
}
