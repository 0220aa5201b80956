/*
 * Collects the settings for a SelectAddressPane and creates it. Six setters are required, and the
 * builder tracks them by name in requiredFields: each required setter removes its name whatever
 * the value, and create() refuses to build while any name is left. Optional fields stay null
 * unless set. At creation, when the number format is E.164 and the EXTERNAL option is present, the
 * phone prefix map is filled from the shared PhoneUtils instance before everything is passed to
 * the SelectAddressPane constructor.
 */
package com.syratec.cc.ui.common.selectaddress;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.inf.interfaces.CRMRecordValue;

import java.awt.Component;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * <p>SelectAddressPaneBuilder</p>
 * A builder class for SelectAddressPane
 */
public class SelectAddressPaneBuilder {

  private Address initialAddress;
  private CRMRecordValue initialCRMRecord;
  private Collection<CRMRecordValue> crmRecords;
  private Long thisAgent;
  private Items items;
  private EnumSet<SelectAddressOption> options;
  private AgentStatePoller agentStatePoller;
  private SelectAddressPaneListener selectAddressPaneListener;
  private Component additionalPane;
  /**
   * This map object is final. The setter copies entries into it, and the getter returns this same
   * map, so changes made through the getter's result are seen by create().
   */
  private final SortedMap<Integer, String> phonePrefixMap = new TreeMap<Integer, String>();
  private PhoneUtils.NumberFormat phoneNumberFormat;

  /**
   * Names of the required setters not yet called. An explicit null still counts as set.
   */
  private final Set<String> requiredFields = new HashSet<String>();

  public SelectAddressPaneBuilder() {
    requiredFields.add("initialAddress");
    requiredFields.add("thisAgent");
    requiredFields.add("items");
    requiredFields.add("options");
    requiredFields.add("selectAddressPaneListener");
    requiredFields.add("phoneNumberFormat");
  }

  public SelectAddressPane create() {
    if (!requiredFields.isEmpty()) {
      // The message lists the missing setter names, for example "[items, options]" when neither
      // was called.
      throw new IllegalArgumentException("Not all required fields were specified: " + requiredFields);
    }
    // options must contain EXTERNAL and the format must report E.164 before prefixes are added.
    // putAll merges them into any entries already supplied through setPhonePrefixMap.
    if (phoneNumberFormat.isE164() && options.contains(SelectAddressOption.EXTERNAL)) {
      phonePrefixMap.putAll(com.syratec.cc.ui.common.PhoneUtils.getInstance().getPhonePrefixMap());
    }
    return new SelectAddressPane(initialAddress,
        initialCRMRecord,
        crmRecords,
        thisAgent,
        items,
        options,
        agentStatePoller,
        selectAddressPaneListener,
        additionalPane,
        phonePrefixMap,
        phoneNumberFormat);
  }

  public Address getInitialAddress() {
    return initialAddress;
  }

  public SelectAddressPaneBuilder setInitialAddress(Address initialAddress) {
    requiredFields.remove("initialAddress");
    this.initialAddress = initialAddress;
    return this;
  }

  public CRMRecordValue getInitialCRMRecord() {
    return initialCRMRecord;
  }

  /**
   * Optional: create() works without it and passes null through.
   */
  public SelectAddressPaneBuilder setInitialCRMRecord(CRMRecordValue initialCRMRecord) {
    this.initialCRMRecord = initialCRMRecord;
    return this;
  }

  public Collection<CRMRecordValue> getCrmRecords() {
    return crmRecords;
  }

  public SelectAddressPaneBuilder setCrmRecords(Collection<CRMRecordValue> crmRecords) {
    this.crmRecords = crmRecords;
    return this;
  }

  public Long getThisAgent() {
    return thisAgent;
  }

  public SelectAddressPaneBuilder setThisAgent(Long thisAgent) {
    requiredFields.remove("thisAgent");
    this.thisAgent = thisAgent;
    return this;
  }

  public Items getItems() {
    return items;
  }

  public SelectAddressPaneBuilder setItems(Items items) {
    requiredFields.remove("items");
    this.items = items;
    return this;
  }

  public EnumSet<SelectAddressOption> getOptions() {
    return options;
  }

  public SelectAddressPaneBuilder setOptions(EnumSet<SelectAddressOption> options) {
    requiredFields.remove("options");
    this.options = options;
    return this;
  }

  public AgentStatePoller getAgentStatePoller() {
    return agentStatePoller;
  }

  public SelectAddressPaneBuilder setAgentStatePoller(AgentStatePoller agentStatePoller) {
    this.agentStatePoller = agentStatePoller;
    return this;
  }

  public SelectAddressPaneListener getSelectAddressPaneListener() {
    return selectAddressPaneListener;
  }

  public SelectAddressPaneBuilder setSelectAddressPaneListener(SelectAddressPaneListener selectAddressPaneListener) {
    requiredFields.remove("selectAddressPaneListener");
    this.selectAddressPaneListener = selectAddressPaneListener;
    return this;
  }

  public Component getAdditionalPane() {
    return additionalPane;
  }

  public SelectAddressPaneBuilder setAdditionalPane(Component additionalPane) {
    this.additionalPane = additionalPane;
    return this;
  }

  public SortedMap<Integer, String> getPhonePrefixMap() {
    return phonePrefixMap;
  }

  /**
   * Clears the map and then copies the argument, so later changes to the caller's map have no
   * effect here. A null argument makes TreeMap.putAll throw NullPointerException.
   */
  public SelectAddressPaneBuilder setPhonePrefixMap(SortedMap<Integer, String> phonePrefixMap) {
    this.phonePrefixMap.clear();
    this.phonePrefixMap.putAll(phonePrefixMap);
    return this;
  }

  public PhoneUtils.NumberFormat getPhoneNumberFormat() {
    return phoneNumberFormat;
  }

  /**
   * Required: create() calls isE164() on this value, so a null format that counts as set fails
   * there instead.
   */
  public SelectAddressPaneBuilder setPhoneNumberFormat(PhoneUtils.NumberFormat phoneNumberFormat) {
    requiredFields.remove("phoneNumberFormat");
    this.phoneNumberFormat = phoneNumberFormat;
    return this;
  }
}
