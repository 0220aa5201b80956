/*
 * Import handler that bundles a BufferedReader with the column setters, an item creator and an
 * item processor. Every constructor funnels into the last one. InputStream inputs are wrapped in
 * an InputStreamReader using the platform default charset and then a BufferedReader, and setter
 * arrays become lists through Arrays.asList. The forms taking a Class and a Collection use
 * ItemRTTICreator and ImportedItemCollectionProcessor. createItem and processImportedItem only
 * delegate to the creator and the processor.
 */
package com.syratec.csv;

import com.syratec.csv.interfaces.CSVImportHandler;
import com.syratec.csv.interfaces.FieldValueSetter;
import com.syratec.csv.interfaces.ImportedItemProcessor;
import com.syratec.csv.interfaces.ItemCreator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Simple CSV import handler provides reading from given input stream or opened input reader.
 */
public class SimpleCSVImportHandler<TItem> implements CSVImportHandler<TItem> {
	public TItem createItem() throws CSVCreateItemException {
		return itemCreator.createItem();
	}

	/**
	 * Returns the reader held by this handler; it is not closed or reset here.
	 */
	public BufferedReader getBufferReader() {
		return in;
	}


	public List<? extends FieldValueSetter<TItem>> getFieldsValueSetters() {
		return setters;
	}

	public void processImportedItem(TItem item) throws CSVException {
		itemProcessor.processImportedItem(item);
	}
	
	/**
	 * Items are built with the class's no-argument constructor and added to items.
	 */
	public SimpleCSVImportHandler(InputStream in, List<FieldValueSetter<TItem>> setters, Class<TItem> itemClass, Collection<TItem> items) {
		this(in, setters, new ItemRTTICreator<TItem>(itemClass), new ImportedItemCollectionProcessor<TItem>(items));
	}

	public SimpleCSVImportHandler(InputStream in, FieldValueSetter<TItem>[] setters, Class<TItem> itemClass, Collection<TItem> items) {
		this(in, setters, new ItemRTTICreator<TItem>(itemClass), new ImportedItemCollectionProcessor<TItem>(items));
	}


	public SimpleCSVImportHandler(InputStream in, FieldValueSetter<TItem>[] setters, ItemCreator<TItem> itemCreator,
			ImportedItemProcessor<TItem> itemProcessor) {
		// Arrays.asList wraps the array without copying it, so later changes to the array show up
		// in the setter list.
		this(new BufferedReader(new InputStreamReader(in)), Arrays.asList(setters), itemCreator, itemProcessor);
	}

	public SimpleCSVImportHandler(InputStream in, List<? extends FieldValueSetter<TItem>> setters, ItemCreator<TItem> itemCreator,
			ImportedItemProcessor<TItem> itemProcessor) {
		this(new BufferedReader(new InputStreamReader(in)), setters, itemCreator, itemProcessor);
	}


	public SimpleCSVImportHandler(BufferedReader in, FieldValueSetter<TItem>[] setters, ItemCreator<TItem> itemCreator, ImportedItemProcessor<TItem> itemProcessor) {
		this(in, Arrays.asList(setters), itemCreator, itemProcessor);
	}

	public SimpleCSVImportHandler(BufferedReader in, List<? extends FieldValueSetter<TItem>> setters, ItemCreator<TItem> itemCreator,
			ImportedItemProcessor<TItem> itemProcessor) {
		super();
		this.in = in;
		this.setters = setters;
		this.itemCreator = itemCreator;
		this.itemProcessor = itemProcessor;
	}

	private BufferedReader in;
	private List<? extends FieldValueSetter<TItem>> setters;
	private ItemCreator<TItem> itemCreator;
	private ImportedItemProcessor<TItem> itemProcessor;
}
