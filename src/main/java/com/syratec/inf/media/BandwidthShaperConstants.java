package com.syratec.inf.media;

public class BandwidthShaperConstants {
    /** Minimum bandwidth reservation for real-time streaming media traffic. */
    public static final float MIN_RESERVE_RATIO = 0.01f;
    /** Maximum bandwidth reservation for real-time streaming media traffic. */
    public static final float MAX_RESERVE_RATIO = 0.9f;

    /** Default bandwidth reservation for real-time streaming media traffic. */
    public static final float DEFAULT_RESERVE_RATIO = 0.5f;
    /** Default outgoing bandwidth, if cannot be deduced or configured. */
    public static final float DEFAULT_BANDWIDTH = 2048576.0f;

    /** Maximum block size. */
    public static final int MAX_BLOCK_SIZE = 8 * 1024;
    /** Minimum block size. */
    public static final int MIN_BLOCK_SIZE = 160;
    /** Default maximum transmission duration. */
    public static final int DEFAULT_MAX_TRANSMISSION_DURATION = 200;

    /** Minimum delay between consecutive bandwidth configurations, in milliseconds. */
    public static final long MIN_SHAPER_RECONFIGURING_DELAY = 2000;

    /** Maximum number of threads reading and writing files for file transfer utilities. */
    public static final int MAX_TRANSFER_THREADS = 32;
}
