package com.syratec.storage;

/**
 * The kind of a NAS storage, stored as its ordinal.
 */
public enum NasType {
}
