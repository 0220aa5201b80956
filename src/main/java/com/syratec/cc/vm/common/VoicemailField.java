package com.syratec.cc.vm.common;

/**
 * Fields of Voicemail entity, can be used in SQL queries, etc.
 */
public enum VoicemailField {

    /**
     * Selector.toSql uses the lowercased constant name as a column name when the constant is the
     * sort field.
     */
    NUMBER,
    COMMENT,
    STATE,
    CAMPAIGN_FK,
    CREATED,
    LENGTH,
}
