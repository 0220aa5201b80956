package com.syratec.inf.interfaces;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * A file being uploaded to the server (a greeting, a prompt): its content goes through the block
 * interface, and execute() commits it once the whole file is there.
 */
public interface UploadFile extends Remote {
    RemoteBlockFile getUploadInterface() throws CreateException, RemoteException;

    void execute() throws RemoteException;
}
