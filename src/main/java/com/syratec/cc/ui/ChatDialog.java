/*
 * Swing window for one chat session. A split pane holds the participant list on the left, and the
 * transcript with an input field on the right. Typed lines reach Chat.sendChatMessage on a
 * background thread. userJoined, userLeft and chatKilled update the participant model and state.
 * messageReceived appends styled text to a shared document on the event thread. Subclasses supply
 * the toolbar, close handling and the empty session callbacks. The constructor calls the create
 * methods, so overrides run before any subclass field initializers.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.Chat;
import com.syratec.cc.jms.ChatException;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.constants.client.GenericConstants;
import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.ui.Five9FileChooser;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class ChatDialog extends JFrame {

	private static final Logger LOG = new Logger(ChatDialog.class);
	private static final long serialVersionUID = -4595977277067965042L;
        private static final String HORIZONTAL_SPLIT_ID = "horizontal_split";

	static final char NEW_LINE = '\n';

	protected Chat		chat = null;
	protected String	chatId = null;
	protected RoledId	userId;
	protected Calendar	chatCreation = null;
	protected Style		sendStyle = null;
	protected Style		receiveStyle = null;
	protected Style		systemStyle = null;
	protected Style		monitorStyle = null;
	protected DefaultStyledDocument	chatDoc = null;
	private JSplitPane	splitPane = null;
	protected JTextField	chatField = null;
	protected JTextPane		chatArea = null;
	protected JList			usersInChatList = null;
	protected DefaultListModel	usersInChat = null;
	protected RoledId			leader;
	/**
	 * Lines sent from this window, in order, for recall with the Up and Down keys.
	 */
	protected List<String>	history = null;
	/**
	 * Position in history shown in the field. It starts at -1 before anything is sent, and becomes
	 * history.size() after each send.
	 */
	protected int			historyIndex;
	/**
	 * Set by chatKilled. Once true, sendChatMessage refuses to send.
	 */
	protected boolean		killed = false;
	protected final ObjectStorage<? extends NamedIdObject<Long>> usersStorage;

        private final WindowPersistence<ChatDialog> windowPersistence;
        private ChatUserListRenderer chatUserListRenderer;

	public ChatDialog(Chat chat, Frame parent, String chatId, RoledId userId, RoledId leader, ObjectStorage<? extends NamedIdObject<Long>> usersStorage) {
		super();

		setIconImage(CCImageCache.getSingleton().getIcon("resources/images/chat.png").getImage());
		setTitle(MessageFormat.format(UIConstants.TITLE_CHAT_ID, chatId));
		// The window is not disposed automatically. Closing is routed through close(), which
		// subclasses override.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.chat = chat;
		this.chatId = chatId;
		this.chatCreation = Calendar.getInstance();
		this.userId = userId;
		// leader and usersStorage must be assigned before createHeaderPanel runs below, because
		// the list renderer is built from them.
		this.leader = leader;
		this.history = new ArrayList<String>(100);
		this.historyIndex = -1;
		this.usersStorage = usersStorage;

		this.splitPane = new JSplitPane();
		splitPane.setLeftComponent(createHeaderPanel());
		splitPane.setRightComponent(createChatPanel());

		JPanel parentPanel = new JPanel(new BorderLayout());
		JToolBar toolBar = createToolBar();
		if (toolBar != null) {
			parentPanel.add(toolBar, BorderLayout.NORTH);
		}
		parentPanel.add(splitPane);
		getContentPane().add(parentPanel);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});

		pack();
		// Set after pack() so the pane has a size that the 20% proportion can be applied to.
		splitPane.setDividerLocation(0.20);
		setLocationRelativeTo(parent);
		// The packed layout becomes the floor, so the window cannot shrink below its initial size.
		setMinimumSize(getPreferredSize());

                windowPersistence = new WindowPersistence<ChatDialog>(this, ChatDialog.class);

                // The split pane is registered under HORIZONTAL_SPLIT_ID as a persistent item of
                // this window.
                windowPersistence.addPersistentItems(Persistency.createPersistentItem(splitPane, HORIZONTAL_SPLIT_ID));
	}

	public void setVisible(boolean b) {
		if (b) {
			// toFront is queued so it runs after super.setVisible below has shown the window.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					toFront();
				}
			});
		}
		super.setVisible(b);
	}

	/**
	 * Hook for the window-closing event. It does nothing here.
	 */
	protected void close() {
	}

	/**
	 * Returning null leaves out the toolbar entirely. Subclasses return one to place it above the
	 * split pane.
	 */
	protected JToolBar createToolBar() {
		return null;
	}

	protected JComponent createHeaderPanel() {
		// This model is the one usersInChat, isUserInChat and sendChatMessage's participant count
		// all rely on.
		usersInChat = new DefaultListModel();
                usersInChatList = UIUtils.createList(usersInChat);
                usersInChatList.setCellRenderer(new ChatUserListRenderer(usersStorage, leader));
		return createTitledBorderedScrollPane(UIConstants.BORDER_USERS_IN_CHAT, usersInChatList);
	}

	protected JScrollPane createTitledBorderedScrollPane(String name, JComponent component) {
		JScrollPane scrollPane = new JScrollPane(component);
		scrollPane.setBorder(new CompoundBorder(UIUtils.createPadBorder(), BorderFactory.createTitledBorder(name)));
		return scrollPane;
	}

        protected ChatUserListRenderer getChatUserListRenderer() {
            // Created lazily on first call and then reused. It is a separate instance from the
            // renderer installed in createHeaderPanel.
            if (chatUserListRenderer == null) {
                chatUserListRenderer = new ChatUserListRenderer(usersStorage, leader);
            }
            return chatUserListRenderer;
        }

        protected JPanel createChatPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new CompoundBorder(UIUtils.createPadBorder(), BorderFactory.createTitledBorder(UIConstants.BORDER_CHAT_SESSION)));
		panel.setPreferredSize(new Dimension(400, 325));

		chatArea = new JTextPane();
		chatArea.setEditable(false);
		chatArea.setBorder(UIUtils.createBorder());
		StyleContext	sContext = StyleContext.getDefaultStyleContext();
		Style			defaultStyle = sContext.getStyle(StyleContext.DEFAULT_STYLE);
		// Each style derives from the default style, so only size, color and weight or slant
		// differ. Sent lines are red, received lines blue, system lines bold black, monitor lines
		// italic black.
		sendStyle = sContext.addStyle(null, defaultStyle);
		receiveStyle = sContext.addStyle(null, defaultStyle);
		systemStyle = sContext.addStyle(null, defaultStyle);
		monitorStyle = sContext.addStyle(null, defaultStyle);
		StyleConstants.setFontSize(sendStyle, 12);
		StyleConstants.setForeground(sendStyle, Color.RED);
		StyleConstants.setFontSize(receiveStyle, 12);
		StyleConstants.setForeground(receiveStyle, Color.BLUE);
		StyleConstants.setFontSize(systemStyle, 12);
		StyleConstants.setBold(systemStyle, true);
		StyleConstants.setForeground(systemStyle, Color.BLACK);
		StyleConstants.setFontSize(monitorStyle, 12);
		StyleConstants.setItalic(monitorStyle, true);
		StyleConstants.setForeground(monitorStyle, Color.BLACK);
		chatDoc = new DefaultStyledDocument(sContext);
		chatArea.setDocument(chatDoc);
		try {
			 // The transcript opens with a timestamped start line in the system style.
			 chatDoc.insertString(chatDoc.getLength(), MessageFormat.format(MessageConstants.MSG_CHAT_STARTED, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG).format(Calendar.getInstance().getTime())), systemStyle);
			 chatArea.setCaretPosition(chatDoc.getLength());
			 
		} catch (Exception e) {
			e.printStackTrace();
		}
		JScrollPane scrollPane = new JScrollPane(chatArea);
		panel.add(scrollPane);

		// The JTextField that will receive text to chat
		chatField = new JTextField();
		chatField.setBorder(UIUtils.createBorder());
		chatField.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				switch(e.getKeyCode()) {
					case KeyEvent.VK_ENTER:
						// Empty input is ignored. Otherwise the line is recorded and the send runs
						// off the event thread. The field is not cleared here; sendChatMessage
						// clears it after a successful send.
						if(!StrUtils.isEmpty(chatField.getText())) {
							history.add(chatField.getText());
							historyIndex = history.size();
							Thread	thread = new Thread(
								new Runnable() {
									public void run() {
										sendChatMessage();
									}
								}
							);
							thread.setPriority(Thread.MIN_PRIORITY);
							thread.start();
						}
						break;
					case KeyEvent.VK_UP:
						// Example with two lines sent: the index is 2, so Up shows entry 1, then
						// entry 0, and stops at 0.
						if (historyIndex != -1 && historyIndex > 0) {
							historyIndex--;
							chatField.setText(history.get(historyIndex));
						}
						break;
					case KeyEvent.VK_DOWN:
						// Down moves only while the index is below the last entry. From index 0 of
						// two entries it shows entry 1 and stops there. Right after a send (index
						// == size) it does nothing.
						if (historyIndex != -1 && historyIndex < history.size() && !(historyIndex >= history.size()-1)) {
							historyIndex++;
							chatField.setText(history.get(historyIndex));
						}
						break;
				}
			}
		});
		panel.add(chatField, BorderLayout.SOUTH);
		return panel;
	}

	protected void exportTranscript() {
		JFileChooser	fileChooser = new Five9FileChooser("txt", GenericConstants.CON_TEXT_FILES, true);
		// Nothing happens if the save dialog is cancelled.
		if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			File fileToWriteTo = fileChooser.getSelectedFile();
			try {
				FileOutputStream fos = new FileOutputStream(fileToWriteTo);
				try {
					// The transcript's plain text is written with the platform default charset, so
					// styling and colors are lost.
					byte[] bytes = chatArea.getText().getBytes();
					fos.write(bytes);
					fos.flush();
				} finally {
					// The stream is closed even if the write fails. Any IOException, from opening
					// or writing, is shown as an error dialog.
					fos.close();
				}
			} catch(IOException ioe) {
				UIUtils.displayError(this, com.syratec.constants.client.nt.MessageConstants.MSG_EXPORT_TRANSCRIPT, ioe, false);
			}
		}
	}

	/**
	 * Runs on the background thread started from the Enter key handler.
	 */
	protected void sendChatMessage() {
		if (killed) {
			Five9OptionPane.showWarningDialog(this, MessageConstants.MSG_CHAT_SESSION_NOT_VALID);
			return;
		}

		// At least two entries must be in the participant list before anything is sent.
		if(usersInChat.size() < 2) {
			Five9OptionPane.showMessageDialog(this, MessageConstants.MSG_NO_PARTICIPANTS);
			return;
		}

		try {
			chat.sendChatMessage(chatField.getText(), chatId);
			// The field is cleared and refocused on the event thread only after Chat accepts the
			// message. On ChatException the typed text stays in place.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					chatField.setText(null);
					chatField.requestFocus();
					chatField.setCaretPosition(0);
				}
			});
		} catch(ChatException ce) {
			UIUtils.displayError(this, com.syratec.constants.client.nt.MessageConstants.MSG_SEND_CHAT_MESSAGE, ce, false);
		}
	}

	public void userLeft(RoledId user) {
		// A system line is posted only when the user was actually listed, so repeated leave events
		// add one line at most.
		if(usersInChat.contains(user)) {
			usersInChat.removeElement(user);
			messageReceived(MessageFormat.format(MessageConstants.MSG_HAS_LEFT_THIS_CHAT, new Object[] { chat.getChatUserName(user) }), (RoledId)null);
		}
	}

	public void userJoined(RoledId user) {
		// Duplicate join events neither add a second entry nor post a second line.
		if(!usersInChat.contains(user)) {
			usersInChat.addElement(user);
			messageReceived(MessageFormat.format(MessageConstants.MSG_HAS_JOINED_CHAT, new Object[] { chat.getChatUserName(user) }), (RoledId)null);
		}
	}

	public void userDeclinedChat(RoledId user) {
	}

	public void userDidNotRespond(RoledId user) {
	}

	public void messageReceived(String msg, RoledId from) {
		messageReceived(msg, from, false);
	}

	/**
	 * from == null marks a system line, framed by CON_CR lines. monitorMsg selects the monitor
	 * branch, used for text seen while supervising.
	 */
	public void messageReceived(final String msg, final RoledId from, final boolean monitorMsg) {
		LOG.entering("messageReceived", msg, from, monitorMsg);
		SwingUtilities.invokeLater(
			new Runnable() {
				public void run() {
					try {
						Style	styleToUse = null;
						// Locking chatDoc keeps each prefix and its message together in the
						// document.
						synchronized(chatDoc) {
							if(from == null) {
								styleToUse = systemStyle;
								chatDoc.insertString(chatDoc.getLength(), com.syratec.constants.client.nt.GenericConstants.CON_CR, systemStyle);
							} else if(!monitorMsg) {
								// A sender seen for the first time is added to the participant
								// list, unless it is the leader.
								if(!from.equals(leader) && !usersInChat.contains(from)) {
									usersInChat.addElement(from);
								}
								// The user's own lines get no name prefix. Other senders get a
								// "name" prefix in the system style before their text.
								if(from.equals(userId)) {
									styleToUse = sendStyle;
								} else {
									styleToUse = receiveStyle;
									chatDoc.insertString(chatDoc.getLength(), MessageFormat.format(com.syratec.constants.client.nt.GenericConstants.CON_PARAM_COLON_SPACE, new Object[] { chat.getChatUserName(from) }), systemStyle);
								}
							} else {
								// For a participant or the leader, only the name prefix is styled.
								// styleToUse stays null, so the message text gets no style of its
								// own.
								if(from.equals(leader) || usersInChat.contains(from)) {
									 if(from.equals(userId)) {
										chatDoc.insertString(chatDoc.getLength(), MessageFormat.format(com.syratec.constants.client.nt.GenericConstants.CON_PARAM_COLON_SPACE, new Object[] { chat.getChatUserName(from) }), systemStyle);
									 } else {
										chatDoc.insertString(chatDoc.getLength(), MessageFormat.format(com.syratec.constants.client.nt.GenericConstants.CON_PARAM_COLON_SPACE, new Object[] { chat.getChatUserName(from) }), systemStyle);
									 }
								} else {
									// Monitor text from someone outside the chat is shown in
									// italics with no name prefix.
									styleToUse = monitorStyle;
									LOG.debug(com.syratec.constants.client.nt.MessageConstants.MSG_SUPERVISOR_MONITORED_CHAT_SESSION);
								}
							}

							chatDoc.insertString(chatDoc.getLength(), msg+NEW_LINE, styleToUse);
							if(from == null) {
								chatDoc.insertString(chatDoc.getLength(), com.syratec.constants.client.nt.GenericConstants.CON_CR, systemStyle);
							}
							// The caret is moved to the end so the transcript scrolls to the
							// newest line.
							chatArea.setCaretPosition(chatDoc.getLength());
						}
					}catch(BadLocationException e) {
						LOG.warn("", e);
					}
				}
			}
		);
	}

	public void chatEnded() {
	}

	public void chatKilled(RoledId user) {
		// After this flag is set, any later send attempt shows MSG_CHAT_SESSION_NOT_VALID instead
		// of sending.
		killed = true;
		Five9OptionPane.showWarningDialog(this, MessageFormat.format(MessageConstants.MSG_HAS_KILLED_THIS_CHAT, new Object[] { chat.getChatUserName(user) }));
	}

	public void kickedFromChat(RoledId kickedBy) {
	}

	public boolean isUserInChat(RoledId user) {
		// Reads the list's current model, which is usersInChat unless a subclass replaces it.
		return ((DefaultListModel)usersInChatList.getModel()).contains(user);
	}

        protected WindowPersistence<ChatDialog> getWindowPersistence() {
            return windowPersistence;
        }

	/**
	 * Disallow serialization
	 * @param o
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream o) throws IOException {
		// JFrame is Serializable; these hooks make both writing and reading this window fail with
		// NotSerializableException.
		throw new NotSerializableException(getClass().getName());
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		throw new NotSerializableException(getClass().getName());
	}
}
