/*
 * Defines what the voicemail tree table reads from each row: values for its columns and navigation
 * to its children.
 */
package com.syratec.cc.ui.common.vm;

public interface Node {
  String getNumber();

  boolean isNew();

  long getLength();

  String getDescription();

  Long getCampaignId();

  long getCreateTime();

  int getChildCount();

  Node getChild(int i);

  long getId();
}
