/*
 * Turns an id into a RequestResult holding a value or an error.
 */
package com.syratec.cc.ui.agent.model;

public interface Requestor<ID,T>
{
   RequestResult<T> process(final ID id);
}
