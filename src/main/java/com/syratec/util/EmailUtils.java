package com.syratec.util;

import java.net.IDN;
import java.util.ArrayList;
import java.util.Collection;

import javax.mail.internet.InternetAddress;

public final class EmailUtils {

    public static final String DEFAULT_EMAIL_SEPARATORS = ",;";

    public static final int MAX_ONE_EMAIL_ADDRESS_LENGTH = 250;

    private EmailUtils() {
    }

    /**
     * Checks is syntactically valid and can be sent email
     *
     * @throws InvalidEmailException
     */
    public static void checkEmailValidity(String email) throws InvalidEmailException {
        extractEmailAddress(email);
    }

    /**
     * Checks is syntactically valid and can be sent email
     */
    public static boolean isEmailValid(String email) {
        try {
            checkEmailValidity(email);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Parse email and returns e-mails address in canonic form
     */
    public static String extractEmailAddress(String rawEmail) throws InvalidEmailException {
        InternetAddress addr;
        try {
            addr = new InternetAddress(toIdnAddress(rawEmail), false);
            addr.validate();
        } catch (Exception ex) {
            throw new InvalidEmailException(rawEmail, InvalidEmailException.ReasonCode.INVALID_EMAIL, ex);
        }
        if (addr.getAddress().length() > MAX_ONE_EMAIL_ADDRESS_LENGTH) {
            throw new InvalidEmailException(addr.getAddress(), InvalidEmailException.ReasonCode.EMAIL_TOO_LONG);
        }
		if(!NetUtils.isEMailValid(addr.getAddress()))
			throw new InvalidEmailException(addr.getAddress(), InvalidEmailException.ReasonCode.INVALID_EMAIL);
        return addr.getAddress();
    }

    /**
     * Splits e-mails string to e-mails collection
     *
     * @param emails    emails string, quoted strings will not be split by separator
     * @param separator supported separators symbols for split
     */
    public static Collection<String> splitEmails(String emails, String separator) {
        Collection<String> result = new ArrayList<String>();
        int partStart = 0;
        int i = 0;
        boolean quotes = false;
        for (; i < emails.length(); i++) {
            final char ch = emails.charAt(i);
            if (ch == '"') {
                quotes = !quotes;
            } else if (!quotes && separator.indexOf(ch) >= 0) {
                // not in quotes and other separator
                final String part = emails.substring(partStart, i).trim();
                if (part.length() > 0) {
                    result.add(part);
                }
                partStart = i + 1;
            }
        }

        // last part
        if (partStart < i) {
            final String part = emails.substring(partStart, i).trim();
            if (part.length() > 0) {
                result.add(part);
            }
        }

        return result;
    }

    /**
     * Parses e-mail address lists, validates each address and joins them with "; ".
     *
     * @param emails    emails list
     * @param separator separator may be one or more of following chars.
     * @return the joined addresses, or null when the list holds no address
     * @throws InvalidEmailException when at least one address is invalid e-mail address
     */
    public static String formatEmailsString(String emails, String separator) throws InvalidEmailException {
        StringBuilder sb = null;
        for (String part : splitEmails(emails, separator)) {
            checkEmailValidity(part);

            if (sb == null) {
                sb = new StringBuilder(256);
            } else {
                sb.append("; ");
            }

            sb.append(part);
        }

        return sb != null ? sb.toString() : null;
    }

    public static String toIdnAddress(String emailAddress) {
        if (emailAddress == null) return null;
        final int atIx = emailAddress.indexOf('@');
        return atIx < 0 ? emailAddress
                        : localPart(emailAddress, atIx) + "@" + IDN.toASCII(domainPart(emailAddress, atIx));
    }

    private static String localPart(String emailAddress, int atIx) {
        return emailAddress.substring(0, atIx);
    }

    private static String domainPart(String emailAddress, int atIx) {
        return emailAddress.substring(atIx + 1);
    }

}
