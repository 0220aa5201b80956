/*
 * Names the three media kinds an agent handles, dispatches each to the matching
 * MediaCategoryVisitor method, and builds the common category sets.
 */
package com.syratec.cc.ui.agent.model;

import java.util.Collection;
import java.util.EnumSet;

/**
 * Includes three categories of media that can be handled by agent
 *
 */
public enum MediaCategory {
  CALL {
    @Override
    public <T> T accept(MediaCategoryVisitor<T> visitor) {
      return visitor.visitCall();
    }
  },
  VOICEMAIL {
    @Override
    public <T> T accept(MediaCategoryVisitor<T> visitor) {
      return visitor.visitVoicemail();
    }
  },
  TEXT {
    @Override
    public <T> T accept(MediaCategoryVisitor<T> visitor) {
      return visitor.visitText();
    }
  };


  public abstract <T> T accept(MediaCategoryVisitor<T> visitor);

  /**
   * Returns a new mutable set on each call, so callers may change it.
   */
  public static EnumSet<MediaCategory> getVoiceCategories() {
    return EnumSet.of(CALL, VOICEMAIL);
  }

  public static EnumSet<MediaCategory> getTextCategories() {
    return EnumSet.of(TEXT);
  }


  /**
   * EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not an EnumSet,
   * so the empty case builds an empty set directly.
   */
  public static EnumSet<MediaCategory> safeCopyOfCategories(Collection<MediaCategory> categories) {
    return categories.isEmpty() ? EnumSet.<MediaCategory> noneOf(MediaCategory.class) : EnumSet.copyOf(categories);
  }
}
