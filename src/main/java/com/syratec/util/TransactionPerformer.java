/*
 * Runs a Transactional unit of work inside a JTA UserTransaction obtained from AppServerUtils,
 * beginning and committing one only when none is already active and otherwise joining the
 * caller's. performThat holds all the logic; the public variants choose whether an exception from
 * doJob rolls back (perform*) or is committed past (performIgnoring*), and whether failures
 * surface as PerformerException subclasses, as Result.ERROR_ROLLED_BACK (Silent) or as the wrapped
 * cause (Throwing). Runnables queued per thread with appendAfterCommitAction run once after a
 * commit made by the call that began the transaction.
 */
package com.syratec.util;

import com.syratec.settings.AppServerUtils;

import java.util.ArrayList;

import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.jboss.logging.Logger;

public abstract class TransactionPerformer {
  private static final Logger LOG = Logger.getLogger(TransactionPerformer.class);

  /**
   * Per-thread queue, created lazily by getAfterCommitActions; it is cleared when a transaction is
   * begun here and drained after that transaction commits.
   */
  private static final ThreadLocal<ArrayList<Runnable>> afterCommitActions = new ThreadLocal<>();

  public enum Result {
    SUCCESS, // Successfully completed; the transaction is committed
    ERROR_NO_ROLLBACK, // Exception in the user's code, but the user is informed that nothing was rolled back
    /**
     * doJob threw RollbackTransaction: rollback is attempted and no exception reaches the caller.
     */
    ROLLBACK_CALLED,
    ERROR_ROLLED_BACK, // Error in transaction, and a rollback of the transaction was attempted
    ERROR_CANT_ROLLBACK // Error in transaction, and the rollback of the transaction failed
    }

  @SuppressWarnings("unused")
  public static abstract class PerformerException extends RuntimeException {

    public PerformerException() {}

    public PerformerException(String message) {
      super(message);
    }

    public PerformerException(String message, Throwable cause) {
      super(message, cause);
    }

    public PerformerException(Throwable cause) {
      super(cause);
    }
  }

  public static class PassedException extends PerformerException {
    public PassedException(Throwable t) {
      super(t);
    }
  }

  public static class TransactionException extends PerformerException {

    public TransactionException() {}

    public TransactionException(String message) {
      super(message);
    }

    public TransactionException(String message, Throwable cause) {
      super(message, cause);
    }

    @SuppressWarnings("unused")
    public TransactionException(Throwable cause) {
      super(cause);
    }
  }

  private static int getTxStatus(UserTransaction tx) throws Exception {
    int status = tx.getStatus();
    String logStatusMsg = "Transaction status is " + status;
    // Active and no-transaction are the expected states; any other status is logged as a warning.
    if (status == Status.STATUS_ACTIVE || status == Status.STATUS_NO_TRANSACTION)
      LOG.trace(logStatusMsg);
    else
      LOG.warn(logStatusMsg);
    return status;
  }

  private static int getTxStatus() throws Exception {
    return getTxStatus(AppServerUtils.getInstance().getUserTransaction());
  }

  /**
   * Looks for current transaction status.
   * @return true if there is an active transaction at the moment, or null if the status can't be requested.
   */
  public static Boolean isTransactionActive() {
    try {
      // Tri-state: null means the status could not be read, not that no transaction exists.
      return getTxStatus() == Status.STATUS_ACTIVE;
    } catch (Exception e) {
      LOG.error("Exception while requesting transaction status", e);
      return null;
    }
  }

  private static ArrayList<Runnable> getAfterCommitActions() {
    ArrayList<Runnable> actions = afterCommitActions.get();
    if (actions == null) {
      actions = new ArrayList<>();
      afterCommitActions.set(actions);
    }
    return actions;
  }

  public static void appendAfterCommitAction(Runnable action) {
    getAfterCommitActions().add(action);
  }

