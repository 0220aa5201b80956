package com.syratec.ws;

import javax.ws.rs.Path;

/**
 * Empty JAX-RS resource mapped to the root path.
 */
@Path("/")
public class JaxrsDeployerActivator {
}
