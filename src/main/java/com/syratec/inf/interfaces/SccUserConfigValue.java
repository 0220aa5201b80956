/*
 * Holds one user's per-media settings in two parallel byte arrays indexed by MediaType id: a flag
 * byte per media type (the on flag at offset 0, the ACD flag at offset 1) and a maximum-allowed
 * count. The byte constructor decodes packed flag bytes and delegates to the boolean constructor,
 * which writes through the same setters callers use later. Voice and video always report a maximum
 * of 1 and never report ACD mode, whatever is stored. Equality and hash depend only on the
 * contents of the two arrays.
 */
package com.syratec.inf.interfaces;

import com.syratec.util.FlagsUtil;

import java.io.Serializable;
import java.util.Arrays;

import lombok.ToString;

@ToString
public class SccUserConfigValue implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /** offset for 'on' flag (voice, chat, social, email, video, case) */
    private static final int ON_FLAG = 0;
    /** offset for 'automatic channel distribution' flag (chat, social, email, case) */
    private static final int ACD_FLAG = 1;
    /** number of media types (MUST be equal to {@link #flags} and {@link #maxAllowed} lengths) */
    private static final int MediaTypeCount = MediaType.values().length;

    private final byte[] flags = new byte[MediaTypeCount];
    private final byte[] maxAllowed = new byte[MediaTypeCount];

    /**
     * Chat, social, email and case keep their default maximums even though disabled, because the
     * boolean constructor writes maximums after the enabling step.
     */
    public SccUserConfigValue() {
        //by default only voice media is enabled
        this(true, false, false, false, false, false,
                (byte) MediaType.CHAT.getDefaultMaxValue(),
                (byte) MediaType.SOCIAL.getDefaultMaxValue(),
                (byte) MediaType.EMAIL.getDefaultMaxValue(),
                (byte) MediaType.CASE.getDefaultMaxValue(),
                false, false, false, false);
    }

    /**
     * Only the on flag is read from the voice and video bytes; any ACD flag in them is dropped.
     */
    public SccUserConfigValue(byte voiceFlags, byte chatFlags, byte socialFlags, byte emailFlags, byte videoFlags,
                              byte caseFlags, byte maxChats, byte maxSocials, byte maxEmails, byte maxCases) {
        this(
                FlagsUtil.isSet(voiceFlags, ON_FLAG),
                FlagsUtil.isSet(chatFlags, ON_FLAG),
                FlagsUtil.isSet(socialFlags, ON_FLAG),
                FlagsUtil.isSet(emailFlags, ON_FLAG),
                FlagsUtil.isSet(videoFlags, ON_FLAG),
                FlagsUtil.isSet(caseFlags, ON_FLAG),

                maxChats,
                maxSocials,
                maxEmails,
                maxCases,

                FlagsUtil.isSet(chatFlags, ACD_FLAG),
                FlagsUtil.isSet(socialFlags, ACD_FLAG),
                FlagsUtil.isSet(emailFlags, ACD_FLAG),
                FlagsUtil.isSet(caseFlags, ACD_FLAG)
        );
    }

    public SccUserConfigValue(boolean voiceFlags, boolean chatFlags, boolean socialFlags, boolean emailFlags, boolean videoFlags,
                              boolean caseFlags, byte maxChats, byte maxSocials, byte maxEmails, byte maxCases,
                              boolean acdChat, boolean acdSocial, boolean acdEmail, boolean acdCase) {
        // Enabling must run first because setMediaEnabled resets each maximum to 1 or 0; the
        // assignments below then overwrite it for four media types. Swapping the order would lose
        // the passed maximums. Voice and video keep the 1 or 0 written here.
        setMediaEnabled(MediaType.VOICE, voiceFlags);
        setMediaEnabled(MediaType.CHAT, chatFlags);
        setMediaEnabled(MediaType.SOCIAL, socialFlags);
        setMediaEnabled(MediaType.EMAIL, emailFlags);
        setMediaEnabled(MediaType.VIDEO, videoFlags);
        setMediaEnabled(MediaType.CASE, caseFlags);

        // These are written directly, so checkMaxValue does not run and a constructor accepts 0 or
        // a negative maximum.
        maxAllowed[MediaType.CHAT.getId()] = maxChats;
        maxAllowed[MediaType.SOCIAL.getId()] = maxSocials;
        maxAllowed[MediaType.EMAIL.getId()] = maxEmails;
        maxAllowed[MediaType.CASE.getId()] = maxCases;

        setMediaAcdMode(MediaType.CHAT, acdChat);
        setMediaAcdMode(MediaType.SOCIAL, acdSocial);
        setMediaAcdMode(MediaType.EMAIL, acdEmail);
        setMediaAcdMode(MediaType.CASE, acdCase);
    }

    /**
     * Copies element by element into this instance's own arrays, so later changes to either object
     * do not affect the other.
     */
    public SccUserConfigValue(SccUserConfigValue other) {
        for (int i = 0; i < MediaTypeCount; i++) {
            flags[i] = other.flags[i];
            maxAllowed[i] = other.maxAllowed[i];
        }
    }

    public boolean isMediaEnabled(MediaType mediaType) {
        return FlagsUtil.isSet(getFlags(mediaType), ON_FLAG);
    }

    /**
     * Also resets the maximum. For example, enabling chat while its maximum is 3 leaves it at 1,
     * so call setMaxAllowed after enabling to keep a larger limit.
     */
    public void setMediaEnabled(MediaType mediaType, boolean enabled) {
        flags[mediaType.getId()] = (byte) FlagsUtil.set(getFlags(mediaType), ON_FLAG, enabled);
        maxAllowed[mediaType.getId()] = (byte) (enabled ? 1 : 0);
    }

    public byte getMaxAllowed(MediaType mediaType) {
        return mediaType == MediaType.VOICE || mediaType == MediaType.VIDEO ? 1 : maxAllowed[mediaType.getId()];
    }

    /**
     * The range check runs before the media-type check. So setMaxAllowed(VOICE, 0) throws, while
     * setMaxAllowed(VOICE, 5) stores 1.
     */
    public void setMaxAllowed(MediaType mediaType, byte maxAllowed) {
        checkMaxValue(maxAllowed);
        this.maxAllowed[mediaType.getId()] = mediaType == MediaType.VOICE || mediaType == MediaType.VIDEO ? 1 : maxAllowed;
    }

    public boolean isMediaInAcdMode(MediaType mediaType) {
        return mediaType == MediaType.VOICE || mediaType == MediaType.VIDEO ? false : FlagsUtil.isSet(getFlags(mediaType), ACD_FLAG);
    }

    /**
     * Voice and video are not excluded here: their ACD flag is stored and counts in equals, but
     * isMediaInAcdMode still reports false for them.
     */
    public void setMediaAcdMode(MediaType mediaType, boolean enabled) {
        flags[mediaType.getId()] = (byte) FlagsUtil.set(getFlags(mediaType), ACD_FLAG, enabled);
    }

    public byte getFlags(MediaType mediaType) {
        return flags[mediaType.getId()];
    }

    private static void checkMaxValue(byte value) {
        if (value < 1) {
            throw new IllegalArgumentException("Invalid max value: " + value);
        }
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(flags) + Arrays.hashCode(maxAllowed);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Because getClass is compared, a subclass instance never equals a base-class instance
        // even when the arrays match.
        if (obj == null || getClass() != obj.getClass()) return false;
        SccUserConfigValue other = (SccUserConfigValue) obj;
        return Arrays.equals(flags, other.flags) && Arrays.equals(maxAllowed, other.maxAllowed);
    }
}
