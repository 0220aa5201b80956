/*
 * Upgrades stored worksheet questions in place, one version step at a time, up to
 * QuestionConstants.CURRENT_VERSION. convertWorksheetToLatestVersion hands each question to
 * convertQuestionToLatestVersion, which reads the stored version from the options map and calls
 * updateQuestion once per later version in ascending order, so each step sees what the one before
 * produced. Step 1 turns boolean check boxes into Yes/No combo boxes; step 2 assigns data type,
 * view type and field restrictions and rewrites answer criteria as item indexes or formatted
 * dates. Each step that runs records its number under the "version" option, step 1 only on the
 * questions it converts.
 */
package com.syratec.cc.utils;

import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.interfaces.AnswerCriteriaValue;
import com.syratec.cc.interfaces.CRMFieldRestrictionType;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.cc.interfaces.FieldViewType;
import com.syratec.cc.interfaces.PDQuestionValue;
import com.syratec.cc.interfaces.QuestionConstants;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.util.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Converts worksheet questions stored in old formats to the latest version.
 */
public final class WorksheetConverter {
    private static final Logger LOG = new Logger(WorksheetConverter.class);

    private WorksheetConverter() {
        // hidden constructor
    }

    /**
     * Converts every question of the worksheet to the latest version.
     *
     * @param worksheet worksheet, which will be modified in place.
     * @return true if something was changed.
     * @see #convertQuestionToLatestVersion(PDQuestionValue) 
     */
    public static boolean convertWorksheetToLatestVersion(List<PDQuestionValue> worksheet) {
        boolean updated = false;
        for (PDQuestionValue q : worksheet) {
            // The conversion call comes before the || so every question is converted; with updated
            // on the left, short-circuiting would skip all questions after the first change.
            updated = convertQuestionToLatestVersion(q) || updated;
        }
        return updated;
    }

    /**
     * Analyzes question version and updates the question accordingly. Version is
     * read from the PDQuestionValue.options.version property.
     *
     * @param q PDQuestionValue to modify.
     * @return true if question was modified.
     */
    public static boolean convertQuestionToLatestVersion(PDQuestionValue q) {
        LOG.entering("convertQuestionToLatestVersion", q);
        // A missing options map or missing "version" key counts as version 0, so every step from 1
        // up runs. A stored value that is not an Integer makes this cast throw ClassCastException.
        Integer oldVersion = (Integer)(q.getOptions() != null ? q.getOptions().get("version") : null);
        int podOldVersion = (oldVersion != null) ? oldVersion : 0;
        
        boolean updated = false;
        // Steps run in ascending order, so a check box turned into a Yes/No combo box by step 1 is
        // then handled by step 2 as a combo box. For example, a stored version of 1 with
        // CURRENT_VERSION 2 runs only step 2.
        for (int version = podOldVersion+1; version <= QuestionConstants.CURRENT_VERSION; version++) {
            // The step runs before its result is ORed in, so a step that changes nothing never
            // prevents the later steps from running.
            updated = updateQuestion(q, version) || updated;
        }
        LOG.exiting("convertQuestionToLatestVersion", q);
        return updated;
    }

    /**
     * SimpleDateFormat keeps mutable parse state, so this one shared instance is only used while
     * holding its lock. It reads old string answer criteria of date questions.
     */
    private static final DateFormat OLD_ANSWER_CRITERIA_DATE_FORMAT = new SimpleDateFormat("E MMM dd hh:mm:ss Z yyyy");

