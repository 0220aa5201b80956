/*
 * Controller that owns a JPanel the subclass supplies through setPanel and exposes through
 * getPanel; getPanel returns null until setPanel has been called.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Logger;

import java.awt.event.WindowListener;

import javax.swing.JPanel;

public abstract class AbstractPanelController<TModel extends Model> extends AbstractController<TModel> implements
    PanelController {

  private static final Logger LOG = new Logger(AbstractPanelController.class);

  private JPanel panel;

  protected AbstractPanelController(final TModel model) {
    super(model);
    LOG.entering("<init>", model);
  }

  @Override
  public final JPanel getPanel() {
    return panel;
  }

  protected final void setPanel(final JPanel panel) {
    this.panel = panel;
  }

  @Override
  public WindowListener getWindowListener() {
    // No window listener by default; AbstractTabbedDialog skips registration when this returns
    // null.
    return null;
  }

}
