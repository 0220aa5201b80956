/*
 * Holds at most one listener per type in an array indexed by ordinal. Every method is synchronized
 * on this object.
 */
package com.syratec.inf.cdr.interfaces;

public class CDRListeners {
	private CDRListener[] listeners = new CDRListener[CDRListenerType.values().length];
	
	public CDRListeners() {
		
	}
	
	public synchronized CDRListener get(CDRListenerType type) {
		return listeners[type.ordinal()];
	}
	
	public synchronized void addListener(CDRListener listener) {
		CDRListenerType type = listener.getType();
		// Any listener already registered for this type is shut down before it is replaced, so two
		// listeners of one type never stay active together.
		removeListener(type);
		listeners[type.ordinal()] = listener;
	}
	
	public synchronized CDRListener removeListener(CDRListenerType type) {
		CDRListener res = listeners[type.ordinal()];
		listeners[type.ordinal()] = null;
		if(res != null){
			res.shutdown();
		}
		return res;
	}
	
	public synchronized void runForAll(CDRListenerTask task) {
		for (CDRListener item : listeners) {
			// Runs the task only for slots that are filled and whose listener reports itself
			// enabled. Each task runs through the listener's own runTask wrapper.
			if (item != null && item.isEnabled()) {
				item.runTask(task);
			}
		}
	}
	
	public synchronized void runForImpl(CDRListenerTask task) {
		for (CDRListener item : listeners) {
			if (item != null && item.isEnabled() && item.getType() == CDRListenerType.CDR_IMPL) {
				item.runTask(task);
			}
		}
	}
	
	public synchronized void runForAll(Runnable task) {
		for (CDRListener item : listeners) {
			if (item != null && item.isEnabled()) {
				item.run(task);
			}
		}
	}
	
	public synchronized void shutdownAll() {
		for (CDRListener item : listeners) {
			// Shuts down every registered listener, whether enabled or not, but leaves it in its
			// slot.
			if (item != null) {
				item.shutdown();
			}
		}
	}
}
