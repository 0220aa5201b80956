/*
 * Keeps the list of CRM sessions for whichever record the attached record manager currently shows.
 * It loads that list page by page through asynchronous commands and notifies CRMSessionsListener
 * observers on each change. A change of record clears the list and turns the dial-attempts flag
 * off. loadSessions then starts from an empty cursor, and moreSessions continues from the cursor
 * that the last page returned. Sessions pushed by the CRM manager, and sessions added here, are
 * put at the front when they belong to the current record, and worksheet answers are cached for
 * one session at a time.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.UserInfo;
import com.syratec.cc.ui.agent.model.command.BaseAsyncCommand;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.LongRequestListener;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.inf.interfaces.CRMCursor;
import com.syratec.inf.interfaces.CRMSessionLookupResult;
import com.syratec.inf.interfaces.CRMSessionValue;
import com.syratec.inf.interfaces.InfException;
import com.syratec.inf.interfaces.LookupCRMSessionsOption;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.apache.log4j.Level;

/**
 * Manages loading of CRM sessions
 */
public class CRMSessionsManager extends BaseInnerManager<CRMSessionsListener, Object> {

	private static final Logger LOG = new Logger( CRMSessionsManager.class );

	/**
	 * Page size for each lookup: the first load asks for up to 50 sessions, and each moreSessions
	 * call asks for up to 50 more after the stored cursor.
	 */
	private static final int LOOKUP_LIMIT = 50;

	private CRMRecordManager recordManager;
	private final CRMRecordListener recordListener = new CRMRecordListenerImpl();
	private Long recordID;
	private boolean showDialAttempts;
	/**
	 * Position returned by the last applied lookup; it is null before the first page and after
	 * clearSessions, so the next lookup starts from the beginning.
	 */
	private CRMCursor cursor;
	private final List<CRMSessionValue> sessions = new ArrayList<CRMSessionValue>();
	/**
	 * Single-entry cache: the answers in worksheets belong to the session whose id is
	 * worksheetsId.
	 */
	private Map<Long,String> worksheets;
	private Long worksheetsId;

	/**
	 * loading blocks a second lookup while one is in flight; hasMore mirrors the last applied
	 * result and gates moreSessions.
	 */
	private boolean loading;
	private boolean hasMore;

	public CRMSessionsManager( final CRMManager crmManager ) {
		super( crmManager.getConnection(), CRMSessionsListener.class, Object.class, LOG );

		LOG.entering( "<init>", crmManager );

		crmManager.addListener( new CRMListenerAdapter() {
			@Override
			public void crmSessionAdded( CRMSessionValue crmSession ) {
				CRMSessionsManager.this.crmSessionAdded( crmSession );
			}
		} );

		// This listener can only turn the flag off; regaining the permission leaves the flag off
		// until setShowDialAttempts is called.
		getConnection().getAgentPermissions().addListener( new AgentPermissionsListener() {
			@Override
			public void permissionsChanged( AgentPermissions permissions ) {
				if ( !permissions.getShowDialAttempts() ) {
					setShowDialAttempts( false );
				}
			}
		} );
	}

	/**
	 * Moves the record listener from the old manager to the new one, then re-reads the record id,
	 * so switching to a different record, or to none, clears the list.
	 */
	public void setRecordManager( CRMRecordManager recordManager ) {
		LOG.entering( "setRecordManager", recordManager );

		if ( this.recordManager != null )
			this.recordManager.removeListener( recordListener );

		this.recordManager = recordManager;
		if ( recordManager != null )
			recordManager.addListener( recordListener );

		updateRecord();
	}

	public CRMRecordManager getRecordManager() {
		return recordManager;
	}

	public boolean getShowDialAttempts() {
		return showDialAttempts;
	}

	/**
	 * Notifies only on an actual change, so repeated calls with the same value stay silent.
	 * Changing the flag does not reload; the new value applies to the next lookup.
	 */
	public void setShowDialAttempts( boolean showDialAttempts ) {
		if ( this.showDialAttempts != showDialAttempts ) {
			this.showDialAttempts = showDialAttempts;
			notifier().showDialAttemptsChanged( this );
		}
	}

