/*
 * Runs the admin SOAP service against a started server, one test per area: lists, contacts, users,
 * groups and profiles, campaign profiles, campaigns, dispositions and reason codes, prompts,
 * reports, and call variables with domain settings, then authentication. Objects are created
 * through the v13 contract and read back. Several tests repeat a step through an older contract
 * whose endpoint converts the types. Every test also checks at least one refused call by the fault
 * name in the response text. Server state persists between calls, so the steps inside a test
 * depend on their order.
 */
package com.syratec.ws.admin.service;

import static com.syratec.ws.service.Soap.RUN;
import static com.syratec.ws.service.Soap.el;
import static com.syratec.ws.service.Soap.value;
import static com.syratec.ws.service.Soap.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.ws.service.Soap;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The WsAdmin web service as a SOAP client runs it against the started server (the contact-centre server behind it is
 * the stand-in of stubs/): one job a domain area on the newest contract, v13, and on an old contract where the
 * endpoint converts its types; each area once with a mistake the service refuses with its declared fault.
 */
class AdminServiceIT {

    /**
     * Each test instance gets its own v13 client, and all of its calls go through it.
     */
    private final Soap v13 = admin("V13");

    /**
     * Versioned endpoints built here differ only in their path and share the ADMIN namespace; V1
     * and V2 use other paths and namespaces, so they are built directly in the tests.
     */
    private static Soap admin(String version) {
        return new Soap("/WsAdminService" + version + "/WsAdmin", Soap.ADMIN, "admin", "admin-pass1");
    }

    /**
     * Maps the two CSV columns to number1 and first_name, with number1 as the key. The
     * skipHeaderLine flag goes only into the element without "Simple" in its name, the one sent
     * with CSV data.
     */
    private static String listSettings(String element) {
        return "<" + element + ">" + el("fieldsMapping", "number1") + el("fieldsMapping", "first_name")
                + el("keyFields", "number1") + (element.contains("Simple") ? "" : el("skipHeaderLine", true)) + "</" + element + ">";
    }

    private static String skillInfo(String skill) {
        return "<skillInfo><skill>" + el("name", skill) + "</skill></skillInfo>";
    }

    /**
     * The full name is "Ann " plus the user name, so the V1 check later expects "Ann bob" + RUN.
     * When a skill is given, the user also gets it at level 1.
     */
    private static String userInfo(String user, String skill) {
        return "<userInfo><generalInfo>" + el("userName", user) + el("fullName", "Ann " + user) + el("active", true)
                + "</generalInfo><roles>" + el("roles", "AGENT") + "</roles>"
                + (skill == null ? "" : "<skills>" + el("userName", user) + el("skillName", skill) + el("level", 1) + "</skills>")
                + "</userInfo>";
    }

    @Test
    void listIsCreatedFilledByCsvListedAndDeleted() throws Exception {
        String list = "leads" + RUN;
        v13.call("createList", el("listName", list));
        // skipHeaderLine drops the CSV's first line, so two records are inserted. The returned
        // identifier is passed back to getListImportResult inside an outer identifier element.
        String id = value(v13.call("addToListCsv", el("listName", list) + listSettings("listUpdateSettings")
                + el("csvData", "number1,first_name\n5550001,Ann\n5550002,Bob")), "identifier");
        assertEquals("2", value(v13.call("getListImportResult", "<identifier>" + el("identifier", id) + "</identifier>"),
                "listRecordsInserted"));
        assertEquals("2", value(v13.call("getListsInfo", el("listNamePattern", list)), "size"));

        Soap v9_3 = admin("V9_3");
        // Through V9_3 the one-line header "h" is skipped as well and a single record is added,
        // which takes the list to 3.
        v9_3.call("addToListCsv", el("listName", list) + listSettings("listUpdateSettings") + el("csvData", "h\n5550003,Cy"));
        assertEquals("3", value(v9_3.call("getListsInfo", el("listNamePattern", list)), "size"));
        // The record's fields are given in the order of fieldsMapping: number, then first name.
        v13.call("addRecordToListSimple", el("listName", list) + listSettings("listUpdateSimpleSettings")
                + "<record>" + el("fields", "5550004") + el("fields", "Di") + "</record>");
        assertEquals("4", value(v13.call("getListsInfo", el("listNamePattern", list)), "size"));

        // The same call without a record element is refused as a missing argument.
        assertTrue(v13.fault("addRecordToListSimple", el("listName", list) + listSettings("listUpdateSimpleSettings"))
                .contains("MissedArgumentException"));
        v13.call("deleteList", el("listName", list));
        // Deleting the list a second time is refused because the list no longer exists.
        assertTrue(v13.fault("deleteList", el("listName", list)).contains("ListNotFoundException"));
    }

