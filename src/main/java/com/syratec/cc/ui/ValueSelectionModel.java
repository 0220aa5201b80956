/*
 * Contract for models that hold chosen values picked from a set of available ones. addValues and
 * removeValues change the chosen set. Mode says whether one value or many may be chosen, and
 * SelectionMode gives the list selection behavior as an int code.
 */
package com.syratec.cc.ui;

import com.syratec.ui.mvc.Model;

import java.util.Collection;

public interface ValueSelectionModel<T> extends Model {

	public Collection<? extends T> getValues();

	public Collection<? extends T> getAvailableValues();

	public void addValues(Collection<? extends T> newValues);

	public void removeValues(Collection<? extends T> oldValues);
	
	public enum Mode {
		ONE_VALUE,
		MANY_VALUES,
	}

	public Mode getMode();

	public SelectionMode getSelectionMode();
	
	/**
	 * Mimic {@link javax.swing.ListSelectionModel#SINGLE_SELECTION} and other selection modes
	 */
	public enum SelectionMode {
        /**
         * The codes 0, 1 and 2 equal the ListSelectionModel constants of the same names, so
         * getMode() can be passed straight to a JList.
         */
        SINGLE_SELECTION(0),
        SINGLE_INTERVAL_SELECTION(1),
        MULTIPLE_INTERVAL_SELECTION(2);
		
		private final int mode;
		
		private SelectionMode(int mode) {
			this.mode = mode;
		}
		
		public int getMode() {
			return mode;
		}
	}
}
