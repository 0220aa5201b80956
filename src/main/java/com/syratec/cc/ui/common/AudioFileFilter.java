package com.syratec.cc.ui.common;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for the audio files the server takes: WAV files, and folders so the user
 * can move around.
 */
public class AudioFileFilter extends FileFilter {

    public static final String EXTENSION = ".wav";

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(EXTENSION);
    }

    @Override
    public String getDescription() {
        return "WAV (*" + EXTENSION + ")";
    }
}
