package com.syratec.tx;

import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.constants.client.nt.LogConstants;
import com.syratec.util.ObjectPlus;

import org.jboss.logging.Logger;

/**
 * Transaction waiting interface that stores and returns its current
 * response, if it was received at time of {@link Tx#waitResponse(long)} 
 * method call.
 * <p>A <code>Tx</code> object is usually obtained by asking for one from
 * {@link TxMgr#getTxInstance(String)} method.
 * Then it is ready to be waited or (not) completed by its 
 * {@link #waitResponse(long)} method. <code>Tx</code> instances can be
 * notified that response has arrived through {@link TxMgr#notifyResponse(String, Object)}
 * method that needs to be supplied with transaction id that this instance was
 * created with and the response object that could be an error message
 * or another transaction state object. At some point in time transaction
 * waiting should be finished by calling of {@link #complete()} method that
 * removes current transaction instance from the internal table and thus makes
 * its transaction id available as future transaction id for the {@link TxMgr} 
 * whose {@link TxMgr#getTxInstance(String)} method was used to obtain it. 
 * <p>
 * <code>Tx</code> methods are <code>synchronized</code> to ensure safety
 * between threads in multi-threaded environment.
 * <p>
 * When calling <code>Tx.waitResponse()</code> from one thread when there are more 
 * than one thread potentially notifying same Tx object by calling
 * <code>TxMgr.notifyResponse()</code> from second thread (for example) there is 
 * no guarantee that second thread will access <code>Tx.waitResponse()</code>
 * first. If it happens this way and two threads access the object
 * the "correct" response that second thread gave to first thread could be 
 * interpreted by both threads as equally correct responses leading to error.
 * In such cases <code>Tx.waitResponse(timeoutMS, false)</code> is to be used by all threads,
 * and waiting threads should only call <code>Tx.complete()</code> when they
 * are completely sure of correct response being returned.
 *
 * @see com.syratec.tx.TxMgr
 */
public final class Tx extends ObjectPlus
{
    private static final Logger log = Logger.getLogger(Tx.class);
  
    private TxMgr txMgr;
    String txId;
    /**
     * Volatile so toString can read it without the monitor. Writes happen under this object's
     * monitor, either here or in TxMgr.notifyResponse.
     */
    volatile Object response = null;
    
    Tx(TxMgr txMgr, String txId) {
        this.txMgr = txMgr;
        this.txId = txId;
    }
    
    /**
     * Releases its resources without completing the transaction. Release its current id to be re-used
     * by the owning TxMgr in future.
     * 
     * @see TxMgr#getTxInstance(String)
     */
    public synchronized void release() {
        // Removes this txId from the manager just as complete does; the two differ only in their
        // log message. After either call, a later notifyResponse for this id is dropped.
        txMgr.incompleteTx(this);
    }
    
    /**
     * Releases its resources in the transaction manager and 
     * releases current transaction id from the internal table thus
     * making it available as future transaction id in the {@link TxMgr} 
     * which was used to obtain current <code>Tx</code> instance.
     * <p>
     * Calls {@link TxMgr#completeTx(Tx)}.
     *
     * @see TxMgr#completeTx(Tx)
     * @see #txId
     */
    public synchronized void complete() {
        txMgr.completeTx(this);
    }

    /**
     * Waits for response notification from a {@link TxMgr} that has created it
     * calling {@link TxMgr#getTxInstance(String)} method and whose
     * {@link TxMgr#notifyResponse(String, Object)} can be called to set
     * the response value.
     * <p>
     * If response for this transaction has already arrived using 
     * {@link TxMgr#notifyResponse(String, Object)} method, returns
     * immediately with current response object.
     * <p>
     * If <code>completeAfterWait</code> is true, the transaction is completed after
     * waiting: its current id is released from the owning TxMgr for future use and
     * the response is returned. Otherwise the response is returned and cleared,
     * so that a following call waits for a new response.
     * 
     * @param timeoutMS timeout in milliseconds to wait for response
     * @param completeAfterWait if true, complete the transaction and release it, 
     *  i.e. remove its current id from TxMgr for reuse once response is received. 
     *  If this parameter is false it is not released this way, leaving such
     *  operation to user code if need be.
     * @return the value of response if received, or null otherwise
     * @see #response
     * @see com.syratec.tx.TxMgr#notifyResponse(long, Object)
     * @see com.syratec.tx.TxMgr#notifyResponseAll(Object)
     * @see #complete()
     * @see #release()
     * @see #waitResponse()
     * @see #waitResponse(long)
     */
    public synchronized Object waitResponse(long timeoutMS, boolean completeAfterWait) {
        if(log.isDebugEnabled()) {
            log.debug(java.text.MessageFormat.format(LogConstants.LOG_WAITING_RESPONSE, txMgr.name , txId));
        }
        // Checked under this object's monitor, the same one TxMgr holds while storing a response.
        // A response stored before this call is therefore returned at once, without waiting.
        if(response != null) { // response already arrived
            if(completeAfterWait) {
                // Takes the manager's map lock while this monitor is held, so TxMgr must never
                // take this monitor while it holds the map lock. The response is not cleared, so
                // toString still shows it.
                txMgr.completeTx(this);
            	return response;
            } else {
            	Object realResponse = response;
                // Cleared so that the next call with completeAfterWait false waits for a fresh
                // response instead of returning this one again.
                response = null;
            	return realResponse;
            }
        }
        // An interruption is logged at debug only and then handled like a timeout. The code below
        // still runs and returns whatever response is set, possibly null.
        try {
            waitSignal( timeoutMS );
        } catch ( InterruptedException ex ) {
            if(log.isDebugEnabled()) {
                log.debug( "TxMgr " + txMgr.name + ", txId " + txId + ": waiting interrupted: " + ex );
            }
        }
        // On timeout with completeAfterWait true the id is still removed from the manager, so a
        // late response for it is dropped.
        if(completeAfterWait) {
            txMgr.completeTx(this);
        	return response;
        } else {
        	Object realResponse = response;
            response = null;
        	return realResponse;
        }
    }
    
    /**
     * Waits for response completing the transaction afterwards.
     * <p>Shortcut for {@link #waitResponse(long, boolean)} with second parameter true.
     * 
     * @param timeoutMS timeout in milliseconds to wait for response
     * @return the value of response if received, or null otherwise
     *
     * @see #waitResponse(long, boolean)
     */
    public synchronized Object waitResponse(long timeoutMS) {
        return waitResponse(timeoutMS, true);
    }
    
    /**
     * Calls {@link #waitResponse(long)} with default TxMgr timeout. 
     * 
     * @return whatever it returns
     */
    public synchronized Object waitResponse() {
        // The int default timeout, 60000 ms unless changed, widens to long.
        return waitResponse( txMgr.defaultTimeout );
    }
    
    /**
     * Prints out its current property values.
     *
     * @return String property values enclosed in curly brackets, comma separated
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder( 16 );
        // print the instance values enclosed in curly brackets, comma separated
        sb.append( GenericConstants.CON_OPEN_CURLY_BRACKET );
        sb.append( GenericConstants.CON_CURLY_BRACKET_TXID );
        sb.append( txId );
        sb.append( GenericConstants.CON_COMMA_TXMGR );
        sb.append( txMgr.name );            
        sb.append( GenericConstants.CON_RESPONSE_EQL );
        sb.append( response );
        sb.append( GenericConstants.CON_CLOSE_BRACKET );
        return sb.toString();
    }
    
}
