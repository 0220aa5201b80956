/*
 * Stand-in for the contact-centre server's Web2Campaign session manager, which is not in this tree: one domain's
 * users and CRM fields held in memory, and its dialing lists, those of the admin web-service stand-in (locked while in
 * use). It keeps the records it is given (a record whose key fields match a record of the list updates it), adds or
 * updates them by the same key fields among that stand-in's CRM contacts, and dials nothing; a record to call now is
 * only marked so.
 */
package com.syratec.stub.web2campaign;

import com.syratec.stub.ws.WsSessionStandIn;
import com.syratec.stub.ws.WsSessionsStandIn;
import com.syratec.ws.web2campaign.Web2CampaignServiceIntf;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Web2CampaignSessionManager implements Web2CampaignServiceIntf {

    /** Field of a kept record that marks it to be dialed at once. */
    public static final String CALL_NOW = "callNow";

    private final Set<String> users = new LinkedHashSet<>();
    private final Set<String> crmFields = new LinkedHashSet<>();
    private final Map<String, List<Map<String, String>>> lists;

    public Web2CampaignSessionManager(Collection<String> users, Collection<String> crmFields,
            Map<String, List<Map<String, String>>> lists) {
        this.users.addAll(users);
        this.crmFields.addAll(crmFields);
        this.lists = lists;
    }

    @Override
    public void addRecordToList(String userName, String listName, Map<String, String> record,
            Collection<String> keyFields, boolean callNow) {
        synchronized (lists) {
            if (!users.contains(userName)) {
                throw new IllegalArgumentException("User '" + userName + "' is not found");
            }
            List<Map<String, String>> records = lists.get(listName);
            if (records == null) {
                throw new IllegalArgumentException("List '" + listName + "' is not found");
            }
            for (String field : record.keySet()) {
                if (!crmFields.contains(field)) {
                    throw new IllegalArgumentException("Contact field '" + field + "' is not found");
                }
            }
            Collection<String> keys = keyFields == null ? Collections.emptyList() : keyFields;
            for (String key : keys) {
                if (!record.containsKey(key)) {
                    throw new IllegalArgumentException("Key field '" + key + "' is not in the record");
                }
            }
            Map<String, String> kept = keys.isEmpty() ? null
                    : records.stream().filter(r -> WsSessionStandIn.sameKey(r, record, keys)).findFirst().orElse(null);
            if (kept == null) {
                kept = new LinkedHashMap<>();
                records.add(kept);
            }
            kept.putAll(record);
            WsSessionsStandIn.updateCrm(record, keys);
            if (callNow) {
                kept.put(CALL_NOW, "true");
            }
        }
    }
}
