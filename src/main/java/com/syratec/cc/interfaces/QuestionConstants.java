/*
 * Defines integer codes for question kinds and a version number.
 */
package com.syratec.cc.interfaces;

public interface QuestionConstants
{
    int TEXT_FIELD = 0;
    int TEXT_AREA = 1;
    int CHECKBOX = 2;
    int COMBOBOX = 3;
    int DATE_TIME = 4;
    int INFO = 5;
    int CURRENT_VERSION = 2;
}
