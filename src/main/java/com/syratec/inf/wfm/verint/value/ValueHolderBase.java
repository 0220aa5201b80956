/*
 * Base for per-tenant statistic holders that export a collection of values as CSV and JSON. It
 * holds the tenant settings, the time zone, a stat name and a mutable interval timestamp. It also
 * provides initMap, which subclasses use to restore a keyed map from a JSON snapshot.
 */
package com.syratec.inf.wfm.verint.value;

import com.syratec.inf.wfm.Utils;
import com.syratec.inf.wfm.interfaces.Settings;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.time.ZoneId;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.jboss.logging.Logger;

public abstract class ValueHolderBase<T> implements CSVConvertable<T>, JSONSerializable {

    protected final Logger log;
    protected final ZoneId zoneId;
    /**
     * Set to the creation time. It changes only through setTimestamp, and subclasses read it as
     * the start of the current interval.
     */
    protected long timestamp;
    private final String statName;
    protected final Settings settings;

    public ValueHolderBase(String statName, ZoneId zoneId, Settings settings) {
        // settings must be non-null, because the tenant id is read here for the logger.
        this.log = Utils.getLogger(this.getClass(), settings.getTenantId());
        this.settings = settings;
        this.statName = statName;
        this.zoneId = zoneId;
        this.timestamp = System.currentTimeMillis();
    }

    public String getVerintCode() { return this.settings.getVerintCode(); }

    public long getTenantId() {
        return this.settings.getTenantId();
    }

    public long getDomainId() {
        return this.settings.getDomainId();
    }

    public String getTenantDesc() {
        // For tenant id 5 and code "ABC" this gives [tenantId=5 orgName='ABC'].
        return "[tenantId=" + getTenantId() + " orgName='" + getVerintCode() + "']";
    }

    public ZoneId getZoneId() {
        return zoneId;
    }

    public String getStatName() {
        return statName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract Collection<T> getValue();

    protected Map<Long, T> initMap(String snapshot, Type mapType) {
        Map<Long, T> value;
        try {
            // Gson returns null for a null snapshot, and copying null throws an NPE. That case,
            // like malformed JSON, lands in the catch and yields an empty map. The copy is always
            // a mutable HashMap.
            value = new HashMap<>(new Gson().fromJson(snapshot, mapType));
        } catch (RuntimeException ex) {
            value = new HashMap<>();
            log.error("Issue when extracting value", ex);
        }
        return value;
    }


}
