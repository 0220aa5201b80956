/*
 * Renders list entries that are RoledId values as user names with an icon. The entry equal to the
 * given leader gets a leader marker through a format pattern. Names come from a
 * RoledUserNameGetter built over the user storage. Every constructor chains to the four-argument
 * one, with user.png as the default icon and null as the default leader, in which case no entry is
 * marked.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.ui.NoHTMLListCellRenderer;

import java.awt.Component;
import java.text.MessageFormat;

import javax.swing.Icon;
import javax.swing.JList;

public class ChatUserListRenderer extends NoHTMLListCellRenderer {

    private RoledUserNameGetter chatUserNameGetter; 
    private RoledId leader;
    
	public ChatUserListRenderer(ObjectStorage<? extends NamedIdObject<Long>> usersStorage) {
        this(usersStorage, null, CCImageCache.getSingleton().getIcon("resources/images/user.png"));
    }
	
	public ChatUserListRenderer(ObjectStorage<? extends NamedIdObject<Long>> usersStorage, RoledId leader) {
        this(usersStorage, leader, CCImageCache.getSingleton().getIcon("resources/images/user.png"));
    }
	
	public ChatUserListRenderer(ObjectStorage<? extends NamedIdObject<Long>> usersStorage, Icon icon) {
		this(usersStorage, null, icon);
	}

	public ChatUserListRenderer(ObjectStorage<? extends NamedIdObject<Long>> usersStorage, RoledId leader, Icon icon) {
		super(icon);
        // A null storage is rejected at construction rather than failing at the first render.
        if (usersStorage == null) {
        	throw new IllegalArgumentException("storage cannot be null");
        }
        this.chatUserNameGetter = new RoledUserNameGetter(usersStorage);
		this.leader = leader; 
	}
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		
		// The parent sets up the cell's selection state, and its text is then replaced below.
		super.getListCellRendererComponent(list, value, index,
				isSelected, cellHasFocus);
		
		// Every list value must be a RoledId, or this cast throws ClassCastException.
		RoledId chatUserId = (RoledId) value;
        String name = chatUserNameGetter.get(chatUserId);
        
        if ((leader != null) && (leader.equals(chatUserId))) {
			// The leader's name fills the pattern's first placeholder.
			name = MessageFormat.format(UIConstants.UI_DASH_LEADER, name); 
        }
		setText(name);

		// The same component is returned on each call, as Swing list renderers are reused for
		// every cell.
		return this;
	}
	
	
}
