package com.syratec.ui;

import com.syratec.constants.client.MessageConstants;
import com.ice.jni.registry.NoSuchKeyException;
import com.ice.jni.registry.NoSuchValueException;
import com.ice.jni.registry.Registry;
import com.ice.jni.registry.RegistryException;
import com.ice.jni.registry.RegistryKey;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

public final class Platform {
	private static final Logger LOG = Logger.getLogger(Platform.class);

	public static final int LINUX = 1;
	public static final int WINDOWS = 2;
	public static final int MACOS = 7;

	private Platform() {
	}

	/**
	 * Unknown platform codes return false.
	 */
	public static boolean is(int platform) {
		switch (platform) {
			case LINUX:
				return SystemUtils.IS_OS_LINUX;
			case WINDOWS:
				return SystemUtils.IS_OS_WINDOWS;
			case MACOS:
				return SystemUtils.IS_OS_MAC;
		}
		return false;
	}

	/**
	 * Checks is softphone supported on particular platform. Note, the phone is not supported
	 * on Linux, for others it is enabled.
	 *
	 * @return true if softphone is supported on current platform, false otherwise
	 */
	public static boolean isSoftphoneEnabled() {
		return !is(Platform.LINUX);
	}

	public static void playWavFiles(String filenames) {
		LOG.debug("Going to look for media player associated with wav-files...");

		String execString = null;
		if (is(WINDOWS)) {
			//this part works only on Win32
			//let's try to find in the registry the command to execute specified WAV files
			execString = getWinExecString(filenames, ".wav");
			if (execString == null) {
				Five9OptionPane.showWarningDialog(null, MessageConstants.MSG_CANNOT_FIND_MEDIA_PLAYER);
				LOG.warn("Unable to find path to the media player in Windows registry.");
				return;
			}
		} else if (is(LINUX)) {
			// filenames is appended as is, so spaces in it split it into separate arguments unless
			// it is quoted.
			execString = "xdg-open " + filenames;
		} else if (is(MACOS)) {
			execString = "open " + filenames;
		} else {
			Five9OptionPane.showWarningDialog(null, MessageConstants.MSG_AUDIO_NOT_SUPPORTED);
			LOG.warn("Unable to find a media player - unknown platform: " + SystemUtils.OS_NAME);
			return;
		}

		//create the command
		String[] cmdArray = execStrToCmdArray(execString);
		LOG.info("execString: " + execString);

		try {
			//execute the command
			Runtime.getRuntime().exec(cmdArray);
		} catch (IOException ioe) {
			LOG.warn("Error while playing " + filenames, ioe);
			Five9OptionPane.showWarningDialog(null, MessageFormat.format(MessageConstants.MSG_ERROR_WHILE_PLAYING, filenames, ioe.toString()));
		}
	}

	/**
	 * Splits on whitespace, except inside double quotes, which are dropped. "C:\Program
	 * Files\p.exe" /play a.wav gives [C:\Program Files\p.exe, /play, a.wav]. An empty quoted pair
	 * yields no argument, and an unclosed quote keeps the rest as one argument.
	 */
	private static String[] execStrToCmdArray(String execString) {
		ArrayList<String> cmdArray = new ArrayList<String>();
		StringTokenizer st = new StringTokenizer(execString, "\"", true);
		boolean isQuoted = false;
		while (st.hasMoreTokens()) {
			String param = st.nextToken();
			if (param.equals("\"")) {
				isQuoted = !isQuoted;
				continue;
			}
			if (isQuoted) {
				cmdArray.add(param);
			} else {
				StringTokenizer st2 = new StringTokenizer(param);
				while (st2.hasMoreTokens()) {
					cmdArray.add(st2.nextToken());
				}
			}
		}
		LOG.info("cmdArray: " + cmdArray);
		return cmdArray.toArray(new String[cmdArray.size()]);
	}

	/**
	 * returns a command string, that could be used to execute file of a given <tt>ext</tt> type with appropriate
	 * application among installed on this machine
	 *
	 * @param filename filename to execute
	 * @param ext      extension of an input file(s), for example ".doc"
	 * @return null if anything goes wrong, else a string that could be split into a command for Runtime.exec()
	 */
	private static String getWinExecString(String filename, String ext) {
		if (!is(WINDOWS)) {
			LOG.error("Wrong platform. getWinExecString() is designated only for Win32 platform.");
			return null;
		}

		try {
			LOG.debug("going to look in \\\\HKEY_CLASSES_ROOT\\" + ext);
			// The lookup chain is: the HKCR default value for the extension, then the per-user
			// FileExts progid, then the UserChoice progid, then the Application value. Each step
			// runs only on the specific exception caught, and any other registry error ends with
			// null.
			return getExecString(Registry.HKEY_CLASSES_ROOT, "", filename, ext);
		} catch (NoSuchKeyException e) {
			LOG.debug("", e);
			return getExecString1(filename, ext);
		} catch (NoSuchValueException e) {
			LOG.debug("", e);
		} catch (RegistryException e) {
			LOG.debug("", e);
		}
		return null;
	}

