/*
 * Base for typed field editors. A subclass maps its widget to a typed value through getValue and
 * setValue, and this class turns that value into DB text and back. getText validates, then formats
 * and limits the text to 250 characters. setText converts the text, validates it and only then
 * updates the widget. fireValueChanged gives listeners the DB text of the current value, or a
 * fixed marker string when the value cannot be read.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.helper.Validator;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;
import com.syratec.util.Notifier;
import com.syratec.util.SimpleListenable;

import java.text.MessageFormat;

abstract class BaseComponent<T> extends SimpleListenable<ValueChangeListener> implements
        TypedComponent {

    private static final Logger LOG = new Logger(BaseComponent.class);

    private final Validator<T, ValidateException> validator;
    private final Formatter<T> formatter;

    public BaseComponent(Validator<T, ValidateException> validator, Formatter<T> formatter) {
        super(org.apache.log4j.Logger.getLogger(BaseComponent.class));
        this.validator = validator;
        this.formatter = formatter;
    }

    protected abstract void setValue(T value) throws TypeException;

    protected abstract T getValue() throws TypeException;

    @Override
    public String getText() throws TypeException {
        T t = getValue();
        try {
            validator.validate(t);
        } catch (ValidateException e) {
            LOG.trace("Validate exception", e);
            throw new TypeException(TypeExceptionTranslator.translate(e), e);
        }
        final String text = formatter.formatToDB(t);
        checkTextLength(text, 250);
        return text;
    }

    @Override
    public void setText(String value) throws TypeException {
        LOG.entering("setText", value);
        try {
            T t = formatter.convertFromDB(value);
            validator.validate(t);
            setValue(t);
        } catch (ValidateException e) {
            LOG.trace("Validate exception", e);
            throw new TypeException(TypeExceptionTranslator.translate(e), e);
        }
    }

    @Override
    public void setDisplayFormat(DisplayFormatGetter displayFormat) {
    }

    /**
     * Null text passes, and so does text of exactly maxLength.
     */
    public void checkTextLength(String text, int maxLength) throws TypeException {
        if (text != null && text.length() > maxLength) {
            throw new TypeException(MessageFormat.format(Messages.WARN_VAULE_TOO_LONG, maxLength));
        }
    }

    /**
     * No validation runs here, so listeners can receive text that getText would reject. The
     * one-element array lets the anonymous notifier read a value assigned after it was declared.
     */
    protected void fireValueChanged() {
        // sentinel passed to listeners when the current value cannot be formatted
        final String[] text = new String[] {"7c26c097-fddf-4cdb-8c87-ab7670ade991-"
                + "WRONG_VALUE-1f786a87-6bca-47f0-a92f-0daf805898fc"};
        try {
            text[0] = formatter.formatToDB(getValue());
        } catch (TypeException e) {
            LOG.debug("Value has incorrect format: " + e.getMessage());
        }
        notifyListeners(new Notifier<ValueChangeListener>() {
            @Override
            public void notify(ValueChangeListener listener) {
                listener.valueChanged(text[0]);
            }
        });
    }

    @Override
    public void setToolTipText(String text) {
        UIUtils.setToolTipTextWithChildren(getComponent(), text);
    }
}
