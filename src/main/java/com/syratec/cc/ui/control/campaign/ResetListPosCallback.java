/*
 * Callback contract for ResetListPosTask: one operation, resetDialingListsPosition, that takes no
 * arguments and fails only through remote or campaign exceptions.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;

import java.rmi.RemoteException;

public interface ResetListPosCallback extends CampaignCallback {

	void resetDialingListsPosition() 
	    throws RemoteException, CampaignException, 
	        CanNotCreateCampaignMgrInstanceException, CampaignDoesNotExistException;
	
}