	private static String getExecString(RegistryKey root, final String name, String fileName, String ext)
			throws NoSuchValueException, NoSuchKeyException, RegistryException {
		// Backslashes and dollar signs are escaped because replaceAll treats them specially in the
		// replacement: C:\a.wav is passed as C:\\a.wav and inserted as C:\a.wav.
		String escapedFileName = Matcher.quoteReplacement(fileName);

		LOG.debug("name: \"" + name + "\"; fileName: \"" + fileName + "\"; ext: \"" + ext + "\"");

		RegistryKey rk = root.openSubKey(ext);
		String type;
		try {
			if (name == null || name.length() == 0) {
				type = rk.getDefaultValue();
			} else {
				type = rk.getStringValue(name);
			}
		} finally {
			rk.closeKey();
		}
		String command;
		RegistryKey commandKey;
		// The Application value names an entry under HKCR Applications rather than a file type.
		if ("Application".equals(name)) {
			commandKey = Registry.HKEY_CLASSES_ROOT.openSubKey("Applications\\" + type + "\\shell\\open\\command");
		} else {
			commandKey = Registry.HKEY_CLASSES_ROOT.openSubKey(type + "\\shell\\open\\command");
		}
		try {
			command = commandKey.getDefaultValue();
		} finally {
			commandKey.closeKey();
		}
		LOG.debug("command: \"" + command + "\"; escapedFileName: \"" + escapedFileName + "\"");

		// The quotes around %L and %1 are replaced too, so the file name goes in unquoted.
		String execString = command.replaceAll("\"\\%L\"", escapedFileName).replaceAll("\"\\%1\"", escapedFileName);
		if (execString.contains("wmplayer")) {
			// drop the /Open switch from the Windows Media Player command
			execString = execString.replaceAll("/Open", "");
		}
		// This runs after the file name is inserted, so %NAME% patterns inside the file name are
		// expanded as well.
		execString = substituteEnvVars(execString);
		LOG.debug("getExecString(): execString = " + execString);

		return execString;
	}

	private static String getExecString1(String filename, String ext) {
		try {
			String path = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\FileExts";
			LOG.debug("going to look in \\\\HKEY_CURRENT_USER\\" + path + "\\" + ext + "\\progid");
			return getExecString(Registry.HKEY_CURRENT_USER.openSubKey(path), "progid", filename, ext);
		} catch (NoSuchKeyException e) {
			LOG.debug("", e);
		} catch (NoSuchValueException e) {
			LOG.debug("", e);
			return getExecString2(filename, ext);
		} catch (RegistryException e) {
			LOG.debug("", e);
		}
		return null;
	}

	private static String getExecString2(String filename, String ext) {
		try {
			String path = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\FileExts";
			LOG.debug("going to look in \\\\HKEY_CURRENT_USER\\" + path + "\\" + ext + "\\UserChoice\\progid");
			return getExecString(Registry.HKEY_CURRENT_USER.openSubKey(path), "progid", filename, ext + "\\UserChoice");
		} catch (NoSuchKeyException e) {
			LOG.debug("", e);
			return getExecString3(filename, ext);
		} catch (NoSuchValueException e) {
			LOG.debug("", e);
		} catch (RegistryException e) {
			LOG.debug("", e);
		}
		return null;
	}

	private static String getExecString3(String filename, String ext) {
		try {
			String path = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\FileExts";
			LOG.debug("going to look in \\\\HKEY_CURRENT_USER\\" + path + "\\" + ext + "\\Application");
			return getExecString(Registry.HKEY_CURRENT_USER.openSubKey(path), "Application", filename, ext);
		} catch (NoSuchKeyException e) {
			LOG.debug("", e);
		} catch (NoSuchValueException e) {
			LOG.debug("", e);
		} catch (RegistryException e) {
			LOG.debug("", e);
		}
		return null;
	}

	static String substituteEnvVars(String str) {
		return substituteEnvVars(str, System.getenv());
	}

	/**
	 * It takes the map as a parameter so substitution can run against any set of variables.
	 */
	static String substituteEnvVars(String str, Map<String, String> env) {
		Pattern p = Pattern.compile("\\%([^\\%]+)\\%");
		Matcher m = p.matcher(str);

		StringBuffer buf = new StringBuffer();
		// Each %NAME% is replaced by its value, so %SystemRoot%\x.exe with SystemRoot=C:\Windows
		// gives C:\Windows\x.exe; unknown names stay as written.
		while (m.find()) {
			String envVarName = m.group(1);
			String envVarValue = env.get(envVarName);
			if (envVarValue != null) {
				// escape backslashes so appendReplacement keeps them
				envVarValue = envVarValue.replaceAll("\\\\", "\\\\\\\\");
			} else {
				envVarValue = m.group(); 
			}
			m.appendReplacement(buf, envVarValue);
		}
		m.appendTail(buf);
		return buf.toString(); 
	}
}
