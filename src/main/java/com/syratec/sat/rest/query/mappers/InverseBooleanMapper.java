/*
 * Negates a Boolean query value, so true matches stored false.
 */
package com.syratec.sat.rest.query.mappers;

public class InverseBooleanMapper implements ValueMapper<Boolean, Boolean> {
    @Override
    public Boolean map(Boolean value) {
        return value == null ? null : !value;
    }
}