	public Collection<CRMSessionValue> getSessions() {
		return Collections.unmodifiableCollection( sessions );
	}

	public boolean hasModeSessions() {
		return hasMore;
	}

	/**
	 * Discards the current list and cursor first, so the listener sees a fresh first page. The
	 * load itself is skipped if a lookup is already running or there is no record.
	 */
	public void loadSessions( LongRequestListener<?> listener ) {
		LOG.entering( "loadSessions", listener );
		clearSessions();
		doLoadSessions( listener );
	}

	/**
	 * Does nothing when the last page reported no more results, and listener.started is then never
	 * called.
	 */
	public void moreSessions( LongRequestListener<?> listener ) {
		LOG.entering( "moreSessions", listener );
		if ( hasMore )
			doLoadSessions( listener );
	}

	public void updateSessionComments( final CRMSessionValue session, final String comments,
			final RequestListener<CRMSessionValue> listener ) {
		// Sessions that are not real are skipped silently, and the listener gets neither done nor
		// failed.
		if ( !session.isRealSession() )
			return;

		execute( new BaseAsyncCommand( LOG, "updateSessionComments" ) {
			@Override
			protected void process() {
				try {
					getAgentSession().updateCRMSession( ( Long )session.getAttribute( "session_id" ), comments );
				} catch ( RemoteException e ) {
					failed( ErrorCause.REMOTE, e );
				} catch ( Exception e ) {
					failed( ErrorCause.GENERAL, e );
				}
			}

			@Override
			protected void failure() {
				listener.failed( error, details );
			}

			@Override
			protected void success() {
				// The local copy changes only after the remote update returned without an
				// exception.
				session.setAttribute( "comments", comments );
				notifier().sessionsChanged( CRMSessionsManager.this );
				listener.done( session );
			}
		} );
	}

	public void addSession( final Long recordID, final Long cdrSessionId, final String comments,
			final RequestListener<CRMSessionValue> listener ) {

		execute( new BaseAsyncCommand( LOG, "addSession" ) {
			private CRMSessionValue session;

			@Override
			protected void process() {
				try {
					session = getAgentSession().addCRMSession( recordID, cdrSessionId, comments );
				} catch ( RemoteException e ) {
					failed( ErrorCause.REMOTE, e );
				} catch ( Exception e ) {
					failed( ErrorCause.GENERAL, e );
				}
			}

			@Override
			protected void failure() {
				listener.failed( error, details );
			}

			@Override
			protected void success() {
				// The new session is shown only if the manager is still on the record it was added
				// to; the listener is told either way.
				if ( recordID.equals( CRMSessionsManager.this.recordID ) ) {
					sessions.add( 0, session );
					notifier().sessionsChanged( CRMSessionsManager.this );
				}
				listener.done( session );
			}
		} );
	}

	private void updateRecord() {
		LOG.entering( Level.TRACE, "updateRecord" );

		Long newRecordID = recordManager != null ? recordManager.getRecordID() : null;

		LOG.trace( "recordID = " + recordID + ", newRecordID = " + newRecordID );

		// Null-safe comparison: for example, 7 to 7 or null to null returns here, while 7 to 9 or
		// 7 to null turns the flag off and clears the list.
		if ( recordID == null ? newRecordID == null : recordID.equals( newRecordID ) )
			return;

		recordID = newRecordID;

		setShowDialAttempts( false );
		clearSessions();
	}

	private void clearSessions() {
		LOG.entering( Level.TRACE, "clearSessions" );

		cursor = null;
		hasMore = false;
		sessions.clear();
		notifier().sessionsChanged( this );
	}

