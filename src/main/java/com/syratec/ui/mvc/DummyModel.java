/*
 * Model that accepts and drops listeners, so it never sends change notifications.
 */
package com.syratec.ui.mvc;

public class DummyModel implements Model {

  @Override
  public void addListener(final ModelListener modelListener) {
    // Do nothing
  }

  @Override
  public void removeListener(final ModelListener modelListener) {
    // Do nothing
  }

}
