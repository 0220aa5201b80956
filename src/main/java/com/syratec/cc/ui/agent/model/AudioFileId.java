package com.syratec.cc.ui.agent.model;

import java.util.Objects;

/**
 * Identifies an audio file the agent can play: a skill prompt or an IVR recording of the current
 * call, each with its own id space.
 */
public final class AudioFileId {

    public enum Type {
        SKILL, IVR
    }

    private final Type type;
    private final Long id;

    public AudioFileId(Type type, Long id) {
        this.type = type;
        this.id = id;
    }

    public Type getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AudioFileId))
            return false;
        AudioFileId other = (AudioFileId) obj;
        return type == other.type && Objects.equals(id, other.id);
    }

    @Override
    public String toString() {
        return type + ":" + id;
    }
}
