/*
 * Gives the preview status of a call task and whether a preview is attached to it.
 */
package com.syratec.cc.ui.agent.model;

/**
 * Represents the status of the CallTask binded to preview.
 *
 */
public enum PreviewState {
  /**
   * PROCESSING and POSTPONED report a preview and NONE does not.
   */
  NONE(false), PROCESSING(true), POSTPONED(true);

  private boolean hasPreview;

  private PreviewState(boolean hasPreview) {
    this.hasPreview = hasPreview;
  }

  public boolean hasPreview() {
    return this.hasPreview;
  }

  public boolean processing() {
    return this == PROCESSING;
  }

  public boolean postponed() {
    return this == POSTPONED;
  }
}
