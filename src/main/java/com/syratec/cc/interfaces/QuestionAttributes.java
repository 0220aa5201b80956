/*
 * Names the string keys for question settings and inherits the question type codes from
 * QuestionConstants.
 */
package com.syratec.cc.interfaces;

public interface QuestionAttributes extends QuestionConstants
{
    String VERSION = "version";
    String OPTIONS = "options";
    String COMBO_BOX_VALUES = "comboBoxValues";
    String CHECK_BOX_NAMES = "checkBoxNames";
    String TEXT_FIELD_LENGTH = "textFieldLength";
    String ANSWER_CRITERIA = "answerCriteria";
    /**
     * The constant name differs from its key: it is stored as "allowFinish".
     */
    String COMPLETE_FLAG = "allowFinish";
}
