/*
 * Fetches the session's pending notice and, if there is one, asks the login UI to accept it. An
 * accepted notice is reported back to the session by its id and the application continues, while a
 * refused one asks for shutdown. No notice means continue.
 */
package com.syratec.cc.ui.hook;

import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.Notice;
import com.syratec.cc.ui.login.LoginUI;
import com.syratec.util.Logger;

import java.rmi.RemoteException;

final class MaintenanceNoticeTask implements ApplicationHookTask {
    private static final Logger LOG = new Logger(MaintenanceNoticeTask.class);

    private final CCUserSession session;
    private final LoginUI loginUI;

    MaintenanceNoticeTask(CCUserSession session, LoginUI loginUI) {
        this.session = session;
        this.loginUI = loginUI;
    }

    @Override public HookResult execute() throws RemoteException, InterruptedException {
        LOG.entering("execute");

        Notice notice = session.getNotice();

        if (notice == null) {
            return HookResult.CONTINUE;
        }

        // A refused notice is not reported to the session; ApplicationHook then logs the session
        // out.
        if (loginUI.acceptNotice(notice)) {
            session.acceptNotice(notice.getId());
            return HookResult.CONTINUE;
        } else {
            return HookResult.SHUTDOWN;
        }
    }
}
