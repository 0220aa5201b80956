/*
 * Drives a COM SIP softphone for the agent client. Every call into the phone object goes through
 * invokeAndWait, which runs the task inline on the dedicated apartment thread or queues it there
 * and blocks the caller up to a hard timeout. performStart spawns that thread, whose initialize
 * task creates the phone, registers this object as its event listener, applies settings and adds
 * one or two proxy accounts, then releases controlLoadedLatch. Phone events arrive as On*
 * callbacks that persist volumes, hand UI work to the Swing thread and track account registration
 * so UIAngelConnection is told of start and finish once per cycle. Device choices, volumes and
 * AGC/AEC flags live in user Preferences and are reapplied on every start.
 */
package com.syratec.cc.ui.agent.sp;

import CounterPathSDK.IAccount;
import CounterPathSDK.IAccountList;
import CounterPathSDK.IBuddy;
import CounterPathSDK.IBuddyList;
import CounterPathSDK.IBuddyManager;
import CounterPathSDK.ICall;
import CounterPathSDK.ICallList;
import CounterPathSDK.IContact;
import CounterPathSDK.IContactList;
import CounterPathSDK.IDevice;
import CounterPathSDK.IDeviceConfiguration;
import CounterPathSDK.IDeviceList;
import CounterPathSDK.IInstantMessage;
import CounterPathSDK.IInstantMessageSession;
import CounterPathSDK.IInstantMessageToken;
import CounterPathSDK.ILogger;
import CounterPathSDK.IMWIList;
import CounterPathSDK.IMicrophone;
import CounterPathSDK.IPhone;
import CounterPathSDK.IPresenceList;
import CounterPathSDK.IPrivacyRuleList;
import CounterPathSDK.IProvisioningResult;
import CounterPathSDK.ISettings;
import CounterPathSDK.ISipMessage;
import CounterPathSDK.ISipSignal;
import CounterPathSDK.ISoundClip;
import CounterPathSDK.ISoundClipList;
import CounterPathSDK.ISoundClipToken;
import CounterPathSDK.ISpeaker;
import CounterPathSDK.IStringList;
import CounterPathSDK.ISubscriptionRequest;
import CounterPathSDK.ITransferRequest;
import CounterPathSDK._IPhoneEvents;
import CounterPathSDK._IPhoneEvents_If;

import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.ui.uiangel.UIAngelConnection;
import com.syratec.telecom.CodecProfile;
import com.syratec.telecom.RtpCodec;
import com.syratec.ui.Platform;
import com.syratec.util.StrUtils;
import com.neva.Apartment;
import com.neva.COMException;
import com.neva.COMHResult;
import com.neva.COMIClassFactory;
import com.neva.COMIClassFactory2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * This class handles the SIP softphone capabilities, such as call hangup and answer via
 * a SIP softphone.  This specific implementation uses the CounterPath (EyeBeam) COM control.
 */
public class SIPSoftphoneEye extends Softphone implements _IPhoneEvents_If
{
    /**
     * Preference keys under this package's user node. The speaker and microphone values seed the
     * volume fields, are pushed to the phone in configurePhone, and are rewritten by the
     * volume-change callbacks whenever the reported level is above zero.
     */
    private static final String PREF_SPEAKER_VOLUME_SETTING_NAME = "SpeakerVolume";
    private static final String PREF_MICROPHONE_VOLUME_SETTING_NAME = "MicrophoneVolume";
    /**
     * Records which softphone type started last, so checkSoftphoneTypeChanged can tell whether
     * another softphone ran in between and restore the volumes kept under the CP-saved keys.
     */
    private static final String PREF_LAST_STARTED_SP_TYPE_SETTING_NAME = "LastStartedSoftphoneType";
    /**
     * The two CP-saved keys are only read here, by correctSoundSettings; this class never writes
     * them.
     */
    private static final String PREF_CP_SAVED_SPEAKER_VOLUME_SETTING_NAME = "CPSavedSpeakerVolume";
    private static final String PREF_CP_SAVED_MICROPHONE_VOLUME_SETTING_NAME = "CPSavedMicrophoneVolume";
    private static final String PREF_MICROPHONE_AGC_SETTING_NAME = "MicrophoneAGC";
    private static final String PREF_MICROPHONE_AEC_SETTING_NAME = "HeadsetAEC";
    /**
     * The value checkSoftphoneTypeChanged stores and compares against; it is also the default, so
     * a missing preference counts as no change.
     */
    private static final int SOFTPHONE_TYPE_COUNTERPATH = 1;

    private static final Logger LOG = Logger.getLogger(SIPSoftphoneEye.class);

    /**
     * Custom per-account value holding the epoch millisecond time the account last reached status
     * 7 (registered), or "0" otherwise. OnAccountStatus and enableAccounts write it and
     * doNeedWait4Registration reads it.
     */
    private static final String FIVE9_ACCOUNT_READY_TS = "five9_ready_timestamp";

    /** No wait if no accounts registered for last 5 seconds */
    private static final long ACCOUNT_REGISTER_WINDOW_MS = 5000;

    /**
     * Wrapper that owns the single thread every phone call must run on. It is null before start
     * and after shutdown, and volatile because it is created on that thread and read by callers on
     * other threads.
     */
    private volatile com.neva.Apartment apartment;
    /**
     * Created on the apartment thread in initialize and set back to null in doShutdown; public
     * entry points test it for null before dispatching work.
     */
    private volatile IPhone phone;
    /**
     * Becomes true only after initialize, including configurePhone and account setup, finishes
     * without an exception.
     */
    private volatile boolean controlLoaded;
    /**
     * Counted down once, on success and on failure alike. Being single-use, it makes later start
     * attempts return at once instead of waiting again.
     */
    private final CountDownLatch controlLoadedLatch = new CountDownLatch(1);
    /**
     * Id of the apartment thread. invokeAndWait compares it with the caller's thread to choose
     * between running a task inline and queuing it; it stays 0 until initialize runs.
     */
    private long aptThreadId;

    /**
     * Token returned by ConnectListener; doShutdown passes it back to disconnect this object from
     * phone events.
     */
    private Object phoneEventsListenerCookie;

    private final Preferences prefs = Preferences.userNodeForPackage(SIPSoftphoneEye.class);
    private volatile boolean mute = false;
    /**
     * Start from the last persisted levels, or 100 when nothing has been stored yet.
     */
    private volatile int speakersVolume = prefs.getInt(PREF_SPEAKER_VOLUME_SETTING_NAME, 100);
    private volatile int micVolume = prefs.getInt(PREF_MICROPHONE_VOLUME_SETTING_NAME, 100);
    /**
     * Defaults only. configurePhone replaces both from the domain override or from preferences
     * before applying them.
     */
    private volatile boolean isMicAgcOn = true;
    private volatile boolean isHeadsetAecOn = false;
    /**
     * While false, OnSpeakerVolumeChange still records the level but does not forward it to
     * softphoneUI. Device reconfiguration clears it around the volume save and restore and sets it
     * again afterwards, even on error.
     */
    private volatile boolean notifySpeakerVolumeChange = true;

    /**
     * Nothing to activate: the COM control is created lazily on the apartment thread by
     * performStart.
     */
    @Override
    public void activateSoftphoneDLL()
    {
    }

    /**
     * Returns the cached flag that doUpdateAccountStatus recomputes; there is no COM call here, so
     * any thread may call it without blocking.
     */
    @Override
    public boolean isRegistered()
    {
        if (!this.isIntegratedPhone()) {
            LOG.info("isRegistered: false");
            return false; 
        }
        
        if (apartment == null || phone == null)
        {
            LOG.info("isRegistered: false");
            return false;
        }
        
        return this.registered;
    }

    /**
     * Before the control has loaded it reports true, so callers keep waiting through startup. Once
     * loaded, it asks the apartment thread. A null result, which invokeAndWait returns after a
     * timeout or an exception, is read as no need to wait.
     */
    @Override
    public boolean needWait4Registration() {
        if (!this.isIntegratedPhone()) 
        { 
            LOG.info("needWait4Registration: false");
            return false;
        }
        
        if (apartment == null || phone == null)
        {
            LOG.info("needWait4Registration: true (controlLoaded)");
            return true;
        }
        
        Boolean result = invokeAndWait(doNeedWait4Registration);
        return result != null ? result : false;
    }
    
    /**
     * Scans the accounts: any account in status 2 to 6 means registration is still in progress,
     * and a status 7 account supplies the ready timestamp. Waiting is abandoned when a registered
     * account's stamp is more than ACCOUNT_REGISTER_WINDOW_MS old. Example: account 1 registered
     * at T and account 2 still registering at T+6000 gives 6000 > 5000, so false; at T+3000 it
     * gives true.
     */
    private final Callable<Boolean> doNeedWait4Registration = new Callable<Boolean>() {
        @Override
        public Boolean call() throws Exception {
            LOG.debug("doNeedWait4Registration");
            IAccountList accounts = null;
            IAccount account = null;
            boolean needwait = false;
            long readyTS = 0;
            try {
                accounts = phone.GetAccounts();
                // Account lists are 1-based, and GetCount is re-read on every pass.
                for (int i = 1; i <= accounts.GetCount(); i++)
                {
                    account = accounts.GetItem(i);
                    int AccountStatus = account.GetStatus();
                    LOG.debug("needWait4Registration: i=" + i + ", AccountStatus=" + AccountStatus2String(AccountStatus));
                    
                    if (AccountStatus == 7) {
                        // If several accounts are registered, the last one scanned supplies the
                        // stamp. A non-numeric stamp throws; the catch keeps whatever needwait had
                        // reached by then.
                        readyTS = Long.parseLong(account.GetValue(FIVE9_ACCOUNT_READY_TS));
                    }
                    else if (AccountStatus >= 2 && AccountStatus < 7) {
                        LOG.debug("needWait4Registration: true");
                        needwait = true;
                    }

                    // Each item is released before the next is fetched. Nulling it tells the catch
                    // block whether an item is still held.
                    account.Release();
                    account = null;
                }

                accounts.Release();
                accounts = null;
            }
            catch (Exception e) {
                if (account != null) {
                    account.Release();
                }

                if (accounts != null) {
                    accounts.Release();
                }

                LOG.error("needWait4Registration: ex=", e);
            }            

            // A readyTS of 0 means no registered account was seen, or its stamp was reset, so the
            // time window does not apply and the wait stands.
            if (needwait && readyTS != 0 && System.currentTimeMillis() - readyTS > ACCOUNT_REGISTER_WINDOW_MS) {
                LOG.debug("needWait4Registration: delay between registrations too big, cant wait anymore");
                needwait = false;
            }            
            
            LOG.info("needWait4Registration: " + needwait + " (end)");
            
            return needwait;
        }
    };

