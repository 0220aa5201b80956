/*
 * Turns stored worksheet answers, keyed by question id, into display strings keyed by question
 * name, and reads or writes the allowFinish option on a question. getWorksheetWithQuestionNames
 * sorts the questions by index with the comparator and sends each answered one through
 * getFormattedAnswer. That method builds a Formatter from the question's data type and field
 * restrictions and falls back to the raw stored string.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.datatype.common.formatter.DateTimeFormatterVisitor;
import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class WorksheetUtils {

    private final static Logger LOG = new Logger(WorksheetUtils.class);

    private WorksheetUtils() {
    }

    public static boolean doesWorksheetExist(Collection<PDQuestionValue> questions) {
        return questions != null && !questions.isEmpty();
    }

    public static Comparator<PDQuestionValue> createQuestionOrderComparator() {
        return new Comparator<PDQuestionValue>() {
            public int compare(PDQuestionValue o1, PDQuestionValue o2) {
                int idx1 = o1.getIdx();
                int idx2 = o2.getIdx();
                // Three-way comparison instead of subtraction, which could overflow for indexes
                // far apart, e.g. Integer.MIN_VALUE and 1.
                return (idx1 < idx2 ? -1 : (idx1 == idx2 ? 0 : 1));
            }
        };
    }

    public static Map<String, String> getWorksheetWithQuestionNames(Map<Long, String> worksheet, Collection<PDQuestionValue> questions,
            TimeZone tz, PhoneUtils.NumberFormat nf) {

        // LinkedHashMap keeps the sorted question order in the result; null inputs give an empty
        // map.
        Map<String, String> result = new LinkedHashMap<>();
        if (worksheet == null || questions == null) {
            return result;
        }

        List<PDQuestionValue> questionsSorted = new ArrayList<>(questions);
        Collections.sort(questionsSorted, createQuestionOrderComparator());

        for (PDQuestionValue question : questionsSorted) {
            Long id = question.getId();
            // Unanswered questions are left out, and if two questions share a name, the later one
            // in index order overwrites the earlier.
            if (worksheet.containsKey(id)) {
                String answerDbValue = worksheet.get(id);
                result.put(question.getName(), getFormattedAnswer(question, answerDbValue, tz, nf));
            }
        }

        return result;
    }

    /**
     * By default finish invocation is allowed
     *
     */
    public static boolean isFinishAllowed(PDQuestionValue value) {
        // Reading has a side effect: when options or allowFinish is missing, allowFinish is stored
        // as TRUE on the question before true is returned.
        HashMap<String, Object> options = value.getOptions();
        if (options == null) {
            options = new HashMap<>();
            options.put("allowFinish", Boolean.TRUE);
            value.setOptions(options);
            return true;
        }
        Boolean b = (Boolean) options.get("allowFinish");
        if (b == null) {
            options.put("allowFinish", Boolean.TRUE);
            return true;
        } else {
            return b;
        }
    }

    /**
     * By default finish invocation is allowed
     *
     */
    public static void setFinishAllowed(PDQuestionValue value, Boolean b) {
        HashMap<String, Object> options = value.getOptions();
        if (options == null) {
            options = new HashMap<>();
            value.setOptions(options);
        }
        // A null b is stored as given, which isFinishAllowed then reads as missing and replaces
        // with TRUE.
        options.put("allowFinish", b);
    }

    public static String getFormattedAnswer(PDQuestionValue question, String answerDbValue, TimeZone tz, PhoneUtils.NumberFormat nf) {
        // Passes forUI as false, so no date-time visitor reaches the factory.
        return getFormattedAnswer(question, answerDbValue, tz, nf, false);
    }

    public static String getFormattedAnswer(PDQuestionValue question, String answerDbValue, TimeZone tz, PhoneUtils.NumberFormat nf, boolean forUI) {
        CRMFieldDataType dataType = question.getDataType();

        // Without a data type, the stored string is returned as is.
        if (dataType == null) {
            return answerDbValue;
        }

        Formatter formatter = FormatterFactory.create(dataType,
                question.getFieldRestrictions(), tz, forUI ? DateTimeFormatterVisitor.getInstance() : null, nf);
        try {
            // Converts the stored string to a typed value, then renders it; a ValidateException
            // from either step falls back to the raw stored string.
            return formatter.formatToUI(formatter.convertFromDB(answerDbValue));
        } catch (ValidateException e) {
            LOG.warn("Couldn't format value: ", e);
            return answerDbValue;
        }
    }
}
