package com.syratec.ui;

public interface WizardFilter
{
	/**
	 * Called when the next button has been clicked. Expected return value is the new step number to go to
	 * or a negative value to stay on the current step.
	 */
	public int onWizardNext(int step);

	public void onWizardStepChanged(int step);

	/**
	 * Returning false keeps the wizard open.
	 */
	public boolean onWizardFinished();
	public void onWizardCanceled();
}
