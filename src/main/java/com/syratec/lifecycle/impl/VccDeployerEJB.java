/*
 * At container startup, this singleton bean starts deployment of a fixed application archive on
 * its own thread, so bean creation does not wait for the deploy, and it logs whether the deploy
 * worked.
 */
package com.syratec.lifecycle.impl;

import com.syratec.settings.AppServerUtils;

import javax.annotation.PostConstruct;
import javax.ejb.Singleton;
import javax.ejb.Startup;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.jboss.logging.Logger;

@Startup
@Singleton
@TransactionManagement(TransactionManagementType.BEAN)
public class VccDeployerEJB implements Runnable {

	private static final Logger log = Logger.getLogger(VccDeployerEJB.class);
	private static final String APP_NAME = "vcc-united-services.ear";

	private Thread startThread = null;

	@PostConstruct
	private void start() throws Exception {
		// The new thread calls this bean's run(), and start() returns without waiting for it.
		startThread = new Thread(this, "VCC-Deployer");
		startThread.start();
	}

	@Override
	public void run() {
		// Any deploy exception is caught and logged here, so a failed deploy ends only this thread
		// and does not escape it.
		try{
			log.info("Deploying VCC...");
			AppServerUtils.getInstance().deployApplication(APP_NAME);
			log.info("VCC has been successfully deployed");
		}catch (Exception e){
			log.error("Unable to deploy '" + APP_NAME + "'", e);
		}
	}
}
