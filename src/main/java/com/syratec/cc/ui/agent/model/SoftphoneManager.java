/*
 * Wraps one Softphone instance, chosen once at construction, and turns its state into
 * SoftphoneListener notifications. The usual order is: construct, then initialize() to read the
 * SIP proxies and activate the phone, then start() to launch or restart it, then
 * initializeStation() to wait for registration before running follow-up work. Delays and polling
 * use Swing Timers, so delayed callbacks run on the event dispatch thread. Every listener
 * notification goes through the proxy's laterProxy(). Auto-hangup depends on Preferences that
 * callers supply through setUserPrefs.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.SoftphoneUI;
import com.syratec.cc.ui.agent.control.SoftphoneListener;
import com.syratec.cc.ui.agent.sp.Softphone;
import com.syratec.cc.ui.agent.sp.SoftphoneHolder;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.ui.model.PersonalInfo;
import com.syratec.constants.client.MessageConstants;
import com.syratec.inf.station.StationInfo;
import com.syratec.ui.LateredListenersProxy;
import com.syratec.util.Logger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.prefs.Preferences;

import javax.ejb.FinderException;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class SoftphoneManager {

    private static final Logger LOG = new Logger(SoftphoneManager.class);

    /**
     * Supplies station, personal and session data, and its usingSoftphone() check gates
     * initialization, registration waiting and auto-hangup.
     */
    private final AgentConnection connection;

    /**
     * Either the holder's configured instance or an empty instance, fixed for the manager's
     * lifetime.
     */
    private final Softphone softphone;

    private final LateredListenersProxy<SoftphoneListener> listeners =
            LateredListenersProxy.create(SoftphoneListener.class);

    /**
     * Stays null until setUserPrefs is called, and while it is null auto-hangup mode reads as
     * false.
     */
    private Preferences userPrefs;

    /**
     * Station info is registered statically on Softphone before the instance is picked. A station
     * type that uses a local softphone needs setSoftphoneTypeId to accept the type id, or
     * construction fails. Any other station type gets an empty instance, so later calls on
     * softphone need no null checks.
     */
    public SoftphoneManager(AgentConnection connection)
            throws CantInitializeSoftphoneException {
        this.connection = connection;
        StationInfo stationInfo = connection.getStationInfo();
        PersonalInfo personalInfo = connection.getPersonalInfo();
        Softphone.setStationInfo(personalInfo.getStationName(), stationInfo);
        if (personalInfo.getStationType().useLocalSoftphone()) {
            if (!SoftphoneHolder.setSoftphoneTypeId(stationInfo.softphoneTypeId)) {
                throw new CantInitializeSoftphoneException();
            }
            softphone = SoftphoneHolder.getInstance();
        }
        else {
            softphone = SoftphoneHolder.createEmptyInstance();
            LOG.info("Empty softphone instance is used.");
        }
    }

    /**
     * Thrown only by the constructor, when the station's softphone type id is rejected.
     */
    static class CantInitializeSoftphoneException extends Exception {

        private static final long serialVersionUID = 1L;

        public CantInitializeSoftphoneException() {
            super(Messages.ERR_ILLEGAL_STATION_TYPE_FOR_64);
        }

    }

    /**
     * Does nothing unless the connection uses a softphone. The proxies are read before the DLL is
     * activated. The UI callback object is set last and routes softphone events back into this
     * manager's listeners.
     */
    public void initialize() {
        LOG.entering("initialize");
        if (connection.usingSoftphone()) {
            requestSIPProxies();
            softphone.setIntegratedPhone(true);
            softphone.activateSoftphoneDLL();
            softphone.softphoneUI = new SoftphoneUIImpl();
        }
    }

    /**
     * Failures are logged and swallowed. If the primary lookup throws, neither field is changed;
     * if only the backup lookup throws, the primary is already stored.
     */
    public void requestSIPProxies() {
        try {
            softphone.SIPProxyServer1 = connection.getSession().getSipProxy();
            softphone.SIPProxyServer2 = connection.getSession().getBackupSipProxy();
        } catch (RemoteException re) {
            LOG.error("Failed to read sip proxy from session: ", re);
        } catch (FinderException fe) {
            LOG.error("Failed to read sip proxy from session: ", fe);
        }
    }

    // Runs the given task once after the timeout (in milliseconds)
    private void executeLater(final int timeout, final Runnable runner) {
        Timer timer = new Timer(timeout, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                runner.run();
            }
        });
        timer.setRepeats(false);
        timer.start();
    }

    /**
     * Re-announces whatever status string the softphone currently holds.
     */
    public void notifyStatus() {
        notifyStatus(softphone.softphoneStatus);
    }

    private void notifyError(String msg) {
        listeners.laterProxy().softphoneError(msg);
    }

    private void notifyStatus(String status) {
        listeners.laterProxy().softphoneStatusUpdated(status);
    }

    // Polls once a second, up to 600 times, until the softphone no longer needs to wait for registration
    private void waitForRegistration(final Runnable runner) {
        // If no wait is needed, the runner is still posted with invokeLater, so it always runs
        // asynchronously.
        if (connection.usingSoftphone() && softphone.needWait4Registration()) {
            notifyStatus(Strings.TEXT_SOFTPHONE_WAIT_TO_REGISTER);
            new Timer(1000, new ActionListener() {
                private int step = 0;
                public void actionPerformed(ActionEvent e) {
                    // Defaults to true, so an exception while polling ends the polling at that
                    // tick instead of looping.
                    boolean stop = true;
                    try {
                        // step is incremented before the check: ticks 1 to 599 keep going while
                        // registration is pending, and tick 600 (about ten minutes) stops
                        // regardless.
                        stop = (++step >= 600) || !softphone.needWait4Registration();
                    } catch (Exception ex) {
                        LOG.error("Failed to wait for registration", ex);
                    }
                    if (stop) {
                        ((Timer)e.getSource()).stop();
                        // Either an error or the current status is reported, and then the runner
                        // runs in both cases.
                        if (!softphone.isRegistered()) {
                            notifyError(MessageConstants.MSG_FAIL_TO_REG_SPHONE);
                        } else {
                            notifyStatus(softphone.softphoneStatus);
                        }
                        runner.run();
                    }
                }
            }).start();
        } else {
            SwingUtilities.invokeLater(runner);
        }
    }

    /**
     * Runs on the event dispatch thread and marks the restart flag before the runner. A connected
     * call is hung up first and the runner is delayed 2000 ms, presumably to let the hangup take
     * effect.
     */
    public void prepareRestartStation(final Runnable runner) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final Runnable myRunner = new Runnable() {
                    @Override
                    public void run() {
                        softphone.setRestartStationCalled(true);
                        runner.run();
                    }
                };
                if (softphone.isCallConnected()) {
                    softphone.hangup();
                    executeLater(2000, myRunner);
                } else {
                    myRunner.run();
                }
            }
        });
    }

    /**
     * An already loaded softphone is restarted rather than started again. On failure the error
     * message includes the start error text when one exists. On success the runner is scheduled
     * 2000 ms later, and a separate error is sent if either audio device list is empty. That error
     * does not cancel the runner.
     */
    public void start(final Runnable runner) {
        boolean started;
        if (isSoftphoneLoaded()) {
            LOG.debug("Softphone is already started - restarting");
            started = restartSoftphone();
        } else {
            started = softphone.start(false);
        }
        if (!started) {
            if (softphone.getStartError() == null) {
                notifyError(Messages.ERR_SOFTPHONE_NOT_INSTALLED);
            } else {
                notifyError(MessageFormat.format(Messages.ERR_SOFTPHONE_NOT_INSTALLED_WD, softphone.getStartError()));
            }
        } else {
            executeLater(2000, runner);
            if (SoftphoneHolder.getInstance().getAudioInputDevices().length == 0
                    || SoftphoneHolder.getInstance().getAudioOutputDevices().length == 0) {
                notifyError(MessageFormat.format(Strings.TEXT_NO_AUDIO_DEVICES, "Five9", "Agent"));
            }
        }
    }

    public boolean isSoftphoneLoaded() {
        return softphone.isLoaded();
    }

    /**
     * Both runners may be null. Nothing runs unless a station is selected. With a softphone, the
     * softphone runner runs only if registration succeeded, so a timeout or failure silently skips
     * it.
     */
    public void initializeStation(final Runnable nonSoftphoneRunner,
            final Runnable softphoneRunner) {
        waitForRegistration(new Runnable() {
            public void run() {
                if (connection.isStationSelected()) {
                    if (connection.usingSoftphone()) {
                        if (softphone.isRegistered() && softphoneRunner != null) {
                            softphoneRunner.run();
                        }
                    } else {
                        if (nonSoftphoneRunner != null) {
                            nonSoftphoneRunner.run();
                        }
                    }
                }
            }
        });
    }

    public void exit() {
        softphone.shutdown();
    }

    public void pickupPhone() {
        softphone.pickupPhone();
    }

    public void hangupPhone() {
        softphone.hangup();
    }

    public void sendDTMF(int digit) {
        softphone.sendDTMF(digit);
    }

    public void addSoftphoneListener(SoftphoneListener listener) {
        listeners.addListener(listener);
    }

    /**
     * Installed in initialize(); forwards softphone callbacks to the listeners and answers the
     * auto-hangup query from the user preferences.
     */
    private class SoftphoneUIImpl implements SoftphoneUI {

        public void enableAnswerButton(boolean flag) {
            LOG.entering("enableAnswerButton", flag);
            listeners.laterProxy().enableAnswerButton(flag);
        }

        public boolean isAutoHangupPhoneMode() {
            return SoftphoneManager.this.isAutoHangupMode();
        }

        public void setSoftphoneStatus(String status) {
            notifyStatus(status);
        }

        @Override
        public void onSpeakerVolumeChange(int volume) {
            listeners.laterProxy().speakerVolumeChanged(volume);
        }

        @Override
        public void onMicrophoneVolumeChange(int volume, boolean muted) {
            listeners.laterProxy().microphoneVolumeChanged(volume, muted);
        }
    }

    public boolean isConnected() {
        return softphone.isCallConnected();
    }

    public boolean isAutoHangupMode() {
        // Reads the "softphone.hangup" key, defaulting to false.
        return (userPrefs == null ? false : userPrefs.getBoolean("softphone.hangup", false));
    }

    /**
     * Hangs up only when auto-hangup mode is on, a softphone is in use and a call is connected;
     * returns true only if a hangup was issued.
     */
    public boolean autoHangup() {
        if (isAutoHangupMode() && connection.usingSoftphone() && softphone.isCallConnected()) {
            softphone.hangup();
            return true;
        }
        return false;
    }

    public boolean isRegistered() {
        return softphone.isRegistered();
    }

    /**
     * Used by start() when the softphone is already loaded; its result decides success there.
     */
    public boolean restartSoftphone() {
        return softphone.restart();
    }

    public void stopSoftphone() {
        softphone.stop();
    }

    public void setAutoAnswerEnabled(boolean enabled) {
        softphone.setAutoAnswerEnabled(enabled);
    }

    public void playRingbackTone() {
        softphone.playRingbackTone();
    }

    public void stopRingbackTone() {
        softphone.stopRingbackTone();
    }

    public String getStartError() {
        return softphone.getStartError();
    }

    public void setSoftphoneDefaultFlags(long softphoneDefaultFlags) {
        softphone.setSoftphoneDefaultFlags(softphoneDefaultFlags);
    }

    public void setSoftphoneMute(boolean mute) {
        softphone.setMute(mute);
    }

    public boolean isSoftphoneMute() {
        return softphone.isMute();
    }

    public void setSoftphoneSpeakersVolume(int volume) {
        softphone.setSpeakersVolume(volume);
    }

    public void setSoftphoneMicLevel(int level) {
        softphone.setMicrophoneVolume(level);
    }

    /**
     * @return the userPrefs
     */
    public Preferences getUserPrefs() {
        return userPrefs;
    }

    /**
     * @param userPrefs the userPrefs to set
     */
    public void setUserPrefs(Preferences userPrefs) {
        this.userPrefs = userPrefs;
    }
}
