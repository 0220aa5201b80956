package com.syratec.softphone;

/**
 * A sound file being played.
 */
public interface PlayId {
    void stopPlaying() throws SoftphoneException;
}
