/*
 * Creates each imported item with Class.newInstance, so the class needs an accessible no-argument
 * constructor; instantiation and access failures are wrapped in CSVCreateItemException together
 * with the class.
 */
package com.syratec.csv;

import com.syratec.csv.interfaces.ItemCreator;

/** Create imported item using Reflection
 * 
 * @param <TItem>
 */ 
public class ItemRTTICreator<TItem> implements ItemCreator<TItem> {

	public TItem createItem() throws CSVCreateItemException {
		try {
			return cls.newInstance();
		} catch (InstantiationException e) {
			throw new CSVCreateItemException(cls, e);
		} catch (IllegalAccessException e) {
			throw new CSVCreateItemException(cls, e);
		}
	}

	private Class<TItem> cls;
	public ItemRTTICreator(Class<TItem> cls) {
		super();
		this.cls = cls;
	}
}
