/*
 * Wraps the collection of field changes for a patch request together with an entity version. The
 * version is hidden from the schema and ignored by the codehaus Jackson mapper, so it has to be
 * set in code through setEntityVersion. The fields collection may be null if the client omits it.
 */
package com.syratec.sat.rest.patch;

import com.syratec.sat.AutoCoverage;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import lombok.ToString;

import org.codehaus.jackson.annotate.JsonIgnore;

@ToString
@AutoCoverage
public class PatchRestItem {
    @Schema(hidden = true)
    @JsonIgnore
    private String entityVersion;

    private Collection<PatchFieldRestItem> fields;

    public String getEntityVersion() {
        return entityVersion;
    }

    public Collection<PatchFieldRestItem> getFields() {
        return fields;
    }

    public void setEntityVersion(String entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void setFields(Collection<PatchFieldRestItem> fields) {
        this.fields = fields;
    }
}
