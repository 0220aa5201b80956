package com.syratec.cc.ui.common;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.PhoneUtils.NumberFormat;
import com.syratec.inf.interfaces.CRMRecordValue;

import org.apache.commons.lang.StringUtils;

public class CRMRecordValueHelper {

    public static String displayForRecord(CRMRecordValue crmV, NumberFormat nf) {
        return displayForRecord(crmV, null, nf);
    }

    public static String displayForRecord(CRMRecordValue crmV, String number, NumberFormat nf) {
        //TODO - This method needs to be reviewed because the returned string is not consistent: the number is missing in certain cases.
        //Also, the way we building the displayed string is not internationalized.
        String lastName = crmV.getField("last_name");
        String firstName = crmV.getField("first_name");
        String company = crmV.getField("company");
        StringBuilder buf = new StringBuilder();
        // A phone number is shown only when both names are empty. The company is appended in
        // either case.
        if (StringUtils.isEmpty(lastName) && StringUtils.isEmpty(firstName)) {
            // An explicitly passed number wins over the record's own number fields.
            String localNumber = number == null ? getNotEmptyNumber(crmV) : number;
            buf.append(PhoneUtils.e164ToLocalizedTry(localNumber, nf));
        } else {
            if (!StringUtils.isEmpty(lastName)) {
                buf.append(lastName);
            }
            if (!StringUtils.isEmpty(firstName)) {
                // The comma goes only between the two names, e.g. "Doe, Jane - Corp".
                if (buf.length() != 0) {
                    buf.append(", ");
                }
                buf.append(firstName);
            }
        }
        if (!StringUtils.isEmpty(company)) {
            buf.append(" - ");
            buf.append(company);
        }
        return buf.toString();
    }


    /**
     * Returns the first non-empty value in NUMBER_FIELDS order. When none has a number, an empty
     * value if one is set, else null.
     */
    private static String getNotEmptyNumber(CRMRecordValue crmV) {
        String empty = null;
        for (String field : CRMRecordValue.NUMBER_FIELDS) {
            String result = crmV.getField(field);
            if (!StringUtils.isEmpty(result)) {
                return result;
            }
            if (result != null) {
                empty = result;
            }
        }
        return empty;
    }


}
