package com.syratec.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs an Executable on a thread of its own and waits for it with an optional timeout.
 */
public abstract class TimedExecutor {
  /**
   * Abstract base, so callers can catch every failure kind in one clause.
   */
  public static abstract class ExecutionFailedException extends Exception {
    public ExecutionFailedException() {}
    public ExecutionFailedException(Throwable t) { super(t); }
  }

  public static class ExecutionExpiredException extends ExecutionFailedException {}

  public static class ExecutionAbortedException extends ExecutionFailedException {}

  @SuppressWarnings("unused")
  public static class ExecutionInterruptedException extends ExecutionFailedException {
    public final InterruptedException reason;

    public ExecutionInterruptedException(InterruptedException reason) {
      super(reason);
      this.reason = reason;
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class ExecutionThrownException extends ExecutionFailedException {
    public final Exception reason;

    public ExecutionThrownException(Exception reason) {
      super(reason);
      this.reason = reason;
    }
  }

  //
  // Executor threads of the executables currently being executed, so that abort()
  // and beingExecuting() can reach them.
  private static final Map<Executable<?, ?, ?>, ExecutorThread<?, ?>> execs = new HashMap<>();

  /**
   * Executes an executable passed and waits for its termination with timeout in milliseconds passed.
   * @param exec - an executable to be executed.
   * @param execArg - the argument that will be passed to the executable when started.
   * @param timeout - timeout (in ms) to wait for the result; 0 means waiting infinitely.
   * @return result of the executable.
   * @throws ExecutionExpiredException if the timeout expires.
   * @throws ExecutionAbortedException if the executable is aborted via abort().
   * @throws ExecutionInterruptedException if the waiting thread is interrupted.
   * @throws ExecutionThrownException wrapping any exception thrown from executable being executed.
   * @throws IllegalArgumentException if exec is null or timeout is negative.
   */
  public static <TResult, TArgument> TResult execute(Executable<TResult, TArgument, ?> exec,
                                                     TArgument execArg, long timeout)
    throws ExecutionExpiredException, ExecutionAbortedException, ExecutionInterruptedException,
           ExecutionThrownException {
    if (exec == null)
      throw new IllegalArgumentException("exec is null");
    if (timeout < 0)
      throw new IllegalArgumentException("timeout < 0");
    // A timeout of 0 also means "no limit" to Object.wait(), so the loop can pass it through
    // unchanged.
    boolean infinite = timeout == 0;

    ExecutorThread<TResult, TArgument> execThread = new ExecutorThread<>(exec, execArg);
    execThread.start();
    synchronized(execs) {
      execs.put(exec, execThread);
    }
    // Fixed deadline. The loop recomputes what remains after each wake-up.
    long timeToStop = System.currentTimeMillis() + timeout;
    try {
      // Waiting needs this monitor. The executor thread notifies under the same lock after setting
      // its status.
      synchronized(execThread) {
        ExecutionStatus status = ExecutionStatus.EXECUTING;
        // Rechecks after spurious wake-ups. With a 500 ms timeout, a wake at 200 ms waits 300 ms
        // more. When nothing remains, the loop exits still EXECUTING.
        while ((status = execThread.getStatus()) == ExecutionStatus.EXECUTING &&
               (infinite || (timeout = timeToStop - System.currentTimeMillis()) > 0))
          execThread.wait(timeout);
        switch (status) {
        case ABORTED: throw new ExecutionAbortedException();
        case FAILED: throw new ExecutionThrownException(execThread.getException());
        case COMPLETED: return execThread.getResult();
        // EXECUTING falls through to the expired exception, after finally has unregistered the
        // executable.
        default: break;
        }
      }
    } catch (InterruptedException e) {
      throw new ExecutionInterruptedException(e);
    } finally {
      // Unregisters on every exit path, so beingExecuting() and abort() stop seeing this run.
      synchronized(execs) {
        execs.remove(exec);
      }
    }
    // The executor thread is not stopped. Whatever it produces later is never read.
    throw new ExecutionExpiredException();
  }

  /**
   * Executes an executable passed with waiting for its termination.
   * @param exec - an executable to be executed.
   * @param execArg - the argument that will be passed to the executable when started.
   * @return result of the executable.
   * @throws ExecutionAbortedException if the executable is aborted via abort().
   * @throws ExecutionInterruptedException if the waiting thread is interrupted.
   * @throws ExecutionThrownException wrapping any exception thrown from executable being executed.
   * @throws IllegalArgumentException if exec is null.
   */
  public static <TResult, TArgument> TResult execute(Executable<TResult, TArgument, ?> exec,
                                                     TArgument execArg)
    throws ExecutionAbortedException, ExecutionInterruptedException, ExecutionThrownException {
    try {
      return execute(exec, execArg, 0);
    } catch (ExecutionExpiredException e) { 
      // we should never get here, theoretically
      System.err.println("Unbelievable exception occured in infinite execution: " + e);
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }

  public static boolean beingExecuting(Executable<?, ?, ?> exec) {
    if (exec == null)
      throw new IllegalArgumentException("exec is null");
    synchronized(execs) {
      // True only while an execute() call is waiting on this executable.
      return execs.get(exec) != null;
    }
  }

  @SuppressWarnings("UnusedReturnValue")
  public static boolean abort(Executable<?, ?, ?> exec) {
    if (exec == null)
      throw new IllegalArgumentException("exec is null");
    ExecutorThread<?, ?> execThread;
    synchronized(execs) {
      execThread = execs.get(exec);
    }
    if (execThread == null)
      return false;
    synchronized(execThread) {
      // Only marks the status and wakes the waiter. The executable's own code keeps running.
      return execThread.abort();
    }
  }

  //
  // The internal structure. See above.
  //
  private enum ExecutionStatus {
    EXECUTING,
    ABORTED,
    FAILED,
    COMPLETED,
  }

  private static class ExecutorThread<TResult, TArgument> extends Thread {
    private final Executable<TResult, TArgument, ?> exec;
    private final TArgument execArg;
    private TResult result = null;
    private Exception exception = null;
    private ExecutionStatus status = ExecutionStatus.EXECUTING;

    public ExecutorThread(Executable<TResult, TArgument, ?> exec, TArgument execArg) {
      this.exec = exec;
      this.execArg = execArg;
    }

    @Override
    public void run() {
      // The status is reset under the lock that execute() and abort() also use.
      synchronized(this) {
        result = null;
        exception = null;
        status = ExecutionStatus.EXECUTING;
      }
      try {
        TResult tmpResult = exec.execute(execArg);
        synchronized(this) {
          // An abort during execution wins: the result is dropped and ABORTED stays.
          if (status == ExecutionStatus.ABORTED)
            return;
          result = tmpResult;
          status = ExecutionStatus.COMPLETED;
          notifyAll();
        }
      } catch (Exception e) {
        synchronized(this) {
          if (status == ExecutionStatus.ABORTED)
            return;
          this.exception = e;
          status = ExecutionStatus.FAILED;
          notifyAll();
        }
      } catch (Error e) {
        synchronized(this) {
          if (status != ExecutionStatus.ABORTED) {
            this.exception = new RuntimeException(e);
            status = ExecutionStatus.FAILED;
            notifyAll();
          }
        }
        throw e;
      }
    }

    public TResult getResult() {
      return result;
    }

    public Exception getException() {
      return exception;
    }

    /**
     * Read without locking. execute() calls it while holding this thread's monitor.
     */
    public ExecutionStatus getStatus() {
      return status;
    }

    public boolean abort() {
      synchronized(this) {
        // Only a run that is still executing can be aborted. Afterwards this returns false.
        if (status != ExecutionStatus.EXECUTING)
          return false;
        status = ExecutionStatus.ABORTED;
        notifyAll();
        return true;
      }
    }
  }
}
