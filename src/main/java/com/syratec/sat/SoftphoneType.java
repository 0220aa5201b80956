package com.syratec.sat;

import com.syratec.inf.interfaces.SoftphoneConstants;

/**
 * The softphone a station, station group or partition is forced to, stored by its id
 * (the values of SoftphoneConstants).
 */
public enum SoftphoneType {
    DEFAULT(SoftphoneConstants.DEFAULT_SOFTPHONE),
    COUNTERPATH(SoftphoneConstants.FORCE_COUNTERPATH_SOFTPHONE),
    PJSIP_WIN_LIMITED(SoftphoneConstants.FORCE_PJSIP_SOFTPHONE_WIN_LIMITED),
    PJSIP_NOT_LIMITED(SoftphoneConstants.FORCE_PJSIP_SOFTPHONE_NOT_LIMITED),
    WEBRTC(SoftphoneConstants.FORCE_WEBRTC_SOFTPHONE);

    private final int id;

    SoftphoneType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static SoftphoneType getById(Integer id) {
        for (SoftphoneType type : values()) {
            if (id != null && type.id == id) {
                return type;
            }
        }
        return null;
    }
}
