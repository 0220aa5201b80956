/*
 * Keeps the process-wide Softphone and picks its implementation. setSoftphoneTypeId records the
 * choice in the "newsoftphone" system property, and the first getInstance reads it to build either
 * PJSoftphoneImpl or, after logging registry entries, a SIPSoftphoneEye, so the type must be set
 * before that first getInstance to have any effect. createEmptyInstance installs a placeholder,
 * removeSoftphone clears the slot so the next getInstance builds again, and every creation
 * registers a JVM shutdown hook. All public methods synchronize on the class.
 */
package com.syratec.cc.ui.agent.sp;

import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.inf.interfaces.SoftphoneConstants;
import com.syratec.ui.Platform;
import com.syratec.util.Logger;
import com.ice.jni.registry.Registry;
import com.ice.jni.registry.RegistryKey;

public class SoftphoneHolder {

  private static final Logger LOG = new Logger(SoftphoneHolder.class);

  private static Softphone _softphone = null;

  public static synchronized boolean setSoftphoneTypeId(int typeID) {
    LOG.info("setSoftphoneTypeId, typeID=" + typeID);

    // When Platform.is(Platform.WINDOWS) holds, types below 2 are refused unless the JVM is 32-bit.
    if (Platform.is(Platform.WINDOWS) && !IS_JAVA_32BITS && typeID < 2) {
      LOG.error("setSoftphoneTypeId, can't set softphone type " + typeID + " for a non 32-bit system");
      // Returning false leaves the property as it was; for example typeID 1 on a 64-bit Windows
      // JVM ends here.
      return false;
    }

    // "on" differs from "pjsip", so getInstance takes the SIPSoftphoneEye path; on macOS this
    // branch is skipped and the method falls through to "pjsip".
    if (typeID == SoftphoneConstants.FORCE_COUNTERPATH_SOFTPHONE && !Platform.is(Platform.MACOS)) {
      LOG.info("CounterPath Softphone turned ON because of the specified flag for this STATION or domain settings");
      System.setProperty("newsoftphone", "on");
      return true;
    }

    LOG.info("PJSIP Softphone turned ON because of the specified flag for this STATION or domain settings");
    System.setProperty("newsoftphone", "pjsip");
    return true;
  }

  public static synchronized Softphone getInstance() {
    if (_softphone == null) {
      LOG.info("getInstance: Initializing softphone");
      // Platform.is(Platform.MACOS) forces PJSIP whatever the property says.
      boolean usePJSIPSoftphone = Platform.is(Platform.MACOS);
      if (!usePJSIPSoftphone) {
        String newsoftphone = System.getProperty("newsoftphone");
        LOG.info("Softphone switcher: " + newsoftphone);
        // A missing property gives null, and "pjsip".equals(null) is false, so without a type set
        // the SIPSoftphoneEye path is taken.
        usePJSIPSoftphone = "pjsip".equals(newsoftphone);
      }
      if (usePJSIPSoftphone) {
        _softphone = new PJSoftphoneImpl();
      } else {
        checkSoftphoneRegistryKeys();

        try {
          _softphone = SipSoftphoneEyeHolder.getInstance();
        } catch (NoClassDefFoundError e) {
          // WrongDomainUsedException is itself a NoClassDefFoundError, so existing handlers still
          // catch it; _softphone stays null and no hook is added, so a later getInstance tries
          // again.
          throw new WrongDomainUsedException();
        }
      }
      addShutdownHook();
    }

    return _softphone;
  }

  /**
   * Each created instance adds another hook. Hooks read the current instance at exit, so they shut down
   * whichever instance is current then, possibly more than once.
   */
  private static void addShutdownHook() {
    Runnable hook = new Runnable() {
      @Override
      public void run() {
        try {
          Softphone current;
          synchronized (SoftphoneHolder.class) {
            current = _softphone;
          }
          if (current != null) {
            current.shutdown();
          }
        } catch (Exception ex) {
          LOG.error("exception during softphone shutting down", ex);
        }
      }
    };
    Runtime.getRuntime().addShutdownHook(new Thread(hook, "Softphone Shutdown Hook"));
  }

  public static synchronized Softphone createEmptyInstance() {
    // Overwrites any current instance without calling its shutdown.
    _softphone = new EmptySoftphone();
    addShutdownHook();
    return _softphone;
  }

  public static synchronized boolean isInstanceCreated() {
    return _softphone != null;
  }

  public static synchronized void removeSoftphone() {
    // Drops the reference only; hooks already registered find null at exit and skip unless a later
    // creation fills the slot.
    _softphone = null;
  }

  private static final String SOFTPHONE_KEY = "CounterPathSDK.Phone";
  private static final String CLSID_KEY = "CLSID";
  private static final String INPROC_KEY = "InprocServer32";

  private static final String JAVA_ARCH_MODEL = System.getProperty("sun.arch.data.model");
  /**
   * Read once at class load; only the exact value "32" counts as a 32-bit JVM.
   */
  private static final boolean IS_JAVA_32BITS = JAVA_ARCH_MODEL.equals("32");

  /**
   * Only logs the CLSID and the path registered for it under HKEY_CLASSES_ROOT; any exception is
   * caught and logged as a warning, so creation goes on either way.
   */
  private static void checkSoftphoneRegistryKeys() {
    try {
      RegistryKey key = Registry.HKEY_CLASSES_ROOT.openSubKey(SOFTPHONE_KEY + "\\" + CLSID_KEY);
      String clsid = key.getDefaultValue();
      LOG.info("Softphone CLSID: " + clsid);
      key = Registry.HKEY_CLASSES_ROOT.openSubKey(CLSID_KEY + "\\" + clsid + "\\" + INPROC_KEY);
      String path = key.getDefaultValue();

      LOG.info("Softphone path: " + path);
    } catch (Exception e) {
      LOG.warn("Couldn't get softphone info from regisrty", e);
    }
  }

  static class WrongDomainUsedException extends NoClassDefFoundError {
    private static final long serialVersionUID = 1L;

    public WrongDomainUsedException() {
      super(Messages.ERR_ILLEGAL_DOMAIN_USED);
    }
  }
}
