/*
 * Wizard panel descriptor whose back and next targets are fixed identifiers given at construction,
 * rather than worked out by a workflow. It reports these identifiers back unchanged.
 */
package com.syratec.ui.wizard;

import javax.swing.JComponent;

public class SimpleWizardPanelDescriptor extends WizardPanelDescriptor
{
    private final Object backPanelIdentifier;
    private final Object nextPanelIdentifier;

    public SimpleWizardPanelDescriptor(Object panelIdentifier, JComponent targetPanel, String stepName,
            Object backPanelIdentifier, Object nextPanelIdentifier)
    {
        super(panelIdentifier, targetPanel, stepName);
        this.backPanelIdentifier = backPanelIdentifier;
        // A null next identifier becomes FINISH, so this panel then ends the wizard. A null back
        // identifier is kept as null.
        this.nextPanelIdentifier = nextPanelIdentifier != null ? nextPanelIdentifier : FINISH;
    }

    @Override
    public Object getBackPanelDescriptor()
    {
        return this.backPanelIdentifier;
    }

    @Override
    public Object getNextPanelDescriptor()
    {
        return this.nextPanelIdentifier;
    }
}
