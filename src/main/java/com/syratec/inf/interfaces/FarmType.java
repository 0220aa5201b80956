package com.syratec.inf.interfaces;

/**
 * Kind of server farm. A cluster role names the farm types that cannot run without it.
 */
public enum FarmType {
    FREEDOM,
    FIVE9_VOICE,
    TEXT
}
