/*
 * Describes a web connector by its name, description, URL, method and trigger. It converts a
 * single object to the base service type, or a base-type collection into v4 objects.
 */
package com.syratec.ws.admin.service.v4;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The web connector of version 4 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class WebConnector {
    private String name;
    private String description;
    private String url;
    private String method;
    private String trigger;

    /**
     * Static, and it takes the v4 connector as its argument.
     */
    public static com.syratec.ws.admin.service.WebConnector convert(WebConnector source) {
        return CommonUtils.copy(source, new com.syratec.ws.admin.service.WebConnector());
    }

    public static Collection<WebConnector> create(Collection<com.syratec.ws.admin.service.WebConnector> source) {
        // Each element is copied into a new v4 WebConnector by the lambda that convertCollection
        // applies.
        return CommonUtils.convertCollection(source, s -> CommonUtils.copy(s, new WebConnector()));
    }
}
