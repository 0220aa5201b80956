/*
 * Callback interface whose single method receives an updated SalesforceCase.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.interfaces.SalesforceCase;

public interface SalesforceListener
{
    void  onSalesforceCaseUpdated(SalesforceCase courses);
}
