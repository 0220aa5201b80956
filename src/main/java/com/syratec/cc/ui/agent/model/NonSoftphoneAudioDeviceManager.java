/*
 * Plays the ringback tone locally through Java Sound, and starts or stops it on the agent session
 * through queued commands. Start and stop each put their remote command first in the task
 * manager's queue and then handle the local Clip. The ring device is chosen by a name kept in user
 * preferences, with the system's first mixer as fallback. NonSoftphoneAudioDeviceSelector reads
 * the device list from here and writes the chosen name back here.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.Persistency;
import com.syratec.cc.ui.agent.model.command.AsyncQueuedCommand;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.util.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.prefs.Preferences;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Implements non-softphone audio handling for agent's PC
 *
 */
class NonSoftphoneAudioDeviceManager implements AudioDeviceManager {

  private static final Logger LOG = new Logger(NonSoftphoneAudioDeviceManager.class);

  private static final String NON_SOFTPHONE_RING_DEVICE = "non_softphone.ring_device";

  /**
   * The node belongs to the AudioDeviceManager class, not to this class, so the ring device name
   * is read from and written to that node.
   */
  private final Preferences userPrefs = Persistency.userNodeForClass(AudioDeviceManager.class);

  // plays the ringback tone on agent's PC
  private Clip clip;

  // agent connection
  private AgentConnection connection;

  public NonSoftphoneAudioDeviceManager(AgentConnection agentConnection) {
    this.connection = agentConnection;
  }

  @Override
  public AudioDeviceSelector getSelector() {
    return new NonSoftphoneAudioDeviceSelector(this);
  }

  @Override
  public void playRingbackTone() {

    LOG.entering("playRingbackTone");

    // this call forwards request to VCC
    this.connection.getTaskManager().addCommandFirst(new StartPlayRingbackToneCmd());
    try {

      // The remote start command is already queued at this point, so a failure below affects only
      // local playback.
      InputStream audioSrc = getClass().getClassLoader().getResourceAsStream("resources/audio/agent/ringback.wav");

      // AudioSystem.getAudioInputStream needs an input stream that supports mark and reset. The
      // buffered wrapper provides that for the resource stream.
      InputStream bufferedIn = new BufferedInputStream(audioSrc);

      AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(bufferedIn);
      try {

      AudioFormat format = audioInputStream.getFormat();

      // The line request carries the file's own format, so the mixer check below only accepts
      // devices that can play this file.
      DataLine.Info ringClipInfo = new DataLine.Info(Clip.class, format);

      Mixer mixer = getRingMixer(ringClipInfo);

      // mixer is null if there are no audio devices in the system or no suitable device
      // supports playback of the ring file
      if (mixer == null) {
    	// Returning here still runs the finally block that closes the stream. No tone plays
    	// locally.
    	return;	  	
      }

      LOG.trace("Ringing audio device: " + mixer.getMixerInfo());

      clip = (Clip)mixer.getLine(ringClipInfo);
      // The clip loads the audio data when it opens, so the stream can be closed afterwards. The
      // clip loops until stopRingbackToneOnPc.
      clip.open(audioInputStream);
      clip.loop(Clip.LOOP_CONTINUOUSLY);
      } finally {
        audioInputStream.close();
      }
    }
    catch (UnsupportedAudioFileException e) {
      LOG.error(e);
    }
    catch (IOException e) {
      LOG.error(e);
    }
    catch (LineUnavailableException e) {
      LOG.error(e);
    }

  }

  @Override
  public void stopRingbackTone() {

    LOG.entering("stopRingbackTone");

    // Queues the remote stop ahead of other commands, then silences the PC at once without waiting
    // for the command.
    this.connection.getTaskManager().addCommandFirst(new StopPlayRingbackToneCmd());

    stopRingbackToneOnPc();
  }

  @Override
  public void stopRingbackToneOnVccSynchronously() throws RemoteException {

    LOG.entering("stopRingbackToneOnVccSynchronously");
    // Calls the session directly, outside the command queue. A RemoteException reaches the caller
    // instead of being turned into a command failure.
    doStopRingbackToneOnVcc();
  }

  @Override
  public void stopRingbackToneOnPc() {

    LOG.entering("stopRingbackToneOnPc");

    // Clearing the field makes repeated stops do nothing.
    if(clip != null) {
      clip.stop();
      clip.close();
      clip = null;
    }
  }

