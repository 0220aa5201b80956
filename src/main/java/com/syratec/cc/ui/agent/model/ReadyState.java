/*
 * Holds the set of media categories an agent is ready for plus a not-ready reason code. Static
 * constants cover common states. The update methods build a new state from a category set or from
 * a VCC state update, carrying over text-category readiness unless the update source forces not
 * ready. Lombok derives equals, hashCode and toString from both fields.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.StateUpdate;
import com.syratec.cc.interfaces.StateUpdateSource;
import com.syratec.util.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.apache.commons.collections15.CollectionUtils;

@EqualsAndHashCode
@ToString
public class ReadyState {

    private static final Logger LOG = new Logger(ReadyState.class);

    public static final ReadyState CALLS_VM_READY = new ReadyState(MediaCategory.getVoiceCategories());
    public static final ReadyState CALLS_READY = new ReadyState(MediaCategory.CALL);
    public static final ReadyState VM_READY = new ReadyState(MediaCategory.VOICEMAIL);
    public static final ReadyState NOT_READY = new ReadyState(-1L);
    public static final ReadyState TASK_COMPLETION = new ReadyState(-7L);

    private final Set<MediaCategory> categories;
    /**
     * Not ready reason code
     */
    @Getter
    private final long notReadyReasonCodeId;

    public ReadyState(MediaCategory category) {
        this(Collections.singleton(category));
    }

    /**
     * EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not an
     * EnumSet, so at least one category is required.
     */
    public ReadyState(Collection<MediaCategory> categories) {
        this(EnumSet.copyOf(categories), 0);
    }

    public ReadyState(long notReadyReasonCodeId) {
        this(EnumSet.noneOf(MediaCategory.class), notReadyReasonCodeId);
    }

    /**
     * Categories must be assigned first, because the reason-code check reads them through
     * isTextReady and isVoiceReady. The given set is stored without a copy.
     */
    private ReadyState(Set<MediaCategory> categories, long notReadyReasonCodeId) {

        this.categories = categories;

        // text-only readiness without an explicit reason gets its own reason code
        this.notReadyReasonCodeId = isTextReady() && !isVoiceReady() && notReadyReasonCodeId == 0 ?
            -8L : notReadyReasonCodeId;

    }

    /**
     * Keeps the current reason code. An empty set returns the shared NOT_READY constant, and a
     * text-only set with reason 0 becomes -8 in the constructor.
     */
    public ReadyState update(Set<MediaCategory> categories) {
        return categories.isEmpty() ? NOT_READY : new ReadyState(categories, notReadyReasonCodeId);
    }

    public ReadyState update(StateUpdate.ReadyState vccState, StateUpdateSource source) {
        EnumSet<MediaCategory> categories = EnumSet.noneOf(MediaCategory.class);
        if (vccState.isReadyForCalls()) {
            categories.add(MediaCategory.CALL);
        }

        if (vccState.isReadyForVMs()) {
            categories.add(MediaCategory.VOICEMAIL);
        }

        // Voice readiness comes only from the VCC flags. Example: this state holds CALL and a text
        // category, both VCC flags are off and the source is SUPERVISOR, so the result is
        // text-only with reason 0, which the constructor turns into -8.
        if (!isToSetNotReady(source)) {
            categories.addAll(CollectionUtils.intersection(this.categories, MediaCategory.getTextCategories()));
        }

        // The VCC reason id is used only when no category at all is ready.
        long notReadyReasonCodeId = categories.isEmpty() ? vccState.getReasonId() : 0;
        return new ReadyState(categories, notReadyReasonCodeId);
    }

    public boolean isReady() {
        return !categories.isEmpty();
    }

    public boolean isCategoryReady(MediaCategory category) {
        return categories.contains(category);
    }

    public Set<MediaCategory> getReadyCategories() {
        return Collections.unmodifiableSet(categories);
    }

    public boolean isVoiceReady() {
        return CollectionUtils.containsAny(categories, MediaCategory.getVoiceCategories());
    }

    public boolean isTextReady() {
        return CollectionUtils.containsAny(categories, MediaCategory.getTextCategories());
    }

    private static boolean isToSetNotReady(StateUpdateSource source) {
        if (source != null) {
            switch (source) {
                case AUTO_NOT_READY:
                case NO_STATION:
                case HOOK_STATE_ERROR:
                case PREVIEW_END_NOT_READY:
                    return true;
                case SUPERVISOR:
                case INITIAL:
                case PERMISSION_REMOVED:
                case REASON_CODE_DISABLED:
                    return false;
                default:
                    break;
            }
        }
        // A null or unlisted source is logged and treated as not forcing not ready, so text
        // readiness is kept.
        LOG.error("Not expected StateUpdateSource value: " + source);

        return false;
    }
}
