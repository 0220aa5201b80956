/*
 * Unit-tests Web2CampaignAdaptor.send by passing a lambda as the Web2Campaign service, so no
 * server is needed. One test captures what the adaptor hands to the service. The other shows three
 * refusals: a record whose value count does not fit the settings, a key field outside the mapping,
 * and a failure thrown by the service itself.
 */
package com.syratec.ws.admin.web2campaign;

import com.syratec.ws.admin.exceptions.AddRecordToListException;
import com.syratec.ws.admin.exceptions.CrmFieldNotFoundException;
import com.syratec.ws.admin.service.ListUpdateSimpleSettings;
import com.syratec.ws.admin.service.RecordData;
import com.syratec.ws.exceptions.IncorrectArgumentException;
import com.syratec.ws.web2campaign.Web2CampaignServiceIntf;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class Web2CampaignAdaptorTest {

    /**
     * The mapping pairs each record value, by position, with a CRM field name, so a record needs
     * two values here. The given keys become the key fields, and no keys gives an empty key list.
     */
    private static ListUpdateSimpleSettings settings(String... keys) {
        ListUpdateSimpleSettings settings = new ListUpdateSimpleSettings();
        settings.setFieldsMapping(Arrays.asList("number1", "first_name"));
        settings.setKeyFields(Arrays.asList(keys));
        settings.setCallNow(true);
        return settings;
    }

    private static RecordData record(String... values) {
        RecordData record = new RecordData();
        record.setFields(Arrays.asList(values));
        return record;
    }

    @Test
    void sendsTheRecordByCrmFieldNameForTheCaller() throws Exception {
        List<String> sent = new ArrayList<>();
        // The lambda joins its five arguments into one string, so one assertion checks the user,
        // list, field map, key list and call-now flag; the map prints as {number1=5551234,
        // first_name=Ann}, showing the values paired with the mapping in order.
        Web2CampaignServiceIntf service = (user, list, fields, keys, callNow) -> sent.add(user + " " + list + " " + fields + " " + keys + " " + callNow);
        Web2CampaignAdaptor.send(service, "admin", "Leads", settings("number1"), record("5551234", "Ann"));
        assertEquals(Arrays.asList("admin Leads {number1=5551234, first_name=Ann} [number1] true"), sent);
    }

    @Test
    void refusesRecordsThatDoNotFitTheSettingsAndReportsRefusals() {
        Web2CampaignServiceIntf refusing = (user, list, fields, keys, callNow) -> {
            throw new IllegalArgumentException("Unknown list " + list);
        };
        // One value against two mapped fields ends in IncorrectArgumentException, not the
        // AddRecordToListException that the service's own failure gives below.
        assertThrows(IncorrectArgumentException.class, () -> Web2CampaignAdaptor.send(refusing, "admin", "Leads", settings(), record("5551234")));
        // last_name is not among the mapped fields, so naming it as a key is refused.
        assertThrows(CrmFieldNotFoundException.class, () -> Web2CampaignAdaptor.send(refusing, "admin", "Leads", settings("last_name"), record("1", "Ann")));
        // A record that fits reaches the service, and the service's IllegalArgumentException comes
        // back as AddRecordToListException with its message unchanged.
        assertEquals("Unknown list Leads", assertThrows(AddRecordToListException.class,
                () -> Web2CampaignAdaptor.send(refusing, "admin", "Leads", settings(), record("1", "Ann"))).getMessage());
    }
}
