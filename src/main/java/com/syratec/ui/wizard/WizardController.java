package com.syratec.ui.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves a Wizard through its steps as its buttons are pressed, and sets the buttons to what the
 * current step allows: Back when there is a step before it, Next or Finish depending on whether
 * a step follows it. Where a step leads comes from the workflow when one is given, else from the
 * step's descriptor.
 */
public class WizardController implements ActionListener
{
    private final Wizard wizard;
    private final WizardWorkflow workflow;

    public WizardController(Wizard wizard)
    {
        this(wizard, null);
    }

    public WizardController(Wizard wizard, WizardWorkflow workflow)
    {
        this.wizard = wizard;
        this.workflow = workflow;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        if (Wizard.CANCEL_BUTTON_ACTION_COMMAND.equals(command))
        {
            cancelButtonPressed();
        }
        else if (Wizard.BACK_BUTTON_ACTION_COMMAND.equals(command))
        {
            backButtonPressed();
        }
        else if (Wizard.NEXT_BUTTON_ACTION_COMMAND.equals(command))
        {
            nextButtonPressed();
        }
        else if (Wizard.FINISH_BUTTON_ACTION_COMMAND.equals(command))
        {
            finishButtonPressed();
        }
    }

    public void cancelButtonPressed()
    {
        wizard.close(Wizard.CANCEL_RETURN_CODE);
    }

    public void finishButtonPressed()
    {
        wizard.close(Wizard.FINISH_RETURN_CODE);
    }

    /** Shows the next step, or finishes after the last one. */
    public void nextButtonPressed()
    {
        Object next = getNextPanelIdentifier(getCurrentPanelDescriptor());
        if (next == null || WizardPanelDescriptor.FINISH.equals(next))
        {
            finishButtonPressed();
        }
        else
        {
            wizard.setCurrentPanel(next);
        }
    }

    public void backButtonPressed()
    {
        Object back = getBackPanelIdentifier(getCurrentPanelDescriptor());
        if (back != null)
        {
            wizard.setCurrentPanel(back);
        }
    }

    /** Sets the buttons to what the current step allows. */
    public void resetButtonsToPanelRules()
    {
        WizardPanelDescriptor current = getCurrentPanelDescriptor();
        if (current == null)
        {
            return;
        }
        WizardModel model = wizard.getModel();
        model.setCancelButtonEnabled(Boolean.TRUE);
        model.setBackButtonEnabled(Boolean.valueOf(getBackPanelIdentifier(current) != null));
        Object next = getNextPanelIdentifier(current);
        boolean last = next == null || WizardPanelDescriptor.FINISH.equals(next);
        if (model.isSeparateFinishButton())
        {
            model.setNextFinishButtonText(Wizard.NEXT_TEXT);
            model.setNextFinishButtonEnabled(Boolean.valueOf(!last));
            model.setFinishButtonEnabled(Boolean.valueOf(last));
        }
        else
        {
            model.setNextFinishButtonText(last ? Wizard.FINISH_TEXT : Wizard.NEXT_TEXT);
            model.setNextFinishButtonEnabled(Boolean.TRUE);
        }
    }

    public WizardPanelDescriptor getCurrentPanelDescriptor()
    {
        return wizard.getModel().getCurrentPanelDescriptor();
    }

    private Object getNextPanelIdentifier(WizardPanelDescriptor current)
    {
        return workflow != null ? workflow.getNextPanelIdentifier(current) : current.getNextPanelDescriptor();
    }

    private Object getBackPanelIdentifier(WizardPanelDescriptor current)
    {
        return workflow != null ? workflow.getBackPanelIdentifier(current) : current.getBackPanelDescriptor();
    }
}
