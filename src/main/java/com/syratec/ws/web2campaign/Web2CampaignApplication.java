/*
 * Registers one JAX-RS resource, a Web2Campaign wrapping a service looked up by name, and exposes
 * it as a singleton so the runtime shares that one instance across requests.
 */
package com.syratec.ws.web2campaign;

import com.syratec.service.VccServiceUtils;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.jboss.logging.Logger;

public class Web2CampaignApplication extends Application {
    
    private static final Logger log = Logger.getLogger(Web2CampaignApplication.class);

    private final Set<Object> singletons = new HashSet<Object>();

    public Web2CampaignApplication() {
        
        log.info("JAX-RS Web2Campaign Application.");
        
        // The lookup runs once per application construction; the cast throws ClassCastException if
        // the registered service is not a Web2CampaignServiceIntf.
        Web2CampaignServiceIntf serv = (Web2CampaignServiceIntf) VccServiceUtils.getService("Web2CampaignSessionManager");
        singletons.add(new Web2Campaign(serv));
        
    }

    @Override
    public Set<Object> getSingletons() {
        return singletons;
    }
}
