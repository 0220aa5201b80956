package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.Data;

/**
 * this is an interface level container for task identification.
 */

@Data
public class TaskId implements Serializable {

	private final int taskCategory;
	private final String callSessionId;
}