    /**
     * Same guards as isRegistered; the call list itself is only read on the apartment thread.
     */
    @Override
    public boolean isCallConnected() 
    {
        if (!this.isIntegratedPhone()) 
        { 
            LOG.info("isCallConnected false (isIntegratedPhone)");
            return false; 
        }
        
        if (apartment == null || phone == null) 
        {
            LOG.info("isCallConnected: false (not loaded)");
            return false;
        }

        Boolean result = invokeAndWait(doIsCallConnected);
        return result != null ? result : false;
    }

    /**
     * Stops at the first call in status 5, which CallStatus2String labels connected. A COM error
     * is logged and gives false.
     */
    private final Callable<Boolean> doIsCallConnected = new Callable<Boolean>()
    {
        @Override
        public Boolean call() throws Exception
        {
            LOG.debug("isCallConnected");

            
            ICallList calls = null;
            ICall call = null;
            boolean connected = false;
            try {
                calls = phone.GetCalls();
                // The !connected condition ends the loop right after the matching call has been
                // released.
                for (int k = 1; k <= calls.GetCount() && !connected; k++) {
                    call = calls.GetItem(k);

                    if (call.GetStatus() == 5) {

                        LOG.debug("isCallConnected true");
                        connected = true;
                    }

                    call.Release();
                    call = null;
                }
                
                calls.Release();
                calls = null;
            }
            catch (Exception e) {
                if (call != null) {
                    call.Release();
                }
                
                if (calls != null) {
                    calls.Release();
                }
                
                LOG.error("isCallConnected: ex=", e);
            }
            
            LOG.info("isCallConnected " + connected + " (end)");
            return connected;
        }
    };

    @Override
    public void hangup()
    {
        if (!this.isIntegratedPhone()) 
            return; 
        
        if (phone == null) 
            return;
        
        invokeAndWait(doHangup);
    }

    /**
     * Hangs up every call except those already in status 6 (hung up); hung-up entries stay in the
     * list until doDeleteDisconnectedCalls removes them.
     */
    private final Runnable doHangup = new Runnable()
    {
        @Override
        public void run() 
        {
            LOG.debug("hangup");
            ICallList calls = null;
            ICall call = null;
            try {
                calls = phone.GetCalls();
                // Hangup does not remove the entry, so walking indices upward is safe here, unlike
                // the deletion loops elsewhere.
                for (int k = 1; k <= calls.GetCount(); k++) {
                    call = calls.GetItem(k);

                    switch (call.GetStatus()) {
                        case 6:
                            break;
                        default:
                            call.Hangup();
                            break;

                    }

                    call.Release();
                    call = null;
                }

                calls.Release();
                calls = null;
            }
            catch (Exception e) {
                if (call != null) {
                    call.Release();
                }

                if (calls != null) {
                    calls.Release();
                }

                LOG.error("hangup: ex=", e);
            }            
        }
    };

    @Override
    public void pickupPhone()
    {
        if (!this.isIntegratedPhone()) 
            return; 
        
        if (phone == null) 
            return;
        
        invokeAndWait(doPickupPhone);
    }
    
    /**
     * Answers calls in status 4 (incoming), leaves status 6 calls alone, and hangs up every other
     * call, so after the loop the answered calls are the ones still active.
     */
    private final Runnable doPickupPhone = new Runnable()
    {
        @Override
        public void run() 
        {
            LOG.debug("pickupPhone");
            ICallList calls = null;
            ICall call = null;
            try {
                calls = phone.GetCalls();
                for (int k = 1; k <= calls.GetCount(); k++) {
                    call = calls.GetItem(k);

                    switch (call.GetStatus()) {
                        case 4:
                            call.Answer();
                            break;
                        case 6:
                            break;
                        default:
                            call.Hangup();
                            break;

                    }

                    call.Release();
                    call = null;
                }

                calls.Release();
                calls = null;
            }
            catch (Exception e) {
                if (call != null) {
                    call.Release();
                }

                if (calls != null) {
                    calls.Release();
                }

                LOG.error("pickupPhone: ex=", e);
            }              
        }
    };

    
    /**
     * The digit is captured in a new DoSendDTMF per request, because the task runs later on the
     * apartment thread.
     */
    @Override
    public void sendDTMF(int digit)
    {
        if (!this.isIntegratedPhone()) 
            return; 
        
        if (phone == null) 
            return;
        
        invokeAndWait(new DoSendDTMF(digit));
    }
        
    /**
     * Plays the tone for about 100 ms by starting it, sleeping on the apartment thread and
     * stopping it. Other queued phone work waits for that interval.
     */
    private final class DoSendDTMF implements Runnable
    {
        private final int digit;
        
        public DoSendDTMF(int digit)
        {
            this.digit = digit;
        }
        
        @Override
        public void run()
        {
            LOG.debug("sendDTMF");
            try {
                phone.StartDTMF(digit, true);
                Thread.sleep(100);
                phone.StopDTMF(digit);
            }
            catch (Exception e) {
                LOG.error("sendDTMF: ex=", e);
            }
        }
    }
    
    /**
     * Set a single setting
     * @param settings  ISettings instance
     * @param name      setting name
     * @param value     setting value
     */
    private void setSetting(ISettings settings, String name, String value) throws Exception {
        // Reads the old value only for the debug log. SetValue does not apply anything, so
        // configurePhone batches all of these calls and commits them with one settings.Apply.
        String oldValue = "<<not exist>>";
        if (settings.Exists(name)) {
            oldValue = settings.GetValue(name);
        }
        settings.SetValue(name, value);
        LOG.debug("Phone3 Settings name=" + name + ", old value=" + oldValue + ", new value=" + value);
    }
    
    /**
     * showPhone is not used; the result is whether the control finished loading, with null treated
     * as false.
     */
    @Override
    public boolean performStart(boolean showPhone)
    {
        Boolean result = doStartAndWaitLoaded();
        return result != null ? result : false;
    }
    
    /**
     * Runs first on the apartment thread. Apartment.initialize must come before any COM use, and
     * the thread id is recorded so invokeAndWait knows this thread. The listener is connected
     * before Start, so events raised while the phone starts can reach this object. Any failure
     * tears the apartment down and turns off integrated mode, and the finally block always
     * releases waiters.
     */
    private final Runnable initialize = new Runnable()
    {
        @Override
        public void run()
        {
            try {
                Apartment.initialize();
                aptThreadId = Thread.currentThread().getId();
                // Fetches the class factory for IPhone and queries its licensing interface, which
                // tells whether a license key is needed for creation.
                COMIClassFactory cf = COMIClassFactory.CoGetClassObject(IPhone._CLSID, 1);
                COMIClassFactory2 cf2 = new COMIClassFactory2();
                cf.QueryInterface(cf2);
                phone = new IPhone();
                // With an already verified license a plain CreateInstance is enough; otherwise the
                // instance is created with the embedded license string.
                if (cf2.GetLicenseVerified()) {
                    cf.CreateInstance(phone);
                }
                else {
                    cf2.CreateInstanceLic(phone, "<COUNTERPATH_LICENSE_KEY>");
                }
                
                phoneEventsListenerCookie = _IPhoneEvents.ConnectListener(phone, SIPSoftphoneEye.this);

                LOG.info("Starting Phone3...");
                phone.Start();
                LOG.info("Phone3 started");
                
                // Runs before configurePhone so any corrected volume preferences are in place when
                // configurePhone reads them.
                checkSoftphoneTypeChanged();
                configurePhone();
                
                // Set only after configuration and account setup succeeded. doStartAndWaitLoaded
                // reports exactly this value.
                controlLoaded = true;
            }
            catch (Exception e)
            {
                LOG.error("Failed to start softphone", e);
                shutdown();
                setIntegratedPhone(false);
            }
            finally
            {
                // In finally, so a thread blocked in awaitPhoneStarted wakes on failure as well as
                // on success.
                controlLoadedLatch.countDown();
            }
        }
    };
                
    /**
     * Refuses to start when integrated mode is off. The apartment thread is spawned only while
     * phone is null, and the call then waits up to 301 seconds for initialize. Any outcome other
     * than a loaded control disables integrated mode and returns false.
     */
    private Boolean doStartAndWaitLoaded()
    {
        LOG.debug("Attempting to start softphone");
        
        if (!isIntegratedPhone()) 
        { 
            LOG.debug("Start is not allowed: IntegratedPhone is false");
            return Boolean.FALSE;
        }

        if (phone == null)
        {
            // The Ebeam library must always be initialized and used in the same thread 
            // so launch that thread, which will remain in use till phone shutdown.
            new Thread("EyeBeam Apartment") 
            {
                @Override
                public void run() 
                {
                    // attach receives initialize as the setup task and doShutdown as the teardown
                    // task; the apartment is closed later through shutdown().
                    apartment = new com.neva.Apartment();
                    apartment.attach(initialize, doShutdown);
                }
            }.start();
        }
        
        // The boolean from the wait is not used. controlLoaded alone decides, so a timeout and a
        // failed initialize both take the branch below.
        awaitPhoneStarted(301, TimeUnit.SECONDS);
        if (!controlLoaded) 
        {
            LOG.error("Softphone is not loaded");
            setIntegratedPhone(false);
            return false;
        }
        
        return controlLoaded;
    }

    /**
     * Acts on Windows only. Another softphone type stored as last started triggers the volume
     * restore, and the CounterPath type is then recorded for the next start.
     */
    protected void checkSoftphoneTypeChanged()
    {
        if (Platform.is(Platform.WINDOWS)) {
            int prevSoftphoneType = prefs.getInt(PREF_LAST_STARTED_SP_TYPE_SETTING_NAME, SOFTPHONE_TYPE_COUNTERPATH);

            if (prevSoftphoneType != SOFTPHONE_TYPE_COUNTERPATH) {
                // previously used softphone was not CounterPath, 
                // set microphone and speaker volume settings to values, saved during last CounterPath session 
                correctSoundSettings();
            }

            prefs.putInt(PREF_LAST_STARTED_SP_TYPE_SETTING_NAME, SOFTPHONE_TYPE_COUNTERPATH);
        }
    }

    /**
     * Corrects microphone and speaker volume settings using values
     * saved during the last CounterPath session
     */
    private void correctSoundSettings()
    {
        // The current values serve as fallbacks when no saved values exist. They are written to
        // the regular keys so configurePhone's later volume calls pick them up.
        micVolume = prefs.getInt(PREF_CP_SAVED_MICROPHONE_VOLUME_SETTING_NAME, micVolume);
        speakersVolume = prefs.getInt(PREF_CP_SAVED_SPEAKER_VOLUME_SETTING_NAME, speakersVolume);

        prefs.putInt(PREF_MICROPHONE_VOLUME_SETTING_NAME, micVolume);
        prefs.putInt(PREF_SPEAKER_VOLUME_SETTING_NAME, speakersVolume);
    }
    
