package com.syratec.softphone.pj;

import com.syratec.softphone.Codec;

/**
 * The audio codecs of the softphone and their priorities.
 */
public interface CodecManager {
    void setGlobalPriority(int priority) throws PJSoftphoneException;

    Codec[] getCodecs() throws PJSoftphoneException;
}
