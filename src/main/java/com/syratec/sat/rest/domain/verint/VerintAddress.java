package com.syratec.sat.rest.domain.verint;

/**
 * The address of a recorder integration server.
 */
public class VerintAddress {
}
