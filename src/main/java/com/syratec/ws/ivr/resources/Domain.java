package com.syratec.ws.ivr.resources;

import javax.ws.rs.Path;

/**
 * Visual IVR API v1 root for domains. Its operations are answered by the IVR engine of the
 * contact-centre server, which is not in this tree; the root is only registered here.
 */
@Path("v1/domains")
public class Domain {
}
