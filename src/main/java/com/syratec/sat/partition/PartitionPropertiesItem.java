package com.syratec.sat.partition;

import com.syratec.inf.interfaces.PartitionLocal;

import lombok.Data;

import org.apache.commons.lang.StringUtils;

/**
 * The plain properties of a partition, as its CRUD item holds them.
 */
@Data
public class PartitionPropertiesItem {
    private Long id;
    private String name;

    public PartitionPropertiesItem(PartitionLocal local) {
        this.id = local.getId();
        this.name = local.getName();
    }

    public void trimStringFields() {
        name = StringUtils.trim(name);
    }
}
