/*
 * Controller exposing its panel, an optional window listener and exception handlers.
 */
package com.syratec.ui.mvc;

import java.awt.event.WindowListener;

import javax.swing.JPanel;

public interface PanelController extends ExceptionHandlerProvider {

  public JPanel getPanel();

  public WindowListener getWindowListener();

}
