package com.syratec.cc.ui.common.selectaddress;

/**
 * Combined in an EnumSet. The builder loads phone prefixes only when EXTERNAL is set with an E.164
 * number format.
 */
public enum SelectAddressOption {
  /** External */
  EXTERNAL,
  /** Speed dial */
  SPEED_DIAL,
  /** Agent */
  AGENT,
  /** Include this agent */
  INCLUDE_THIS_AGENT,
  /** Skills */
  SKILLS,
  /** Allow to select only running inbound campaigns. */
  INBOUND_RUNNING_CAMPAIGNS,
  /** Call transfer. */
  CALL_TRANSFER,
  /* Only one record */
  READONLY_ADDRESS,
  /* Only one campaign */
  READONLY_CAMPAIGN,
  /* Only one skill in skills list */
  SINGLE_SKILL,
  /**
   * If an option is set campaign selection combobox will be read-only 
   * and no campaign will be selected even if the combobox contains one or more campaigns.
   */
  NO_CAMPAIGN_SELECTION;
}
