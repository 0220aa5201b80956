/*
 * Runs its child tasks in the order getItems returns them and stops at the first one that returns
 * SHUTDOWN; otherwise it reports CONTINUE. A child's DISCONNECTED result is not checked, so
 * iteration goes on past it, while thrown exceptions propagate to the caller.
 */
package com.syratec.cc.ui.hook;

import com.syratec.helper.CompositeBase;
import com.syratec.util.Logger;

import java.rmi.RemoteException;

final class CompositeApplicationHookTask extends CompositeBase<ApplicationHookTask> implements ApplicationHookTask {
    private static final Logger LOG = new Logger(CompositeApplicationHookTask.class);

    @Override public HookResult execute() throws RemoteException, InterruptedException {
        LOG.entering("execute");

        for (ApplicationHookTask applicationHookTask : getItems()) {
            if (HookResult.SHUTDOWN == applicationHookTask.execute()) {
                return HookResult.SHUTDOWN;
            }
        }

        return HookResult.CONTINUE;
    }
}
