/*
 * A scroll pane that never shows a horizontal scroll bar and, whenever its bounds change, sets its
 * view's width to the viewport's width so the view is laid out within the visible width. The view
 * is kept in a field, and setViewportView updates that field as well as the viewport.
 */
package com.syratec.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

public class NoHorizontalScrollingScrollPane extends JScrollPane {
	private Component view;

	public NoHorizontalScrollingScrollPane() {
		this(null);
	}

	public NoHorizontalScrollingScrollPane(Component view) {
		super(view, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		this.view = view;
	}

	public void setViewportView(Component view) {
		super.setViewportView(view);
		this.view = view;
	}

	@Override
	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);

		// Validating first lays out the viewport at the new bounds, so the viewport size read
		// below reflects this resize rather than the previous one.
		validate();

		if (this.view == null) {
			return;
		}

		Dimension viewportDimension = this.getViewport().getSize();

		Dimension panelDimension = this.view.getSize();

		// Forcing the view to the viewport's width keeps it within the visible width, while its
		// height is kept.
		if (panelDimension.width != viewportDimension.width) {
			this.view.setSize(viewportDimension.width, panelDimension.height);
			view.validate();
		}
	}
}