    @Test
    void contactIsUpdatedAndLookedUp() throws Exception {
        // number1 is the key field, so a second record with the same number updates the contact
        // instead of inserting a new one.
        String settings = "<crmUpdateSettings>" + el("fieldsMapping", "number1") + el("fieldsMapping", "last_name")
                + el("keyFields", "number1") + "</crmUpdateSettings>";
        String number = "777" + RUN;
        assertEquals("1", value(v13.call("updateCrmRecord", settings + "<record>" + el("fields", number)
                + el("fields", "Smith") + "</record>"), "crmRecordsInserted"));
        // V4 sends the same number with a new last name and reports one update, so the lookup
        // below must find Smythe, not Smith.
        assertEquals("1", value(admin("V4").call("updateCrmRecord", settings + "<record>" + el("fields", number)
                + el("fields", "Smythe") + "</record>"), "crmRecordsUpdated"));

        String found = v13.call("getContactRecords", "<lookupCriteria><criteria>" + el("leftValue", "number1")
                + el("compareOperator", "=") + el("rightValue", number) + "</criteria></lookupCriteria>");
        assertTrue(values(found, "fields").containsAll(Arrays.asList(number, "Smythe")), found);
        // A != lookup on the number must not return the contact just written.
        String others = v13.call("getContactRecords", "<lookupCriteria><criteria>" + el("leftValue", "number1")
                + el("compareOperator", "!=") + el("rightValue", number) + "</criteria></lookupCriteria>");
        assertFalse(values(others, "fields").contains(number), others);
        // A lookup on an unknown field, with no compareOperator, is refused with the CRM field
        // fault.
        assertTrue(v13.fault("getContactRecords", "<lookupCriteria><criteria>" + el("leftValue", "shoe_size")
                + el("rightValue", "42") + "</criteria></lookupCriteria>").contains("CrmFieldNotFoundException"));
    }

    @Test
    void userGetsSkillAndInfo() throws Exception {
        String skill = "sales" + RUN;
        String user = "ann" + RUN;
        v13.call("createSkill", skillInfo(skill));
        // The user is created without skills, and the skill is added separately at level 2.
        v13.call("createUser", userInfo(user, null));
        v13.call("userSkillAdd", "<userSkill>" + el("userName", user) + el("skillName", skill) + el("level", 2) + "</userSkill>");
        String info = v13.call("getUserInfo", el("userName", user));
        assertEquals(skill, value(info, "skillName"), info);
        assertEquals("AGENT", value(info, "roles"), info);
        // AGENT is both set and removed in one call, and the result below holds only SUPERVISOR,
        // so the removal wins over the set.
        v13.call("modifyUser", "<userGeneralInfo>" + el("userName", user) + el("fullName", "Ann Lee") + "</userGeneralInfo>"
                + "<rolesToSet>" + el("roles", "AGENT") + el("roles", "SUPERVISOR") + "</rolesToSet>" + el("rolesToRemove", "AGENT"));
        assertEquals(List.of("SUPERVISOR"), values(v13.call("getUserInfo", el("userName", user)), "roles"));
        // A V10_2 modifyUser without userGeneralInfo is refused as a missing argument.
        assertTrue(admin("V10_2").fault("modifyUser", el("rolesToRemove", "AGENT")).contains("MissedArgumentException"));

        // V1 has its own path and namespace, so admin() can't build it. Here the skill travels
        // inside userInfo instead of through userSkillAdd.
        Soap v1 = new Soap("/WsAdminServiceV1/WsAdminV1", Soap.ADMIN + "v1/", "admin", "admin-pass1");
        v1.call("createUser", userInfo("bob" + RUN, skill));
        assertEquals("Ann bob" + RUN, value(v1.call("getUserInfo", el("userName", "bob" + RUN)), "fullName"));
        // An unknown skill name, sent with no level, gets the skill-not-found fault.
        assertTrue(v13.fault("userSkillAdd", "<userSkill>" + el("userName", user) + el("skillName", "none" + RUN)
                + "</userSkill>").contains("SkillNotFoundException"));
    }

