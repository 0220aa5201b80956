/*
 * Maps one domain_settings row, found by the domain id, to a DomainRetentionCRUDItem, and writes
 * its retention columns back under an optimistic version check. Both read and update load the row
 * through row(), which fails with a KnownException when no row has that id. Update first compares
 * the stored version with the one the item carries, then repeats the check in its WHERE clause, so
 * a change that lands between the two steps still makes it fail. Create and delete always refuse,
 * because the settings row belongs to the domain.
 */
package com.syratec.sat.domain.retention;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.crud.CRUDHandler;
import com.syratec.sat.crud.CrudSql;

import java.util.Date;
import java.util.List;

/**
 * Reads and writes the retention settings kept in a domain's row of domain_settings. The entity
 * version is the row's version: an update must carry the one it read, and makes the next. The time
 * zone is the domain's and is not changed here. The settings come and go with their domain.
 */
public class DomainRetentionCRUDHandler implements CRUDHandler<DomainRetentionCRUDItem, Long> {

    @Override
    public DomainRetentionCRUDItem read(Long domainId) throws KnownException {
        Object[] row = row(domainId);
        DomainRetentionCRUDItem item = new DomainRetentionCRUDItem();
        item.setId(domainId);
        // The version goes to the client as text, for example 7 becomes "7", and update compares
        // that same text form.
        item.setEntityVersion(String.valueOf(row[0]));
        // Boolean.TRUE.equals reads a null column, or a value the driver returns as something
        // other than a Boolean, as false.
        item.setEnableVCCDataCleanupService(Boolean.TRUE.equals(row[1]));
        item.setEnableDataPurge(Boolean.TRUE.equals(row[2]));
        item.setUseCustomSchedule(Boolean.TRUE.equals(row[3]));
        item.setTimeZoneId((String) row[4]);
        item.setLegalHoldEffectiveDate((Date) row[5]);
        item.setLegalHoldExpirationDate((Date) row[6]);
        item.setRetentionComments((String) row[7]);
        return item;
    }

    @Override
    public void update(DomainRetentionCRUDItem item) throws KnownException {
        Object version = row(item.getId())[0];
        // The text check rejects a stale item before any write: with 5 stored and "4" sent, the
        // row is left untouched. If the versions match but another writer raises the version
        // first, the UPDATE matches no row, returns 0, and ends in the same exception.
        if (!String.valueOf(version).equals(item.getEntityVersion())
                || CrudSql.update("UPDATE domain_settings SET version = version + 1, enable_vcc_data_cleanup_service = ?,"
                        + " enable_data_purge = ?, use_custom_schedule = ?, legal_hold_effective_date = ?,"
                        + " legal_hold_expiration_date = ?, retention_comments = ? WHERE id = ? AND version = ?",
                item.isEnableVCCDataCleanupService(), item.isEnableDataPurge(), item.isUseCustomSchedule(),
                item.getLegalHoldEffectiveDate(), item.getLegalHoldExpirationDate(), item.getRetentionComments(),
                item.getId(), version) == 0) {
            throw KnownException.createFmt("Retention settings of domain %d were changed meanwhile (version %s, not %s)",
                    item.getId(), version, item.getEntityVersion());
        }
    }

    @Override
    public DomainRetentionCRUDItem create(DomainRetentionCRUDItem item) throws KnownException {
        throw new KnownException("Retention settings are created with their domain");
    }

    @Override
    public void delete(Long domainId) throws KnownException {
        throw new KnownException("Retention settings are deleted with their domain");
    }

    private Object[] row(Long domainId) throws KnownException {
        List<Object[]> rows = CrudSql.query("SELECT version, enable_vcc_data_cleanup_service, enable_data_purge,"
                + " use_custom_schedule, time_zone_id, legal_hold_effective_date, legal_hold_expiration_date,"
                + " retention_comments FROM domain_settings WHERE id = ?", domainId);
        if (rows.isEmpty()) {
            throw KnownException.createFmt("Domain %d not found", domainId);
        }
        return rows.get(0);
    }
}
