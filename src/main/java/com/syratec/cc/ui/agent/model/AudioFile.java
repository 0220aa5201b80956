package com.syratec.cc.ui.agent.model;

import com.syratec.inf.interfaces.NamedObject;

/**
 * interface for audio file info;
 * It is combination of VCC entities: Prompt and Recording,
 * see {@link AudioFileId}
 */
public interface AudioFile extends NamedObject {
    AudioFileId getId();
    /**
     * Null for IVR recordings, which AudioFileManager builds without a description.
     */
    String getDescription();
    /**
     * length of audio
     */
    Long getDuration();
}
