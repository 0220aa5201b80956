/*
 * Copies the data source and database names from a DBInfo into final fields, each tagged with its
 * EJB-side name and marked not patchable.
 */
package com.syratec.sat.rest.partition;

import com.syratec.inf.DBInfo;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;
import lombok.Data;

@AutoCoverage
@Data
public class PartitionDbInfoRestItem {

    @EjbMapping(ejbName = "dsName")
    @Patchable(value = false)
    private final String datasourceName;

    @EjbMapping(ejbName = "dbName")
    @Patchable(value = false)
    private final String databaseName;

    public PartitionDbInfoRestItem(DBInfo dbInfo) {

        // A null DBInfo gives an item with both names null instead of throwing a
        // NullPointerException.
        this.datasourceName = dbInfo == null ? null : dbInfo.getDsName();
        this.databaseName = dbInfo == null ? null : dbInfo.getDbName();
    }
}
