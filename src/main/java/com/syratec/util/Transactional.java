/*
 * Work run by TransactionPerformer; RollbackTransaction requests a quiet rollback.
 */
package com.syratec.util;

public interface Transactional {
  void doJob() throws RollbackTransaction, Exception;

  @SuppressWarnings("serial")
  class RollbackTransaction extends Exception {
  }
}
