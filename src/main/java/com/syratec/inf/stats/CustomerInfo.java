package com.syratec.inf.stats;

import com.syratec.inf.interfaces.IdGen;

/**
 * The customer a stats engine works for: its domain, its partition (which names the stats tables)
 * and the id generator for new stats rows.
 */
public class CustomerInfo {
	private final Long domainId;
	private final Long partitionId;
	private final IdGen idFactory;

	public CustomerInfo(Long domainId, Long partitionId, IdGen idFactory) {
		this.domainId = domainId;
		this.partitionId = partitionId;
		this.idFactory = idFactory;
	}

	public Long getDomainId() {
		return domainId;
	}

	public Long getPartitionId() {
		return partitionId;
	}

	public IdGen getIdFactory() {
		return idFactory;
	}
}
