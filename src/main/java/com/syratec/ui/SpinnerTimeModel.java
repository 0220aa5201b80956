package com.syratec.ui;

import com.syratec.util.Time;

/**
 * Spinner model for managing {@link Time} values.
 */
public class SpinnerTimeModel extends javax.swing.AbstractSpinnerModel {

    private Time value;
    private Time min;
    private Time max;
    private Time step;
    private java.text.DateFormat format;

    /**
     * Creates a {@code SpinnerTimeModel} instance.
     * 
     * @param min lowest time in range (inclusive)
     * @param max highest time in range (inclusive)
     * @param step change between successive values
     * @param init initial value
     */
    public SpinnerTimeModel(final Time min, final Time max, final Time step, final Time init) {
        // Stored as given; init is not checked against min and max.
        this.min = min;
        this.max = max;
        this.step = step;
        this.value = init;
    }

    /**
     * Get the next value by {@link Time#shiftTime(Time, boolean) shifting} the current value by {@code step}. The
     * object returned {@link #setValue(java.lang.Object)} will change this model's value. Returns {@code null} if
     * shifted value greater than {@link #max}.
     * 
     * @return shifted value if less then or equal to {@link #max}, else null
     * @see SpinnerModel#getNextValue()
     * @see #getPreviousValue
     */
    @Override
    public Object getNextValue() {
        // Null tells the spinner there is no next value, so stepping stops at max inclusive.
        final Time t = value.shiftTime(step, true);
        return t.compareTo(max) <= 0 ? t : null;
    }

    /**
     * Get the previous value by {@link Time#shiftTime(Time, boolean) shifting} the current value by {@code step}.
     * The object returned {@link #setValue(java.lang.Object)} will change this model's value. Returns {@code null}
     * if shifted value less than {@link #min}.
     * 
     * @return shifted value if grater then or equal to {@link #min}, else null
     * @see SpinnerModel#getPreviousValue()
     * @see #getNextValue
     */
    @Override
    public Object getPreviousValue() {
        // Null stops stepping below min; min itself is still reachable.
        final Time t = value.shiftTime(step, false);
        return t.compareTo(min) >= 0 ? t : null;
    }

    /**
     * Return the current {@code Time} object.
     * 
     * @see SpinnerModel#getValue
     * @see #setValue
     */
    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Sets the current value, which must be a non-null {@code Time}, and applies the current format to it.
     * 
     * @see SpinnerModel#setValue(java.lang.Object)
     */
    @Override
    public void setValue(final Object value) {
        // Only Time instances are accepted; anything else, null included, throws
        // IllegalArgumentException.
        if (value == null || !(value instanceof Time)) {
            throw new IllegalArgumentException("null value");
        }
        // An equal value fires no event and is not reformatted. Otherwise the caller's own Time
        // object is stored, and its format is changed in place.
        if (!value.equals(this.value)) {
            this.value = (Time) value;
            if (format != null) {
                this.value.setFormat(format);
            }
            fireStateChanged();
        }
    }

    /**
     * Returns current time.
     * 
     * @return current time
     * @see #setValue
     */
    public Time getTime() {
        return value;
    }

    /**
     * Sets format.
     * 
     * @param format format to use
     * @see #getValue
     */
    public void setFormat(final java.text.DateFormat format) {
        // Applies the format to the current value, keeps it for values set later, and fires a
        // change so the editor redisplays.
        final Time value = this.value;
        this.format = format;
        value.setFormat(format);
        fireStateChanged();
    }
}
