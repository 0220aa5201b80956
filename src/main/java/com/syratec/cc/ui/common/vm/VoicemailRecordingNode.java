/*
 * Wraps one recording as a leaf tree row: most getters read straight from the wrapped value, while
 * the number is localized with the format the parent VoicemailNode hands down when it builds its
 * children.
 */
package com.syratec.cc.ui.common.vm;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RecordingAttributes;
import com.syratec.cc.interfaces.RecordingValue;

/**
 * Leaf row for one recording. It never has children, so getChild always returns null.
 */
public class VoicemailRecordingNode
    implements Node {

  private RecordingValue recording;

  private final PhoneUtils.NumberFormat nf;

  public VoicemailRecordingNode(RecordingValue value, PhoneUtils.NumberFormat nf) {
    recording = value;
    this.nf = nf;
  }

  public Long getCampaignId() {
    return recording.getCampaignId();
  }

  public Node getChild(int i) {
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  public long getCreateTime() {
    return recording.getCreated();
  }

  public String getDescription() {
    // The recording name fills the description column.
    return recording.getName();
  }

  public long getLength() {
    return recording.getLength();
  }

  public String getNumber() {
    // Same number formatting as VoicemailNode.getNumber, using the shared format.
    return PhoneUtils.e164ToLocalizedTry(recording.getNumber(), nf);
  }

  public boolean isNew() {
    // Same flag 18 as VoicemailNode.isNew.
    return recording.isFlagSet(RecordingAttributes.NEW_FLAG);
  }

  @Override
  public String toString() {
    // Rendering by toString shows the localized number, matching the parent row.
    return getNumber();
  }

  public long getId() {
    return recording.getId();
  }

  /**
   * Returns the wrapped field itself, so changes to it show through every getter here.
   */
  public RecordingValue getRawValue() {
    return recording;
  }
}
