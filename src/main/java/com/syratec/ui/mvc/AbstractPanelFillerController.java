/*
 * Controller that adds its widgets to a GridBag panel supplied by the caller instead of owning
 * one. fillPanel optionally adds a highlighted title row spanning the full width, lets the
 * subclass add the rest, and finally runs update() to load the model state into the widgets.
 */
package com.syratec.ui.mvc;

import com.syratec.ui.TitledLinePane;
import com.syratec.ui.UIConstants;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

public abstract class AbstractPanelFillerController<TModel extends Model> extends AbstractController<TModel>
    implements ExceptionHandlerProvider {

  private final String title;

  protected AbstractPanelFillerController(final TModel model) {
    this(null, model);
  }

  protected AbstractPanelFillerController(final String title, final TModel model) {
    super(model);

    this.title = title;
  }

  public void fillPanel(final JPanel panel) {
    fillPanel(panel, 0);
  }

  public void fillPanel(final JPanel panel, int indent) {
    final GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;

    if (title != null) {
      c.insets = (Insets) UIConstants.INSETS.clone();
      c.insets.left += indent;
      c.gridwidth = GridBagConstraints.REMAINDER;
      panel.add(TitledLinePane.createHighlighted(title), c);
      // Content under a title is shifted 21 further right, so an indent of 0 becomes 21 for the
      // untitled part.
      indent += 21;
    }

    fillUntitledPanel(panel, indent);

    update();
  }

  public abstract void update();

  protected abstract void fillUntitledPanel(JPanel panel, int indent);

}
