/*
 * Gives requestor subclasses two shorthands that wrap either a successful result, or an error
 * cause with its exception, in a RequestResult.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.ErrorCause;

/**
 * Provides common functionality for requestors
 */
public abstract class AbstractRequestor<ID, T> implements Requestor<ID, T> {

	protected RequestResult<T> ret( T result ) {
		return new RequestResult<>( result );
	}
	
	protected RequestResult<T> error( ErrorCause cause, Throwable exception ) {
		return new RequestResult<>( cause, exception );
	}
}
