/*
 * Table cell renderer with a fixed horizontal alignment and an optional border kept on every cell.
 * With a border, the background comes from the look-and-feel defaults under
 * GenericConstants.CON_BUTTON_BACKGROUND.
 */
package com.syratec.ui;

import com.syratec.constants.client.nt.GenericConstants;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer used for tables which can prepend border to the content.
 */
public class  JustifiableTableCellRenderer extends DefaultTableCellRenderer {
	/** default justification value sets to left */
	static public final int DEFAULT_JUSTIFICATION = LEFT;
	/**
	 * Null when no border was given; cells then keep the default renderer's borders.
	 */
	protected Border border = null;
	
	public JustifiableTableCellRenderer(){
		this(DEFAULT_JUSTIFICATION);
	}
	
	public JustifiableTableCellRenderer(final int justification){
		this(justification, null);
	}
	
	public JustifiableTableCellRenderer(final int justification, final Border border){
		super();
		// Takes a SwingConstants alignment such as LEFT, CENTER or RIGHT.
		setHorizontalAlignment(justification);
		if (border != null){
			this.border = border;
			setBorder(border);
			final UIDefaults defaults = UIManager.getLookAndFeel().getDefaults();
			// DefaultTableCellRenderer keeps this as the background for unselected cells.
			setBackground((Color)defaults.get(GenericConstants.CON_BUTTON_BACKGROUND));
		}
	}
	
	@Override
	public Component getTableCellRendererComponent
       (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
		// The base call sets a focus or no-focus border on each cell, so the custom border has to
		// be put back after it.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (border != null){
			setBorder(border);
		}
		return this;
	}
}
