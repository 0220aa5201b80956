/*
 * Thread subclass that composes its own name from a prefix, a separator, an optional number and an
 * optional suffix. Each setter and each constructName overload stores the parts and immediately
 * renames the thread through setName. getBaseName builds the same string without the suffix and
 * leaves the name untouched. Constructors that take a name keep it as the prefix but do not
 * rebuild it, so the name changes only once a setter or constructName runs.
 */
package com.syratec.util;

/**
 * replacement for the Thread class that have an assigned name in the version of
 *  "prefix" + "separator" + "number" + "separator" + "suffix"
 *
 */
public class SchedulerThread extends Thread {

    /**
     * Starts empty so a nameless thread composes names with no leading prefix; a null prefix would
     * be appended as the text "null".
     */
    private String namePrefix = "";
    private String nameSeparator = "";
    /**
     * A null number and a null suffix are each skipped together with their separator when the name
     * is built.
     */
    private Integer threadNumber = null;
    private String nameSuffix = null;

    public SchedulerThread() {
    }

    public SchedulerThread(Runnable runnable) {
        super(runnable);
    }

    public SchedulerThread(ThreadGroup threadGroup, Runnable runnable) {
        super(threadGroup, runnable);
    }

    public SchedulerThread(String name) {
        super(name);
        namePrefix = name;
    }

    public SchedulerThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        namePrefix = name;
    }

    public SchedulerThread(Runnable runnable, String name) {
        super(runnable, name);
        namePrefix = name;
    }

    public SchedulerThread(ThreadGroup threadGroup, Runnable runnable, String name) {
        super(threadGroup, runnable, name);
        namePrefix = name;
    }

    public SchedulerThread(ThreadGroup threadGroup, Runnable runnable, String name, long stackSize) {
        super(threadGroup, runnable, name, stackSize);
        namePrefix = name;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
        constructName();
    }

    public String getNameSeparator() {
        return nameSeparator;
    }

    public void setNameSeparator(String nameSeparator) {
        this.nameSeparator = nameSeparator;
        constructName();
    }

    public Integer getThreadNumber() {
        return threadNumber;
    }

    public void setThreadNumber(Integer threadNumber) {
        this.threadNumber = threadNumber;
        constructName();
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
        constructName();
    }

    /**
     * Example: prefix "pool", separator "-", number 3 and suffix "io" give "pool-3-io"; with a
     * null number the result is "pool-io", and with both null just "pool". Returns getName() after
     * setting, so the caller gets the name actually stored.
     */
    public String constructName() {
        StringBuilder sb = new StringBuilder();
        sb.append(namePrefix);
        if (threadNumber != null) {
            sb.append(nameSeparator);
            sb.append(threadNumber);
        }
        if (nameSuffix != null) {
            sb.append(nameSeparator);
            sb.append(nameSuffix);
        }
        setName(sb.toString());
        return getName();
    }

    /**
     * Leaves the current suffix in place, so a suffix set earlier still ends up in the result.
     */
    public String constructName(String namePrefix, String nameSeparator, Integer threadNumber) {
        this.namePrefix = namePrefix;
        this.nameSeparator = nameSeparator;
        this.threadNumber = threadNumber;
        return constructName();
    }

    public String constructName(String namePrefix, String nameSeparator, Integer threadNumber, String nameSuffix) {
        this.namePrefix = namePrefix;
        this.nameSeparator = nameSeparator;
        this.threadNumber = threadNumber;
        this.nameSuffix = nameSuffix;
        return constructName();
    }

    public String getBaseName() {
        StringBuilder sb = new StringBuilder();
        sb.append(namePrefix);
        if (threadNumber != null) {
            sb.append(nameSeparator);
            sb.append(threadNumber);
        }
        return sb.toString();
    }
}
