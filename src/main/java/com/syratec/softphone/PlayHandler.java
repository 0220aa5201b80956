package com.syratec.softphone;

/**
 * Told when playing a sound file stops or reaches its end.
 */
public interface PlayHandler {
    void onPlayStop(PlayId id);

    /**
     * @return true to play the file again
     */
    boolean onEndOfFile(PlayId id) throws SoftphoneException;
}
