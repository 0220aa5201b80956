/*
 * Holds the media settings of the SIP stack. They are filled in through the Builder and copied
 * into final fields by build. Every setting is optional: an int left unset stays 0, noVAD stays
 * false and ecOptions stays null.
 */
package com.syratec.softphone.pj;

/**
 * Media settings of the SIP stack: sound clock, quality, latencies, echo cancelling and packet times.
 */
public final class MediaConf {
    private final int sndClockRate;
    private final int quality;
    private final boolean noVAD;
    private final int sndPlayLatency;
    private final int sndRecLatency;
    /**
     * The array is stored as passed in, not copied, so later changes to the caller's array are
     * visible here.
     */
    private final ECOption[] ecOptions;
    private final int ecTailLen;
    private final int ptime;
    private final int audioFramePtime;

    private MediaConf(Builder b) {
        this.sndClockRate = b.sndClockRate;
        this.quality = b.quality;
        this.noVAD = b.noVAD;
        this.sndPlayLatency = b.sndPlayLatency;
        this.sndRecLatency = b.sndRecLatency;
        this.ecOptions = b.ecOptions;
        this.ecTailLen = b.ecTailLen;
        this.ptime = b.ptime;
        this.audioFramePtime = b.audioFramePtime;
    }

    /**
     * Each setter returns the builder so calls can be chained. If a setting is set twice, the last
     * value wins.
     */
    public static final class Builder {
        private int sndClockRate;
        private int quality;
        private boolean noVAD;
        private int sndPlayLatency;
        private int sndRecLatency;
        private ECOption[] ecOptions;
        private int ecTailLen;
        private int ptime;
        private int audioFramePtime;

        public Builder() {
        }

        public Builder sndClockRate(int sndClockRate) {
            this.sndClockRate = sndClockRate;
            return this;
        }

        public Builder quality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder noVAD(boolean noVAD) {
            this.noVAD = noVAD;
            return this;
        }

        public Builder sndPlayLatency(int sndPlayLatency) {
            this.sndPlayLatency = sndPlayLatency;
            return this;
        }

        public Builder sndRecLatency(int sndRecLatency) {
            this.sndRecLatency = sndRecLatency;
            return this;
        }

        /**
         * Both null and an empty array are accepted; how each is treated is left to the code that
         * reads this configuration.
         */
        public Builder ecOptions(ECOption[] ecOptions) {
            this.ecOptions = ecOptions;
            return this;
        }

        public Builder ecTailLen(int ecTailLen) {
            this.ecTailLen = ecTailLen;
            return this;
        }

        public Builder ptime(int ptime) {
            this.ptime = ptime;
            return this;
        }

        public Builder audioFramePtime(int audioFramePtime) {
            this.audioFramePtime = audioFramePtime;
            return this;
        }

        /**
         * Nothing is validated here, so zero or negative rates, latencies, tail lengths and packet
         * times pass through unchanged.
         */
        public MediaConf build() {
            return new MediaConf(this);
        }
    }
}
