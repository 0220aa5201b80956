/*
 * A JLabel that is passed to UIUtils.makeNoHTML as soon as it is built.
 */
package com.syratec.ui;

import javax.swing.JLabel;

public class NoHTMLLabel extends JLabel {
	
	public NoHTMLLabel() {
		super();
		UIUtils.makeNoHTML(this);
	}

}
