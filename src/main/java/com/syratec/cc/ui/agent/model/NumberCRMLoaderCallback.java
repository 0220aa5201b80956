/*
 * Looks up CRM customers by phone number for the CRM loader. Each load asks the agent session for
 * up to ten matches from the cursor's position.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.inf.interfaces.CRMCursor;
import com.syratec.inf.interfaces.CRMLookupResult;
import com.syratec.inf.interfaces.FieldDoesNotExistException;
import com.syratec.inf.interfaces.InfException;

import java.rmi.RemoteException;

/**
 * <p>
 * Implementation of CRMLoaderCallback which uses phone number as a lookup criteria.
 * </p>
 * 
 */
class NumberCRMLoaderCallback extends BaseCRMLoaderCallback {

  /**
   * Upper bound on customers returned by one lookup call.
   */
  private static final int LOOKUP_LIMIT = 10;

  private final String number;
    
	public NumberCRMLoaderCallback(AgentConnection connection, String number) {
		super(connection);
		this.number = number;
	}

	@Override
	public CRMLookupResult load(CRMCursor cursor) throws RemoteException, FieldDoesNotExistException, InfException {
		// The cursor is passed through unchanged, so paging continues from wherever the caller's
		// cursor stands.
		return getConnection().getAgentSession().lookupCustomers(this.number, cursor, LOOKUP_LIMIT);
   }
	
}
