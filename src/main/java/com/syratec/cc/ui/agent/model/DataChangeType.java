/*
 * Kinds of change that a DataChangeEvent reports: items updated or removed.
 */
package com.syratec.cc.ui.agent.model;

public enum DataChangeType {
    UPDATE, REMOVE
}
