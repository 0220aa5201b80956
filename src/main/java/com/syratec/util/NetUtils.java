/*
 * Static network helpers: e-mail and host-name syntax checks, URL validation that reports the
 * failing part through typed exceptions, RMI socket-factory selection, IPv4 conversions between
 * 32-bit numbers and InetAddress, and client-address resolution behind proxies. The proxy settings
 * are read lazily from VccConfigUtils into static fields the first time they are needed. Setters
 * can preload them to bypass that read.
 */
package com.syratec.util;

import com.syratec.constants.client.SystemConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.rmi.ssl.SslRMIClientSocketFactory;
import javax.rmi.ssl.SslRMIServerSocketFactory;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.validator.routines.EmailValidator;
import org.jboss.logging.Logger;

public final class NetUtils {
	private static final Logger log = Logger.getLogger(NetUtils.class);

	private NetUtils() {
	}

    public static  boolean  isEMailValid(String eMail) {

        // A null address fails here with a NullPointerException; surrounding whitespace is
        // ignored.
        String emailToValidate = eMail.trim();
        // replace the top-level domain with ".com" before validation
        emailToValidate = emailToValidate.replaceFirst("\\.\\p{Alpha}[\\p{Alnum}-]*\\p{Alnum}$",".com");

        return EMAIL_VALIDATOR.isValid(emailToValidate);
    }


    // dot-separated labels followed by a top-level label
    private static final Pattern VALIDHOSTNAME_PATTERN =
            Pattern.compile("^(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])\\.)+([a-zA-Z0-9]{2,63})$");

    /**
     * check hostName validity
     * @param hostName - the hostName to check
     * @return true if hostName is valid - else false
     */
    public static boolean isValidHostName(String hostName){
        Matcher matcher = VALIDHOSTNAME_PATTERN.matcher(hostName);
        // Needs at least one dot and a final label of 2 to 63 letters or digits, so "a.bc" passes
        // and "localhost" fails; the pattern only runs when the length is within 255.
        return hostName.length() <= 255 && matcher.matches();
    }

    public static final String protocolDelimiter = "://";
    public static final String HTTP_PROTOCOL = "http";
    public static final String HTTPS_PROTOCOL = "https";

    public static final String[] urlProtocolsSupported = {HTTP_PROTOCOL, HTTPS_PROTOCOL};

    public static void checkURL(String url) throws InvalidURLException {
        String[] splitted = url.split(Pattern.quote(protocolDelimiter), 2);
        if (splitted.length == 1) {
            throw new InvalidURLProtocolException(url);
        }
        checkURLProtocol(url, splitted[0]);
        String urlWithoutProtocol = splitted[1];
        splitted = urlWithoutProtocol.split("[/?#]", 2);
        String hostWithPort = splitted[0];
        splitted = hostWithPort.split("@");
        // With user info present, the text after the first '@' (up to any second one) is kept as
        // host and port.
        if (splitted.length > 1) {
            hostWithPort = splitted[1];
        }
        splitted = hostWithPort.split(":", 2);
        checkURLHost(url, splitted[0]);
        if (splitted.length > 1) {
            // Any non-empty run of digits is accepted as the port.
            checkURLPort(url, splitted[1]);
        }
    }

    public static boolean hasSpecifiedProtocol(String protocol, String url) throws InvalidURLProtocolException {
        String[] splitArr = url.split(Pattern.quote(protocolDelimiter), 2);
        if (splitArr.length == 1) {
            throw new InvalidURLProtocolException(url);
        }

        return splitArr[0].equalsIgnoreCase(protocol);
    }

    public static void checkIfHttpsProtocol(String url) throws NonHttpsUsedException, InvalidURLProtocolException {
        if (!hasSpecifiedProtocol(HTTPS_PROTOCOL, url)) {
            // This subclass of InvalidURLProtocolException is thrown for any other protocol, so a
            // caller catching the parent also catches it.
            throw new NonHttpsUsedException(url);
        }
    }

