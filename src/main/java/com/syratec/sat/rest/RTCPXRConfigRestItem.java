package com.syratec.sat.rest;

import com.syratec.sat.RTCPXRConfig;

import lombok.Data;

/**
 * RTCP-XR setting of an entity with its reporting period.
 */
@Data
public class RTCPXRConfigRestItem {
    private RTCPXRConfig config;
    private Integer period;
}
