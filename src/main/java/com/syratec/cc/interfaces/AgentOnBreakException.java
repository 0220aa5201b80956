/*
 * Checked exception with no message or fields; its type alone signals the condition.
 */
package com.syratec.cc.interfaces;

public class AgentOnBreakException extends Exception {
}