    /**
     * Applies a single upgrade step to q and returns whether it changed the question; an unknown
     * step number is logged and leaves q untouched.
     */
    private static boolean updateQuestion(PDQuestionValue q, int version) {
        boolean updated = false;

        switch (version) {
            case 0:
                break;

            case 1: {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("converting " + q.getName() + " to version " + version);
                }
                int type = q.getType();
                switch(type){
                    // Only check boxes are changed in step 1; questions of other types are neither
                    // modified nor marked with version 1 here.
                    case QuestionConstants.CHECKBOX:
                        // Old boolean questions become Yes/No combo boxes
                        q.setType(QuestionConstants.COMBOBOX);
                        String YES_ANSWER = "Yes";
                        String NO_ANSWER = "No";
                        String[] answers = {YES_ANSWER, NO_ANSWER};

                        // A missing options map is created and attached to the question so the
                        // combo values and the version can be stored in it.
                        HashMap<String,Object> options = q.getOptions();
                        if(options == null){
                            options = new HashMap<String,Object>();
                            q.setOptions(options);
                        }
                        options.put("comboBoxValues", Arrays.asList(answers));

                        Collection<AnswerCriteriaValue> criteria = q.getAnswerCriteria();

                        // Old criteria compared against Boolean values; each is rebuilt with the
                        // matching answer text and the same jump target. Criteria with any other
                        // value, including null, are logged and left out of the new collection.
                        // The new criteria carry the original check box type, read before setType
                        // changed it.
                        if(criteria != null){
                            Collection<AnswerCriteriaValue> newCriteria = new ArrayList<AnswerCriteriaValue>();
                            for(AnswerCriteriaValue acv : criteria){
                                if(Boolean.FALSE.equals(acv.valueToCheck)){
                                    acv = new AnswerCriteriaValue(type, NO_ANSWER, acv.questionToJumpTo);
                                    newCriteria.add(acv);
                                }else if(Boolean.TRUE.equals(acv.valueToCheck)){
                                    acv = new AnswerCriteriaValue(type, YES_ANSWER, acv.questionToJumpTo);
                                    newCriteria.add(acv);
                                }else{
                                    LOG.warn("Unknown AnswerCriteriaValue.valueToCheck in old version of worksheet question "+q.getName()+": "+acv.valueToCheck);
                                }
                            }
                            q.setAnswerCriteria(newCriteria);
                        }

                        // Version 1 is written only on questions this step actually converted.
                        options.put("version", version);
                        updated = true;
                        break;
                    default:
                        // do nothing
                }

                break;
            }

            case 2: {
                // From the old way of doing things, to the new CRM description
                // portion.

                Byte dataType = null;
                // dataType stays null for types this step does not handle and for check boxes or
                // combo boxes without items; for those the question's data type, view type and
                // criteria are not set below.
                Byte viewType = null;
                Collection<CRMFieldRestrictionValue> restrictions;
                int type = q.getType();

                // Created if missing because this step always writes the version into it at the
                // end.
                HashMap<String, Object> options = q.getOptions();
                if (options == null) {
                    options = new HashMap<String, Object>();
                    q.setOptions(options);
                }
                // answer criteria are updated in place
                Collection<AnswerCriteriaValue> answerCriteria =
                    q.getAnswerCriteria();
                // Restrictions are gathered here and appended to the question's existing field
                // restrictions after the switch; only branches that also set dataType add any.
                restrictions = new ArrayList<CRMFieldRestrictionValue>();

                switch(type){
                    case QuestionConstants.TEXT_FIELD:
                        dataType = CRMFieldDataType.STRING.getId();
                        viewType = FieldViewType.SINGLE_LINE.getDbId();

                        // A stored text field length becomes a MAX restriction holding the number
                        // as text, so 40 gives the value "40"; without a length no restriction is
                        // added. A stored value that is not an Integer makes this cast throw.
                        Integer textFieldLen = (Integer)options.get(
                            "textFieldLength");
                        if (textFieldLen != null) {
                            CRMFieldRestrictionValue r =
                                CRMFieldRestrictionValue.unsafeCreate(
                                    null,
                                    CRMFieldRestrictionType.MAX,
                                    textFieldLen.toString());
                            restrictions.add(r);
                            if(LOG.isDebugEnabled()) {
                                LOG.debug("generated restriction: " + r);
                            }
                        }

                        break;
                    case QuestionConstants.TEXT_AREA:
                        dataType = CRMFieldDataType.STRING.getId();
                        viewType = FieldViewType.MULTI_LINE.getDbId();
                        break;
                    case QuestionConstants.CHECKBOX:
                        // Each name becomes a MULTISET restriction whose value is its position, a
                        // backslash and the name, so ["Red", "Blue"] gives 0\Red and 1\Blue. An
                        // empty or missing list leaves the question untyped.
                        List<String> checkBoxNames =
                            (List<String>)options.get("checkBoxNames");
                        if ((checkBoxNames != null) &&
                            (!checkBoxNames.isEmpty()))
                        {
                            dataType = CRMFieldDataType.STRING.getId();
                            viewType = FieldViewType.BUTTONS.getDbId();

                            int i=0;
                            for (String checkBoxName : checkBoxNames) {
                                // Names longer than the predefined item limit are cut to that
                                // length, and backslashes, which separate index and name in the
                                // restriction value, become slashes. Both edits change only the
                                // restriction text, not the list in the options map.
                                if (checkBoxName.length() > CRMFieldRestrictionType.MAX_STRING_LENGTH_PREDEFINED_ITEM) {
                                    checkBoxName = checkBoxName.substring(0, CRMFieldRestrictionType.MAX_STRING_LENGTH_PREDEFINED_ITEM);
                                }
                                if (checkBoxName.contains("\\")) {
                                    LOG.warn("Check box name for question id="+
                                            q.getId()+" contains backslash"+
                                            " which is illegal in 8.0: "+
                                            checkBoxName);
                                    LOG.warn("All backslashes will be replaced"+
                                            " with slashes.");
                                    checkBoxName = checkBoxName.replace('\\', '/');
                                }
                                CRMFieldRestrictionValue r =
                                    CRMFieldRestrictionValue.unsafeCreate(
                                        null,
                                        CRMFieldRestrictionType.MULTISET,
                                        String.valueOf(i) + '\\' + checkBoxName);
                                restrictions.add(r);
                                if(LOG.isDebugEnabled()) {
                                    LOG.debug("generated restriction: " + r);
                                }
                                i++;
                            }

                            // And now, if we have the list of checkboxes, we can
                            // update the answer criteria to use the new index
                            // scheme instead of the old string scheme.
                            if (answerCriteria != null) {
                                if (LOG.isDebugEnabled()) {
                                    LOG.debug("Answer criteria for question id="+
                                            q.getId()+": "+answerCriteria);
                                }
                                // Criteria are looked up in the unedited names list and rewritten
                                // to the position as text, so a criterion "Blue" becomes "1" even
                                // if its restriction text was shortened. With duplicate names the
                                // first position wins; a value not in the list is logged and left
                                // as it was.
                                for (AnswerCriteriaValue acv : answerCriteria) {
                                    int index = checkBoxNames.indexOf(
                                            acv.valueToCheck);
                                    if (index != -1) {
                                        acv.valueToCheck = String.valueOf(index);
                                    } else {
                                        LOG.warn(
                                            "Could not convert AnswerCriteriaValue"+
                                            " to new version: "+acv);
                                    }
                                }
                                if (LOG.isDebugEnabled()) {
                                    LOG.debug("Updated answer criteria for question"+
                                        " id="+
                                        q.getId()+": "+answerCriteria);
                                }
                            }
                        }

                        break;
                    case QuestionConstants.COMBOBOX:
                        // Same scheme as the check box branch but with SET restrictions. A
                        // question converted by step 1 has the values Yes and No, giving 0\Yes and
                        // 1\No, and its criteria "Yes" and "No" become "0" and "1".
                        List<String> comboBoxValues =
                            (List<String>)options.get("comboBoxValues");
                        if ((comboBoxValues != null) &&
                            (!comboBoxValues.isEmpty()))
                        {
                            dataType = CRMFieldDataType.STRING.getId();
                            viewType = FieldViewType.COMBOBOX.getDbId();

                            int i=0;
                            for (String comboBoxValue : comboBoxValues) {
                                if (comboBoxValue.length() > CRMFieldRestrictionType.MAX_STRING_LENGTH_PREDEFINED_ITEM) {
                                    comboBoxValue = comboBoxValue.substring(0, CRMFieldRestrictionType.MAX_STRING_LENGTH_PREDEFINED_ITEM);
                                }
                                if (comboBoxValue.contains("\\")) {
                                    LOG.warn("Combo box item for question id="+
                                        q.getId()+" contains backslash"+
                                        " which is illegal in 8.0: "+
                                        comboBoxValue);
                                    LOG.warn("All backslashes will be replaced"+
                                        " with slashes.");
                                    comboBoxValue = comboBoxValue.replace('\\', '/');
                                }
                                CRMFieldRestrictionValue r =
                                    CRMFieldRestrictionValue.unsafeCreate(
                                        null,
                                        CRMFieldRestrictionType.SET,
                                        String.valueOf(i) + '\\' + comboBoxValue);
                                restrictions.add(r);
                                if(LOG.isDebugEnabled()) {
                                    LOG.debug("generated restriction: " + r);
                                }
                                i++;
                            }

                            // And now, if we have the list of comboBoxValues, we can
                            // update the answer criteria to use the new index
                            // scheme instead of the old string scheme.
                            if (answerCriteria != null) {
                                if (LOG.isDebugEnabled()) {
                                    LOG.debug("Answer criteria for question id="+
                                            q.getId()+": "+answerCriteria);
                                }
                                for (AnswerCriteriaValue acv : answerCriteria) {
                                    int index = comboBoxValues.indexOf(
                                            acv.valueToCheck);
                                    if (index != -1) {
                                        acv.valueToCheck = String.valueOf(index);
                                    } else {
                                        LOG.warn(
                                            "Could not convert AnswerCriteriaValue"+
                                            " to new version: "+acv);
                                    }
                                }
                                if (LOG.isDebugEnabled()) {
                                    LOG.debug("Updated answer criteria for question"+
                                        " id="+
                                        q.getId()+": "+answerCriteria);
                                }
                            }
                        }
                        break;
                    case QuestionConstants.DATE_TIME:
                        // Old date questions become date-time fields.
                        dataType = CRMFieldDataType.DATE_TIME.getId();
                        viewType = FieldViewType.MULTI_LINE.getDbId();

                        if(answerCriteria != null){
                            for(AnswerCriteriaValue acv : answerCriteria){
                                if(acv.valueToCheck instanceof Date){
                                    Date date = (Date)acv.valueToCheck;
                                    acv.valueToCheck = FormatterFactory
                                            .getDefaultDateTimeFormat()
                                            .format(date);
                                }else if(acv.valueToCheck instanceof String){
                                    // Strings are parsed with the old pattern and reformatted the
                                    // same way. A string that does not parse, like any value that
                                    // is neither a Date nor a String, including null, leaves the
                                    // criterion with a null value after a warning.
                                    try {
                                        Date date;
                                        synchronized (OLD_ANSWER_CRITERIA_DATE_FORMAT) {
                                            date = OLD_ANSWER_CRITERIA_DATE_FORMAT.parse(acv.valueToCheck.toString());
                                        }
                                        acv.valueToCheck = FormatterFactory
                                                .getDefaultDateTimeFormat()
                                                .format(date);
                                    } catch (ParseException ex) {
                                        LOG.warn("question id="+q.getId()+": "+
                                                ex.getMessage());
                                        LOG.debug("", ex);
                                        acv.valueToCheck = null;
                                    }
                                }else{
                                    LOG.warn("Unknown object type in" +
                                        " answer_criteria for worksheet question id="+q.getId()+" of type date: "+
                                        (acv.valueToCheck == null ? "null" : acv.valueToCheck.getClass().getName())+", "+acv.valueToCheck);
                                    acv.valueToCheck = null;
                                }
                            }
                        }
                        break;
                    default:
                        // Do nothing; leave this one in the old state.
                        break;
                }

                // Only questions that received a data type get the new data type, view type and
                // answer criteria. The criteria of the check box and combo box branches were
                // edited in place, so setting them again keeps the same objects.
                if (dataType != null) {
                    q.setDataType(CRMFieldDataType.getCRMFieldDataTypeFromId(
                            dataType));
                    q.setViewType(FieldViewType.getFieldViewType(viewType));
                    q.setAnswerCriteria(answerCriteria);
                }

                // These are added to the collection the question already holds, so
                // getFieldRestrictions must not return null here.
                for(CRMFieldRestrictionValue r : restrictions){
                    q.getFieldRestrictions().add(r);
                }
                // The version is written and true returned for every question type, including
                // those the switch left unchanged, so later runs start after this step and never
                // repeat it.
                options.put("version", version);                
                updated = true;

                break;
                }
                
            // Reached for step numbers with no case, which happens when CURRENT_VERSION is above
            // 2; nothing is changed, the version option is not advanced and false is returned.
            default:
                LOG.error("Tried to convert worksheet question to unknown version: " + version);

                break;
        }

        return updated;
    }
}
