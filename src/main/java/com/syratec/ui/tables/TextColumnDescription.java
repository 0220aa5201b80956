/*
 * Column descriptions that show a String read from each row through a Getter wrapped by
 * GetterTranslator. The read-only constructors take an optional fixed icon or a per-row icon
 * getter. The SetterGetter constructors add a BaseCellEditor over a JTextField or a
 * LimitedTextField, and the editor writes edits back through the same accessor.
 */
package com.syratec.ui.tables;

import com.syratec.ui.text.LimitedTextField;
import com.syratec.util.Getter;
import com.syratec.util.GetterTranslator;
import com.syratec.util.SetterGetter;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class TextColumnDescription<T> extends SimpleColumnDescription<T, String> {

    public static <T> TextColumnDescription<T> create(String title, Getter<T, String> rowValueToColValue) {
        return new TextColumnDescription<T>(title, rowValueToColValue);
    }

    /**
     * Same as create, but the icon is chosen per row by iconGetter.
     */
    public static <T> TextColumnDescription<T> create1(String title, Getter<T, String> rowValueToColValue,
                                                       Getter<T, Icon> iconGetter) {
        return new TextColumnDescription<T>(title, rowValueToColValue, iconGetter);
    }

    public TextColumnDescription(String title, Getter<T, String> rowValueToColValue) {
		// The cast picks the icon-getter overload, because a bare null would match several
		// three-argument constructors.
		this(title, rowValueToColValue, (Getter<T, Icon>) null);
    }

    public TextColumnDescription(String title, Getter<T, String> rowValueToColValue, Icon icon) {
        super(title, GetterTranslator.create(rowValueToColValue), icon);
    }

    public TextColumnDescription(String title, Getter<T, String> rowValueToColValue, Getter<T, Icon> iconGetter) {
        super(title, GetterTranslator.create(rowValueToColValue), iconGetter);
    }

    public TextColumnDescription(String title, SetterGetter<T, String> rowValueToColValue) {
        // Each description built this way gets its own new text field for editing.
        this(title, rowValueToColValue, new BaseCellEditor(new JTextField(), rowValueToColValue));
    }

    protected TextColumnDescription(String title, Getter<T, String> getter, TableCellEditor editor) {
        super(title, GetterTranslator.create(getter), editor);
    }

    public TextColumnDescription(String title, SetterGetter<T, String> rowValueToColValue, Component parentComponent,
                                 int maxLength) {
        // The LimitedDocument of the field enforces maxLength on edits and shows its warning over
        // parentComponent.
        this(title, rowValueToColValue, new BaseCellEditor(new LimitedTextField(parentComponent,
                                                                                maxLength),
                                                           rowValueToColValue));
    }
}
