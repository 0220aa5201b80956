/*
 * Stand-in for the CounterPath SIP SDK COM class IPhone, as a Java-to-COM bridge exposes it. The
 * SDK is a commercial Windows-only COM server that no public registry serves; only the members
 * the project calls are here. A new IPhone is an empty wrapper that a class factory would attach
 * to the COM object; the stand-in factory never does (see com.neva.COMIClassFactory), so every
 * call fails with COMException.
 */
package CounterPathSDK;

import com.neva.COMException;

public class IPhone {
    public static final String _CLSID = "CounterPathSDK.Phone";

    private static final long E_POINTER = 0x80004003L;

    private static COMException notAttached() {
        return new COMException(E_POINTER, "IPhone is not attached to a COM object");
    }

    public void Start() {
        throw notAttached();
    }

    public void Stop() {
        throw notAttached();
    }

    public void Release() {
        throw notAttached();
    }

    public IAccountList GetAccounts() {
        throw notAttached();
    }

    public ICallList GetCalls() {
        throw notAttached();
    }

    public ISettings GetSettings() {
        throw notAttached();
    }

    public ISpeaker GetSpeaker() {
        throw notAttached();
    }

    public ISpeaker GetRinger() {
        throw notAttached();
    }

    public IMicrophone GetMicrophone() {
        throw notAttached();
    }

    public IDeviceConfiguration GetDeviceConfiguration() {
        throw notAttached();
    }

    public ISoundClipList GetSoundClips() {
        throw notAttached();
    }

    public ILogger GetLogger() {
        throw notAttached();
    }

    public void StartDTMF(int digit, boolean playLocally) {
        throw notAttached();
    }

    public void StopDTMF(int digit) {
        throw notAttached();
    }
}
