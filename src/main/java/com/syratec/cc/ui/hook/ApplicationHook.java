/*
 * Runs a post-login hook on its own thread, waits for it, and acts on the result. CONTINUE returns
 * quietly, SHUTDOWN shuts the login UI down, and DISCONNECTED shows a forced-logout message before
 * shutting down. The task is built by createApplicationHookTask and executed by run. run maps
 * remote failures to DISCONNECTED and any other exception to SHUTDOWN, and logs the session out
 * only when the task itself asks for shutdown.
 */
package com.syratec.cc.ui.hook;

import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.ui.login.LoginUI;
import com.syratec.ui.Strings;
import com.syratec.util.Logger;
import com.syratec.util.Reference;

import java.rmi.RemoteException;

public class ApplicationHook {
	private final static Logger LOG = new Logger(ApplicationHook.class);

	public static void process(final CCUserSession userSession, final LoginUI loginUI) {
		LOG.entering("process", userSession, loginUI);

        // Carries the worker's result back to the calling thread, which reads it only after join
        // returns.
        final Reference<HookResult> resultReference = new Reference<HookResult>();
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ApplicationHookTask appHook = createApplicationHookTask(userSession, loginUI);
                HookResult result = ApplicationHook.run(appHook, userSession);
                resultReference.set(result);

                LOG.debug("ApplicationHook result: " + result);
            }
        });

        thread.start();

        // Blocks the caller until the hook finishes; if the wait is interrupted, the login UI is
        // shut down without reading the worker's result.
        try { thread.join(); }
        catch (InterruptedException e) {
            LOG.info("hook waiting is interrupted", e);
            resultReference.set(HookResult.SHUTDOWN);
            loginUI.shutdown();
            return;
        }

        switch (resultReference.get()) {
            case CONTINUE: // do nothing
                return;
            case SHUTDOWN:
                break;
            case DISCONNECTED:
                loginUI.displayError(Strings.MSG_FORCED_LOGOUT);
                break;
            default:
                throw new RuntimeException("Unknown HookResult: " + resultReference.get());
        }

        loginUI.shutdown();
	}

    private static HookResult run(ApplicationHookTask appHook, CCUserSession userSession) {
        LOG.entering("run", appHook, userSession);

        try {
            HookResult result = appHook.execute();

            if (result == HookResult.SHUTDOWN) {
                // Only a task-requested shutdown logs out here; a dropped session or a failed task
                // returns without calling logout.
                userSession.logout(-2L);
            }

            return result;
        } catch (RemoteException e) {
            LOG.info("ApplicationHook: user session is dropped", e);
            return HookResult.DISCONNECTED;
        } catch (Exception e) {
            LOG.info("ApplicationHook execution is failed", e);
            return HookResult.SHUTDOWN;
        }
    }

    private static ApplicationHookTask createApplicationHookTask(CCUserSession userSession, LoginUI loginUI) {
        return new MaintenanceNoticeTask(userSession, loginUI);
	}

	private ApplicationHook() {
	}
}
