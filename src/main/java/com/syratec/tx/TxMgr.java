package com.syratec.tx;

import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.constants.client.nt.LogConstants;

import java.util.HashMap;
import java.util.Map;

import org.jboss.logging.Logger;

/**
 * Transaction manager and factory for transaction receiver objects, employs
 * a {@link java.util.Map} to store current transactions keyed by their transaction ids.
 * This implementation uses {@link java.util.HashMap} to store the uncompleted transactions.
 * <p>Create a {@link TxMgr} object with {@link #TxMgr(String)} and release or shutdown
 * with {@link #shutdown()}.
 * <p>
 * Use {@link #getTxInstance(String)} method to store a new {@link Tx} object of current TxMgr in
 * the internal Map thus making a transaction id "busy" for use by {@link Tx}. When no 
 * longer needed, the transaction id can be released for reuse by 
 * the {@link Tx#complete()} method.
 * <p>
 * Call {@link #notifyResponse(String, Object)} to find the receiver
 * of the current response and send it.
 * <p>
 * All methods in this class do a {@link #txMap} lock while searching it, so it's
 * pretty safe in a multi-threaded environment.
 * The purpose of having a TxMgr name is just having more explicit logging of its changes.
 *
 * @see com.syratec.tx.Tx
 */
public final class TxMgr {
	
	private static final Logger log = Logger.getLogger(TxMgr.class);
	
	/** Name of the current TxMgr, used in logging */
	String name = null;
	/** Default timeout of its internal Tx instances, used in waitResponse() methods */
	int defaultTimeout = 60000;
	
	/** Table of current uncompleted {@link Tx} instances keyed by their transaction id (as String) */
	private Map<String, Tx> txMap = new HashMap<String, Tx>();
	
	/**
	 * Constructor assigning given name to the current object.
	 *
	 * @param name to assign to current TxMgr instance
	 */
	public TxMgr(String name) {
		super();
		this.name=name;
	}
		
	/**
	 * Name getter.
	 *
	 * @return name of the current TxMgr
	 */
	public String getName() {
		return name;
	}
		
	/**
	 * Default response timeout getter.
	 * 
	 * @return current value of default response waiting timeout in milliseconds
	 */
	public int getDefaultTimeout() {
		return defaultTimeout;
	}
		
	/**
	 * Default response timeout setter.
	 * 
	 * @param defaultTimeout new timeout in milliseconds for response waiting operations
	 */
	public void setDefaultTimeout(int defaultTimeout) {
		this.defaultTimeout = defaultTimeout;
	}

	/**
	 * Shutdown hook for releasing the resources held by current TxMgr.
	 */
	public void shutdown() {
		// do nothing for now
	}
	
	/**
	 * Stores a <code>Tx</code> instance identified by given transaction id in internal table, 
	 * and returns it back.
	 * <p>
	 * If the transaction id given as parameter already exists in transaction map, {@link IllegalStateException}
	 * is thrown, since it is the case when the user needs to release or complete the transaction
	 * related to current transaction id to be able to reuse it again.
	 * <p>
	 * Returns a Tx instance to make possible for the user to immediately call its 
	 * {@link Tx#waitResponse(long, boolean)} method. <code>Tx#txId</code> and
	 * <code>Tx#txMgr</code> fields are not public so that
	 * users won't be able to reset them during its life cycle.
	 * <p><code>TxMgr</code> is now able to receive responses for the transaction id,
	 * since it contains response {@link Tx} instance.
	 * <p>
	 * The returned instance will be used in {@link Tx#complete()} or {@link Tx#release()} 
	 * to be removed from the internal accounting as valid transaction 
	 * id.
	 *
	 * @param txId transaction id to use in the current request
	 * @return  <code>Tx</code> instance to use waitResponse and complete/release methods for
	 *
	 * @see #notifyResponse(String, Object)
	 * @see com.syratec.tx.Tx#complete()
	 * @see com.syratec.tx.Tx#release()
	 */
	public Tx getTxInstance(String txId) {
		// A null id is rejected before locking; the HashMap would otherwise accept null as a key.
		if(txId == null) throw new IllegalArgumentException(LogConstants.LOG_MESSAGE_TRANSACTION);
		
		Tx tx;
		// The check and the insert happen under one lock, so two threads asking for the same id
		// cannot both get a Tx. The second gets IllegalStateException until the first is completed
		// or released.
		synchronized( txMap ) {
			if( txMap.containsKey( txId ) ) {
                log.error( java.text.MessageFormat.format(LogConstants.LOG_TRANSACTION_ID_EXISTS,name, txId ) );
                throw new IllegalStateException( LogConstants.LOG_DUPLICATE_TRANSACTION_ID );
            } else {
				tx = new Tx( this, txId );
				txMap.put( txId, tx );
				if( log.isDebugEnabled() ) {
                    log.debug(java.text.MessageFormat.format(LogConstants.LOG_CREATED_NEW_TRANSACTION,name, txId, String.valueOf( txMap.size() ) ) );
				}
			}
		}
        return tx;
	}
	
