/*
 * Exposes domain-to-NAS links at "domain-nases" as a thin JAX-RS resource. Every endpoint forwards
 * to a Many2ManyRestCRUD that Seam injects. Seam runs init on component creation, and init must
 * run before any request is served. It configures the delegate with the entity name, the DOMAIN
 * permission target, the item class, the DomainNasesCRUDHandler class and the "domain_nas" name.
 * Any KnownException from the delegate passes straight back to the caller.
 */
package com.syratec.sat.rest.domain.nases;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.inf.web.SatPermissionTarget;
import com.syratec.sat.domain.DomainNasesCRUDHandler;
import com.syratec.sat.rest.EntityName;
import com.syratec.sat.rest.batch.BatchItems;
import com.syratec.sat.rest.batch.BatchResult;
import com.syratec.sat.rest.many2many.Many2ManyRestCRUD;
import com.syratec.sat.rest.query.QueryResultItem;
import com.google.common.annotations.VisibleForTesting;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.In;
import org.jboss.seam.annotations.Name;

@Produces({MediaType.APPLICATION_JSON})
@Consumes(MediaType.APPLICATION_JSON)
@Name("domainNasesRestCRUD")
@Path("domain-nases")
@EntityName("Domain - NAS Relation")
public class DomainNasesRestCRUD {

    // Holds the same text as the @EntityName annotation above; if one changes, change both so the
    // names stay in step.
    static final String ENTITY_NAME = "Domain - NAS Relation";

    @In
    private Many2ManyRestCRUD<DomainNasRestItem, Long, Long> many2ManyRestCRUD;

    // Lets tests put a stub in place of the injected delegate; init still has to be called on
    // whatever is set.
    @VisibleForTesting
    void setMany2ManyRestCRUD(
            final Many2ManyRestCRUD<DomainNasRestItem, Long, Long> many2ManyRestCRUD) {
        this.many2ManyRestCRUD = many2ManyRestCRUD;
    }

    @Create
    public void init() {
        many2ManyRestCRUD
                .init(ENTITY_NAME, SatPermissionTarget.DOMAIN, DomainNasRestItem.class,
                        DomainNasesCRUDHandler.class, "domain_nas");
    }

    // Hands over the whole UriInfo, so the delegate reads the filter and paging query parameters
    // itself.
    @GET
    @Path("/")
    public QueryResultItem<DomainNasRestItem> select(@Context final UriInfo uri) throws KnownException {
        return many2ManyRestCRUD.select(uri);
    }

    @POST
    @Path("/")
    public DomainNasRestItem create(final DomainNasRestItem item) throws KnownException {
        return many2ManyRestCRUD.create(item);
    }

    // The id is a String because links are keyed by DomainNasRestItem.getId, not by the two
    // numeric keys.
    @GET
    @Path("/{id}")
    public DomainNasRestItem read(@PathParam("id") final String id) throws KnownException {
        return many2ManyRestCRUD.read(id);
    }

    @DELETE
    @Path("/{id}")
    public void delete(@PathParam(value = "id") final String id) throws KnownException {
        many2ManyRestCRUD.delete(id);
    }

    // Takes many items in one PUT to "/batch" and returns a per-batch result from the delegate,
    // not a plain list.
    @PUT
    @Path("/batch")
    public BatchResult<DomainNasRestItem> batch(final BatchItems<DomainNasRestItem> batchItems)
            throws KnownException {
        return many2ManyRestCRUD.batch(batchItems);
    }
}
