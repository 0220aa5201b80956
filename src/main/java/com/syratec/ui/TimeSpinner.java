/*
 * Time-entry spinner whose value may be empty. TimeModel keeps its own currentValue beside
 * SpinnerDateModel's, so it can hold and report null. setTime(null) also blanks the editor text,
 * and the format parses an empty string to null. setEnabled and setEditable tune the spinner and
 * its text field separately.
 */
package com.syratec.ui;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class TimeSpinner extends
    JSpinner {

  private final TimeModel model;
  
  private TimeSpinner(TimeModel model, DateFormat dateFormat) {
    super(model);
    this.model = model;
    UIUtils.setSpinnerFormat(this, dateFormat);
    // Pinned to the preferred size so layouts don't squeeze the field below its text.
    setMinimumSize(getPreferredSize());

    ((DefaultEditor) getEditor()).getTextField().setFocusLostBehavior(JFormattedTextField.COMMIT);
  }
  
  public void setTime(Date t) {
    model.setTime(t);
    
    // The editor text is blanked explicitly so no old time stays visible.
    if (t == null)
      ((DefaultEditor) getEditor()).getTextField().setText("");
  }
  
  public Date getTime() {
    return model.getTime();
  }
  
  public static TimeSpinner create(String format) {
    TimeModel m = new TimeModel();
    return new TimeSpinner(m, createFormat(format));
  }

  private static DateFormat createFormat(String format) 
  {
    DateFormat timeFormat = 
      new SimpleDateFormat(format) 
      {
        public Date parse(String text, ParsePosition pos) 
        {
          // An empty string parses to null. The index is advanced by one so the caller treats the
          // parse as having consumed input rather than as a failure.
          if ("".equals(text)) {
            pos.setIndex(pos.getIndex() + 1);
            return null;
          }
          return super.parse(text, pos);
        }
      };
      
    // Non-lenient, so values such as 25:00 are rejected instead of rolling over.
    timeFormat.setLenient(false);
    
    return timeFormat;
  }

  public void setFormat(String format) {
    UIUtils.setSpinnerFormat(this, createFormat(format));
  }
  
  public void setColumns(int columns) {
    ((DefaultEditor) getEditor()).getTextField().setColumns(columns);
  }
  
  public void setEnabled(boolean enabled) {
    JFormattedTextField ft = ((DefaultEditor) getEditor()).getTextField();
    ft.setEditable(enabled);
    ft.setEnabled(enabled);
    super.setEnabled(enabled);
  }
  
  public void setEditable(boolean editable) {
    JFormattedTextField ft = ((DefaultEditor) getEditor()).getTextField();
    // Not editable disables the arrows while the text field stays enabled, so it looks normal and
    // can still be selected.
    super.setEnabled(editable);
    ft.setEditable(editable);
    ft.setEnabled(true);
  }
  
  private static class TimeModel extends SpinnerDateModel {
    private Date currentValue = new Date();
  
    @Override
    public void setValue(Object value) {
      // SpinnerDateModel rejects null, so null is stored only in currentValue while the superclass
      // keeps the last date.
      if (value == null && currentValue != null) {
        currentValue = null;
        fireStateChanged();
      }
      if (value instanceof Date) {
        Object oldValue = super.getValue();
        currentValue = (Date) value;
        super.setValue(value);
        // super.setValue fires nothing when the date is unchanged, so an event is fired by hand.
        // This matters after a null, when currentValue changed but the superclass value did not.
        if (oldValue != null && oldValue.equals(value))
          fireStateChanged();
      }
    }

    @Override
    public Object getValue() {
      // Reports currentValue, so a cleared spinner reads as null.
      return getTime();
    }
    
    public Date getTime() {
      return currentValue;
    }
    
    public void setTime(Date d) { 
      setValue(d);
    }
  }
}
