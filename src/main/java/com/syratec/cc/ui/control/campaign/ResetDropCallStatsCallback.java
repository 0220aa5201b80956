/*
 * Callback contract for ResetDropCallStatsTask: a single operation, resetDropCallStats, that takes
 * no arguments and signals failure only through the listed exceptions.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;

import java.rmi.RemoteException;

public interface ResetDropCallStatsCallback extends CampaignCallback {

	void resetDropCallStats() 
	    throws RemoteException, CampaignException, CanNotCreateCampaignMgrInstanceException,
            CampaignDoesNotExistException;

}
