/*
 * Supplies the dialog parent and the progress text, and receives the validated file.
 */
package com.syratec.cc.ui.common;

import java.awt.Component;
import java.io.File;

public interface GreetingFileSelectorCallback {
	Component getParent();
	
	String getProgressMessage();
	
	void fileSelected(File file, GreetingFileSelector selector);
}
