/*
 * Callbacks telling whether a Five9Dialog2 closed after a successful save.
 */
package com.syratec.ui;

public interface Five9DialogListener
{
	void onSave();
	
	void onCancel();
}
