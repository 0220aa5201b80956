/*
 * Database exception for a partition that does not have exactly one domain; getPartitionId returns
 * that partition's id.
 */
package com.syratec.db;

public class PartitionWithMultipleDomainsException extends DatabaseException {
    private Long partitionId = null;

    public PartitionWithMultipleDomainsException(Long partitionId) {
        super("partition "+partitionId +" contain not one domain");
        this.partitionId = partitionId;
    }

    public Long getPartitionId() {
        return partitionId;
    }
}
