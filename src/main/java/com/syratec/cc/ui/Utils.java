/*
 * Static helpers for the Swing client. They substitute the campaign brand name into error text and
 * run work on the event dispatch thread, either directly or queued. They also sleep with or
 * without keeping the interrupt, show error and station-restart dialogs, and detect JVM shutdown.
 * Other helpers convert text to and from UTF-8 bytes with a marker prefix. The UI time zone lives
 * in one static field: initUITimeZone sets it and also makes it the JVM default. getUITimeZone
 * falls back to the JVM default when it was never set, and the tooltip and short-name helpers read
 * the JVM default directly.
 */
package com.syratec.cc.ui;

import com.syratec.cc.ui.common.CommonTranslator;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.xfiles.XStrings;
import com.syratec.constants.client.UIConstants;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.UserTimeZone;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.SeparatedComboBoxRenderer;
import com.syratec.ui.UIUtils;
import com.syratec.util.Getter;
import com.syratec.util.Logger;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class Utils {

    private static final Logger LOG = new Logger(Utils.class);

    private static final float SMALL_FONT_SIZE = 10f;

    private static TimeZone uiTimeZone = null;

    /**
     * Only "Five9" followed by a space is replaced. For example, "Five9 server down" becomes the
     * brand name plus " server down", while "Five9." at the end of a sentence stays unchanged.
     */
    public static String substititeCampaignNameInText(String text) {
        return text.replace("Five9 ", XStrings.INFO_CAMPAIGN_BRAND_NAME + " ");
    }

    public static String getExceptionDescription(Throwable e) {
        return substititeCampaignNameInText(UIUtils.getErrorString(e));
    }

    public static void swingInvokeLater(Runnable runnable) {
        // On the event dispatch thread the runnable runs at once and has finished before this
        // method returns; from any other thread it is queued.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            SwingUtilities.invokeLater(runnable);
        }
    }

    public static void swingInvokeAndWait(Runnable runnable) throws InterruptedException, InvocationTargetException {
        // SwingUtilities.invokeAndWait throws an Error when called on the dispatch thread, so that
        // case runs the runnable directly.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            SwingUtilities.invokeAndWait(runnable);
        }
    }

    public static void moveFrameToFront(final JFrame frame) {
        swingInvokeLater(new Runnable() {
            @Override
            public void run() {
                frame.toFront();
            }
        });
    }

    public static void threadSleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that Thread.sleep cleared, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }

    /* Always use this instead of sleep if interruption afterwards is undesirable */
    public static void nonIterruptedSleep(long millis) {
        // The deadline is fixed once. After each interruption only the remaining time is slept
        // again: a 1000 ms call interrupted after 300 ms sleeps about 700 ms more. The interrupt
        // flag is left cleared. A zero or negative duration returns at once.
        long stopTime = System.currentTimeMillis() + millis;
        while (millis > 0) {
            try {
                Thread.sleep(millis);
                return;
            } catch (InterruptedException e) {
                millis = stopTime - System.currentTimeMillis();
            }
        }
    }

    static public void displayError(Component parent, String operation, Throwable t, boolean modal) {
        Utils.displayError(parent, operation, t, modal, false);
    }

    static public void displayError(Component parent, String operation, Throwable t, boolean modal, boolean centerAndOnTop) {
        UIUtils.displayError(parent, operation, t, THROWABLE_TO_STRING_GETTER, modal, centerAndOnTop);
    }

    /**
     * Wraps the UIUtils getter and applies the brand substitution to its text; a null result
     * passes through as null.
     */
    private static final Getter<Throwable, String> THROWABLE_TO_STRING_GETTER = new Getter<Throwable, String>() {
        @Override
        public String get(Throwable t) throws RuntimeException {
            String errorString = UIUtils.THROWABLE_TO_STRING_GETTER.get(t);
            return errorString == null ? null : substititeCampaignNameInText(errorString);
        }
    };

    /**
     * Used to detect whether the JVM is already shutting down.
     */
    private static final Thread DUMMY_HOOK = new Thread();

    /**
     * addShutdownHook throws IllegalStateException once shutdown has begun, so the hook is added
     * and removed at once only as a probe. synchronized keeps concurrent callers from adding the
     * same Thread twice, which would throw IllegalArgumentException.
     */
    public static synchronized boolean isShuttingDown() {
        try {
            Runtime.getRuntime().addShutdownHook(DUMMY_HOOK);
        } catch (IllegalStateException e) {
            return true; // already shutting down
        }
        try {
            Runtime.getRuntime().removeShutdownHook(DUMMY_HOOK);
        } catch (IllegalStateException e) {
            return true; // already shutting down
        }
        return false;
    }

    public static <T> List<T> castArray(Object[] objects) {
        ArrayList<T> list = new ArrayList<T>();
        for (Object object : objects) {
            // The cast is unchecked, so nothing is verified here. A wrongly typed element fails
            // with ClassCastException only where it is later read as T.
            list.add((T) object);
        }
        return list;
    }

    public static <T> List<T> castCollection(Collection<?> col) {
        return castArray(col.toArray(new Object[col.size()]));
    }

    public static boolean validateHostname(String hostname) {
        boolean match = false;
        try {
            // Returns true when the name resolves, which may mean a blocking DNS lookup. A null or
            // empty name resolves to the loopback address and so yields true.
            InetAddress address = InetAddress.getByName(hostname);
            if (address != null) {
                match = true;
            }
        } catch (UnknownHostException e) {
            LOG.trace("check for ftp hostname validity failed", e);
        }
        return match;
    }

    public static String fullName(CRMRecordValue crmRecord) {
        final String firstName = crmRecord.getField("first_name");
        final String lastName = crmRecord.getField("last_name");
        // The name parts come from the CRM fields first_name and last_name.
        return Translator.fullName(firstName, lastName);
    }

    /**
     * UI sets own default look and feel.
     */
    public static void setDefaultLookAndFeel() {
        UIUtils.setDefaultLookAndFeel();
        // The same logo image is set on the shared JOptionPane root frame and as the default for
        // Five9OptionPane.
        JOptionPane.getRootFrame().setIconImage(CCImageCache.getSingleton().getImage("resources/images/hook_logo.gif"));
        Five9OptionPane.setDefaultIconImage(CCImageCache.getSingleton().getImage("resources/images/hook_logo.gif"));
    }

    /* timezone code */
    /**
     * Return the current timeZone used by the UI. Can be set with initUITimeZone(tz) *
     */
    public static final TimeZone getUITimeZone() {
        // The fallback is cached in the field, so the warning is logged only on the first call
        // made before initialization.
        if (uiTimeZone == null) {
            LOG.warn("UI Time Zone is not initialized.");
            uiTimeZone = TimeZone.getDefault();
        }
        return uiTimeZone;
    }

    /**
     * Set the UI timeZone. Can be retrieved with getUITimeZone(). Is also set as default to JVM.
     */
    public static final void initUITimeZone(TimeZone tz) {
        uiTimeZone = tz;
        // Setting the JVM default too means the tooltip and short-name helpers below, which read
        // TimeZone.getDefault(), follow this zone.
        TimeZone.setDefault(tz);
    }

    /**
     * Return a description of the default time zone.
     */
    public static final String getTimeZoneToolTipText() {
        return UIUtils.getTimeZoneString(TimeZone.getDefault());
    }

    public static final String getTimeZoneShortName() {
        TimeZone defaultTimeZone = TimeZone.getDefault();
        // Daylight time is checked for the current moment, so the returned abbreviation switches
        // between the standard and daylight forms during the year.
        boolean daylight = defaultTimeZone.inDaylightTime(new java.util.Date());
        return defaultTimeZone.getDisplayName(daylight, TimeZone.SHORT, Locale.getDefault());
    }

    public static JComboBox createCustomTimeZoneCombo() {
        // One instant is captured so that every comparison in the sort uses the same offsets.
        final long now = System.currentTimeMillis();
        List<UserTimeZone> tzs = new ArrayList<UserTimeZone>();
        for (String id : TimeZone.getAvailableIDs()) {
            tzs.add(UserTimeZone.createCustomTimeZone(id));
        }
        Collections.sort(tzs, new Comparator<UserTimeZone>() {
            @Override
            public int compare(UserTimeZone utz1, UserTimeZone utz2) {
                // Sorts ascending by the current UTC offset in milliseconds. The difference
                // between any two real offsets fits easily in an int. Collections.sort is stable,
                // so zones with equal offsets keep the order of getAvailableIDs.
                return TimeZone.getTimeZone(utz1.getUserTZID()).getOffset(now) -
                        TimeZone.getTimeZone(utz2.getUserTZID()).getOffset(now);
            }
        });
        // The default and system entries come first, then all the sorted zones.
        List<UserTimeZone> customList = new ArrayList<UserTimeZone>(Arrays.asList(UserTimeZone.createDefaultTimeZone(),
                UserTimeZone.createSystemTimeZone()));
        customList.addAll(tzs);
        final JComboBox resultCB = new JComboBox(customList.toArray());
        resultCB.setRenderer(new SeparatedComboBoxRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                String tzStr;
                UserTimeZone cbItem = (UserTimeZone) value;
                // The two special entries show fixed labels; every other entry shows the described
                // zone for its ID.
                switch (cbItem.getUserTZSource()) {
                    case DEFAULT:
                        tzStr = UIConstants.CHECKBOX_DOMAIN_TZ;
                        break;

                    case SYSTEM:
                        tzStr = UIConstants.CHECKBOX_SYSTEM_TZ;
                        break;

                    default:
                        tzStr = UIUtils.getTimeZoneString(TimeZone.getTimeZone(cbItem.getUserTZID()));
                        break;
                }
                return super.getListCellRendererComponent(list, tzStr, index, isSelected, cellHasFocus);
            }

            @Override
            protected boolean hasBottomSeparator(int index) {
                UserTimeZone cbItem = (UserTimeZone) resultCB.getItemAt(index);
                // A separator is drawn only under the system entry, which sits at index 1. It
                // divides the two special entries from the sorted list.
                if (UserTimeZone.UserTimeZoneSource.SYSTEM.equals(cbItem.getUserTZSource())) {
                    return true;
                }
                return false;
            }
        });
        return resultCB;
    }

    public static void handleRestartStation(final Component parent, int result, final Runnable retry) {
        handleRestartStation(parent, result, retry, null);
    }

    public static void handleRestartStation(final Component parent, int result, final Runnable retry, final Runnable afterRestart) {
        switch (result) {
            // Results 0 and 1 both lead to the success dialog. When retry is null nothing is shown
            // and afterRestart is not run either.
            case 0:
            case 1:
                if (retry != null) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            // Index 1 is the Retry button. Retry runs on a new thread, off the
                            // dispatch thread. Choosing OK or closing the dialog runs
                            // afterRestart, if one was given, on the dispatch thread.
                            if (Five9OptionPane.showOptionDialog(parent,
                                    Messages.INFO_STATION_RESTART_SUCCESS_CHECK_TONES, UIConstants.UI_MESSAGE,
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                                    new Object[] {UIConstants.UI_OK, UIConstants.UI_RETRY}, UIConstants.UI_OK,
                                    true, true) == 1) {
                                new Thread(retry).start();
                            } else if (afterRestart != null) {
                                afterRestart.run();
                            }
                        }
                    });
                }
                break;

            default:
                // Any other result code is turned into message text and shown as a warning.
                String message = CommonTranslator.restartStationResult(result);
                Five9OptionPane.showWarningDialog(parent, message, false, true);
                break;
        }
    }

    /**
     * The marker prefix that getUtf8BytesWithBOM writes and createStringFromUtf8BytesWithBOM
     * strips.
     */
    private static byte[] UTF8_MARKER = new byte[] {-17, -69, -65};

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public static byte[] getUtf8BytesWithBOM(String src) {
        byte[] srcbytes = src.getBytes(UTF8_CHARSET);
        // The output is the marker followed by the encoded text, so "A" gives the marker's three
        // bytes plus one.
        byte[] bytes = new byte[UTF8_MARKER.length + srcbytes.length];
        System.arraycopy(UTF8_MARKER, 0, bytes, 0, UTF8_MARKER.length);
        System.arraycopy(srcbytes, 0, bytes, UTF8_MARKER.length, srcbytes.length);
        return bytes;
    }

    public static String createStringFromUtf8BytesWithBOM(byte[] bytes) {
        // The marker is stripped and the rest decoded as UTF-8 only when it is present. Otherwise
        // the whole array is decoded with the platform default charset, not UTF-8.
        if (startsWith(bytes, UTF8_MARKER)) {
            return new String(bytes, UTF8_MARKER.length, bytes.length - UTF8_MARKER.length, UTF8_CHARSET);
        }
        return new String(bytes, Charset.defaultCharset());
    }

    public static JLabel createWarningLabel() {
        JLabel label = new JLabel();
        Font font = label.getFont();
        // Warning labels use the label's default font at 10 points, in red.
        label.setFont(font.deriveFont(SMALL_FONT_SIZE));
        label.setForeground(Color.RED);
        return label;
    }

    public static JLabel createWarningLabel(String text) {
        JLabel label = createWarningLabel();
        label.setText(text);
        return label;
    }

    private static boolean startsWith(byte[] source, byte[] match) {
        // A source shorter than the match, such as an empty array, returns false before any
        // indexing.
        if (match.length > source.length) {
            return false;
        }
        for (int i = 0; i < match.length; i++) {
            if (source[i] != match[i]) {
                return false;
            }
        }
        return true;
    }
}
