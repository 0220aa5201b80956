/*
 * Key selection manager that matches typed keys against each NamedObject's name, using
 * NameGetter.create.
 */
package com.syratec.cc.ui;

import com.syratec.inf.interfaces.NameGetter;
import com.syratec.inf.interfaces.NamedObject;
import com.syratec.ui.GettingKeySelectionManager;

public class NamedObjectKeySelectionManager extends GettingKeySelectionManager<NamedObject>
{
	public NamedObjectKeySelectionManager()
	{
		super(NameGetter.<NamedObject>create());
	}
}
