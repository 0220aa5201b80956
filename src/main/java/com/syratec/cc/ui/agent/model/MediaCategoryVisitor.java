package com.syratec.cc.ui.agent.model;

/**
 * Visitor for various media categories
 *
 */
public interface MediaCategoryVisitor<T> {
	/**
	 * One method per MediaCategory constant, called from that constant's accept.
	 */
	public T visitCall();
	public T visitVoicemail();
	public T visitText();
}
