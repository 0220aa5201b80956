package com.syratec.sat.rest.sipprovider;

/**
 * The flags of a SIP provider.
 */
public class SipProviderFlagsRestItem {
}
