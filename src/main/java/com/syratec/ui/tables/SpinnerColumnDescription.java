/*
 * Describes a table column whose cells show and edit a Comparable value through a JSpinner.
 * Painting uses a second, read-only spinner with a minimal model, and it can copy the formatter
 * factory and format from the editing spinner. Editing gives the caller's spinner to
 * ComponentCellEditor, with a setter/getter pair that moves values into and out of it. The same
 * row-to-column accessor feeds the renderer, the editor and translate.
 */
package com.syratec.ui.tables;

import com.syratec.ui.UIUtils;
import com.syratec.util.Getter;
import com.syratec.util.Setter;
import com.syratec.util.SetterGetter;

import java.text.Format;
import java.util.Objects;

import javax.swing.AbstractSpinnerModel;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

public class SpinnerColumnDescription<TValueHolder, TValue extends Comparable<TValue>> extends
		DefaultColumnDescription<TValueHolder, TValue> {

	/**
	 * Kept here because the superclass gets the accessor only inside the renderer and editor, and
	 * translate needs to call it directly.
	 */
	private final Getter<TValueHolder, TValue> rowValueToColValue;

	public SpinnerColumnDescription(String title, JSpinner component,
			SetterGetter<TValueHolder, TValue> rowValueToColValue) {
		// With no format, the renderer spinner keeps the default text formatting of its own
		// editor.
		this(title, component, rowValueToColValue, null);
	}

	public SpinnerColumnDescription(String title, JSpinner component,
			SetterGetter<TValueHolder, TValue> rowValueToColValue, Format format) {
		super(
				title,
				new SpinnerCellRenderer<TValueHolder, TValue>(component, rowValueToColValue, format),
				ComponentCellEditor.create(component,
						new SpinnerValueSetterGetter<TValue>(), rowValueToColValue));
		this.rowValueToColValue = rowValueToColValue;
	}

	@Override
	public TValue translate(TValueHolder valueHolder) {
		return this.rowValueToColValue.get(valueHolder);
	}

	private static final class SpinnerCellRenderer<TValueHolder, TValue> extends
			ComponentTableCellRenderer<JSpinner, TValueHolder> {
		public SpinnerCellRenderer(JSpinner component, final Getter<TValueHolder, TValue> rowValueToColValue,
				Format format) {
			// Each paint pushes the row's column value into the one shared renderer spinner; a null
			// row leaves it blank.
			super(createSpinner(component, format), new Setter<JSpinner, TValueHolder>() {
				@Override
				public void set(JSpinner spinner, TValueHolder valueHolder) throws RuntimeException {
					spinner.setValue(valueHolder != null ? rowValueToColValue.get(valueHolder) : null);
				}
			});
		}

		private static JSpinner createSpinner(JSpinner component, Format format) {
			// The renderer owns its own spinner, so painting every row never changes the value
			// held by the editing spinner.
			JSpinner spinner = new JSpinner(new SimpleSpinnerModel());
			if (format != null) {
				// When a format is given, both spinners must use a JSpinner.DefaultEditor or a
				// subclass of it, or these casts throw ClassCastException.
				JFormattedTextField componentField = ((JSpinner.DefaultEditor) component.getEditor()).getTextField();
				JFormattedTextField.AbstractFormatterFactory formatterFactory = componentField.getFormatterFactory();
				JFormattedTextField spinnerField = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
				spinnerField.setFormatterFactory(formatterFactory);
				UIUtils.setSpinnerFormat(spinner, format);
			}
			// The spinner only paints cells, so typing into it is turned off.
			UIUtils.setSpinnerEditable(spinner, false);
			return spinner;
		}

		private static final class SimpleSpinnerModel extends AbstractSpinnerModel {
			private Object value;

			@Override
			public Object getNextValue() {
				// With no next or previous value, the arrow buttons of the painted spinner cannot
				// step the value.
				return null;
			}

			@Override
			public Object getPreviousValue() {
				return null;
			}

			@Override
			public Object getValue() {
				return value;
			}

			@Override
			public void setValue(Object value) {
				// Only a change is told: the editor sets back the value it is shown, which with null
				// would go round for ever.
				if (!Objects.equals(this.value, value)) {
					this.value = value;
					fireStateChanged();
				}
			}
		}
	}

	private static final class SpinnerValueSetterGetter<TValue> implements SetterGetter<JSpinner, TValue> {
		@Override
		public void set(JSpinner spinner, TValue value) {
			spinner.setValue(value);
		}

		@SuppressWarnings("unchecked")
		@Override
		public TValue get(JSpinner spinner) throws RuntimeException {
			// The cast is unchecked, so a value of the wrong type fails only where the caller uses
			// it as TValue.
			return (TValue) spinner.getValue();
		}
	}
}
