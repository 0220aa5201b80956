package com.syratec.ui.wizard;

import javax.swing.JComponent;

/**
 * One step of a Wizard: its identifier, the panel shown for it and the step's name, the
 * identifiers of the steps before and after it (FINISH after the last one), and hooks called as
 * the step is shown and left.
 */
public class WizardPanelDescriptor
{
    /** The identifier that stands for "no further step": Next finishes the wizard. */
    public static final String FINISH = "FINISH";

    private final Object panelIdentifier;
    private final JComponent targetPanel;
    private final String stepName;
    protected Wizard wizard;

    public WizardPanelDescriptor(Object panelIdentifier, JComponent targetPanel, String stepName)
    {
        this.panelIdentifier = panelIdentifier;
        this.targetPanel = targetPanel;
        this.stepName = stepName;
    }

    public Object getPanelDescriptorIdentifier()
    {
        return panelIdentifier;
    }

    public JComponent getPanelComponent()
    {
        return targetPanel;
    }

    public String getName()
    {
        return stepName;
    }

    public void setWizard(Wizard wizard)
    {
        this.wizard = wizard;
    }

    /** The identifier of the next step, FINISH for the last one; null by default. */
    public Object getNextPanelDescriptor()
    {
        return null;
    }

    /** The identifier of the previous step, null when Back is not possible. */
    public Object getBackPanelDescriptor()
    {
        return null;
    }

    public void aboutToDisplayPanel()
    {
    }

    public void displayingPanel()
    {
    }

    public void aboutToHidePanel()
    {
    }
}
