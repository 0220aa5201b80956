/*
 * Runs a softphone on top of a native SIP engine object (PJSoftphone), which the constructor
 * creates with media, logging and callback settings. Starting the phone opens SIP transports,
 * ranks codecs, loads the ringback file and sound settings, and registers one or two proxy
 * accounts. Audio devices are saved in user Preferences as "name [driver]" strings and looked up
 * in device arrays that refreshAudioInputDevices fills; applyAudioSettings activates the pair it
 * finds and rebinds the two volume handlers to it. Engine callbacks for registration, call state,
 * media state, incoming calls and device changes update shared fields (registration codes, the
 * current call, account source addresses) and post status text to the Swing thread. Device-change
 * work runs one task at a time on a single-thread executor.
 */
package com.syratec.cc.ui.agent.sp;

import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.softphone.Account;
import com.syratec.softphone.AccountConf;
import com.syratec.softphone.CAListHelper;
import com.syratec.softphone.Call;
import com.syratec.softphone.CallMediaState;
import com.syratec.softphone.CallMediaStateHandler;
import com.syratec.softphone.CallState;
import com.syratec.softphone.CallStateHandler;
import com.syratec.softphone.CredInfo;
import com.syratec.softphone.DTMFChar;
import com.syratec.softphone.DeviceHandler;
import com.syratec.softphone.FileType;
import com.syratec.softphone.IPVersion;
import com.syratec.softphone.IncomingCallHandler;
import com.syratec.softphone.InputSoundDevice;
import com.syratec.softphone.OutputSoundDevice;
import com.syratec.softphone.PlayHandler;
import com.syratec.softphone.PlayId;
import com.syratec.softphone.PlayOption;
import com.syratec.softphone.RegistrationHandler;
import com.syratec.softphone.SipStatusCode;
import com.syratec.softphone.SndDevInactiveException;
import com.syratec.softphone.SndDevOutOfDateException;
import com.syratec.softphone.SoftphoneException;
import com.syratec.softphone.SoundDevice;
import com.syratec.softphone.SoundDeviceVolumeHandler;
import com.syratec.softphone.TlsSettings;
import com.syratec.softphone.Transport;
import com.syratec.softphone.TransportConf;
import com.syratec.softphone.TransportType;
import com.syratec.softphone.pj.DateUnit;
import com.syratec.softphone.pj.ECOption;
import com.syratec.softphone.pj.Log4jLogConf;
import com.syratec.softphone.pj.LogConf;
import com.syratec.softphone.pj.MediaConf;
import com.syratec.softphone.pj.PJLogConf;
import com.syratec.softphone.pj.PJNetUtility;
import com.syratec.softphone.pj.PJSoftphone;
import com.syratec.softphone.pj.PJSoftphoneException;
import com.syratec.softphone.pj.PJSoftphoneIllegalStateException;
import com.syratec.softphone.pj.SoftphoneConf;
import com.syratec.telecom.CodecProfile;
import com.syratec.telecom.RtpCodec;
import com.syratec.ui.Platform;
import com.syratec.util.FileUtils;
import com.syratec.util.LaunchUtils;
import com.syratec.util.StrUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Softphone backend whose public methods mostly begin with isIntegratedPhone() and softphone null
 * checks, returning false, 0, null or nothing when either fails, so callers can use it before or
 * after a failed start.
 */
public class PJSoftphoneImpl extends Softphone {

	static final Logger LOG = Logger.getLogger(PJSoftphoneImpl.class);
	/**
	 * Engine handle; the constructor leaves it null when creation throws, and every method below
	 * uses that null as its "engine not available" signal.
	 */
	PJSoftphone softphone;

	/**
	 * Device preference values are combined "name [driver]" strings from getDeviceCombinedName; an
	 * empty string means no explicit choice, and lookup then falls back to the default device.
	 */
	private static final String PREF_RING_AUDIO_DEVICE_NAME = "PJRingAudioDevice";
	private static final String PREF_SPEAKERS_AUDIO_DEVICE_NAME = "PJSpeakerAudioDevice";
	private static final String PREF_MICROPHONE_AUDIO_DEVICE_NAME = "PJMicrophoneAudioDevice";
	private static final String PREF_SPEAKER_VOLUME_SETTING_NAME = "SpeakerVolume";
	private static final String PREF_MICROPHONE_VOLUME_SETTING_NAME = "MicrophoneVolume";
	private static final String PREF_MICROPHONE_MUTED_SETTING_NAME = "MicrophoneMuted";
	private static final String PREF_LAST_STARTED_SP_TYPE_SETTING_NAME = "LastStartedSoftphoneType";
	private static final String PREF_CP_SAVED_SPEAKER_VOLUME_SETTING_NAME = "CPSavedSpeakerVolume";
	private static final String PREF_CP_SAVED_MICROPHONE_VOLUME_SETTING_NAME = "CPSavedMicrophoneVolume";
	private static final String PREF_MICROPHONE_AGC_SETTING_NAME = "MicrophoneAGC";
	private static final String PREF_MICROPHONE_AEC_SETTING_NAME = "MicrophoneAEC";

	/**
	 * Stored under the last-started-type key on Windows; when the stored value differs from this
	 * one, the constructor runs correctSoundSettings before overwriting it.
	 */
	private static final int SOFTPHONE_TYPE_PJSIP = 0;
	private static final String ENV_VARIABLE_NAME_FOR_LOG = "F9_PJSP_LOG_LEVEL";
	private static final String PROP_USERNAME = "five9.launch.user";
	private static final String PROP_APP_TYPE = "five9.ual.app";
	private static final String PROP_USER_LOG_DIR = "five9.log.dir";
	/**
	 * SIP and RTP port settings are read from environment variables once, at class load. With the
	 * defaults, prepareTransport tries local ports 5060 through 5067 in turn.
	 */
	private static final int SIP_PORT_RANGE_START = getEnvProp(
			"F9PHONE_SIP_PORT_RANGE_START", 5060);
	private static final int SIP_PORT_RANGE = getEnvProp("F9PHONE_SIP_PORT_RANGE", 8);
	private static final int SIP_OK_CODE = 200;
	private static final int SIP_FORBIDDEN_CODE = 403;
	private static final int SIP_NORMAL_HANGUP_CODE = 480;
	private static final int RTP_PORT_RANGE_START = getEnvProp(
			"F9PHONE_RTP_PORT_RANGE_START", 8000);
	/**
	 * RTP start port and range are passed unchanged to each account's media transport
	 * configuration in prepareAccountConf.
	 */
	private static final int RTP_PORT_RANGE = getEnvProp("F9PHONE_RTP_PORT_RANGE", 16);
	private static final int MAX_LOG_FILES_TO_STORE = 3;
	private static final String LOG4CXX_CONFIG_FILENAME = "log4cxx.xml";
	private static final boolean DEFAULT_AEC_VALUE = false;
	private static final boolean DEFAULT_AGC_VALUE = false;

	private Preferences prefs;
	/**
	 * Absolute path of the temporary WAV copy made by loadRingbackTone; it stays null while the
	 * resource is missing or the copy fails.
	 */
	private String ringBackFileName = null;
	/**
	 * Handle of the looping ringback playback; stopRingbackTone only acts, and only switches
	 * devices back, while this is non-null.
	 */
	private PlayId currentPlayId = null;
	// Technically, we can have multiple input and output sound devices active. Here we cache only
	// device which is active.
	private volatile InputSoundDevice cachedActiveInputDevice = null;
	private volatile OutputSoundDevice cachedActiveOutputDevice = null;
	/**
	 * Cached engine device lists. Index positions in these arrays are the device IDs exchanged
	 * with the UI by getAudio*Devices, setAudioDevices and getAudioDeviceSettings; null makes the
	 * getters fetch them again.
	 */
	private volatile SoundDevice[] inputAudioDevices;
	private volatile SoundDevice[] outputAudioDevices;
	private boolean controlLoaded;
	/**
	 * True only while ringback plays on a ring device other than the active speakers. During that
	 * time speaker volume get/set work on speakersVolumeToSetAfterBackSwitch, which
	 * stopRingbackTone writes to the real device after switching back.
	 */
	private boolean switchedToRingDevice = false;
	private int speakersVolumeToSetAfterBackSwitch;
	/**
	 * Level to restore on unmute when muting is done by volume; getMicrophoneVolume reports it in
	 * place of the real level of 0.
	 */
	private int microphoneLevelBeforeMute;
	private boolean microphoneMuted;
	/**
	 * Fixed in the constructor from the OS name: true on the two older Windows versions, where
	 * mute sets the input level to 0 instead of using the device mute.
	 */
	private final boolean muteViaVolume;
	/**
	 * Per-account registration state: -1 unknown or unregistering, 0 registration in progress,
	 * otherwise the last SIP status code from the engine. Slot 1 belongs to account1 and slot 2 to
	 * account2, and 200 in either slot counts as registered.
	 */
	final AtomicInteger registrationCode1 = new AtomicInteger(-1);
	final AtomicInteger registrationCode2 = new AtomicInteger(-1);

	/**
	 * Accounts for the first and second proxy; the registration handler tells callbacks apart by
	 * comparing them with these fields using equals.
	 */
	Account account1 = null;
	Account account2 = null;
	/**
	 * Source addresses recorded when each account's registration returns 200, and cleared on any
	 * other code; incoming calls are accepted only from one of them.
	 */
	String account1IPAddr = null;
	String account2IPAddr = null;

	final IncomingCallHandlerLocal callHandler = new IncomingCallHandlerLocal();
	/**
	 * Set by updateSIPProxiesInfo to 1 or 2; in this class it only appears in the account log
	 * line.
	 */
	int proxyCount;

	/**
	 * Last level this class wrote to the speaker or microphone. A volume callback that reports the
	 * same level is treated as the echo of our own change and ignored; the first callback with
	 * another level resets the marker to -1.
	 */
	private volatile int speakersLevelSetByUs = -1;
	private volatile int microphoneLevelSetByUs = -1;

	public static final String OS_NAME_PROP = "os.name";
	public static final String OS_WINDOWS_2K3 = "Windows 2003";
	public static final String OS_WINDOWS_XP = "Windows XP";
	/**
	 * Read once at class load and compared by exact string match, so any other Windows name gives
	 * false for both flags.
	 */
	protected static final String OS_NAME = System.getProperty(OS_NAME_PROP);
	protected static final boolean IS_WINXP = OS_NAME.equals(OS_WINDOWS_XP);
	protected static final boolean IS_WIN2K3 = OS_NAME.equals(OS_WINDOWS_2K3);

	/**
	 * Runs DevicesUpdater tasks one after another, away from the engine callback thread;
	 * shutdown() stops it with shutdownNow.
	 */
	ExecutorService service = Executors.newSingleThreadExecutor();