  /**
   * Returns active wave out devices available on agent's PC.
   * @return Collection<String> available wave out devices
   */
  static Collection<String> getNonSoftphoneWaveOutDevices() {

    Collection<String> devices = new ArrayList<String>();

    // A null format matches clip lines of any format, so the list holds every mixer that supports
    // clips.
    Line.Info CLIP_LINE_INFO = new DataLine.Info(Clip.class, null);

    // The order follows AudioSystem.getMixerInfo(), and the selector stores positions in this
    // order.
    for (Mixer.Info mixerInfo : AudioSystem.getMixerInfo()) {
      Mixer mixer = AudioSystem.getMixer(mixerInfo);
      if (mixer.isLineSupported(CLIP_LINE_INFO)) {
        devices.add(mixer.getMixerInfo().getName());
      }
    }

    return devices;
  }

  String getNonSoftphoneRingDevice() {
    // Returns null until a device has been saved.
    return this.userPrefs.get(NON_SOFTPHONE_RING_DEVICE, null);
  }

  void setNonSoftphoneRingDevice(String name) {

    LOG.entering("setNonSoftphoneRingDevice", name);

    this.userPrefs.put(NON_SOFTPHONE_RING_DEVICE, name);
  }

  /**
   * Tries mixers whose name equals the saved one and skips those that cannot play this clip
   * format. Otherwise it falls back to the first mixer in the system, not the first capable one,
   * and returns null if that mixer cannot play the clip.
   */
  private Mixer getRingMixer(Line.Info ringClipInfo) {
    Mixer.Info[] mixerInfos = AudioSystem.getMixerInfo();
    if (mixerInfos.length == 0) {
      LOG.warn("No audio devices in the system");
      return null;
    }

    String softphoneRingDevice = getNonSoftphoneRingDevice();

    if (softphoneRingDevice != null) {
      for (Mixer.Info mixerInfo : mixerInfos) {
        if (mixerInfo.getName().equals(softphoneRingDevice)) {
          Mixer mixer = AudioSystem.getMixer(mixerInfo);
          if (mixer.isLineSupported(ringClipInfo)) {
            return mixer;
          }
        }
      }
    }

    // fallback to the first line
    Mixer mixer = AudioSystem.getMixer(mixerInfos[0]);
    if (!mixer.isLineSupported(ringClipInfo)) {
      LOG.warn("The first audio device in the system (" + mixer.getMixerInfo() +
              ") does not support playback of the ringback file");
      return null;
    }
    return mixer;
  }
  
  /**
   * Play ringback tone on VCC
   * @throws RemoteException
   */
  private void doPlayRingbackToneOnVcc() throws RemoteException {
    this.connection.getAgentSession().playRingbackTone();
  }

  /**
   * Stop ringback tone on VCC
   * @throws RemoteException
   */
  private void doStopRingbackToneOnVcc() throws RemoteException {
    this.connection.getAgentSession().stopPlayRingbackTone();
  }

  /**
   * Remote commands need no setup and do nothing on completion or failure. The only outcome is the
   * result of process().
   */
  private abstract class InternalAsyncCmd extends AsyncQueuedCommand {

    public InternalAsyncCmd(String name) {
      super(LOG, name);
    }

    @Override
    protected boolean init() {
      return true;
    }

    @Override
    protected void done() {
    }

    @Override
    protected void failure() {
    }

  }

  private final class StartPlayRingbackToneCmd extends InternalAsyncCmd {

    public StartPlayRingbackToneCmd() {
      super("startplayRingbackTone");
    }

    @Override
    protected boolean process() {

		try {

		  doPlayRingbackToneOnVcc();
		  return true;
		}
        catch (RemoteException e) {
		  // A RemoteException is reported with the GENERAL cause, and process() returns whatever
		  // failed() returns.
		  return failed(ErrorCause.GENERAL, e);
		}
    }
  }

  private final class StopPlayRingbackToneCmd extends InternalAsyncCmd {

    public StopPlayRingbackToneCmd() {
      super("stopPlayRingbackTone");
    }

    @Override
    protected boolean process() {

		try {

		  doStopRingbackToneOnVcc();
		  return true;
		}
        catch (RemoteException e) {
		  return failed(ErrorCause.GENERAL, e);
		}
    }
  }
}
