/*
 * Maps a service center type to its enum ordinal for queries, so stored values follow constant
 * order; null stays null.
 */
package com.syratec.sat.rest.datacenter;

import com.syratec.inf.interfaces.ServiceCenterType;
import com.syratec.sat.rest.query.mappers.ValueMapper;

public class ServiceCenterTypeMapper implements ValueMapper<ServiceCenterType, Integer> {
    @Override
    public Integer map(ServiceCenterType value) {
        return value == null ? null : value.ordinal();
    }
}
