/*
 * Decides which client application type a user may run. The static mappers turn raw inputs into
 * resolver arguments: extents bits become a domain type, a boolean flag array becomes user flags,
 * and an override flag with its value becomes a nullable override. resolveAllowedAppType checks
 * the rules in a fixed order. A missing run permission comes first, then domain and X-plus limits,
 * then the override, and finally the user's JAVA and WEB flags.
 */
package com.syratec.cc.spi;

import com.syratec.cc.interfaces.ClientAppType;
import com.syratec.inf.acct.interfaces.ExtentsFlags;
import com.syratec.util.FlagsUtil;
import com.syratec.util.Logger;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class ClientAppTypeResolver {

	public enum DomainType { CLASSIC, FREEDOM_ENABLED, WEB_ONLY }

	public enum UserFlag { CAN_RUN, JAVA, WEB }

	private static final Logger LOG = new Logger(ClientAppTypeResolver.class);

	/**
	 * @param override nullable override value
	 * @param userFlags userFlags.contains{CAN_RUN, JAVA, WEB}
	 * @return corresponding ClientAppType
	 */
	public ClientAppType resolveAllowedAppType(DomainType domainType, ClientAppType override, boolean xPlusAllowed, Set<UserFlag> userFlags) {
		LOG.entering("resolveAllowedAppType", domainType, userFlags, override, xPlusAllowed);
		// Without CAN_RUN the answer is NONE whatever the other inputs are.
		if (!userFlags.contains(UserFlag.CAN_RUN)) return ClientAppType.NONE;
		return getAllowedAppType(domainType, userFlags, override, xPlusAllowed);
	}

	private static ClientAppType getAllowedAppType(DomainType domainType,
												   Set<UserFlag> userFlags,
												   ClientAppType override,
												   boolean xPlusAllowed) {
		// A classic domain or disallowed X-plus forces JAVA, ignoring any override and user flags.
		if (domainType == DomainType.CLASSIC || !xPlusAllowed) return ClientAppType.JAVA;

		if (domainType == DomainType.WEB_ONLY) return ClientAppType.WEB;

		// An override of NONE counts as no override.
		return (override != null && override != ClientAppType.NONE) ? override : getAllowedAppTypeByUserFlags(userFlags);
	}

	private static ClientAppType getAllowedAppTypeByUserFlags(Set<UserFlag> userFlags) {
		// For example {CAN_RUN, JAVA, WEB} gives BOTH, {CAN_RUN, WEB} gives WEB, and {CAN_RUN}
		// alone falls back to JAVA.
		if (userFlags.contains(UserFlag.JAVA) && userFlags.contains(UserFlag.WEB)) return ClientAppType.BOTH;
		if (userFlags.contains(UserFlag.WEB)) return ClientAppType.WEB;
		return ClientAppType.JAVA;
	}

	public static DomainType mapExtentsFlagsToDomainType(long extentsFlags) {
		// The WEB_ONLY bit counts only together with FREEDOM_ENABLED; WEB_ONLY alone yields
		// CLASSIC.
		if (FlagsUtil.isSet(extentsFlags, ExtentsFlags.FREEDOM_ENABLED) && FlagsUtil.isSet(extentsFlags, ExtentsFlags.WEB_ONLY))
			return DomainType.WEB_ONLY;
		if (FlagsUtil.isSet(extentsFlags, ExtentsFlags.FREEDOM_ENABLED))
			return DomainType.FREEDOM_ENABLED;
		return DomainType.CLASSIC;
	}


	/**
	 * Only the positions listed as keys in the map are checked, and each set one adds its mapped
	 * flag.
	 */
	public static Set<UserFlag> mapUserFlags(boolean[] userFlags, Map<Integer, UserFlag> userFlagByOrdinal) {
		Set<UserFlag> result = EnumSet.noneOf(UserFlag.class);
		for (Map.Entry<Integer, UserFlag> e : userFlagByOrdinal.entrySet()) {
			if (FlagsUtil.isSet(userFlags, e.getKey())) {
				result.add(e.getValue());
			}
		}
		return result;
	}

	/**
	 * Returns null unless the override is switched on and holds a real value, so the result can go
	 * directly into resolveAllowedAppType's override.
	 */
	public static ClientAppType mapOverride(boolean overridden, ClientAppType override) {
		if (overridden && override != null && override != ClientAppType.NONE) return override;
		return null;
	}
}
