/*
 * Turns any AWT component into a table cell editor by pairing two setter-getters: one moves the
 * column value between a row object and that value, the other between the value and the component.
 * getTableCellEditorComponent treats the cell value as the whole row object, pulls the column
 * value out of it, loads it into the shared component and remembers the row object.
 * stopCellEditing then reads the component back through getCellEditorValue and writes the result
 * into the remembered row object before editing finishes.
 */
package com.syratec.ui.tables;

import com.syratec.ui.Five9OptionPane;
import com.syratec.util.SetterGetter;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import org.apache.log4j.Logger;

public class ComponentCellEditor<TComponent extends Component, TValueHolder, TValue> extends AbstractCellEditor implements TableCellEditor {
	private static final Logger LOG = Logger.getLogger(ComponentCellEditor.class);
	
	private final TComponent component;
	private final SetterGetter<TComponent, TValue> componentValueSetterGetter;
	private final SetterGetter<TValueHolder, TValue> valueSetterGetter;
	/**
	 * Row object of the edit in progress; it is null when nothing is pending, and then
	 * stopCellEditing writes nothing back.
	 */
	private TValueHolder valueHolder;

	public static <TComponent extends Component, TValueHolder, TValue> ComponentCellEditor<TComponent, TValueHolder, TValue> create(TComponent component,
			SetterGetter<TComponent, TValue> componentValueSetterGetter, SetterGetter<TValueHolder, TValue> valueSetterGetter) {
		return new ComponentCellEditor<TComponent, TValueHolder, TValue>(component, componentValueSetterGetter, valueSetterGetter);
	}
	
	protected ComponentCellEditor(TComponent component, 
			SetterGetter<TComponent, TValue> componentValueSetterGetter, SetterGetter<TValueHolder, TValue> valueSetterGetter) {
		this.component = component;
		this.componentValueSetterGetter = componentValueSetterGetter;
		this.valueSetterGetter = valueSetterGetter;
	}
	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// The table is expected to pass the whole row object as the cell value, not the column
		// value, so the cast is unchecked.
		@SuppressWarnings("unchecked")
		TValueHolder rowValue = (TValueHolder)value;
		TValue colValue = valueSetterGetter.get(rowValue);
		componentValueSetterGetter.set(component, colValue);
		valueHolder = rowValue;
		return component;
	}
	    
	@SuppressWarnings("unchecked")
	@Override
	public boolean stopCellEditing() {
		if (valueHolder != null) {
			try {
				// If the setter throws, the error is logged, a warning is shown and false keeps
				// the editor open; valueHolder stays set, so the next stop retries the write.
				valueSetterGetter.set(valueHolder, (TValue)getCellEditorValue());
			}
			catch (Exception e) {
				LOG.error("setter failure", e);
				Five9OptionPane.showWarningDialog(component, e.getMessage());
				return false;
			}
			// Cleared only after a successful write, so a second stop call does not write the same
			// value again.
			valueHolder = null;
		}
		return super.stopCellEditing();
    }
    
	public Object getCellEditorValue() {
		return componentValueSetterGetter.get(component);
	}
}
