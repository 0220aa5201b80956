/*
 * Focus handler restricted to ModelExceptions whose model is this exact instance, compared by
 * identity, so equal but distinct models do not match.
 */
package com.syratec.ui.mvc;

import java.awt.Component;

public class ModelExceptionHandler extends SimpleExceptionHandler {

  private final Model model;

  public ModelExceptionHandler(final Class<? extends ModelException> cls, final Model model, final Component component) {
    super(cls, component);
    this.model = model;
  }

  @Override
  public boolean doesHandle(final Exception e) {
    return super.doesHandle(e) && ((ModelException) e).getModel() == model;
  }

}
