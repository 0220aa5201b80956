/*
 * Sends one record to the Web2Campaign service. send checks the service, then calls toFields to
 * pair each record value with the CRM field name at the same position in the settings' mapping. It
 * then passes that ordered map, the key fields and the call-now flag to addRecordToList. keyFields
 * gives both steps the same null-safe key list.
 */
package com.syratec.ws.admin.web2campaign;

import com.syratec.ws.admin.exceptions.AddRecordToListException;
import com.syratec.ws.admin.exceptions.CrmFieldNotFoundException;
import com.syratec.ws.admin.service.ListUpdateSimpleSettings;
import com.syratec.ws.admin.service.RecordData;
import com.syratec.ws.exceptions.IncorrectArgumentException;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.web2campaign.Web2CampaignServiceIntf;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands a record of the admin web service to the Web2Campaign service: the values of the record go to the CRM
 * fields that the settings map them to, in order.
 */
public final class Web2CampaignAdaptor {

    private Web2CampaignAdaptor() {
    }

    public static void send(Web2CampaignServiceIntf service, String userName, String listName,
                            ListUpdateSimpleSettings settings, RecordData record)
            throws RemoteException, ServiceUnavailableException, IncorrectArgumentException, CrmFieldNotFoundException,
            AddRecordToListException {
        // Checked before any mapping, so a missing service fails even for a record that would not
        // map.
        if (service == null) {
            throw new ServiceUnavailableException("The Web2Campaign service is not available");
        }
        Map<String, String> values = toFields(settings, record);
        // Only IllegalArgumentException from the service is rewrapped, with its message kept;
        // RemoteException passes through as declared.
        try {
            service.addRecordToList(userName, listName, values, keyFields(settings), settings.isCallNow());
        } catch (IllegalArgumentException e) {
            throw new AddRecordToListException(e.getMessage());
        }
    }

    /** The values of the record by the CRM field names of the settings. */
    static Map<String, String> toFields(ListUpdateSimpleSettings settings, RecordData record)
            throws IncorrectArgumentException, CrmFieldNotFoundException {
        List<String> names = new ArrayList<>(settings.getFieldsMapping());
        // A null value list counts as empty, so it passes only when the mapping is empty too.
        Collection<String> fields = record.getFields() == null ? Collections.emptyList() : record.getFields();
        // Three names and two values fail as "The record has 2 values for 3 fields"; equal sizes
        // keep value.next() from running out below.
        if (fields.size() != names.size()) {
            throw new IncorrectArgumentException("The record has " + fields.size() + " values for " + names.size() + " fields");
        }
        Map<String, String> values = new LinkedHashMap<>();
        Iterator<String> value = fields.iterator();
        // Mapping [name, phone] with values [Ann, 555] gives {name=Ann, phone=555} in that order;
        // a repeated name keeps its last value.
        for (String name : names) {
            values.put(name, value.next());
        }
        // Every key field must be one of the mapped names, whatever its value.
        for (String key : keyFields(settings)) {
            if (!values.containsKey(key)) {
                throw new CrmFieldNotFoundException("Key field '" + key + "' is not among the fields of the record");
            }
        }
        return values;
    }

    private static Collection<String> keyFields(ListUpdateSimpleSettings settings) {
        return settings.getKeyFields() == null ? Collections.emptyList() : settings.getKeyFields();
    }
}
