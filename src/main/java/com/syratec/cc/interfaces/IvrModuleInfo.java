/*
 * Immutable Lombok value with a builder that describes one IVR module and presents it as a named
 * object.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public final class IvrModuleInfo implements NamedIdObject<Long> {
    private final Long scriptId;
    private final String moduleId;
    private final String moduleName;

    @Override
    public Long getId() {
        // The named-object id is the script id, not moduleId, so modules from the same script
        // report equal ids.
        return scriptId;
    }

    @Override
    public String getName() {
        return moduleName;
    }
}
