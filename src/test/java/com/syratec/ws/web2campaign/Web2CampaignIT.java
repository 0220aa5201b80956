package com.syratec.ws.web2campaign;

import static com.syratec.ws.service.Soap.el;
import static com.syratec.ws.service.Soap.value;
import static com.syratec.ws.service.Soap.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.ws.service.Soap;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * Web-to-campaign over HTTP against the started server: a form posted for a user's list reaches the Web2Campaign
 * service, is counted in the list that the admin web service made and lists, and is found among its CRM contacts; a
 * field the domain does not have is refused with 400.
 */
class Web2CampaignIT {

    private static final String BASE = "http://localhost:" + (8080 + Integer.getInteger("server.port.offset", 0))
            + "/web2campaign/";

    private final HttpClient http = HttpClient.newHttpClient();

    @Test
    void addsRecordToListAndContactsSeenByAdminServiceAndRefusesUnknownField() throws Exception {
        String list = "web" + Soap.RUN;
        Soap admin = new Soap("/WsAdminServiceV13/WsAdmin", Soap.ADMIN, "admin", "admin-pass1");
        admin.call("createList", el("listName", list));
        HttpResponse<String> added = post("admin/lists/" + list + "/records?key=number1", "number1=5551234&first_name=Ann");
        assertEquals(200, added.statusCode(), added.body());
        assertEquals("OK", added.body());
        assertEquals("1", value(admin.call("getListsInfo", el("listNamePattern", list)), "size"));
        String contact = admin.call("getContactRecords", "<lookupCriteria><criteria>" + el("leftValue", "number1")
                + el("compareOperator", "=") + el("rightValue", "5551234") + "</criteria></lookupCriteria>");
        assertTrue(values(contact, "fields").contains("Ann"), contact);

        HttpResponse<String> refused = post("admin/lists/" + list + "/records", "number1=5551234&shoe_size=42");
        assertEquals(400, refused.statusCode());
        assertTrue(refused.body().contains("shoe_size"), refused.body());
    }

    private HttpResponse<String> post(String path, String form) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(BASE + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
