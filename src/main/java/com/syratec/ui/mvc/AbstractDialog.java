/*
 * Base dialog tied to a dialog model. init() subscribes to model changes and runs update() once.
 * The save button routes into saveDialog(), which calls the model's save and, on a ModelException,
 * lets the subclass handle it before a warning is shown.
 */
package com.syratec.ui.mvc;

import com.syratec.ui.Five9Dialog2;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.UIController;

import java.awt.Window;

import javax.swing.SwingUtilities;

public abstract class AbstractDialog<TModel extends AbstractDialogModel> extends Five9Dialog2 {

  private final TModel model;

  protected AbstractDialog(final String title, final TModel model) {
    super(title);
    this.model = model;
  }

  protected AbstractDialog(final Window parent, final String title, final TModel model) {
    super(parent, title);
    this.model = model;
  }

  protected final TModel getModel() {
    return model;
  }

  @Override
  protected void init() {
    super.init();

    model.addListener(new ModelListener() {
      @Override
      public void changed() {
        // Defers the redraw to the Swing event thread, so update() runs there whatever thread the
        // model notifies from.
        SwingUtilities.invokeLater(new Runnable() {
          @Override
          public void run() {
            update();
          }
        });
      }
    });

    update();
  }

  @Override
  protected UIController getButtonController() {
    return new Five9DlgUIController() {
      @Override
      protected boolean save() {
        return saveDialog();
      }
    };
  }

  protected boolean saveDialog() {
    try {
      getModel().save();
      return true;
    } catch (final ModelException e) {
      handle(e);
      // handle() runs before the modal warning so the subclass can, for example, focus a field
      // first; returning false reports the failed save to the button controller.
      Five9OptionPane.showWarningDialog(this, getErrorMessage(e));
      return false;
    }
  }

  protected Object getErrorMessage(final ModelException e) {
    return e.getMessage();
  }

  protected abstract void handle(ModelException e);

  protected abstract void update();

}
