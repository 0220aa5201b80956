/*
 * Shared gaps, insets, sizes and a colour used to lay out components; Insets arguments are ordered
 * top, left, bottom, right.
 */
package com.syratec.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

public interface UIConstants {
	public static final int HGAP = 7;

	public static final int VGAP = 7;

	public static final int SMALL_VGAP = 2;
	
	public static final int SMALL_HGAP = 3;

	/**
	 * Three horizontal gaps, 7 * 3 = 21 pixels.
	 */
	public static final int INDENT = HGAP * 3;

	public static final Insets INSETS = new Insets(VGAP, HGAP, VGAP, HGAP);

	public static final Insets SMALL_INSETS = new Insets(SMALL_VGAP, HGAP, SMALL_VGAP, HGAP);
	
	/**
	 * Full gap above and small gap below, for the first row of a stacked group; LAST_INSETS
	 * mirrors it for the final row.
	 */
	public static final Insets FIRST_INSETS = new Insets(VGAP, HGAP, SMALL_VGAP, HGAP);
	
	public static final Insets LAST_INSETS = new Insets(SMALL_VGAP, HGAP, VGAP, HGAP);
	
	/**
	 * The BLOCK insets use the small horizontal gap of 3 instead of 7 and follow the same single,
	 * begin, end and member pattern as the plain ones.
	 */
	public static final Insets BLOCK_SINGLE_INSETS = new Insets(VGAP, SMALL_HGAP, VGAP, SMALL_HGAP);

	public static final Insets BLOCK_BEGIN_INSETS = new Insets(VGAP, SMALL_HGAP, SMALL_VGAP, SMALL_HGAP);
	
	public static final Insets BLOCK_END_INSETS = new Insets(SMALL_VGAP, SMALL_HGAP, VGAP, SMALL_HGAP);
	
	public static final Insets BLOCK_MEMBER_INSETS = new Insets(SMALL_VGAP, SMALL_HGAP, SMALL_VGAP, SMALL_HGAP);
	
	/**
	 * Left inset adds the indent to the normal gap, 21 + 7 = 28 pixels, shifting nested rows
	 * right.
	 */
	public static final Insets INDENTED_INSETS = new Insets(VGAP, INDENT + HGAP, VGAP, HGAP);

	public static final Insets INDENTED_SMALL_INSETS = new Insets(SMALL_VGAP, INDENT + HGAP, SMALL_VGAP, HGAP);
	
	public static final Insets INDENTED_FIRST_INSETS = new Insets(VGAP, INDENT + HGAP, SMALL_VGAP, HGAP);
	
	public static final Insets INDENTED_LAST_INSETS = new Insets(SMALL_VGAP, INDENT + HGAP, VGAP, HGAP);
	
	public static final int TEXT_FIELD_COLS = 25;

	public static final int ICON_TEXT_GAP = 10;
	
	/**
	 * Width 140 and height 20 pixels.
	 */
	public static final Dimension LABEL_DIMENSION = new Dimension(140, 20);

	/**
	 * White with alpha 0, so fully transparent.
	 */
	public static final Color TRANSLUCENT_COLOR = new Color(255, 255, 255, 0);
	
	public static final int TABLE_ROW_HEIGTH = 20;
	
	public static final int ACCOSIATED_COMPONENT_GAP = 20;
}
