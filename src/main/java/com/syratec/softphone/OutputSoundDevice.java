/*
 * Adds level control and file playback to a sound device. playFile takes a PlayHandler for stop
 * and end-of-file events and returns a PlayId, through which that playback can be stopped.
 */
package com.syratec.softphone;

/**
 * A speaker or ringer.
 */
public interface OutputSoundDevice extends SoundDevice {
    int getLevel() throws SoftphoneException, SndDevInactiveException, SndDevOutOfDateException;

    void setLevel(int level) throws SoftphoneException, SndDevInactiveException, SndDevOutOfDateException;

    PlayId playFile(PlayHandler handler, String fileName, PlayOption option, FileType type) throws SoftphoneException, SndDevOutOfDateException;
}