    /**
     * Must be invoked on COM thread.
     */
    private void configurePhone() throws Exception
    {
        // Precondition: runs on the apartment thread with phone created. The order is: detect
        // devices, apply the chosen devices and AGC/AEC, batch the settings, Apply, stop the
        // logger, set volumes, load the ringback, add accounts. Any exception is logged and
        // rethrown, so initialize tears the phone down.
        final CodecProfile cp = getStationInfo().codecProfile;
        
        try {
            IDeviceConfiguration config = phone.GetDeviceConfiguration();
            
            // AutoConfig detects devices before doApplyAudioSettings picks among them from the
            // stored indices.
            config.AutoConfig();
            
            config.Release();
            // Run directly rather than through invokeAndWait because this is already the apartment
            // thread; its inner setSetting calls also run inline for the same reason.
            doApplyAudioSettings.run();
            LOG.debug("Phone3 audio settings enabled");

            ISettings settings = phone.GetSettings();

            setSetting(settings, "system:network:honor_first_codec", "1");
            
            // Bit value 1 of the profile flags selects sending silence. DTX is then set to "0",
            // and the keepalive timer is switched off further down.
            boolean sendSilence = (cp.flags & 1L) != 0L;            
            setSetting(settings, "system:network:dtx_enabled", sendSilence ? "0" : "1");

            // Allow out of band DTMF signaling
            setSetting(settings, "RTP:2833:enabled", "1");

            // Do not force in-band DTMF
            setSetting(settings, "system:dtmf:force_send_in_band", "0");

            setSetting(settings, "media:sdp:subject", "Agent Call");

            setSetting(settings, "system:sdp:force_include_well_known_rtp_maps", "1");
            
            // Disable RTP inactivity timer
            setSetting(settings, "rtp:inactivity:timer_enabled", "0");

            // Disable RTP keepalive timer when silence is sent
            if (sendSilence) {
                setSetting(settings, "rtp:keepalive:timer_enabled", "0");
            }
            setSetting(settings, "rtp:keepalive:initial_in_ms", "200");
            setSetting(settings, "rtp:keepalive:timer_in_ms", "500");

            setSetting(settings, "audio:headset:noise_reduction", "0");
            setSetting(settings, "audio:incoming:use_agc", "0");

            // Turn off file logging
            setSetting(settings, "system:diagnostics:enable_logging", "0");
            setSetting(settings, "diagnostics:log_level:voice_quality", "error");
            setSetting(settings, "diagnostics:log_level:RESIP", "error");
            setSetting(settings, "diagnostics:log_level:Resip", "error");
            
            // QoS marking for audio and signaling
            setSetting(settings, "system:qos:audio", "tos 46 reserved");
            setSetting(settings, "system:qos:signaling", "26");
            
            // Configure codecs
            int pri = 1;
            // Codecs are visited in Codec.VALUES order. Only those also in the station's profile
            // are enabled, and they get consecutive priorities 1.0, 2.0, and so on. Codecs outside
            // the profile are not touched here.
            for (Codec cdc : Codec.VALUES) {
                RtpCodec rtpCdc = RtpCodec.getByName(cdc.getName());
                if (rtpCdc != null && cp.codecs.contains(rtpCdc)) {
                    String prefix = "codecs:" + cdc.getName().toLowerCase();
                    setSetting(settings, prefix + ":enabled", "1");
                    setSetting(settings, prefix + ":priority", String.valueOf(pri) + ".0");
                    setSetting(settings, prefix + ":default_ptime", String.valueOf(cp.ptime));
                    
                    // Example: ptime 20 gives 160; divided by 80 samples per frame that is 2
                    // frames per packet. A codec with 240 samples per frame yields 0, which is
                    // raised to 1.
                    int frames = cp.ptime * 8 / cdc.getSamplesPerFrame();
                    setSetting(settings, prefix + ":frames_per_packet", String.valueOf(frames > 0 ? frames : 1));
                    
                    ++pri;
                }
            }
            
            // A domain override wins and is not persisted; otherwise the preference, defaulting to
            // the current field, is used and written back.
            isMicAgcOn = isDomainOverridenAC() ? getDomainMicAgc() : prefs.getBoolean(PREF_MICROPHONE_AGC_SETTING_NAME, isMicAgcOn);
            
            if (!isDomainOverridenAC()) {
                prefs.putBoolean(PREF_MICROPHONE_AGC_SETTING_NAME, isMicAgcOn);
            }
            
            if (isMicAgcOn)
            {
                setSetting(settings, "audio:headset:audio_in_agc_enabled", "1");
            }
            else
            {
                setSetting(settings, "audio:headset:audio_in_agc_enabled", "0");
            }
            
            isHeadsetAecOn = isDomainOverridenAC() ? getDomainMicAec() : prefs.getBoolean(PREF_MICROPHONE_AEC_SETTING_NAME, isHeadsetAecOn);
            
            if (!isDomainOverridenAC()) {
                prefs.putBoolean(PREF_MICROPHONE_AEC_SETTING_NAME, isHeadsetAecOn);
            }
            
            if (isHeadsetAecOn)
            {
                setSetting(settings, "audio:headset:aec_enabled", "1");
            }
            else
            {
                setSetting(settings, "audio:headset:aec_enabled", "0");
            }
            
            // One Apply commits every value set through the private setSetting above.
            settings.Apply();

            LOG.debug("CounterPath settings dump:\n" + settings.SaveToString());
            // Reads the speaker-phone AEC key, which is separate from the headset AEC key set
            // above.
            LOG.debug("AEC is " + ("1".equals(settings.GetValue("audio:speaker_phone:aec_enabled")) ? "enabled" : "disabled"));

            settings.Release();

            // The phone's logger is stopped after settings are applied and released right away.
            ILogger logger = phone.GetLogger();
            logger.Stop();
            logger.Release();

            // Volumes go to the devices only after the settings are applied and the devices
            // chosen.
            setSpeakersVolume(prefs.getInt(PREF_SPEAKER_VOLUME_SETTING_NAME, -1));
            setMicrophoneVolume(prefs.getInt(PREF_MICROPHONE_VOLUME_SETTING_NAME, -1));

            loadRingbackTone();
            // Accounts come last, so registration starts only after audio, codecs and the ringback
            // are in place.
            enableAccounts();
        }
        catch (Exception e) {
            LOG.error("Failed to configure softphone", e);
            throw e;
        }
    }

    /**
     * Adds one account per distinct proxy with the station's credentials, and requires at least
     * one proxy. Proxies are normalised first: a blank second proxy, a blank first proxy (the
     * second is moved into its slot) or two proxies equal ignoring case all leave proxyCount at 1.
     * proxyCount also decides how firstAccountRegistrationFinished waits.
     */
    private void enableAccounts()
    throws Exception
    {
        LOG.debug("enableAccounts");
        IAccountList accounts = null;
        IAccount account = null;

        if (StrUtils.isBlank(SIPProxyServer1) && StrUtils.isBlank(SIPProxyServer2)) {
            throw new Exception("No proxy accounts are configured");
        }

        proxyCount = 2;

        if (StrUtils.isBlank(SIPProxyServer2)) {
            proxyCount = 1;
        }
        else if (StrUtils.isBlank(SIPProxyServer1)) {
            SIPProxyServer1 = SIPProxyServer2;
            SIPProxyServer2 = "";
            proxyCount = 1;
        }
        else if (SIPProxyServer1.equalsIgnoreCase(SIPProxyServer2)) {
            proxyCount = 1;
        }

        CodecProfile cp = getStationInfo().codecProfile;
        final String transport;
        String proxyAddr1 = SIPProxyServer1;
        String proxyAddr2 = SIPProxyServer2;
        // Bit value 2 of the profile flags selects TLS. Each proxy's explicit port is then raised
        // by one, as updateProxyPortForTLS shows.
        if ((cp.flags & 2L) != 0L) {
            transport = "tls";
            proxyAddr1 = updateProxyPortForTLS(SIPProxyServer1);
            proxyAddr2 = updateProxyPortForTLS(SIPProxyServer2);
        }
        else {
            transport = "udp";
        }
        LOG.info("SoftPhone accounts (" 
                 + proxyCount + " total): "
                 + (StrUtils.isBlank(SIPProxyServer1) ? "<<empty>>" : transport + ":" + proxyAddr1)
                 + ", "  
                 + (StrUtils.isBlank(SIPProxyServer2) ? "<<empty>>" : transport + ":" + proxyAddr2)
                 );

        try
        {
            accounts = phone.GetAccounts();

            // Each call adds new entries to the phone's account list: k=0 points at proxyAddr1 and
            // k=1 at proxyAddr2.
            for (int k = 0; k < proxyCount; ++k) {
                account = accounts.Add();
                
                account.SetDisplayName(getUsername());
                account.SetDomain(k == 0 ? proxyAddr1 : proxyAddr2);
                account.SetUsername(getUsername());
                account.SetPassword(getStationInfo().password.getValue());
                
                account.SetValue("subscribe_to_message_waiting", "0");

                // Pins local SIP listening to port 5060 within a 5060–5063 range, and media to
                // ports 8000–8007.
                account.SetValue("listen_sip_port", "5060");
                account.SetValue("override_sip_listen_port", "1");
                account.SetValue("sip_port_range_enable", "1");
                account.SetValue("sip_port_range_min", "5060");
                account.SetValue("sip_port_range_max", "5063");
                account.SetValue("port_range_enable", "1");
                account.SetValue("port_range_min", "8000");
                account.SetValue("port_range_max", "8007");
                
                account.SetValue("minimum_time_before_reregistration_in_seconds", "20");
                account.SetValue("maximum_time_before_reregistration_in_seconds", "120");
                
                account.SetValue("send_sip_keep_alive_messages", "0");
                account.SetValue("transport", transport);
                
                // Reset so doNeedWait4Registration ignores this account until OnAccountStatus
                // stamps it registered.
                account.SetValue(FIVE9_ACCOUNT_READY_TS, "0");
                
                account.SetEnabled(true);
                
                // Apply commits the values and the enabled flag; the account is released and
                // nulled before the next one is added.
                account.Apply();

                account.Release();
                
                account = null;
                LOG.info("Phone3 account " + k + " enabled");
            }

            accounts.Release();
        }
        catch (Exception e) 
        {
            // Releases what is still held and rethrows, so initialize aborts startup and doRestart
            // logs the failure.
            if (accounts != null) {
                accounts.Release();
            }
 
            if (account != null) {
                account.Release();
            }
            
            LOG.error("enableAccounts: ", e);
            throw e;
        }
    }
    
    /**
     * Adds one to a numeric port after the last colon, for example "host:5060" becomes
     * "host:5061". Blank input, no colon, a colon only at index 0, or a non-numeric tail leaves
     * the address unchanged.
     */
    private static String updateProxyPortForTLS(String proxyAddr)
    {
        if (!StrUtils.isBlank(proxyAddr)) {
            int pos = proxyAddr.lastIndexOf(':');
            if (pos > 0) {
                ++pos;
                String portStr = proxyAddr.substring(pos);
                try {
                    int port = Integer.parseInt(portStr);
                    proxyAddr = proxyAddr.substring(0, pos) + (port + 1);
                }
                catch (NumberFormatException ignored) {
                }
            }
        }
        return proxyAddr;
    }
    
