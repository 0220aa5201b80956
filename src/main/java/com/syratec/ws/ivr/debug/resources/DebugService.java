package com.syratec.ws.ivr.debug.resources;

import javax.ws.rs.Path;

/**
 * Debug API root of the Visual IVR. Its operations are answered by the IVR engine of the
 * contact-centre server, which is not in this tree; the root is only registered here.
 */
@Path("debug")
public class DebugService {
}
