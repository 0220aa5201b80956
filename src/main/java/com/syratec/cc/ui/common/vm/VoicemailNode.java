/*
 * Wraps one voicemail value as a tree row whose children are its recordings, each wrapped in a
 * VoicemailRecordingNode that shares the same number format. Column getters read directly from the
 * value, and the number is localized from E.164 form. The child list stays null when the value has
 * no recordings, and every child accessor checks for that case.
 */
package com.syratec.cc.ui.common.vm;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.cc.interfaces.VoicemailValue;

import java.util.ArrayList;
import java.util.List;

public class VoicemailNode
    implements Node {

  private VoicemailValue voicemail;
  private List<VoicemailRecordingNode> children;

  private final PhoneUtils.NumberFormat nf;

  public VoicemailNode(VoicemailValue value, PhoneUtils.NumberFormat nf) {
    voicemail = value;
    this.nf = nf;

    // A null recordings list leaves children null, so the row is shown as a leaf with an empty New
    // cell.
    if (voicemail.getRecordings() != null) {
      setChildren(voicemail.getRecordings());
    }
  }

  /**
   * Replaces any existing children outright and does not merge with them.
   */
  public void setChildren(List<RecordingValue> recordings) {
    children = new ArrayList<VoicemailRecordingNode>(recordings.size());
    for (RecordingValue recording : recordings) {
      children.add(new VoicemailRecordingNode(recording, nf));
    }
  }

  public void removeChild(long recordingId) {
    if (children == null) {
      return;
    }
    // Only the first recording with a matching id is removed; the break stops the for-each before
    // the modified list is iterated again.
    for (VoicemailRecordingNode node : children) {
      if (node.getId() == recordingId) {
        children.remove(node);
        break;
      }
    }
  }

  public int getChildCount() {
    return children != null ? children.size() : 0;
  }

  public VoicemailRecordingNode getChild(int i) {
    // Returns null rather than throwing when there are no children, but an index out of range
    // still throws from the list.
    return children != null ? children.get(i) : null;
  }

  public Long getCampaignId() {
    return voicemail.getCampaignId();
  }

  public long getCreateTime() {
    return voicemail.getCreated();
  }

  public String getDescription() {
    return voicemail.getComment();
  }

  public long getLength() {
    // A voicemail without recordings shows zero length, whatever length the value stores.
    return voicemail.getRecordings() != null ? voicemail.getLength() : 0;
  }

  public String getNumber() {
    return PhoneUtils.e164ToLocalizedTry(voicemail.getNumber(), nf);
  }

  public boolean isNew() {
    return voicemail.isFlagSet(18);
  }

  @Override
  public String toString() {
    return getNumber();
  }

  public long getId() {
    return voicemail.getId();
  }

  public VoicemailValue getRawValue() {
    return voicemail;
  }
}
