/*
 * Stand-in for the CounterPath SIP SDK event source helper, as a Java-to-COM bridge exposes it.
 * The SDK is a commercial Windows-only COM server that no public registry serves; only the members
 * the project calls are here. Connecting needs a started COM object, which the stand-in never has.
 */
package CounterPathSDK;

import com.neva.COMException;

public final class _IPhoneEvents {
    private static final long CONNECT_E_NOCONNECTION = 0x80040200L;

    private _IPhoneEvents() {
    }

    public static Object ConnectListener(IPhone phone, _IPhoneEvents_If listener) {
        throw new COMException(CONNECT_E_NOCONNECTION, "No event source to connect to");
    }

    public static void DisconnectListener(Object cookie) {
        throw new COMException(CONNECT_E_NOCONNECTION, "Not connected: " + cookie);
    }
}
