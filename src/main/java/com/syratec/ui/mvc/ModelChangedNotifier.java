/*
 * Notifier that calls changed() on each listener it is given.
 */
package com.syratec.ui.mvc;

public class ModelChangedNotifier extends ModelNotifier {

  @Override
  public void notify(final ModelListener listener) {
    listener.changed();
  }

}