    /**
     * True only after a fully successful initialize.
     */
    @Override
    public boolean isLoaded()
    {
        return controlLoaded;
    }
    
    /**
     * Closing the apartment hands teardown to doShutdown. Clearing the field makes isRegistered
     * and needWait4Registration treat the phone as absent from then on.
     */
    @Override
    public void shutdown()
    {
        if (apartment != null) {
            apartment.close();
            apartment = null;
        }
    }

    /**
     * Disconnects events before stopping the phone, so no callbacks arrive during teardown. Stop
     * comes before Release, and Apartment.uninitialize sits in finally so the COM apartment is
     * left even when Stop fails. Only COMException is caught.
     */
    private final Runnable doShutdown = new Runnable()
    {
        @Override
        public void run()
        {
            LOG.debug("shutdown");
            try
            {
                if (phoneEventsListenerCookie != null) {
                    _IPhoneEvents.DisconnectListener(phoneEventsListenerCookie);
                    phoneEventsListenerCookie = null;
                }

                if (phone != null) {
                    phone.Stop();
                    phone.Release();
                    phone = null;
                }
                
                LOG.info("Phone released");
            }
            catch (com.neva.COMException e) {
                LOG.error("shutdown: ex=", e);
            }
            finally {
                com.neva.Apartment.uninitialize();
            }
        }
    };
    
    /**
     * Has no phone null check of its own; doStop does that check on the apartment thread.
     */
    @Override
    public void stop()
    {
        if (!this.isIntegratedPhone()) return;
        invokeAndWait(doStop);
    }

    /**
     * Hangs up every call, then disables and deletes every account. The phone itself keeps
     * running, so restart can add accounts again.
     */
    private final Runnable doStop = new Runnable()
    {
        @Override
        public void run() 
        {
            LOG.debug("stop");
            if (phone == null) {
                return;
            }
            IAccountList accounts = null;
            IAccount account = null;
            ICallList calls = null;
            ICall call = null;
            try {
                calls = phone.GetCalls();
                for (int k = 1; k <= calls.GetCount(); k++) {
                    call = calls.GetItem(k);
                    call.Hangup();
                    call.Release();
                    call = null;
                }
                calls.Release();
                calls = null;

                accounts = phone.GetAccounts();
                // Go backward to be able to delete items
                for (int i = accounts.GetCount(); i > 0; i--) {
                    account = accounts.GetItem(i);
                    account.SetEnabled(false);
                    account.Apply();
                    accounts.Delete(account);
                    account.Release();
                    account = null;
                }

                accounts.Release();
                accounts = null;
            }
            catch (Exception ex) {
                if (call != null) {
                    call.Release();
                }
                if (calls != null) {
                    calls.Release();
                }

                if (accounts != null) {
                    accounts.Release();
                }

                if (account != null) {
                    account.Release();
                }

                LOG.error("stop: ex=", ex);
            }
        }
    };

    /**
     * Changes account properties on the software phone and re-registers accounts.
     */
    @Override
    public boolean restart()
    {
        // Returns true once the work has been dispatched; a failure inside enableAccounts is only
        // logged by doRestart.
        if (!this.isIntegratedPhone()) return false;
        
        if (phone == null) 
            return false;
        
        invokeAndWait(doRestart);
        
        return true;
    }
    
    /**
     * enableAccounts adds new accounts to whatever list the phone holds at that moment; proxy
     * values are re-read, so changed station settings take effect here.
     */
    private final Runnable doRestart = new Runnable()
    {
        @Override
        public void run() 
        {
            LOG.debug("restart");
            try {
                enableAccounts();
            }
            catch (Exception ex) { 
                LOG.error("restart: ex=", ex); 
            }            
        }
    };
    
    
    /**
     * devType 1 lists input devices and 2 lists output devices, as the callers below use. Null
     * comes back when integrated mode is off, the phone is absent, or an error occurred.
     */
    protected String[] getAudioDevices(int devType)
    {
        if (!this.isIntegratedPhone()) return null;
        
        if (phone == null) 
            return null;
        
        return invokeAndWait(new DoGetAudioDevices(devType));
    }
    
    /**
     * Names beginning "(default wave" are skipped, and order follows the system device list.
     * getAudioDeviceSettings checks stored indices against the lengths of these arrays.
     */
    private class DoGetAudioDevices implements Callable<String[]>
    {
        private final int devType;
        
        public DoGetAudioDevices(int devType)
        {
            this.devType = devType;
        }
        
        @Override
        public String[] call()
        {
            LOG.debug("getAudioDevices");
            ArrayList<String> deviceNameList = new ArrayList<String>();
            IDeviceConfiguration config = null;
            IDeviceList deviceList = null;
            IDevice device = null;
            try {
                config = phone.GetDeviceConfiguration();
                deviceList = config.GetSystemDevices();

                int count = deviceList.GetCount();

                for (int k = 1; k <= count; ++k) {
                    device = deviceList.GetItem(k);
                    if (!device.GetName().startsWith("(default wave") && device.GetType() == devType) {
                        deviceNameList.add(device.GetName());
                    }
                    device.Release();
                    device = null;
                }

                deviceList.Release();
                deviceList = null;

                config.Release();
                config = null;
                
                // Copies the collected names into an array of exactly their count; an empty array,
                // not null, means no device matched.
                String[] result = new String[deviceNameList.size()];
                for (int k = 0; k < deviceNameList.size(); ++k) {
                    result[k] = deviceNameList.get(k);
                }
                return result;
            }
            catch (Exception e) {
                if (device != null) {
                    device.Release();
                }
                
                if (deviceList != null) {
                    deviceList.Release();
                }
                
                if (config != null) {
                    config.Release();
                }
                
                LOG.error("getAudiotDevices: ex=", e);
            }
            return null;
        }
    }
    
    
    /**
     * Asks the phone to redetect devices, for example after one is plugged in, while keeping the
     * current speaker volume.
     */
    @Override
    public void refreshAudioInputDevices()
    {
        if (!this.isIntegratedPhone()) return;        
        if (phone == null) 
            return;
        
        invokeAndWait(doRefreshAudioInputDevices);
    }
    
    /**
     * AutoConfig may change the master speaker volume, so the level is read before it and written
     * back after it, with UI notification suppressed in between.
     */
    private final Runnable doRefreshAudioInputDevices = new Runnable()
    {
        @Override
        public void run() 
        {
            if (phone == null) 
                return;
             
            IDeviceConfiguration config = null;
            ISpeaker speaker = null;
            
            try {
                
                // Save the speaker volume
                speaker = phone.GetSpeaker(); 
                int speakerVolume = speaker.GetVolume();                
                
                // disable notifying about a master volume change, to avoid saving speaker volume to prefs.
                notifySpeakerVolumeChange = false;
                
                LOG.debug("refreshAudioInputDevices (beginning) Speaker volume =" + speakerVolume);
                
                speaker.Release();
                speaker = null;
                
                // refresh audio input devices
                config = phone.GetDeviceConfiguration();

                config.AutoConfig();

                config.Release();
                config = null;

                // Restore the values of speaker
                speaker = phone.GetSpeaker();

                speaker.SetVolume(speakerVolume);  
                
                LOG.debug("refreshAudioInputDevices (end) Speaker volume =" + speakerVolume);

                speaker.Release();
                speaker = null; 
                
                // Enable notifying about a master volume change, because master volume was restored 
                notifySpeakerVolumeChange = true;
            }
            catch (Exception e) {
                if (config != null) {
                    config.Release();
                }
   
                if (speaker != null) {
                    speaker.Release();
                }
                
                // Notification is switched back on in the error path too, so a failure cannot
                // leave it disabled.
                notifySpeakerVolumeChange = true;

                LOG.error("refreshAudioInputDevices: ex=", e);
            }            
        }
    };
    
    /**
     * Public form that dispatches to the apartment thread. The do* twins below call the task
     * directly and must already be running on that thread.
     */
    @Override
    public String[] getAudioInputDevices()
    {
        LOG.debug("getAudioInputDevices");
        return getAudioDevices(1);
    }
    
    private String[] doGetAudioInputDevices()
    {
        LOG.debug("doGetAudioInputDevices");     
        return new DoGetAudioDevices(1).call();
    }
    
    @Override
    public String[] getAudioOutputDevices()
    {
        LOG.debug("getAudioOutputDevices");
        return getAudioDevices(2);
    }
    
    private String[] doGetAudioOutputDevices()
    {
        LOG.debug("doGgetAudioOutputDevices");
        return new DoGetAudioDevices(2).call();
    }
    
    /**
     * Returns [ring, speaker, microphone] indices into the device name arrays, with -1 meaning
     * none stored or out of range.
     */
    @Override
    public int[] getAudioDeviceSettings()
    {
        if (!this.isIntegratedPhone()) return null;
        return invokeAndWait(new DoGetAudioDeviceSettings());
    }
    
    /**
     * Runs on the apartment thread, because doGetAudioInputDevices and doGetAudioOutputDevices
     * call the phone directly. A missing preference reads as "-1".
     */
    private class DoGetAudioDeviceSettings implements Callable<int[]>
    {
        @Override
        public int[] call()
        {
            LOG.debug("GetAudioDeviceSettings");
            
            int[] deviceID = new int[3];
            String[] devicePref = new String[3];
            devicePref[0] = prefs.get("RingAudioDeviceID", "-1");
            devicePref[1] = prefs.get("SpeakerAudioDeviceID", "-1");
            devicePref[2] = prefs.get("MicrophoneAudioDeviceID", "-1");
            
            final String[] audioDevIn = doGetAudioInputDevices();
            final String[] audioDevOut = doGetAudioOutputDevices();

            // First, check if device IDs are in range. 
            try {
                // Ring and speaker are checked against the output list and the microphone against
                // the input list. Example: a stored "3" with two output devices gives -1;
                // unparsable text also gives -1.
                deviceID[0] = Integer.parseInt(devicePref[0]);
            }
            catch (NumberFormatException e) {
                deviceID[0] = -1;
            }
            if (audioDevOut == null || deviceID[0] >= audioDevOut.length) {
                deviceID[0] = -1;
            }

            try {
                deviceID[1] = Integer.parseInt(devicePref[1]);
            }
            catch (NumberFormatException e) {
                deviceID[1] = -1;
            }
            if (audioDevOut == null || deviceID[1] >= audioDevOut.length) {
                deviceID[1] = -1;
            }

            try {
                deviceID[2] = Integer.parseInt(devicePref[2]);
            }
            catch (NumberFormatException e) {
                deviceID[2] = -1;
            }
            if (audioDevIn == null || deviceID[2] >= audioDevIn.length) {
                deviceID[2] = -1;
            }
            
            return deviceID;
        }
    }
    
