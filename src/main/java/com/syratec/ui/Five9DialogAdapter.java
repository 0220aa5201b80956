/*
 * Empty Five9DialogListener, so subclasses override only the callbacks they need.
 */
package com.syratec.ui;

public class Five9DialogAdapter implements Five9DialogListener
{
	public void onSave() {}
	
	public void onCancel() {}

}