	/**
	 * Volume handler bound to at most one input device at a time; it saves volume and mute changes
	 * made outside this class and forwards them to the UI.
	 */
	final SoundDeviceVolumeHandlerEx inputVolumeChangedHandler 
		= new SoundDeviceVolumeHandlerEx() {

		private volatile InputSoundDevice device;

		@Override
		public void setDevice(SoundDevice newDevice) {
			// The previous device is unbound first so it stops reporting here; errors are only
			// logged so binding the new device still goes ahead.
			if (device != null) {
				try {
					LOG.debug("Resetting volume handler for input device");
					device.setVolumeHandler(null);
				} catch (SoftphoneException e) {
					LOG.info("Error setting volume handler for input device: "
							+ e.getMessage());
				} catch (SndDevOutOfDateException e) {
					LOG.info("Error setting volume handler for input device: "
							+ e.getMessage());
				}
			}
			this.device = (InputSoundDevice) newDevice;
			if (newDevice != null) {
				try {
					LOG.debug("Setting new volume handler for input device: "
							+ newDevice.getFullName());
					newDevice.setVolumeHandler(this);
				} catch (SoftphoneException e) {
					LOG.info("Error setting volume handler for input device: "
							+ e.getMessage());
				} catch (SndDevOutOfDateException e) {
					LOG.info("Error setting volume handler for input device: "
							+ e.getMessage());
				}
			}
		}

		public void onVolumeChanged(int volume, boolean muted) {
			LOG.debug("OnMicrophoneVolumeChange start: " + volume + ", "
					+ microphoneLevelSetByUs + ", muted: " + muted);
			// Skips callbacks from an unbound handler and echoes of our own change. When muting by
			// volume the device mute flag stays false, so the expected flag is microphoneMuted &&
			// !muteViaVolume. Example: setMute(true) by volume writes level 0 and marker 0; the
			// callback (0, false) then matches and is skipped.
			if (device == null
					|| (microphoneLevelSetByUs == volume && muted == (microphoneMuted && !muteViaVolume))) {
				return;
			}
			// Only the device cached as active may change settings; a late event from a device
			// that is no longer active is dropped.
			if (!device.equals(cachedActiveInputDevice)) {
				return;
			}
			LOG.debug("OnMicrophoneVolumeChange start 2: " + volume + ", "
					+ microphoneLevelSetByUs);
			// Clears the echo marker so a later outside change back to the same level is not
			// mistaken for ours.
			microphoneLevelSetByUs = -1;
			microphoneMuted = muted;
			prefs.putInt(PREF_MICROPHONE_VOLUME_SETTING_NAME, volume);
			prefs.putBoolean(PREF_MICROPHONE_MUTED_SETTING_NAME, muted);
			if (softphoneUI != null) {
				softphoneUI.onMicrophoneVolumeChange(volume, muted);
			}
		}
	};

	/**
	 * Output counterpart of the input handler; it compares only the volume, because mute is not
	 * handled on the speaker side.
	 */
	final SoundDeviceVolumeHandlerEx outputVolumeChangedHandler = new SoundDeviceVolumeHandlerEx() {
		private volatile OutputSoundDevice device;

		@Override
		public void setDevice(SoundDevice newDevice) {
			if (device != null) {
				try {
					LOG.debug("Resetting volume handler for output device");
					device.setVolumeHandler(null);
				} catch (SoftphoneException e) {
					LOG.info("Error setting volume handler for output device: "
							+ e.getMessage());
				} catch (SndDevOutOfDateException e) {
					LOG.info("Error setting volume handler for output device: "
							+ e.getMessage());
				}
			}
			this.device = (OutputSoundDevice) newDevice;
			if (newDevice != null) {
				try {
					LOG.debug("Setting new volume handler for output device: "
							+ newDevice.getFullName());
					newDevice.setVolumeHandler(this);
				} catch (SoftphoneException e) {
					LOG.info("Error setting volume handler for output device: "
							+ e.getMessage());
				} catch (SndDevOutOfDateException e) {
					LOG.info("Error setting volume handler for output device: "
							+ e.getMessage());
				}
			}
		}

		public void onVolumeChanged(int volume, boolean muted) {
			LOG.debug("OnSpeakerVolumeChange start: " + volume + ", "
					+ speakersLevelSetByUs);
			// Skips an unbound handler and the echo of setSpeakersVolume, which sets
			// speakersLevelSetByUs before writing the device.
			if (device == null || speakersLevelSetByUs == volume) {
				return;
			}
			if (!device.equals(cachedActiveOutputDevice)) {
				return;
			}
			LOG.debug("OnSpeakerVolumeChange start 2: " + volume + ", "
					+ speakersLevelSetByUs);
			speakersLevelSetByUs = -1;
			prefs.putInt(PREF_SPEAKER_VOLUME_SETTING_NAME, volume);
			if (softphoneUI != null) {
				softphoneUI.onSpeakerVolumeChange(volume);
			}
		}
	};

	/**
	 * Builds the engine in a fixed order: platform preference fix-up, callback handlers, log
	 * level, media settings from the optional codec profile, engine creation, then the
	 * device-change hook. Any failure leaves softphone null and sets the start error and the "not
	 * available" status.
	 */
	public PJSoftphoneImpl() {
		LOG.debug("java.library.path:  "
				+ System.getProperty("java.library.path", ""));
		controlLoaded = false;
		muteViaVolume = IS_WIN2K3 || IS_WINXP;
		if (Platform.is(Platform.WINDOWS)) {
			// Records this softphone type so the next start knows which type ran last; a different
			// previous type first saves the old volumes and may force them to 100.
			int prevSoftphoneType = getPreferences().getInt(
					PREF_LAST_STARTED_SP_TYPE_SETTING_NAME,
					SOFTPHONE_TYPE_PJSIP);
			if (prevSoftphoneType != SOFTPHONE_TYPE_PJSIP) {
				correctSoundSettings();
			}
			getPreferences().putInt(PREF_LAST_STARTED_SP_TYPE_SETTING_NAME,
					SOFTPHONE_TYPE_PJSIP);
		}
		// The engine takes the incoming-call handler plus a media-state handler that connects call
		// media once the engine reports the media ACTIVE; media for any other state is left alone.
		SoftphoneConf.Builder softphoneConfBuilder 
		= new SoftphoneConf.Builder(callHandler,
				new CallMediaStateHandler() {
					public void onCallMediaState(Call call,
							CallMediaState state) {
						if (state == CallMediaState.ACTIVE) {
							try {
								call.connectCallMedia();
							} catch (SoftphoneException e) {
								LOG.error("onCallMediaState error", e);
							}
						}
					}
				});
		softphoneConfBuilder.registrationHandler(
				new LocalRegistrationHandler())
				.callStateHandler(new CallStateHandler() {
					public void onCallState(Call call, CallState state,
							String callStateDescription,
							SipStatusCode lastSipStatusCode,
							String lastSipStatusString) {
						LOG.info("onCallState, callState: " + state
								+ "; descr: " + callStateDescription
								+ "; call: " + call);
						// Only events for the call stored by the incoming-call handler pass.
						// Before any call is accepted getCall() is null, so every event is
						// dropped, which keeps rejected calls from changing the status.
						if (callHandler != null
								&& (callHandler.getCall() == null || !callHandler.getCall().equals(call))) {
							return;
						}
						try {
							final String status;
							// Maps engine call states to status text. CONFIRMED and DISCONNECTED
							// also stop the ringback here on the engine thread; states without a
							// mapping leave the status unchanged.
							switch (state) {
							case CONNECTING:
								status = Strings.TEXT_SOFTPHONE_REGISTERING;
								break;
							case CONFIRMED:
								status = Strings.TEXT_SOFTPHONE_CONNECTED;
								stopRingbackTone();
								break;
							case DISCONNECTED:
								status = Strings.TEXT_SOFTPHONE_HUNG_UP;
								stopRingbackTone();
								break;
							case INCOMING:
								status = Strings.TEXT_SOFTPHONE_INCOMING;
								break;
							default:
								status = null;
								break;
							}
							if (status != null) {
								// Status changes go to the Swing event thread; a disconnect also
								// turns the answer button off there.
								SwingUtilities.invokeLater(new Runnable() {
									@Override
									public void run() {
										setSoftphoneStatus(status);
										if (state == CallState.DISCONNECTED) {
											enableAnswerButton(false);
										}
									}
								});
							}
						} catch (Throwable e) {
							LOG.error("onCallState error", e);
						}
					}
				});

		LogConf.LogLevel level = detectLogLevel();
		LOG.info("PJSoftphone logging level: " + level);
		// Station info may be missing at construction time; then silence sending is off and the
		// engine keeps its own ptime.
		CodecProfile cp = getStationInfo() == null ? null : getStationInfo().codecProfile;
		// Bit value 1 of the codec profile flags is passed to noVAD; bit value 2 is read later to
		// choose TLS and SRTP.
		boolean sendSilence = cp == null ? false : ((cp.flags & 1L) != 0L);
		try {
			// Fixed media values: 48000 Hz sound clock, quality 4, play and record latencies 160
			// and 100, the simple echo canceller with FIFO, and tail length 0.
			MediaConf.Builder mediaConf = new MediaConf.Builder()
					.sndClockRate(48000)
					.quality(4)
					.noVAD(sendSilence)
					.sndPlayLatency(160)
					.sndRecLatency(100)
					.ecOptions(
							new ECOption[] { ECOption.ECHO_SIMPLE,
									ECOption.ECHO_USE_SIMPLE_FIFO })
									.ecTailLen(0);
			if (cp != null) {
				mediaConf.ptime(cp.ptime).audioFramePtime(cp.ptime);
			}
			// May be null when no library path entry holds the config file; the value is passed to
			// the engine as is.
			String log4cxxPath = searchLog4cxxConfigFile(
					System.getProperty("java.library.path", ""));
			LOG.info("PJSoftphone, path for log4cxx.xml: " + log4cxxPath);
			// Log rotation uses a year-month-day date pattern, keeps at most
			// MAX_LOG_FILES_TO_STORE files in getLogPath(), and finds old files with
			// getLogFileNameMask().
			softphone = PJSoftphone.create(softphoneConfBuilder.build(),
					new Log4jLogConf(
							log4cxxPath,
							Log4jLogConf.Log4jConfFileType.XML,
							"'.'" + DateUnit.YEAR + "-" + DateUnit.MONTH + "-"	+ DateUnit.DAY,
							"%d [%t] %-5p (%F:%L) - %m%n",
							true,
							new PJLogConf(
									true,
									level,
									LogConf.LogLevel.INFO,
									getLogFileName(),
									LogConf.FileFlag.APPEND)),
							mediaConf.build(),
							MAX_LOG_FILES_TO_STORE,
							getLogPath(),
							getLogFileNameMask());

					try {  
						// Registered in its own try block so a failure here only loses
						// device-change events; the engine itself stays usable.
						softphone.getSoundDeviceManager().setDeviceHandler(new DeviceHandler() {
							public void onDevicesChanged() {
								LOG.info("onDevicesChanged");
								if (softphone == null) {
									return;
								}
								
								try {
									// Device refresh is queued on the executor instead of running
									// on the engine's callback thread; after shutdownNow the
									// submit is rejected and only logged.
									service.submit(new DevicesUpdater());
								} catch (RejectedExecutionException e) {
									LOG.warn("Can't schedule thread DevicesUpdater for execution: ", e);
								}
							}
						});
					} catch (Exception e) {
						LOG.warn("setDeviceHandler failed: ", e);
					}
					
		} catch (Exception e) {
		    LOG.error("createPJSoftphone failed: ", e);
			setStartError(e.getMessage());
			softphone = null;
			setSoftphoneStatus(Strings.TEXT_SOFTPHONE_NOT_AVAILABLE);
		}
		// controlLoaded becomes true only at the end of a successful performStartLocal.
		controlLoaded = false;
		microphoneLevelBeforeMute = 0;
		microphoneMuted = false;
	}

