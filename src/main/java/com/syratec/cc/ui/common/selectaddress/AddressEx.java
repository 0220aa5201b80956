/*
 * Pairs a dialing Address with the context the address-selection UI uses: a speed-dial flag, an
 * optional CRM record and a campaign id. Instances are immutable and can only be built through the
 * static factories. External numbers may carry CRM data and a campaign, while agent, skills and
 * campaign targets go through createInternal with no CRM record and a campaign id of 0.
 */
package com.syratec.cc.ui.common.selectaddress;

import com.syratec.cc.interfaces.Address;
import com.syratec.inf.interfaces.CRMRecordValue;

import java.util.Collection;

import lombok.ToString;

@ToString
public class AddressEx {

    public final Address address;
    public final boolean isSpeedDial;
    public final CRMRecordValue crmRecord;
    public final long campaignId;

    private AddressEx(final Address address, final boolean isSpeedDial, final CRMRecordValue crmRecord,
            long campaignId) {
        this.address = address;
        this.isSpeedDial = isSpeedDial;
        this.crmRecord = crmRecord;
        this.campaignId = campaignId;
    }

    public static AddressEx createExternal(final String number, final CRMRecordValue crmRecord,
            long campaignId) {
        // A null crmRecord yields a null record id, so the external address gets no CRM link.
        final Long crmRecordId = crmRecord == null ? null : crmRecord.getRecordID();
        return createExternal(number, crmRecord, crmRecordId, campaignId);
    }

    public static AddressEx createExternal(final String number, final CRMRecordValue crmRecord,
            final Long crmRecordId, long campaignId) {
        final Address address = new Address(new Address.External(number, crmRecordId));
        return new AddressEx(address, false, crmRecord, campaignId);
    }

    /**
     * Speed dials never carry a CRM record, and this is the only factory that sets isSpeedDial to
     * true.
     */
    public static AddressEx createSpeedDial(final String number, long campaignId) {
        final Address address = new Address(new Address.External(number));
        return new AddressEx(address, true, null, campaignId);
    }

    public static AddressEx createAgent(final long userId, final boolean voicemail) {
        final Address address = new Address(new Address.Agent(userId, voicemail));
        return createInternal(address);
    }

    public static AddressEx createSkills(final Collection<Long> skillIds, final boolean voicemail) {
        final Address address = new Address(new Address.Skills(skillIds, voicemail));
        return createInternal(address);
    }

    /**
     * The campaign id goes into the Address only; this object's campaignId field stays 0 through
     * createInternal.
     */
    public static AddressEx createCampaign(final long campaignId) {
        final Address address = new Address(new Address.Campaign(campaignId));
        return createInternal(address);
    }

    private static AddressEx createInternal(final Address address) {
        return new AddressEx(address, false, null, 0);
    }
}
