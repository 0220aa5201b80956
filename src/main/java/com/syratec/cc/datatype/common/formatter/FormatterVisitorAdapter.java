/*
 * Gives every FormatterVisitor overload an empty body and declares no exceptions. A subclass then
 * overrides only the formatter types it handles and ignores the rest.
 */
package com.syratec.cc.datatype.common.formatter;

public class FormatterVisitorAdapter implements FormatterVisitor {

    @Override
    public void accept(BooleanFormatter f) {
    }

    @Override
    public void accept(DateFormatter f) {
    }

    @Override
    public void accept(NumberFormatter f) {
    }

    @Override
    public void accept(PhoneFormatter f) {
    }

    @Override
    public void accept(SetFormatter f) {
    }

    @Override
    public void accept(StringFormatter f) {
    }

    @Override
    public void accept(TimePeriodFormatter f) {
    }

}
