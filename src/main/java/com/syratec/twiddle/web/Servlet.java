/*
 * Runs twiddle commands over HTTP. init loads a command-name-to-class map from a classpath
 * properties file. doGet and doPost reduce the query string or body to one argument string, which
 * processRequest and executeCommand split into tokens; the first token picks the command, and a
 * new instance runs against the platform MBean server with plain-text output. Command errors give
 * status 499 and a message; other failures give 500 and a stack trace.
 */
package com.syratec.twiddle.web;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.MBeanServerConnection;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jboss.console.twiddle.command.Command;
import org.jboss.console.twiddle.command.CommandContext;
import org.jboss.console.twiddle.command.CommandException;
import org.jboss.console.twiddle.command.NoSuchCommandException;

public class Servlet
	extends HttpServlet
{
	/**
	 * Each match yields one token from the first group that matched: a double-quoted body, a
	 * single-quoted body, or a bare run without '&' or whitespace. In a query, '&' therefore
	 * separates arguments like a space, so a=1&"x y" gives a=1 and x y.
	 */
	private final static Pattern splitPattern_GET = Pattern.compile("\"([^\"]*)\"|'([^']*)'|([^&\\s]+)");

	/**
	 * Same as the GET pattern except '&' stays inside bare tokens; only whitespace splits.
	 */
	private final static Pattern splitPattern_POST = Pattern.compile("\"([^\"]*)\"|'([^']*)'|([^\\s]+)");

	/**
	 * Keys are lowercased so lookups ignore case; names that differ only in case overwrite each
	 * other.
	 */
	private final Map<String, Class<? extends Command>> commands = new HashMap<String, Class<? extends Command>>();
	
	/**
	 * Longest raw property name, used to pad the usage listing.
	 */
	private int maxCommandLength;
	
	@Override
	public void init(final ServletConfig config)
		throws ServletException
	{
		super.init(config);

		URL cmdProps = Servlet.class.getResource("/org/jboss/console/twiddle/commands.properties");
		if (cmdProps == null) {
			throw new ServletException("Unable to find resource: /org/jboss/console/twiddle/commands.properties");
		}
		
		try {
			Properties props = new Properties();
			try (InputStream input = cmdProps.openStream()) {
				props.load(input);
			}
			
			// Clearing makes a repeated init replace the map rather than merge into it.
			commands.clear();
			maxCommandLength = 0;
			
			for (Map.Entry<?,?> entry : props.entrySet()) {
				String name = (String) entry.getKey();
				@SuppressWarnings("unchecked")
				Class<? extends Command> cmd = (Class<? extends Command>) Class.forName((String)entry.getValue());
				commands.put(name.toLowerCase(), cmd);
				
				if (name.length() > maxCommandLength) {
					maxCommandLength = name.length();
				}
			}
		}
		catch (Exception e) {
			throw new ServletException("Unable to initialize servlet", e);
		}
	}

	@Override
	protected void doGet(final HttpServletRequest req, final HttpServletResponse rsp)
		throws ServletException, IOException
	{
		String query = req.getQueryString();
		// With no query string the input is empty, which leads to the usage listing.
		processRequest((query != null ? query : ""), splitPattern_GET, rsp);
	}

	@Override
	protected void doPost(final HttpServletRequest req, final HttpServletResponse rsp)
		throws ServletException, IOException
	{
		// Set before getReader so the body is decoded as UTF-8.
		req.setCharacterEncoding("UTF-8");

		StringBuilder args = new StringBuilder(256);

		BufferedReader reader = req.getReader();
		String line;

		// Trimmed lines are joined with single spaces, so a multi-line body acts as one command
		// line.
		while ((line = reader.readLine()) != null) {
			if (args.length() > 0) {
				args.append(' ');
			}
			args.append(line.trim());
		}

		processRequest(args.toString(), splitPattern_POST, rsp);
	}

	private void processRequest(final String input, final Pattern splitPattern, final HttpServletResponse rsp)
		throws IOException
	{
		rsp.setContentType("text/plain; charset=utf-8");

		PrintWriter out = rsp.getWriter();

		try {
			executeCommand(input, splitPattern, rsp);
		}
		catch (IOException e) {
			// Rethrown so write failures reach the container instead of being written to the
			// response.
			throw e;
		}
		catch (CommandException e) {
			rsp.setStatus(499, "Twiddle Command Error");
			out.println("Twiddle command error:");
			out.println(e.getMessage());
			out.println();
		}
		catch (Exception e) {
			rsp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			e.printStackTrace(out);
		}
	}

	private void executeCommand(final String input, final Pattern splitPattern, final HttpServletResponse rsp)
		throws Exception
	{
		final PrintWriter out = rsp.getWriter();

		// Both writers are the response writer, so error and normal output interleave; closeServer
		// does nothing because the platform server is in-process.
		CommandContext context = new CommandContext() {
			public boolean isQuiet()
			{
				return false;
			}

			public PrintWriter getWriter()
			{
				return out;
			}

			public PrintWriter getErrorWriter()
			{
				return out;
			}

			public MBeanServerConnection getServer()
			{
				return ManagementFactory.getPlatformMBeanServer();
			}

			public void closeServer()
			{
				// ignore
			}
		};

		LinkedList<String> args = new LinkedList<String>();

		// Only GET input is URL-decoded, and before splitting, so %26 splits like '&' and '+'
		// becomes a space.
		Matcher m = splitPattern.matcher(splitPattern == splitPattern_GET ? URLDecoder.decode(input, "UTF-8") : input);
		while (m.find()) {
			// An empty quoted token such as "" matches group 1 as an empty, non-null string and
			// becomes an empty argument.
			for (int i = 1; i < 4; i++) {
				String s = m.group(i);
				if (s != null) {
					args.add(s);
					break;
				}
			}
		}

		if (args.isEmpty()) {
			dumpUsage(out);
			return;
		}

		String cmdName = args.pop();

		// Only the first name after help is used; further tokens are ignored.
		if (cmdName.toLowerCase().equals("help")) {
			if (args.isEmpty()) {
				dumpUsage(out);
			}
			else {
				Command cmd = getCommand(args.peek());
				cmd.setCommandContext(context);
				cmd.displayHelp();
			}
		}
		else {
			Command cmd = getCommand(cmdName);

			try {
				cmd.setCommandContext(context);
				cmd.execute(args.toArray(new String[args.size()]));
			}
			catch (CommandException e) {
				rsp.setStatus(499, "Twiddle Command Error");
				out.println("Twiddle command error:");
				out.println(e.getMessage());
				out.println();
				// Help follows the error message to show correct usage.
				cmd.displayHelp();
			}
		}
	}

	public void dumpUsage(final PrintWriter out)
		throws InstantiationException, IllegalAccessException
	{
		out.println("Usage: <command> [command-arguments]");
		out.println();
		out.println("Supported commands:");

		// HashMap order, so the listing order is unspecified.
		for (Class<? extends Command> cmdClass: commands.values())
		{
			Command cmd = cmdClass.newInstance();

			String name = cmd.getName();
			out.print("    ");
			out.print(name);
			// Pads names to a common width; with a maximum of 7, "get" gets four spaces before the
			// fixed four.
			for (int i=0; i<(maxCommandLength - name.length()); i++) {
				out.print(" ");
			}
			out.print("    ");
			out.println(cmd.getDescription());
		}

		out.println();
		out.println("Use \"help <command-name>\" to show help about a specific command");
	}
	
	private Command getCommand(final String name)
		throws NoSuchCommandException, InstantiationException, IllegalAccessException
	{
		// first look for a command type with a matching name
		Class<? extends Command> cmdClass = commands.get(name.toLowerCase());
		// Unknown names throw NoSuchCommandException, which processRequest reports.
		if (cmdClass == null) {
			throw new NoSuchCommandException(name);
		}

		// then instantiate it
		return cmdClass.newInstance();
	}
}
