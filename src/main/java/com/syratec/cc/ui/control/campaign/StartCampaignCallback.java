/*
 * Callback contract for StartCampaignTask, adding profile lookup, the start call and a queue-time
 * check to CampaignCallback. The task reads getProfile once when it is constructed and refreshes
 * that profile through getProfileAttributes. It consults checkCampaignQueueTime before starting
 * and finally passes its flags to startCampaign.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.AnsMachineTimeoutIsInvalidException;
import com.syratec.cc.interfaces.AutodialCampaignSuppressedException;
import com.syratec.cc.interfaces.BothIVRAndPromptAreSpecifiedInDispoException;
import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.DialProfileInfo;
import com.syratec.cc.interfaces.ExtensionIncorrectFormatException;
import com.syratec.cc.interfaces.ExtensionLengthTooLargeException;
import com.syratec.cc.interfaces.ExtensionLengthTooSmallException;
import com.syratec.cc.interfaces.IVRScriptNotFoundException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;
import com.syratec.cc.interfaces.MaintenanceModeStartedException;
import com.syratec.cc.interfaces.MaxRunningCampaignsException;
import com.syratec.cc.interfaces.ProhibitedDialingModeException;
import com.syratec.cc.interfaces.PromptNotFoundException;
import com.syratec.cc.interfaces.WrapupDispositionIsNotRelatedWithCampaignException;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

import javax.ejb.FinderException;

public interface StartCampaignCallback extends CampaignCallback {

	/**
	 * Read once in the StartCampaignTask constructor. A null result makes the profile check fail
	 * with a warning for advanced campaigns.
	 */
	DialProfileInfo getProfile();

    /**
     * Called with the current profile's id. A null return leaves the task on its earlier profile
     * instead of failing.
     */
    DialProfileInfo getProfileAttributes(Long profileId);

	/**
	 * Receives the task's copy of the flags, which checkMaxQueueTime may have altered after the
	 * user chose to skip the queue-time warning.
	 */
	void startCampaign(long flags) 
		throws RemoteException, FinderException, CampaignException, ExtensionLengthTooSmallException,
			ExtensionLengthTooLargeException, ExtensionIncorrectFormatException,
			BothIVRAndPromptAreSpecifiedInDispoException, PromptNotFoundException,
			IVRScriptNotFoundException, AnsMachineTimeoutIsInvalidException,
			IllegalCampaignStateException, CanNotCreateCampaignMgrInstanceException,
			CampaignDoesNotExistException, MaintenanceModeStartedException,
            MaxRunningCampaignsException, WrapupDispositionIsNotRelatedWithCampaignException, 
            WrapupDispositionIsNotRelatedWithCampaignException, ProhibitedDialingModeException, AutodialCampaignSuppressedException;

    /**
     * The task passes 5000. A null or empty map means nothing to warn about, while a non-empty map
     * triggers its confirmation dialog.
     */
    Map<String, Collection<String>> checkCampaignQueueTime(int timeout) 
        throws CampaignException, RemoteException, CanNotCreateCampaignMgrInstanceException, 
        CampaignDoesNotExistException;
	
}
