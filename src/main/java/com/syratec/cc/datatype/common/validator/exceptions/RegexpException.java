package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Value does not match the pattern</p>
 * <p>The value does not match the pattern</p>
 * <p>The pattern is specified</p>
 *
 */
public final class RegexpException extends ValidateException {

    private final String regexp;

    /**
     * Appends the pattern source as given, e.g. "Value does not match the pattern: \d+".
     */
    public RegexpException(String regexp, String value) {
        super("Value does not match the pattern: " + regexp, value);
        this.regexp = regexp;
    }

    public String getRegexp() {
        return regexp;
    }

}
