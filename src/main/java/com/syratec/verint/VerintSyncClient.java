/*
 * Sends domain change notifications, file uploads and status queries over HTTP to proxy endpoints
 * whose base URLs are looked up in the database. getProxies builds a domain's URL list from a
 * system-wide vcc_config value plus the hosts holding a given role under the domain's primary and
 * backup providers. It orders the providers by the domain's newest HA operation and caches the
 * list per domain for a TTL taken from a system property. The static entry points all go through
 * one shared instance: post tries proxies in order until one answers 200, postAll sends to every
 * proxy and collects each outcome, and the status methods parse JSON replies. The TTL and both
 * timeouts are re-read from system properties each time a domain's cache entry is reloaded.
 */
package com.syratec.verint;

import com.syratec.inf.interfaces.DBCon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.naming.NamingException;

import org.jboss.logging.Logger;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class VerintSyncClient {
    private static final Logger LOG = Logger.getLogger(VerintSyncClient.class);

    /**
     * Host role id matched against host_host_roles.host_role_fk in both proxy host queries.
     */
    public static final long VERINT_PROXY_ROLE_FK = 31;

    private static final String URI = "https://%s:8443/vcc-verint-proxy";

    /**
     * Charset used both to encode request bodies in req and to decode replies in response.
     */
    private static final String VERINT_DEFAULT_ENCODING = "utf-8";
    private static final String CONT_TYPE_APPLICATION_URLENCODED = "application/x-www-form-urlencoded; charset=UTF-8";
    private static final String CONT_TYPE_TEXT_PLAIN = "text/plain; charset=UTF-8";

    public static final String VERINT_PROXY_CACHE_TTL_PROPERTY = "com.syratec.verint.VerintSyncClient.timeToLiveMs";
    private static final long VERINT_PROXY_CACHE_TTL_DEFAULT = 300000;
    /**
     * Milliseconds; the default 300000 keeps a domain's list for five minutes. Read at
     * construction and again after every successful reload in getProxies, so a property change
     * takes effect on the next reload.
     */
    private long verintProxyCacheTTL = Long.getLong(VERINT_PROXY_CACHE_TTL_PROPERTY, VERINT_PROXY_CACHE_TTL_DEFAULT);

    /**
     * vcc_config property whose value, when non-empty, is used verbatim as a full proxy base URL
     * and placed first in every list.
     */
    public static final String COM_FIVE9_VERINT_PROXY_PROPERTY = "com.syratec.verint.proxy";

    private static final String CONNECT_TIMEOUT_PROPERTY = "com.syratec.verint.VerintSyncClient.connectTimeoutMs";
    private static final int CONNECT_TIMEOUT_DEFAULT = 3000;
    /**
     * Volatile because getProxies rewrites both timeouts while req reads them on other threads.
     */
    private volatile int connectTimeout = Integer.getInteger(CONNECT_TIMEOUT_PROPERTY, CONNECT_TIMEOUT_DEFAULT);

    private static final String READ_TIMEOUT_PROPERTY = "com.syratec.verint.VerintSyncClient.readTimeoutMs";
    private static final int READ_TIMEOUT_DEFAULT = 5000;
    private volatile int readTimeout = Integer.getInteger(READ_TIMEOUT_PROPERTY, READ_TIMEOUT_DEFAULT);

    private static final String SELECT_FROM_VCC_CONFIG = "SELECT property_value FROM vcc_config WHERE property_name=?";

    /**
     * Left joins keep a row for a domain with no primary or backup host; the missing provider
     * columns read as 0 through getLong, and getProxies skips a provider of 0.
     */
    private static final String SELECT_DOMAIN_PROVIDER = "select host.provider_fk as provider_fk, bkp_host.provider_fk as bkp_provider_fk" +
            "   from domain " +
            "    left join domain_host on domain_host.id=domain.domain_host_fk " +
            "    left join host on host.id=domain_host.host_fk " +
            "    left join domain_host bkp_domain_host on bkp_domain_host.id=domain.bkp_domain_host_fk " +
            "    left join host bkp_host on bkp_host.id=bkp_domain_host.host_fk " +
            " where domain.id=? ";

    // 1 when the newest HA operation is a recovery to primary or there is none yet, -1 otherwise
    private static final String SQL_GR =
            "select case " +
            "     when ot.name like '%TO_PRIMARY%' then 1 \n" +
            "     when o.timestamp_ms is null then 1 \n" +
            "     else -1 \n" +
            "   end \n" +
            " from ha_operations as o \n" +
            "  inner join ha_operation_domains as od \n" +
            "    on od.operation_fk = o.id \n" +
            "  inner join ha_operation_types as ot \n" +
            "    on ot.ordinal = o.ha_operation_type_fk \n" +
            "  where od.domain_fk = ? \n" +
            "  order by o.timestamp_ms desc \n" +
            "    limit 1 \n";

    /**
     * Returns the host names holding the role under one provider; each name is formatted into URI.
     */
    private static final String SQL_VERINT_PROXY =
            "select name from host   inner join host_host_roles on host_host_roles.host_fk=host.id   where host_host_roles.host_role_fk=?     and host.provider_fk=? ";

    /**
     * Outcome of a request: the HTTP status and the reply body. From post, code -1 means no
     * proxies were found, and 0 means no attempt got as far as a status code.
     */
    public static class Result {
        public static final int OK = HttpURLConnection.HTTP_OK;

        private final int code;
        private final String body;

        public Result(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public int getCode() {
            return code;
        }

        public String getBody() {
            return body;
        }

        /**
         * Gives "200: body" form; postAll and the String-returning entry points pass results on in
         * this form.
         */
        public String toString() {
            return "" + code + ": " + body;
        }
    }

    /**
     * Per-domain cache entry. An expireTs of 0 or null proxies means it must be loaded; getProxies
     * reads and writes both fields together under the item's own monitor.
     */
    private static class VerintProxyCacheItem {
        private long expireTs = 0;
        private List<String> proxies = null;

        public long getExpireTs() {
            return expireTs;
        }

        public void setExpireTs(long expireTs) {
            this.expireTs = expireTs;
        }

        public List<String> getProxies() {
            return proxies;
        }

        public void setProxies(List<String> proxies) {
            this.proxies = proxies;
        }

        @Override
        public String toString() {
            return "" + proxies + "(" + expireTs + ")";
        }
    }

    /**
     * Keyed by domain id and guarded by synchronizing on the map itself; items are never removed
     * except by resetVerintProxyCache.
     */
    private HashMap<Long, VerintProxyCacheItem> verintProxyCache = new HashMap<>();

    protected static VerintSyncClient getVerintProxyClient() {
        return verintProxyClient;
    }

    protected long getVerintProxyCacheTTL() {
        return verintProxyCacheTTL;
    }

    protected void setVerintProxyCacheTTL(long verintProxyCacheTTL) {
        this.verintProxyCacheTTL = verintProxyCacheTTL;
    }

    /**
     * Shallow copy taken under the map lock, so callers can iterate without holding it; the items
     * inside are still the shared ones.
     */
    protected HashMap<Long, VerintProxyCacheItem> getVerintProxyCache() {
        synchronized (verintProxyCache) {
            return new HashMap<>(verintProxyCache);
        }
    }

    /**
     * This clears the map under its lock. Items already handed out by getProxies() keep
     * their own state.
     */
    protected void resetVerintProxyCache() {
        synchronized (verintProxyCache) {
            verintProxyCache.clear();
        }
    }

    /**
     * Returns the cached list while it is unexpired, otherwise rebuilds it from the database and
     * caches it. Non-positive ids return an empty list without touching the cache.
     */
    protected List<String> getProxies(long domainId) {
        if (domainId <= 0) {
            return new ArrayList<>();
        }

        VerintProxyCacheItem verintProxyCacheItem = null;
        // Get-or-create under the map lock, so concurrent callers for one domain share a single
        // item and its monitor.
        synchronized (verintProxyCache) {
            verintProxyCacheItem = verintProxyCache.get(domainId);
            if (verintProxyCacheItem == null) {
                verintProxyCacheItem = new VerintProxyCacheItem();
                verintProxyCache.put(domainId, verintProxyCacheItem);
            }
        }
        List<String> proxies = null;
        long expireTs = 0;

        // lock expireTs & proxies retrieval
        synchronized (verintProxyCacheItem) {
            proxies = verintProxyCacheItem.getProxies();
            expireTs = verintProxyCacheItem.getExpireTs();
        }
        // Callers that find the entry expired each run the queries; whichever finishes last sets
        // the cached list.
        if (expireTs > System.currentTimeMillis() && proxies != null) {
            //knowledge is still relevant
            return proxies;
        }
        // A new list rather than clearing the old one, so a list already returned to other callers
        // is left unchanged.
        proxies = new ArrayList<>();

        try (Connection conn = DBCon.getAppConnection(false)) {
            long[] providers = {0, 0};

            try (PreparedStatement st = conn.prepareStatement(SELECT_DOMAIN_PROVIDER)) {
                st.setLong(1, domainId);
                try (ResultSet rs = st.executeQuery()) {
                    if (!rs.next()) {
                        // Unknown domain: an empty list is returned and nothing is cached, so the
                        // next call queries again.
                        return proxies;
                    }
                    providers[0] = rs.getLong("provider_fk");
                    providers[1] = rs.getLong("bkp_provider_fk");
                }
            }

            try (PreparedStatement st = conn.prepareStatement(SQL_GR)) {
                st.setLong(1, domainId);
                try (ResultSet rs = st.executeQuery()) {
                    if (rs.next()) {
                        // Swap so the backup provider's hosts come first: providers {5, 7} become
                        // {7, 5}. With no HA row, or a result of 1, the primary stays first.
                        if (rs.getInt(1) == -1) {
                            // exchange providers
                            final long provider = providers[0];
                            providers[0] = providers[1];
                            providers[1] = provider;
                        }
                    }
                }
            }

            //read value from vcc_config - will be used for all calls for all domains on this system
            try (PreparedStatement st = conn.prepareStatement(SELECT_FROM_VCC_CONFIG)) {
                st.setString(1, COM_FIVE9_VERINT_PROXY_PROPERTY);
                try (ResultSet rs = st.executeQuery()) {
                    String verintProxy = null;
                    if (rs.next()) {
                        verintProxy = rs.getString("property_value");
                    }
                    if (verintProxy != null && !verintProxy.isEmpty()) {
                        // A missing or empty config value adds nothing, leaving only the role
                        // hosts.
                        proxies.add(verintProxy);
                    }
                }
            }

            //read value from host, role assignments
            for (long provider : providers) {
                // Skips a provider column that was null and read as 0.
                if (provider > 0) {
                    try (PreparedStatement st = conn.prepareStatement(SQL_VERINT_PROXY)) {
                        st.setLong(1, VERINT_PROXY_ROLE_FK);
                        st.setLong(2, provider);
                        try (ResultSet rs = st.executeQuery()) {
                            while (rs.next()) {
                                proxies.add(String.format(URI, rs.getString("name")));
                            }
                        }
                    }
                }
            }
        } catch (NamingException | SQLException e) {
            LOG.error("Exception in getProxies(domainId=" + domainId + ")", e);
            // The list gathered so far is returned but not cached; the item keeps its old expiry,
            // so the next call tries the database again.
            return proxies;
        }

        //update local copy of properties of connection and cache
        verintProxyCacheTTL = Long.getLong(VERINT_PROXY_CACHE_TTL_PROPERTY, VERINT_PROXY_CACHE_TTL_DEFAULT);
        connectTimeout = Integer.getInteger(CONNECT_TIMEOUT_PROPERTY, CONNECT_TIMEOUT_DEFAULT);
        readTimeout = Integer.getInteger(READ_TIMEOUT_PROPERTY, READ_TIMEOUT_DEFAULT);

        // For example, now = 1000 and TTL = 300000 give an expiry of 301000.
        expireTs = System.currentTimeMillis() + verintProxyCacheTTL;

        synchronized (verintProxyCacheItem) {
            verintProxyCacheItem.setProxies(proxies);
            verintProxyCacheItem.setExpireTs(expireTs);
        }

        return proxies;
    }

    /**
     * Builds the list for every domain at once: the config URL plus every host with the role,
     * under any provider. Nothing is cached, and on a database error the partial list is returned.
     */
    protected ArrayList<String> getAllProxies() {
        ArrayList<String> proxies = new ArrayList<>();

        try (Connection conn = DBCon.getAppConnection(false)) {
            //read value from vcc_config - will be used for all calls for all domains on this system
            try (PreparedStatement st = conn.prepareStatement(SELECT_FROM_VCC_CONFIG)) {
                st.setString(1, COM_FIVE9_VERINT_PROXY_PROPERTY);
                try (ResultSet rs = st.executeQuery()) {
                    String verintProxy = null;
                    if (rs.next()) {
                        verintProxy = rs.getString("property_value");
                    }
                    if (verintProxy != null && !verintProxy.isEmpty()) {
                        proxies.add(verintProxy);
                    }
                }
            }

            //read value from host, role assignments
            String sqlVerintProxy = ""
                    + "select name from host   inner join host_host_roles on host_host_roles.host_fk=host.id   where host_host_roles.host_role_fk=? ";

            try (PreparedStatement st = conn.prepareStatement(sqlVerintProxy)) {
                st.setLong(1, VERINT_PROXY_ROLE_FK);
                try (ResultSet rs = st.executeQuery()) {
                    while (rs.next()) {
                        proxies.add(String.format(URI, rs.getString("name")));
                    }
                }
            }
        } catch (NamingException | SQLException e) {
            LOG.error("Exception in getAllProxies()", e);
        }

        return proxies;
    }

    /**
     * Zeroing expireTs makes the unexpired check in getProxies fail, so the list is reloaded. If
     * no item exists yet, getProxies creates and loads one.
     */
    protected List<String> refreshProxies(long domainId) {
        VerintProxyCacheItem verintProxyCacheItem = null;
        //reset expireTs to force update
        Long domainLong = domainId;
        synchronized (verintProxyCache) {
            verintProxyCacheItem = verintProxyCache.get(domainLong);
            if (verintProxyCacheItem != null) {
                verintProxyCacheItem.setExpireTs(0);
            }
        }

        // attempt to update cache & get results
        return getProxies(domainId);
    }

    /**
     * Opens a connection to proxy + req. With null data no method is set, so the request is a GET
     * that is sent when the caller asks for the response code. Any non-null data, even "", makes
     * it a POST whose body is written here before returning.
     */
    private HttpURLConnection req(String proxy, String req, String data, String contentType) throws Exception {
        URL url = new URL(proxy + req);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);

        if (data != null) {
            //do POST if data is not null
            // attempt to send data
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            conn.setRequestProperty("Content-Length", Integer.toString(data.length()));

            try (OutputStream out = conn.getOutputStream()) {
                out.write(data.getBytes(VERINT_DEFAULT_ENCODING));
            }
        }
        return conn;
    }

    private static String response(HttpURLConnection conn) throws IOException {
        StringBuilder sb = new StringBuilder();
        // getInputStream throws IOException for error statuses of 400 and above, so only
        // successful bodies are read here.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), VERINT_DEFAULT_ENCODING))) {
            String inputLine;

            while ((inputLine = in.readLine()) != null) {
                // Blank lines are dropped and the rest are joined with no separator, so the line
                // breaks in the reply are lost.
                if (!inputLine.isEmpty()) {
                    LOG.debug("post() " + inputLine);
                    sb.append(inputLine);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Single request to one proxy with no failover; an error status surfaces as an exception from
     * response, which callers record as a message.
     */
    private Result post1(String proxy, String req, String data) throws Exception {
        final HttpURLConnection conn = req(proxy, req, data, CONT_TYPE_APPLICATION_URLENCODED);

        final int responseCode = conn.getResponseCode();
        LOG.debug("post1() responseCode = " + responseCode);
        return new Result(responseCode, response(conn));
    }

    private Result post(long domainId, String req, String data) {
        return post(domainId, req, data, CONT_TYPE_APPLICATION_URLENCODED);
    }

    /**
     * Failover: proxies are tried in list order, and the first 200 reply is returned with its
     * body.
     */
    private Result post(long domainId, String req, String data, String contentType) {
        LOG.debug("post(domainId=" + domainId + ", req=" + req + ", data.length=" + (data == null? 0 : data.length()) + ") entering");
        List<String> proxies = getProxies(domainId);
        Result result = null;

        if (proxies.isEmpty()) {
            // -1 marks the case where no proxy could be found for the domain.
            result = new Result(-1, "Not configured");
            LOG.debug("post(domainId=" + domainId + ", req=" + req + ",  data.length=" + (data == null? 0 : data.length()) + ") result = " + "Not configured");
            return result;
        }

        int code = 0;
        String res = "";

        for (String proxy : proxies) {
            try {
                HttpURLConnection conn = req(proxy, req, data, contentType);

                code = conn.getResponseCode();
                // A non-200 reply records a message and moves on without reading the body.
                if (HttpURLConnection.HTTP_OK != code) { // != 200
                    res = "Server returned HTTP response code: " + code + " for URL: " + conn.getURL().toString();
                    // non-200 response here
                    LOG.warn("post(domainId=" + domainId + ", req=" + req + ", data.length= "
                            + (data == null? 0 : data.length()) + ") " + proxy + " responseCode = " + code + ", going to try next if available");
                    conn.disconnect();
                    continue;
                }

                res = response(conn);
                result = new Result(code, res);
                return result;

            } catch (Exception e) {
                LOG.error("Exception in post(domainId="+ domainId + ", req=" + req
                        + ", data.length ="  + (data == null? 0 : data.length()) + ") proxy="  + proxy, e);
                // The code from an earlier proxy is kept; only the message is replaced.
                res = e.getMessage();
            }
        }

        // Every proxy failed. The code is the last status received and the body is the last
        // message. For example, A answering 503 and B throwing give code 503 with B's exception
        // message.
        result = new Result(code, res);
        LOG.debug("post(domainId="+ domainId + ", req=" + req + ", data.length = " + (data == null? 0 : data.length()) + ") result = " + res);
        return result;
    }

    /**
     * Sends the same request to every proxy, in order, and returns one string per proxy: the
     * "code: body" form of its Result or its exception message.
     */
    private Collection<String> postAll(long domainId, String req, String data) {
        LOG.debug("post(domainId=" + domainId + ", req=" + req + ", data.length=" + (data == null? 0 : data.length()) + ") entering");
        ArrayList<String> results = new ArrayList<>();

        List<String> proxies = getProxies(domainId);

        if (proxies.isEmpty()) {
            results.add("Not configured");
            LOG.debug("post(domainId=" + domainId + ", req=" + req + ", data.length= "
                    + (data == null ? 0 : data.length()) + ") result = " + "Not configured");
            return results;
        }

        for (String proxy : proxies) {
            try {
                Result result = post1(proxy, req, data);
                results.add(result.toString());
            } catch (Exception e) {
                LOG.error("Exception in post(domainId=" + domainId + ", req=" + req + ", data.length = "
                        + (data == null? 0 : data.length()) + ")", e);
                results.add(e.getMessage());
            }
        }

        return results;
    }

    /**
     * Shared instance behind every static entry point, so all callers use one cache and one
     * parser.
     */
    protected static final VerintSyncClient verintProxyClient = new VerintSyncClient();
    /**
     * One JSONParser is shared, so every parse holds its monitor.
     */
    private final JSONParser parser = new JSONParser();

    /**
     * Queries every known proxy with GET /status. Each proxy key maps to the parsed JSON, the
     * "code: body" string, or the exception message. A 200 reply that parses to something other
     * than an object or array leaves that proxy out of the result.
     */
    private JSONObject statusInternal() {
        JSONObject resultJSON = new JSONObject();

        for (String proxy : getAllProxies()) {
            Result result = null;
            try {
                result = verintProxyClient.post1(proxy, "/status", null);
            } catch (Exception e) {
                resultJSON.put(proxy, e.getMessage());
                LOG.warn("Exception in statusInternal()", e);
                continue;
            }
            try {
                if (200 == result.getCode()) {
                    Object o;
                    synchronized (parser) {
                        o = parser.parse(result.getBody());
                    }
                    if ((o instanceof JSONObject) || (o instanceof JSONArray)) {
                        resultJSON.put(proxy, o);
                    }
                    continue;
                }
                resultJSON.put(proxy, result.toString());
            } catch (Exception e) {
                LOG.warn("Exception in statusInternal()", e);
                resultJSON.put(proxy, result.toString());
            }
        }
        return resultJSON;
    }

    private JSONObject statusInternal(long domainId) {

        // Null data makes this a GET sent through the same failover as the other domain requests.
        Result result = verintProxyClient.post(domainId, String.format("/domain/%d/status", domainId), null);

        try {
            Object o;
            synchronized (parser) {
                o = parser.parse(result.getBody());
            }
            // Only a JSON object is returned as is; an array or scalar falls through to be
            // wrapped.
            if (o instanceof JSONObject) {
                return (JSONObject)o;
            }
        } catch (Exception e) {
            LOG.error("Exception in statusInternal(" + domainId + ")", e);
        }

        JSONObject obj = new JSONObject();
        // Bodies that are not a JSON object, including "Not configured" and error messages, are
        // returned under this key as raw text.
        obj.put("ASI", result.getBody());

        return obj;
    }

    public static Collection<String> afterAccountUpdate(long domainId) {
        // The empty string forces a POST with an empty body, sent to every proxy rather than only
        // the first that succeeds.
        return verintProxyClient.postAll(domainId, String.format("/domain/%d/account/update", domainId), "");
    }

    public static Collection<String> afterAccountUpdateAndSync(long domainId) {
        return verintProxyClient.postAll(domainId, String.format("/domain/%d/account/sync", domainId), "");
    }

    public static String afterDomainUpdate(long domainId) {
        // Failover post; the caller gets the Result in "code: body" form.
        return verintProxyClient.post(domainId, String.format("/domain/%d/update", domainId), "").toString();
    }

    public static String afterUserProfileDelete(long domainId, long userProfileId) {
        return verintProxyClient.post(domainId, String.format("/domain/%d/userprofile/%d/delete", domainId, userProfileId), "").toString();
    }

    public static String afterUserProfileSave(long domainId, long userProfileId) {
        return verintProxyClient.post(domainId, String.format("/domain/%d/userprofile/%d/sync", domainId, userProfileId), "").toString();
    }

    public static String afterSkillDelete(long domainId, long skillId, String skillName) {
        String skillNameUrlEncoded = "";

        try {
            // For example, "Sales Team" becomes "Sales+Team". If encoding fails, the path ends in
            // "/delete/" with an empty name.
            skillNameUrlEncoded = URLEncoder.encode(skillName,"utf-8");
        } catch (UnsupportedEncodingException e) {
            LOG.warn("UnsupportedEncodingException in afterSkillDelete(" + domainId + ", " + skillId + ", " + skillName + ")", e);
        }

        return verintProxyClient.post(domainId, String.format("/domain/%d/skill/%d/delete/%s",
                domainId, skillId, skillNameUrlEncoded), "").toString();
    }

    public static String afterSkillSave(long domainId, long skillId) {
        return verintProxyClient.post(domainId, String.format("/domain/%d/skill/%d/sync", domainId, skillId), "").toString();
    }

    public static String afterUserDelete(long domainId, long userId) {
        return verintProxyClient.post(domainId, String.format("/domain/%d/user/%d/delete", domainId, userId), "").toString();
    }

    public static String afterUserSave(long domainId, long userId) {
        return verintProxyClient.post(domainId, String.format("/domain/%d/user/%d/sync", domainId, userId), "").toString();
    }

    public static Result postCSI(long domainId, String fileName, String data) {
        // The body is sent as UTF-8 text/plain, and fileName is put into the path without
        // encoding.
        return verintProxyClient.post(domainId, String.format("/domain/%d/csi/%s", domainId, fileName), data, CONT_TYPE_TEXT_PLAIN);
    }

    public static JSONObject status(long domainId) {
        return verintProxyClient.statusInternal(domainId);
    }

    public static JSONObject status() {
        return verintProxyClient.statusInternal();
    }

    public static Result postSCM(long domainId, String fileName, String data) {
        return verintProxyClient.post(domainId, String.format("/domain/%d/scm/%s", domainId, fileName), data, CONT_TYPE_TEXT_PLAIN);
    }

    public static Result postCSIChat(long domainId, String fileName, String data) {
        return verintProxyClient.post(domainId, String.format("/domain/%d/csichat/%s", domainId, fileName), data, CONT_TYPE_TEXT_PLAIN);
    }

    public static Result postCSIEmail(long domainId, String fileName, String data) {
        return verintProxyClient.post(domainId, String.format("/domain/%d/csiemail/%s", domainId, fileName), data, CONT_TYPE_TEXT_PLAIN);
    }

    public static Result postStat(long domainId, String stat, String fileName, String data) {
        // stat is lowercased into the path, so "ACD" with domain 4 and "f.csv" gives
        // "/domain/4/acd/f.csv".
        return verintProxyClient.post(domainId, String.format("/domain/%d/%s/%s", domainId, stat.toLowerCase(), fileName), data, CONT_TYPE_TEXT_PLAIN);
    }
}
