/*
 * Dialog whose content is a single panel supplied by createContentsPanel and given the standard
 * panel border. On a failed save, it offers the ModelException to the handlers from getHandlers,
 * in array order.
 */
package com.syratec.ui.mvc;

import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JComponent;

public abstract class AbstractPanelDialog<TModel extends AbstractDialogModel> extends AbstractDialog<TModel> {

  private static final Logger LOG = new Logger(AbstractPanelDialog.class);

  protected AbstractPanelDialog(final String title, final TModel model) {
    super(title, model);
    LOG.entering("<init>", title, model);
  }

  protected AbstractPanelDialog(final Frame parent, final String title, final TModel model) {
    super(parent, title, model);
    LOG.entering("<init>", parent, title, model);
  }

  protected AbstractPanelDialog(final Dialog parent, final String title, final TModel model) {
    super(parent, title, model);
    LOG.entering("<init>", parent, title, model);
  }

  @Override
  protected final Component createContentsComponent() {
    LOG.entering("createContentsComponent");
    final JComponent panel = createContentsPanel();
    panel.setBorder(UIUtils.createPanelBorder());
    return panel;
  }

  @Override
  protected final void handle(final ModelException e) {
    LOG.entering("handle", e);

    // The first handler whose doesHandle matches wins and the rest are skipped; a null array or no
    // match leaves the exception unhandled here, while the base dialog still shows its warning
    // afterwards.
    final ExceptionHandler[] handlers = getHandlers();
    if (handlers != null) {
      for (final ExceptionHandler handler : handlers) {
        if (handler.doesHandle(e)) {
          handler.handle(e);
          return;
        }
      }
    }
  }

  protected abstract JComponent createContentsPanel();

  protected abstract ExceptionHandler[] getHandlers();

}
