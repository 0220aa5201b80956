/*
 * Panel dialog that edits one value through an AbstractValueDialogModel and returns the model's
 * new value to the caller.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Logger;

import java.awt.Dialog;
import java.awt.Frame;

public abstract class AbstractValueDialog<TValue, TModel extends AbstractValueDialogModel<TValue>> extends
    AbstractPanelDialog<TModel> {

  private static final Logger LOG = new Logger(AbstractValueDialog.class);

  protected AbstractValueDialog(final String title, final TModel model) {
    super(title, model);
    LOG.entering("<init>", title, model);
  }

  protected AbstractValueDialog(final Frame parent, final String title, final TModel model) {
    super(parent, title, model);
    LOG.entering("<init>", parent, title, model);
  }

  protected AbstractValueDialog(final Dialog parent, final String title, final TModel model) {
    super(parent, title, model);
    LOG.entering("<init>", parent, title, model);
  }

  public TValue getNewValue() {
    return getModel().getNewValue();
  }

  /**
   * Blocks while the modal dialog is shown, then returns the saved value, or null if the model did
   * not save.
   */
  public TValue createNewValue() {
    LOG.entering("createNewValue");
    setModal(true);
    setVisible(true);
    return getNewValue();
  }

}
