/*
 * Runs the flow for choosing a greeting file to upload. It opens a chooser limited to greeting
 * files, then checks that the file exists, passes the filter and is a valid WAV; each failed check
 * ends the flow with a dialog. On success it can open an indeterminate progress monitor and then
 * hands the file to the callback, which calls closeProgressMonitor when its work is done.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.UserFormatConstants;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.Five9ProgressMonitor;

import java.awt.Component;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class GreetingFileSelector implements Runnable {
	private final GreetingFileSelectorCallback callback;
	
	private final boolean showProgress;
	
	/**
	 * Set only after a valid file is chosen while showProgress is on; otherwise null, and null
	 * again once closed.
	 */
	private Five9ProgressMonitor pm;	

	public GreetingFileSelector(GreetingFileSelectorCallback callback) {
		this(callback, true);
	}
	
	public GreetingFileSelector(GreetingFileSelectorCallback callback, boolean showProgress) {
		this.callback = callback;
		this.showProgress = showProgress;
	}
	
	public void run() {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle(Strings.TITLE_SELECT_GREETING_TO_UPLOAD);
		FileFilter filter = new GreetingFileFilter();
		fileChooser.setFileFilter(filter);
		fileChooser.setAcceptAllFileFilterUsed(false);
		
		if (fileChooser.showDialog(getMainFrame(), UIConstants.UI_SELECT) == JFileChooser.APPROVE_OPTION) {		
			File file = fileChooser.getSelectedFile();
			String filename = file.getPath();
			
			if (!file.exists()) {
				Five9OptionPane.showWarningDialog(getMainFrame(), MessageFormat.format(Messages.DOESNT_EXIST, file.toString()));
				return;
			}
						
			// The filter is checked again because a file name typed into the chooser can bypass
			// its filter.
			if (!filter.accept(file)) {
				Five9OptionPane.showWarningDialog(getMainFrame(), MessageFormat.format(Messages.MUST_BE_VALID_WAV, filename));
				return;
			}
			
			if (!FileUtils.validateWavFile(file, getMainFrame())) {
				return;
			}

			if (showProgress) {
				// The monitor opens before the callback runs, so it is visible during the
				// callback's work. The callback gets this selector so that it can close it.
				pm = new Five9ProgressMonitor(getMainFrame(), getProgressMessage(), UserFormatConstants.EMPTY_STRING, 0, 100, UIConstants.BUTTON_HIDE);
				pm.setIndeterminate(true);
			}
			
			callback.fileSelected(file, this);			
		}
	}
	
	public void closeProgressMonitor() {		
		// A no-op when no monitor was opened or it has already been closed.
		if (pm != null) {
			pm.close();
			pm = null;
		}
	}
	
	private Component getMainFrame() {
		return callback.getParent();
	}
	
	private String getProgressMessage() {
		return callback.getProgressMessage();
	}
}
