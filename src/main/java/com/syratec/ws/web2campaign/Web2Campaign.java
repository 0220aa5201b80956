package com.syratec.ws.web2campaign;

import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.jboss.logging.Logger;

/**
 * Web-to-campaign REST resource: a web form posts a record, which is added to a list through the
 * Web2Campaign service.
 */
@Path("/")
public class Web2Campaign {

    private static final Logger log = Logger.getLogger(Web2Campaign.class);

    private final Web2CampaignServiceIntf service;

    public Web2Campaign(Web2CampaignServiceIntf service) {
        this.service = service;
    }

    /**
     * Every form field becomes a field of the record, with its first value; the "key" query
     * parameters name the key fields and "callNow" dials the record at once. 200 when added, 400
     * when the service refuses the record, 502 when it cannot be reached, 503 when it is not there.
     */
    @POST
    @Path("{userName}/lists/{listName}/records")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_PLAIN)
    public Response addRecord(@PathParam("userName") String userName, @PathParam("listName") String listName,
            @QueryParam("key") List<String> keyFields, @QueryParam("callNow") boolean callNow,
            MultivaluedMap<String, String> form) {
        if (service == null) {
            return Response.status(Response.Status.SERVICE_UNAVAILABLE).entity("Web2Campaign service is not available").build();
        }
        Map<String, String> record = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> field : form.entrySet()) {
            record.put(field.getKey(), field.getValue().isEmpty() ? null : field.getValue().get(0));
        }
        try {
            service.addRecordToList(userName, listName, record, keyFields, callNow);
            return Response.ok("OK").build();
        } catch (IllegalArgumentException e) {
            log.debugf("record not added to list %s for %s: %s", listName, userName, e.getMessage());
            return Response.status(Response.Status.BAD_REQUEST).entity(e.getMessage()).build();
        } catch (RemoteException e) {
            log.warn("Web2Campaign service failed", e);
            return Response.status(Response.Status.BAD_GATEWAY).entity(e.getMessage()).build();
        }
    }
}
