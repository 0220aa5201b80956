/*
 * Bundles a partition's id, its properties and its RTCPXR setting into one item for generic CRUD
 * handling. It can be built from a PartitionLocal or through the Lombok all-args constructor. Both
 * nested items are cascade-validated and must not be null.
 */
package com.syratec.sat.rest.partition;

import com.syratec.inf.interfaces.PartitionLocal;
import com.syratec.sat.RTCPXRConfig;
import com.syratec.sat.RTCPXRConfigItem;
import com.syratec.sat.crud.CRUDItem;
import com.syratec.sat.partition.PartitionPropertiesItem;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.validator.NotNull;
import org.hibernate.validator.Valid;

@Data
@EqualsAndHashCode
@AllArgsConstructor
public class PartitionCompositeCRUDItem implements CRUDItem<Long> {
    private Long id;

    @Valid
    @NotNull(message = "{0} {validator.notNull}")
    private PartitionPropertiesItem partitionPropertiesItem;

    @Valid
    @NotNull(message = "{0} {validator.notNull}")
    private RTCPXRConfigItem rtpcxrConfig;

    public PartitionCompositeCRUDItem(PartitionLocal local) {
        this.id = local.getId();
        this.partitionPropertiesItem = new PartitionPropertiesItem(local);
        this.rtpcxrConfig = new RTCPXRConfigItem(RTCPXRConfig.getById(local.getRTCPXRConfig()), local.getRTCPXRPeriod());
    }

    /**
     * Delegates to the properties item only, leaving the RTCPXR config as it is. A null properties
     * item makes this throw.
     */
    public void trimStringFields() {
        this.partitionPropertiesItem.trimStringFields();
    }
}
