package com.syratec.sat.domain.retention;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.crud.CRUDHandler;
import com.syratec.sat.crud.DataStore;

import java.util.Date;
import java.util.Map;

/**
 * Reads and writes the retention settings kept in a domain's row of domain_settings. The entity
 * version is the row's version: an update must carry the one it read, and makes the next. The time
 * zone is the domain's and is not changed here. The settings come and go with their domain.
 */
public class DomainRetentionCRUDHandler implements CRUDHandler<DomainRetentionCRUDItem, Long> {

    static final String TABLE = "domain_settings";

    private final DataStore store = DataStore.getInstance();

    @Override
    public DomainRetentionCRUDItem read(Long domainId) throws KnownException {
        Map<String, Object> row = row(domainId);
        DomainRetentionCRUDItem item = new DomainRetentionCRUDItem();
        item.setId(domainId);
        item.setEntityVersion(String.valueOf(row.get("version")));
        item.setEnableVCCDataCleanupService(Boolean.TRUE.equals(row.get("enableVCCDataCleanupService")));
        item.setEnableDataPurge(Boolean.TRUE.equals(row.get("enableDataPurge")));
        item.setUseCustomSchedule(Boolean.TRUE.equals(row.get("useCustomSchedule")));
        item.setTimeZoneId((String) row.get("timeZoneId"));
        item.setLegalHoldEffectiveDate((Date) row.get("legalHoldEffectiveDate"));
        item.setLegalHoldExpirationDate((Date) row.get("legalHoldExpirationDate"));
        item.setRetentionComments((String) row.get("retentionComments"));
        return item;
    }

    @Override
    public void update(DomainRetentionCRUDItem item) throws KnownException {
        Map<String, Object> row = row(item.getId());
        Object version = row.get("version");
        if (!String.valueOf(version).equals(item.getEntityVersion())) {
            throw KnownException.createFmt("Retention settings of domain %d were changed meanwhile (version %s, not %s)",
                    item.getId(), version, item.getEntityVersion());
        }
        row.put("version", version == null ? 1L : (Long) version + 1);
        row.put("enableVCCDataCleanupService", item.isEnableVCCDataCleanupService());
        row.put("enableDataPurge", item.isEnableDataPurge());
        row.put("useCustomSchedule", item.isUseCustomSchedule());
        row.put("legalHoldEffectiveDate", item.getLegalHoldEffectiveDate());
        row.put("legalHoldExpirationDate", item.getLegalHoldExpirationDate());
        row.put("retentionComments", item.getRetentionComments());
        store.put(TABLE, item.getId(), row);
    }

    @Override
    public DomainRetentionCRUDItem create(DomainRetentionCRUDItem item) throws KnownException {
        throw new KnownException("Retention settings are created with their domain");
    }

    @Override
    public void delete(Long domainId) throws KnownException {
        throw new KnownException("Retention settings are deleted with their domain");
    }

    private Map<String, Object> row(Long domainId) throws KnownException {
        Map<String, Object> row = store.get(TABLE, domainId);
        if (row == null) {
            throw KnownException.createFmt("Domain %d not found", domainId);
        }
        return row;
    }
}
