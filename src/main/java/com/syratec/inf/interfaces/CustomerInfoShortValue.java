/*
 * Builds the caller display strings for a call: a title, a name and a phone number. The
 * constructor reads the call once and stores MessageFormat patterns and the chosen number, and the
 * getters only format these. For internal calls the remote number is used with the default
 * patterns, so the title is just the number and the name is empty.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.PhoneUtils;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class CustomerInfoShortValue implements Serializable {

    private static final Pattern SINGLE_QUOTE_PATTERN = Pattern.compile("'", Pattern.LITERAL);

    private String formatCustomerTitle = "{0}";
    private String formatCustomerName = "";
    private final String usedNumber;

    public CustomerInfoShortValue(CallInfo info) {
        if (CallInfo.isInternal(info)) {
            usedNumber = CallInfo.getRemoteNumber(info);
            return;
        }
        // get crm data
        CRMRecordValue crm = null;
        CRMLookupResult crmLookupResult = info.getCRMLookupResult();
        if (crmLookupResult != null) {
            Collection<? extends CRMRecordValue> crms = info.getCRMLookupResult().getRecords();
            // No matching records, or several, give no CRM data, so the call's own number is used.
            if (crms.size() == 1) {
                crm = crms.iterator().next();
            }
        }
        String number = CallInfo.getCustomerNumber(info);
        if (crm != null) {
            String lastName = escape(crm.getField("last_name"));
            String firstName = escape(crm.getField("first_name"));
            String company = escape(crm.getField("company"));
            // The call's own number wins. Otherwise the first non-empty CRM number field is used,
            // or null if none exists.
            usedNumber = number == null ? getNotEmptyNumber(crm) : number;
            StringBuilder buf = new StringBuilder();
            // With no names the title starts with the {0} placeholder, filled later with the
            // formatted number, and formatCustomerName stays empty. Otherwise last Smith, first
            // John and company Acme give the pattern 'Smith', 'John' - 'Acme', which prints as
            // Smith, John - Acme.
            if (StringUtils.isEmpty(lastName) && StringUtils.isEmpty(firstName)) {
                buf.append("{0}");
            } else {
                if (!StringUtils.isEmpty(lastName))
                    buf.append(lastName);
                if (!StringUtils.isEmpty(firstName)) {
                    if (buf.length() != 0) buf.append(", ");
                    buf.append(firstName);
                }
                formatCustomerName = buf.toString();
            }
            if (!StringUtils.isEmpty(company)) {
                buf.append(" - ");
                buf.append(company);
            }
            formatCustomerTitle = buf.toString();
        } else {
            usedNumber = number;
        }
    }

    // quotes the value so MessageFormat treats it as literal text
    private static String escape(String field) {
        // Embedded single quotes are doubled first, so O'Brien becomes 'O''Brien' and prints back
        // as O'Brien; a null or empty value is returned unchanged.
        return StringUtils.isEmpty(field) ? field : "'" + replace(field, SINGLE_QUOTE_PATTERN, "''") + "'";
    }

    private static String replace(String input, Pattern pattern, String replacement) {
        // quoteReplacement keeps the replacement's characters literal in replaceAll.
        return pattern.matcher(input).replaceAll(Matcher.quoteReplacement(replacement));
    }

    private static String getNotEmptyNumber(CRMRecordValue crm) {
        // Checks CRMRecordValue.NUMBER_FIELDS in order and takes the first non-empty one.
        for (String field : CRMRecordValue.NUMBER_FIELDS) {
            String result = crm.getField(field);
            if (!StringUtils.isEmpty(result)) {
                return result;
            }
        }
        return null;
    }

    public String getCustomerTitle(PhoneUtils.NumberFormat nf) {
        return MessageFormat.format(formatCustomerTitle, getCustomerNumber(nf));
    }

    public String getCustomerName() {
        // The name pattern has no placeholder, so formatting only removes the escaping quotes.
        return MessageFormat.format(formatCustomerName, "");
    }

    public String getCustomerNumber(PhoneUtils.NumberFormat nf) {
        // A blank number gives an empty string; any other number is passed to
        // PhoneUtils.e164ToLocalizedTry with the given format.
        return StringUtils.isBlank(usedNumber) ? "" : PhoneUtils.e164ToLocalizedTry(usedNumber, nf);
    }
}
