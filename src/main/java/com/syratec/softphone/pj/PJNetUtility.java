/*
 * Finds the local IP address the machine would use to reach a host, for the requested IP version.
 * It splits an optional port off the host, resolves the name, and picks the first address of the
 * wanted version. It then connects a UDP socket so the operating system chooses the route, and
 * reads the socket's local address.
 */
package com.syratec.softphone.pj;

import com.syratec.softphone.IPVersion;

import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Network helpers of the softphone.
 */
public final class PJNetUtility {

    /**
     * Whether a host name may be resolved, or only a literal address is taken.
     */
    public enum AlLowHostResolve {
        ALLOW, DENY
    }

    private static final int DEFAULT_SIP_PORT = 5060;

    private PJNetUtility() {
    }

    /**
     * The local address the machine sends from to reach the host ("host" or "host:port"), found by
     * connecting a UDP socket, which sends nothing.
     */
    public static String getIPInterface(IPVersion version, String host, AlLowHostResolve resolve) throws PJSoftphoneException {
        if (host == null || host.isEmpty()) {
            throw new PJSoftphoneIllegalStateException("No host given");
        }
        int port = DEFAULT_SIP_PORT;
        String name = host;
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            name = host.substring(0, colon);
            port = Integer.parseInt(host.substring(colon + 1));
        }
        try {
            InetAddress address = null;
            for (InetAddress candidate : InetAddress.getAllByName(name)) {
                if (version == IPVersion.IPv4 ? candidate instanceof Inet4Address : candidate instanceof Inet6Address) {
                    address = candidate;
                    break;
                }
            }
            if (address == null) {
                throw new PJSoftphoneException("No " + version + " address for " + name);
            }
            // With DENY, the name was already looked up; it is refused unless it was a literal,
            // meaning its host address equals the name or its toString has no host-name part
            // before the slash.
            if (resolve != AlLowHostResolve.ALLOW && !address.getHostAddress().equals(name)
                    && !address.toString().startsWith("/")) {
                throw new PJSoftphoneException("Host names are not resolved: " + name);
            }
            // Connecting a datagram socket sends no packet; it only fixes the route, which sets
            // the socket's local address.
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.connect(new InetSocketAddress(address, port));
                return socket.getLocalAddress().getHostAddress();
            }
        } catch (PJSoftphoneException e) {
            // Rethrown as is, so its own message is not wrapped by the generic handler below.
            throw e;
        } catch (Exception e) {
            throw new PJSoftphoneException("Can't find the interface towards " + host + ": " + e.getMessage());
        }
    }
}
