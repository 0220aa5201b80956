/*
 * Import sink that adds each imported item to the collection given at construction, which the
 * caller keeps and reads afterwards; that collection's own add rules decide what happens to
 * duplicates.
 */
package com.syratec.csv;

import com.syratec.csv.interfaces.ImportedItemProcessor;

import java.util.Collection;

/**
 * Collects the imported items into collection
 *
 * @param <TItem>
 */
public class ImportedItemCollectionProcessor<TItem> implements ImportedItemProcessor<TItem> {
	
	public void processImportedItem(TItem item) {
		items.add(item);
	}

	protected Collection<TItem> items;

	public ImportedItemCollectionProcessor(Collection<TItem> items) {
		super();
		this.items = items;
	}
}
