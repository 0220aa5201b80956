/*
 * Names each kind of client session and maps it to a string title and back. Every constant
 * overrides the abstract convert to call its own method of UserSessionTypeConverter, so a caller
 * gets a per-kind result without a switch or if chain. findByTitle inverts getTitle. Adding a kind
 * means a new constant with its convert body and a matching converter method.
 */
package com.syratec.cc.interfaces;

import java.util.NoSuchElementException;

/**
 * Kind of user session a client opens. The title is the name used in settings and requests (for
 * example the session provider's "session-type"); convert dispatches on the kind.
 */
public enum UserSessionType {
    /**
     * Each body calls only its own converter method; pairing a constant with the wrong method
     * would route that session kind to another kind's handling.
     */
    AGENT("agent") {
        @Override
        public <T> T convert(UserSessionTypeConverter<T> converter) {
            return converter.convertAgentSession();
        }
    },
    SUPERVISOR("supervisor") {
        @Override
        public <T> T convert(UserSessionTypeConverter<T> converter) {
            return converter.convertSupervisorSession();
        }
    },
    ADMIN("admin") {
        @Override
        public <T> T convert(UserSessionTypeConverter<T> converter) {
            return converter.convertAdminSession();
        }
    },
    EXTENDED_AGENT("extendedAgent") {
        @Override
        public <T> T convert(UserSessionTypeConverter<T> converter) {
            return converter.convertExtendedAgentSession();
        }
    },
    EXTENDED_SUPERVISOR("extendedSupervisor") {
        @Override
        public <T> T convert(UserSessionTypeConverter<T> converter) {
            return converter.convertExtendedSupervisorSession();
        }
    },
    EXTENDED_ADMIN("extendedAdmin") {
        @Override
        public <T> T convert(UserSessionTypeConverter<T> converter) {
            return converter.convertExtendedAdminSession();
        }
    },
    OVERALL_ADMIN("overallAdmin") {
        @Override
        public <T> T convert(UserSessionTypeConverter<T> converter) {
            return converter.convertOverallAdminSession();
        }
    },
    SUPERVISOR_PLUS("supervisorPlus") {
        @Override
        public <T> T convert(UserSessionTypeConverter<T> converter) {
            return converter.convertSupervisorPlusSession();
        }
    };

    private final String title;

    UserSessionType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Abstract, so the compiler rejects any constant that lacks its own body.
     */
    public abstract <T> T convert(UserSessionTypeConverter<T> converter);

    /**
     * @throws IllegalArgumentException for a null title
     * @throws NoSuchElementException   when no type has the title
     */
    public static UserSessionType findByTitle(String title) {
        // Checked first because equals(null) would just return false and end in the not-found
        // exception instead.
        if (title == null) {
            throw new IllegalArgumentException("Session type title is null");
        }
        // Linear scan with exact, case-sensitive equals; all eight titles differ, so at most one
        // constant matches. For example "extendedAgent" gives EXTENDED_AGENT, while "Agent" or
        // "extended_agent" reach the throw below.
        for (UserSessionType type : values()) {
            if (type.title.equals(title)) {
                return type;
            }
        }
        throw new NoSuchElementException("No session type titled '" + title + "'");
    }

    /**
     * One method a session type; UserSessionType.convert calls the one of its type.
     */
    public interface UserSessionTypeConverter<T> {
        T convertAgentSession();

        T convertSupervisorSession();

        T convertAdminSession();

        T convertExtendedAgentSession();

        T convertExtendedSupervisorSession();

        T convertExtendedAdminSession();

        T convertOverallAdminSession();

        T convertSupervisorPlusSession();
    }
}
