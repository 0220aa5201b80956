/*
 * Double-dispatch target for formatters. Each formatter's visit calls accept(this), and overload
 * resolution picks the method for its concrete type, so callers can act per formatter kind without
 * instanceof checks.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;

public interface FormatterVisitor {

    public void accept(BooleanFormatter f) throws ValidateException;
    public void accept(DateFormatter f) throws ValidateException;
    public void accept(NumberFormatter f) throws ValidateException;
    public void accept(PhoneFormatter f) throws ValidateException;
    public void accept(SetFormatter f) throws ValidateException;
    public void accept(StringFormatter f) throws ValidateException;
    public void accept(TimePeriodFormatter f) throws ValidateException;
}
