/*
 * JAXB-bound list of entries, each pairing a count with disposition ids. It is built through
 * addEntry or setEntries, or unmarshalled through the XmlSerializable base. The static
 * getDispositionIdsUsedInCriteria parses an XML string into a fresh object and collects the
 * distinct ids found across all entries.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DispositionCriteria extends XmlSerializable<DispositionCriteria> {
	private List<Entry> entries;

	public static class Entry implements Serializable {
		public int count;
		public List<Long> dispositions;

		public Entry() {
		}

		public Entry(int count, List<Long> dispositions) {
			this.count = count;
			this.dispositions = dispositions;
		}
	}

	public List<Entry> getEntries() {
		return entries;
	}

	public void setEntries(List<Entry> entries) {
		this.entries = entries;
	}

	public void addEntry(int count, List<Long> dispositions) {
		if (entries == null) {
			// The list is created lazily, so addEntry works on an object that has no entries yet.
			entries = new ArrayList<>();
		}
		entries.add(new Entry(count, dispositions));
	}

	@Override
	protected void copy(DispositionCriteria from) throws Exception {
		// Shares the source's list reference instead of copying it.
		entries = from.entries;
	}

	/**
	 * Return dispositionIds used (somewhere) in this criteria xml
	 */
	private Set<Long> getDispositionIdsUsedInCriteria() {
		final Set<Long> result = new HashSet<>();
		// A missing entry list gives an empty set.
		if (entries == null) return result;
		for (Entry entry : entries) {
			// Each entry's dispositions must be non-null. Duplicates collapse, so {5,7} and {7}
			// give {5,7}.
			result.addAll(entry.dispositions);
		}
		return result;
	}

	/**
	 * Return dispositionIds used (somewhere) in provided criteria xml
	 *
	 * @param xml criteria xml string
	 */
	public static Set<Long> getDispositionIdsUsedInCriteria(String xml) throws JAXBException {
		final DispositionCriteria obj = new DispositionCriteria();
		// Parsing errors surface as the declared JAXBException.
		obj.unmarshall(xml);
		return obj.getDispositionIdsUsedInCriteria();
	}
}