	/**
	 * Looks for a receiver of current response object in the internal table with transaction id as key. 
	 * If found, assigns the response value to its response field and signals
	 * the waiting thread so that the response is retrieved at waiting point.
	 * <p>
	 * If such receiver is not found, the response is only logged and dropped.
	 * <p>
	 * The lookup is done in a block synchronized on the internal {@link Map};
	 * the found {@link Tx} is then updated and signalled while synchronized on it.
	 *
	 * @param txId transaction id for which the receiver is to be found
	 * @param response to send which is assumed to be not <code>null</code>
	 */
	public void notifyResponse(String txId, Object response) {
		Tx tx;
		// Only the lookup runs under the map lock. The Tx monitor is taken after the map lock is
		// let go, because Tx.waitResponse holds its own monitor while completeTx takes the map
		// lock. Taking the two locks in the opposite order here could deadlock.
		synchronized( txMap ) {
			tx = txMap.get( txId );
		}
		// A Tx completed between the lookup and this point still has its response set, even though
		// it is no longer in the map.
		if( tx != null ) {
			synchronized( tx ) {
				if( log.isDebugEnabled() ) {
                    log.debug(java.text.MessageFormat.format(LogConstants.LOG_FOUND_NOTIFYING,name, txId, response ) );
				}
				tx.response = response;
				tx.sendSignal();
			}
		}
		else {
			// Unknown ids, including ids already completed or released, are dropped. They are
			// logged at debug level only.
			if( log.isDebugEnabled() ) {
                log.debug(java.text.MessageFormat.format(LogConstants.LOG_NO_TX_WAITING,name, txId, response ) );
			}
		}
	}
	
	/**
	 * Just wraps its long argument to a String one and calls the notifyResponse(String,Object)
	 * method.
	 * 
	 * @see #notifyResponse(String, Object)
	 * @param txId transaction id for which the receiver is to be found
	 * @param response to send which is assumed to be not <code>null</code>
	 */
	public void notifyResponse(long txId, Object response) {
		// The id is matched as its decimal text, so notifyResponse(7L, r) reaches the Tx created
		// with "7".
		notifyResponse( String.valueOf( txId ), response );
	}
	
	/**
	 * Notifies all entries in the internal map with specified response object value.
	 *
	 * @param response object to send to each receiver in the map
	 *
	 * @see #txMap
	 */
	public void notifyResponseAll(Object response) {
		java.util.List<Tx> lst;
		// The snapshot is taken under the map lock and signalled after that lock is released,
		// keeping the same lock order as notifyResponse. A Tx added after the snapshot is not
		// notified.
		synchronized( txMap ) {
			lst = new java.util.ArrayList<Tx>(txMap.size());
			
        	for( Map.Entry<String, Tx> e : txMap.entrySet() ) {
        		// getTxInstance never stores a null key or value, so these checks only guard the
        		// loop.
        		if( e.getKey() != null ) {
        			Tx tx = e.getValue();
        			if( tx != null )
        			{
        				lst.add(tx);
        			}
        		}
        	}
		}
		for(Tx tx : lst) {
			synchronized( tx ) {
				if( log.isDebugEnabled() ) {
					log.debug( "notifyResponseAll: notify tx " + tx.txId + " with response " + response );
				}
				// Every Tx gets the same response object. A waiter using completeAfterWait false
				// clears only its own Tx's reference.
				tx.response = response;
				tx.sendSignalAll();
			}
		}
	}
	
	/**
	 * Removes the reference to the given {@link Tx} instance from 
	 * the transaction receiver storage.
	 * Should be called from inside a {@link Tx} instance's {@link Tx#complete()}
	 * method, or after its waiting when completion was requested.
	 * The transaction id becomes available again for {@link #getTxInstance(String)}.
	 * <p>
	 * Makes a lock on {@link #txMap} to be able to remove the selected entry,
	 * if any.
	 *
	 * @param tx instance to remove its reference from internal Map
	 *
	 * @see #txMap
	 * @see Tx#complete()
	 * @see #getTxInstance(String)
	 */
	void completeTx(Tx tx) // friendly
	{
        // Removal is by id, not by instance. If this id was already freed and reused by a new Tx,
        // this call removes the new entry, so complete or release each Tx once. Removing an absent
        // id does nothing.
        synchronized( txMap ) {
                if( log.isDebugEnabled() ) {
                    log.debug( java.text.MessageFormat.format(LogConstants.LOG_COMPLETED, name, tx.txId ) );
                }
                txMap.remove( tx.txId );
        }
	}
	
    /**
     * Removes the reference for given transaction id from internal map,
     * if it is still contained there.
     * <p>
     * Should pretty much be called only in case of client application
     * failure on getting the response. Since the method is called only from
     * {@link Tx#release()} method, it results in a valid re-usable 
     * transaction id to current <code>TxMgr</code> for the
     * {@link #getTxInstance(String)} method.
     *
     * @param tx instance to remove its reference from internal Map
     */
    void incompleteTx(Tx tx) {
        synchronized( txMap ) {
            if( log.isDebugEnabled() ) {
                log.debug( java.text.MessageFormat.format(LogConstants.LOG_INCOMPLETE_TX, name, tx.txId ) );
            }
            // Same removal as completeTx, with only a different log message.
            txMap.remove( tx.txId );
        }
    }
    
    /**
     * Prints out its current property values.
     * Copies the internal map while holding its lock in order to ensure
     * consistency during its printout.
     *
     * @return String property values enclosed in curly brackets, comma separated
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder( 16 );
        Map<String, Tx> curMap;
        synchronized( txMap ) {
            // The map is copied under its lock and printed after the lock is released, so
            // Tx.toString never runs while the map lock is held.
            curMap = new HashMap<String, Tx>( txMap );
        }
        // print the instance values enclosed in curly brackets, comma separated
        sb.append( GenericConstants.CON_OPEN_CURLY_BRACKET );
        sb.append( GenericConstants.CON_CURLY_BRACKET_MGR )
          .append( getName() );            
        sb.append( GenericConstants.CON_COMMA_TXMAP_EQL )
          .append( curMap );            
        sb.append( GenericConstants.CON_CLOSE_CURLY_BRACKET );
        return sb.toString();
    }
	
}
