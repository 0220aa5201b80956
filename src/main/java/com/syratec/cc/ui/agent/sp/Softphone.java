/*
 * Abstract base for the agent's softphone: subclasses supply start, call, DTMF, ringback, settings
 * and audio device behavior, while this class keeps shared state and passes status and
 * answer-button changes to an optional SoftphoneUI. Station number and StationInfo are static, so
 * one setStationInfo call serves every instance and getUsername returns that number. start simply
 * delegates to performStart, and a subclass can record why it failed with setStartError. Bits of
 * the flags given to setSoftphoneDefaultFlags are read by the domain audio helpers at the end.
 */
package com.syratec.cc.ui.agent.sp;

import com.syratec.cc.interfaces.SoftphoneUI;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.inf.SecureValue;
import com.syratec.inf.station.StationInfo;
import com.syratec.util.FlagsUtil;
import com.syratec.util.Logger;

public abstract class Softphone implements ISoftphoneAudioDevices {

  private static final Logger LOG =
      new Logger(Softphone.class);

  /**
   * Null means no panel is attached; setSoftphoneStatus and enableAnswerButton check for null
   * before using it.
   */
  public SoftphoneUI softphoneUI = null;

  private boolean integratedPhone = false;

  /**
   * setSoftphoneStatus changes this only when isIntegratedPhone is true.
   */
  public String softphoneStatus = Strings.TEXT_SOFTPHONE_NOT_AVAILABLE;

	/**
	 * Volatile, like autoAnswerEnabled, so a change written on one thread is seen on another
	 * without locking.
	 */
	private volatile boolean restartStationCalled = false;

	protected static StationInfo stationInfo;

	public static String stationNumber;

	public String SIPProxyServer1 = null;

	public String SIPProxyServer2 = null;

	private volatile boolean autoAnswerEnabled = false;

	private String startError = null;

	protected AudioDeviceHandler deviceHandler = null;

  protected long softphoneDefaultFlags;

	public boolean isIntegratedPhone() {
		return integratedPhone;
	}

	public void setIntegratedPhone(boolean integratedPhone) {
		this.integratedPhone = integratedPhone;
	}

	/**
	 * A null StationInfo is replaced by one built from SecureValue.create(true, "null"), so
	 * getStationInfo returns non-null after this runs; before the first call it returns null.
	 */
	public static void setStationInfo(String number, StationInfo si) {
		if (si == null) {
			si = new StationInfo(SecureValue.create(true, "null"));
		}
		stationNumber = number;
		stationInfo = si;
	}

	public String getUsername() {
		return stationNumber;
	}

	public static StationInfo getStationInfo() {
		return stationInfo;
	}

	public void setAutoAnswerEnabled(boolean enabled) {
		autoAnswerEnabled = enabled;
		LOG.debug("setAutoAnswerEnabled = " + autoAnswerEnabled);
	}

	public boolean isAutoAnswerEnabled() {
		LOG.debug("isAutoAnswerEnabled = " + autoAnswerEnabled);
		return autoAnswerEnabled;
	}

	public abstract void activateSoftphoneDLL();

	public abstract boolean isRegistered();

	public abstract boolean needWait4Registration();

	public abstract boolean isCallConnected();

	public abstract void hangup();

	public abstract void pickupPhone();

	public abstract void sendDTMF(int digit);
	
	/**
	 * Implementation-specific start of the softphone.
	 * 
	 * @return true in the case of a successful start, otherwise false
	 */
	protected abstract boolean performStart(boolean showPhone);

	public abstract void shutdown();

	public abstract void stop();

	public abstract boolean restart();

	/**
	 * Starts the softphone by delegating to {@link #performStart(boolean)}.
	 * 
	 * @return true in the case of a successful start, otherwise false
	 */
	public boolean start(boolean showPhone) {
		return performStart(showPhone);
	}

	public abstract boolean isLoaded();

	public void setRestartStationCalled(boolean flag) {
		restartStationCalled = flag;
		LOG.debug("restartStationIsCalled = " + restartStationCalled);
	}

	public boolean isRestartStationCalled() {
		return restartStationCalled;
	}

	/**
     * @param status
     *            The softphoneStatus to set.
     */
    public void setSoftphoneStatus (final String status)
    {
        LOG.entering("setSoftphoneStatus", status);

        // Without an integrated phone the method returns early, leaving softphoneStatus and the
        // panel unchanged.
        if (!isIntegratedPhone()) {
            return;
        }

        softphoneStatus = status;

        // update softphone status on softphone panel
        if (softphoneUI != null) {
            softphoneUI.setSoftphoneStatus (status);
        }
    }

	public void enableAnswerButton(boolean flag) {
		if (softphoneUI != null) {
			softphoneUI.enableAnswerButton(flag);
		}
	}

	/**
	 * Both branches come to one rule: while restartStationCalled and autoAnswerEnabled are both
	 * false, the answer button is enabled for a manual answer; if either is true the phone is
	 * picked up and restartStationCalled is cleared. Example: autoAnswer off, restart true gives
	 * pickupPhone and the flag turns false, so the next call enables the button instead.
	 */
	public void acceptPhoneCall() {
		if (!isIntegratedPhone()) {
			return;
		}

		if ((softphoneUI != null) && softphoneUI.isAutoHangupPhoneMode()
				&& !restartStationCalled && !autoAnswerEnabled) {
			enableAnswerButton(true);
		} else {
			if (!restartStationCalled && !autoAnswerEnabled) {
				enableAnswerButton(true);
			} else {
				pickupPhone();
				setRestartStationCalled(false);
			}
		}
	}

	protected void setStartError(String error) {
		startError = error;
	}

	public String getStartError() {
		return startError;
	}

  public abstract void setSetting(
      String name,
      String value);

  public abstract void playRingbackTone();

  public abstract void stopRingbackTone();

  public void setDevicesHandler(AudioDeviceHandler handler) {
    deviceHandler = handler;
  }

  public void setSoftphoneDefaultFlags(long softphoneDefaultFlags) {
    this.softphoneDefaultFlags = softphoneDefaultFlags;
  }

  /**
   * These read bits 0, 1 and 2 of softphoneDefaultFlags through FlagsUtil.isSet; the field holds 0
   * until setSoftphoneDefaultFlags runs.
   */
  protected boolean isDomainOverridenAC() {
    return FlagsUtil.isSet(softphoneDefaultFlags, 0);
  }

  protected boolean getDomainMicAgc() {
    return FlagsUtil.isSet(softphoneDefaultFlags, 1);
  }

  protected boolean getDomainMicAec() {
    return FlagsUtil.isSet(softphoneDefaultFlags, 2);
  }
}
