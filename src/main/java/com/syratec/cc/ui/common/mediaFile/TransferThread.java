/*
 * Worker loop for one transfer thread. It takes regions from the controller until fetchRegion
 * returns null and calls performRegionAction on each until the region is finished. After every
 * chunk it passes the returned block size to the controller and checks shouldStop. Stopping
 * releases the current region and goes back to fetching. Any throwable releases the current
 * region, is reported through riseException and ends the loop, and threadStopped is called on
 * every exit.
 */
package com.syratec.cc.ui.common.mediaFile;

import org.apache.log4j.Logger;

class TransferThread implements Runnable {

    private TransferAction actionExecutor;
    private TransferController controller;
    
    TransferThread(TransferAction actionExecutor, TransferController controller) {
        this.actionExecutor = actionExecutor;
        this.controller = controller;
    }

    protected static final Logger log = Logger.getLogger(TransferThread.class);
    
    public void run() {
        if (log.isDebugEnabled()) {
            log.debug("TransferThread::run");
        }
        
        FileRegion region = null;
        
        try {
        	while ((region = controller.fetchRegion()) != null) {
        		if (log.isDebugEnabled()) {
                    log.debug("TransferThread::run : region");
                }

        		while (region.isFinished() == false) {
                	controller.updateBlockSize(actionExecutor.performRegionAction(region));
                    
                    if (controller.shouldStop()) {
                        if (log.isDebugEnabled()) {
                            log.debug("TransferThread::run : stop");
                        }
                    	region.releaseRegion();
                    	// Leaves only the inner loop; the thread ends only when fetchRegion
                    	// returns null.
                    	break;
                    }
                }
        	}

            if (log.isDebugEnabled()) {
                log.debug("TransferThread::run . leave");
            }
        } catch (Throwable t) {
            // region holds the last fetched value. A failure while releasing it is only logged, so
            // the original throwable still reaches the controller.
            if (region != null) {
                try {
                    region.releaseRegion();
                } catch (Throwable inner) {
                    log.debug("TransferThread::run exception in region.releaseRegion()", inner);
                }
            }
            
            if (log.isDebugEnabled()) {
                log.debug("TransferThread::run : riseException", t);
            }
            controller.riseException(t);
        } finally {
            // Reports the exit after any riseException, then drops the references to the action
            // and controller.
            controller.threadStopped();
            actionExecutor = null;
            controller = null;
        }
    }
}
