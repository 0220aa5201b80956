/*
 * Stand-in for the native side of the project's PJSIP softphone binding. The softphone is a
 * native PJSIP library reached over JNI, and no registry serves it, so create() always fails
 * with PJSoftphoneException, as it does on a machine where the library is not installed; the
 * caller then reports the softphone as not available.
 */
package com.syratec.softphone.pj;

public abstract class PJSoftphone {

    public static final String NATIVE_LIBRARY = "pjsoftphone";

    public static PJSoftphone create(SoftphoneConf conf, Log4jLogConf logConf, MediaConf mediaConf,
            int maxLogFilesToStore, String logPath, String logFileNameMask) throws PJSoftphoneException {
        throw new PJSoftphoneException("The native softphone library \"" + NATIVE_LIBRARY + "\" is not available on "
                + System.getProperty("os.name") + " (" + System.getProperty("os.arch") + ")");
    }

    public abstract void start() throws PJSoftphoneException;

    public abstract void stop() throws PJSoftphoneException;

    public abstract void restart() throws PJSoftphoneException;

    public abstract AccountManager getAccountManager();

    public abstract CodecManager getCodecManager();

    public abstract SoundDeviceManager getSoundDeviceManager();

    public abstract TransportManager getTransportManager();
}
