/*
 * Callback contract with a single operation, stopCampaign, which takes no arguments and reports
 * failure only through the listed exceptions, including MaintenanceModeStartedException.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;
import com.syratec.cc.interfaces.MaintenanceModeStartedException;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

public interface StopCampaignCallback extends CampaignCallback {

	/**
	 * Returns nothing; success means returning without an exception.
	 */
	void stopCampaign() 
        throws RemoteException, FinderException, CampaignException, CampaignDoesNotExistException,
            CanNotCreateCampaignMgrInstanceException, IllegalCampaignStateException, MaintenanceModeStartedException;

}
