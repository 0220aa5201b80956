/*
 * Editable combo box whose typed text filters the list it offers. The editor's text field reports
 * each insert or removal to handleChange. That method either installs a case-insensitive substring
 * filter on the FilterableComboBoxModel or re-runs the filter already there. It then hides and
 * re-shows the popup through this box, which keeps the popup closed while the model is empty. Two
 * flags in the editor keep selection updates and typing from feeding back into each other: setItem
 * is ignored while filtering, and text written by setItem does not trigger filtering.
 */
package com.syratec.ui;

import com.syratec.ui.text.LimitedDocument;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.UIResource;

import org.apache.commons.lang.StringUtils;

public class EditableComboBox<T> extends JComboBox implements TextSupplier, EditableComboBoxPopupController
{
    private static final long serialVersionUID = 1L;

    public EditableComboBox()
    {
        this(new FilterableComboBoxModel<T>(new ArrayList<T>()));
    }

    public EditableComboBox(List<T> items)
    {
        this(new FilterableComboBoxModel<T>(items));
    }

    public EditableComboBox(final FilterableComboBoxModel<T> model)
    {
        setModel(model);
        // The editor is bound to this model and this box; a model set later with setModel is not
        // the one the editor filters.
        setEditor(new DefaultEditor<T>(getFilterableModel(), this));
        setEditable(true);
    }


    @Override
    public String getText()
    {
        ComboBoxEditor e = getEditor();
        // Returns null when an editor that is not a TextSupplier has been installed instead.
        if (e instanceof TextSupplier)
            return ((TextSupplier)e).getText();
        return null;
    }

    @Override
    public void setPopupVisible(boolean visible)
    {
        // A request to show becomes a hide when the model is empty; for example, typing text that
        // matches no item closes the popup instead of opening an empty one.
        super.setPopupVisible(visible?getModel().getSize() > 0:false);
    }

    public FilterableComboBoxModel<T> getFilterableModel()
    {
        // Unchecked cast: if a model of another class was set, this throws ClassCastException.
        @SuppressWarnings("unchecked")
        FilterableComboBoxModel<T> filterableModel = (FilterableComboBoxModel<T>) super.getModel();
        return filterableModel;
    }

    /**
     * a default filter to filter items based on text
     */
    static class DefaultFilter<T> implements FilterableComboBoxModel.Filter<T>
    {
        private static final long serialVersionUID = 1L;
        private final JTextField textField;
        public DefaultFilter(JTextField textField)
        {
            this.textField = textField;
        }

        @Override
        public boolean accept(List<T> items, T item)
        {
            // Reads the field's text on every call rather than at creation, so one filter instance
            // follows later typing. Empty text matches every item, and otherwise any item whose
            // toString contains the text in any case matches; for example, "AB" accepts "cab".
            return StringUtils.containsIgnoreCase(item.toString(), textField.getText());
        }

    }

    public static class DefaultEditor<T> implements ComboBoxEditor, TextSupplier, DocumentListener
    {
        private static final long serialVersionUID = 1L;
        private static final int DEFAULT_MAX_TEXT_LEN = 4096;

        /**
         * True while handleChange updates the model and toggles the popup, so any setItem call
         * made meanwhile leaves the typed text alone.
         */
        private volatile boolean filtering = false;
        /**
         * True while setItem writes text, so the resulting document events skip handleChange.
         */
        private volatile boolean setting = false;

        private final JTextField text;
        private final FilterableComboBoxModel<T> comboBoxModel;
        private final EditableComboBoxPopupController popupController;

        public DefaultEditor(final FilterableComboBoxModel<T> comboBoxModel, EditableComboBoxPopupController popupController)
        {
            this(comboBoxModel, popupController, DEFAULT_MAX_TEXT_LEN);
        }

        public DefaultEditor(final FilterableComboBoxModel<T> comboBoxModel, EditableComboBoxPopupController popupController, int maxTextLen)
        {
            this.comboBoxModel = comboBoxModel;
            this.popupController = popupController;
            text = new BorderlessTextField("", 32);
            // BorderlessTextField drops look-and-feel borders; outside macOS, an explicit 2-pixel
            // empty border is applied instead, and the field keeps it because it is not a
            // UIResource.
            if (!Platform.is(Platform.MACOS))
                text.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

            text.setDocument(new LimitedDocument(text.getParent(), maxTextLen));
            // The listener is attached after setDocument so that it is registered on the document
            // actually in use; a listener added before would stay on the replaced document.
            text.getDocument().addDocumentListener(this);
        }

        public Component getEditorComponent()
        {
            return text;
        }

        public String getText()
        {
            return text.getText();
        }
        public void setText(String text)
        {
            this.text.setText(text);
        }

        public void setItem(Object item)
        {
            if (filtering)
                return;
            setting = true;
            String newText = (item == null) ? "" : item.toString();
            text.setText(newText);
            setting = false;
        }

        public Object getItem()
        {
            // Returns the raw text as a String, not an element of type T, so the combo box sees
            // the typed text as the edited item.
            return text.getText();
        }

        public void selectAll()
        {
            text.selectAll();
        }

        public void addActionListener(ActionListener l)
        {
            text.addActionListener(l);
        }

        public void removeActionListener(ActionListener l)
        {
            text.removeActionListener(l);
        }


        @Override
        public void insertUpdate(DocumentEvent e)
        {
            handleChange();
        }

        @Override
        public void removeUpdate(DocumentEvent e)
        {
            handleChange();
        }

        @Override
        public void changedUpdate(DocumentEvent e)
        {
            // nothing to do
        }

        protected void handleChange()
        {
            if (setting)
                return;
            filtering = true;
            // A DefaultFilter is installed only the first time text appears; after that the same
            // filter stays set and is re-run, so clearing the text shows all items again. A filter
            // set on the model by other code is kept and re-run.
            if (comboBoxModel.getFilter() == null)
            {
                FilterableComboBoxModel.Filter<T> filter = null;
                if (text.getText().length() > 0)
                    filter = new DefaultFilter<T>(this.text);
                comboBoxModel.setFilter(filter);
            }
            else
            {
                comboBoxModel.updateFilteredItems();
            }

            // hide and show again so the popup reflects the filtered items
            popupController.setPopupVisible(false);
            popupController.setPopupVisible(true);
            filtering = false;
        }

    }

    /**
     * Text field that ignores UI-supplied borders and skips setting unchanged text
     */
    private static class BorderlessTextField extends JTextField
    {
        private static final long serialVersionUID = 1L;

        public BorderlessTextField(String value, int n)
        {
            super(value, n);
        }

        @Override
        public void setText(String s)
        {
            // Skipping identical text avoids the remove and insert document events that
            // JTextField.setText fires, so setItem with unchanged text triggers no refiltering.
            if (!getText().equals(s))
            {
                super.setText(s);
            }
        }
        @Override
        public void setBorder(Border b)
        {
            // Borders that are UIResource come from the look and feel and are ignored; borders set
            // by code are kept.
            if (!(b instanceof UIResource))
            {
                super.setBorder(b);
            }
        }
    }
}
