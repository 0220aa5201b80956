/*
 * Runs a campaign connector either by opening a browser or by sending an HTTP request itself, and
 * passes execution results back to the agent session. execute picks one of four paths from the
 * connector flags. With a browser, POST builds a local HTML page holding a form of hidden fields
 * from the encoded answers and opens it, and otherwise the URL is opened directly. Without a
 * browser, it sends a POST with the answers as the form body or a plain GET. The returned int is
 * the callback's code or the HTTP status, and any failure gives 500.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.connectors.ConnectorExecutionResultInfo;
import com.syratec.cc.connectors.ConnectorExecutor;
import com.syratec.cc.connectors.ConnectorExecutorData;
import com.syratec.cc.interfaces.ConnectorFlags;
import com.syratec.cc.ui.i18n.agent.Strings;
import com.syratec.util.FileUtils;
import com.syratec.util.FlagsUtil;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.StringTokenizer;

public class ConnectorExecutorImpl implements ConnectorExecutor {
    private static final Logger LOG = new Logger(ConnectorExecutorImpl.class);

    private static final String URL_TAG = "@URL@";
    private static final String HTML_PAGE_CAPTION_TAG = "@STARTING_CONNECTOR@";
    private static final String HTTP_REQUEST_METHOD_TAG = "@METHOD@";
    private static final String BODY_TEXT_TAG = "@BODY_TEXT@";
    private static final String LABEL_FOR_START_CONNECTOR_BUTTON_TAG = "@PRESS_START_CONNECTOR@";
    private static final String START_CONNECTOR_BUTTON_CAPTION_TAG = "@START_CONNECTOR@";
    private static final String PARAMETERS_TAG = "@PARAMETERS@";
    private static final String HIDDEN_INPUT_TEMPLATE = "<input type=hidden name=\"%1$s\" value=\"%2$s\"/>\n";
    private static final String HTML_FILE_EXT = ".html";

    /**
     * Supplied by the UI to open a URI with the connector flags; execute returns its int unchanged
     * as the result of both browser paths.
     */
    public interface Callback {
        int openBrowser(URI uri, long flags);
    }

    /**
     * there is a limit 259 for full filename
     */
    private static final int MAX_PATH_LEN = 259;

    private final Callback callback;
    
    private final AgentConnection agentConnection;

    public ConnectorExecutorImpl (Callback callback, AgentConnection agentConnection) {
        this.callback = callback;
        this.agentConnection = agentConnection;
    }
    
    @Override
    public void complete(ConnectorExecutionResultInfo connectorExecutionResult) {
        LOG.entering("complete");
        try {
            // Only RemoteException is caught, and it is only logged, so the caller gets no signal
            // when forwarding fails.
            agentConnection.getAgentSession().processConnectorExecutionResult(connectorExecutionResult);
        } catch (RemoteException e) {
            LOG.error("Error calling AgentSession.processConnectorExecutionResult ", e);
        }
    }

    @Override
    public int execute(ConnectorExecutorData connectorExecutorData) {
        LOG.entering("execute");
        
        int returnCode;
        
        final ConnectorExecutorData.ConnectorItem connector = connectorExecutorData.getConnector();

        try {
            long flags = connector.getFlags();

            // A malformed address throws here; this and every later failure end in the catch
            // below, which returns 500.
            URL url = new URL(connectorExecutorData.getUrl());
            String query = connectorExecutorData.getEncodedAnswers();

            LOG.info("execute data: flags=" + flags 
                    + ", url=" + url + ", query=" + query
                    + ", openBrowser=" + FlagsUtil.isSet(flags, ConnectorFlags.OPEN_BROWSER_FLAG) 
                    + ", externalBrowser=" + FlagsUtil.isSet(flags, ConnectorFlags.OPEN_EXTERNAL_BROWSER)
                    + ", postMethod=" + FlagsUtil.isSet(flags, ConnectorFlags.USE_POST_METHOD));

            if (FlagsUtil.isSet(flags, ConnectorFlags.OPEN_BROWSER_FLAG)) {
                if (FlagsUtil.isSet(flags, ConnectorFlags.USE_POST_METHOD)) {
                    // create and show HTML file that contains html from connector. This html
                    // contains form to post entered data.

                    String startingPageTemplate;
                    // The template is a classpath resource decoded as UTF-8; each tag is then
                    // swapped with String.replace, which replaces every occurrence literally
                    // rather than as a regex.
                    startingPageTemplate = new String(FileUtils.loadFile(getClass().getClassLoader()
                            .getResourceAsStream("resources/connector.html.tmpl")), "UTF-8");

                    String urlExtForm = url.toExternalForm();

                    startingPageTemplate = startingPageTemplate.replace(URL_TAG, urlExtForm);
                    startingPageTemplate = startingPageTemplate.replace(HTML_PAGE_CAPTION_TAG, MessageFormat
                            .format(Strings.CAPTION_STARTING_CONNECTOR, connector.getName()));
                    startingPageTemplate = startingPageTemplate.replace(HTTP_REQUEST_METHOD_TAG, "POST");
                    startingPageTemplate = startingPageTemplate.replace(BODY_TEXT_TAG, connector
                            .getStartingConnectorMessage());
                    startingPageTemplate = startingPageTemplate.replace(
                        LABEL_FOR_START_CONNECTOR_BUTTON_TAG,
                        Strings.TEXT_PRESS_START_CONNECTOR);
                    startingPageTemplate = startingPageTemplate.replace(START_CONNECTOR_BUTTON_CAPTION_TAG,
                            Strings.ACTION_START_CONNECTOR);

                    StringBuilder params = new StringBuilder();

                    if (query != null) {
                        // The query is split on '&'. A token without '=' gives an empty value.
                        // Only the value is URL-decoded, and both parts are HTML-escaped. Example:
                        // "a=1%262&b" gives a="1&amp;2" and b="".
                        StringTokenizer strTokenizer = new StringTokenizer(query,"&");
                        while (strTokenizer.hasMoreTokens()) {
                            String token = strTokenizer.nextToken();
                            
                            String name;
                            String value;
                            int separator = token.indexOf('=');
                            if (separator == -1) {
                                name = token;
                                value = "";
                            } else {
                                name = token.substring(0, separator);
                                value = token.substring(separator + 1, token.length());
                            }
                            
                            params.append(String.format(HIDDEN_INPUT_TEMPLATE, escapeHtml(name),
                                    escapeHtml(URLDecoder.decode(value, "UTF-8"))));
                        }
                    }
                    
                    // Parameters go in last; a null query leaves params empty, so the tag is
                    // simply removed.
                    startingPageTemplate = startingPageTemplate.replace(PARAMETERS_TAG, params.toString());

                    // Worked example with a tmpdir of C:\Temp\ (8 chars): 259 - 8 - 5 - 19 = 227,
                    // so names up to 227 chars keep their own file name and longer ones are
                    // cropped to 227.
                    int maxConnectorFileNameLen = MAX_PATH_LEN 
                            - System.getProperty("java.io.tmpdir").length() 
                            - HTML_FILE_EXT.length()
                            // considering that default implementation of FileUtils.createTempFile adds chars, 
                            // longest form of long is Long.MAX_VALUE
                            - Long.toString(Long.MAX_VALUE).length();
                    
                    String connectorFileName = toFileName(connector.getName());
                    File startingConnectorHtmlFile;
                   // A name that fits gets a fixed file in tmpdir, so running the same connector
                   // again overwrites the same file; it is deleted at JVM exit.
                   if (connectorFileName.length() <= maxConnectorFileNameLen) {
                       startingConnectorHtmlFile = new File(
                               System.getProperty("java.io.tmpdir"),
                               connectorFileName + HTML_FILE_EXT);
                       startingConnectorHtmlFile.deleteOnExit();
                    }
                    // connector mame is crop to max length if it is necessary
                    else {
                        String startingConnectorHtmlFileName = connectorFileName.length() <= maxConnectorFileNameLen 
                                ? connectorFileName 
                                : StrUtils.crop(connectorFileName, maxConnectorFileNameLen, "");
                        // A cropped name is used as the prefix for FileUtils.createTempFile
                        // instead of as a fixed name.
                        startingConnectorHtmlFile = FileUtils.createTempFile(startingConnectorHtmlFileName,
                                HTML_FILE_EXT);
                    }
                    
                    // The template was read as UTF-8 and is written as UTF-8.
                    FileUtils.createFile(startingConnectorHtmlFile, startingPageTemplate
                            .getBytes("UTF-8"));
                    
                    LOG.info("openBrowser, POST: file=" + startingConnectorHtmlFile.getCanonicalPath()
                            + ", template=" + startingPageTemplate);
                    // Opens the generated page, so the browser, not this code, submits the form to
                    // the connector URL.
                    returnCode = callback.openBrowser(startingConnectorHtmlFile.toURI(), flags);
                } else {
                    LOG.info("openBrowser, GET");
                    // The encoded answers in query are not appended on this path; the URL is
                    // opened as given.
                    returnCode = callback.openBrowser(url.toURI(), flags);
                }
            } else {
                if (FlagsUtil.isSet(flags, ConnectorFlags.USE_POST_METHOD)) {
                    HttpURLConnection conn;

                    String urlExtForm = url.toExternalForm();
                    conn = (HttpURLConnection) new URL(urlExtForm).openConnection();

                    conn.setRequestMethod("POST");

                    conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.5, "
                            + "Windows NT 5.0; H010818)");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // Content-Length is taken from the same UTF-8 bytes that are written, so both
                    // agree; a null query sends an empty body of length 0.
                    byte[] queryBytes = query == null ? new byte[0] : query.getBytes("UTF-8");
                    conn.setRequestProperty("Content-Length", String.valueOf(queryBytes.length));

                    // Output must be enabled before connect and getOutputStream, or writing the
                    // body fails.
                    conn.setDoOutput(true);

                    conn.connect();

                    OutputStream os = conn.getOutputStream();
                    try {
                        os.write(queryBytes);
                    } finally {
                        os.close();
                    }

                    try {
                        // The status code is read only after the body is fully written and the
                        // stream closed; disconnect in finally releases the connection even if
                        // reading the status throws.
                        returnCode = conn.getResponseCode();
                    } finally {
                        conn.disconnect();
                    }
                } else {
                    // Plain GET with no body; the encoded answers are not sent on this path.
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.5, "
                            + "Windows NT 5.0; H010818)");

                    conn.connect();

                    try {
                        returnCode = conn.getResponseCode();
                    } finally {
                        conn.disconnect();
                    }
                }
            }
            // Logged for all four paths; on the browser paths returnCode is the callback's value,
            // not an HTTP status.
            LOG.info(MessageFormat.format(
                    "Http Response \"{0}\" for url: \"{1}\", post: \"{2}\" from connector: {3}",
                    returnCode,
                    url,
                    query,
                    connector));
        } catch (Throwable e) {
            LOG.error("Error executing connector " + connector + ": ", e);
            returnCode = HttpURLConnection.HTTP_INTERNAL_ERROR;
        }
        return returnCode;
    }

    // turns a connector name into a single file name without directory parts
    private static String toFileName(String name) {
        // For example, "Sales/EU\Leads" becomes "Sales_EU_Leads", so the name cannot reach outside
        // tmpdir.
        return name.replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
    }

    // escapes text placed into an HTML attribute value
    private static String escapeHtml(String text) {
        // Only these five characters are replaced and all others are copied as is; for example, <a
        // href="x"> becomes &lt;a href=&quot;x&quot;&gt;.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