	/**
	 * Keeps the previous softphone's volumes under separate keys, then on the two older Windows
	 * versions forces both stored volumes to 100.
	 */
	private void correctSoundSettings() {
		saveCounterPathSettings();
		if (IS_WINXP || IS_WIN2K3) {
			getPreferences().putInt(PREF_MICROPHONE_VOLUME_SETTING_NAME, 100);
			getPreferences().putInt(PREF_SPEAKER_VOLUME_SETTING_NAME, 100);
		}
	}

	/**
	 * Copies the current stored microphone and speaker volumes (50 when absent) into the
	 * saved-volume keys without changing the current ones.
	 */
	private void saveCounterPathSettings() {
		int microphoneVolumeLevel = getPreferences().getInt(
				PREF_MICROPHONE_VOLUME_SETTING_NAME, 50);
		int speakersVolumeLevel = getPreferences().getInt(
				PREF_SPEAKER_VOLUME_SETTING_NAME, 50);
		getPreferences().putInt(PREF_CP_SAVED_MICROPHONE_VOLUME_SETTING_NAME,
				microphoneVolumeLevel); // save previous softphone settings
		getPreferences().putInt(PREF_CP_SAVED_SPEAKER_VOLUME_SETTING_NAME,
				speakersVolumeLevel); // save previous softphone settings
	}

	/**
	 * Checks each entry of the library path for the config file and returns the first hit.
	 * Example: with entries a and b it tests a/log4cxx.xml, then b/log4cxx.xml, and returns null
	 * if neither exists.
	 */
	private static String searchLog4cxxConfigFile(String path) {
		String[] paths = path.split(String.valueOf(java.io.File.pathSeparatorChar));
		for (String pathItem : paths) {
			File testFile = new File(pathItem + File.separator
					+ LOG4CXX_CONFIG_FILENAME);
			if (testFile.exists()) {
				return pathItem + File.separator + LOG4CXX_CONFIG_FILENAME;
			}
		}
		return null;
	}

	/**
	 * Adds a user and app suffix only when both system properties are set. Example: user u and app
	 * x give the identifier "_u_x", which goes through FileUtils.safeFilename and is joined as
	 * pjsoftphone + identifier + ".log" under getLogPath().
	 */
	private static String getLogFileName() {
		String identifier = System.getProperty(PROP_USERNAME) != null
				&& System.getProperty(PROP_APP_TYPE) != null ? "_" + System.getProperty(PROP_USERNAME)
				+ "_" + System.getProperty(PROP_APP_TYPE) : "";
		String logFileName = getLogPath() + "pjsoftphone"
				+ FileUtils.safeFilename(identifier) + ".log";
		LOG.debug("Softphone logfile: " + logFileName);
		return logFileName;
	}

	/**
	 * Regex built on the same prefix as getLogFileName so the engine's cleanup matches both the
	 * current file and its date-suffixed rotations, e.g. "(pjsoftphone_u_x).*".
	 */
	private static String getLogFileNameMask() {
		String identifier = System.getProperty(PROP_USERNAME) != null
				&& System.getProperty(PROP_APP_TYPE) != null ? "_" + System.getProperty(PROP_USERNAME)
				+ "_" + System.getProperty(PROP_APP_TYPE) : "";
		String mask = "(pjsoftphone"
				+ FileUtils.safeFilename(identifier) + ").*";
		LOG.debug("Softphone logfile mask (for cleaning): " + mask);
		return mask;
	}

	public static String getDefaultLogDir() {
		return System.getProperty(PROP_USER_LOG_DIR);
	}

	/**
	 * Returns the log directory with a trailing separator so callers can append a file name
	 * directly; the directory is created when missing and errors are only logged.
	 */
	private static String getLogPath() {
		String logPath = LaunchUtils.FIVE9_DIR + "Logs" + File.separator
				+ getDefaultLogDir() + File.separator;
		File directory = new File(logPath);
		if (!directory.exists()) {
			try {
				directory.mkdirs();
			} catch (Exception e) {
				LOG.error("getLogPath failed: can't create directory", e);
			}
		}
		return logPath;
	}

	/**
	 * Preferences node is created lazily on first use; both volume handlers read the field
	 * directly and depend on an earlier call here.
	 */
	public Preferences getPreferences() {
		if (prefs == null) {
			prefs = Preferences.userNodeForPackage(PJSoftphoneImpl.class);
		}
		return prefs;
	}

	/**
	 * Updates cached list of available audio devices.
	 */
	public void refreshAudioInputDevices() {
		LOG.debug("refreshAudioInputDevices");
		// Without an engine or with the integrated phone off, cached lists are dropped so
		// getAudio*Devices fetch them again later.
		if (softphone == null || !isIntegratedPhone()) {
			cleanCachedAudioDevices();
		}

		if (softphone == null) {
			return;
		}
		if (!isIntegratedPhone()) {
			return;
		}
		try {
			// Input and output lists are fetched separately; if one fetch fails, that array keeps
			// its previous value while the other is still refreshed.
			inputAudioDevices = softphone.getSoundDeviceManager()
					.getInputDevices();
			logAudioDevices("Input devices:", inputAudioDevices);
		} catch (SoftphoneException e) {
			LOG.error("Error in refreshAudioInputDevices(), input devices: "
					+ e.getMessage());
			e.printStackTrace();
		}
		try {
			outputAudioDevices = softphone.getSoundDeviceManager()
					.getOutputDevices();
			logAudioDevices("Output devices:", outputAudioDevices);
		} catch (SoftphoneException e) {
			LOG.error("Error in refreshAudioInputDevices(), output devices: "
					+ e.getMessage());
			e.printStackTrace();
		}
	}

	private static void logAudioDevices(String description,
			SoundDevice[] audioDevices) {
		// Lists device names only at TRACE level, so normal runs skip the loop.
		if (!LOG.isTraceEnabled()) {
			return;
		}
		LOG.trace(description);
		for (SoundDevice device : audioDevices) {
			LOG.trace(device.getFullName());
		}
	}

	private void cleanCachedAudioDevices() {
		inputAudioDevices = null;
		outputAudioDevices = null;
	}

	/**
	 * Returns null when the integrated phone is off and an empty array for a null list; otherwise
	 * result index i is the name of devices[i], the index the UI sends back as a device ID.
	 */
	private String[] getDevicesNames(SoundDevice[] devices) {
		if (!isIntegratedPhone()) {
			return null;
		}
		if (devices == null) {
			return new String[0];
		}
		ArrayList<String> result = new ArrayList<String>(devices.length);
		for (SoundDevice device : devices) {
			result.add(device.getName());
		}
		return result.toArray(new String[0]);
	}

	/**
	 * Fetches the device lists on first use; for output this calls the same refresh, which reloads
	 * both arrays.
	 */
	public String[] getAudioInputDevices() {
		if (softphone == null) {
			return null;
		}
		if (inputAudioDevices == null) {
			refreshAudioInputDevices();
		}
		return getDevicesNames(inputAudioDevices);
	}

	public String[] getAudioOutputDevices() {
		if (softphone == null) {
			return null;
		}
		if (outputAudioDevices == null) {
			refreshAudioInputDevices();
		}
		return getDevicesNames(outputAudioDevices);
	}

	/**
	 * Each ID is a decimal index into the cached list shown to the UI: ring and speakers index the
	 * output list, the microphone the input list. Example: "1" stores the combined name of
	 * outputAudioDevices[1], while "x" or an out-of-range index stores "" (use the default). The
	 * choice is applied at once.
	 */
	public boolean setAudioDevices(String ringDeviceID,
			String speakersDeviceID, String microphoneDeviceID, boolean micAgc,
			boolean micAec) {
		LOG.debug("setAudioDevices [" + ringDeviceID 
				+ "," + speakersDeviceID
				+ "," + microphoneDeviceID + "]");
		if (!isIntegratedPhone()) {
			return false;
		}
		if (softphone == null) {
			return false;
		}

		int arrayIndex;
		// RING DEVICE
		try {
			arrayIndex = Integer.parseInt(ringDeviceID);
		} catch (NumberFormatException e) {
			arrayIndex = -1;
		}
		if (arrayIndex >= 0 && arrayIndex < outputAudioDevices.length) {
			getPreferences().put(PREF_RING_AUDIO_DEVICE_NAME,
					getDeviceCombinedName(outputAudioDevices[arrayIndex]));
			LOG.debug("Stored RING device: "
					+ getDeviceCombinedName(outputAudioDevices[arrayIndex]));
		} else{
			getPreferences().put(PREF_RING_AUDIO_DEVICE_NAME, "");
		}
		// SPEAKERS DEVICE
		try {
			arrayIndex = Integer.parseInt(speakersDeviceID);
		} catch (NumberFormatException e) {
			arrayIndex = -1;
		}
		if (arrayIndex >= 0 && arrayIndex < outputAudioDevices.length) {
			getPreferences().put(PREF_SPEAKERS_AUDIO_DEVICE_NAME,
					getDeviceCombinedName(outputAudioDevices[arrayIndex]));
			LOG.debug("Stored SPEAKERS device: "
					+ getDeviceCombinedName(outputAudioDevices[arrayIndex]));
		} else{
			getPreferences().put(PREF_SPEAKERS_AUDIO_DEVICE_NAME, "");
		}
		// MICROPHONE DEVICE
		try {
			arrayIndex = Integer.parseInt(microphoneDeviceID);
		} catch (NumberFormatException e) {
			arrayIndex = -1;
		}
		if (arrayIndex >= 0 && arrayIndex < inputAudioDevices.length) {
			getPreferences().put(PREF_MICROPHONE_AUDIO_DEVICE_NAME,
					getDeviceCombinedName(inputAudioDevices[arrayIndex]));
			LOG.debug("Stored MICROPHONE device: "
					+ getDeviceCombinedName(inputAudioDevices[arrayIndex]));
		} else{
			getPreferences().put(PREF_MICROPHONE_AUDIO_DEVICE_NAME, "");
		}

		// AGC and AEC choices are saved only when the domain does not override them; this class
		// reports both features as unsupported.
		if (!isDomainOverridenAC()) {
			getPreferences().putBoolean(PREF_MICROPHONE_AGC_SETTING_NAME,
					micAgc);
			getPreferences().putBoolean(PREF_MICROPHONE_AEC_SETTING_NAME,
					micAec);
		}

		applyAudioSettings(true);

		return true;
	}

