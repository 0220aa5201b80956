/*
 * Carries one connector, the event and its context for a single execution, and builds the request
 * text on demand. getUrl and getPostQuery substitute field holders through
 * ConnectorFieldSubstituter, and the URL also gets a slash inserted before a query that directly
 * follows the host. getEncodedAnswers can append the event's URL-encoded worksheet answers to the
 * post query. Each built value is cached in a field on first use, so repeated calls reuse the same
 * string.
 */
package com.syratec.cc.connectors;

import com.syratec.cc.interfaces.ConnectorFlags;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.WorksheetUtils;
import com.syratec.inf.interfaces.FlagsUtil;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;
import java.util.TimeZone;

public class ConnectorExecutorData {

	private static final String WORKSHEET_STATUS = "WORKSHEET STATUS";
	private static final String WORKSHEET_STATUS_COMPLETED = "Completed";
	private static final String WORKSHEET_STATUS_NOT_COMPLETED = "Not Completed";

	private final ConnectorItem connector;
	private final ConnectorEventContext context;
	private final ConnectorEvent event;
	private final PhoneUtils.NumberFormat nf;

	/**
	 * Lazy caches filled by their getters. A null field means the value has not been computed yet.
	 */
	private String urlStringValue;
	private String postQueryStringValue;
	private Map<String, String> worksheetAnswers;
	private String encodedAnswers;

	private static final Logger LOG = new Logger(ConnectorExecutorData.class);

	public ConnectorExecutorData(final ConnectorItem connector, final ConnectorEventContext context, final ConnectorEvent event, final PhoneUtils.NumberFormat nf) {
		this.connector = connector;
		this.context = context;
		this.event = event;
		this.nf = nf;
	}

	public ConnectorItem getConnector() {
		return connector;
	}

	public ConnectorEvent getEvent() {
		return event;
	}

	public String getUrl() {
		if (urlStringValue == null) {
			// A null connector URL is turned into a non-null string by nonNullStr before
			// substitution.
			urlStringValue = checkURL(ConnectorFieldSubstituter.execute(StrUtils.nonNullStr(connector.getUrl()), context, event, nf));
		}

		return urlStringValue;
	}

	public String getPostQuery() {
		if (postQueryStringValue == null) {
			postQueryStringValue = ConnectorFieldSubstituter.execute(StrUtils.nonNullStr((connector.getPostQuery())), context, event, nf);
		}

		return postQueryStringValue;
	}

	/**
	 * Builds the question-name-to-answer map once and adds a WORKSHEET STATUS entry of Completed
	 * or Not Completed. It stays null when the event has no worksheet, and in that case the
	 * answers are skipped.
	 */
	private Map<String, String> getWorksheetAnswers() {
		if (worksheetAnswers == null && event.getWorksheet() != null) {
			worksheetAnswers = WorksheetUtils.getWorksheetWithQuestionNames(event.getWorksheet().getAnswers(), context.getQuestions(), TimeZone.getDefault(), nf);
			worksheetAnswers.put(WORKSHEET_STATUS, event.getWorksheet().isFinished() ? WORKSHEET_STATUS_COMPLETED : WORKSHEET_STATUS_NOT_COMPLETED);
		}

		return worksheetAnswers;
	}

	/**
	 * Example: a post query "a=1" plus answers {Q1="yes x", Q2=""} gives
	 * "a=1&Q1=yes+x&WORKSHEET+STATUS=Completed" for a finished worksheet, in map iteration order.
	 * Empty answers are dropped. An ampersand is added only when text already precedes the pair,
	 * so an empty query does not start with one.
	 */
	public String getEncodedAnswers() throws MalformedURLException, UnsupportedEncodingException {
		if (encodedAnswers == null) {
			encodedAnswers = getPostQuery();
			
			LOG.debug("getEncodedAnswers, getPostQeury()=" + encodedAnswers);

			// bit 29 requests posting the worksheet answers along with the query
			if (FlagsUtil.isSet(connector.getFlags(), ConnectorFlags.ADD_WORKSHEET) && getWorksheetAnswers() != null && !getWorksheetAnswers().isEmpty()) {
				final StringBuilder strBuilder = new StringBuilder(getPostQuery());

				for (final Map.Entry<String, String> e : getWorksheetAnswers().entrySet()) {
					if (!StrUtils.isEmpty(e.getValue())) {
						if (strBuilder.length() != 0) {
							strBuilder.append('&');
						}

						strBuilder.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=');
						strBuilder.append(URLEncoder.encode(e.getValue(), "UTF-8"));
					}
				}

				encodedAnswers = strBuilder.toString();
				LOG.debug("getEncodedAnswers, worksheet answers added: " + encodedAnswers);
			}
		}

		return encodedAnswers;
	}

	@Override
	public String toString() {
		return "Connector " + connector + " for call " + event.getCallSessionId();
	}

	private static String checkURL(String url) {
		if (StrUtils.isEmpty(url)) {
			return url;
		}

		int indexOfQuestion = url.indexOf('?', 8);
		int indexOfSlash = url.indexOf('/', 8);

		if (((indexOfSlash < indexOfQuestion) && (indexOfSlash > -1)) || (indexOfQuestion == -1)) {
			return url;
		}

		return url.substring(0, indexOfQuestion) + "/" + url.substring(indexOfQuestion);
	}

	/**
	 * The connector settings this class reads: flags for enabling and worksheet posting, the URL
	 * and post query templates, and the disposition filter.
	 */
	public static interface ConnectorItem {
		Long getId();

		String getName();

		long getFlags();

		String getUrl();

		String getPostQuery();

		String getStartingConnectorMessage();

		public Collection<Long> getPDDispositions();
	}
}
