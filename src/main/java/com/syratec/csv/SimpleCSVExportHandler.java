/*
 * Export handler that hands out a fixed item iterator and column getters and prints each finished
 * row as a line on the given PrintWriter. It does no formatting itself: it only supplies the items
 * and getters and receives complete row strings.
 */
package com.syratec.csv;

import com.syratec.csv.interfaces.CSVExportHandler;
import com.syratec.csv.interfaces.FieldValueGetter;

import java.io.PrintWriter;
import java.util.Iterator;

/**
 * Exports list of elements into specified writer
 *
 * @param <TItem>
 */
public class SimpleCSVExportHandler<TItem> implements CSVExportHandler<TItem> {

	public static <TItem> SimpleCSVExportHandler<TItem> create(Iterator<TItem> itemsIterator,
			FieldValueGetter<TItem>[] getters, PrintWriter writer) {
		return new SimpleCSVExportHandler<TItem>(itemsIterator, getters, writer);
	}

	public SimpleCSVExportHandler(Iterator<TItem> itemsIterator, FieldValueGetter<TItem>[] getters,
			PrintWriter writer) {
		super();
		this.itemsIterator = itemsIterator;
		this.getters = getters;
		this.writer = writer;
	}


	/**
	 * The same iterator object is returned every time, so once it has been walked a second pass
	 * finds it exhausted.
	 */
	public Iterator<TItem> getItemsToExport() {
		return itemsIterator;
	}

	public FieldValueGetter<TItem>[] getFieldsValueGetters() {
		return getters;
	}

	/**
	 * println adds the platform line separator; the writer is neither flushed nor closed here.
	 */
	public void processExportedRow(String row) {
		writer.println(row);
	}

	private Iterator<TItem> itemsIterator;
	private FieldValueGetter<TItem>[] getters;
	
	public PrintWriter writer;

}
