/*
 * Remote RMI interface for restoring IVR objects: it hands out a RemoteBlockFile upload endpoint,
 * accepts an upload-failure notice and unzips, and check returns string arrays keyed by
 * ObjectType, the same map shape that restore takes to yield IvrScriptData.
 */
package com.syratec.inf.interfaces;

import com.syratec.ivr.backup.IvrRestoreException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.CreateException;

public interface IvrRestoreCallback extends Remote
{
	public enum ObjectType
	{
		SCRIPT, PROMPT
	}

	public RemoteBlockFile getUploadInterface() throws CreateException, RemoteException;

	public void unzip() throws IvrRestoreException, RemoteException;

	public void uploadFailed() throws RemoteException;

	public Map<ObjectType, String[]> check() throws IvrRestoreException, RemoteException;

	public IvrScriptData restore(Map<ObjectType, String[]> objectsToRestore) throws IvrRestoreException,
			RemoteException;
}