    @Test
    void agentGroupAndUserProfileGainAndLoseMembers() throws Exception {
        String group = "team" + RUN;
        // The group starts with ann and bob. One modify call adds cy and removes ann, leaving bob
        // and cy in that order.
        v13.call("createAgentGroup", "<group>" + el("name", group) + el("agents", "ann") + el("agents", "bob") + "</group>");
        v13.call("modifyAgentGroup", "<group>" + el("name", group) + el("description", "day shift") + "</group>"
                + el("addAgents", "cy") + el("removeAgents", "ann"));
        assertEquals(List.of("bob", "cy"), values(v13.call("getAgentGroup", el("groupName", group)), "agents"));

        String profile = "agents" + RUN;
        // The profile starts with skill sales and user ann. The next two calls swap sales for
        // support and add bob, so both lists are checked after changes from separate calls.
        v13.call("createUserProfile", "<userProfile>" + el("name", profile) + el("skills", "sales") + el("users", "ann") + "</userProfile>");
        v13.call("modifyUserProfileSkills", el("userProfileName", profile) + el("addSkills", "support") + el("removeSkills", "sales"));
        v13.call("modifyUserProfileUserList", el("userProfileName", profile) + el("addUsers", "bob"));
        String read = v13.call("getUserProfile", el("userProfileName", profile));
        assertEquals(List.of("support"), values(read, "skills"), read);
        assertEquals(List.of("ann", "bob"), values(read, "users"), read);
        // Changing the users of a profile name that doesn't exist is refused as not found.
        assertTrue(v13.fault("modifyUserProfileUserList", el("userProfileName", "none" + RUN) + el("addUsers", "bob"))
                .contains("ObjectNotFoundException"));
    }

    @Test
    void campaignProfileKeepsDispositionCountsCriteriaAndOrder() throws Exception {
        String profile = "dialing" + RUN;
        v13.call("createCampaignProfile", "<campaignProfile>" + el("name", profile) + el("maxAttempts", 3) + "</campaignProfile>");
        // Busy is counted 2 and No Answer 4. The next call removes Busy by name alone, so only No
        // Answer remains, with its count of 4.
        v13.call("modifyCampaignProfileDispositions", el("profileName", profile)
                + "<addDispositionCounts>" + el("dispositionName", "Busy") + el("count", 2) + "</addDispositionCounts>"
                + "<addDispositionCounts>" + el("dispositionName", "No Answer") + el("count", 4) + "</addDispositionCounts>");
        v13.call("modifyCampaignProfileDispositions", el("profileName", profile)
                + "<removeDispositionCounts>" + el("dispositionName", "Busy") + "</removeDispositionCounts>");
        String counts = v13.call("getCampaignProfileDispositions", el("profileName", profile));
        assertEquals(List.of("No Answer"), values(counts, "dispositionName"), counts);
        assertEquals(List.of("4"), values(counts, "count"), counts);

        // The criteria are grouped with OR and hold one condition: state = CA.
        v13.call("modifyCampaignProfileCrmCriteria", el("profileName", profile) + el("grouping", "OR") + "<addCriteria>"
                + el("leftValue", "state") + el("compareOperator", "=") + el("rightValue", "CA") + "</addCriteria>");
        // This call names the profile with the campaignProfile element, not profileName as the
        // other calls do.
        v13.call("modifyCampaignProfileFilterOrder", el("campaignProfile", profile) + "<addOrderByField>"
                + el("fieldName", "last_name") + el("descending", true) + "</addOrderByField>");
        String filter = v13.call("getCampaignProfileFilter", el("profileName", profile));
        // One filter response carries the grouping, the criterion's leftValue and the order-by
        // field name.
        assertEquals(Arrays.asList("OR", "state", "last_name"),
                Arrays.asList(value(filter, "grouping"), value(filter, "leftValue"), value(filter, "fieldName")), filter);
        assertTrue(v13.fault("getCampaignProfileFilter", el("profileName", "none" + RUN)).contains("ObjectNotFoundException"));
    }

    @Test
    void campaignGetsListSkillDnisAndStartsAndStops() throws Exception {
        String out = "outbound" + RUN;
        String in = "inbound" + RUN;
        // The list and the skill must exist before they are attached to the outbound campaign
        // below.
        v13.call("createList", el("listName", "calls" + RUN));
        v13.call("createSkill", skillInfo("support" + RUN));
        v13.call("createOutboundCampaign", "<campaign>" + el("name", out) + el("dialingMode", "PREDICTIVE") + "</campaign>");
        v13.call("addListsToCampaign", el("campaignName", out) + "<lists>" + el("listName", "calls" + RUN) + el("priority", 1) + "</lists>");
        v13.call("addSkillsToCampaign", el("campaignName", out) + el("skills", "support" + RUN));
        v13.call("createInboundCampaign", "<campaign>" + el("name", in) + "</campaign>");
        // DNIS numbers are added to the inbound campaign; the same call on the outbound campaign
        // is the refused step at the end.
        v13.call("addDNISToCampaign", el("campaignName", in) + el("DNISList", "800" + RUN));
        assertEquals(List.of("800" + RUN), values(v13.call("getCampaignDNISList", el("campaignName", in)), "return"));

        // The campaign state is read after each of start and stop, so both changes are confirmed.
        v13.call("startCampaign", el("campaignName", out));
        assertEquals("RUNNING", value(v13.call("getCampaignState", el("campaignName", out)), "return"));
        v13.call("stopCampaign", el("campaignName", out));
        assertEquals("NOT_RUNNING", value(v13.call("getCampaignState", el("campaignName", out)), "return"));

        Soap v3 = admin("V3");
        // V3 accepts maxNumOfLines on create and returns it as the string "5".
        v3.call("createOutboundCampaign", "<campaign>" + el("name", "old" + RUN) + el("maxNumOfLines", 5) + "</campaign>");
        assertEquals("5", value(v3.call("getOutboundCampaign", el("campaignName", "old" + RUN)), "maxNumOfLines"));
        assertTrue(v13.fault("addDNISToCampaign", el("campaignName", out) + el("DNISList", "801" + RUN))
                .contains("WrongCampaignTypeException"));
    }

