/*
 * ServerLoginException subtype whose message always reports a deadlock detected in UserLaunch.
 */
package com.syratec.cc.interfaces;

public class DBDeadlockException extends ServerLoginException
{

    public DBDeadlockException()
    {
        super("Deadlock in UserLaunch detected");
    }
}
