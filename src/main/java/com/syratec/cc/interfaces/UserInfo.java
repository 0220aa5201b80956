/*
 * Bundles one user's settings: a flag array, an SccUserConfigValue, a UserProfile, a default
 * locale id and a force-logging time. UserInfo and its nested UserProfile are both filled once by
 * their constructors and expose only getters. Both delegate toString to
 * FieldAppender.objectToString.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.SccUserConfigValue;
import com.syratec.util.FieldAppender;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class UserInfo implements Serializable {
    private static final String RCSID = "$Id$";

    /**
     * Stored and returned as the same array reference, so callers share the array and can change
     * its elements.
     */
    private final boolean[] flags;
    private final SccUserConfigValue sccConfig;
    private final UserProfile userProfile;
    private final Long defaultLocaleId;
    /**
     * A boxed Long, so null is accepted and passed through unchanged. No setter exists, so only
     * the constructor assigns it.
     */
    private Long forceLoggingUntil;

    public UserInfo(final boolean[] flags, final SccUserConfigValue sccConfig,
            final UserProfile userProfile, Long defaultLocaleId, Long forceLoggingUntil) {
        this.flags = flags;
        this.sccConfig = sccConfig;
        this.userProfile = userProfile;
        this.forceLoggingUntil = forceLoggingUntil;
        this.defaultLocaleId = defaultLocaleId;
    }

    public boolean[] getFlags() {
        return flags;
    }

    public SccUserConfigValue getSccConfig() {
        return sccConfig;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public Long getDefaultLocaleId() {
        return defaultLocaleId;
    }

    public Long getForceLoggingUntil() {
        return forceLoggingUntil;
    }

    @Override
    public String toString() {
        return FieldAppender.objectToString(this);
    }

    /**
     * Holds field views, permission switches and CRM lookup criteria. It carries its own flags and
     * forceLoggingUntil, which are separate from the outer UserInfo values.
     */
    public static final class UserProfile implements Serializable {
        private final Collection<FieldViewFullValue> fieldViews;
        private final boolean useFieldViews;
        private final boolean canSeeOtherSessions;
        private final boolean canPerformCrmLookup;
        private final String crmCriteria;
        private final boolean[] flags;
        private Long forceLoggingUntil;

        public UserProfile(final Collection<FieldViewFullValue> fieldViews, final boolean useFieldViews,
                final boolean canSeeOtherSessions, final boolean canPerformCrmLookup, final String crmCriteria,
                final boolean[] flags, final Long forceLoggingUntil) {
            // Copies the given collection into a new ArrayList before wrapping it, so later
            // changes to the caller's collection are not seen. A null fieldViews throws
            // NullPointerException.
            this.fieldViews = Collections.unmodifiableCollection(new ArrayList<FieldViewFullValue>(fieldViews));
            this.useFieldViews = useFieldViews;
            this.canSeeOtherSessions = canSeeOtherSessions;
            this.canPerformCrmLookup = canPerformCrmLookup;
            this.crmCriteria = crmCriteria;
            this.flags = flags;
            this.forceLoggingUntil = forceLoggingUntil;
        }

        public Collection<FieldViewFullValue> getFieldViews() {
            // Wraps the already unmodifiable collection again, so the result stays read-only.
            return Collections.unmodifiableCollection(fieldViews);
        }

        public boolean getUseFieldViews() {
            return useFieldViews;
        }

        public boolean getCanSeeOtherSessions() {
            return canSeeOtherSessions;
        }

        public boolean getCanPerformCrmLookup() {
            return canPerformCrmLookup;
        }

        public String getCrmCriteria() {
            return crmCriteria;
        }

        /**
         * Like the outer flags, this array is returned without a copy.
         */
        public boolean[] getFlags() {
            return flags;
        }

        public Long getForceLoggingUntil() {
            return forceLoggingUntil;
        }

        @Override
        public String toString() {
            return FieldAppender.objectToString(this);
        }
    }
}
