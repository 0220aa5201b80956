/*
 * Handler that reacts to a matching exception by asking its component to take keyboard focus
 * within its window; with a null component it does nothing.
 */
package com.syratec.ui.mvc;

import java.awt.Component;

public class SimpleExceptionHandler extends AbstractExceptionHandler {

  private final Component component;

  public SimpleExceptionHandler(final Class<? extends Exception> cls, final Component component) {
    super(cls);
    this.component = component;
  }

  @Override
  public void handle(final Exception e) {
    if (component != null) {
      component.requestFocusInWindow();
    }
  }

  protected Component getComponent() {
    return component;
  }

}
