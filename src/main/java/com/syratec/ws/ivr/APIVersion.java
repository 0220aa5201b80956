/*
 * Registers the version-1 IVR REST API with JAX-RS: the constructor logs the version, and the
 * first call to getSingletons fills a shared set with one instance of each of the four resource
 * classes and the logging interceptor, and every later call returns that same set.
 */
package com.syratec.ws.ivr;

import com.syratec.ws.interceptors.ResteasyLoggingInterceptor;
import com.syratec.ws.ivr.resources.Campaign;
import com.syratec.ws.ivr.resources.Domain;
import com.syratec.ws.ivr.resources.Session;
import com.syratec.ws.ivr.resources.SessionView;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.jboss.logging.Logger;

public class APIVersion extends Application {
	private static final Logger log = Logger.getLogger(APIVersion.class);
	
	private Set<Object> singletons = new HashSet<Object>();
	
	public APIVersion() {
		log.info("VIVR API Version " + VERSION);
	}

	public static final int VERSION = 1;
	
	/**
	 * Set only after initialize returns, so the set is filled once per Application instance rather
	 * than on every getSingletons call.
	 */
	private volatile boolean hasInitialized;
	
	@Override
	public Set<Object> getSingletons() {
		if (!hasInitialized) {
			initialize();
			hasInitialized = true;
		}
		return singletons;
	}
	
	private void initialize() {
		singletons.add(new Campaign());

		singletons.add(new Session());
		
		singletons.add(new Domain());

		singletons.add(new SessionView());
		
		singletons.add(new ResteasyLoggingInterceptor());
		
		log.info("initialize complete");
	}
}
