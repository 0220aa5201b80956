package com.syratec.inf.interfaces;

/**
 * The media an agent can work in. The id is the index of the media in per-media arrays; the
 * default max value is how many tasks of the media an agent handles at once by default.
 */
public enum MediaType {
    VOICE(0, 1) {
        @Override public <T> T accept(MediaTypeVisitor<T> visitor) {
            return visitor.visitVoice();
        }
    },
    CHAT(1, 3) {
        @Override public <T> T accept(MediaTypeVisitor<T> visitor) {
            return visitor.visitChat();
        }
    },
    SOCIAL(2, 3) {
        @Override public <T> T accept(MediaTypeVisitor<T> visitor) {
            return visitor.visitSocial();
        }
    },
    EMAIL(3, 3) {
        @Override public <T> T accept(MediaTypeVisitor<T> visitor) {
            return visitor.visitEmail();
        }
    },
    VIDEO(4, 1) {
        @Override public <T> T accept(MediaTypeVisitor<T> visitor) {
            return visitor.visitVideo();
        }
    },
    CASE(5, 3) {
        @Override public <T> T accept(MediaTypeVisitor<T> visitor) {
            return visitor.visitCase();
        }
    };

    private final int id;
    private final int defaultMaxValue;

    MediaType(int id, int defaultMaxValue) {
        this.id = id;
        this.defaultMaxValue = defaultMaxValue;
    }

    public int getId() {
        return id;
    }

    public int getDefaultMaxValue() {
        return defaultMaxValue;
    }

    public abstract <T> T accept(MediaTypeVisitor<T> visitor);
}
