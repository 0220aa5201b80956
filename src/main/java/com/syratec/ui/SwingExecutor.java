/*
 * Adapts Swing's event queue to Executor: execute queues each task with invokeLater, so it runs
 * later on the event dispatch thread and never inline.
 */
package com.syratec.ui;

import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

public class SwingExecutor implements Executor {
    private static final SwingExecutor executor = new SwingExecutor();

    @Override
    public void execute(Runnable command) {
        SwingUtilities.invokeLater(command);
    }

    public static Executor getInstance() {
        return executor;
    }
}
