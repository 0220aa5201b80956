/*
 * Controller for one value's property view: value access, its component and its card key.
 */
package com.syratec.ui.mvc;

import java.awt.Component;

public interface ValuePropertiesController<T> {

  public T getValue();

  public void setValue(T value);

  public Component getComponent();

  public String getConstraint();

}
