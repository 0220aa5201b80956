package com.syratec.ui.wizard;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * State of a Wizard: its registered steps, the current one, and the texts and states of its
 * buttons. Each change is announced to the property change listeners (the Wizard itself).
 */
public class WizardModel
{
    public static final String CURRENT_PANEL_DESCRIPTOR_PROPERTY = "currentPanelDescriptorProperty";
    public static final String NEXT_FINISH_BUTTON_TEXT_PROPERTY = "nextFinishButtonTextProperty";
    public static final String NEXT_FINISH_BUTTON_ENABLED_PROPERTY = "nextFinishButtonEnabledProperty";
    public static final String FINISH_BUTTON_ENABLED_PROPERTY = "finishButtonEnabledProperty";
    public static final String BACK_BUTTON_ENABLED_PROPERTY = "backButtonEnabledProperty";
    public static final String CANCEL_BUTTON_ENABLED_PROPERTY = "cancelButtonEnabledProperty";
    public static final String SEPARATE_FINISH_BUTTON_PROPERTY = "separateFinishButtonProperty";
    public static final String STEP_NAMES_LIST_PROPERTY = "stepNamesListProperty";

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final Map<Object, WizardPanelDescriptor> panels = new HashMap<Object, WizardPanelDescriptor>();
    private WizardPanelDescriptor currentPanelDescriptor;

    private Object nextFinishButtonText = Wizard.NEXT_TEXT;
    private Boolean nextFinishButtonEnabled = Boolean.TRUE;
    private Boolean finishButtonEnabled = Boolean.FALSE;
    private Boolean backButtonEnabled = Boolean.FALSE;
    private Boolean cancelButtonEnabled = Boolean.TRUE;
    private Boolean separateFinishButton = Boolean.FALSE;
    private Boolean stepNamesListVisible = Boolean.FALSE;

    public void registerPanel(Object id, WizardPanelDescriptor descriptor)
    {
        panels.put(id, descriptor);
    }

    public WizardPanelDescriptor getPanelDescriptor(Object id)
    {
        return panels.get(id);
    }

    /** Makes the step registered under id the current one; false when there is none. */
    public boolean setCurrentPanel(Object id)
    {
        WizardPanelDescriptor next = panels.get(id);
        if (next == null)
        {
            return false;
        }
        WizardPanelDescriptor old = currentPanelDescriptor;
        currentPanelDescriptor = next;
        if (old != next)
        {
            propertyChangeSupport.firePropertyChange(CURRENT_PANEL_DESCRIPTOR_PROPERTY, old, next);
        }
        return true;
    }

    public WizardPanelDescriptor getCurrentPanelDescriptor()
    {
        return currentPanelDescriptor;
    }

    public void setNextFinishButtonText(Object newText)
    {
        Object old = nextFinishButtonText;
        nextFinishButtonText = newText;
        propertyChangeSupport.firePropertyChange(NEXT_FINISH_BUTTON_TEXT_PROPERTY, old, newText);
    }

    public Boolean getNextFinishButtonEnabled()
    {
        return nextFinishButtonEnabled;
    }

    public void setNextFinishButtonEnabled(Boolean newValue)
    {
        Boolean old = nextFinishButtonEnabled;
        nextFinishButtonEnabled = newValue;
        propertyChangeSupport.firePropertyChange(NEXT_FINISH_BUTTON_ENABLED_PROPERTY, old, newValue);
    }

    public Boolean getFinishButtonEnabled()
    {
        return finishButtonEnabled;
    }

    public void setFinishButtonEnabled(Boolean newValue)
    {
        Boolean old = finishButtonEnabled;
        finishButtonEnabled = newValue;
        propertyChangeSupport.firePropertyChange(FINISH_BUTTON_ENABLED_PROPERTY, old, newValue);
    }

    public Boolean getBackButtonEnabled()
    {
        return backButtonEnabled;
    }

    public void setBackButtonEnabled(Boolean newValue)
    {
        Boolean old = backButtonEnabled;
        backButtonEnabled = newValue;
        propertyChangeSupport.firePropertyChange(BACK_BUTTON_ENABLED_PROPERTY, old, newValue);
    }

    public Boolean getCancelButtonEnabled()
    {
        return cancelButtonEnabled;
    }

    public void setCancelButtonEnabled(Boolean newValue)
    {
        Boolean old = cancelButtonEnabled;
        cancelButtonEnabled = newValue;
        propertyChangeSupport.firePropertyChange(CANCEL_BUTTON_ENABLED_PROPERTY, old, newValue);
    }

    public Boolean isSeparateFinishButton()
    {
        return separateFinishButton;
    }

    public void setSeparateFinishButton(Boolean newValue)
    {
        Boolean old = separateFinishButton;
        separateFinishButton = newValue;
        propertyChangeSupport.firePropertyChange(SEPARATE_FINISH_BUTTON_PROPERTY, old, newValue);
    }

    public Boolean isStepNamesListVisible()
    {
        return stepNamesListVisible;
    }

    public void setStepNamesListVisible(Boolean newValue)
    {
        Boolean old = stepNamesListVisible;
        stepNamesListVisible = newValue;
        propertyChangeSupport.firePropertyChange(STEP_NAMES_LIST_PROPERTY, old, newValue);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }
}
