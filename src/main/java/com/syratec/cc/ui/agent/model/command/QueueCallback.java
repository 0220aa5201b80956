/*
 * Combines completion, event-thread posting and an Executor.
 */
package com.syratec.cc.ui.agent.model.command;

import java.util.concurrent.Executor;

interface QueueCallback extends TinyQueueCallback, Executor {
	// Empty
}
