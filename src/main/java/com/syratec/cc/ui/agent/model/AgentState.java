/*
 * Tracks the agent's ready state as two values: the effective state, which takes the end-of-call
 * state, and the visible state shown while a call is still in progress. Callers pass hasCall so
 * that changes during a call reach only the effective state, and resetHasCall later copies it into
 * the visible one. Whenever the effective state is ready, its ready categories are saved as
 * per-user preferences, and getReadyDefaultCategories reads them back, defaulting every category
 * to ready.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.StateUpdate;
import com.syratec.cc.interfaces.StateUpdateSource;
import com.syratec.cc.ui.Persistency;
import com.syratec.util.FieldAppender;
import com.syratec.util.Logger;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.prefs.Preferences;

class AgentState {
      private static final Logger LOG = new Logger(AgentState.class);
      /**
       * Per-user preferences node holding one boolean per media category, under the keys from
       * KeyMediaVisitor.
       */
      private static final Preferences prefs = Persistency.userNodeForClass(AgentState.class);

      /**
       * Both states start equal, so resetHasCall reports no change until they diverge.
       */
      public AgentState(ReadyState readyStateInitial) {
            super();
            this.readyStateVisible = readyStateInitial;
            this.readyState = readyStateInitial;
      }

      /**
       * Cached default categories; null until first loaded or saved, so the first
       * getReadyDefaultCategories call reads preferences.
       */
      private Set<MediaCategory> readyDefaultCategories;
      private ReadyState readyState;
      private ReadyState readyStateVisible;

      public ReadyState getReadyState() {
            return readyState;
      }

      public ReadyState getReadyStateVisible() {
            return readyStateVisible;
      }

      /**
       * Converts to the server form using only CALL and VOICEMAIL readiness plus the not-ready
       * reason code; TEXT readiness is not carried.
       */
      public StateUpdate.ReadyState getVccReadyState(ReadyState readyState) {
            return new StateUpdate.ReadyState(
                      readyState.isCategoryReady(MediaCategory.CALL),
                      readyState.isCategoryReady(MediaCategory.VOICEMAIL),
                      readyState.getNotReadyReasonCodeId());
      }

      public StateUpdate.ReadyState getVccReadyState() {
            return getVccReadyState(readyState);
      }

      /**
       * During a call only the effective state changes and the displayed state waits for
       * resetHasCall; the saved default categories are refreshed either way.
       */
      public void setReadyState(ReadyState readyState, boolean hasCall) {
            LOG.entering("setReadyState", new Object[]{readyState, hasCall});

            this.readyState = readyState;
            if (!hasCall) {
                  this.readyStateVisible = readyState;
            }
            updateReadyDefaultState();
      }

      /**
       * Returns true if the two states differed, telling the caller that a deferred change has
       * just become visible.
       */
      public boolean resetHasCall() {
            LOG.entering("resetHasCall", new Object[0]);

            boolean result = !readyState.equals(readyStateVisible);
            readyStateVisible = readyState;
            return result;
      }

      /**
       * With a call, the effective state takes the end-of-call state, or the current one when the
       * update has none, while the visible state takes the current one. Without a call both take
       * the same result. Example: during a call, current ready with end-of-call not ready leaves
       * the agent shown ready now and not ready once the call ends.
       */
      public void update(final StateUpdate update, boolean hasCall) {
            LOG.entering("update", new Object[]{update, hasCall, readyState});
            
            StateUpdate.ReadyState vccStateCurrent = update.getCurrentState();
            StateUpdate.ReadyState vccStateAtEndOfCall = update.getEndOfCallState();
            StateUpdateSource source = update.getSource();
            if (hasCall) {
                  if (vccStateAtEndOfCall == null) {
                        vccStateAtEndOfCall = vccStateCurrent;
                  }

                  readyState = readyState.update(vccStateAtEndOfCall, source);
                  readyStateVisible = readyStateVisible.update(vccStateCurrent, source);
            } else {
                  readyState = readyStateVisible = readyState.update(vccStateCurrent, source);
            }
            
            updateReadyDefaultState();
      }

      public Set<MediaCategory> getReadyDefaultCategories() {
            if (readyDefaultCategories == null) {
                  readyDefaultCategories = loadReadyDefaultCategories();
            }
            return Collections.unmodifiableSet(readyDefaultCategories);
      }

      @Override
      public String toString() {
            return FieldAppender.objectToString(this);
      }

      /**
       * Saves only when the effective state is ready and its categories differ from the cache, so
       * identical updates do not rewrite preferences and a not-ready state never overwrites the
       * saved default.
       */
      private void updateReadyDefaultState() {
            if (readyState.isReady() && (readyDefaultCategories == null || !readyDefaultCategories.equals(readyState.getReadyCategories()))) {
                  // saving new ready mode as default
                  readyDefaultCategories = readyState.getReadyCategories();
                  saveReadyDefaultCategories(readyDefaultCategories);
            }
      }

      /**
       * Missing keys default to true, so a user with nothing saved starts with every category
       * ready.
       */
      private static Set<MediaCategory> loadReadyDefaultCategories() {
            EnumSet<MediaCategory> categories = EnumSet.noneOf(MediaCategory.class);
            KeyMediaVisitor keyVisitor = new KeyMediaVisitor();
            for (MediaCategory category : MediaCategory.values()) {
                  // default ready mode for new users: all ready
                  boolean isCategoryReady = prefs.getBoolean(category.accept(keyVisitor), true);
                  if (isCategoryReady) {
                        categories.add(category);
                  }
            }
            return categories;
      }

      /**
       * Writes every category, with false for those absent, so earlier true values are
       * overwritten.
       */
      private static void saveReadyDefaultCategories(Set<MediaCategory> categories) {
            LOG.entering("saveReadyDefaultCategories", new Object[]{categories});
            for (MediaCategory category : MediaCategory.values()) {
                  boolean isCategoryReady = categories.contains(category);
                  prefs.putBoolean(category.accept(new KeyMediaVisitor()), isCategoryReady);
            }
      }

      /**
       * These keys locate saved values in preferences; changing one makes earlier saved defaults
       * unreachable.
       */
      private static class KeyMediaVisitor implements MediaCategoryVisitor<String> {
            @Override public String visitCall() {
                  return "call";
            }

            @Override public String visitVoicemail() {
                  return "voicemail";
            }

            @Override public String visitText() {
                  return "text";
            }
      }
}
