package com.syratec.util;

/**
 * Unit of work taking an argument and returning a result, possibly throwing <code>E</code>.
 */
public interface Executable< TResult, TArgument, E extends Exception >
{
  /**
   * Implementations may throw only E or unchecked exceptions.
   */
  TResult execute( TArgument argument ) throws E;
}