    private static void checkURLProtocol(String url, String protocol) throws InvalidURLProtocolException {
        for (String protocolSupported : urlProtocolsSupported) {
            if (protocolSupported.equalsIgnoreCase(protocol)) {
                return;
            }
        }
        throw new InvalidURLProtocolException(url);
    }

    private static void checkURLHost(String url, String host) throws InvalidHostInURLException {
        if (!host.matches("[a-zA-Z\\d\\-.]+")) {
            throw new InvalidHostInURLException(url);
        }
    }

    private static void checkURLPort(String url, String port) throws InvalidPortInURLException {
        if (!port.matches("\\d+")) {
            throw new InvalidPortInURLException(url);
        }
    }

    /**
     * Base for the URL failures; each subclass names the part that failed and keeps the whole URL
     * given.
     */
    public static abstract class InvalidURLException extends Exception {
        private final String url;

        public InvalidURLException(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class InvalidHostInURLException extends InvalidURLException {
        public InvalidHostInURLException(String url) {
            super(url);
        }
    }

    public static class InvalidPortInURLException extends InvalidURLException {
        public InvalidPortInURLException(String url) {
            super(url);
        }
    }

    public static class InvalidURLProtocolException extends InvalidURLException {
        public InvalidURLProtocolException(String url) {
            super(url);
        }
    }

    public static class NonHttpsUsedException extends InvalidURLProtocolException {
        public NonHttpsUsedException(String url) {
            super(url);
        }
    }

    public static class GetMethodUsedException extends InvalidURLException {
        public GetMethodUsedException(String url) {
            super(url);
        }
    }

    /**
     * One octet from 0 to 255, leading zeros allowed, e.g. "7", "07", "255"; "256" fails.
     */
    private static final String _255
            = "(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";
    public static final Pattern IPV4_PATTERN
            = Pattern.compile("^(?:" + _255 + "\\.){3}" + _255 + "$");

    public static final SystemPropertiesOrganizer.IntegerProperty serverRmiPort =
            new SystemPropertiesOrganizer.IntegerProperty("five9.rmi.serverPort", 0);


    /**
     * create secure SslRMIClientSocketFactory when socketType is SystemConstants.JVM_SECURE.
     * @param socketType - the socket type
     * @return SslRMIClientSocketFactory or null
     */
    public static RMIClientSocketFactory getClientSocketFactory(String socketType){
        // Any other type, including null, gives null, which java.rmi methods taking a socket
        // factory treat as the default factory.
        RMIClientSocketFactory     clientSocketFactory = null;
        if(socketType != null && socketType.equals(SystemConstants.JVM_SECURE)){
            clientSocketFactory = new SslRMIClientSocketFactory();
        }
        return clientSocketFactory;
    }

    /**
     * create secure SslRMIServerSocketFactory when socketType is SystemConstants.JVM_SECURE.
     * @param socketType - the socket type
     * @return SslRMIServerSocketFactory or null
     */
    public static RMIServerSocketFactory getServerSocketFactory(String socketType){
        RMIServerSocketFactory serverSocketFactory = null;
        if(socketType != null && socketType.equals(SystemConstants.JVM_SECURE)){
            serverSocketFactory = new SslRMIServerSocketFactory();
        }
        return serverSocketFactory;
    }

    public static int getServerRmiPort(){
        return serverRmiPort.get();
    }

    public static InetAddress toIPAddress(long raw) {

        byte b[]=new byte[4];
        b[0] = (byte)((raw >> 24) & 0xFF);
        b[1] = (byte)((raw >> 16) & 0xFF);
        b[2] = (byte)((raw >> 8) & 0xFF);
        b[3] = (byte)((raw >> 0) & 0xFF);

        try {
            return InetAddress.getByAddress(b);
        }
        catch (UnknownHostException e) {
            throw new IllegalArgumentException("Can't convert to IP", e);
        }
    }

    public static long toLong(InetAddress addr) {
        byte[] data = addr.getAddress();
        return  (((long)(data[0] & 0xff)) << 24)|
                (((data[1] & 0xff) << 16))|
                (((data[2] & 0xff) << 8))|
                (((data[3] & 0xff)));
    }

    public static boolean isValidIPAddress(String address) {
        Matcher matcher = IPV4_PATTERN.matcher(address);
        return matcher.matches();
    }

    /**
     * Null means "not loaded yet": readRealIpConfig loads only while it is null, so setting a
     * non-null value first skips the configuration read.
     */
    private static String realIpHeader = null;

    public static String getRealIpHeader() {
        readRealIpConfig();
        return realIpHeader;
    }

    public static void setRealIpHeader(String realIpHeader) {
        NetUtils.realIpHeader = realIpHeader;
    }

    /**
     * Trusted proxy addresses, stored trimmed and lower-cased; null or empty disables the proxy
     * check.
     */
    private static HashSet<String> realIpFrom;

    public static HashSet<String> getRealIpFrom() {
        readRealIpConfig();
        return realIpFrom;
    }

    public static void setRealIpFrom(HashSet<String> realIpFrom) {
        NetUtils.realIpFrom = realIpFrom;
    }

    private static void readRealIpConfig() {
        if (realIpHeader != null) {
            return;
        }

        // The fallback keeps the header non-null after loading, so the read happens once; a
        // configured empty value stays empty and later disables header use.
        realIpHeader = VccConfigUtils.getPropertyValue("com.syratec.web.realIpHeader");
        if (realIpHeader == null) {
            realIpHeader = LB_FORWARDED_FOR;
        }

        String strRealIpFrom = VccConfigUtils.getPropertyValue("com.syratec.web.realIpFrom");
        if (strRealIpFrom != null) {
            HashSet<String> trustedIps = new HashSet<String>();
            for (String ip : strRealIpFrom.split(",")) {
                trustedIps.add(ip.trim().toLowerCase());
            }
            realIpFrom = trustedIps;
        }
    }

    /**
     * Passing false makes the validator reject addresses whose domain is only local.
     */
    private static final EmailValidator EMAIL_VALIDATOR = EmailValidator.getInstance(false);
    private static final String LB_FORWARDED_FOR = "X-Forwarded-For";
    public static String getClientAddress(HttpServletRequest request) {
        log.debug("Entering getClientAddress(" + request + ")");
        readRealIpConfig();

        if (StringUtils.isBlank(realIpHeader)) {
            // disabled, return remoteAddr
            log.debug("realIpHeader is disabled, clientAddress=" + request.getRemoteAddr());
            return request.getRemoteAddr();
        }

        String address = request.getHeader(realIpHeader);
        if (StringUtils.isBlank(address)) {
            address = request.getRemoteAddr();
        } else {
            // append remoteAddr from request as last IP in chain
            address = address + ", " + request.getRemoteAddr();
        }

        // X-Forwarded-For: client, proxy1, proxy2, ...
        String[] addresses = address.split(",");

        if (realIpFrom == null || realIpFrom.isEmpty()) {
            // do not check proxy addresses, return first address
            log.debug("clientAddress=" + addresses[0]);
            // Without a trust list, the leftmost entry is returned as written in the header.
            return addresses[0].trim();
        } else {
            // begin checking proxy addresses from the end of the chain
            // until we find address that is not in trusted list
            for (int i = addresses.length - 1; i > 0; i--) {
                addresses[i] = addresses[i].trim();
                if (!realIpFrom.contains(addresses[i].toLowerCase())) {
                    log.debug("clientAddress=" + addresses[i]);
                    return addresses[i];
                }
            }

            // return first address by default
            log.debug("clientAddress=" + addresses[0]);
            return addresses[0].trim();
        }
    }

    public static String inetAddressToString(InetAddress inetAddress){
        if (inetAddress == null) {
            return null;
        }

        StringBuilder inetAddressStr = new StringBuilder();
        String hostAddress = inetAddress.getHostAddress();
        String hostName = inetAddress.getHostName();
        inetAddressStr.append(hostAddress);
        if (StrUtils.isNotEmpty(hostName) && !hostName.equals(hostAddress)) {
            inetAddressStr.append
                    (String.format(StrUtils.isNotEmpty(hostAddress) ? " (%s)" : "%s", hostName));
        }
        return inetAddressStr.toString();
    }
}