  private static Result performThat(Transactional subj, boolean rollbackOnActionException)
    throws PassedException, TransactionException {
    Result result = null;
    boolean manageTx = false;
    boolean committed = false;
    //
    // Assignment is needed for correct logic within the "finally" clause
    //
    UserTransaction tx = null;
    try {
      tx = AppServerUtils.getInstance().getUserTransaction();
      // Only a call that finds no active transaction owns one; nested calls join the outer
      // transaction and leave the commit and after-commit actions to it.
      manageTx = getTxStatus(tx) != Status.STATUS_ACTIVE;
      if (manageTx) {
        tx.begin();
        ArrayList<Runnable> actions = getAfterCommitActions();
        if (actions.size() > 0) {
          LOG.warn("afterCommitActions has " + actions.size() + " item(s) before transaction start. They're eliminated.");
        }
        actions.clear();
      }

      PassedException pe = null;
      boolean success;
      try {
        subj.doJob();
        success = true;
      } catch (Transactional.RollbackTransaction e) {
        // Rethrown unwrapped so the outer catch treats it as a requested rollback rather than a
        // job failure.
        throw e;
      } catch (Throwable e) {
        pe = new PassedException(e);
        if (rollbackOnActionException)
          throw pe;
        success = false;
      }
      if (manageTx) {
        tx.commit();
        committed = true;
      }

      result = success ? Result.SUCCESS : Result.ERROR_NO_ROLLBACK;
      // In ignoring mode the commit has already happened; throwing pe only routes to the logging
      // in the PassedException catch, which then returns ERROR_NO_ROLLBACK without rethrowing.
      if (!success)
        throw pe;

    } catch (Transactional.RollbackTransaction e) {
      LOG.debug("Transaction is rolled back", e);
      // Forces the rollback in finally even when the transaction was joined rather than begun
      // here, so RollbackTransaction also undoes the outer caller's work.
      manageTx = true;
      result = Result.ROLLBACK_CALLED;

    } catch (PassedException e) {
      LOG.error("Transactional action raised an exception: " + e.getCause());
      LOG.trace("", e.getCause());
      if (rollbackOnActionException) {
        manageTx = true;
        result = Result.ERROR_ROLLED_BACK;
        throw e;
      }

    } catch (Throwable e) {
      LOG.error("Transaction exception: " + e);
      manageTx = true;
      result = Result.ERROR_ROLLED_BACK;
      // Reached for failures of begin, commit or the status lookup; rollback is still attempted in
      // finally.
      throw new TransactionException("Transaction exception", e);

    } finally {
      try {
        // Do not rollback if result was NO_ROLLBACK
        if (manageTx && tx != null && result != Result.SUCCESS && result != Result.ERROR_NO_ROLLBACK) {
          tx.rollback();
        }
      } catch (Throwable e) {
        LOG.error("Transaction rollback failed: " + e.getMessage(), e);
        // This value is returned only on the ROLLBACK_CALLED path; where an exception is already
        // propagating, that exception still propagates and this result is lost.
        result = Result.ERROR_CANT_ROLLBACK;
      }
    }
    if (committed) {
      // Copied and cleared before running so an action that appends more actions neither alters
      // the loop nor is run in this pass; an Exception from one action is logged and the rest
      // still run.
      ArrayList<Runnable> actions = new ArrayList<>(getAfterCommitActions());
      getAfterCommitActions().clear();
      for (Runnable action : actions) {
        try {
          action.run();
        } catch (Exception e) {
          LOG.error("afterCommitAction raised an exception", e);
        }
      }
      actions.clear(); // Not necessary because we're doing it at the start of transaction.
    }
    return result;
  }

  private static Result performThatSilent(Transactional subj, boolean rollbackOnActionException) {
    try {
      return performThat(subj, rollbackOnActionException);
    } catch (PassedException|TransactionException ignored) {
      // Any thrown failure maps to ERROR_ROLLED_BACK, including the case where the rollback itself
      // failed.
      return Result.ERROR_ROLLED_BACK;
    } catch (Throwable e) {
      LOG.error("Unexpected exception", e);
    }
    return Result.ERROR_ROLLED_BACK;
  }

  private static Result performThatThrowing(Transactional subj, boolean rollbackOnActionException)
    throws Exception {
    try {
      return performThat(subj, rollbackOnActionException);
    } catch (PassedException e) {
      // Passes the original cause, not the PerformerException, to ThrowableWrapperException.wrap.
      throw ThrowableWrapperException.wrap(e.getCause());
    } catch (TransactionException e) {
      throw ThrowableWrapperException.wrap(e.getCause());
    }
  }

  public static Result perform(Transactional subj) {
    return performThat(subj, true);
  }

  public static Result performSilent(Transactional subj) {
    return performThatSilent(subj, true);
  }

  @SuppressWarnings("unused")
  public static Result performThrowing(Transactional subj) throws Exception {
    return performThatThrowing(subj, true);
  }

  @SuppressWarnings("unused")
  public static Result performIgnoring(Transactional subj) {
    // Exceptions from doJob are logged and the transaction still commits; only transaction
    // failures throw.
    return performThat(subj, false);
  }

  public static Result performIgnoringSilent(Transactional subj) {
    return performThatSilent(subj, false);
  }

  @SuppressWarnings("unused")
  public static Result performIgnoringThrowing(Transactional subj) throws Exception {
    return performThatThrowing(subj, false);
  }
}
