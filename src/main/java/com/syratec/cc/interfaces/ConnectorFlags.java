/*
 * Named integer codes for connector options and trigger events, numbered one after another from
 * 0x10 to 0x31; as interface fields they are implicitly public static final. The codes are
 * consecutive values, not single-bit masks: WEB_TYPE_FLAG 0x10 and JAVA_TYPE_FLAG 0x11 share bit
 * 0x10, so OR-ing two codes does not keep them distinct.
 */
package com.syratec.cc.interfaces;

public interface ConnectorFlags
{
	int WEB_TYPE_FLAG = 0x10;
	int JAVA_TYPE_FLAG = 0x11;
	int SERVER_FLAG = 0x12;
	int AGENT_FLAG = 0x13;
	int OPEN_BROWSER_FLAG = 0x14;
	int ON_CONNECTED_FLAG = 0x15;
	int ON_ACCEPTED_FLAG = 0x16;
	int ON_DISCONNECTED_FLAG = 0x17;
	int ON_DISPOSITIONED_FLAG = 0x18;
	int MANUALLY_STARTED = 0x19;
	int OPEN_NEW_BROWSER = 0x1A;
	int ON_CRM_SELECTED_FLAG = 0x1B;
	int USE_POST_METHOD = 0x1C;
	int ADD_WORKSHEET = 0x1D;
	int ON_WARM_TRANSFER_INITIATED_FLAG = 0x1E;
	int ON_PREVIEW_FLAG = 0x1F;
	int OPEN_EXTERNAL_BROWSER = 0x20;
	int ALLOW_DURING_PREVIEW_FLAG = 0x21;
	int ON_CHAT_ARRIVAL = 0x22;
	int ON_CHAT_TRANSFER = 0x23;
	int ON_CHAT_TERMINATION = 0x24;
	int ON_CHAT_CLOSE = 0x25;
	int ON_EMAIL_ARRIVAL = 0x26;
	int ON_EMAIL_TRANSFER = 0x27;
	int ON_EMAIL_TERMINATION = 0x28;
	int ON_EMAIL_CLOSE = 0x29;
	int ON_SOCIAL_ARRIVAL = 0x2a;
	int ON_SOCIAL_TRANSFER = 0x2b;
	int ON_SOCIAL_CLOSE = 0x2c;
	int REUSE_SINGLE_CONNECTOR_TAB = 0x2d;
	int SILENT_CORS_EXECUTION = 0x2e;
	int ADVANCED_FEATURES = 0x2f;
	int ON_CHAT_DISPOSITIONED = 0x30;
	int ON_EMAIL_DISPOSITIONED = 0x31;
}
