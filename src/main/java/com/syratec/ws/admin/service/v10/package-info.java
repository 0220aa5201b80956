/**
 * The data types of version 10 of the WsAdmin web service, in their own XML namespace (the one JAX-WS derives
 * from the package) so that they do not clash with the types of the same name of other versions in one WSDL.
 */
@XmlSchema(namespace = "http://v10.service.admin.ws.syratec.com/")
package com.syratec.ws.admin.service.v10;

import javax.xml.bind.annotation.XmlSchema;
