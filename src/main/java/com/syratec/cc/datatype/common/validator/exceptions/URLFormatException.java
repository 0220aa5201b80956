package com.syratec.cc.datatype.common.validator.exceptions;

/**
 *The string is not a valid url.
 *<p>SE(system exception)</p> 
 *<p>The value is not url</p> 
 * 
 * 
 */
public class URLFormatException extends ValidateException {

    /**
     * Fixed message; the rejected string is only kept as the validated value.
     */
    public URLFormatException(String value) {
        super("Invalid URL", value);
    }

   
}
