/*
 * Holds the settings for routing native log output through a log4j-style configuration file: the
 * file and its type, a date pattern, a layout pattern, an on/off switch, and the PJSIP stack's own
 * log settings in pjLogConf. Every value is taken as given, without checks, and kept in a final
 * field.
 */
package com.syratec.softphone.pj;

/**
 * Logging of the native layer through a log4j-style configuration file, rolling by the date pattern.
 */
public final class Log4jLogConf extends LogConf {
    public enum Log4jConfFileType {
        XML
    }

    private final String confFile;
    private final Log4jConfFileType confFileType;
    private final String datePattern;
    private final String layoutPattern;
    private final boolean enabled;
    private final PJLogConf pjLogConf;

    public Log4jLogConf(String confFile, Log4jConfFileType confFileType, String datePattern, String layoutPattern,
            boolean enabled, PJLogConf pjLogConf) {
        this.confFile = confFile;
        this.confFileType = confFileType;
        this.datePattern = datePattern;
        this.layoutPattern = layoutPattern;
        this.enabled = enabled;
        this.pjLogConf = pjLogConf;
    }
}
