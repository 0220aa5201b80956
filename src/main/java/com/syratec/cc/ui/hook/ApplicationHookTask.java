/*
 * One post-login step, reporting whether to continue, shut down, or treat the session as lost.
 */
package com.syratec.cc.ui.hook;

import java.rmi.RemoteException;

interface ApplicationHookTask {
    HookResult execute() throws RemoteException, InterruptedException;
}
