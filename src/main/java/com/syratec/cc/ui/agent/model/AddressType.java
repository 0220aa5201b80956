package com.syratec.cc.ui.agent.model;

/**
 * The type tag for {@link Address}.
 * That tag is to be used to switch depending on exact alternative of address
 */
public enum AddressType {
	AGENT {
		@Override
		public <T> T accept ( AddressTypeVisitor<T> visitor ) {
			return visitor.visitAgent();
		}
	},
	SKILL {
		@Override
		public <T> T accept ( AddressTypeVisitor<T> visitor ) {
			return visitor.visitSkill();
		}
	},
	CAMPAIGN {
		@Override
		public <T> T accept ( AddressTypeVisitor<T> visitor ) {
			return visitor.visitCampaign();
		}
	},
	EXTERNAL {
		@Override
		public <T> T accept ( AddressTypeVisitor<T> visitor ) {
			return visitor.visitExternal();
		}
	},
	SPEED_DIAL {
		@Override
		public <T> T accept ( AddressTypeVisitor<T> visitor ) {
			return visitor.visitSpeedDial();
		}
	}
	/**
	 * Every constant overrides accept. A new constant needs a matching AddressTypeVisitor method,
	 * and every visitor must then handle it.
	 */
	;
	
	/**
	 * Double dispatcher
	 */
	public abstract <T> T accept( AddressTypeVisitor<T> visitor );
}
