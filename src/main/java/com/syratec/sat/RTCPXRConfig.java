package com.syratec.sat;

/**
 * Whether RTCP-XR voice quality reports are collected, stored by its id.
 */
public enum RTCPXRConfig {
    DISABLED(0),
    ENABLED(1);

    private final int id;

    RTCPXRConfig(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static RTCPXRConfig getById(Integer id) {
        for (RTCPXRConfig config : values()) {
            if (id != null && config.id == id) {
                return config;
            }
        }
        return null;
    }
}
