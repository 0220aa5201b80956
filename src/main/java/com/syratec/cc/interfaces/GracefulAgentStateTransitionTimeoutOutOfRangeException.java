/*
 * A checked exception with no message, cause or fields; its type alone carries meaning.
 */
package com.syratec.cc.interfaces;

public class GracefulAgentStateTransitionTimeoutOutOfRangeException extends Exception
{
}
