/*
 * Connects the client to its phone station and prepares the softphone. initializeStation first
 * waits for softphone registration. Then, when a station is named and PBX mode is off, it restarts
 * the station either automatically for a registered softphone or after the user confirms;
 * otherwise it only runs the supplied callback. restartStation hangs up any live call, marks the
 * restart on the softphone and hands the session's restart result to a shared handler.
 * initializeSoftphone and initializeSoftphoneStation set up the softphone singleton and its
 * station details.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.ui.Utils;
import com.syratec.cc.ui.agent.sp.Softphone;
import com.syratec.cc.ui.agent.sp.SoftphoneHolder;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.constants.client.nt.LogConstants;
import com.syratec.inf.SecureValue;
import com.syratec.inf.station.StationInfo;
import com.syratec.inf.station.StationType;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.UIUtils;

import java.rmi.RemoteException;
import java.text.MessageFormat;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class StationedConnectionImpl
        extends ConnectionImpl
        implements StationedConnection {
    private static final Logger LOG = Logger.getLogger(ConnectionImpl.class);
    private String stationName;
    private final StationedUserApplication app;

    public StationedConnectionImpl(StationedUserApplication app) {
        super(app);
        this.app = app;
    }

    /**
     * Initialize connection with station if needed
     */
    public void initializeStation(final Runnable runner) throws RemoteException {
        // Cached in the field so that restartStation can name the station in its error message.
        stationName = app.getSession().getStationName();

        // Can block the calling thread for about 50 seconds while a softphone registration is
        // pending.
        waitSoftphoneRegistration();

        Softphone softphone = SoftphoneHolder.getInstance();
        if (stationName != null && stationName.length() > 0 && !app.isPbxMode()) {
            if (app.usingSoftphone()) {
                // A registered softphone restarts the station without asking, unless auto-hangup
                // mode is on; in that case, or when the softphone is not registered, control falls
                // through to the plain callback.
                if (softphone.isRegistered() && !app.isAutoHangupPhoneMode()) {
                    restartStation(runner);
                    return;
                }
            } else {
                // Hardware stations ask the user, and any answer other than Yes skips the restart
                // and only runs the callback.
                int res = Five9OptionPane.showConfirmDialog(app.getClientFrame(),
                        MessageConstants.MSG_QUES_CONECT_UR_STATION,
                        UIConstants.TITLE_CONNECT
                );
                if (res == JOptionPane.YES_OPTION) {
                    restartStation(runner);
                    return;
                }
            }
        }

        // Reached only when no restart happened; the restart path runs the callback itself and
        // returns early, so the callback runs once either way.
        if (runner != null) {
            runner.run();
        }
    }

    public void restartStation() {
        restartStation(null);
    }

    private void restartStation(final Runnable runner) {
        Softphone phone = SoftphoneHolder.getInstance();
        try {
            // A connected call is hung up and given three seconds to end before the restart
            // request.
            if (phone.isCallConnected()) {
                phone.hangup();
                Thread.sleep(3000);
            }
            phone.setRestartStationCalled(true);
            // The session's restart result goes to the shared handler, together with a callback
            // that calls restartStation again without a runner.
            Utils.handleRestartStation(app.getClientFrame(), app.getSession()
                    .
                            restartStation(), new Runnable() {
                public void run() {
                    restartStation();
                }
            });
            // The runner runs only if the restart request did not throw.
            if (runner != null) {
                runner.run();
            }
        } catch (Exception e) {
            // On failure the restart flag is cleared and an error naming the cached station is
            // shown; the runner is not run.
            phone.setRestartStationCalled(false);
            String msg = MessageFormat
                    .format(com.syratec.constants.client.nt.MessageConstants.MSG_RESTART_STATION, stationName);
            UIUtils.displayError(app.getClientFrame(), msg, e, false);
        }
    }

    /**
     * Does nothing unless the softphone is in use. It polls once a second, up to 50 times, while
     * the softphone reports it must wait, and an interrupted sleep ends the wait early. Afterwards
     * the user sees a failure dialog if the softphone is not registered, or otherwise its current
     * status.
     */
    private void waitSoftphoneRegistration() {
        Softphone softphone = SoftphoneHolder.getInstance();
        if (app.usingSoftphone()) {
            if (softphone.needWait4Registration()) {
                app.setSoftphoneStatus(Strings.TEXT_SOFTPHONE_WAIT_TO_REGISTER);
                int i = 0;
                try {
                    for (; i < 50; i++) {
                        Thread.sleep(1000);
                        if (!softphone.needWait4Registration()) {
                            break;
                        }
                    }
                } catch (Exception ex) {
                    LOG.error("Failed to wait for registration", ex);
                }
            }

            if (!softphone.isRegistered()) {
                Five9OptionPane.showMessageDialog(app.getClientFrame(),
                        MessageConstants.MSG_FAIL_TO_REG_SPHONE
                );
            } else {
                app.setSoftphoneStatus(softphone.softphoneStatus);
            }
        }
    }

    public boolean initializeSoftphone(boolean firstTime, StationType type) {
        boolean softphoneEnabled = false;

        // Only station types that use a local softphone get a real, activated instance; all other
        // types get an empty one.
        if (type.useLocalSoftphone()) {
            softphoneEnabled = true;
            // On the first call the softphone type is taken from the stored station info; if that
            // type is rejected, an error is shown and the process exits.
            if (firstTime) {
                StationInfo stationInfo = Softphone.getStationInfo();
                if (stationInfo != null) {
                    if (!SoftphoneHolder.setSoftphoneTypeId(stationInfo.softphoneTypeId)) {
                        UIUtils.displayError(
                                null,
                                Messages.MSG_SELECTING_SOFTPHONE_TYPE,
                                Messages.ERR_ILLEGAL_STATION_TYPE_FOR_64,
                                true
                        );
                        System.exit(0);
                    }
                }
            }

            Softphone softPhone = SoftphoneHolder.getInstance();
            softPhone.setIntegratedPhone(softphoneEnabled);

            softPhone.activateSoftphoneDLL();
        } else {
            SoftphoneHolder.createEmptyInstance();
        }

        return softphoneEnabled;
    }

    public void setSoftphoneSipProxies(String sipProxy, String backupSipProxy) {
        SoftphoneHolder.getInstance().SIPProxyServer1 = sipProxy;
        SoftphoneHolder.getInstance().SIPProxyServer2 = backupSipProxy;
    }

    public void initializeSoftphoneStation() {

        StationInfo si;
        String stationName;

        // If either session call fails, a station info with no password and an empty station name
        // are used, so the softphone still receives station data.
        try {
            si = app.getSession().getStationInfo();
            stationName = app.getSession().getStationName();
        } catch (Exception ex) {
            System.out.println(
                    LogConstants.LOG_CCAGENTSPIIMPL_FAIL_TO_GET_PWD_FRM_SER);
            si = new StationInfo(
                    SecureValue.create(true, GenericConstants.CON_NO_PASSWORD));
            stationName = GenericConstants.CON_EMPTY_STRING;
        }
        Softphone.setStationInfo(stationName, si);
    }


}
