/*
 * Registers the debug REST API with JAX-RS, creating its two singletons, the debug service and an
 * interceptor, in the constructor.
 */
package com.syratec.ws.ivr.debug;

import com.syratec.ws.interceptors.DebugIdSessionCorrector;
import com.syratec.ws.ivr.debug.resources.DebugService;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.jboss.logging.Logger;

public class DebugApplication extends Application{

    private static final Logger LOGGER = Logger.getLogger(DebugApplication.class);
	
	private Set<Object> singletons = new HashSet<>();
	
	public DebugApplication() {
		LOGGER.info("Debug API");
		singletons.add(new DebugService());
		singletons.add(new DebugIdSessionCorrector());
	}
	
	@Override
    public Set<Object> getSingletons()
    {
        // Returns the same set on each call, so the runtime uses these two instances for every
        // request.
        return singletons;
    }
}
