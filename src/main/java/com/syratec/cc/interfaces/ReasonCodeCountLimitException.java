/*
 * Reports that no more reason codes of a given type can be created, carrying the limit and the
 * type.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.ReasonCodeType;

public class ReasonCodeCountLimitException extends Exception
{
    public ReasonCodeCountLimitException(int limit, ReasonCodeType reasonCodeType)
    {
        // The type fills both %1$s slots and the limit fills %2$s, so a limit of 10 ends the
        // message with "is limited to 10."; the type is printed through its string form.
        super(String.format(ERROR_MESSAGE, reasonCodeType, limit));
        this.limit = limit;
        this.reasonCodeType = reasonCodeType;
    }
    
    public int getLimit()
    {
        return limit;
    }
    
    public ReasonCodeType getReasonCodeType()
    {
        return reasonCodeType;
    }
    
    private static final String ERROR_MESSAGE =
                    "You can't create more \"%1$s\" Reason Codes. "
                    + "Number of \"%1$s\" Reason Codes is limited to %2$s.";
    
    private final int limit;
    private final ReasonCodeType reasonCodeType;
}