	/**
	 * Resolves speakers as stored name, then default output, then the engine's active output; the
	 * microphone as stored name, then default input, then active input. Both must resolve before
	 * activation. On SndDevOutOfDateException the lists are refreshed and the whole method runs
	 * again once with refreshPossible false, which stops further recursion.
	 */
	protected void applyAudioSettings(boolean refreshPossible) {
		LOG.debug("applyAudioSettings");
		String ringDeviceName = getPreferences().get(
				PREF_RING_AUDIO_DEVICE_NAME, "");
		// The ring device is only checked here so a stale choice shows in the log;
		// playRingbackTone resolves it again when ringing.
		if (!StrUtils.isEmpty(ringDeviceName)) {
			if (findOutputSoundDeviceByCombinedName(ringDeviceName) == null){
				LOG.debug("RING device reset to (default)");
			}
		}

		String speakersDeviceName = getPreferences().get(
				PREF_SPEAKERS_AUDIO_DEVICE_NAME, "");
		OutputSoundDevice speakersDevice = findOutputSoundDeviceByCombinedName(speakersDeviceName);
		if (speakersDevice == null){
			// Use default device
			speakersDevice = getDefaultOutputSoundDevice();
			if (speakersDevice != null) {
				if (!StrUtils.isEmpty(speakersDeviceName)) {
					LOG.debug("SPEAKERS device reset to (default)");
				}
				LOG.debug("Using default output device: " + speakersDevice);
			}
		}
		
		if (speakersDevice == null){
			// Use device that is active by default.
			try {
				speakersDevice = softphone.getSoundDeviceManager()
						.getActiveOutputDevice();
				LOG.debug("Using current active output device: "+speakersDevice);
			} catch (SoftphoneException e) {
				LOG.debug("Can't get current active output device "
								+ e.getMessage());
			}
		}


		String microphoneDeviceName = getPreferences().get(
				PREF_MICROPHONE_AUDIO_DEVICE_NAME, "");
		InputSoundDevice microphoneDevice = findInputSoundDeviceByCombinedName(microphoneDeviceName);
		if (microphoneDevice == null){
			try {
				// Use default device					
				microphoneDevice = softphone.getSoundDeviceManager()
						.getDefaultInputDevice();
				if (microphoneDevice != null) {
					if (!StrUtils.isEmpty(microphoneDeviceName)) {
						LOG.debug("MICROPHONE device reset to (default)");
					}
					LOG.debug("Using default input device: "
							+ microphoneDevice);
				}
			} catch (SoftphoneException e) {
				LOG.debug("Can't use default input device "+e.getMessage());
			}
			
		}

		if (microphoneDevice == null){
		
			try {
				// Use device that is active by default.
				microphoneDevice = softphone.getSoundDeviceManager()
						.getActiveInputDevice();
				
				LOG.debug("Using current active input device: "+microphoneDevice);
			} catch (SoftphoneException e) {
				LOG.debug("Can't use current active input device "+e.getMessage());
			}
		}


		// Handlers are rebound before activation so volume callbacks from the new devices reach
		// them and old devices stop reporting.
		if (speakersDevice != null && microphoneDevice != null) {
			try {
				outputVolumeChangedHandler.setDevice(speakersDevice);
				inputVolumeChangedHandler.setDevice(microphoneDevice);

				softphone.getSoundDeviceManager().activateDevices(
						speakersDevice, microphoneDevice);
			} catch (SoftphoneException e) {
				LOG.info("Error activating audio devices: " + e.getMessage());
			} catch (SndDevOutOfDateException e) {
				if (refreshPossible) {
					LOG.info("applyAudioSettings: information about one of devices is obsolette, repeating");
					refreshAudioInputDevices();
					applyAudioSettings(false);
				}
				LOG.info("applyAudioSettings: can't set active devices, information about one of devices is obsolette");
			}
		} else {
			LOG.warn("applyAudioSettings: can't activate audio devices");
		}
		// Runs even when activation failed, so the volume methods act on whatever devices the
		// engine reports as active.
		refreshCachedActiveDevices();
	}

	/**
	 * Returns [ring, speakers, microphone] as indexes into the cached lists, -1 when the stored
	 * name is empty or no longer found. Example: stored speakers matching outputAudioDevices[2]
	 * gives 2 in slot 1.
	 */
	public int[] getAudioDeviceSettings() {
		if (!isIntegratedPhone()) {
			return null;
		}
		
		int[] devicesID = new int[3];
		
		SoundDevice device = findOutputSoundDeviceByCombinedName(getPreferences().get(PREF_RING_AUDIO_DEVICE_NAME, ""));
		devicesID[0] = device == null ? -1 :ArrayUtils.indexOf(outputAudioDevices, device);
		device = findOutputSoundDeviceByCombinedName(getPreferences().get(PREF_SPEAKERS_AUDIO_DEVICE_NAME, ""));
		devicesID[1] = device == null ? -1 :ArrayUtils.indexOf(outputAudioDevices, device);
		device = findInputSoundDeviceByCombinedName(getPreferences().get(PREF_MICROPHONE_AUDIO_DEVICE_NAME, ""));
		devicesID[2] = device == null ? -1 :ArrayUtils.indexOf(inputAudioDevices, device);

		return devicesID;
	}

	public int getSpeakersVolume() {
		if (!isIntegratedPhone()) {
			return 0;
		}
		if (softphone == null || cachedActiveOutputDevice == null) {
			return 0;
		}
		// While ringback has moved output to the ring device, the real active device is the ring
		// device, so the value saved for the speakers is reported instead.
		if (switchedToRingDevice) {
			LOG.debug("getSpeakersVolume() is virtual, volume=" + speakersVolumeToSetAfterBackSwitch);
			return speakersVolumeToSetAfterBackSwitch;
		}
		try {
			int level = getOutputVolumeLevel(cachedActiveOutputDevice);
			LOG.debug("getSpeakersVolume()=" + level);
			return level;
		} catch (Exception e) {
			LOG.error("Error getting speakers volume level: " + e.getMessage());
		}
		return 0;
	}

	public void setSpeakersVolume(int volume) {
		if (!isIntegratedPhone()) {
			return;
		}
		if (softphone == null || cachedActiveOutputDevice == null) {
			return;
		}
		if (switchedToRingDevice) {
			LOG.debug("setSpeakersVolume() is virtual, new volume=" + volume);
			speakersVolumeToSetAfterBackSwitch = volume;
			return;
		}
		try {
			// The echo marker is set before the write so the handler callback caused by this write
			// is ignored.
			speakersLevelSetByUs = volume;
			setOutputVolumeLevel(cachedActiveOutputDevice, volume);
			getPreferences().putInt(PREF_SPEAKER_VOLUME_SETTING_NAME, volume);
			LOG.debug("setSpeakersVolume(), new volume=" + volume + "; after setting: " + getOutputVolumeLevel(cachedActiveOutputDevice));
		} catch (Exception e) {
			LOG.error("setSpeakersVolume error: " + e.getMessage());
		}
	}

	public int getMicrophoneVolume() {
		if (!isIntegratedPhone()) {
			return 0;
		}
		if (softphone == null || cachedActiveInputDevice == null) {
			return 0;
		}

		try {
			int level = getInputVolumeLevel(cachedActiveInputDevice);
			LOG.debug("getMicrophoneVolume(), volume="+level+"; muteVolume: "+microphoneLevelBeforeMute);
			// When muted by volume the device level is 0, so the level saved before muting is
			// reported to keep the UI slider steady.
			return (microphoneMuted && muteViaVolume) ? microphoneLevelBeforeMute : level;
		} catch (Exception e) {
			LOG.error("Error getting microphone volume level: "
					+ e.getMessage());
		}
		return 0;
	}

	public void setMicrophoneVolume(int level) {
		if (!isIntegratedPhone()) {
			return;
		}
		if (softphone == null || cachedActiveInputDevice == null) {
			return;
		}
		try {
			// While muted only the remembered level changes; with volume muting the device stays
			// at 0, while with device muting the level is written under the mute. In both branches
			// the new level is saved to preferences.
			if (microphoneMuted) {
				microphoneLevelBeforeMute = level;
				if (!muteViaVolume) {
					setInputVolumeLevel(cachedActiveInputDevice,
							level);
				}
			} else {
				microphoneLevelSetByUs = level;
				setInputVolumeLevel(cachedActiveInputDevice,
						level);
			}
			getPreferences().putInt(PREF_MICROPHONE_VOLUME_SETTING_NAME, level);			
			LOG.debug("setMicrophoneVolume(), new volume=" + level + "; after setting: " + getInputVolumeLevel(cachedActiveInputDevice));
		} catch (Exception e) {
			LOG.error("setMicrophoneLevel error: " + e.getMessage());
		}
	}

	public boolean isMute() {
		if (!isIntegratedPhone()) {
			return false;
		}
		if (softphone == null) {
			return false;
		}
		return microphoneMuted;
	}

	/**
	 * Mutes by input level on the older Windows versions and by the device mute flag elsewhere.
	 * Both paths then set the engine-wide input level to 0 or 100 and save the new mute state.
	 */
	public void setMute(boolean mute) {
		if (!isIntegratedPhone()) {
			return;
		}
		if (softphone == null || cachedActiveInputDevice == null) {
			return;
		}
		try {
			if (muteViaVolume) {
				// Only real changes act, so a second setMute(true) cannot overwrite the saved
				// level with 0; the marker is set before each write so the handler ignores the
				// echo.
				if (!microphoneMuted && mute) { // save and set input volume
												// to 0
					microphoneLevelBeforeMute = getInputVolumeLevel(cachedActiveInputDevice);
					microphoneMuted = true;
					microphoneLevelSetByUs = 0;
					setInputVolumeLevel(cachedActiveInputDevice, 0);
				} else if (microphoneMuted && !mute) {
					microphoneMuted = false;
					microphoneLevelSetByUs = microphoneLevelBeforeMute;

					setInputVolumeLevel(
							cachedActiveInputDevice,
							microphoneLevelBeforeMute);
				}
			} else {
				cachedActiveInputDevice.setMute(mute);
				microphoneMuted = mute;
			}
			// Engine-wide input level is set on top of the device change: 0 while muted, 100
			// otherwise.
			softphone.getSoundDeviceManager().setInputLevel(
					microphoneMuted ? 0 : 100);
			getPreferences().putBoolean(PREF_MICROPHONE_MUTED_SETTING_NAME,
					microphoneMuted);
		} catch (Exception e) {
			LOG.error("setMute error: " + e.getMessage());
		}
	}
	
	/**
	 * AGC cannot be switched here; the call only logs an error when the integrated phone is on.
	 */
	public void setMicAgc(boolean on) {
		if (!isIntegratedPhone()) {
			return;
		}
		LOG.error("setMicAgc error: the feature is not supported");
	}

	public boolean isMicAgcOn() {
		if (!isIntegratedPhone()) {
			return false;
		}
		boolean result = false;
		if (softphone == null) {
			return false;
		}
		return result;
	}

	public void activateSoftphoneDLL() {
	}

