package com.syratec.softphone.pj;

/**
 * Logging settings of the softphone.
 */
public abstract class LogConf {
    /**
     * Levels with the numbers of the native log: 1 the fewest messages, 5 the most.
     */
    public enum LogLevel {
        ERROR(1), WARNING(2), INFO(3), DEBUG(4), TRACE(5);

        private final int level;

        LogLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    public enum FileFlag {
        APPEND
    }
}
