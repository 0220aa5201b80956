/*
 * Records an IVR run on a participant: start and finish with a cause, each module entered and
 * exited, exceptions and user input, query latency, script id and surcharge disabling.
 * onModuleEnter returns a LazyId, and later calls refer to a module by a long frame id.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.inf.SecureValue;
import com.syratec.ivr.common.flowlogging.ModuleExecutionState;

import java.util.EnumSet;

public interface IVRParticipant extends CDRParticipant
{

	void disableSurcharge();

	void setScriptId(long scriptId);

	LazyId onModuleEnter(long time, String moduleName, byte type, Long parentFrameId);

	void onModuleExit(long moduleFrameId, String result, EnumSet<ModuleExecutionState> executionStates, String nameOverride,
			boolean updateResultSummary);

	void onException(long moduleFrameId, byte exceptionType);

	void setQueryLatency(long latency);

	void onUserInput(long moduleFrameId, SecureValue keys, byte diMode);

	void onIVRStarted(long time, String location);

	void onIVRFinished(long time, IVRFinishCause finishCause);

}
