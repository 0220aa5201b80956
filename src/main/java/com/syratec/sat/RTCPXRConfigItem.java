package com.syratec.sat;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * RTCP-XR setting of an entity with its reporting period.
 */
@Data
@AllArgsConstructor
public class RTCPXRConfigItem {
    private RTCPXRConfig config;
    private Integer period;
}