	/**
	 * Registered when either account's last status code is 200; one working proxy is enough.
	 */
	public boolean isRegistered() {
		if (!isIntegratedPhone()) {
			LOG.info("isRegistered: false");
			return false;
		}

		if (softphone == null) {
			return false;
		}

		return registrationCode1.get() == SIP_OK_CODE || registrationCode2.get() == SIP_OK_CODE;
	}

	/**
	 * Keeps callers waiting while no engine exists or while both slots are -1 or 0; any final
	 * code, success or failure, in either slot ends the wait.
	 */
	public boolean needWait4Registration() {
		if (!isIntegratedPhone()){ 
			LOG.info("needWait4Registration: false");
			return false;
		}

		if (softphone == null) {
			return true;
		}

		return registrationCode1.get() <= 0 && registrationCode2.get() <= 0;
	}

	/**
	 * Reports the current stored call as active; it is false before any incoming call was
	 * accepted.
	 */
	public boolean isCallConnected() {
		if (!isIntegratedPhone()) {
			LOG.info("isCallConnected false (isIntegratedPhone)");
			return false;
		}

		if (softphone == null) {
			return false;
		}

		if (callHandler == null || callHandler.getCall() == null) {
			return false;
		}

		try {
			return callHandler.getCall().isActive();
		} catch (SoftphoneException e) {
			LOG.error("isCallConnected error", e);
			return false;
		}
	}

	/**
	 * Ends the current call with status 480 only when it is active.
	 */
	public void hangup() {
		if (!isCallConnected()) {
			return;
		}
		try {
			callHandler.getCall().hangup(SIP_NORMAL_HANGUP_CODE, null);
		} catch (SoftphoneException e) {
			LOG.error("hangup error", e);
		}
	}

	/**
	 * Answers the stored call with 200 once it counts as active; nothing happens otherwise.
	 */
	public void pickupPhone() {
		LOG.info("pickupPhone entered");
		if (!isCallConnected()) {
			return;
		}
		try {
			LOG.info("pickupPhone: invoking getCall().answer()");
			callHandler.getCall().answer(SIP_OK_CODE, null);
		} catch (SoftphoneException e) {
			LOG.error("pickupPhone error", e);
		}
	}

	/**
	 * Index order is the keypad code used by sendDTMF: 0-9 for digits, 10 for star, 11 for the
	 * number sign.
	 */
	private static final DTMFChar[] dtmfChars = new DTMFChar[] {
		DTMFChar.N0,
		DTMFChar.N1,
		DTMFChar.N2,
		DTMFChar.N3,
		DTMFChar.N4,
		DTMFChar.N5,
		DTMFChar.N6,
		DTMFChar.N7,
		DTMFChar.N8,
		DTMFChar.N9,
		DTMFChar.STAR,
		DTMFChar.NUM_SIGN };

	public void sendDTMF(int digit) {
		if (!isCallConnected()) {
			return;
		}
		try {
			DTMFChar[] dtmfChar = new DTMFChar[1];
			// Example: digit 10 sends STAR; values below 0 or above 11 are dropped without error.
			if (digit >= 0 && digit <= 11)
				dtmfChar[0] = PJSoftphoneImpl.dtmfChars[digit];
			else {
				return;
			}
			callHandler.getCall().dialDtmf(dtmfChar);
		} catch (SoftphoneException e) {
			LOG.error("sendDTMF error", e);
		}
	}

	/**
	 * The showPhone flag is not used; a normal start is a non-restart start.
	 */
	protected boolean performStart(boolean showPhone) {
		return performStartLocal(false);
	}

	/**
	 * Start sequence: engine start or restart, device refresh, transport and TLS setup, codec
	 * ranking, ringback, sound settings, then account registration. Any exception stops the
	 * engine, sets the start error and "not available" status, and turns the integrated phone off,
	 * so later calls return early.
	 */
	private boolean performStartLocal(boolean isRestart) {
		LOG.debug("Attempting to start Softphone");
		if (!isIntegratedPhone()) {
			LOG.debug("Start is not allowed: IntegratedPhone is false");
			return false;
		}

		if (softphone == null) {
			return false;
		}

		try {
			if (isRestart) {
				softphone.restart();
			} else {
				softphone.start();
			}
			refreshAudioInputDevices();

			// Without an output device there is nothing to play audio on, so the engine is stopped
			// and the start fails.
			if (outputAudioDevices.length == 0) {
				softphone.stop();
				throw new Exception("Can't find output audio devices");
			}

			// Unlike the constructor, this step needs station info and its codec profile; bit
			// value 2 of the flags selects TLS signaling and mandatory SRTP.
			CodecProfile cp = getStationInfo().codecProfile;
			boolean useSRTP = (cp.flags & 2L) != 0L;

			TlsSettings tlsSettings = null;
			TransportType transportType;
			if (useSRTP) {
				// 1. create temp file with ca-list
				File tempFile = null;
				try {
					// The CA list is written from the system default keystore into a temp file
					// removed at JVM exit; TLS 1.2 with server verification then uses that file.
					tempFile = File.createTempFile("caList", ".crt");
					tempFile.deleteOnExit();
					CAListHelper.writeCAListFile(
							tempFile, 
							false, 
							new File(CAListHelper.getSystemLevelDefaultKeystorePath()), 
							null);
				} catch (Exception e) {
					throw new Exception("Error creating file with certificates list", e);
				}

				// 2. make tls settings
				tlsSettings = new TlsSettings.Builder()
						.method(TlsSettings.Method.TLSV1_2)
						.verifyServer(true)
						.caListFile(tempFile.getAbsolutePath())
						.build();
				transportType = TransportType.TLS;
			} else {
				transportType = TransportType.UDP;
			}
			// Proxy fields are normalised before the transport code reads whether each one is
			// blank.
			updateSIPProxiesInfo();

			Transport sipTransport1 = null;
			Transport sipTransport2 = null;
			if (useSRTP) {
				// Create only ONE transport. No failover in secure mode.
				if (prepareTransport(tlsSettings, transportType) == null){
					throw new PJSoftphoneException(
							"Can't open transport, no ports available.");
				}
			} else {
				// In plain mode each non-blank proxy gets its own transport on the next free port;
				// one failure is only logged, and the start fails only when neither transport
				// opens.
				try {
					sipTransport1 = !StrUtils.isBlank(SIPProxyServer1) ? prepareTransport(tlsSettings, transportType) : null;
				} catch (SoftphoneException e) {
					LOG.debug("Can't prepare transport for first SIP proxy (" + SIPProxyServer1 + "): " + e.getMessage());
				}

				try {
					sipTransport2 = !StrUtils.isBlank(SIPProxyServer2) ? prepareTransport(tlsSettings, transportType) : null;
				} catch (SoftphoneException e) {
					LOG.debug("Can't prepare transport for second SIP proxy (" + SIPProxyServer2 + "): " + e.getMessage());
				}
				if (sipTransport1 == null && sipTransport2 == null) {
					throw new PJSoftphoneException("Failed to prepare transports.");
				}
			}

			// Global priority 1 is set first, then codecs in the profile get falling priorities in
			// the engine's list order. Example: engine lists A, B, C and the profile holds A and
			// C, so A gets 128 and C 127, while B keeps its own priority.
			int pri = 128;
			softphone.getCodecManager().setGlobalPriority(1);

			for (com.syratec.softphone.Codec cdc : softphone.getCodecManager().getCodecs()) {
				LOG.debug("softphone.getCodecManager() registered codec: "+cdc.getName());
				RtpCodec rtpCdc = RtpCodec.getByName(cdc.getShortName());
				if (rtpCdc != null) {
					if (cp.codecs.contains(rtpCdc)) {
						try {
							cdc.setPriority(pri);
						} catch (PJSoftphoneException e) {
							LOG.error("Can't set priority for codec "+cdc.getName()+"; ex=", e);
						}
						--pri;
					}
				}
			}
			// Sound settings need the device lists refreshed above; accounts register last so
			// incoming calls find the devices and ringback ready.
			loadRingbackTone();
			loadSoundSettings();
			enableAccounts(sipTransport1, sipTransport2);
			controlLoaded = true;
			return true;
		} catch (Exception ex) {
			LOG.error("Can't start Softphone: ex=", ex);
			setStartError(ex.getMessage());
            // Stop errors are ignored here because the start has already failed and is being
            // reported.
            try {
				softphone.stop();
			} catch (PJSoftphoneException e) {
			}
			setSoftphoneStatus(Strings.TEXT_SOFTPHONE_NOT_AVAILABLE);
			setIntegratedPhone(false);
			return false;
		}
	}

	/**
	 * Tries local ports from SIP_PORT_RANGE_START upward, one per attempt, returning the first
	 * transport that opens. A range of 1 or less gives one attempt, and a start of 0 or less asks
	 * for port 0 on every attempt. Only PJSoftphoneException moves on to the next port.
	 */
	private Transport prepareTransport(final TlsSettings tlsSettings, final TransportType transportType)
			throws SoftphoneException, PJSoftphoneException {
		
		int port_range = (SIP_PORT_RANGE <= 1) ? 1 : SIP_PORT_RANGE;
		for (int i = 0; i < port_range; i++) {
			int port = SIP_PORT_RANGE_START <= 0 ? 0 : SIP_PORT_RANGE_START	+ i;
			try {
			    TransportConf.Builder transportBuilder = new TransportConf.Builder(port, 0);
			    transportBuilder.qosType(TransportConf.QosType.QOS_TYPE_BEST_EFFORT);
			    
			    if (tlsSettings != null){
			    	transportBuilder.tlsSettings(tlsSettings);
			    }
                
			    Transport result = softphone.getTransportManager().openTransport(transportType,
			            transportBuilder.build());
				LOG.info("SIP transport created on port: " + port);
				return result;
			} catch (PJSoftphoneException ex) {
				LOG.debug("Can't open transport on port " + port);
			}
		}
		
		throw new PJSoftphoneException("Can't open transport, no ports available.");
	}

	/**
	 * Activates devices, then restores stored volumes (default 50). The microphone is unmuted
	 * first so its level reaches the device and the echo marker, and only then the stored mute
	 * state is applied; negative stored values are skipped.
	 */
	private void loadSoundSettings() {
		try {
			applyAudioSettings(true);
							
			int microphoneVolumeLevel = getPreferences().getInt(PREF_MICROPHONE_VOLUME_SETTING_NAME, 50);
			int speakersVolumeLevel = getPreferences().getInt(PREF_SPEAKER_VOLUME_SETTING_NAME, 50);
			boolean isMicrophoneMute = getPreferences().getBoolean(PREF_MICROPHONE_MUTED_SETTING_NAME, false);
			
			if (microphoneVolumeLevel >= 0) {
				setMute(false);
				setMicrophoneVolume(microphoneVolumeLevel);
				setMute(isMicrophoneMute);
			}
			if (speakersVolumeLevel >= 0) {
				setSpeakersVolume(speakersVolumeLevel);
			}
		} catch (Exception e) {
			LOG.error("Can't load/accept sound settings: ex=", e);
		}
	}

