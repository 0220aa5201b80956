/*
 * Filter on an integer call type, compared by value and handed to the visitor's call-type
 * overload.
 */
package com.syratec.cc.acd.impl;

public class AgentTaskFilterCallType extends AgentTaskFilter {
	
	private int callType;
	
	public AgentTaskFilterCallType(int callType) {this.callType = callType;}
	public AgentTaskFilterCallType(AgentTaskFilterCallType that) {callType = that.callType;}
	/**
	 * The no-argument constructor starts with call type 0.
	 */
	public AgentTaskFilterCallType() {callType = 0;}
	
	public int getCallType() {return callType;}
	public void setCallType(int callType) {this.callType = callType;}
	
	@Override
	public <T> T accept(AgentTaskFilterVisitor<T> visitor) throws Exception {return visitor.visit(this);}
	
	@Override
	public boolean equals(Object that) {
		if (!(that instanceof AgentTaskFilterCallType)) { return false;}		
		int thatCallType = ((AgentTaskFilterCallType)that).getCallType();
		return callType == thatCallType;
	}
	
	@Override
	public int hashCode() {return (new Integer(callType)).hashCode();}
	
	@Override
	public String toString() {
		String superString = super.toString();
		// The base string is empty, so call type 3 yields "CallType|callType:3".
		return "CallType|" + ((null != superString && !superString.isEmpty()) ? superString + ", " : "") + "callType:" + callType;		
	}
}
