/*
 * Widens an Integer query value to Long, keeping null as null.
 */
package com.syratec.sat.rest.query.mappers;

public class IntegerToLongMapper implements ValueMapper<Integer, Long> {
    @Override
    public Long map(Integer value) {
        return value == null ? null : value.longValue();
    }
}
