/*
 * Filter on a task id string that may be null, compared by value and handed to the visitor's
 * task-id overload.
 */
package com.syratec.cc.acd.impl;

public class AgentTaskFilterTaskId extends AgentTaskFilter {
	
	private String taskId;
	
	public AgentTaskFilterTaskId(String taskId) {this.taskId = taskId;}
	/**
	 * A null source gives a filter whose task id is null instead of throwing.
	 */
	public AgentTaskFilterTaskId(AgentTaskFilterTaskId that) {taskId = (null == that) ? null : that.taskId;}
	public AgentTaskFilterTaskId() {taskId = null;}
	
	public String getTaskId() {return taskId;}
	public void setTaskId(String taskId) {this.taskId = taskId;}
	
	@Override
	public <T> T accept(AgentTaskFilterVisitor<T> visitor) throws Exception {return visitor.visit(this);}
	
	@Override
	public boolean equals(Object that) {
		if (!(that instanceof AgentTaskFilterTaskId)) { return false;}		
		String thatTaskId = ((AgentTaskFilterTaskId)that).getTaskId();
		// Null equals only null; otherwise String.equals decides, which is false for a null
		// argument.
		return (null == taskId) ? (null==thatTaskId) : taskId.equals(thatTaskId);
	}
	
	@Override
	public int hashCode() {return (null == taskId) ? new String().hashCode() : taskId.hashCode();}
	
	@Override
	public String toString() {
		String superString = super.toString();
		// Renders "t7" as TaskId|taskId:"t7" and a null id as taskId:null.
		return "TaskId|" + ((null != superString && !superString.isEmpty()) ? superString + ", " : "") + "taskId:" + ((null == taskId) ? "null" : ("\"" + taskId + "\""));		
	}
}
