/*
 * Makes several toggle buttons act as one, sharing text, action listener, enabled, visible and
 * selected state. add applies the current state to a new button and attaches one shared
 * ChangeListener. When a button's selection changes, applyStateChanged records it and copies it to
 * the rest.
 */
package com.syratec.ui;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ToggleButtonsController {

  private List<AbstractButton> buttonList = null;
  
  private final String title;
  
  private ChangeListener changeListener = null;
  
  private ActionListener actionListener = null;
  
  private boolean enabled = true;
  
  private boolean visible = true;
  
  private boolean selected = false;
  
  public ToggleButtonsController() {
    this(null, null);
  }
  
  public ToggleButtonsController(ActionListener actionListener) {
    this(null, actionListener);
  }

  public ToggleButtonsController(String title, ActionListener actionListener) {
    
    this.title = title;
    this.actionListener = actionListener;
    
    buttonList = new ArrayList<AbstractButton>();

    // One listener shared by all buttons keeps their selection in sync.
    changeListener = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        applyStateChanged(e);
      }
    };
  }

  /**
   * Returns the same button type it was given, so callers can add and keep using it in one
   * expression.
   */
  public <TButton extends AbstractButton> TButton add(TButton button) {
    buttonList.add(button);

    if (title != null) 
      button.setText(title);

    if (actionListener != null) 
      button.addActionListener(actionListener);
    
    button.setEnabled(enabled);
    button.setVisible(visible);
    // Set before the listener is attached, so adding a button does not push its state to the
    // others.
    button.setSelected(selected);

    button.addChangeListener(changeListener);    
    return button;
  }
  
  public boolean isEnabled() 
  {
    return enabled;
  }
  public void setEnabled(boolean enabled) 
  {
    this.enabled = enabled;

    for (AbstractButton button : buttonList)
      button.setEnabled(enabled);
  }
  
  public boolean isVisible() 
  {
    return visible;
  }
  public void setVisible(boolean visible) 
  {
    this.visible = visible;
    
    for (AbstractButton button : buttonList)
      button.setVisible(visible);
  }
  
  public boolean isSelected() {
    return selected;
  }
  public void setSelected(boolean selected) {
    this.selected = selected;
    // Only the first button is set; its change event then carries the state to the rest. With no
    // buttons the value is just stored, and add applies it later.
    if (!buttonList.isEmpty()) 
      buttonList.get(0).setSelected(selected);
  }
  
  private void applyStateChanged(ChangeEvent e) {
    // The source button's selection becomes the shared state.
    selected = ((AbstractButton)e.getSource()).isSelected();

    for (AbstractButton button : buttonList) {
      if (button.isSelected() == selected) continue;
      
      try {
        // Removed while setting so each change does not re-enter applyStateChanged; the finally
        // block re-attaches the listener even if setSelected throws.
        button.removeChangeListener(changeListener);
        button.setSelected(selected);
      }
      finally {
        button.addChangeListener(changeListener);
      }
    }
  }

}
