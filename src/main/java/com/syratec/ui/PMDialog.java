package com.syratec.ui;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * A dialog that, when modal, blocks only the windows of its own owner's document (the owner and
 * the owner's other children), not every window of the application; other top-level windows of
 * the client stay usable while it is shown.
 */
public class PMDialog extends javax.swing.JDialog {
	private static final long serialVersionUID = 1L;

	public PMDialog(Frame owner, String title, boolean modal) {
		super(owner, title);
		setModal(modal);
	}

	public PMDialog(Dialog owner, String title, boolean modal) {
		super(owner, title);
		setModal(modal);
	}

	@Override
	public void setModal(boolean modal) {
		setModalityType(modal ? ModalityType.DOCUMENT_MODAL : ModalityType.MODELESS);
	}
}
