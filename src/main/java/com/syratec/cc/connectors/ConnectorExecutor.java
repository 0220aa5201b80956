/*
 * Contract for the code that sends one connector request and returns its reason code, and that
 * later receives the combined run result.
 */
package com.syratec.cc.connectors;

public interface ConnectorExecutor {

    static final String HTTP_USER_AGENT = "Mozilla/4.0 (compatible; MSIE 5.5, Windows NT 5.0; H010818)";

	static final String HTTP_CONTENT_TYPE = "application/x-www-form-urlencoded";

	int execute (final ConnectorExecutorData data);
    
    void complete (final ConnectorExecutionResultInfo info);
}
