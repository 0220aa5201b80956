/*
 * Panel controller that also supplies a tab title, an enabled state and a pre-save hook.
 */
package com.syratec.ui.mvc;

public interface TabController extends PanelController {

  public String getTitle();

  public boolean isEnabled();

  public void beforeSave();

}
