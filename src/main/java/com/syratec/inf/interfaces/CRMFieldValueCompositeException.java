/*
 * Collects several CRM field value errors and raises them as one exception. Callers get an
 * ErrorCollector from errorCollector(), add errors, then call throwInCaseOfError. If any errors
 * were added, that call throws a composite whose message joins them with ";" and whose list is
 * copied at throw time. The private constructor means the collector is the only way to create one.
 */
package com.syratec.inf.interfaces;

import com.syratec.util.StrUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.Validate;

public class CRMFieldValueCompositeException extends CRMFieldValueIncorrectException
 {
	private static final long serialVersionUID = -1L;

	private final List< CRMFieldValueIncorrectException > errors;

	private CRMFieldValueCompositeException( ErrorCollector errorCollector )
	{
		super( buildInternalMessage( errorCollector ) );
		// Copied so that later adds to or clears of the collector do not change an exception
		// already thrown.
		errors = new ArrayList< CRMFieldValueIncorrectException >( errorCollector.errors );
	}

	private static String buildInternalMessage( ErrorCollector errorCollector )
	{
		return StrUtils.join( errorCollector.errors, ";" );
	}

	/**
	 * Dispatches to the visitor overload for the composite type, which can then walk getErrors.
	 */
	@Override
	public void accept( CrmFieldValueExceptionVisitor visitor )
	{
		visitor.visit( this );
	}

	public List< CRMFieldValueIncorrectException > getErrors()
	{
		return Collections.unmodifiableList( errors );
	}

	public static ErrorCollector errorCollector()
	{
		return new ErrorCollector();
	}

	public static class ErrorCollector
	{
		/**
		 * Starts as the shared immutable empty list and is only replaced by an ArrayList on the
		 * first add.
		 */
		private List< CRMFieldValueIncorrectException > errors = Collections.emptyList();

		public ErrorCollector addError( final CRMFieldValueIncorrectException error )
		{
			// A null error is rejected with IllegalArgumentException before the list changes.
			Validate.notNull( error, "error" );

			// Needed because the immutable empty list rejects add. It also reallocates after
			// clear, since a cleared list is empty again.
			if( errors.isEmpty() )
			{
				errors = new ArrayList< CRMFieldValueIncorrectException >();
			}

			errors.add( error );

			return this;
		}

		public boolean hasErrors()
		{
			return ! errors.isEmpty();
		}

	    public List< CRMFieldValueIncorrectException > getErrors()
	    {
	        return Collections.unmodifiableList( errors );
	    }

		/**
		 * Does nothing when no error was added, so it can be called unconditionally after
		 * validation.
		 */
		public void throwInCaseOfError() throws CRMFieldValueCompositeException
		{
			if( ! errors.isEmpty() )
			{
				throw new CRMFieldValueCompositeException( this );
			}
		}

		public void clear()
		{
			errors.clear();
		}
	}
}
