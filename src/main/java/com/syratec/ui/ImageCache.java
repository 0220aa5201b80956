/*
 * Loads image icons by file name once and keeps them in a per-instance table. A null class loader
 * loads the name as a file path through ImageIcon, while a given loader goes through
 * UIUtils.loadImageFromJar. getIcon and getImage only read the table and never load.
 */
package com.syratec.ui;

import com.syratec.util.Logger;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.swing.ImageIcon;

public class ImageCache {

	private static final Logger LOG = new Logger(ImageCache.class);
	
	private static final String MSG = "Error loading of image {0} via classLoader {1}";

	private final Hashtable<String, ImageIcon> imageHash;

	public ImageCache() {
		imageHash = new Hashtable<String, ImageIcon>();
	}

	public void loadImages(final String imageFiles[]) {
		loadImages(imageFiles, null);
	}
	
	/**
	 * Each file is loaded on its own, so a failure is logged with the name and loader and the rest
	 * still load; a null array does nothing.
	 */
	public void loadImages(final String imageFiles[], final ClassLoader cl) {
		if ( imageFiles != null )
		{
			for ( final String imageFile : imageFiles ) {
				try
				{
					loadImage(imageFile, cl);
				}
				catch ( Throwable e )
				{
					LOG.error(MessageFormat.format(MSG, imageFile, cl), e);
				}
			}
		}
	}

	public void loadImage(final String imageFile) {
		loadImage(imageFile, null);
	}
	
	public ImageIcon loadImage(final String imageFile, final ClassLoader cl) {
		LOG.entering("loadImage", imageFile, cl);
		// The lock makes the check and the load one step, so concurrent callers load a name once.
		// The key is the name alone: a later call with another class loader gets the icon cached
		// first.
		synchronized (imageHash) {
			ImageIcon image = imageHash.get(imageFile);
			if (image == null) {
				image = cl != null ? UIUtils.loadImageFromJar(cl, imageFile) : new ImageIcon(imageFile);
				imageHash.put(imageFile, image);
			}
			return image;
		}
	}

	/**
	 * Returns null for a name not loaded yet.
	 */
	public ImageIcon getIcon(final String imageName) {
		return imageHash.get(imageName);
	}

	public Image getImage(final String imageName) {
		final ImageIcon ii = getIcon(imageName);
		if (ii != null) {
			return ii.getImage();
		}
		return null;
	}
}
