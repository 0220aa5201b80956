/*
 * Serves read and update of one domain's retention settings at domains/{domainId}/retention; it
 * offers no create, delete or listing. On Seam creation, init builds its own RestCRUD rather than
 * taking an injected one. It wires that RestCRUD with the DOMAIN entity, the item class, a
 * reflection-based converter, and audit behaviour that records each change as DOMAIN_MODIFY
 * through DomainRetentionCRUDHandler. The domain id in the path doubles as the record key.
 */
package com.syratec.sat.rest.domain.retention;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.logging.Action;
import com.syratec.sat.Entity;
import com.syratec.sat.domain.retention.DomainRetentionCRUDHandler;
import com.syratec.sat.domain.retention.DomainRetentionCRUDItem;
import com.syratec.sat.rest.AuditableBehaviorFactory;
import com.syratec.sat.rest.EntityName;
import com.syratec.sat.rest.RestCRUD;
import com.syratec.sat.rest.query.RestSearcher;
import com.syratec.util.Logger;
import com.google.common.annotations.VisibleForTesting;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Level;
import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.Name;

@Produces({MediaType.APPLICATION_JSON})
@Consumes(MediaType.APPLICATION_JSON)
@Name("domainRetentionRestCRUD")
@Path("domains/{domainId}/retention")
@EntityName("Domain Retention")
public class DomainRetentionRestCRUD {

    private static final Logger LOG = new Logger(DomainRetentionRestCRUD.class);

    // Not injected: init assigns a new instance, so any delegate set through setRestCRUD before
    // init is replaced.
    private RestCRUD<DomainRetentionCRUDItem, DomainRetentionRestItem, Long> restCRUD;

    @VisibleForTesting
    void setRestCRUD(
            final RestCRUD<DomainRetentionCRUDItem, DomainRetentionRestItem, Long> restCRUD) {
        this.restCRUD = restCRUD;
    }

    @Create
    public void init() {
        LOG.entering(Level.INFO, "create");
        restCRUD = new RestCRUD<>();
        // No searcher is passed because this resource has no list endpoint.
        restCRUD.init(Entity.DOMAIN, DomainRetentionRestItem.class, new DomainRetentionRestItemConverter(),
                new AuditableBehaviorFactory(DomainRetentionCRUDHandler.class, Action.DOMAIN_MODIFY),
                (RestSearcher) null);
    }

    // The path's domain id is the key, so GET domains/42/retention reads the settings of domain
    // 42.
    @GET
    @Path("/")
    public DomainRetentionRestItem read(@PathParam("domainId") final long id) throws KnownException {
        return restCRUD.read(id);
    }

    // Passes both the path id and the body to the delegate, which converts the body and applies it
    // to the stored record.
    @PUT
    @Path("/")
    public DomainRetentionRestItem update(@PathParam("domainId") final long id,
                                          final DomainRetentionRestItem item) throws KnownException {
        return restCRUD.update(id, item);
    }
}
