/*
 * Fills the agent's object cache from the agent session in one pass. Each kind of object is
 * fetched from the session on the calling thread and then handed to its storage on the Swing event
 * thread. The cache manager is put into update-collecting mode before the fetches, and it is
 * flushed afterwards in every case.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CCAgentSession;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.agent.AgentObjectsCacheManager;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.FinderException;
import javax.swing.SwingUtilities;

class CacheInitializer {

	private static final Logger LOG = new Logger( CacheInitializer.class );

	private final CCAgentSession session;
	private final AgentObjectsCacheManager cacheManager;

	/**
	 * Single entry point: a new instance is built for each load, and nothing keeps it after the
	 * method returns.
	 */
	public static void load( CCAgentSession session, AgentObjectsCacheManager cacheManager ) {
		CacheInitializer cacheInitializer = new CacheInitializer( session, cacheManager );
		cacheInitializer.load();
	}

	private CacheInitializer( CCAgentSession session, AgentObjectsCacheManager cacheManager ) {
		LOG.entering( "<init>", session );
		this.session = session;
		this.cacheManager = cacheManager;
	}

	private void load() {
		long startTime = System.currentTimeMillis();
		LOG.info( "objects cache loading is started" );

		// cacheUpdates here and flushUpdates in the finally block bracket the whole sequence, so
		// the flush runs even when a fetch throws.
		cacheManager.cacheUpdates();
		// Fetches run in this fixed order. The first RemoteException or FinderException stops the
		// remaining fetches, while storages already scheduled still receive their objects. Any
		// other exception leaves this method after the flush.
		try {
			initSkills();
			initUsers();
			initCampaigns();
			initDispositions();
			initSpeedDials();
			initReasonCodes();
			initPrompts();
			initCRMFieldsInfo();
			initCAVs();
			initAgentGroups();
			initConnectors();

			LOG.info( "objects cache loading is finished, loaded in " + ( System.currentTimeMillis() - startTime ) +
					" msec." );
		} catch ( RemoteException e ) {
			LOG.error( "Cache load failed: ", e );
		} catch ( FinderException e ) {
			LOG.error( "Cache load failed: ", e );
		} finally {
			cacheManager.flushUpdates();
		}
	}

	private void initSkills() throws RemoteException, FinderException {
		initLater( cacheManager.getCache().getSkills(), session.getAllSkills() );
	}

	private void initCampaigns() throws RemoteException, FinderException {
		initLater( cacheManager.getCache().getCampaigns(), session.getCampaigns() );
	}

	private void initConnectors() throws RemoteException, FinderException {
		initLater( cacheManager.getCache().getConnectors(), session.getConnectors() );
	}

	private void initUsers() throws RemoteException, FinderException {
		initLater( cacheManager.getCache().getUsers(), session.getUsers() );
	}

	private void initDispositions() throws RemoteException {
		initLater( cacheManager.getCache().getDispositions(), session.getDispositions() );
	}

	private void initSpeedDials() throws RemoteException {
		initLater( cacheManager.getCache().getSpeedDials(), session.getSpeedDials() );
	}

	private void initReasonCodes() throws RemoteException {
		initLater( cacheManager.getCache().getReasonCodes(), session.getReasonCodes() );
	}

	private void initPrompts() throws RemoteException {
		initLater( cacheManager.getCache().getPrompts(), session.getPrompts() );
	}

	private void initCRMFieldsInfo() throws RemoteException {
		initLater( cacheManager.getCache().getCRMFields(), session.getAgentCRMFieldInfos() );
	}

	private void initCAVs() throws RemoteException {
		initLater( cacheManager.getCache().getCavs(), session.getCAVs() );
	}

	private void initAgentGroups() throws RemoteException {
		initLater( cacheManager.getCache().getAgentGroups(), session.getAgentGroups() );
	}

	/**
	 * The objects are read here but stored later on the event thread, so storage.init runs after
	 * this call returns. A null collection is passed through to init as it is.
	 */
	private < T extends NamedIdObject< Long > > void initLater( final ObjectStorage< T > storage,
			final Collection< T > objects ) {
		LOG.entering( "initLater", storage.getObjectType(), objects == null ? null : objects.size() );

		SwingUtilities.invokeLater( new Runnable() {
			public void run() {
				storage.init( objects );
			}
		} );
	}
}
