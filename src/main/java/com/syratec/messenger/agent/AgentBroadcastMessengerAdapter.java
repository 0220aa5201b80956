/*
 * Implements every AgentBroadcastMessenger callback as a no-op, so a listener overrides only the
 * notifications it handles. All other broadcasts are silently ignored. An instance passed to
 * AgentBroadcastNotificationConsumer.createMessageConsumer receives type 99 messages through
 * whichever methods it overrides.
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

public class AgentBroadcastMessengerAdapter implements AgentBroadcastMessenger {

	/**
	 * Protected, so code outside this package can use the adapter only through a subclass.
	 */
	protected AgentBroadcastMessengerAdapter(){}

	@Override
	public void skillStatsSnapshot(Collection<BriefSkillGroupSnapshotValue> snaps) {

	}

	@Override
	public void callbacksChanged(CallbacksChangedEventValue callbacksCount) {

	}

	@Override
	public void miscConfigChanged(AgentMiscConfig miscConfig) {

	}

	@Override
	public void l360SettingsChanged(L360Settings newSettings) {

	}

	@Override
	public void callLoggingSettingsChanged(CallLoggingSettings newSettings) {

	}

	@Override
	public void salesforceCaseChanged(SalesforceCase sfCases) {

	}

	@Override
	public void softphoneDefaultFlagsChanged(long softphoneDefaultFlags) {

	}

	@Override
	public void manualCallSettingsChanged(long manualCallTime, DomainConfig.AssociatingManualCallMode targetAssociationRequired, boolean callEndDispositionRequired) {

	}

	@Override
	public void agentDesktopToolkitSettingsChanged(DesktopToolkitSettings newSettings) {

	}

	@Override
	public void gracefulAgentStateTransitionSettingsChanged(boolean graceful) {

	}

	@Override
	public void defaultDomainLangChanged(Long localeId) {

	}
}
