package com.syratec.cc.spi;

/**
 * State of a domain on the host that serves it.
 */
public enum DomainState
{
    STOPPED, STARTING, RUNNING, STOPPING
}
