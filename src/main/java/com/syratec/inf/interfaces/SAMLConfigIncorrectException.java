/*
 * Reports why a SAML configuration was rejected: a source string plus a set of causes, which the
 * message shows as "source: [causes]".
 */
package com.syratec.inf.interfaces;

import java.util.EnumSet;
import java.util.Set;

public class SAMLConfigIncorrectException extends Exception {

	private static final long serialVersionUID = 8213049929400840556L;
	private final String source;
	private final EnumSet<Cause> causes;

	public SAMLConfigIncorrectException(String source, Set<Cause> causes) {
		super(source + ": " + causes);
		this.source = source;
		// EnumSet.copyOf throws IllegalArgumentException for an empty set that is not an EnumSet,
		// so at least one cause must be passed.
		this.causes = EnumSet.copyOf(causes);
	}

	public String getSource() {
		return source;
	}

	public Set<Cause> getCauses() {
		return EnumSet.copyOf(causes);
	}

	public enum Cause {
		INCORRECT_ALIAS_NAME,
		INCORRECT_ISSUER_URL,
		INCORRECT_POST_URL,
		INCORRECT_REDIRECT_URL,
		INCORRECT_VALUE,
        DUPLICATE_ALIAS_NAME,
        DUPLICATE_ISSUER_URL,
        DUPLICATE_ISSUER_URL_ANOTHER_DOMAIN,
		INCORRECT_VALID_UNTIL_DATE,
	}

}
