/*
 * Callback handed a string-keyed map of CRM session values from getCRMSessionAttributes.
 */
package com.syratec.inf.cdr.interfaces;

import java.util.Map;

public interface CRMSessionValueCallback
{
	void onCRMSessionValue(Map<String, Object> data);
}
