package com.syratec.datamodel;

import com.syratec.settings.AppServerUtils;

import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

/**
 * Transactions over the application server's JTA user transaction.
 */
public final class TransactionUtils {

    private TransactionUtils() {
    }

    /**
     * Joins the transaction already running on this thread, or begins one. A joined transaction is
     * left to its owner: commit and end do nothing on it. One begun here is committed by commit and
     * rolled back by end when it was not committed.
     */
    public static Transaction beginJoinableTransaction() {
        UserTransaction tx = AppServerUtils.getInstance().getUserTransaction();
        try {
            if (tx.getStatus() == Status.STATUS_ACTIVE) {
                return new JtaTransaction(tx, false);
            }
            tx.begin();
            return new JtaTransaction(tx, true);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to begin transaction", e);
        }
    }

    private static final class JtaTransaction implements Transaction {
        private final UserTransaction tx;
        private final boolean owner;
        private boolean done;

        JtaTransaction(UserTransaction tx, boolean owner) {
            this.tx = tx;
            this.owner = owner;
        }

        @Override
        public void commit() {
            if (owner && !done) {
                try {
                    tx.commit();
                    done = true;
                } catch (Exception e) {
                    throw new IllegalStateException("Unable to commit transaction", e);
                }
            }
        }

        @Override
        public void end() {
            if (owner && !done) {
                done = true;
                try {
                    if (tx.getStatus() != Status.STATUS_NO_TRANSACTION) {
                        tx.rollback();
                    }
                } catch (SystemException e) {
                    throw new IllegalStateException("Unable to roll back transaction", e);
                }
            }
        }
    }
}
