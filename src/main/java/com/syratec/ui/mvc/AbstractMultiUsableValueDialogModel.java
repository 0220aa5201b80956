/*
 * Value dialog model that edits a working copy. At construction and on each setValue, it copies
 * the old value into editedValue and runs verifyValue on that copy. On save, it produces a further
 * copy of the edited value, so the saved result is a separate object as getCopy defines it. An
 * invalid flag and an error message are stored alongside for the UI to read.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Logger;

public abstract class AbstractMultiUsableValueDialogModel<TValue> extends AbstractValueDialogModel<TValue> {

  private static final Logger LOG = new Logger(AbstractMultiUsableValueDialogModel.class);

  private TValue editedValue;

  
  private boolean valueInvalid = false;
  private String errorMsg;

  protected AbstractMultiUsableValueDialogModel(final TValue oldValue) {
    this(oldValue, LOG);
  }

  protected AbstractMultiUsableValueDialogModel(final TValue oldValue, final Logger log) {
    super(oldValue, log);

    // Fills editedValue at once, because the base constructor does not call onValueChanged;
    // without this, getValue() would return null until the first setValue.
    onValueChanged();
  }

  protected abstract TValue getCopy(TValue value);

  /**
   * Allows to override value verification logic.
   * 
   * @param value
   *          - the value to verify, a copy of {@link AbstractValueDialogModel#getOldValue()}.
   */
  protected void verifyValue(final TValue value) {
    // do nothing by default
  }

  @Override
  protected void onValueChanged() {
    LOG.entering("onValueChanged");

    editedValue = getCopy(getOldValue());
    verifyValue(editedValue);
  }

  @Override
  protected TValue createNewValue() throws ModelException {
    LOG.entering("createNewValue");
    return getCopy(editedValue);
  }

  /**
   * @return the editedValue
   */
  public TValue getValue() {
    return editedValue;
  }
  
  /**
   * @return the valueInvalid
   */
  public boolean isValueInvalid() {
    return valueInvalid;
  }
  
  public void setValueInvalid( boolean valueInvalid, String msg ) {
    this.valueInvalid = valueInvalid;
    this.errorMsg = msg;
  }
  
  public String getErrorMsg() {
    return errorMsg;
  }

}
