/*
 * Empty implementation of AgentTaskVisitor, so a subclass overrides only the task types it handles
 * and the rest are ignored.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.livecallback.LiveCallbackTask;

public class AgentTaskVisitorAdapter implements AgentTaskVisitor {

    public void visit(CallTask callTask) {}

    public void visit(PreviewTask previewTask) {}

    public void visit(LiveCallbackTask liveCallbackTask) {}

    public void visit(VoicemailTask voicemailTask) {}

}
