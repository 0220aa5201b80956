/*
 * Validates a WAV file with the shared utility. On failure it shows the user a dialog with a
 * message built from the failure reason and the file.
 */
package com.syratec.cc.ui.common;

import com.syratec.ui.Five9OptionPane;
import com.syratec.util.Logger;
import com.syratec.util.ValidateWavFileException;

import java.awt.Component;
import java.io.File;
import java.text.MessageFormat;

public final class FileUtils {
	private static final Logger LOG = new Logger(FileUtils.class);	
	
	public static boolean validateWavFile(File file, Component uiComponent) {
		LOG.entering("validateWavFile", file, uiComponent);
		
		try {
			com.syratec.util.FileUtils.validateWavFile(file);
			
			return true;
		} catch (ValidateWavFileException e) {
			// The reason's message serves as a MessageFormat pattern, and the file is its only
			// argument.
			String msg = MessageFormat.format(com.syratec.util.FileUtils.reasonToMessage(e.getReason()), file);
			
			Five9OptionPane.showMessageDialog(uiComponent, msg);
		}
		
		return false;
	}
}
