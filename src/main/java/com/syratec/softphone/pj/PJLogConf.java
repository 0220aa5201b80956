package com.syratec.softphone.pj;

/**
 * Logging of the PJSIP stack itself: levels for the log and the console, and its file.
 */
public final class PJLogConf extends LogConf {
    private final boolean enabled;
    private final LogLevel level;
    private final LogLevel consoleLevel;
    private final String fileName;
    private final FileFlag fileFlag;

    public PJLogConf(boolean enabled, LogLevel level, LogLevel consoleLevel, String fileName, FileFlag fileFlag) {
        this.enabled = enabled;
        this.level = level;
        this.consoleLevel = consoleLevel;
        this.fileName = fileName;
        this.fileFlag = fileFlag;
    }
}
