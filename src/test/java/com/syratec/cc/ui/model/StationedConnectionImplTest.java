package com.syratec.cc.ui.model;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.cc.ui.agent.sp.EmptySoftphone;
import com.syratec.cc.ui.agent.sp.SoftphoneHolder;
import com.syratec.inf.station.StationType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StationedConnectionImplTest {

    @AfterEach
    void forgetSoftphone() {
        SoftphoneHolder.removeSoftphone();
    }

    /**
     * A PSTN station has no local softphone: the holder gets the empty softphone, which never
     * waits for a registration.
     */
    @Test
    void nonSoftphoneStationGetsTheEmptySoftphone() {
        StationedConnectionImpl connection = new StationedConnectionImpl(null);

        assertFalse(connection.initializeSoftphone(true, StationType.PSTN));

        assertTrue(SoftphoneHolder.getInstance() instanceof EmptySoftphone);
        assertFalse(SoftphoneHolder.getInstance().needWait4Registration());
    }
}
