/*
 * Holds the file-name extension used for WAV audio files.
 */
package com.syratec.cc.ui.common;

public class Extensions
{	
	public static final String WAV=".wav";
}