    @Test
    void dispositionsAndReasonCodesAreKept() throws Exception {
        String disposition = "Sold" + RUN;
        // The same disposition element is sent twice; the second create is the refused one at the
        // end.
        String disp = "<disposition>" + el("name", disposition) + el("description", "closed a sale") + "</disposition>";
        v13.call("createDisposition", disp);
        assertEquals("closed a sale", value(v13.call("getDispositions", el("dispositionNamePattern", disposition)), "description"));
        v13.call("createReasonCode", "<reasonCode>" + el("name", "Lunch" + RUN) + el("type", "NOT_READY")
                + el("enabled", true) + "</reasonCode>");
        assertEquals("NOT_READY", value(v13.call("getReasonCode", el("reasonCodeName", "Lunch" + RUN)), "type"));
        // The reason code exists, but not with type LOGOUT, so the lookup by name and type fails.
        assertTrue(v13.fault("getReasonCodeByType", el("reasonCodeName", "Lunch" + RUN) + el("type", "LOGOUT"))
                .contains("ObjectNotFoundException"));
        // Once it is deleted by its NOT_READY type, the plain lookup by name fails too.
        v13.call("deleteReasonCodeByType", el("reasonCodeName", "Lunch" + RUN) + el("type", "NOT_READY"));
        assertTrue(v13.fault("getReasonCode", el("reasonCodeName", "Lunch" + RUN)).contains("ObjectNotFoundException"));
        assertTrue(v13.fault("createDisposition", disp).contains("DispositionAlreadyExistsException"));
    }

    @Test
    void wavPromptIsAddedAndListed() throws Exception {
        // copyOf pads the ASCII header text with zero bytes to 44 bytes, and the result is
        // Base64-encoded into the wavFile element.
        byte[] wav = Arrays.copyOf("RIFF\0\0\0\0WAVEfmt ".getBytes("US-ASCII"), 44);
        String wavFile = el("wavFile", Base64.getEncoder().encodeToString(wav));
        v13.call("addPromptWavInline", "<prompt>" + el("name", "hello" + RUN) + el("language", "en-US") + "</prompt>" + wavFile);
        // Through V9_3 the prompt is created without a language element.
        admin("V9_3").call("addPromptWavInline", "<prompt>" + el("name", "bye" + RUN) + "</prompt>" + wavFile);
        List<String> names = values(v13.call("getPrompts", ""), "name");
        assertTrue(names.containsAll(Arrays.asList("hello" + RUN, "bye" + RUN)), names.toString());
        // Deleting the en-US language of the hello prompt removes it from the prompt list.
        v13.call("deleteLanguagePrompt", el("promptName", "hello" + RUN) + el("language", "en-US"));
        assertFalse(values(v13.call("getPrompts", ""), "name").contains("hello" + RUN));
        // Plain text bytes, which don't start like the header above, are refused as a failed WAV
        // upload.
        assertTrue(v13.fault("addPromptWavInline", "<prompt>" + el("name", "text" + RUN) + "</prompt>"
                + el("wavFile", Base64.getEncoder().encodeToString("not a wav file".getBytes("US-ASCII"))))
                .contains("WavFileUploadFailedException"));
    }