	private void doLoadSessions( LongRequestListener<?> listener ) {
		LOG.entering( "doLoadSessions", listener );

		final Long recordID = recordManager.getRecordID();
		// Returns before listener.started, so a skipped call produces no started, done or ended
		// callbacks.
		if ( loading || recordID == null )
			return;

		loading = true;

		listener.started();

		// The options are fixed here, so a later change to showDialAttempts does not affect a
		// request already built. A missing user profile is treated as permission to see other
		// users' sessions.
		final Set<LookupCRMSessionsOption> lookupOption = new HashSet<LookupCRMSessionsOption>();
		if ( showDialAttempts )
			lookupOption.add( LookupCRMSessionsOption.INCLUDE_ALL_DIAL_ATTEMPTS );
		UserInfo.UserProfile profile = getConnection().getPersonalInfo().getUserProfile();
		if ( profile == null || profile.getCanSeeOtherSessions() )
			lookupOption.add( LookupCRMSessionsOption.INCLUDE_POSTED_BY_OTHER_USERS );

		execute( new BaseAsyncCommand( LOG, "doLoadSessions" ) {
			private CRMSessionLookupResult result;

			@Override
			protected void process() {
				try {
					result = getAgentSession().lookupCRMSessions( recordID, cursor, LOOKUP_LIMIT, lookupOption );
				} catch ( RemoteException e ) {
					failed( ErrorCause.REMOTE, e );
				} catch ( InfException e ) {
					failed( ErrorCause.GENERAL, e );
				} catch ( Exception e ) {
					failed( ErrorCause.GENERAL, e );
				}
			}

			@Override
			protected void success() {
				// A result is applied only if the record is still the same.
				if ( recordID.equals( CRMSessionsManager.this.recordID ) ) {
					sessions.addAll( result.getSessions() );
					cursor = result.getCursor();
					hasMore = result.hasMore();
					notifier().sessionsChanged( CRMSessionsManager.this );
				}

				// done and ended are called even when the result was dropped because the record
				// changed; finish clears loading so that the next lookup can run.
				listener.done( null );
				finish();
			}

			@Override
			protected void failure() {
				listener.failed( error, details );
				finish();
			}

			private void finish() {
				loading = false;
				listener.ended();
			}

		} );
	}

	private void crmSessionAdded( CRMSessionValue crmSession ) {
		LOG.entering( "crmSessionAdded", crmSession );

		Long crmId = ( Long )crmSession.getAttribute( "crm_fk" );

		LOG.trace( "current crm record id = " + recordID + "; message crm record id = " + crmId );

		// A pushed session is added only for the current record, and only once a lookup has set
		// the cursor; without one, nothing is inserted.
		if ( recordID == null || !recordID.equals( crmId ) || cursor == null )
			return;

		sessions.add( 0, crmSession );
		notifier().sessionsChanged( this );
	}

	public void getWorksheetAnswers( CRMSessionValue session, final RequestListener<Map<Long, String>> listener ) {
		LOG.entering( Level.TRACE, "getWorksheetAnswers", session );

		final Long id = ( Long )session.getAttribute( "session_id" );
		// worksheetsId starts as null, so the first call always fetches. On a hit, the cached map
		// is delivered through invokeLater, so done is never called from inside this method.
		if ( id.equals( worksheetsId ) ) {
			SwingUtilities.invokeLater( new Runnable() {
				@Override
				public void run() {
					listener.done( worksheets );
				}
			} );
		} else {
			execute( new BaseAsyncCommand( LOG, "getWorksheetAnswers" ) {
				private Map<Long, String> result;
				
				@Override
				protected void process() {
					try {
						result = getAgentSession().getSessionWorksheet( id );
					} catch ( RemoteException e ) {
						failed( ErrorCause.REMOTE, e );
					} catch ( InfException e ) {
						failed( ErrorCause.GENERAL, e );
					} catch ( Exception e ) {
						failed( ErrorCause.GENERAL, e );
					}
				}

				@Override
				protected void success() {
					// Only a successful fetch replaces the cache; a failure keeps the previous
					// entry.
					worksheetsId = id;
					worksheets = result;
					listener.done( result );
				}

				@Override
				protected void failure() {
					listener.failed( error, details );
				}
			} );
		}
	}

	private class CRMRecordListenerImpl extends CRMRecordListenerAdapter {
		@Override
		public void recordChanged( CRMRecordManager recordManager ) {
			updateRecord();
		}
	}
}
