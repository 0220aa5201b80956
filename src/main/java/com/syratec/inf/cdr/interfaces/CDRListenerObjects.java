/*
 * Keeps at most one value per CDR listener type in an array indexed by the type's ordinal. Each
 * put replaces any earlier value for that type, and every access is synchronized.
 */
package com.syratec.inf.cdr.interfaces;

public class CDRListenerObjects<T> {
	private T[] list = (T[])new Object[CDRListenerType.values().length];
	
	public CDRListenerObjects() {
	}
		
	public synchronized void put(CDRListenerType type, T value) {
		list[type.ordinal()] = value;
	}
		
	/**
	 * A null listener is ignored here, and on get it yields null.
	 */
	public synchronized void put(CDRListener listener, T value) {
		if(listener != null) {
			CDRListenerType type = listener.getType();
			list[type.ordinal()] = value;
		}
	}
		
	public synchronized T get(CDRListenerType type) {
		return list[type.ordinal()];
	}
		
	public synchronized T get(CDRListener listener) {
		if(listener != null) {
			CDRListenerType type = listener.getType();
			return list[type.ordinal()];
		}
		return null;
	}
}
