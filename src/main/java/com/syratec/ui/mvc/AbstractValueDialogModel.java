/*
 * Model holding an old value and, once save succeeds, a new value built by createNewValue;
 * setValue replaces the old value, clears any saved new value and notifies listeners.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Logger;

public abstract class AbstractValueDialogModel<TValue> extends AbstractDialogModel {

  private static final Logger LOG = new Logger(AbstractValueDialogModel.class);

  private TValue oldValue;
  private TValue newValue = null;

  protected AbstractValueDialogModel(final TValue oldValue) {
    this(oldValue, LOG);
  }

  protected AbstractValueDialogModel(final TValue oldValue, final Logger log) {
    super(log);
    LOG.entering("<init>", oldValue);
    this.oldValue = oldValue;
  }

  @Override
  public final void save() throws ModelException {
    LOG.entering("save");
    newValue = createNewValue();
  }

  public boolean isValueChanged() {
    // A null new value means nothing is saved, for example before save or after setValue, so the
    // result is false then.
    return (newValue != null) && !oldValue.equals(newValue);
  }

  public TValue getNewValue() {
    return newValue;
  }

  protected void dropNewValue() {
    newValue = null;
  }

  protected abstract TValue createNewValue() throws ModelException;

  protected TValue getOldValue() {
    return oldValue;
  }

  public void setValue(final TValue value) {
    LOG.entering("setValue", value);

    // An equal value is ignored, so listeners fire only on a real change; value must not be null.
    if (value.equals(oldValue)) {
      return;
    }

    oldValue = value;
    newValue = null;
    onValueChanged();
    notifyListeners();
  }

  protected void onValueChanged() {
    // nothing by default
  }

}
