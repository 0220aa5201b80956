/*
 * Declares the callbacks for domain-wide agent settings and statistics changes.
 * AgentBroadcastNotificationConsumer wraps an implementation in a MethodMessageConsumer registered
 * for message type 99. AgentBroadcastMessengerAdapter supplies empty defaults for every callback.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.CallLoggingSettings;
import com.syratec.cc.interfaces.DesktopToolkitSettings;
import com.syratec.cc.interfaces.L360Settings;
import com.syratec.cc.interfaces.SalesforceCase;
import com.syratec.cc.interfaces.agent.AgentMiscConfig;
import com.syratec.cc.utils.DomainConfig;
import com.syratec.inf.interfaces.BriefSkillGroupSnapshotValue;
import com.syratec.inf.interfaces.CallbacksChangedEventValue;

import java.util.Collection;

public interface AgentBroadcastMessenger {

	void skillStatsSnapshot(Collection<BriefSkillGroupSnapshotValue> snaps);

	void callbacksChanged(CallbacksChangedEventValue callbacksCount);

	void miscConfigChanged(AgentMiscConfig miscConfig);

	void l360SettingsChanged(L360Settings newSettings);

	void callLoggingSettingsChanged(CallLoggingSettings newSettings);

	void salesforceCaseChanged(SalesforceCase sfCases);

	void softphoneDefaultFlagsChanged(long softphoneDefaultFlags);

	/**
	 * Delivers all three manual-call settings in one call, so an implementation sees them change
	 * together.
	 */
	void manualCallSettingsChanged(
			long manualCallTime,
			DomainConfig.AssociatingManualCallMode targetAssociationRequired,
			boolean callEndDispositionRequired);

	void agentDesktopToolkitSettingsChanged(DesktopToolkitSettings newSettings);

	void gracefulAgentStateTransitionSettingsChanged(boolean graceful);

	void defaultDomainLangChanged(Long localeId);
}
