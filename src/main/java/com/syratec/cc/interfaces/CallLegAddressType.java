/*
 * Lists the five kinds of call-leg address. Each constant overrides accept to call the one visitor
 * method for its kind, so callers branch on the type without a switch.
 */
package com.syratec.cc.interfaces;

public enum CallLegAddressType {
	NETWORK {
		@Override
		public <T> T accept(CallLegAddressTypeVisitor<T> visitor) {
			return visitor.visitNetwork();
		}
	},
	AGENT {
		@Override
		public <T> T accept(CallLegAddressTypeVisitor<T> visitor) {
			return visitor.visitAgent();
		}
	},
	SKILL {
		@Override
		public <T> T accept(CallLegAddressTypeVisitor<T> visitor) {
			return visitor.visitSkill();
		}
	},
	CAMPAIGN {
		@Override
		public <T> T accept(CallLegAddressTypeVisitor<T> visitor) {
			return visitor.visitCampaign();
		}
	},
	VOICEMAIL {
		@Override
		public <T> T accept(CallLegAddressTypeVisitor<T> visitor) {
			return visitor.visitVoicemail();
		}
	};
	/**
	 * Because this method is abstract, any new constant must supply its own dispatch.
	 */
	public abstract <T> T accept(CallLegAddressTypeVisitor<T> visitor);
}
