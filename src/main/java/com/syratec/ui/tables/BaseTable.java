package com.syratec.ui.tables;

/**
 * Table whose every cell holds its row object of type T, set up by a BaseListTableModelData.
 */
public class BaseTable<T> extends Five9Table {
	public BaseTable() {
		super();
	}
}
