package com.syratec.sat.sipprovider;

/**
 * How a SIP provider handles calls it is asked to redirect.
 */
public enum RedirectCallsBehavior {
}
