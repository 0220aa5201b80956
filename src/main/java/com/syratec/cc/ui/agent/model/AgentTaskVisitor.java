/*
 * Double-dispatch contract with one visit overload per concrete agent task type, used to branch on
 * task type.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.livecallback.LiveCallbackTask;

public interface AgentTaskVisitor {

    void visit(CallTask callTask);

    void visit(PreviewTask previewTask);

    void visit(LiveCallbackTask liveCallbackTask);

    void visit(VoicemailTask voicemailTask);

}
