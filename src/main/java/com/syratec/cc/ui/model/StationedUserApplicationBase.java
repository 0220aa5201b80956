/*
 * Application base class that shuts the softphone down when the client exits. doExitClient calls
 * shutdownSoftPhone, which stops the softphone only if one was created and logs any failure
 * instead of throwing it.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.ui.UserApplicationBase;
import com.syratec.cc.ui.agent.sp.SoftphoneHolder;
import com.syratec.util.Log;

import org.apache.log4j.Logger;

public abstract class StationedUserApplicationBase
        extends UserApplicationBase
        implements StationedUserApplication {

    private static final Logger LOG
            = Logger.getLogger(StationedUserApplicationBase.class);
    private static final String CLASSNAME
            = StationedUserApplicationBase.class.getSimpleName();

    public StationedUserApplicationBase() {
    }


    public void shutdownSoftPhone() {
        Log.entering(LOG, CLASSNAME, "shutdownSoftPhone");

        // The && short-circuits, so the debug line reports false without calling getInstance when
        // no softphone exists.
        LOG.debug(
                "isIntegratedMode = " + (SoftphoneHolder.isInstanceCreated() && SoftphoneHolder.getInstance()
                        .isIntegratedPhone()));
        try {
            if (SoftphoneHolder.isInstanceCreated()) {
                SoftphoneHolder.getInstance().shutdown();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LOG.error("exception during softphone shutting down", ex);
        }

        Log.exiting(LOG, CLASSNAME, "shutdownSoftPhone");
    }

    @Override
    protected void doExitClient() {
        Log.entering(LOG, CLASSNAME, "doExitClient");
        shutdownSoftPhone();
    }

}
