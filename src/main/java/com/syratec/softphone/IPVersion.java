package com.syratec.softphone;

/**
 * Version of the IP protocol.
 */
public enum IPVersion {
    IPv4, IPv6
}
