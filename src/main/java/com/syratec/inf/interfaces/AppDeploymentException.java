/*
 * InfException subtype that carries only a message for application deployment failures.
 */
package com.syratec.inf.interfaces;

public class AppDeploymentException extends InfException {
	private static final String RCSID = "$Id$";

	public AppDeploymentException(final String msg) {
		super(msg);
	}
}