	/**
	 * Stops the engine, then the executor; device-change events after this are rejected and
	 * logged.
	 */
	public void shutdown() {
		stop();
		service.shutdownNow();
	}

	public void stop() {
		if (!isIntegratedPhone()) {
			return;
		}
		if (softphone == null) {
			return;
		}
		try {
			softphone.stop();
			LOG.debug("PJSIP softphone stop invoked");
		} catch (PJSoftphoneException e) {
			LOG.error("softphone stop error: " + e.getMessage());
		}
	}

	/**
	 * Stops the engine and goes through the full start sequence, where restart() replaces start()
	 * on the engine.
	 */
	public boolean restart() {
		if (!isIntegratedPhone()) {
			return false;
		}
		if (softphone == null) {
			return false;
		}
		try {
			softphone.stop();
			return performStartLocal(true);
		} catch (PJSoftphoneException e) {
			LOG.error("Error restarting PJ Softphone", e);
			return false;
		}
	}

	public void setSetting(String name, String value) {
		/* no settings were required for connection */
	}

	/**
	 * Input device paired with an output during ringback switching: the engine's active input, or
	 * its default input when that is null or fails.
	 */
	private InputSoundDevice getActiveInputSoundDevice() {
		InputSoundDevice selectedInputDevice = null;
		try {
			selectedInputDevice = softphone.getSoundDeviceManager().getActiveInputDevice();
		} catch (SoftphoneException e) {
			LOG.debug("getActiveInputSoundDevice: error getting active input device: "+ e.getMessage());
		}
		if (selectedInputDevice == null) {
			try {
				selectedInputDevice = softphone.getSoundDeviceManager().getDefaultInputDevice();
			} catch (SoftphoneException e) {
				LOG.debug("getActiveInputSoundDevice: error getting default input device: "+ e.getMessage());
			}
		}
		return selectedInputDevice;
	}
	
	/**
	 * Rebinds the output handler and activates the device with the current input. On
	 * SndDevOutOfDateException it looks up the device with the same combined name in the cached
	 * list and tries once more without retry. Returns the activated device, or null on failure.
	 */
	private OutputSoundDevice tryToActivateOutputDevice(OutputSoundDevice device, boolean refreshPossible) {
		if (device == null) {
			return null;
		}
		LOG.debug("tryToActivateOutputDevice: "+getDeviceCombinedName(device)+"; refresh: "+refreshPossible);
		try {
			outputVolumeChangedHandler.setDevice(device);
			softphone.getSoundDeviceManager().activateDevices(device, getActiveInputSoundDevice());
			return device;
		} catch (SoftphoneException e) {
			LOG.error("tryToActivateOutputDevice: can't set active output device <"+getDeviceCombinedName(device)+">");
			e.printStackTrace();
		} catch (SndDevOutOfDateException e) {
			if (refreshPossible) {
				LOG.info("tryToActivateOutputDevice: information about <"+getDeviceCombinedName(device)+"> is obsolette, refreshing");
				return tryToActivateOutputDevice(findOutputSoundDeviceByCombinedName(getDeviceCombinedName(device)), false);
			}
			LOG.error("tryToActivateOutputDevice: can't set active output device <"+getDeviceCombinedName(device)+">, it is obsolette");
		}
		return null;
	}

	/**
	 * Restarts ringback: stops any playback, copies the tone file if needed, picks the stored ring
	 * device or the default output, and loops the WAV on it. If the ring device cannot be
	 * activated, it falls back to the current speakers, then to whatever the engine reports as
	 * active.
	 */
	public void playRingbackTone() {
		if (softphone == null) {
			return;
		}

		stopRingbackTone();

		if (ringBackFileName == null){
			loadRingbackTone();
		}
		
		LOG.debug("playRingbackTone");
		OutputSoundDevice ringDevice = findOutputSoundDeviceByCombinedName(getPreferences().get(PREF_RING_AUDIO_DEVICE_NAME, ""));
		if (ringDevice == null) {
			ringDevice = getDefaultOutputSoundDevice();
		}
		
		// Cleared first so the getSpeakersVolume call below reads the real device rather than an
		// earlier saved value.
		switchedToRingDevice = false;
		OutputSoundDevice currentOutputDevice = getActiveOutputDevice(); 
		if (currentOutputDevice == null) {
			LOG.error("playRingbackTone: can't play file, NO ACTIVE OUTPUT DEVICE");
			return;
		}
		
		OutputSoundDevice outputDevice;
		// Output is switched only when a ring device resolved and it differs from the active
		// output; otherwise the tone plays on the current speakers.
		if (!currentOutputDevice.equals(ringDevice) && ringDevice != null) {
			speakersVolumeToSetAfterBackSwitch = getSpeakersVolume();
			outputDevice = tryToActivateOutputDevice(ringDevice, true); // try to play file on RING device
			if (outputDevice == null) {
				LOG.info("playRingbackTone: can't play file <"+ringBackFileName+"> on RING device, trying to play it on SPEAKERS device");
				outputDevice = tryToActivateOutputDevice(currentOutputDevice, true);
				if (outputDevice == null) {
					LOG.warn("playRingbackTone: can't set active output device to RING or SPEAKERS device, using current active");
					try {
						outputDevice = softphone.getSoundDeviceManager().getActiveOutputDevice();
					} catch (SoftphoneException e) {
						LOG.error("playRingbackTone: can't play file, NO ACTIVE OUTPUT DEVICE"+e.getMessage());
						return;
					}
				}
			} else {
				// Set only when the ring device really became active, so stopRingbackTone switches
				// back only after a successful switch.
				switchedToRingDevice = true;
			}
		} else {
			outputDevice = currentOutputDevice;
		}

		try {
			currentPlayId = outputDevice.playFile(new PlayHandler() {
				public void onPlayStop(PlayId id) {
				}

				public boolean onEndOfFile(PlayId id) throws SoftphoneException {
					return true;
				}
			}, ringBackFileName, PlayOption.LOOP, FileType.WAV);
		} catch(Exception e) {
			LOG.error("playRingbackTone error starting file <"+ringBackFileName+"> play: "+e.getMessage());
		}
		
	}

	/**
	 * Stops the looping playback. If output was moved to the ring device, it reactivates the
	 * stored or default speakers and clears the flag before setSpeakersVolume, so the saved volume
	 * goes to the real device instead of back into the saved value.
	 */
	public void stopRingbackTone() {
		LOG.debug("stopRingbackTone");
		if (softphone == null) {
			return;
		}

		if (currentPlayId != null) {
			try {
				currentPlayId.stopPlaying();
				currentPlayId = null;
			} catch (SoftphoneException e) {
				LOG.error("stopRingbackTone error: " + e.getMessage());
			}
			if (switchedToRingDevice) {
				OutputSoundDevice speakersDevice = findOutputSoundDeviceByCombinedName(getPreferences().get(PREF_SPEAKERS_AUDIO_DEVICE_NAME, ""));
				if (speakersDevice == null) {
					speakersDevice = getDefaultOutputSoundDevice();
				}
				tryToActivateOutputDevice(speakersDevice, true);
				switchedToRingDevice = false;
				setSpeakersVolume(speakersVolumeToSetAfterBackSwitch);
			}
			
		}
	}

	/**
	 * Matches either the combined "name [driver]" string or the device full name; the first match
	 * in list order wins, and null means not found.
	 */
	private InputSoundDevice findInputSoundDeviceByCombinedName(String combinedDeviceName) {
		if (softphone == null || combinedDeviceName == null) {
			return null;
		}
		for (SoundDevice device : inputAudioDevices) {
			if (combinedDeviceName.equals(getDeviceCombinedName(device))
					|| combinedDeviceName.equals(device.getFullName())) {
				return (InputSoundDevice) device;
			}
		}
		return null;
	}
	
	private OutputSoundDevice findOutputSoundDeviceByCombinedName(String combinedDeviceName) {
		if (softphone == null || combinedDeviceName == null) {
			return null;
		}
		for (SoundDevice device : outputAudioDevices) {
			if (combinedDeviceName.equals(getDeviceCombinedName(device))
					|| combinedDeviceName.equals(device.getFullName())) {
				return (OutputSoundDevice) device;
			}
		}
		return null;
	}

	/**
	 * Adds one to a numeric port after the last colon, e.g. "host:5060" becomes "host:5061". Blank
	 * input, a colon at index 0 or none, or a non-numeric port leave the address unchanged.
	 */
	private static String updateProxyPortForTLS(String proxyAddr) {
		if (!StrUtils.isBlank(proxyAddr)) {
			int port;
			int pos = proxyAddr.lastIndexOf(':');
			if (pos > 0) {
				++pos;
				String portStr = proxyAddr.substring(pos);
				try {
					port = Integer.parseInt(portStr);
					proxyAddr = proxyAddr.substring(0, pos) + (port + 1);
				} catch (NumberFormatException e) {
				}
			}
		}
		return proxyAddr;
	}

	/**
	 * Builds an account whose identity has the port removed and whose registrar keeps it. Example:
	 * "h:5061" with "tls" gives "sip:user@h" and "sip:h:5061;transport=tls". Credentials are
	 * digest with realm "*" and the station password; registration waits for register().
	 */
	private Account prepareAccountConf(String addr, String transport, boolean useSRTP,
			Transport sipTransport) throws SoftphoneException {
		LOG.debug("prepareAccountConf: " + addr + ", " + transport + ", " + useSRTP + "," + sipTransport);		
		String pureServerHostName = addr;
		if ((addr != null) && (addr.lastIndexOf(":") > 0)) {
			pureServerHostName = addr.substring(0, addr.lastIndexOf(":"));
		}

		AccountConf.Builder builder = new AccountConf.Builder("sip:" + getUsername() + "@" + pureServerHostName);
        
		if (sipTransport != null) {
			builder.sipTransport(sipTransport);
		}
        
		builder.registerOnCreation(false); // do not start registration right now
		
        builder
				.regUri("sip:" + addr + ";transport=" + transport)
				.addCredential(new CredInfo("*", "digest", getUsername(), CredInfo.DataType.PLAIN_PASSWD, getStationInfo().password.getValue()));
        
        // Secure mode makes SRTP mandatory and requires secure signaling; plain mode turns both
        // off.
        if (useSRTP) {
			builder.useSrtp(AccountConf.UseSrtp.MANDATORY).srtpSecureSignaling(AccountConf.SrtpSecureSignaling.REQUIRES);
		} else {
			builder.useSrtp(AccountConf.UseSrtp.DISABLED)
			        .srtpSecureSignaling(AccountConf.SrtpSecureSignaling.DOES_NOT_REQUIRE);			
		}
        
        builder.mediaTranportConf(new TransportConf.Builder(RTP_PORT_RANGE_START, RTP_PORT_RANGE).build());

		return softphone.getAccountManager().addAccount(builder.build());
	}

