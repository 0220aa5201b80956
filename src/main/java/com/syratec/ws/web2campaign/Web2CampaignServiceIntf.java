package com.syratec.ws.web2campaign;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

/**
 * Server-side Web2Campaign service: adds records to the dialing lists of a domain, on behalf of one
 * of its users.
 */
public interface Web2CampaignServiceIntf {

    /**
     * Adds one record (CRM field name to value) to the named list of the user's domain. keyFields
     * are the CRM fields that find an existing contact to update; callNow dials the record at once.
     *
     * @throws IllegalArgumentException when the user, the list or a field is unknown, or the user
     *                                  may not add to the list
     * @throws RemoteException          when the service cannot be reached
     */
    void addRecordToList(String userName, String listName, Map<String, String> record, Collection<String> keyFields,
            boolean callNow) throws RemoteException;
}
