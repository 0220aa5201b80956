/*
 * Builds an editable phone-number combo box from a filterable model, a text editor, a renderer and
 * a filter that all share one PhoneNumberConverter. The model keeps a list of values and a factory
 * that turns typed text into values. When the model is built from a prefix map, each entry becomes
 * a suggestion such as "+49" with the entry's text as hint, and the factory looks up descriptions
 * in the same map. The box passes itself to the editor as popup controller and to the filter as
 * text supplier.
 */
package com.syratec.ui.phonebox;

import com.syratec.ui.EditableComboBox;
import com.syratec.ui.EditableComboBoxPopupController;
import com.syratec.ui.FilterableComboBoxModel;
import com.syratec.ui.TextSupplier;
import com.syratec.ui.UIUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class PhoneBox extends EditableComboBox<PhoneBoxValue> {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Passed to every Editor built here as its maximum text length.
	 */
	public static final int MAX_TEXT_LEN = 250;

	public interface Factory extends PhoneBoxValueFactory {
	}

	public static class Renderer extends PhoneBoxValueRenderer {
		private static final long serialVersionUID = 1L;
		
		public Renderer(PhoneNumberConverter converter) {
			super(converter);
		}

		public Renderer(boolean showIcons, PhoneNumberConverter converter) {
			super(showIcons, converter);
		}
	}

	public static class Filter extends PhoneBoxModelFilter {
		private static final long serialVersionUID = 1L;

		public Filter(TextSupplier currentTextSupplier, PhoneNumberConverter converter) {
			super(currentTextSupplier, converter);
		}
	}

	public static class Editor extends PhoneBoxEditor {
		private static final long serialVersionUID = 1L;

		public Editor(Model comboBoxModel, EditableComboBoxPopupController popupController, 
				ImageIcon defaultIcon, int maxTextLen, PhoneNumberConverter converter) {
			// The factory comes from the model, so the model's values and the editor's typed
			// values are built the same way; no input hook is used.
			super(comboBoxModel, popupController, comboBoxModel.getFactory(), defaultIcon, maxTextLen, null, converter);
		}

		public Editor(Model comboBoxModel, EditableComboBoxPopupController popupController, 
				ImageIcon defaultIcon, int maxTextLen, PhoneBoxEditorHook hook, PhoneNumberConverter converter) {
			super(comboBoxModel, popupController, comboBoxModel.getFactory(), defaultIcon, maxTextLen, hook, converter);
		}
	}

	public static class Model extends FilterableComboBoxModel<PhoneBoxValue> {
		private static final long serialVersionUID = 1L;

		/**
		 * Used by the editor to turn typed text into a selectable value.
		 */
		private final Factory factory;

		public Model(List<PhoneBoxValue> list, Factory factory) {
			super(list);
			this.factory = factory;
		}

		/**
		 * The list and the factory both come from the same map, so suggestions and lookups agree.
		 */
		public Model(SortedMap<Integer, String> phonePrefixMap) {
			super(createPhoneBoxValueList(phonePrefixMap));
			this.factory = new DefaultPhoneBoxValueFactory(phonePrefixMap);
		}

		public Model(List<PhoneBoxValue> list) {
			super(list);
			// An empty prefix map means lookups find no descriptions.
			this.factory = new DefaultPhoneBoxValueFactory(new TreeMap<Integer, String>());
		}

		public Factory getFactory() {
			return factory;
		}

		/**
		 * A SortedMap iterates by ascending key, so suggestions are listed by ascending prefix
		 * code.
		 */
		private static List<PhoneBoxValue> createPhoneBoxValueList(SortedMap<Integer, String> phonePrefixMap) {
			ArrayList<PhoneBoxValue> list = new ArrayList<PhoneBoxValue>();
			for (Map.Entry<Integer, String> mapEntry : phonePrefixMap.entrySet()) {
				list.add(new SimplePhoneBoxValue(mapEntry.getKey(), mapEntry.getValue()));
			}
			return list;
		}
	}

	public PhoneBox(Model comboBoxModel, ImageIcon defaultIcon, PhoneNumberConverter converter) {
		super(comboBoxModel);
		// The editor is installed before the filter, and the filter reads the current text through
		// this box as its TextSupplier.
		this.setEditor(new Editor(comboBoxModel, this, defaultIcon, MAX_TEXT_LEN, converter));
		this.setRenderer(new Renderer(converter));
		comboBoxModel.setFilter(new Filter(this, converter));
		
		// Under the Aqua look and feel, only the first JButton child gets a tighter margin and a
		// matte border in the background colour. The preferred height is then capped at 16, so 22
		// becomes 16 and 14 stays 14.
		if (UIUtils.isAQUA_LAF) {
			for (Component cmp : this.getComponents()) {
				if (cmp instanceof JButton) {
					((JButton) cmp).setMargin(new Insets(0, 2, 0, 0));
					((JButton) cmp).setBorder(BorderFactory.createMatteBorder(4, 0, 3, 0, this.getBackground()));
					break;
				}
			}
			Dimension dim = this.getPreferredSize();
			this.setPreferredSize(new Dimension(dim.width, Math.min(16, dim.height)));
		}
	}

	public PhoneBox(Factory factory, ImageIcon defaultIcon, PhoneNumberConverter converter) {
		// The model starts empty, so items arrive only through setItems.
		this(new Model(new ArrayList<PhoneBoxValue>(), factory), defaultIcon, converter);
	}
	
	public PhoneBox(Factory factory, PhoneNumberConverter converter) {
		this(new Model(new ArrayList<PhoneBoxValue>(), factory), converter);
	}
	
	public PhoneBox(Model comboBoxModel, PhoneNumberConverter converter) {
		// A null icon makes the editor hide its icon label.
		this(comboBoxModel, null, converter);
	}
	
	public PhoneBox(ImageIcon defaultIcon, PhoneNumberConverter converter) {
		this(new Model(new ArrayList<PhoneBoxValue>()), defaultIcon, converter);
	}
	
	/**
	 * Unlike the other constructors, this one does not delegate to the main one, so the Aqua
	 * adjustments are skipped, icons are not rendered, and no default icon is used.
	 */
	public PhoneBox(SortedMap<Integer, String> phonePrefixMap, PhoneNumberConverter converter) {
		Model comboBoxModel = new Model(phonePrefixMap);
		this.setModel(comboBoxModel);
		this.setEditor(new Editor(comboBoxModel, this, null, MAX_TEXT_LEN, converter));
		this.setRenderer(new Renderer(false,converter));
		comboBoxModel.setFilter(new Filter(this,converter));
	}

	public PhoneBox() {
		// A null converter makes the editor use text without E.164 conversion.
		this(new Model(new ArrayList<PhoneBoxValue>()), null);
	}
	
	public void setItems(List<PhoneBoxValue> items) {
		// Replaces the model's elements; the filter then applies to the new list.
		getFilterableModel().setElements(items);
	}

	public Model getPhoneBoxModel() {
		// The cast fails with ClassCastException if a model that is not a Model was set through
		// setModel.
		return (Model)super.getModel();
	}

	public void setPhoneBoxModel(Model model) {
		super.setModel(model);
	}

	@Override
	public void setSelectedItem(Object anObject) {
		super.setSelectedItem(anObject);
	}

	private static final class DefaultPhoneBoxValueFactory implements Factory {
		private static final long serialVersionUID = 1L;
		private final PhonePrefixMapper phonePrefixMapper;

		public DefaultPhoneBoxValueFactory(SortedMap<Integer, String> map) {
			this.phonePrefixMapper = new PhonePrefixMapper(map);
		}

		/**
		 * Punctuation is stripped before the prefix lookup. A NumberFormatException yields null,
		 * which tells the editor to fall back to its own matching. The result is never a
		 * suggestion.
		 */
		public PhoneBoxValue create(String text) {
			try {
				String s = Filter.drainPunctChars(text);
				String description = phonePrefixMapper.lookup(s);
				return new SimplePhoneBoxValue(text, description, false);
			} catch (NumberFormatException e) {
				return null;
			}
		}

		public PhoneBoxValue create(PhoneBoxValue value, String newText) {
			// Keeps the existing value's hint with the new text and marks the value as a
			// suggestion, so later edits can still match it.
			return new SimplePhoneBoxValue(newText, value.getHint(), true);
		}

		public PhoneBoxValue create(ImageIcon icon, String text, String hint) {
			// The icon is ignored; values built here have no icon.
			return new SimplePhoneBoxValue(text, hint, false);
		}
	}

	private static final class SimplePhoneBoxValue implements PhoneBoxValue {

		private static final long serialVersionUID = 1L;

		private final String text;
		private final String hint;
		private final boolean isSuggestion;

		/**
		 * Prefix-map entries become suggestions, for example code 44 with "UK" gives text "+44"
		 * and hint "UK".
		 */
		public SimplePhoneBoxValue(Integer code, String description) {
			this.text = "+" + code;
			this.hint = description;
			this.isSuggestion = true;
		}

		public SimplePhoneBoxValue(String text, String description, boolean isSuggestion) {
			this.text = text;
			this.hint = description;
			this.isSuggestion = isSuggestion;
		}

		public boolean isSuggestion() {
			return isSuggestion;
		}

		public String getText() {
			return text;
		}

		public ImageIcon getIcon() {
			return null;
		}

		public String getHint() {
			return hint;
		}

		public int compareTo(PhoneBoxValue o) {
			// A Collator for the default locale is fetched on each call, and only the text is
			// compared, while equals also compares the hint.
			Collator collator = Collator.getInstance(Locale.getDefault());
			return collator.compare(getText(), o.getText());
		}

		/**
		 * Combines hint and text the same way equals compares them; isSuggestion is left out of
		 * both.
		 */
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((hint == null) ? 0 : hint.hashCode());
			result = prime * result + ((text == null) ? 0 : text.hashCode());
			return result;
		}

		/**
		 * Two values are equal when both hint and text match, null matching null; whether a value
		 * is a suggestion does not count.
		 */
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SimplePhoneBoxValue other = (SimplePhoneBoxValue) obj;
			if (hint == null) {
				if (other.hint != null)
					return false;
			} else if (!hint.equals(other.hint))
				return false;
			if (text == null) {
				if (other.text != null)
					return false;
			} else if (!text.equals(other.text))
				return false;
			return true;
		}

		public String toString() {
			return "SimplePhoneBoxValue [text=" + text + ", hint=" + hint + "]";
		}

		public String getAdditionalTextForFilter() {
			// Returning null adds no extra text for the filter to match.
			return null;
		}

	}

}