	/**
	 * Creates and registers an account for each non-blank proxy. Each field is set before
	 * register() so registration callbacks already match it; a register() failure clears only that
	 * account, while a failure creating the account propagates and fails the start.
	 */
	private void enableAccounts(Transport sipTransport1, Transport sipTransport2) throws SoftphoneException {
		LOG.debug("enableAccounts");

		CodecProfile cp = getStationInfo().codecProfile;
		boolean useSRTP = (cp.flags & 2L) != 0L;

		String transport;
		String proxyAddr1 = SIPProxyServer1;
		String proxyAddr2 = SIPProxyServer2;
		// For TLS both registrar addresses get their port raised by one; the log line below shows
		// the unshifted addresses.
		if (useSRTP) {
			transport = "tls";
			// for TLS the proxy port is shifted by one
			proxyAddr1 = updateProxyPortForTLS(SIPProxyServer1);
			proxyAddr2 = updateProxyPortForTLS(SIPProxyServer2);
		} else {
			transport = "udp";
		}
		
		LOG.info("SoftPhone accounts (" + proxyCount + " " + "total): "
				+ (StrUtils.isBlank(SIPProxyServer1) ? "<<empty>>" : (transport + ":" + SIPProxyServer1)) 
				+ ", "
				+ (StrUtils.isBlank(SIPProxyServer2) ? "<<empty>>" : (transport + ":" + SIPProxyServer2)));
						
		if (!StrUtils.isBlank(SIPProxyServer1)) {
			account1 = prepareAccountConf(proxyAddr1, transport, useSRTP, sipTransport1);
			try {
				account1.register();
			} catch (Exception ex) {
				LOG.error("Error preparing account for " + SIPProxyServer1, ex);
				account1 = null;
			}
		} else {
			account1 = null;
		}

		if (!StrUtils.isBlank(SIPProxyServer2)) {
        	account2 = prepareAccountConf(proxyAddr2, transport, useSRTP, sipTransport2);
			try {
				account2.register();
			} catch (Exception ex) {
				LOG.error("Error preparing account for " + SIPProxyServer2, ex);
				account2 = null;
			}
		} else {
			account2 = null;
		}
		
		LOG.debug("RETURN: enableAccounts");
	}
	
	/**
	 * Needs at least one proxy. If only the second is set it moves into the first slot, e.g. ("",
	 * "p2") becomes ("p2", "") with count 1. Two addresses equal ignoring case also count as 1,
	 * but both stay set and both get accounts.
	 */
	private void updateSIPProxiesInfo() throws Exception {
		if (StrUtils.isBlank(SIPProxyServer1) && StrUtils.isBlank(SIPProxyServer2)) {
			throw new Exception("No proxy accounts are configured");
		}

		proxyCount = 2;

		if (StrUtils.isBlank(SIPProxyServer2)) {
			// if server 2 is absent then anyway we have 1 proxy
			proxyCount = 1;
		} else if (StrUtils.isBlank(SIPProxyServer1)) {
			SIPProxyServer1 = SIPProxyServer2;
			SIPProxyServer2 = "";
			proxyCount = 1;
		} else if (SIPProxyServer1.equalsIgnoreCase(SIPProxyServer2)) {
			proxyCount = 1;
		}

	}

	/**
	 * Copies the stream in 1024-byte chunks and closes both streams in the finally block; any
	 * IOException is logged and gives false.
	 */
	private static boolean writeToFile(InputStream is, File file) {
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[1024];
				int len;
				while ((len = is.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				out.close();
			} finally {
				out.close();
				is.close();
			}
		} catch (IOException ex) {
			LOG.error("cant write " + file + ", error", ex);
			return false;
		}
		return true;
	}

	/**
	 * Copies the ringback WAV from the classpath into a temp file because playback takes a file
	 * path; if the resource is missing or the copy fails, ringBackFileName keeps its old value.
	 */
	private void loadRingbackTone() {
		LOG.debug("loadRingbackTone");
		try {
			InputStream istream = getClass()
					.getClassLoader()
					.getResourceAsStream(
							"resources/audio/agent/ringback.wav");
			if (istream == null) {
				LOG.warn(
						"Resource resources/audio/agent/ringback.wav does not exists, using builtin ringback sound");
				return;
			}

			File tmpf = File.createTempFile("ringback", ".wav");
			tmpf.deleteOnExit();

			if (!writeToFile(istream, tmpf)) {
				return;
			}
			ringBackFileName = tmpf.getAbsolutePath();
			LOG.debug("RingbackTone file created name: "+ringBackFileName);
		} catch (Exception ex) {
			LOG.error("loadRingbackTone: ex=",ex);
		}
	}

	public boolean isLoaded() {
		return controlLoaded;
	}

	/**
	 * Loads the active devices into the cache only when the output cache is empty; otherwise the
	 * cached device is returned without asking the engine.
	 */
	private OutputSoundDevice getActiveOutputDevice() {
		if (softphone == null) {
			return null;
		}

		if (cachedActiveOutputDevice == null) {
			refreshCachedActiveDevices();
		}
		return cachedActiveOutputDevice;
	}

	/**
	 * Reads output before input from the engine; if a call throws, the devices not yet read keep
	 * their old values and the error is only logged.
	 */
	void refreshCachedActiveDevices() {
		if (softphone == null) {
			return;
		}

		try {
			cachedActiveOutputDevice = softphone.getSoundDeviceManager().getActiveOutputDevice();
			cachedActiveInputDevice = softphone.getSoundDeviceManager().getActiveInputDevice();
			LOG.info("Default input sound device: " + cachedActiveInputDevice);
			LOG.info("Default output sound device: " + cachedActiveOutputDevice);
		} catch (SoftphoneException e) {
			LOG.error("Can't get default input and/or output devices", e);
		}
	}

	/**
	 * Device lists and active devices are reloaded only when the flag changes from false to true,
	 * not on repeated sets.
	 */
	@Override
	public void setRestartStationCalled(boolean restartStationCalled) {
		boolean oldFlag = isRestartStationCalled();
		super.setRestartStationCalled(restartStationCalled);
		// Condition: flag set for first time
		if (restartStationCalled && !oldFlag) {
			refreshAudioInputDevices();
			refreshCachedActiveDevices();
		}
	}

	/**
	 * Combined key stored in preferences, e.g. "Speakers [X]" for name "Speakers" and driver "X",
	 * so devices with the same name under different drivers stay distinct.
	 */
	private static String getDeviceCombinedName(SoundDevice device) {
		return device == null ? null : device.getName() + " [" + device.getDriver() + "]";
	}

	/**
	 * Rejects by answering with 403 and reason "Forbidden"; a null call is ignored.
	 */
	static void rejectPhoneCall(Call call) {
		if (call == null) {
			return;
		}
		try {
			call.answer(SIP_FORBIDDEN_CODE, "Forbidden");
		} catch (SoftphoneException e) {
			LOG.error("rejectPhoneCall error", e);
		}
	}

	/**
	 * Registration callbacks identify the account by comparing it with account1 and account2 using
	 * equals; any other account gets -1, an empty interface or null results, and setters ignore
	 * it.
	 */
	private final class LocalRegistrationHandler implements RegistrationHandler {

		/**
		 * Local interface last seen toward each proxy; a change while registered forces the active
		 * call to hang up.
		 */
		String account1IpInterface = "";
		String account2IpInterface = "";

		public LocalRegistrationHandler() {
		}

		private String getIpInterface(Account account) {
			if (account.equals(account1)) {
				return account1IpInterface;
			} else if (account.equals(account2)) {
				return account2IpInterface;
			}
			return "";
		}

		private void setIpInterface(Account account, String IpInterface) {
			LOG.debug("setIpInterface [" + account.equals(account1) 
					+ ", "
					+ account.equals(account2) + "]; interface = "
					+ IpInterface);
			if (account.equals(account1)) {
				account1IpInterface = IpInterface;
			} else if (account.equals(account2)) {
				account2IpInterface = IpInterface;
			}
		}

		/**
		 * Proxy host of the account with its port removed, e.g. "p1:5060" gives "p1"; null for an
		 * unknown account.
		 */
		private String getProxyServer(Account account) {
			String addr = null;
			
			if (account.equals(account1)) {
				addr = SIPProxyServer1;
			} else if (account.equals(account2)) {
				addr = SIPProxyServer2;
			}
						
			LOG.debug("ProxyServer for account " + account + " is " + addr);
			if (addr != null && (addr.lastIndexOf(":") > 0)) {
				addr = addr.substring(0, addr.lastIndexOf(":"));
			}
			return addr;
		}

		private int getRegistrationCode(Account account) {
			if (account.equals(account1)) {
				return registrationCode1.get();
			} else if (account.equals(account2)) {
				return registrationCode2.get();
			}
			return -1;
		}

		private void setRegistrationCode(Account account, int code) {
			try {
				LOG.debug("setRegistrationCode [" + account.equals(account1) 
						+ ", "
						+ account.equals(account2) + "]; code = "
						+ code);
				if (account.equals(account1)) {
					registrationCode1.set(code);
				} else if (account.equals(account2)) {
					registrationCode2.set(code);
				}
			} catch (Throwable e) {
				LOG.error("setRegistrationCode error", e);
			}
		}

		/**
		 * Keeps the source address only on a 200 result; any other code clears it, so incoming
		 * calls routed via that proxy are rejected.
		 */
		private void saveIPAddressForAccount(Account account,
				String IPSourceAddr, int code) {
			if (account.equals(account1)) {
				account1IPAddr = code == SIP_OK_CODE ? IPSourceAddr : null;
			} else if (account.equals(account2)) {
				account2IPAddr = code == SIP_OK_CODE ? IPSourceAddr : null;
			}
		}