    @Test
    void reportRunsIsPolledAndGivesItsResult() throws Exception {
        // runReport returns an identifier that the polling and result calls below must use.
        String id = value(v13.call("runReport", el("folderName", "Call Log Reports") + el("reportName", "Call Log")
                + "<criteria><time>" + el("start", "2026-01-01T00:00:00Z") + el("end", "2026-12-31T00:00:00Z")
                + "</time></criteria>"), "return");
        // isReportRunning answers false within the given timeout, which means the result is ready
        // to fetch.
        assertEquals("false", value(v13.call("isReportRunning", el("identifier", id) + el("timeout", 1000)), "return"));
        String result = v13.call("getReportResult", el("identifier", id));
        assertEquals(Arrays.asList("OBJECT TYPE", "COUNT"), values(result, "headers"));
        // Prefixing "no-" yields an identifier the service doesn't know.
        assertTrue(v13.fault("getReportResult", el("identifier", "no-" + id)).contains("UnknownIdentifierException"));
    }

    @Test
    void callVariablesWebConnectorsSpeedDialLocalesAndDomainAreConfigured() throws Exception {
        String group = "Order" + RUN;
        // The group must exist before the variables below reference it.
        v13.call("createCallVariablesGroup", el("name", group) + el("description", "order data"));
        v13.call("createCallVariable", "<variable>" + el("name", "amount") + el("group", group) + el("type", "NUMBER") + "</variable>");
        Soap v9_3 = admin("V9_3");
        // V9_3 adds a second variable to the same group, and both come back in creation order.
        v9_3.call("createCallVariable", "<variable>" + el("name", "item") + el("group", group) + el("type", "STRING") + "</variable>");
        assertEquals(Arrays.asList("amount", "item"), values(v9_3.call("getCallVariables", el("groupName", group)), "name"));
        v13.call("modifyCallVariablesGroup", el("name", group) + el("description", "order details"));
        assertEquals("order details", value(v13.call("getCallVariableGroups", el("namePattern", group)), "description"));

        v13.call("createWebConnector", "<connector>" + el("name", "crm" + RUN) + el("url", "http://localhost/crm") + "</connector>");
        assertEquals("http://localhost/crm", value(v13.call("getWebConnectors", el("namePattern", "crm" + RUN)), "url"));
        v13.call("createSpeedDialNumber", el("code", "7" + RUN) + el("number", "5551212") + el("description", "desk"));
        assertTrue(values(v13.call("getSpeedDialNumbers", ""), "code").contains("7" + RUN));

        assertTrue(values(v13.call("getAvailableLocales", ""), "return").contains("de-DE"));
        // The test sets de-DE, reads it back, and then restores en-US before trying an unknown
        // locale.
        v13.call("setLocale", el("localeName", "de-DE"));
        assertEquals("de-DE", value(v13.call("getLocale", ""), "return"));
        v13.call("setLocale", el("localeName", "en-US"));
        assertTrue(v13.fault("setLocale", el("localeName", "xx-XX")).contains("LocaleNotFoundException"));
        String domain = v13.call("getVCCConfiguration", "");
        assertEquals(Arrays.asList("syratec", "America/Los_Angeles"), Arrays.asList(value(domain, "domainName"), value(domain, "timeZone")));
        Soap v1 = new Soap("/WsAdminServiceV1/WsAdminV1", Soap.ADMIN + "v1/", "admin", "admin-pass1");
        Soap v2 = new Soap("/WsAdminServiceV2/WsAdminV2", "http://service.admin.ws.vendor.example/v2/", "admin", "admin-pass1");
        // v1 changes the time zone and v2 reads it; v2 then sets the original zone back and v1
        // reads that. This shows both contracts share one configuration and leaves the zone as it
        // was.
        v1.call("modifyVCCConfiguration", "<configuration>" + el("domainName", "syratec") + el("timeZone", "Europe/Berlin") + "</configuration>");
        assertEquals("Europe/Berlin", value(v2.call("getVCCConfiguration", ""), "timeZone"));
        v2.call("modifyVCCConfiguration", "<configuration>" + el("domainName", "syratec") + el("timeZone", "America/Los_Angeles") + "</configuration>");
        assertEquals("America/Los_Angeles", value(v1.call("getVCCConfiguration", ""), "timeZone"));
    }

    @Test
    void callWithoutCredentialsIsRefused() throws Exception {
        Soap anonymous = new Soap("/WsAdminServiceV13/WsAdmin", Soap.ADMIN, null, null);
        // send gives back the HTTP response itself; without credentials the request is refused
        // with status 401.
        assertEquals(401, anonymous.send("getLocale", "").statusCode());
        // A valid supervisor login passes authentication but gets a fault saying the call is not
        // allowed.
        Soap supervisor = new Soap("/WsAdminServiceV13/WsAdmin", Soap.ADMIN, "supervisor", "supervisor-pass1");
        assertTrue(supervisor.fault("getLocale", "").contains("not allowed"), "a supervisor is no admin");
    }
}
