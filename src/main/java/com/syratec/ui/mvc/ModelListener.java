/*
 * Callback run when a model reports that its state changed.
 */
package com.syratec.ui.mvc;

public interface ModelListener {

  public void changed();

}
