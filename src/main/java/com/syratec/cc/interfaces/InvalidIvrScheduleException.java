/*
 * Exception family for an IVR schedule that fails validation; each concrete kind is a nested
 * subclass with a matching static factory. Every message is built by the shared private
 * constructor as "Invalid IVR schedule: " plus a kind-specific cause. The two list-carrying kinds
 * take a snapshot of the names they were given and expose it through a getter. The private
 * constructor means only the nested classes can extend the abstract base.
 */
package com.syratec.cc.interfaces;

import java.util.ArrayList;
import java.util.Collection;

public abstract class InvalidIvrScheduleException extends CampaignException {

    private static final String INVALID_IVR_SCHEDULE = "Invalid IVR schedule";

    /**
     * Private, so only the nested classes in this file can subclass; each one's cause text follows
     * the fixed prefix and a colon.
     */
    private InvalidIvrScheduleException(String cause) {
        super(INVALID_IVR_SCHEDULE + ": " + cause);
    }

    public static class ScheduleHasDisabledEntriesException extends InvalidIvrScheduleException {
        private final Collection<String> disabledEntryNames;

        /**
         * The message embeds the collection's own toString before the copy is made, so a null
         * argument still builds the text and then fails with NullPointerException when copied.
         */
        public ScheduleHasDisabledEntriesException(Collection<String> disabledEntryNames) {
            super("Schedule has disabled entries: " + disabledEntryNames);
            // The snapshot keeps later changes to the caller's collection out of this exception;
            // the getter hands out this internal list itself.
            this.disabledEntryNames = new ArrayList<>(disabledEntryNames);
        }

        public Collection<String> getDisabledEntryNames() {
            return disabledEntryNames;
        }
    }

    public static ScheduleHasDisabledEntriesException scheduleHasDisabledEntries(Collection<String> disabledEntryNames) {
        return new ScheduleHasDisabledEntriesException(disabledEntryNames);
    }

    public static class ScheduleHasEntryWithProhibitedChannelTypes extends InvalidIvrScheduleException {
        private final Collection<String> prohibitedChannelTypes;

        /**
         * Private, so scheduleHasEntryWithProhibitedChannelTypes is the only way to create this
         * kind from outside the enclosing class.
         */
        private ScheduleHasEntryWithProhibitedChannelTypes(Collection<String> prohibitedChannelTypes) {
            super("Schedule has entry with prohibited channel types: " + prohibitedChannelTypes);
            this.prohibitedChannelTypes = new ArrayList<>(prohibitedChannelTypes);
        }

        public Collection<String> getProhibitedChannelTypes() {
            return prohibitedChannelTypes;
        }
    }

    public static ScheduleHasEntryWithProhibitedChannelTypes scheduleHasEntryWithProhibitedChannelTypes(Collection<String> prohibitedChannelTypes) {
        return new ScheduleHasEntryWithProhibitedChannelTypes(prohibitedChannelTypes);
    }

    /**
     * Carries no data; the message alone is "Invalid IVR schedule: Schedule has no default entry".
     */
    public static class NoDefaultScheduleEntryException extends InvalidIvrScheduleException {
        public NoDefaultScheduleEntryException() {
            super("Schedule has no default entry");
        }
    }

    public static NoDefaultScheduleEntryException noDefaultScheduleEntry() {
        return new NoDefaultScheduleEntryException();
    }

    public static class ScheduleHasDisabledChannelsInDefaultEntryException extends InvalidIvrScheduleException {
        public ScheduleHasDisabledChannelsInDefaultEntryException() {
            super("Schedule has disabled channels in default entry");
        }
    }

    public static ScheduleHasDisabledChannelsInDefaultEntryException scheduleHasDisabledChannelsInDefaultEntry() {
        return new ScheduleHasDisabledChannelsInDefaultEntryException();
    }
}
