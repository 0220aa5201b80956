package com.syratec.sat.dialplan.billrate;

/**
 * The kind of call a bill rate prices, stored as its ordinal in the bill rate's type.
 */
public enum BillRateCallType {
}
