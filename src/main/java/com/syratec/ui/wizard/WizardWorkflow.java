package com.syratec.ui.wizard;

/**
 * The order of a wizard's steps, kept apart from the steps themselves; a WizardController given
 * one asks it, not the descriptors, where Next and Back lead.
 */
public interface WizardWorkflow
{
    Object FINISH = WizardPanelDescriptor.FINISH;

    Object getBackPanelIdentifier(WizardPanelDescriptor currentPanelDescriptor);

    Object getNextPanelIdentifier(WizardPanelDescriptor currentPanelDescriptor);
}