    /**
     * Stores the three IDs as given. AGC and AEC are only taken over when the domain does not
     * override them. The choices are then applied on the apartment thread.
     */
    @Override
    public boolean setAudioDevices(
        String ringDeviceID,
        String speakerDeviceID,
        String microphoneDeviceID,
        boolean micAgc,
        boolean micAec)
    {
        LOG.debug("setAudioDevices");
        if (!this.isIntegratedPhone()) return false;

        try {
          // Preferences.put throws NullPointerException for a null value; the catch turns that
          // into a false return before anything is applied.
          prefs.put("RingAudioDeviceID", ringDeviceID);
          prefs.put("SpeakerAudioDeviceID", speakerDeviceID);
          prefs.put("MicrophoneAudioDeviceID", microphoneDeviceID);
          
          if (!isDomainOverridenAC()) {
              isMicAgcOn = micAgc;
              isHeadsetAecOn = micAec;
              prefs.putBoolean(PREF_MICROPHONE_AGC_SETTING_NAME, isMicAgcOn);
              prefs.putBoolean(PREF_MICROPHONE_AEC_SETTING_NAME, isHeadsetAecOn);
          }
        }
        catch (Exception e) {
            LOG.error("setAudioDevices: ex=", e);
            return false;
        }
        
        applyAudioSettings();
        // Returns true once the choices were stored, even if applying failed.
        return true;
    }
    
    /**
     * Dispatches doApplyAudioSettings; it runs inline when already on the apartment thread.
     */
    protected void applyAudioSettings()
    {
        invokeAndWait(doApplyAudioSettings);
    }
    
    /**
     * Picks microphone, ringer and speaker by counting devices of each type in the system list,
     * commits them, reapplies AGC/AEC, and restores the speaker volume that the device change may
     * disturb. If the phone is gone it returns without effect.
     */
    protected final Runnable doApplyAudioSettings = new Runnable()
    {
        @Override
        public void run()
        {
            LOG.debug("applyAudioSettings");
            if (phone == null) {
                return;
            }
            
            IDeviceConfiguration config = null;
            IDeviceList deviceList = null;
            IDevice device = null;
            ISpeaker speaker = null;
            
            // Stored device IDs are shifted by one before being matched against the system device list
            int[] deviceID = new DoGetAudioDeviceSettings().call();            
            // Trace: a stored -1 becomes 0 and matches the first device of its type (counter 1,
            // minus 1, is 0); a stored 0 becomes 1 and matches the second.
            ++deviceID[0];
            ++deviceID[1];
            ++deviceID[2];            

            try {
                
                // Save the speaker volume
                speaker = phone.GetSpeaker(); 
                int speakerVolume = speaker.GetVolume();                
                
                // disable notifying about a master volume change, to avoid saving speaker volume to prefs.
                notifySpeakerVolumeChange = false;
                
                LOG.debug("applyAudioSettings (beginning) Speaker volume =" + speakerVolume);
                
                speaker.Release();
                speaker = null;
                
                // Set the new device for microphone, speaker and ring. 
                config = phone.GetDeviceConfiguration();
                deviceList = config.GetSystemDevices();

                int count = deviceList.GetCount();
   
                int devOutCounter = 0;
                int devInCounter = 0;
                
                for (int k = 1; k <= count; k++) {
                    device = deviceList.GetItem(k);

                    // Type 1 devices count toward the microphone and type 2 toward ringer and
                    // speaker. One output device can be chosen as both ringer and speaker.
                    if (device.GetType() == 1) {
                        devInCounter++;
                        if (deviceID[2] == devInCounter - 1) {
                          config.SetHeadsetMicrophone(device);
                          LOG.debug("Microphone device is set: " + device.GetName());
                        }
                    }
                    else if (device.GetType() == 2) {
                        devOutCounter++;
                        if (deviceID[0] == devOutCounter - 1 )
                        {
                            config.SetRinger(device);
                            LOG.debug("Ringer device is set: " + device.GetName());
                        }
                        if (deviceID[1] == devOutCounter - 1) {
                            config.SetHeadsetSpeaker(device);                        
                            LOG.debug("Speaker device is set: " + device.GetName());
                        }
                    }
                    device.Release();
                    device = null;
                }
                
                //Apply the new devices.
                config.Apply(); 
                
                deviceList.Release();
                deviceList = null;
                
                config.Release();
                config = null;
                
                // Enable\Disable the AGC and AEC according to the new values                
                if (isMicAgcOn)
                {
                    // The public setSetting is used here; on the apartment thread its
                    // invokeAndWait runs inline, and each value is applied immediately.
                    setSetting("audio:headset:audio_in_agc_enabled", "1");
                }
                else
                {
                    setSetting("audio:headset:audio_in_agc_enabled", "0");
                }
                
                if (isHeadsetAecOn)
                {
                    setSetting("audio:headset:aec_enabled", "1");
                }
                else
                {
                    setSetting("audio:headset:aec_enabled", "0");
                }
                // Restore the values of speaker
                speaker = phone.GetSpeaker();

                speaker.SetVolume(speakerVolume);  
                
                LOG.debug("applyAudioSettings (end) Speaker volume =" + speakerVolume);

                speaker.Release();
                speaker = null;

                // Enable notifying about a master volume change, because master volume was restored 
                notifySpeakerVolumeChange = true;
            }
            catch (Exception e) {
                if (device != null) {
                    device.Release();
                }
                
                if (deviceList != null) {
                    deviceList.Release();
                }
                
                if (config != null) {
                    config.Release();
                }
                
                if (speaker != null) {
                    speaker.Release();
                }
                
                notifySpeakerVolumeChange = true;

                LOG.error("getAudioDevices: ex=", e);
            }
        }
    };

    /**
     * Dispatches a named change to the apartment thread. "microphone", "speaker" and "autoanswer"
     * are handled specially, and any other name is written as a phone setting and applied.
     */
    @Override
    public void setSetting(String name, String value)
    {
        if (!this.isIntegratedPhone()) 
            return;
        
        if (phone == null) 
            return;
        
        invokeAndWait(new DoSetSetting(name, value));
    }
    
    /**
     * For the two volume names the value must parse as an int; a NumberFormatException is caught
     * and logged. For "autoanswer", "on" enables and any other value disables. Generic settings
     * are read back after Apply, so the log shows the value that took effect.
     */
    private final class DoSetSetting implements Runnable
    {
        private final String name;
        private final String value;
        
        public DoSetSetting(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        
        @Override
        public void run() {
            LOG.debug("setSetting: " + name + "=" + value);
            ISettings settings = null;
            IMicrophone microphone = null;
            ISpeaker speaker = null;
            try {
                if ("microphone".equals(name)) {
                    microphone = phone.GetMicrophone();
                    int oldVolume = microphone.GetVolume();
                    int newVolume = Integer.parseInt(value);
                    microphone.SetVolume(newVolume);
                    microphone.Release();
                    microphone = null;
                    LOG.debug("Phone3 Microphone volume, old value=" + oldVolume + ", new value=" + newVolume);
                }
                else if ("speaker".equals(name)) {
                    speaker = phone.GetSpeaker();
                    int oldVolume = speaker.GetVolume();
                    int newVolume = Integer.parseInt(value);                
                    speaker.SetVolume(newVolume);                 
                    speaker.Release();
                    speaker = null;
                    LOG.debug("Phone3 Speaker volume, old value=" + oldVolume + ", new value=" + newVolume);
                }
                else if ("autoanswer".equals(name)) {
                    if ("on".equals(value)) {
                        setAutoAnswerEnabled(true);
                    }
                    else {
                        setAutoAnswerEnabled(false);
                    }
                }
                else {
                    settings = phone.GetSettings();
                    
                    String oldValue = "<<not exist>>";
                    if (settings.Exists(name)) {
                        oldValue = settings.GetValue(name);
                    }

                    settings.SetValue(name, value);
                    settings.Apply();
                    
                    String newValue = "<<not exist>>";
                    if (settings.Exists(name)) {
                        newValue = settings.GetValue(name);
                    }

                    LOG.debug("Phone3 Settings name=" + name + ", old value=" + oldValue + ", new value=" + newValue);
                    
                    settings.Release();
                    settings = null;
                }                
            }
            catch (Exception e) {
                if (microphone != null) {
                    microphone.Release();
                }
                
                if (speaker != null) {
                    speaker.Release();
                }
                
                if (settings != null) {
                    settings.Release();
                }
                
                LOG.error("setSetting: ex=", e);
            }
        }
    }

    @Override
    public void setMicAgc(boolean on)
    {
        // The preference is written even when setSetting returns early because the phone is
        // absent, so the next configurePhone picks it up unless a domain override applies.
        isMicAgcOn = on;
        
        try {
            if (isMicAgcOn) {
                setSetting("audio:headset:audio_in_agc_enabled", "1");
            }
            else {
                setSetting("audio:headset:audio_in_agc_enabled", "0");
            }
        }
        catch (Exception e) { 
            LOG.error("setMicAgc: ex=", e); 
        }
        
        prefs.putBoolean(PREF_MICROPHONE_AGC_SETTING_NAME, isMicAgcOn);
    }

    @Override
    public boolean isMicAgcOn() {
        return isMicAgcOn;
    }
    
    @Override
    public COMHResult OnSpeakerVolumeChange(int _Volume)
    {
        LOG.trace("OnSpeakerVolumeChange: "+_Volume);
        speakersVolume = _Volume;
        if (_Volume > 0) {
            prefs.putInt(PREF_SPEAKER_VOLUME_SETTING_NAME, _Volume);
        }         
        // Forwarding depends on notifySpeakerVolumeChange, so the temporary level changes during
        // device reconfiguration stay out of the UI.
        if (softphoneUI != null && notifySpeakerVolumeChange) {
            softphoneUI.onSpeakerVolumeChange(_Volume);
        }
        return new COMHResult(0);
    }

    @Override
    public COMHResult OnMicrophoneVolumeChange(int _Volume)
    {
        LOG.trace("OnMicrophoneVolumeChange: " + _Volume);
        micVolume = _Volume;
        if (_Volume > 0) {
            prefs.putInt(PREF_MICROPHONE_VOLUME_SETTING_NAME, _Volume);
        }
        if (softphoneUI != null) {
            softphoneUI.onMicrophoneVolumeChange(_Volume, mute);
        }
        return new COMHResult(0);
    }

    @Override
    public COMHResult OnSpeakerLevelChanged(int _Level)
    {
        return new COMHResult(0);
    }

    @Override
    public COMHResult OnMicrophoneLevelChanged(int _Level)
    {
        return new COMHResult(0);
    }

    @Override
    public COMHResult OnIncomingCall(final ICall _Call, ISipSignal _SipSignal)
    {
        try {
            final String message = "Incoming call: " + _Call.GetRemoteAddress();
            LOG.info(message);

            _Call.SendRingback(); 
            LOG.debug("Ringback sent");
    
            SwingUtilities.invokeLater(new Runnable() 
            {
                @Override
                public void run() 
                {
                    acceptPhoneCall();
                }
            });
            
        } catch (Exception ex) {
            LOG.error("OnIncomingCall ex=", ex);
        }
        
        return new COMHResult(0);
    }

