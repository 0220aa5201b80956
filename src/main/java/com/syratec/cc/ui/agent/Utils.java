/*
 * Gathers static helpers for the agent UI: drawing attention to the main window, playing cached
 * wav resources, checking CRM phone numbers, reading per-number dialing restrictions and
 * formatting audio file durations. Window flashing branches by platform and hands Windows to
 * WinUtils. The restriction helpers share one index rule: a restriction's number index is
 * one-based, while callers pass and receive zero-based indexes. The duration formatters share
 * private helpers that round milliseconds up to whole seconds before splitting them.
 */
package com.syratec.cc.ui.agent;

import com.syratec.cc.interfaces.NumberDialingRestriction;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RestrictionCause;
import com.syratec.cc.ui.i18n.agent.Strings;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.sound.SoundUtils;
import com.syratec.ui.Platform;
import com.syratec.ui.UIUtils;
import com.syratec.util.FileUtils;
import com.syratec.util.Logger;

import java.awt.Window;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.List;

import org.apache.commons.collections15.map.AbstractReferenceMap;
import org.apache.commons.collections15.map.ReferenceMap;
import org.apache.commons.lang.ArrayUtils;

public class Utils
{
    private static final Logger LOG = new Logger(Utils.class);
    private static final int AUDIO_FILE_NAME_LIMIT = 35;

    private Utils()
    {
    }

    /**
     * Draws attention to the window if it is not active
     */
    public static void flashIfInactive(Window mainWindow)
    {
        LOG.entering("flashIfInactive", mainWindow);

        // On Windows the window is flashed. On platforms other than Windows and macOS the
        // application is activated instead, and on macOS nothing happens.
        if (Platform.is(Platform.WINDOWS))
        {
            WinUtils.flashIfInactive(mainWindow);
        }
        else if (!Platform.is(Platform.MACOS))
        {
            UIUtils.activateApplication(mainWindow);
        }
    }

    /**
     * Keys are held strongly and values softly, so cached wav bytes may be reclaimed by the
     * garbage collector under memory pressure and are then reloaded on the next call for that
     * name.
     */
    private static ReferenceMap<String, byte[]> wavMap = new ReferenceMap<String, byte[]>(
            AbstractReferenceMap.HARD,
            AbstractReferenceMap.SOFT);

    /**
     * Plays a wav resource from the classpath, caching its data
     *
     * @param name resource name
     */
    public static void playResource(String name)
    {
        LOG.entering("playResource", name);

        byte[] wavData = wavMap.get(name);

        if (wavData == null)
        {
            // The resource is looked up through the class loader, so the name is a classpath path
            // without a leading slash.
            final InputStream stream =
                    Utils.class.getClassLoader().getResourceAsStream(name);

            if (stream == null)
            {
                // A missing resource is logged and nothing is cached, so each later call for that
                // name repeats the lookup.
                LOG.error("Unavailable resource: " + name);
                return;
            }

            wavData = FileUtils.loadFile(stream);
            wavMap.put(name, wavData);
        }

        SoundUtils.playWav(wavData);
    }

    public static int getPredefinedNumberIndex(String fieldName)
    {
        // Returns the position of the field name in CRMRecordValue.NUMBER_FIELDS, or -1 when it is
        // not listed there.
        return ArrayUtils.indexOf(CRMRecordValue.NUMBER_FIELDS, fieldName);
    }

    public static boolean isPredefinedNumberField(String fieldName)
    {
        return getPredefinedNumberIndex(fieldName) >= 0;
    }

    public static boolean isNumberValid(String number,
                                         PhoneUtils.NumberFormat nf)
    {
        return PhoneUtils.localizedToE164(number, nf) != null;
    }

    public static boolean areNumbersValid(CRMRecordValue crmRecord,
                                           PhoneUtils.NumberFormat nf)
    {
        if (crmRecord == null)
        {
            return false;
        }

        // Stays false until a non-null number field is found, so a record with no numbers at all
        // is reported invalid, just like a record with a bad number.
        boolean areNumbersValid = false;

        for (String field : CRMRecordValue.NUMBER_FIELDS)
        {
            String number = crmRecord.getField(field);
            if (number != null)
            {
                areNumbersValid = true;
                // The first invalid number ends the check; later fields are not examined.
                if (!isNumberValid(number, nf))
                {
                    LOG.debug(String.format(
                            "CRM validation failure: \"%1$s\" is not a valid \"%2$s\"", number, field));
                    return false;
                }
            }
        }

        return areNumbersValid;
    }

