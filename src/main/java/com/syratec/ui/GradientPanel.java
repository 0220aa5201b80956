/*
 * Panel that paints a two-color gradient over its whole area, from the top center to the bottom
 * right corner, on top of the normal panel background.
 */
package com.syratec.ui;

import com.syratec.constants.client.nt.MessageConstants;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

public class GradientPanel extends JPanel {
	protected Color color1, color2;   

	public GradientPanel() {
		this(Color.WHITE,Color.GRAY);
	}

	public GradientPanel(Color color1, Color color2) {
		// Null colors fall back to the same white and gray the no-argument constructor uses.
		this.color1 = color1==null ? Color.WHITE : color1;
		this.color2 = color2==null ? Color.GRAY  : color2;

	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D)g;
		Rectangle2D rect = new Rectangle2D.Float(0,0,getWidth(),getHeight());
		// The final true makes the gradient cyclic, so beyond the end points it repeats back and
		// forth instead of staying at one color.
		GradientPaint gp = new GradientPaint(getWidth()/2,0,color1,getWidth(),getHeight(),color2,true);
		g2d.setPaint(gp);
		g2d.fill(rect);
	}

	protected String paramString() {
		// Adds both colors to the debug string, each after its label from MessageConstants.
		StringBuffer buf = new StringBuffer();
		buf.append(super.paramString());
		buf.append(MessageConstants.MSG_COLOR1);
		buf.append(color1);
		buf.append(MessageConstants.MSG_COLOR2);
		buf.append(color2);
		return buf.toString();
	}    
}
