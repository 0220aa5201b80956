/*
 * Combines a borderless text field and a clear icon at its line end, drawn together inside one
 * etched panel border. A document listener shows the icon only while the field holds text. The
 * icon switches from gray to color on hover, and a click empties the field, which in turn hides
 * the icon. The inner field paints a prompt in a color halfway between background and foreground
 * while it is empty. Java serialization is refused in both directions.
 */
package com.syratec.ui;

import com.syratec.cc.ui.CCImageCache;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
	Text field with prompt and "clear" button.
	<p>
	Prompt is painted in the average color of field's background and foreground.

	Non-serializable type (NotSerializableException is thrown).
*/
public class PromptTextField extends JPanel {
	private static final long serialVersionUID = 201812201427L;

	@Getter private final Icon icon = CCImageCache.getSingleton().getIcon("resources/images/remove_small.png");
	/**
	 * Gray version shown while the mouse is not over the label.
	 */
	@Getter private final Icon grayIcon = CCImageCache.getGrayIcon(icon);
	@Getter private final JLabel iconLabel = new JLabel(grayIcon);
	@Getter private final JTextField textField;

	public PromptTextField(String prompt) {
		this.textField = new TextField(prompt);

		setLayout(new BorderLayout());
		this.add(textField);
		this.add(iconLabel, BorderLayout.LINE_END);

		Insets margin = new Insets(2, 2, 2, 2);
		setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(margin)));
		setBackground(textField.getBackground());
		setForeground(textField.getForeground());

		// The panel's compound border frames both the field and the icon, so the field draws none
		// of its own.
		textField.setBorder(null);

		iconLabel.addMouseListener(new IconLabelMouseListener(textField, iconLabel, icon, grayIcon));

		// Sets the icon for the starting text, which is empty, so the icon starts hidden.
		updateIconVisibility();

		textField.getDocument().addDocumentListener(new SimpleDocumentAdapter() {
			@Override
			protected void update(DocumentEvent evt) {
				updateIconVisibility();
			}
		});

		// Reserves room for the icon even while it is hidden; for example, a 16 px icon gives 16 +
		// 2 + 2 = 20 px.
		UIUtils.makePreferredWidthAtLeast(iconLabel, icon.getIconWidth() + margin.left + margin.right);
	}

	/* Private */

	private void updateIconVisibility() {
		iconLabel.setVisible(!textField.getText().isEmpty());
	}

	/* No support for serialization */

	private void writeObject(ObjectOutputStream stream) throws IOException {
		// Any attempt to serialize or deserialize fails with the class name.
		throw new NotSerializableException(getClass().getName());
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		throw new NotSerializableException(getClass().getName());
	}

/* Inner Classes */

	@AllArgsConstructor
	private static class IconLabelMouseListener extends MouseAdapter {
		private final JTextField textField;
		private final JLabel iconLabel;
		private final Icon icon;
		private final Icon grayIcon;

		@Override
		public void mouseClicked(MouseEvent e) {
			// Clearing fires the document listener, which hides the icon.
			textField.setText("");
		}

		@Override
		public void mouseEntered(MouseEvent e) {
			iconLabel.setIcon(icon);
		}

		@Override
		public void mouseExited(MouseEvent e) {
			iconLabel.setIcon(grayIcon);
		}
	}

	@RequiredArgsConstructor
	private static class TextField extends JTextField {
		private static final long serialVersionUID = 201812201427L;

		private final String prompt;

		@Override
		public void paint(Graphics g) {
			super.paint(g);

			// The prompt appears only over an empty field and is painted after the normal field
			// contents.
			if (getText().length() == 0 && prompt != null) {
				FontMetrics fm = g.getFontMetrics();
				Insets insets = getInsets();
				g.setColor(getHintColor());
				// The prompt is left out entirely when it does not fit between the insets.
				if (insets.left + fm.stringWidth(prompt) + insets.right < getWidth()) {
					// Centers the text baseline vertically using half the font ascent.
					g.drawString(prompt, insets.left, getHeight() / 2 + fm.getAscent() / 2 - 1);
				}
			}
		}

		private Color getHintColor() {
			int c0 = getBackground().getRGB();
			int c1 = getForeground().getRGB();
			// Clearing the low bit of each byte lets every channel, alpha included, be halved by
			// one shift without bits crossing into the next channel. For example, white 0xFFFFFFFF
			// and black 0xFF000000 give 0x7F7F7F7F + 0x7F000000 = 0xFE7F7F7F, a mid gray with
			// alpha 0xFE.
			int m = 0xFEFEFEFE;
			return new Color(((c0 & m) >>> 1) + ((c1 & m) >>> 1), true);
		}
	}
}
