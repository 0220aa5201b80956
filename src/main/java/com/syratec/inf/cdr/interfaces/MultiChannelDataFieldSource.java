/*
 * Named data-field sources. A static block picks the transcript sources, which are every constant
 * except SALESFORCE. It then joins their names, each in single quotes, with ", " into one string
 * for getTranscriptSourcesSQL. For two names, Chat and Email, the result would read 'Chat',
 * 'Email'.
 */
package com.syratec.inf.cdr.interfaces;

import java.util.Arrays;

public enum MultiChannelDataFieldSource
{
	NONE(""),
	CHAT("Chat"),
	EMAIL("Email"),
	EMAILCONSOLE("EmailConsole"),
	FIVE9CHAT("Five9Chat"), 
	SALESFORCE("Salesforce");

	private static final MultiChannelDataFieldSource[] transcriptSources;
	private static String transcriptSourcesSQL;

	static
	{
		transcriptSources = new MultiChannelDataFieldSource[] { NONE, CHAT, EMAIL, EMAILCONSOLE, FIVE9CHAT };
		StringBuilder sb = new StringBuilder();
		for (MultiChannelDataFieldSource s : transcriptSources)
		{
			if (sb.length() > 0)
				sb.append(", ");
			sb.append("'").append(s.getName()).append("'");
		}
		transcriptSourcesSQL = sb.toString();
	}

	private final String	name;

	MultiChannelDataFieldSource(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public static MultiChannelDataFieldSource[] getTranscriptSources()
	{
		// Returns a copy, so callers cannot reorder or replace the shared transcript-source array.
		return Arrays.copyOf(transcriptSources, transcriptSources.length);
	}

	public static String getTranscriptSourcesSQL()
	{
		return transcriptSourcesSQL;
	}
}
