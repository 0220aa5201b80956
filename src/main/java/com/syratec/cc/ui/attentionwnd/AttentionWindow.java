/*
 * Shows one HTML message in a small frame and ends the process when the frame is closed. main
 * turns "key=value" arguments into system properties. Then, on the event dispatch thread,
 * getMessage picks the text. When jnlp.action is check_jvm, it compares the running Java version
 * with jvm_version; otherwise it formats a web-login message around a login URL. Localized strings
 * come from a resource bundle loaded once in the static initializer, which also looks up the JNLP
 * basic service by reflection so that clicked links can be opened through it.
 */
package com.syratec.cc.ui.attentionwnd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * This class just shows attention message to the user. If action parameter is
 * check_jvm JVM's version is checked against one provided via jvm_version
 * parameter
 */
public class AttentionWindow extends JFrame {
	private static final String bundleName = "com.syratec.cc.ui.attentionwnd.Messages";
	private static final String logoIcon = "resources/images/logo.png";

	/**
	 * Null when neither the default-locale bundle nor the English bundle could be loaded;
	 * getString then yields null for every key.
	 */
	private static ResourceBundle resourceBundle = null;

	private static final String WINDOW_TITLE;
	private static final String CLOSE_BUTTON_TITLE;
	private static final String LOGIN_USING_WEB_PAGE;
	private static final String YOUR_JVM_IS_TOO_OLD;
	private static final String YOUR_JVM_IS_OK;

	private static final String DEFAULT_WEB_LOGIN_URL = "https://login.contactcenter.example";

	private static final int GAP = 7;

	private String message = null;
	private JButton btnClose = null;

	/**
	 * Found by reflection, so the class loads and runs without the JNLP API; it is null outside a
	 * JNLP launcher, and showDocument then reports false.
	 */
	private static final Object basicServiceObject;
	private static final Class<?> basicServiceClass;

	private static final String ACTION_PROPERTY_NAME = "jnlp.action";
	private static final String ACTION_CHECK_JVM_VERSION = "check_jvm";
	private static final String DESIRED_JVM_VERSION_PROPERTY_NAME = "jvm_version";
	private static final String COMPANY_PROPERTY_LOGIN_URL = "five9.login.url";

	static {
		// Must run first, because the string constants below are read through getString, which
		// depends on the bundle this call sets.
		initResources();

		WINDOW_TITLE = AttentionWindow.getString("WINDOW_TITLE");

		CLOSE_BUTTON_TITLE = AttentionWindow.getString("CLOSE_BUTTON_TITLE");

		LOGIN_USING_WEB_PAGE = AttentionWindow.getString("LOGIN_USING_WEB_PAGE");

		YOUR_JVM_IS_TOO_OLD = AttentionWindow.getString("YOUR_JVM_IS_TOO_OLD");

		YOUR_JVM_IS_OK = AttentionWindow.getString("YOUR_JVM_IS_OK");

		basicServiceObject = getBasicServiceObject();
		basicServiceClass = getBasicServiceClass();
	}

	private AttentionWindow(String message) {
		super(WINDOW_TITLE);

		// Stored before the panes are built, because createMessagePane reads this field.
		this.message = message;
		
		JPanel contentPane = new JPanel(new BorderLayout());
		contentPane.setOpaque(true);
		contentPane.add(createLogoPane(), BorderLayout.NORTH);
		contentPane.add(createMessagePane(), BorderLayout.CENTER);
		contentPane.add(createButtonPane(), BorderLayout.SOUTH);

		setContentPane(contentPane);

		// btnClose is assigned inside createButtonPane above, so this call has to follow it;
		// pressing Enter then triggers the close button.
		getRootPane().setDefaultButton(btnClose);
		// Closing the window ends the whole program, just as the Close button does.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		System.out.println("0A1877E8-F99F-11DD-8AD8-A17C56D89593");
	}

