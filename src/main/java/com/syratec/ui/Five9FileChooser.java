/*
 * Extends JFileChooser with JFileFilter-based extension filters, an optional custom acceptance
 * listener, and save-mode behaviour. The chooser counts as saving when its dialog type is
 * SAVE_DIALOG or setForSaving(true) was called. In that mode getSelectedFile appends the current
 * filter's default extension to names that lack one, and approveSelection asks for confirmation
 * before accepting an existing file. The dialog it creates cannot be shrunk below its initial
 * preferred size.
 */
package com.syratec.ui;

import com.syratec.constants.client.MessageConstants;
import com.syratec.util.FileUtils;
import com.syratec.util.StrUtils;

import java.awt.Component;
import java.awt.HeadlessException;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class Five9FileChooser extends JFileChooser
{
    /**
     * Lets a dialog of any type behave as a save dialog; see isForSaving.
     */
    private boolean forSaving;

    public Five9FileChooser()
    {
    }
    
    public Five9FileChooser(String allFilesDescription, JFileFilter.CustomViewFileFilter filterListener)
    {
        super();
        // The stock accept-all filter is replaced by a JFileFilter with no extensions, so the
        // filter listener is attached to it too.
        setAcceptAllFileFilterUsed(false);
        createAcceptAllFileFilter(allFilesDescription, filterListener);
    }

    public Five9FileChooser(String ext, String extDesc, boolean acceptAllFilesFilterUsed)
    {
    	this(ext, extDesc, acceptAllFilesFilterUsed, null);
    }
    
    public Five9FileChooser(String[] ext, String extDesc, boolean acceptAllFilesFilterUsed)
    {
    	this(ext, extDesc, acceptAllFilesFilterUsed, null);
    }
    
    public Five9FileChooser(String ext, String extDesc, boolean acceptAllFilesFilterUsed, JFileFilter.CustomViewFileFilter filterListener)
    {
    	this(new String[] {ext}, extDesc, acceptAllFilesFilterUsed, filterListener);
    }
    
    public Five9FileChooser(String[] ext, String extDesc, boolean acceptAllFilesFilterUsed, JFileFilter.CustomViewFileFilter filterListener)
    {
        super();
        // With a listener, the stock accept-all filter is swapped for a custom one carrying the
        // listener; without one, the flag alone decides. Example: listener null and flag true
        // gives the stock filter, listener set and flag true gives the custom filter, flag false
        // gives neither.
        setAcceptAllFileFilterUsed(filterListener == null && acceptAllFilesFilterUsed);
        if (filterListener != null && acceptAllFilesFilterUsed)
        	createAcceptAllFileFilter(filterListener);
        JFileFilter filter = new JFileFilter(ext, extDesc);
        filter.setCustomAcceptFileListrner(filterListener);
        addChoosableFileFilter(filter);
    }

    private void createAcceptAllFileFilter(JFileFilter.CustomViewFileFilter filterListener)
    {
    	createAcceptAllFileFilter(com.syratec.constants.client.UIConstants.TEXT_ALL_FILES, filterListener);
    }
    
    private void createAcceptAllFileFilter(String allFilesDescription, JFileFilter.CustomViewFileFilter filterListener)
    {
        // Built with no extensions and with the extension list turned off in its description; the
        // listener is attached just as for the main filter.
        JFileFilter filter = new JFileFilter(new String[0], allFilesDescription);
        filter.setCustomAcceptFileListrner(filterListener);
        filter.setExtensionListInDescription(false);
        addChoosableFileFilter(filter);
    }
    
    public File getSelectedFile()
    {
    	File result = super.getSelectedFile();
    	
    	// Example: saving "report" while a filter with default extension "csv" is selected returns
    	// "report.csv" in the same folder; a name whose extension is not blank, or a filter that
    	// is not a JFileFilter, leaves the file unchanged.
    	if (result != null && isForSaving() && StrUtils.isBlank(FileUtils.getExtension(result.getName())))
    	{
    		FileFilter fileFilter = getFileFilter();
    		
    		if (fileFilter instanceof JFileFilter)
    		{
    			String ext = ((JFileFilter) fileFilter).getDefaultExtension();
    			
    			if (!StrUtils.isBlank(ext))
    			{
    				result = new File(result.getAbsolutePath() + "." + ext);
    			}
    		}
    	}
    	
    	return result;
    }

    protected JDialog createDialog(Component parent) throws HeadlessException
	{
    	JDialog dialog = super.createDialog(parent);
    	
    	// Pins the minimum size to the initial packed size, so the user cannot shrink the dialog
    	// below its layout.
    	dialog.setMinimumSize(dialog.getPreferredSize());
    	
		return dialog;
	}

	public void approveSelection()
	{
        // Goes through the overridden getSelectedFile, so the existence check sees the name with
        // the default extension already added.
        File f = getSelectedFile();
        if (isForSaving() && f.exists()) {
        	int result = JOptionPane.showConfirmDialog( this,
        		MessageFormat.format(MessageConstants.MSG_FILE_ALREADY_EXISTS, f.getName()),
        		com.syratec.constants.client.UIConstants.TITLE_CONFIRM,
                JOptionPane.YES_NO_OPTION);
	        // Any answer other than Yes, including closing the prompt, keeps the chooser open
	        // without approving.
	        if (result != JOptionPane.YES_OPTION) {
	            return;
	        }
        }
        super.approveSelection();
    }
	
	public boolean isForSaving()
	{
		return forSaving || (getDialogType() == SAVE_DIALOG);
	}
	
	public void setForSaving(boolean forSaving)
	{
		this.forSaving = forSaving;
	}

}
