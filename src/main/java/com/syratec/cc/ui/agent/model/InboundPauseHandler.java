/*
 * Runs a timed inbound pause on a held call after it connects, then takes the call off hold when
 * the pause runs out. A callConnected event starts a 250 ms Swing timer when the task info has a
 * positive inbound pause. Each tick compares the time since connect with the pause length and
 * either pushes progress to the listeners or unholds the call and stops. Abandon, disconnect, end,
 * park and off-hold events stop the timer. stop() sends a final progressStopped only when the
 * timer was running.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.ui.Notification;
import com.syratec.util.Listeners;
import com.syratec.util.Notifier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * <p>
 * Manages the inbound pause for inbound calls.
 * </p>
 *
 */
class InboundPauseHandler {
    /**
     * Runs only between a qualifying callConnected and the next stop(). Its running state is the
     * one flag telling whether a pause is in progress.
     */
    private final Timer timer;
    private final Listeners<InboundPauseListener> listeners = new Listeners<InboundPauseListener>();
    private final TaskManager taskManager;

    /**
     * Registers the call-event listener with the task manager at construction, so events reach
     * this handler without a separate start call.
     */
    public InboundPauseHandler(TaskManager taskManager) {
        this.taskManager = taskManager;
        this.taskManager.addTaskSubscriber(new SimpleTaskSubscriber(new CallTaskListenerImpl()));
        this.timer = new Timer(250, new TimerListener());
    }

    /**
     * Pushes the current progress to a new listener straight away. With no call task both values
     * are 0.
     */
    public void addListener(InboundPauseListener listener) {
        this.listeners.addListener(listener);
        listener.updateProgress(this.elapsed(), this.total());
    }

    public void removeListener(InboundPauseListener listener) {
        this.listeners.removeListener(listener);
    }

    private long elapsed() {
        CallTask callTask = this.taskManager.getCallTask();
        return callTask == null ? 0 : callTask.elapsedSinceCallConnected();
    }

    /**
     * Scales the inbound pause by 1000 to match elapsed(): a pause of 5 gives 5000. Without task
     * info it returns elapsed() itself, so the next tick sees elapsed >= total and unholds at
     * once.
     */
    private long total() {
        CallTask callTask = this.taskManager.getCallTask();
        CallTaskInfo callTaskInfo = callTask == null ? null : callTask.getTaskInfo();
        return callTaskInfo == null ? this.elapsed() : callTaskInfo.getInboundPause() * 1000;
    }

    /**
     * Stops the timer before notifying, so a later off-hold or end event finds it stopped and no
     * second progressStopped is sent.
     */
    private void stop() {
        if (this.timer.isRunning()) {
            this.timer.stop();
            Notification.notifyListeners(this.listeners, new ProgressStoppedNotifier(this.elapsed(), this.total()));
        }
    }

    private class TimerListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            CallTask callTask = InboundPauseHandler.this.taskManager.getCallTask();
            // Ticks while the call is not on hold do nothing but keep the timer running. The count
            // still runs from connect, not from the hold.
            if (callTask != null && callTask.callState().isOnHold()) {
                long elapsed = elapsed();
                long total = total();
                // With a pause of 5, a tick at 3200 ms sends update (3200, 5000). The first tick
                // at 5000 ms or later unholds the call and stops.
                if (elapsed >= total) {
                    callTask.unholdCall();
                    stop();
                }
                else {
                    Notification.notifyListeners(listeners, new UpdateProgressNotifier(elapsed, total));
                }
            }
        }
    }

    private class CallTaskListenerImpl extends CallTaskListenerAdapter {
        @Override
        public void callAbandoned(CallTask t) {
            stop();
        }

        @Override
        public void callConnected(CallTask t) {
            if (t.getTaskInfo().getInboundPause() > 0) {
                timer.start();
            }
        }

        @Override
        public void callDisconnected(CallTask t) {
            stop();
        }

        @Override
        public void callEnded(CallTask t) {
            stop();
        }

        @Override
        public void callParked(CallTask t) {
            stop();
        }

        /**
         * Taking the call off hold by any means ends the pause.
         */
        @Override
        public void callOffHold(CallTask t) {
            stop();
        }
    }

    /**
     * Captures elapsed and total once, so every listener in a round gets the same pair.
     */
    private static abstract class InboundPauseNotifier implements Notifier<InboundPauseListener> {
        protected long elapsed;
        protected long total;

        public InboundPauseNotifier(long elapsed, long total) {
            this.elapsed = elapsed;
            this.total = total;
        }
    }

    private static class UpdateProgressNotifier extends InboundPauseNotifier {
        public UpdateProgressNotifier(long elapsed, long total) {
            super(elapsed, total);
        }

        public void notify(InboundPauseListener listener) {
            listener.updateProgress(this.elapsed, this.total);
        }
    }

    private static class ProgressStoppedNotifier extends InboundPauseNotifier {
        public ProgressStoppedNotifier(long elapsed, long total) {
            super(elapsed, total);
        }

        public void notify(InboundPauseListener listener) {
            listener.progressStopped(this.elapsed, this.total);
        }
    }
}
