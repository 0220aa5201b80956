/*
 * Callback contract used by ResetDispositionsTask. It extends CampaignCallback with one operation
 * that resets a chosen set of disposition ids between two bounds.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.FinderException;

public interface ResetDispositionsCallback extends CampaignCallback {

	/**
	 * Reset the given campaign dispositions within the <b>after</b> / <b>before</b> bounds.
	 */
	void resetCampaignDispositions(Collection<Long> dispositions, Long after, Long before)
			throws RemoteException, FinderException, CampaignException,
			CanNotCreateCampaignMgrInstanceException, CampaignDoesNotExistException,
			IllegalCampaignStateException;
}
