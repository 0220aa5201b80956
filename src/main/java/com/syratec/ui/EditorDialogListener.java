/*
 * Callbacks: apply decides whether OK closes, and closed follows every disposal.
 */
package com.syratec.ui;

public interface EditorDialogListener {
	boolean apply();
	void closed();
}
