package com.syratec.softphone;

/**
 * Format of a sound file to play.
 */
public enum FileType {
    WAV
}
