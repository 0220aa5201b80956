/*
 * Cell renderer for named id objects that can choose an icon for each value. When an iconGetter is
 * set, setIcon asks it for the icon of each value; otherwise the parent's icon handling applies,
 * including a fixed icon passed to the Icon constructor.
 */
package com.syratec.cc.ui;

import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.NamedObject;
import com.syratec.util.Getter;

import javax.swing.Icon;

public class NamedIdObjectCellRenderer<T extends NamedIdObject<?>> extends NamedObjectCellRenderer
{
	private final Getter<T, Icon> iconGetter;

	public NamedIdObjectCellRenderer()
	{
		this((Getter<T, Icon>) null);
	}

	public NamedIdObjectCellRenderer(Icon icon)
	{
		super(icon);
		this.iconGetter = null;
	}

	public NamedIdObjectCellRenderer(Getter<T, Icon> iconGetter)
	{
		this.iconGetter = iconGetter;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void setIcon(NamedObject value)
	{
		if (iconGetter == null) {
			super.setIcon(value);
		}
		else {
			setIcon(iconGetter.get((T) value));
		}
	}
}
