/*
 * Serializable bundle of a station's password, codec profile and softphone type id. The
 * constructor replaces a null password with a default SecureValue and a null codec profile with a
 * new CodecProfile, so neither field is null after construction.
 */
package com.syratec.inf.station;

import com.syratec.inf.SecureValue;
import com.syratec.telecom.CodecProfile;

import java.io.Serializable;

public class StationInfo implements Serializable {
    public final SecureValue password;
    public final CodecProfile codecProfile;
    public final int softphoneTypeId;

    public StationInfo(SecureValue password, CodecProfile codecProfile, int softphoneTypeId) {
        this.password = password == null ? SecureValue.create(true, "") : password;
        this.codecProfile = codecProfile != null ? codecProfile : new CodecProfile();
        this.softphoneTypeId = softphoneTypeId;
    }

    /**
     * Uses -1 as softphoneTypeId.
     */
    public StationInfo(SecureValue password) {
        this(password, null, -1);
    }
}
