/*
 * Stand-in for the CounterPath SIP SDK phone event interface, as a Java-to-COM bridge exposes it.
 * The SDK is a commercial Windows-only COM server that no public registry serves. The COM event
 * source calls these on the listener connected through _IPhoneEvents.ConnectListener.
 */
package CounterPathSDK;

import com.neva.COMHResult;

public interface _IPhoneEvents_If {
    COMHResult OnSpeakerVolumeChange(int _Volume);

    COMHResult OnMicrophoneVolumeChange(int _Volume);

    COMHResult OnSpeakerLevelChanged(int _Level);

    COMHResult OnMicrophoneLevelChanged(int _Level);

    COMHResult OnIncomingCall(ICall _Call, ISipSignal _SipSignal);

    COMHResult OnAccountStatus(IAccount _Account, int _Status, int _SipResponseCode, String _SipResponseReason);

    COMHResult OnCallStatus(ICall _Call, int _Status);

    COMHResult OnNetworkStatus(int _Status);

    COMHResult OnSipMessageReceived(ISipMessage _SipMessage, int _SipMessageType);

    COMHResult OnProvisioningResult(IProvisioningResult provisioningResult);

    COMHResult OnAdornSipMessage(ISipMessage _SipMessage, int _SipMessageType);

    COMHResult OnIncomingInstantMessageSession(IInstantMessageSession _InstantMessageSession);

    COMHResult OnInstantMessageSessionStatus( IInstantMessageSession _InstantMessageSession, IInstantMessage _InstantMessage, int _Status);

    COMHResult OnInstantMessageChatStatus( IInstantMessageSession _InstantMessageSession, int _Status);

    COMHResult OnInstantMessageReceived( IInstantMessageSession _InstantMessageSession, IInstantMessage _InstantMessage);

    COMHResult OnInstantMessageSendStatus( IInstantMessageToken _InstantMessageToken, int _Status, int _SipResponseCode);

    COMHResult OnContactStatus(IContact _Contact, int _ContactStatus);

    COMHResult OnInstantMessageSessionClosed( IInstantMessageSession _InstantMessageSession, int _Reason);

    COMHResult OnBuddyListStatus(IBuddyList _BuddyList, int _Status);

    COMHResult OnPresenceSubscription(IContact _Contact, boolean _NewContact, boolean[] _Accept);

    COMHResult OnCategoryAdded(IStringList _Categories);

    COMHResult OnNewPresenceSubscriptionRequest( IBuddy _Buddy, IBuddyManager _BuddyManager, boolean _NewBuddy, ISubscriptionRequest _SubscriptionRequest);

    COMHResult OnRequestToChangeCallOptions(int _Option, int _Value, boolean[] _Accept);

    COMHResult OnCategoryRemoved(String _Category);

    COMHResult OnCategoryRenamed(String _OldName, String _NewName);

    COMHResult OnBuddyPresenceChanged(IPresenceList _PresenceList, IBuddy _Buddy, IBuddyManager _BuddyManager);

    COMHResult OnTransferRequest(ICall _Call, ITransferRequest _TransferRequest, boolean[] _Accept);

    COMHResult OnTransferAccepted(ICall _Call);

    COMHResult OnContactListStatus(IContactList _ContactList, int _Status);

    COMHResult OnReadyToDial();

    COMHResult OnPrivacyRuleStatus(IPrivacyRuleList _PrivacyRuleList, int _Status);

    COMHResult OnCallDisconnected(ICall call, int _Reason, ISipSignal _SipSignal);

    COMHResult OnMessageWaitingSubscriptionError( IAccount _Account, int _Status);

    COMHResult OnMessageWaitingNotification( IAccount _Account, boolean _Messages, IMWIList _MWIList);

    COMHResult OnDialingTimedOut();

    COMHResult OnPhoneStarted();
}
