/*
 * Base for controllers bound to one model: the constructor registers a listener on the model so
 * that each change the model reports calls the subclass's update().
 */
package com.syratec.ui.mvc;

import com.syratec.util.Logger;

public abstract class AbstractController<TModel extends Model> {
  private static final Logger LOG = new Logger(AbstractController.class);

  private final TModel model;

  protected AbstractController(final TModel model) {
    LOG.entering("<init>", model);

    this.model = model;
    model.addListener(new ModelListener() {
      @Override
      public void changed() {
        update();
      }

    });
  }

  protected final TModel getModel() {
    return model;
  }

  protected abstract void update();

}
