/*
 * Serves as the top of the voicemail tree. It wraps each voicemail value in a VoicemailNode and
 * answers every column getter with zero, false or null. update rebuilds the whole child list from
 * a fresh value list, while the two remove methods edit the existing nodes in place by id.
 */
package com.syratec.cc.ui.common.vm;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.VoicemailValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RootNode
    implements Node {

  private List<VoicemailNode> children;

  public RootNode() {
    // Immutable empty list: remove calls before update find nothing, and update replaces it with a
    // mutable ArrayList.
    children = Collections.emptyList();
  }

  public RootNode(List<VoicemailValue> voicemail, PhoneUtils.NumberFormat nf) {
    update(voicemail, nf);
  }

  /**
   * Sized to the input, so an empty voicemail list yields a root with zero children; a null list
   * is not handled and fails on size().
   */
  public void update(List<VoicemailValue> voicemail, PhoneUtils.NumberFormat nf) {
    children = new ArrayList<VoicemailNode>(voicemail.size());
    for (VoicemailValue vm : voicemail) {
      children.add(new VoicemailNode(vm, nf));
    }
  }

  public Long getCampaignId() {
    return 0L;
  }

  public Node getChild(int i) {
    return children.get(i);
  }

  public int getChildCount() {
    return children.size();
  }

  public long getCreateTime() {
    return 0;
  }

  public String getDescription() {
    return null;
  }

  public long getLength() {
    return 0;
  }

  public String getNumber() {
    return null;
  }

  public boolean isNew() {
    return false;
  }

  public long getId() {
    return 0;
  }

  public void removeVoicemail(long voicemailId) {
    for (VoicemailNode node : children) {
      if (node.getId() == voicemailId) {
        // The break is required, because continuing the for-each after remove can throw
        // ConcurrentModificationException; only the first node with a matching id is removed.
        children.remove(node);
        break;
      }
    }
  }

  /**
   * Each voicemail is asked to drop the recording, since the root does not know which voicemail
   * owns it.
   */
  public void removeRecording(long recordingId) {
    for (VoicemailNode node : children) {
      node.removeChild(recordingId);
    }
  }
}
