/*
 * Wizard controller that runs a per-panel Validateable before leaving a panel by next or finish.
 * If a panel has no validator, navigation proceeds.
 */
package com.syratec.ui.wizard;

import com.syratec.util.Validateable;

import java.util.HashMap;
import java.util.Map;

public class ValidateableWizardController extends WizardController
{
    private final Map<WizardPanelDescriptor, Validateable> validators = new HashMap<WizardPanelDescriptor, Validateable>();
    private boolean validated = false;

    public ValidateableWizardController(Wizard w)
    {
        super(w);
    }

    public ValidateableWizardController(Wizard w, WizardWorkflow workflow)
    {
        super(w, workflow);
    }

    public <T extends WizardPanelDescriptor> T addValidator(T panelDescriptor, Validateable validator)
    {
        // A second validator for the same descriptor replaces the first. The descriptor is
        // returned so registration can be chained.
        validators.put(panelDescriptor, validator);
        return panelDescriptor;
    }

    public <T extends WizardPanelDescriptor & Validateable> T addValidator(T panelDescriptor)
    {
        return addValidator(panelDescriptor, panelDescriptor);
    }

    @Override
    public void finishButtonPressed()
    {
        // If the flag is set, validation already passed in nextButtonPressed, so it is not run
        // twice.
        if (this.validated || this.validate())
        {
            super.finishButtonPressed();
        }
    }

    @Override
    public void nextButtonPressed()
    {
        if (this.validate())
        {
            try
            {
                // The flag is set while the superclass handles next, so a finishButtonPressed
                // reached from there skips validation. The finally block clears it again, even if
                // that call throws.
                this.validated = true;
                super.nextButtonPressed();
            }
            finally
            {
                this.validated = false;
            }
        }
    }

    private boolean validate()
    {
        // The lookup uses the current panel descriptor as the HashMap key.
        final Validateable validator = validators.get(getCurrentPanelDescriptor());
        return validator == null || validator.validate();
    }
}