	private JPanel createLogoPane() {
		JPanel logoPane = new JPanel(new BorderLayout());
		logoPane.setBackground(Color.WHITE);
		logoPane.setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));

		// Looked up through the class loader, so the path is relative to the classpath root; when
		// no image is found the pane stays an empty white strip.
		URL imageUrl = getClass().getClassLoader().getResource(logoIcon);
		if (imageUrl != null) {
			ImageIcon icon = new ImageIcon(imageUrl);
			logoPane.add(new JLabel(icon), BorderLayout.WEST);
		}

		return logoPane;
	}

	private JPanel createButtonPane() {
		JPanel buttonPane = new JPanel(new GridBagLayout());
		buttonPane.setBackground(Color.WHITE);
		buttonPane.setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));

		btnClose = new JButton(CLOSE_BUTTON_TITLE);
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});

		buttonPane.add(btnClose);

		return buttonPane;
	}

	private JPanel createMessagePane() {
		JEditorPane editorPane = new JEditorPane();
		editorPane.setEditable(false);
		editorPane.setBorder(BorderFactory.createEmptyBorder(0, GAP, 0, GAP));
		editorPane.setContentType("text/html");
		editorPane.setText(message);

		editorPane.addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				// Only clicks are handled, and hover enter/exit events are ignored; opening goes
				// through showDocument, so without a JNLP service a click opens nothing.
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
					AttentionWindow.showDocument(e.getURL());
			}
		});

		// Makes the HTML render with the component's own font and colors instead of the HTML
		// defaults.
		editorPane.putClientProperty(
				JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
		
		editorPane.setBackground(this.getBackground());
		
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(new JScrollPane(editorPane));
		return pane;
	}

	/**
	 * Returns false when there is no basic service; otherwise it returns the service's own result,
	 * and any reflection or invocation failure is printed and rethrown as an unchecked exception.
	 */
	public static boolean showDocument(URL url) {
		if (basicServiceObject == null)
			return false;

		try {
			Method method = basicServiceClass.getMethod("showDocument",
					URL.class);
			Boolean resultBoolean = (Boolean) method.invoke(
					basicServiceObject, url);
			return resultBoolean;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	private static Object getBasicServiceObject() {
		try {
			Class<?> serviceManagerClass = Class
					.forName("javax.jnlp.ServiceManager");

			Method lookupMethod = serviceManagerClass.getMethod("lookup",
					String.class);

			return lookupMethod.invoke(null, "javax.jnlp.BasicService");
		} catch (Exception ex) {
			// not running under Java Web Start
		}

		return null;
	}

	private static Class<?> getBasicServiceClass() {
		try {
			return Class.forName("javax.jnlp.BasicService");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initResources() {
		try {
			// Tries the default locale first, then English as a fallback, and leaves the bundle
			// null if both fail.
			resourceBundle = ResourceBundle.getBundle(bundleName);
		} catch (MissingResourceException uoe) {
			System.out.println(uoe.getLocalizedMessage());
			try {
				resourceBundle = ResourceBundle.getBundle(bundleName,
						Locale.ENGLISH);
			} catch (MissingResourceException mre) {
				System.out.println(mre.getLocalizedMessage());

				resourceBundle = null;
			}
		}
	}

	private static String getString(String key) {
		String result = null;

		if (resourceBundle != null) {
			result = resourceBundle.getString(key);
		}

		return result;
	}

	/**
	 * Compares the numeric components of two version strings in order; a missing component
	 * counts as zero.
	 */
	private static int compareVersions(String a, String b) {
		// Splitting on runs of non-digits keeps only the numbers; for example, "1.8.0_202" gives
		// 1, 8, 0, 202.
		String[] pa = a.split("[^0-9]+");
		String[] pb = b.split("[^0-9]+");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			// Stripping leading zeros turns "0" into "", the same as a missing component, which is
			// how absent parts count as zero; the remaining numbers have no leading zeros, so
			// comparing length first and then digits orders them numerically.
			String x = i < pa.length ? pa[i].replaceFirst("^0+", "") : "";
			String y = i < pb.length ? pb[i].replaceFirst("^0+", "") : "";
			// For example, "1.8.0_202" against "1.8.0_45" first differs at the fourth part, where
			// "202" is longer than "45", so the result is positive; "11" against "1.8" is already
			// positive at the first part.
			if (x.length() != y.length())
				return x.length() - y.length();
			int c = x.compareTo(y);
			if (c != 0)
				return c;
		}
		return 0;
	}

	private static String getMessage() {
		String message = null;

		if (ACTION_CHECK_JVM_VERSION.equals(System
				.getProperty(ACTION_PROPERTY_NAME))) {
			String desiredJvmVersion = System.getProperty(DESIRED_JVM_VERSION_PROPERTY_NAME);

			String jvmVersion = System.getProperty("java.version");

			// If either version is unknown, the JVM is reported as fine rather than too old.
			if (desiredJvmVersion != null && jvmVersion != null && compareVersions(jvmVersion, desiredJvmVersion) < 0) {
				message = YOUR_JVM_IS_TOO_OLD;
			} else {
				message = YOUR_JVM_IS_OK;
			}
		} else {

			String loginURL = System.getProperty(COMPANY_PROPERTY_LOGIN_URL);

			if (loginURL == null || loginURL.length() == 0) {
				loginURL = DEFAULT_WEB_LOGIN_URL;
			}

			// LOGIN_USING_WEB_PAGE acts as a format string that receives the URL as its argument;
			// a missing or empty property falls back to the default URL.
			message = String.format(LOGIN_USING_WEB_PAGE, loginURL);
		}

		return message;
	}

	/**
	 * Create the GUI and show it. For thread safety, this method should be
	 * invoked from the event dispatch thread.
	 */
	private static void createAndShowGUI() {
		// Create and set up the window.
		AttentionWindow frame = new AttentionWindow(getMessage());

		// Display the window.
		frame.pack();
		
		// Replaces the packed size with a fixed one; the scroll pane around the message handles
		// text that does not fit.
		frame.setSize(450, 290);
		
		// Passing null centers the frame on the screen.
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	public static void main(String[] args) throws ClassNotFoundException,
			InstantiationException, IllegalAccessException,
			UnsupportedLookAndFeelException {
		// Set before any component exists, so every component uses the system look.
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		// Arguments are "key=value" pairs separated by ';', stored as system properties
		for (String arg : args) {
			// For example, the argument "jnlp.action=check_jvm;jvm_version=1.6" sets two
			// properties; quotes are removed first, pieces with no '=' or with an empty key are
			// skipped, and the value keeps everything after the first '='.
			String argStr = arg.replace("\"", "");
			for (String str : argStr.split(";")) {
				int pos = str.indexOf('=');
				if (pos > 0) {
					System.setProperty(str.substring(0, pos), str
							.substring(pos + 1));
				}
			}
		}

		// Schedule a job for the event dispatch thread:
		// creating and showing this application's GUI.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			// All properties are set before this runs, which matters because getMessage reads them
			// on the event dispatch thread.
			public void run() {
				createAndShowGUI();
			}
		});
	}
}
