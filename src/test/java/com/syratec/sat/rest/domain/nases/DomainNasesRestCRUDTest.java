/*
 * Exercises the domain-NAS link resource directly against a test database. A single-link CRUD test
 * and a batch test each use their own domain ids (11/12 and 21), so links left by one test do not
 * change the counts in the other.
 */
package com.syratec.sat.rest.domain.nases;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.db.TestDatabase;
import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.rest.batch.BatchItems;
import com.syratec.sat.rest.batch.BatchResult;
import com.syratec.sat.rest.many2many.Many2ManyRestCRUD;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.jboss.resteasy.spi.ResteasyUriInfo;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DomainNasesRestCRUDTest {

    private DomainNasesRestCRUD resource;

    @BeforeAll
    static void database() throws Exception {
        // The database is opened once for all tests and closed after them, so links persist across
        // tests within this class.
        TestDatabase.open(1);
    }

    @AfterAll
    static void close() throws Exception {
        TestDatabase.close();
    }

    @BeforeEach
    void setUp() {
        resource = new DomainNasesRestCRUD();
        // The many-to-many delegate is set before init() is called, and the test keeps that order.
        resource.setMany2ManyRestCRUD(new Many2ManyRestCRUD<>());
        resource.init();
    }

    private static UriInfo query(String query) {
        return new ResteasyUriInfo(URI.create("http://localhost/sat/"), URI.create("domain-nases" + query));
    }

    /**
     * id1 is the domain and id2 the NAS, as the JSON check below shows (id1 11 serialises as
     * domainId 11).
     */
    private static DomainNasRestItem link(long domainId, long nasId) {
        DomainNasRestItem item = new DomainNasRestItem();
        item.setId1(domainId);
        item.setId2(nasId);
        return item;
    }

    private List<DomainNasRestItem> list(long domainId) throws KnownException {
        return resource.select(query("?domainId=" + domainId)).getItems();
    }

    @Test
    void linksListsReadsAndUnlinksNasesOfADomain() throws Exception {
        DomainNasRestItem first = resource.create(link(11, 1));
        resource.create(link(11, 2));
        resource.create(link(12, 1));

        assertEquals(2, list(11).size());
        // The read item serialises with a string id followed by domainId and nasId.
        assertEquals("{\"id\":\"" + first.getId() + "\",\"domainId\":11,\"nasId\":1}",
                new ObjectMapper().writeValueAsString(resource.read(first.getId())));
        // Linking the same domain and NAS a second time is refused.
        assertThrows(KnownException.class, () -> resource.create(link(11, 1)));

        resource.delete(first.getId());
        assertEquals(1, list(11).size());
        assertEquals(2L, list(11).get(0).getId2());
        // Once deleted, the link can be neither read nor selected by its id.
        assertThrows(KnownException.class, () -> resource.read(first.getId()));
        assertThrows(KnownException.class, () -> resource.select(query("?id=" + first.getId())));
    }

    @Test
    void batchKeepsNothingOnAFailureUnlessPartial() throws Exception {
        resource.create(link(21, 1));
        // The third item deletes a link to NAS 9 that was never made, so it must fail.
        String items = "[{\"action\":\"CREATE\",\"refId\":\"new\",\"item\":{\"domainId\":21,\"nasId\":2}},"
                + "{\"action\":\"DELETE\",\"refId\":\"old\",\"item\":{\"domainId\":21,\"nasId\":1}},"
                + "{\"action\":\"DELETE\",\"refId\":\"missing\",\"item\":{\"domainId\":21,\"nasId\":9}}]";

        // In the default mode one failure keeps nothing. Nothing succeeds, the failure names
        // "missing", and NAS 1 is still the only link.
        BatchResult<DomainNasRestItem> result = resource.batch(batch("{\"items\":" + items + "}"));
        assertTrue(result.getSuccesses().isEmpty());
        assertEquals("missing", result.getFailures().iterator().next().getRefId());
        assertEquals(1L, list(21).get(0).getId2());

        // In PARTIAL mode the create and the delete of NAS 1 succeed while "missing" fails,
        // leaving only NAS 2.
        result = resource.batch(batch("{\"transactionMode\":\"PARTIAL\",\"items\":" + items + "}"));
        assertEquals(2, result.getSuccesses().size());
        assertEquals(1, result.getFailures().size());
        assertEquals(2L, list(21).get(0).getId2());
        assertEquals(1, list(21).size());
    }

    private static BatchItems<DomainNasRestItem> batch(String json) throws Exception {
        // The anonymous TypeReference keeps the generic item type, so Jackson builds
        // DomainNasRestItem objects.
        return new ObjectMapper().readValue(json, new TypeReference<BatchItems<DomainNasRestItem>>() {
        });
    }
}