		/**
		 * Marks the account -1; when both slots are -1 the UI status becomes "not available".
		 */
		public void onUnregistrationStarted(Account account) {
			try {
				setRegistrationCode(account, -1);
				if (registrationCode1.get() == -1
						&& registrationCode2.get() == -1) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setSoftphoneStatus(Strings.TEXT_SOFTPHONE_NOT_AVAILABLE);
						}
					});
				}
			} catch (Throwable e) {
				LOG.error("onUnregistrationStarted error", e);
			}
		}

		/**
		 * The hangup check uses the previous registration code and interface, so it must run
		 * before the new values are stored below. A PJSoftphoneException from the interface
		 * lookup, or a changed interface on an account whose previous code was 200, hangs up the
		 * current call.
		 */
		public void onRegistrationState(Account account, SipStatusCode code,
				String IPSourceAddr, int IPSourcePort) {
			if (callHandler == null || account == null) {
				return;
			}
			if (!account.equals(account1) && !account.equals(account2)) {
				return;
			}
			LOG.debug("onRegistrationState: " + account + "; " + code);
			// a changed network interface of a registered account drops the active call
			boolean needHangup = false;
			String currentIpInterface = "";
			// An illegal-state failure leaves the interface "" without forcing a hangup itself,
			// though "" still differs from a stored non-empty interface.
			try {
				currentIpInterface = PJNetUtility.getIPInterface(IPVersion.IPv4, getProxyServer(account), PJNetUtility.AlLowHostResolve.ALLOW);
			} catch (PJSoftphoneIllegalStateException e) {
				LOG.debug("getIPInterface failed: " + e.getMessage());
			} catch (PJSoftphoneException e) {
				LOG.debug("getIPInterface failed: " + e.getMessage());
				needHangup = true;
			}
			if (getRegistrationCode(account) == SIP_OK_CODE
					&& !currentIpInterface.equals(getIpInterface(account))) {
				needHangup = true;
			}
			if (needHangup) {
				LOG.debug("onRegistrationState: hangup required");
				hangup();
			}
			setIpInterface(account, currentIpInterface);
			setRegistrationCode(account, code.getCode());
			saveIPAddressForAccount(account, IPSourceAddr, code.getCode());
		}

		/**
		 * Marks the account 0 and shows "registering" only when the other slot is not 200, because
		 * && binds tighter than ||. Example: slot 1 is 0 and slot 2 is 200, so neither half holds
		 * and the current status stays.
		 */
		public void onRegistrationStarted(Account account) {
			try {
				setRegistrationCode(account, 0);
				if (registrationCode1.get() == 0
						&& registrationCode2.get() != SIP_OK_CODE
						|| registrationCode2.get() == 0
						&& registrationCode1.get() != SIP_OK_CODE) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setSoftphoneStatus(Strings.TEXT_SOFTPHONE_REGISTERING);
						}
					});
				}
			} catch (Throwable e) {
				LOG.error("onRegistrationStarted error", e);
			}
		}
	}

	/**
	 * Accepts an incoming call only after three checks: the local contact has the form
	 * "<sip:user@host>", the user part equals this user name, and the source address matches a
	 * registered proxy. Every failed check answers 403. The last accepted call is kept for the
	 * other methods.
	 */
	private class IncomingCallHandlerLocal implements IncomingCallHandler {
		private Call call = null;

		public IncomingCallHandlerLocal() {
		}

		public void onIncomingCall(Account account, final Call call,
				String IPSourceAddr, int IPSourcePort) {

			LOG.debug("onIncomingCall entered");
			String stationURI = null;
			try {
				stationURI = call.getCallInfo().getLocalContact();
				LOG.debug("localContact: " + stationURI);
			} catch (SoftphoneException e) {
				LOG.info("Can't get local contact info.");
			}
			// The whole local contact must match, and group 1 is the user part; a missing contact
			// is matched as "" and fails.
			Pattern stationURIPattern = Pattern.compile("<sip:(.*)@(.*)>");

			Matcher matcher = stationURIPattern.matcher(stationURI == null ? "" : stationURI);

			if (!matcher.matches()) {
				LOG.warn("Incoming call from undetermined station ("
						+ stationURI + "). Rejected.");
				rejectPhoneCall(call);
				return;
			}
			if (!getUsername().equals(matcher.group(1))) {
				LOG.warn("Incoming call from wrong station ("
						+ matcher.group(1) + "). Rejected.");
				rejectPhoneCall(call);
				return;
			}
			// The source must equal one of the addresses saved from a 200 registration.
			if (!(StrUtils.equals(IPSourceAddr, account1IPAddr) || StrUtils
					.equals(IPSourceAddr, account2IPAddr))) {
				LOG.warn("Incoming call from unknown IP-address. Rejected.");
				rejectPhoneCall(call);
				return;
			}

			// Stored before any UI work so state callbacks for this call pass the call-state
			// filter.
			this.call = call;
			LOG.debug("onIncomingCall: processing actions");

			// Ringback and "incoming" status are skipped during a station restart or with
			// auto-answer on; acceptPhoneCall still runs in every case that gets here.
			if (!isRestartStationCalled() && !isAutoAnswerEnabled()) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						setSoftphoneStatus(Strings.TEXT_SOFTPHONE_INCOMING);
						playRingbackTone();
					}
				});
			}

			acceptPhoneCall();

		}

		Call getCall() {
			return call;
		}
	}

	public boolean isMicAgcSupported() {
		return false;
	}

	/**
	 * Writes the device level and, when the device call throws PJSoftphoneException, sets the
	 * engine-wide input level instead; a null device is a no-op.
	 */
	private void setInputVolumeLevel(InputSoundDevice device, int level)
			throws SoftphoneException, SndDevInactiveException,
			SndDevOutOfDateException {
		if (device == null) {
			return;
		}

		try {
			LOG.debug("setInputVolumeLevel: "+level);
			device.setLevel(level);
		} catch (PJSoftphoneException e) {
			if (softphone != null) {
				softphone.getSoundDeviceManager().setInputLevel(level);
			}
		}
	}

	/**
	 * Same fallback for output: device level first, engine-wide output level on
	 * PJSoftphoneException.
	 */
	private void setOutputVolumeLevel(OutputSoundDevice device, int level)
			throws SoftphoneException, SndDevInactiveException,
			SndDevOutOfDateException {
		if (device == null) {
			return;
		}
		try {
			device.setLevel(level);
		} catch (PJSoftphoneException e) {
			if (softphone != null) {
				softphone.getSoundDeviceManager().setOutputLevel(level);
			}
		}
	}

	/**
	 * Reads the device level, falling back to the engine-wide input level; 0 for a null device or
	 * when there is no engine.
	 */
	private int getInputVolumeLevel(InputSoundDevice device)
			throws SoftphoneException, SndDevInactiveException,
			SndDevOutOfDateException {
		if (device == null) {
			return 0;
		}
		try {
			int level = device.getLevel();
			LOG.debug("getInputVolumeLevel: "+level);
			return level;
		} catch (PJSoftphoneException e) {
			if (softphone != null) {
				return softphone.getSoundDeviceManager().getInputLevel();
			}
			return 0;
		}
	}

	/**
	 * Output counterpart: device level, then engine-wide output level, 0 when neither can be read.
	 */
	private int getOutputVolumeLevel(OutputSoundDevice device)
			throws SoftphoneException, SndDevInactiveException,
			SndDevOutOfDateException {
		if (device == null) {
			return 0;
		}
		try {
			return device.getLevel();
		} catch (PJSoftphoneException e) {
			if (softphone != null) {
				return softphone.getSoundDeviceManager().getOutputLevel();
			}
			return 0;
		}
	}

	/**
	 * Returns the default when the variable is unset, unreadable or not an integer. Example: with
	 * the port range variable set to "4" the result is 4; with "abc" the default is kept and only
	 * logged at debug.
	 */
	private static int getEnvProp(String nm, int defaultValue) {
		try {
			String value = System.getenv(nm);
			if (value == null)
				return defaultValue;
			int result = Integer.parseInt(value);
			LOG.info(nm + " is " + result);
			return result;

		} catch (SecurityException e) {
			LOG.debug("Failed to get " + nm + ": " + e.getMessage());
		} catch (NumberFormatException e) {
			LOG.debug("Failed to get " + nm + ": " + e.getMessage());
		}
		return defaultValue;
	}

	/**
	 * Without the environment variable the level follows this logger, or the root logger when this
	 * one has none: WARN to WARNING, INFO to INFO, DEBUG and TRACE to DEBUG, anything else to
	 * ERROR. A numeric variable is matched against each engine level's number; unmatched or
	 * non-numeric values give INFO.
	 */
	private static LogConf.LogLevel detectLogLevel() {
		String envVariable = System.getenv(ENV_VARIABLE_NAME_FOR_LOG);

		if (envVariable == null) { // determine level by logger level
			Level loggerLevel = LOG.getLevel() == null ? Logger.getRootLogger()
					.getLevel() : LOG.getLevel();
			if (loggerLevel == Level.WARN) {
				return LogConf.LogLevel.WARNING;
			} else if (loggerLevel == Level.INFO) {
				return LogConf.LogLevel.INFO;
			} else if (loggerLevel == Level.DEBUG
					|| loggerLevel == Level.TRACE) {
				return LogConf.LogLevel.DEBUG;
			} else {
				return LogConf.LogLevel.ERROR;
			}
		} else {
			try {
				int forcedLogLevel = Integer.parseInt(envVariable);

				if (forcedLogLevel == LogConf.LogLevel.ERROR.getLevel()) {
					return LogConf.LogLevel.ERROR;
				} else if (forcedLogLevel == LogConf.LogLevel.WARNING.getLevel()) {
					return LogConf.LogLevel.WARNING;
				} else if (forcedLogLevel == LogConf.LogLevel.DEBUG.getLevel()) {
					return LogConf.LogLevel.DEBUG;
				} else if (forcedLogLevel == LogConf.LogLevel.TRACE.getLevel()) {
					return LogConf.LogLevel.TRACE;
				} else {
					return LogConf.LogLevel.INFO;
				}
			} catch (NumberFormatException ex) {
				return LogConf.LogLevel.INFO;
			}
		}
	}

	/**
	 * Lets applyAudioSettings and tryToActivateOutputDevice move a volume handler between devices,
	 * unbinding the old device as the new one is bound.
	 */
	public interface SoundDeviceVolumeHandlerEx extends SoundDeviceVolumeHandler {
		/**
		 * Binds the handler to a device; null unbinds it.
		 */
		void setDevice(SoundDevice device);
	}

	/**
	 * Engine default output, except that a default with one specific name is replaced by the
	 * cached device named "Built-in Output" when that exists; errors give null.
	 */
	OutputSoundDevice getDefaultOutputSoundDevice() {
		OutputSoundDevice device = null;
		try {
			device = softphone.getSoundDeviceManager().getDefaultOutputDevice();
			if (device != null && device.getName().equals("AirPlay")) {
				LOG.debug("Default output device is AirPlay. Correcting default device to build-in.");
				for (SoundDevice newDevice : outputAudioDevices) {
					if (newDevice.getName().equals("Built-in Output")) {
						device = (OutputSoundDevice) newDevice;
						LOG.debug("Default output device changed to build-in.");
						break;
					}
				}
			}
		} catch (SoftphoneException e) {
			LOG.debug("Can't find default output device "
	                + e.getMessage());
		}
		return device;
	}
	
    /**
     * Queued on the executor for each device change: reloads the device lists, reapplies the saved
     * devices, pushes the current volumes and mute to the UI, then tells the registered device
     * handler.
     */
    private class DevicesUpdater implements Runnable {
    	public DevicesUpdater() {

    	}
    	
		private void updateUIVolume() {
			if (softphoneUI != null) {
				softphoneUI.onSpeakerVolumeChange(getSpeakersVolume());
				softphoneUI.onMicrophoneVolumeChange(getMicrophoneVolume(),	isMute());
			}
		}

		public void run() {
			refreshAudioInputDevices();
			applyAudioSettings(true);
			updateUIVolume();
			if (deviceHandler != null) {
				deviceHandler.onDevicesChanged();
			}
		}
    }

	/**
	 * AEC cannot be switched here; the call only logs an error when the integrated phone is on.
	 */
	public void setMicAec(boolean on) {
		if (!isIntegratedPhone()) {
			return;
		}
		LOG.error("setMicAec error: the feature is not supported");
	}

	public boolean isMicAecOn() {
		if (!isIntegratedPhone()) {
			return false;
		}
		boolean result = false;
		if (softphone == null) {
			return false;
		}
		return result;
	}

	@Override
	public boolean isMicAecSupported() {
		return false;
	}    
}
