/*
 * Filter on a parent id string that may be null, compared by value and handed to the visitor's
 * parent-id overload.
 */
package com.syratec.cc.acd.impl;

public class AgentTaskFilterParentId extends AgentTaskFilter {

	private String parentId;
		
	public AgentTaskFilterParentId(String parentId) {this.parentId = parentId;}
	public AgentTaskFilterParentId(AgentTaskFilterParentId that) {parentId = that.parentId;}
	public AgentTaskFilterParentId() {parentId = null;}
	
	public String getParentId() {return parentId;}
	public void setParentId(String parentId) {this.parentId = parentId;}
	
	@Override
	public <T> T accept(AgentTaskFilterVisitor<T> visitor) throws Exception {return visitor.visit(this);}
	
	@Override
	public boolean equals(Object that) {
		if (!(that instanceof AgentTaskFilterParentId)) { return false;}		
		String thatParentId = ((AgentTaskFilterParentId)that).getParentId();
		// Two null ids count as equal; a null id never equals a non-null one.
		return (null == parentId && null == thatParentId) || (null != parentId && null != thatParentId && parentId.equals(thatParentId));
	}
	
	@Override
	public int hashCode() {return (null == parentId) ? new String().hashCode() : parentId.hashCode();}
	
	@Override
	public String toString() {
		String superString = super.toString();
		// Quotes a present id, so "p1" gives ParentId|parentId:"p1", and a missing one gives
		// parentId:null.
		return "ParentId|" + ((null != superString && !superString.isEmpty()) ? superString + ", " : "") + "parentId:" + ((null == parentId) ? "null" : ("\"" + parentId + "\""));		
	}
}
