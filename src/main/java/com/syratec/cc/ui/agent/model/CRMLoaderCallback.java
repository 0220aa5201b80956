/*
 * Plug-in for CRMLoaderImpl: execute runs its asynchronous load command, and load fetches the next
 * page of records from the given cursor.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.inf.interfaces.CRMCursor;
import com.syratec.inf.interfaces.CRMLookupResult;
import com.syratec.inf.interfaces.FieldDoesNotExistException;
import com.syratec.inf.interfaces.InfException;

import java.rmi.RemoteException;

interface CRMLoaderCallback {

    void execute(Runnable command);

    CRMLookupResult load(CRMCursor cursor)
            throws RemoteException, FieldDoesNotExistException, InfException;

}
