/*
 * Turns a Long query value into its decimal text; null stays null.
 */
package com.syratec.sat.rest.query.mappers;

public class LongToStringMapper implements ValueMapper<Long, String> {
    @Override
    public String map(Long value) {
        return value == null ? null : value.toString();
    }
}