    @Override
    public COMHResult OnAccountStatus(IAccount _Account, int _Status, int _SipResponseCode, String _SipResponseReason)
    {
        final String message = AccountStatus2String(_Status);
        String domain = "";
        try {
            domain = _Account.GetDomain();
        } catch (COMException e) {
            LOG.warn("", e);
        }
        LOG.info("Account Status: " + domain + ": " + message);
        
        try {
             // Note: the timestamp is used by the fast registration algorithm (time-window based), 
             //       don't modify it without consider possible effects.

            if (_Status == 7) {
                // account is registered
                _Account.SetValue(FIVE9_ACCOUNT_READY_TS, Long.toString(System.currentTimeMillis()));
            }
            else {
                _Account.SetValue(FIVE9_ACCOUNT_READY_TS, "0");
            }
        } catch (COMException e) {
            LOG.warn("Can't set user value to Account");
        }        
        notifyUIAngelOfRegistrationProgress(_Account, _Status);        
        
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                updateAccountStatus();
            }
        });
        return new COMHResult(0);
    }
    
    /**
     * Flag indicating the client has already handled the registration finish
     * of the first account.
     */
    private boolean firstAccountRegistrationFinished = false;
    
    /**
     * Flag indicating the client has already notified the UI Angel that
     * the softphone registration has finished.
     */
    private boolean secondAccountRegistrationFinished = false;
    
    /**
     * Scheduler which is used to notify the UI Angel when the second account
     * registration does not finish in time.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, new ThreadFactory() {
        // Daemon thread, so a pending registration timer does not keep the JVM alive.
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Softphone registration timer");
            t.setDaemon(true);
            return t;
        }
    });
    
    /**
     * The pending timer from firstAccountRegistrationFinished; onRegistered clears it and
     * secondAccountRegistrationFinished cancels it, both under uiAngelLock.
     */
    private ScheduledFuture<?> registrationFinishedTask;
    
    /**
     * Lock used to synchronize notifications to the UI Angel, which may be
     * triggered from the COM thread and from the scheduler thread.
     */
    private final Object uiAngelLock = new Object();
    
    /**
     * Set by the first status 2 of a cycle and cleared by onUnregistering, so the start
     * notification is sent once per cycle.
     */
    private boolean registrationStarted = false;
    
    /**
     * Custom account key and value used to recognise the account that finished registering first.
     */
    private static final String FIRST_REGISTERED_ACCOUNT_MARK = "five9_first_registered_account_mark";  

    /**
     * Notifies the UI Angel on the softphone registration progress. 
     * Notifies on registration start and calls the needed event on registration finish. 
     * A registration failure is also reported to the UI Angel as an
     * onRegistrationFinished event.
     */
    private void notifyUIAngelOfRegistrationProgress(IAccount account, int status) {
        // Status 2 opens a cycle once. Any status of 7 or more, registered or one of the error
        // codes, finishes the first and then the second account in that order, and later ones are
        // ignored. Status 6 resets the cycle, and statuses 3 to 5 change nothing. Example with two
        // accounts: 2, 2, 7, 10 gives start, first finished, then finish notified.
        if (status == 2 && !registrationStarted) {
            onRegistering();
        }
        else if (status >= 7) { // registered or error
            if (!firstAccountRegistrationFinished) {
                
                firstAccountRegistrationFinished(account);
            }
            else if(!secondAccountRegistrationFinished) {
                
                secondAccountRegistrationFinished(account);
            }
        }
        else if (status == 6) {  // unregistering
            onUnregistering();
        }
    }
    
    /**
     * Notifies the UI Angel on the softphone registration start.
     */
    private void onRegistering() {
        registrationStarted = true;
        UIAngelConnection.getInstance().onRegistrationStarted(stationNumber);
        LOG.debug("Notified UI Angel of softphone registration start.");
    }
        
    
    /**
     * Flips the UI Angel notification flags so that on next registration (or shutdown)
     * the client notifies the UI Angel accordingly (its previous state is lost for
     * state tracking purposes.
     */
    private void onUnregistering(){
        registrationStarted = false;
        firstAccountRegistrationFinished = false;
        secondAccountRegistrationFinished = false;
        LOG.debug("Reset flags for UI Angel notification of softphone registration progress.");
    }

    /**
     * Called when the first account registration has finished.
     * If only one account exists, the UI Angel is notified with onRegistered right away,
     * otherwise the account is marked and a timer is started which notifies the UI Angel
     * after a timeout. When {@link #secondAccountRegistrationFinished(IAccount)}
     * is called before the timeout, the timer is cancelled and the UI Angel is notified.  
     */
    private void firstAccountRegistrationFinished(IAccount account) {
        // With one proxy the finish is reported at once. Otherwise the account is marked and a
        // timer fires onRegistered after ACCOUNT_REGISTER_WINDOW_MS in case the second account
        // never reports.
        firstAccountRegistrationFinished = true;
        if (proxyCount < 2) {
            onRegistered();
        }
        else {
            try {
                account.SetValue(FIRST_REGISTERED_ACCOUNT_MARK, FIRST_REGISTERED_ACCOUNT_MARK);
            } catch (COMException e) {
                LOG.warn("", e);            
            }
            registrationFinishedTask = scheduler.schedule(new Runnable() {

                @Override
                public void run() {
                    onRegistered();
                }
                
            }, ACCOUNT_REGISTER_WINDOW_MS, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Called when the second account registration has finished. Checks the account
     * mark and if so, cancels the timer check (set in
     * {@link #firstAccountRegistrationFinished(IAccount)}) 
     * and notifies the UI Angel accordingly.
     */
    private void secondAccountRegistrationFinished(IAccount account) {
        // A repeat status from the marked first account matches the mark and is ignored, leaving
        // the timer running. A different account cancels the timer and reports the finish. If the
        // mark cannot be read, the account counts as not the first one.
        boolean isNotFirstRegisteredAccount = true;
        try {
            isNotFirstRegisteredAccount = !FIRST_REGISTERED_ACCOUNT_MARK.equals(account.GetValue(FIRST_REGISTERED_ACCOUNT_MARK));
        } catch (COMException e) {
            LOG.warn("", e);
        }
        if (isNotFirstRegisteredAccount) {      
            synchronized (uiAngelLock) {
                if (registrationFinishedTask != null) {
                    // cancel(false) does not stop a timer that is already running; the flag check
                    // in onRegistered then stops a second notification.
                    registrationFinishedTask.cancel(false);
                }
            }
            onRegistered();
        }
    }

    /**
     * Notifies the UI Angel of softphone registration finish. This method is called either
     * when the second account is registered or the second account registration check timer
     * expires (using thread pool scheduler) or if one account exists on the server. If it has
     * already been notified of a finished registration, the method does nothing.
     */
    private void onRegistered() {
        // The flag, tested and set under the lock, lets only the first of timer, second account or
        // single-account path notify UIAngelConnection. onUnregistering clears it for the next
        // cycle.
        synchronized(uiAngelLock) {
            if (!secondAccountRegistrationFinished) {
                secondAccountRegistrationFinished = true;
                registrationFinishedTask = null;
                UIAngelConnection.getInstance().onRegistrationFinished(stationNumber);
                LOG.debug("Notified UI Angel of softphone registration finish.");
            }
        }
    }

    @Override
    public COMHResult OnCallStatus(ICall _Call, int _Status)
    {
        final String message = CallStatus2String(_Status);
        LOG.info("Call Status: " + message);
        switch (_Status)
        {
            // Status 4 (incoming) starts the looping ringback tone.
            case 4:
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setSoftphoneStatus(message);
                        
                        playRingbackTone();
                    }
                });
                break;
            }
            
            
            // Status 5 (connected) stops the ringback and plays sound clip 1 once.
            case 5:
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setSoftphoneStatus(message);
                        
                        stopSound(); // stop ringback sound 
                        
                        playSound(1, false);
                    }
                });
                break;
            }
            
                
            case 6:
            {
                SwingUtilities.invokeLater(new Runnable() 
                {
                    @Override
                    public void run() 
                    {
                        setSoftphoneStatus(message);
                    }
                });
                break;
            }
            
            // Any other status, dialing or failures included, also stops whatever sound is
            // playing.
            default:
            {
                SwingUtilities.invokeLater(new Runnable() 
                {
                    @Override
                    public void run() 
                    {
                        setSoftphoneStatus(message);
                        
                        stopSound();
                    }
                });
            }
        }
        return new COMHResult(0);
    }

    @Override
    public COMHResult OnNetworkStatus(int _Status)
    {
        String message;
        switch (_Status)
        {
            case 0:
                message = "None";
                break;
            case 1:
                message = "Disabled";
                break;
            case 2:
                message = "Enabled";
                break;
            case 3:
                message = "Changed";
                break;
            default:
                message = "Unknown";
        }
        message = "Network Status: " + message;
        LOG.debug(message);
        return new COMHResult(0);
    }

    @Override
    public COMHResult OnSipMessageReceived(ISipMessage _SipMessage, int _SipMessageType)
    {
        try {
            LOG.trace("Sip Message Received, type=" + _SipMessageType + ", content=" + _SipMessage.GetContent());
        } catch (Exception ex) {
            LOG.error("OnSipMessageReceived", ex);
        }
        return new COMHResult(0);
    }

    @Override
    public COMHResult OnProvisioningResult(IProvisioningResult provisioningResult)
    {
        LOG.debug("OnProvisioningResult");
        // Provisioning, instant messaging, presence, transfer and similar events are not handled;
        // each returns the same non-zero result and only logs its name.
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnAdornSipMessage(ISipMessage _SipMessage, int _SipMessageType)
    {
        try {
            LOG.trace("Sip Message Adorn, type=" + _SipMessageType + ", content=" + _SipMessage.GetContent());
        } catch (Exception ex) {
            LOG.error("OnAdornSipMessage", ex);
        }
        return new COMHResult(0);
    }
    
    @Override
    public COMHResult OnIncomingInstantMessageSession(IInstantMessageSession _InstantMessageSession)
    {
        LOG.debug("OnIncomingInstantMessageSession");
        return new COMHResult(2147500033L);
    }
    
    @Override
    public COMHResult OnInstantMessageSessionStatus(
            IInstantMessageSession _InstantMessageSession,
            IInstantMessage _InstantMessage, int _Status)
    {
        LOG.debug("OnInstantMessageSessionStatus");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnInstantMessageChatStatus(
            IInstantMessageSession _InstantMessageSession, int _Status)
    {
        LOG.debug("OnInstantMessageChatStatus");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnInstantMessageReceived(
            IInstantMessageSession _InstantMessageSession,
            IInstantMessage _InstantMessage)
    {
        LOG.debug("OnInstantMessageReceived");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnInstantMessageSendStatus(
            IInstantMessageToken _InstantMessageToken, int _Status,
            int _SipResponseCode)
    {
        LOG.debug("OnInstantMessageSendStatus");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnContactStatus(IContact _Contact,
            int _ContactStatus)
    {
        LOG.debug("OnContactStatus");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnInstantMessageSessionClosed(
            IInstantMessageSession _InstantMessageSession, int _Reason)
    {
        LOG.debug("OnInstantMessageSessionClosed");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnBuddyListStatus(IBuddyList _BuddyList, int _Status)
    {
        LOG.debug("OnBuddyListStatus");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnPresenceSubscription(IContact _Contact,
            boolean _NewContact, boolean[] _Accept)
    {
        LOG.debug("OnPresenceSubscription");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnCategoryAdded(IStringList _Categories)
    {
        LOG.debug("OnCategoryAdded");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnNewPresenceSubscriptionRequest(
            IBuddy _Buddy, IBuddyManager _BuddyManager,
            boolean _NewBuddy, ISubscriptionRequest _SubscriptionRequest)
    {
        LOG.debug("OnNewPresenceSubscriptionRequest");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnRequestToChangeCallOptions(int _Option, int _Value,
            boolean[] _Accept)
    {
        LOG.debug("OnRequestToChangeCallOptions");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnCategoryRemoved(String _Category)
    {
        LOG.debug("OnCategoryRemoved");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnCategoryRenamed(String _OldName, String _NewName)
    {
        LOG.debug("OnCategoryRenamed");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnBuddyPresenceChanged(IPresenceList _PresenceList,
            IBuddy _Buddy, IBuddyManager _BuddyManager)
    {
        LOG.debug("OnBuddyPresenceChanged");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnTransferRequest(ICall _Call,
            ITransferRequest _TransferRequest, boolean[] _Accept)
    {
        LOG.debug("OnTransferRequest");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnTransferAccepted(ICall _Call)
    {
        LOG.debug("OnTransferAccepted");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnContactListStatus(IContactList _ContactList,
            int _Status)
    {
        LOG.debug("OnContactListStatus");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnReadyToDial()
    {
        LOG.debug("OnReadyToDial");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnPrivacyRuleStatus(IPrivacyRuleList _PrivacyRuleList,
            int _Status)
    {
        LOG.debug("OnPrivacyRuleStatus");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnCallDisconnected(final ICall call, int _Reason, ISipSignal _SipSignal)
    {
        LOG.debug("OnCallDisconnected");
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                deleteDisconnectedCalls();

                stopSound(); // stop connect tone
                
                enableAnswerButton(false);
            }
        });

        return new COMHResult(0);
    }

    @Override
    public COMHResult OnMessageWaitingSubscriptionError(
            IAccount _Account, int _Status)
    {
        LOG.debug("OnMessageWaitingSubscriptionError");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnMessageWaitingNotification(
            IAccount _Account, boolean _Messages, IMWIList _MWIList)
    {
        LOG.debug("OnMessageWaitingNotification");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnDialingTimedOut()
    {
        LOG.debug("OnDialingTimedOut");
        return new COMHResult(2147500033L);
    }

    @Override
    public COMHResult OnPhoneStarted() {
        // Startup completion is tracked by controlLoadedLatch, not by this event, which only logs.
        LOG.debug("OnPhoneStarted");
        return new COMHResult(0);
    }
    
    /**
     * index is a 1-based position in the phone's sound clip list. Nothing plays when the index
     * exceeds the clip count.
     */
    protected void playSound(int index, boolean loop)
    {
        LOG.debug("playSound");
        if (phone == null) {
            return;
        }
        invokeAndWait(new DoPlaySound(index, loop));
    }
    
    /**
     * Stops the previous clip first, because ringSound can hold only one playing token; the token
     * from Play is kept so stopSound can end it later.
     */
    protected final class DoPlaySound implements Runnable
    {
        private final int index;
        private final boolean loop;

        public DoPlaySound(int index, boolean loop)
        {
            this.index = index;
            this.loop = loop;
        }

        @Override
        public void run()
        {
            // Release the old sound if any
            doStopSound.run();
            
            ISoundClipList sounds = null;
            ISoundClip sound = null;
            ISpeaker ringer = null;
            try {
                sounds = phone.GetSoundClips();
                ringer = phone.GetRinger();
                int sounds_num = sounds.GetCount();
                if (sounds_num >= index) {
                    sound = sounds.GetItem(index); 
                    ringSound = ringer.Play(sound, loop);
                    sound.Release();
                    sound = null;
                }

                ringer.Release();
                ringer = null;
                sounds.Release();
                sounds = null;
            }
            catch (Exception ex) {
                if (sound != null) {
                    sound.Release();
                }

                if (ringer != null) {
                    ringer.Release();
                }

                if (sounds != null) {
                    sounds.Release();
                }
                
                LOG.error("playSound: ex=", ex);
            }
            LOG.debug("exit playSound");
        }
    }

    /**
     * Checking ringSound here avoids a round trip to the apartment thread when nothing is playing.
     */
    protected void stopSound()
    {
        if (phone == null || ringSound == null) {
            return;
        }
        invokeAndWait(doStopSound);
    }
    
    /**
     * Checks again on the apartment thread, since another task may already have stopped the clip.
     * On any failure the token is dropped anyway, so later stops become no-ops.
     */
    protected final Runnable doStopSound = new Runnable()
    {
        @Override
        public void run() 
        {
            if (ringSound == null) {
                return;
            }
            
            ISpeaker ringer = null;
            try {
                ringer = phone.GetRinger();
                ringer.Stop(ringSound);
                
                ringSound.Release();
                ringSound = null;
                ringer.Release();
                ringer = null;
                
            } catch (Exception ex) {
                // Considering the ringSound released..
                if (ringer != null) {
                    ringer.Release();
                }
                ringSound = null;
                LOG.error("stopSound: ex=", ex);
            }
        }
    };
    
    /**
     * Executed on COM thread, but can be initiated on Swing.
     */
    protected void updateAccountStatus()
    {
        // Returns at once when integrated mode is off; otherwise the work runs on the apartment
        // thread.
        if (!this.isIntegratedPhone()) return;        
        invokeAndWait(doUpdateAccountStatus);
    }
    
    /**
     * Resets registered, then combines account statuses: any status 7 wins at once, the first
     * account seeds the result, a status of 5 (registering) sticks, and otherwise each later
     * account replaces it. Examples: [5, 10] gives 5, [10, 5] gives 5, [2, 10] gives 10, and no
     * accounts gives -1, shown as not available. The status text changes only with no calls, so
     * call status text is not overwritten.
     */
    protected final Runnable doUpdateAccountStatus = new Runnable()
    {
        @Override
        public void run() 
        {
            registered = false;
            ICallList calls = null;
            IAccountList accounts = null;
            IAccount account = null;
            
            try {
                calls = phone.GetCalls();
                int callCount = calls.GetCount();
                calls.Release();
                calls = null;
                
                int status = -1;
                accounts = phone.GetAccounts();
                for (int i = 1; i <= accounts.GetCount(); i++)
                {
                    account = accounts.GetItem(i); 
                    int cur_status = account.GetStatus();
                    account.Release();
                    account = null;

                    if (cur_status == 7)
                    {
                        status = cur_status;
                        break;
                    } 
                    if (status == -1) 
                    {
                        status = cur_status;
                    } 
                    else
                    {
                        if (status != 5) 
                        {
                            status = cur_status;
                        } 
                       
                    }
                }
                
                accounts.Release();
                accounts = null;
                
                if (status == 7) 
                { 
                    registered = true; 
                }
                
                if (callCount == 0) { // No active calls
                    final String message = AccountStatus2String(status);
                    setSoftphoneStatus(message);
                }
            } 
            catch (Exception ex) {
                if (calls != null) {
                    calls.Release();
                }
                
                if (accounts != null) {
                    accounts.Release();
                }
                
                if (account != null) {
                    account.Release();
                }
                
                LOG.error("updateAccountStatus: ex=", ex);
            }
        }
    };
    
    /**
     * Executed on COM thread, but can be initiated on Swing.
     */
    protected void deleteDisconnectedCalls()
    {
        if (phone == null) {
            return;
        }
        invokeAndWait(doDeleteDisconnectedCalls);
    }
    
    /**
     * The index advances only when nothing was deleted, because a deletion shifts the next call
     * into the same slot. Example [hung up, connected]: delete at 1, the connected call moves to 1
     * and is kept, k becomes 2 and the loop ends.
     */
    protected final Runnable doDeleteDisconnectedCalls = new Runnable()
    {
        @Override
        public void run() 
        {
            ICallList calls = null;
            ICall call = null;
            try {
                calls = phone.GetCalls();

                for (int k = 1; k <= calls.GetCount();) {
                    call = calls.GetItem(k);

                    if (call.GetStatus() == 6) {
                        calls.Delete(call);
                    } else {
                        k++;
                    }

                    call.Release();
                    call = null;
                }

                calls.Release();
                calls = null;
            }
            catch (Exception ex) {
                if (calls != null) {
                    calls.Release();
                }
                
                LOG.error("deleteDisconnectedCalls: ex=", ex);
            }
        }
    };
    
    /**
     * Maps call status codes to localized text; codes outside 0–15 show as not available.
     */
    protected String CallStatus2String(int _Status)
    {
        String status;
        switch (_Status)
        {
        case 0:
            status = Strings.TEXT_SOFTPHONE_NONE;
            break;
        case 1:
            status = Strings.TEXT_SOFTPHONE_DIALING;
            break;
        case 2:
            status = Strings.TEXT_SOFTPHONE_RINGBACK;
            break;

        case 3:
            status = Strings.TEXT_SOFTPHONE_REDIRECTING;
            break;
        case 4:
            status = Strings.TEXT_SOFTPHONE_INCOMING;
            break;
        case 5:
            status = Strings.TEXT_SOFTPHONE_CONNECTED;
            break;
        case 6:
            status = Strings.TEXT_SOFTPHONE_HUNG_UP;
            break;
        case 7:
            status = Strings.TEXT_SOFTPHONE_MEDIA_NEGOTIATION_FAILED;
            break;
        case 8:
            status = Strings.TEXT_SOFTPHONE_ACCOUNT_NOT_READY;
            break;
        case 9:
            status = Strings.TEXT_SOFTPHONE_ON_HOLD;
            break;
        case 10:
            status = Strings.TEXT_SOFTPHONE_OFF_HOLD;
            break;
        case 11:
            status = Strings.TEXT_SOFTPHONE_REDIRECT_SUCCEEDED;
            break;
        case 12:
            status = Strings.TEXT_SOFTPHONE_REDIRECT_FAILED;
            break;
        case 13:
            status = Strings.TEXT_SOFTPHONE_TRANSFER_SUCCEEDED;
            break;
        case 14:
            status = Strings.TEXT_SOFTPHONE_TRANSFER_FAILED;
            break;
        case 15:
            status = Strings.TEXT_SOFTPHONE_SIP_ERROR;
            break;
        default:
            status = Strings.TEXT_SOFTPHONE_NOT_AVAILABLE;
            break;
        }
        return status;
    }
    
    /**
     * Maps account status codes to localized text. Codes with no case, such as 8, fall back to the
     * same text as 0.
     */
    protected String AccountStatus2String(int _Status)
    {
        String status;
        switch (_Status)
        {
        case 0:
            status = Strings.TEXT_SOFTPHONE_NOT_AVAILABLE;
            break;
        case 1:
            status = Strings.TEXT_SOFTPHONE_DISABLED;
            break;
        case 2:
            status = Strings.TEXT_SOFTPHONE_NETWORK_DISCOVERY;
            break;
        case 3:
            status = Strings.TEXT_SOFTPHONE_CONNECTING_TO_RELAY_SERVICE;
            break;
        case 4:
            status = Strings.TEXT_SOFTPHONE_SHUTTING_DOWN;
            break;
        case 5:
            status = Strings.TEXT_SOFTPHONE_REGISTERING;
            break;
        case 6:
            status = Strings.TEXT_SOFTPHONE_UNREGISTERING;
            break;

        case 7:
            status = Strings.TEXT_SOFTPHONE_REGISTERED;
            break;
        case 9:
            status = Strings.TEXT_SOFTPHONE_INVALID_SETTINGS;
            break;
        case 10:
            status = Strings.TEXT_SOFTPHONE_SERVER_NOT_FOUND;
            break;
        case 11:
            status = Strings.TEXT_SOFTPHONE_SERVER_NOT_AVAILABLE;
            break;
        case 16:
            status = Strings.TEXT_SOFTPHONE_SIP_ERROR;
            break;
        case 17:
            status = Strings.TEXT_SOFTPHONE_SDK_ERROR;
            break;
        default:
            status = Strings.TEXT_SOFTPHONE_NOT_AVAILABLE;
            break;
        }
        return status;
    }
    
    /**
     * Written only by doUpdateAccountStatus and read by isRegistered from other threads, hence
     * volatile.
     */
    private volatile boolean registered = false;
    /**
     * Set to 1 or 2 by enableAccounts and read by firstAccountRegistrationFinished.
     */
    private int proxyCount;
    
    /**
     * False on timeout or interrupt; an interrupt also restores the thread's interrupt flag for
     * the caller.
     */
    private boolean awaitPhoneStarted(long timeout, TimeUnit unit)
    {
        try {
            return controlLoadedLatch.await(timeout, unit);
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return false;
    }

    /**
     * On the apartment thread the task runs inline, since queuing it and waiting would block that
     * thread on itself. Other callers queue it and wait up to the timeout. After a timeout the
     * result is null and the task may still run later, its result discarded. Exceptions are
     * logged, not rethrown, and also give null, so callers must treat null as failure.
     */
    private <V> V invokeAndWait(final Callable<V> task, long timeout, TimeUnit unit)
    {
        final AtomicReference<V> response = new AtomicReference<V>();
        final AtomicReference<Throwable> x = new AtomicReference<Throwable>();

        if (Thread.currentThread().getId() != aptThreadId)
        {
            final CountDownLatch latch = new CountDownLatch(1);

            apartment.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        response.set(task.call());
                    } 
                    catch (Throwable t) { 
                        x.set(t); 
                    }
                    finally { 
                        latch.countDown(); 
                    }
                }
            });

            try {
                if (!latch.await(timeout, unit)) {
                    // The new Exception only records the waiting caller's stack in the log.
                    LOG.error("Softphone operation timed out", new Exception());
                }
            } 
            catch (InterruptedException e) { 
                Thread.currentThread().interrupt(); 
            }
        }
        else
        {
            try { 
                response.set(task.call()); 
            }
            catch (Throwable t) { x.set(t); }
        }

        if (x.get() != null) {
            LOG.error("Exception during softphone function invocation", x.get());
        }

        return response.get();
    }

    private <V> V invokeAndWait(final Callable<V> task) {
        // Every dispatch uses a 16384 ms bound, about 16.4 seconds.
        return invokeAndWait(task, 16384 /* hard timeout */, TimeUnit.MILLISECONDS);
    }

    private void invokeAndWait(final Runnable task) {
        // Executors.callable wraps the Runnable with a null result, so these calls share the same
        // timeout and error logging.
        invokeAndWait(Executors.callable(task));
    }

    /**
     * @return Speaker volume (level)
     */
    @Override
    public int getSpeakersVolume()
    {
        // Cached level, updated by setSpeakersVolume and by OnSpeakerVolumeChange.
        return speakersVolume;
    }

    /**
     * Sets speaker volume for the Soft phone.
     *
     * @param volume New volume to set
     */
    @Override
    public void setSpeakersVolume(int volume)
    {
        // The cached value changes only after SetVolume succeeds; configurePhone calls this during
        // startup with the stored preference.
        LOG.debug("setSpeakersVolume: " + volume);
        if (phone == null) {
            return;
        }
        try {
            ISpeaker speaker = phone.GetSpeaker();
            speaker.SetVolume(volume);
            speaker.Release();

            speakersVolume = volume;
        }
        catch (Exception ex) {
            LOG.error("setSpeakersVolume: ex=", ex);
        }
    }

    /**
     * @return Microphone volume
     */
    @Override
    public int getMicrophoneVolume()
    {
        return micVolume;
    }

    /**
     * Sets microphone volume for the Soft phone.
     *
     * @param volume New volume to set
     */
    @Override
    public void setMicrophoneVolume(int volume)
    {
        // As with the speaker, the cache is updated only after the device accepted the level.
        if (phone == null) {
            return;
        }
        try {
            IMicrophone microphone = phone.GetMicrophone();
            microphone.SetVolume(volume);
            microphone.Release();
            micVolume = volume;
        }
        catch (Exception ex) {
            LOG.error("setMicrophoneLevel: ex=", ex);
        }
    }

    /**
     * @return True if Microphone is muted
     */
    @Override
    public boolean isMute()
    {
        return mute;
    }

    /**
     * Mute or unmute the Microphone
     *
     * @param mute true to mute Microphone, false to unmute
     */
    @Override
    public void setMute(boolean mute)
    {
        // The flag is stored after SetMute succeeds and passed on with microphone volume events.
        if (phone == null) {
            return;
        }
        try {
            IMicrophone microphone = phone.GetMicrophone();
            microphone.SetMute(mute);
            this.mute = mute;
            microphone.Release();
        }
        catch (Exception ex) {
            LOG.error("setMute: ex=", ex);
        }
    }
   
    @Override
    public void playRingbackTone()
    {
        // Runs doPlayRingbackTone on the apartment thread; without a phone nothing happens.
        LOG.debug("playRingbackTone");
        if (phone == null) {
            return;
        }
        invokeAndWait(doPlayRingbackTone);
    }
    
    private boolean writeToFile(InputStream is, File file)
    {
        // try-with-resources closes both streams, including the caller's. A false return means the
        // copy failed and the file is not usable.
        try (InputStream in = is; OutputStream out = new FileOutputStream(file))
        {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf,0,len);
            }
            return true;
        }
        catch (IOException e)
        {
            LOG.error("cant write " + file + ", error", e);
        }
        return false;
    }

    /**
     * -1 until loadRingbackTone first runs, then 3 for the built-in clip or the clip count after
     * the resource has been appended.
     */
    private int ringbackToneIndex = -1;
    /**
     * Token of the clip now playing, or null; shared by DoPlaySound, doStopSound and stopSound.
     */
    ISoundClipToken ringSound = null;
    
    /**
     * Must run on the apartment thread. The index is set to the built-in fallback first, so any
     * early return still leaves a playable index. The resource is copied to a temp file because
     * the clip loads from a path.
     */
    private void loadRingbackTone()
    {
        LOG.debug("loadRingbackTone");
        ringbackToneIndex = 3; // use builtin ringback sound if resource does not exist

        ISoundClipList sounds = null;
        ISoundClip sound = null;
        try
        {
            InputStream istream = getClass().getClassLoader().getResourceAsStream("resources/audio/agent/ringback.wav");
            if (istream == null)
            {
                LOG.warn("Resource resources/audio/agent/ringback.wav does not exists, using builtin ringback sound");
                return;
            }
            File tmpf = File.createTempFile("ringback", ".wav");
            tmpf.deleteOnExit();
            if (!writeToFile(istream, tmpf))
            {
                return;
            }
    
            String rbname = tmpf.getAbsolutePath();
    
            LOG.debug("RingbackTone file name: " + rbname);
            sounds = phone.GetSoundClips();
            sound = sounds.Add();
            sound.LoadFromFile(rbname);
            sound.SetPlayMode(1);
            // Add appends, so the new clip is the last one: a list of N clips becomes N+1 and that
            // is its 1-based index.
            ringbackToneIndex = sounds.GetCount();
            LOG.debug("RingbackTone file loaded");

            sound.Release();
            sound = null;
            sounds.Release();
            sounds = null;
        }
        catch (Exception ex)
        {
            if (sound != null) {
                sound.Release();
            }
  
            if (sounds != null) {
                sounds.Release();
            }
            
            LOG.error("loadRingbackTone: ex=", ex);
        }        
    }

    /**
     * Stops any current clip, loads the tone only if loadRingbackTone has never run, then plays it
     * in a loop until stopSound.
     */
    protected final Runnable doPlayRingbackTone = new Runnable()
    {
        @Override
        public void run() 
        {
            LOG.debug("doPlayRingbackTone");
            doStopSound.run();
            
            if (ringbackToneIndex == -1)
            {
                loadRingbackTone();
            }
            
            new DoPlaySound(ringbackToneIndex, true).run();
        }
    };        

    @Override
    public void stopRingbackTone()
    {
        LOG.debug("stopRingbackTone");
        stopSound();
    }    

    @Override
    public boolean isMicAgcSupported()
    {
        // Always reports support, so the AGC option is offered even before the phone loads.
        return true;
    }

    @Override
    public void setMicAec(boolean on)
    {
        // Unlike setMicAgc, the new value is not written to preferences here; it persists only
        // through setAudioDevices or configurePhone.
        isHeadsetAecOn = on;
        try {
            if (isHeadsetAecOn) {
                setSetting("audio:headset:aec_enabled", "1");
            }
            else {
                setSetting("audio:headset:aec_enabled", "0");
            }
        }
        catch (RuntimeException e) {
            LOG.error("Setting AEC failed", e);
        }
    }

    @Override
    public boolean isMicAecOn()
    {
        return isHeadsetAecOn;
    }

    @Override
    public boolean isMicAecSupported()
    {
        // Always reports support for the headset AEC switch.
        return true;
    }
    
}
