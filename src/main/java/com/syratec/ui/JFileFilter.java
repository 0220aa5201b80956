package com.syratec.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter by extension (case-insensitive); an empty extension list accepts all
 * files. Directories are always shown. An optional custom check can reject further files. The
 * description lists the extensions unless told not to.
 */
public class JFileFilter extends FileFilter {

	/** A further check on the files a filter accepts. */
	public interface CustomViewFileFilter {
		boolean accept(File file);
	}

	private final String[] extensions;
	private final String description;
	private boolean extensionListInDescription = true;
	private CustomViewFileFilter customFilter;

	public JFileFilter(String[] extensions, String description) {
		this.extensions = extensions == null ? new String[0] : extensions.clone();
		this.description = description;
	}

	public void setCustomAcceptFileListrner(CustomViewFileFilter customFilter) {
		this.customFilter = customFilter;
	}

	public void setExtensionListInDescription(boolean extensionListInDescription) {
		this.extensionListInDescription = extensionListInDescription;
	}

	/** The first extension, appended to names saved without one; null when there is none. */
	public String getDefaultExtension() {
		return extensions.length > 0 ? extensions[0] : null;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		if (customFilter != null && !customFilter.accept(file)) {
			return false;
		}
		if (extensions.length == 0) {
			return true;
		}
		String name = file.getName().toLowerCase();
		for (String ext : extensions) {
			if (name.endsWith("." + ext.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		if (!extensionListInDescription || extensions.length == 0) {
			return description;
		}
		StringBuilder sb = new StringBuilder(description == null ? "" : description).append(" (");
		for (int i = 0; i < extensions.length; i++) {
			sb.append(i > 0 ? ", " : "").append("*.").append(extensions[i]);
		}
		return sb.append(')').toString();
	}
}
