package com.syratec.util;

/**
 * A task of {@link SchedulerThreadPoolExecutor}. Queued tasks run by priority, the highest first;
 * tasks of equal priority run in the order they were submitted (their task number).
 */
public abstract class PriorityThread implements Runnable, Comparable<PriorityThread> {
    private final int priority;
    private int taskNumber;
    private SchedulerThreadPoolExecutor executor;

    protected PriorityThread(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }

    /** The executor the task was submitted to, or null before it is. */
    public SchedulerThreadPoolExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(SchedulerThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public int compareTo(PriorityThread o) {
        if (priority != o.priority) {
            return priority > o.priority ? -1 : 1;
        }
        return Integer.compare(taskNumber, o.taskNumber);
    }
}
