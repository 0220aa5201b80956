/*
 * Keeps one list-statistics entry per outbound queue, derived from batches of campaign stats. The
 * first stat seen for a queue creates the entry, with its start taken from the campaign start and
 * its end set to the end of the current day in the holder's zone. Later batches only overwrite the
 * length and retries. getValue drains the map, getRecord formats one row per queue, and
 * toJSONString saves the map for the constructor to restore.
 */
package com.syratec.inf.wfm.verint.value;

import com.syratec.inf.wfm.Utils;
import com.syratec.inf.wfm.WFMStateDTO;
import com.syratec.inf.wfm.interfaces.Settings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Contains stats of the campaign lists.
 *
 */
public class ListStatsValueHolder extends ValueHolderBase<ListStatsValue> {

	/**
	 * Entries keyed by queue id; also the lock guarding every read and write.
	 */
	final Map<Long, ListStatsValue> value;

	private static final Collection<String> HEADER = Collections.unmodifiableCollection(Arrays.asList(
		"QUEUE", "STARTTIME", "ENDTIME", "LENGTH", "RETRIES"
	));

	public ListStatsValueHolder(ZoneId zoneId, Settings settings, WFMStateDTO dto) {
		super("list", zoneId, settings);
		if (dto == null) {
			this.value = new HashMap<>();
		} else {
			Type typeToken = new TypeToken<Map<Long, ListStatsValue>>() {}.getType();
			this.value = initMap(dto.getListStats(), typeToken);
		}
	}

	@Override
	public Collection<ListStatsValue> getValue() {
		// Hands out the current entries and empties the map, so each queue reappears only after
		// new campaign stats arrive.
		Collection<ListStatsValue> result;
		synchronized (value) {
			result = new LinkedList<>(value.values());
			value.clear();
		}
		return result;
	}

	/**
	 * The lock is taken per stat rather than per batch, so a concurrent getValue can split one
	 * batch across two drains.
	 */
	public void onCampaignStatArrived(Collection<OutboundStatsValue> newOutboundStat) {
		for (OutboundStatsValue stat : newOutboundStat) {
			long queueId = stat.getQueueId();
			synchronized (value) {
				ListStatsValue currentStat = value.get(queueId);
				if (currentStat == null) {
					currentStat = new ListStatsValue();
					currentStat.setQueueId(queueId);
					currentStat.setQueueName(stat.getQueueName());
					// Start and end are fixed when the entry is created; later stats for the same
					// queue do not move them.
					currentStat.setEndTimestamp(Utils.dayEnd(System.currentTimeMillis(), zoneId));
					currentStat.setStartTimestamp(stat.getCampaignStartTime());
				}
				apply(currentStat, stat);
				value.put(queueId, currentStat);
			}
		}
	}

	/**
	 * Replaces rather than adds: totalRecords becomes LENGTH and maxRedials becomes RETRIES.
	 */
	private static void apply(ListStatsValue currentStat, OutboundStatsValue newStat) {
		int length = newStat.getTotalRecords();
		currentStat.setLength(length);
		currentStat.setRetries(newStat.getMaxRedials());
	}

	@Override
	public List<String> getRecord(ListStatsValue stat) {
		List<String> record = new LinkedList<>();
		record.add(Utils.convertEntityName(stat.getQueueName(), getVerintCode()));
		// Timestamps are printed in UTC, even though the end of the day was computed in zoneId.
		record.add(Utils.formatTimestampUTC(stat.getStartTimestamp(), "yyyy-MM-dd HH:mm:ss"));
		record.add(Utils.formatTimestampUTC(stat.getEndTimestamp(), "yyyy-MM-dd HH:mm:ss"));
		record.add(String.valueOf(stat.getLength()));
		record.add(String.valueOf(stat.getRetries()));
		return record;
	}

	@Override
	public Collection<String> getHeader() {
		return HEADER;
	}

	@Override
	public String toJSONString() {
		// Same persistence format as the inbound holder: longs become JSON strings, and
		// serialization runs under the lock.
		Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
		String s;
		synchronized (value) {
			s = gson.toJson(value);
		}
		return s;
	}
}