    public static int getPreferredNumberIndex(
            List<NumberDialingRestriction> numberRestrictions)
    {
        if (numberRestrictions == null || numberRestrictions.isEmpty())
        {
            return -1;
        }
        // Only the first restriction is treated as the preferred number. If it carries any
        // restriction, the method returns -1 without looking at the others.
        final NumberDialingRestriction preferredNumberRestriction = numberRestrictions.get(0);

        if (preferredNumberRestriction.getCause() !=
                RestrictionCause.NO_RESTRICTIONS)
        {
            return -1;
        }

        // Converts the one-based index to zero-based: a restriction for number 1 yields 0.
        return preferredNumberRestriction.getNumberIndex() - 1;
    }

    public static RestrictionCause getRestrictionCause(
            List<NumberDialingRestriction> numberRestrictions,
            int numberIndex)
    {
        if (numberRestrictions == null)
        {
            return null;
        }

        for (NumberDialingRestriction restriction : numberRestrictions)
        {
            // Compares against the one-based restriction index minus one, so passing 2 matches the
            // restriction whose getNumberIndex is 3.
            if (numberIndex == restriction.getNumberIndex() - 1)
            {
                return restriction.getCause();
            }
        }

        LOG.error("Number #" + numberIndex + " is absent in number restrictions: " +
                  numberRestrictions);

        return null;
    }

    public static boolean isNumberIndexAllowed(
            final List<NumberDialingRestriction> numberRestrictions,
            final int numberIndex)
    {
        RestrictionCause cause = getRestrictionCause(numberRestrictions, numberIndex);
        // A null cause, from a null list or from an index absent from the list, counts as allowed.
        return cause == null || cause == RestrictionCause.NO_RESTRICTIONS;
    }

    /**
     * Builds a short duration string with two-digit minutes and seconds
     * @param duration in ms
     */
    public static String audioFileDuration(Long duration)
    {
        // A null duration shows the unknown placeholders. Otherwise both parts are zero-padded to
        // two digits, so 59,001 ms rounds up to 60 s and prints as 01 and 00.
        String minutes = (duration == null) ?
                Strings.TEXT_AUDIO_FILE_MINUTES_UNKNOWN
                : String.format("%1$02d", getAudioFileMinutes(duration));
        String seconds = (duration == null) ?
                Strings.TEXT_AUDIO_FILE_SECONDS_UNKNOWN
                : String.format("%1$02d", getAudioFileSeconds(duration));

        return MessageFormat.format(
                Strings.TEXT_AUDIO_FILE_DURATION, minutes, seconds);
    }

    /**
     * Builds a long-form duration string from minutes and seconds
     * @param duration in ms
     */
    public static String audioFileDurationLong(Long duration)
    {
        // Unlike the short form, the parts are not padded: 125,000 ms gives 2 and 5.
        String minutes = (duration == null) ?
                Strings.TEXT_AUDIO_FILE_MINUTES_UNKNOWN_LONG
                : String.valueOf(getAudioFileMinutes(duration));
        String seconds = (duration == null) ?
                Strings.TEXT_AUDIO_FILE_SECONDS_UNKNOWN_LONG
                : String.valueOf(getAudioFileSeconds(duration));

        return MessageFormat.format(
                Strings.TEXT_AUDIO_FILE_DURATION_LONG, minutes, seconds);
    }

    public static String audioFileNameAndDuration(String name, Long duration)
    {
        // A null name becomes empty; otherwise Translator.crop shortens it against the
        // 35-character limit before it is combined with the short duration.
        final String displayName =
                (name != null) ? Translator.crop(name, AUDIO_FILE_NAME_LIMIT) : "";

        return MessageFormat.format(
                Strings.TEXT_AUDIO_FILE_NAME_AND_DURATION, displayName,
                audioFileDuration(duration));
    }

    /**
     * The duration rounds up to the next whole second before it is split into minutes and seconds.
     * For example, 61,200 ms gives 1 minute and 2 seconds.
     */
    private static long getAudioFileMinutes(long duration)
    {
        return (duration + 999) / 1000 / 60;
    }

    /**
     * Uses the same round-up as the minutes, so both parts describe one whole-second value;
     * seconds stay in 0 to 59 for non-negative durations.
     */
    private static long getAudioFileSeconds(long duration)
    {
        return (duration + 999) / 1000 % 60;
    }
}
