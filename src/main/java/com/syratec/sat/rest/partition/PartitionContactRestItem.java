package com.syratec.sat.rest.partition;

/**
 * The contact of a new partition.
 */
public class PartitionContactRestItem {
}
