/*
 * Entry points that load WAV data and hand it to a new PlayWavThread, plus a probe for whether a
 * file's audio format is recognised.
 */
package com.syratec.sound;

import com.syratec.util.FileUtils;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public final class SoundUtils {
	
	public static int playWav(String fileToPlay) {
		return playWav(new File(fileToPlay));
	}
	
	public static int playWav(File fileToPlay) {		
		return playWav(FileUtils.loadFile(fileToPlay));
	}
	
	/**
	 * Returns 0 once playback has started on its own thread, not when it finishes; null bytes
	 * return -1.
	 */
	public static int playWav(byte[] bytesToPlay) {
		if(bytesToPlay != null) {
			PlayWavThread pwt = new PlayWavThread();
			pwt.play(bytesToPlay);
			return 0;
		} else
			return -1;
	}
	
	public static boolean canPlay(File fileToCheck) {
        try {
            AudioSystem.getAudioFileFormat(fileToCheck);
            return true;
        } catch (UnsupportedAudioFileException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
	}	
}
