/*
 * Collects static helpers for agent addresses and manual-call campaigns. An extended number is a
 * string that is either a plain phone number or a prefix such as agent:, skill:, campaign: or
 * voicemail: followed by a name. parseExtendedNumber recognises the prefix and dispatches to a
 * visitor. The conversion methods use it with the objects cache to turn names into ids, and
 * getExtendedNumber goes the other way. configureManualCallCampaigns works out which campaign ids
 * a manual call may offer and which one is the default.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.CallLegAddress;
import com.syratec.cc.interfaces.CallLegAddressType;
import com.syratec.cc.interfaces.CallLegAddressTypeVisitor;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.agent.AgentManualCallsConfig;
import com.syratec.cc.ui.agent.AgentObjectsCache;
import com.syratec.cc.ui.i18n.agent.MessageConstants;
import com.syratec.cc.ui.model.InvalidNumberException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang.StringUtils;

/**
 * Contains some functionality that does not fit well anywhere within agent model classes
 */
public class AgentModel {
	
	public static final String AGENT_ADDRESS_PREFIX = "agent:";
    public static final String SKILL_ADDRESS_PREFIX = "skill:";
    public static final String CAMPAIGN_ADDRESS_PREFIX = "campaign:";
    public static final String VOICEMAIL_ADDRESS_PREFIX = "voicemail:";
	
	/**
	 * Used to notify that some of the numbers are invalid numbers
	 */
	public static void checkNumber( String number, PhoneUtils.NumberFormat nf ) throws InvalidNumberException {
		// The number is normalised to E.164 first, so the check below sees canonical digits; if
		// the conversion yields null the check is skipped.
		number = PhoneUtils.localizedToE164Try( number, nf );
		if (number != null && number.startsWith("900")) {
			throw new InvalidNumberException(MessageConstants.MSG_INVALID_NUMBER_N900);
		}
	}
	
	/**
	 * Visitor for extended numbers to be used in {@link #parseExtendedNumber(String, ExtendedNumberVisitor)}
	 */
	public static interface ExtendedNumberVisitor<T> {
		T visitNumber( String number );
		T visitAgent( String name );
		T visitSkill( String name );
		T visitCampaign( String name );
		T visitVoicemail( String name );
	}
	
	/**
	 * Simplified extended number visitor that does not support voicemail address at all.
	 * This visitor automatically reparses voicemail addresses as other addresses to visit appropriate 
	 * visitor method.
	 */
	public abstract static class SimpleExtendedNumberVisitor<T> implements ExtendedNumberVisitor<T> {

		@Override
		public final T visitVoicemail( String voicemailName ) {
			// Strips the voicemail: prefix and parses the rest again, so voicemail:skill:sales
			// reaches visitSkill with sales and a bare number after the prefix reaches
			// visitNumber.
			return parseExtendedNumber( voicemailName, this );
		}
	}

	
	/**
	 * Parses extended number format (that includes addresses with prefixes) to check what is actual underlying
	 * representation. and depending on that calls passed visitor to create some result
	 */
	public static <T> T parseExtendedNumber( String number, final ExtendedNumberVisitor<T> visitor ) {
		// Maps each call-leg type to its textual prefix; network has none, so it is never matched
		// here and plain numbers fall through to visitNumber.
		CallLegAddressTypeVisitor<String> prefixVisitor = new CallLegAddressTypeVisitor<String>() {

			@Override
			public String visitNetwork() {
				return null;
			}
			
			@Override
			public String visitAgent() {
				return AGENT_ADDRESS_PREFIX;
			}
			
			@Override
			public String visitSkill() {
				return SKILL_ADDRESS_PREFIX;
			}
			
			@Override
			public String visitCampaign() {
				return CAMPAIGN_ADDRESS_PREFIX;
			}
			
			@Override
			public String visitVoicemail() {
				return VOICEMAIL_ADDRESS_PREFIX;
			}
		};

		// Types are tried in enum order and the first matching prefix wins; none of the prefixes
		// starts another, so the order does not change the result.
		for ( CallLegAddressType type: CallLegAddressType.values() ) {
			String prefix = type.accept( prefixVisitor );
			// StringUtils.startsWith returns false for a null number, so a null input ends up in
			// visitNumber.
			if ( prefix != null && StringUtils.startsWith( number, prefix ) ) {
				// Everything after the prefix is the name, e.g. campaign:Spring gives Spring; a
				// bare prefix gives an empty name.
				final String name = number.substring( prefix.length() );
				return type.accept( new CallLegAddressTypeVisitor<T>() {
					
					@Override
					public T visitNetwork() {
						// Not reached in practice, because the network type has no prefix and is
						// skipped by the check above.
						throw new IllegalArgumentException();
					}
					
					@Override
					public T visitAgent() {
						return visitor.visitAgent( name );
					}
					
					@Override
					public T visitSkill() {
						return visitor.visitSkill( name );
					}
					
					@Override
					public T visitCampaign() {
						return visitor.visitCampaign( name );
					}
					
					@Override
					public T visitVoicemail() {
						return visitor.visitVoicemail( name );
					}
				} );
			}
		}
		
		// No prefix matched, so the whole string is passed on unchanged as a phone number.
		return visitor.visitNumber( number );
	}
	
	/**
	 * Converts given {@link CallLegAddress} into string form, where all numerical values are replaced with
	 * string names for that objects.<br/>
	 * Uses standard formatting for number to be displayed in UI
	 */
	public static String getExtendedNumber( CallLegAddress address, final AgentObjectsCache objectsCache ) {
        return getExtendedNumber( address, objectsCache, null );
	}
	
	public static String getExtendedNumber(
		final CallLegAddress address, final AgentObjectsCache objectsCache, final PhoneUtils.NumberFormat nf
	) {
		return address.getType().accept( new CallLegAddressTypeVisitor<String>() {
			
			@Override
			public String visitNetwork() {
				// Network numbers are held in E.164 form and shown localised with the given
				// format.
				return PhoneUtils.e164ToLocalizedTry( address.getNetworkAddress().getNumber(), nf );
			}
			
			@Override
			public String visitAgent() {
				// Ids are turned back into names through the cache, giving a string that
				// parseExtendedNumber can read again.
				return AGENT_ADDRESS_PREFIX + objectsCache.getUsers().getName( address.getAgentAddress().getAgentID() );
			}
			
			@Override
			public String visitSkill() {
				return SKILL_ADDRESS_PREFIX + objectsCache.getSkills().getName( address.getSkillAddress().getSkillID() );
			}
			
			@Override
			public String visitCampaign() {
                return CAMPAIGN_ADDRESS_PREFIX + objectsCache.getCampaigns().getName(
						address.getCampaignAddress().getCampaignID()
				);
			}
			
			@Override
			public String visitVoicemail() {
				// Voicemail addresses have no extended-number form here and are rejected.
				throw new IllegalArgumentException();
			}
		} );
	}
	
	/**
	 * Converts given extend number representation to UI address, using given objects cache to resolve names to ids
	 */
	public static Address extendedNumberToAddress(
		String number, final Long crmRecordId, final AgentObjectsCache objectsCache
	) {
		// Unknown names resolve to a null address rather than an exception, so callers must check
		// the result; voicemail prefixes are unwrapped by SimpleExtendedNumberVisitor.
		return parseExtendedNumber( number, new SimpleExtendedNumberVisitor<Address>() {

			@Override
			public Address visitNumber( String number ) {
				// The CRM record id is attached only to external numbers.
				return new Address( new Address.External( number, crmRecordId ) );
			}
			
			@Override
			public Address visitAgent( String agentName ) {
				Long agentId = objectsCache.getUsers().findIdByName( agentName );
                return agentId == null ? null : new Address( new Address.Agent( agentId, false ) );
			}
			
			@Override
			public Address visitSkill( String skillName ) {
				Long skillId = objectsCache.getSkills().findIdByName( skillName );
                // A skill name becomes a one-element skill set.
                return skillId == null ? null : new Address( new Address.Skills( Collections.singleton( skillId ), false ) );
			}
			
			@Override
			public Address visitCampaign( String campaignName ) {
				Long campaignId = objectsCache.getCampaigns().findIdByName( campaignName );
				return campaignId == null ? null : new Address( new Address.Campaign( campaignId ) );
			}
		} );
	}
	
	/**
	 * Converts given extend number representation to call leg address, using given objects cache to resolve 
	 * names to ids
	 */
	public static CallLegAddress extendedNumberToLegAddress(
		String number, final AgentObjectsCache objectsCache
	) {
		return parseExtendedNumber( number, new SimpleExtendedNumberVisitor<CallLegAddress>() {

			@Override
			public CallLegAddress visitNumber( String number ) {
				// The number is used as given, without E.164 conversion.
				return CallLegAddress.createNetworkAddress( number );
			}
			
			@Override
			public CallLegAddress visitAgent( String agentName ) {
				Long agentId = objectsCache.getUsers().findIdByName( agentName );
				return agentId == null ? null : CallLegAddress.createAgentAddress( agentId );
			}
			
			@Override
			public CallLegAddress visitSkill( String skillName ) {
				Long skillId = objectsCache.getSkills().findIdByName( skillName );
				return skillId == null ? null : CallLegAddress.createSkillAddress( skillId );
			}
			
			@Override
			public CallLegAddress visitCampaign( String campaignName ) {
				Long campaignId = objectsCache.getCampaigns().findIdByName( campaignName );
				return campaignId == null ? null : CallLegAddress.createCampaignAddress( campaignId );
			}
		} );
	}
	
	/**
	 * Result of configureManualCallCampaigns: the read-only list of ids to offer and the default
	 * campaign, if any.
	 */
	public static class ManualCallCampaignConfig {
		
		private final Collection<Long> campaignIds;
		private final Long defaultCampaignId;
		
		private ManualCallCampaignConfig( 
			Collection<Long> campaignIds, Long defaultCampaignId 
		) {
			this.campaignIds = Collections.unmodifiableCollection( campaignIds );
			this.defaultCampaignId = defaultCampaignId;
		}
		
		public Collection<Long> getCampaignIds() {
			return campaignIds;
		}

		/** Can be <code>null</code> for no campaign */
		public Long getDefaultCampaignId() {
			return defaultCampaignId;
		}
	}
	
	public static ManualCallCampaignConfig configureManualCallCampaigns(
		Collection<Long> campaignIds,
		Long selectedCampaignId,
		AgentManualCallsConfig manualCallsConfig,
		boolean canMakeCalls
	) {
		final boolean hasManualCallsConfig = manualCallsConfig != null;
		
		final boolean maySelect;
		final boolean maySelectDefault;
		
		{
			// With no config the agent may select; otherwise the config decides.
			maySelect = !hasManualCallsConfig || manualCallsConfig.maySelect;
			// A default exists only when there is a config, and then only if the agent can make
			// calls or a non-zero default campaign is configured.
			maySelectDefault = hasManualCallsConfig && ( canMakeCalls || manualCallsConfig.defCampaign != 0L );
		}
		
		// Example: config with maySelect false and defCampaign 5, canMakeCalls true, selected 7.
		// The default becomes 5, the list becomes {5}, then 7 is added, giving [5, 7] with default
		// 5.
		final Long defaultCampaignId = maySelectDefault ? manualCallsConfig.defCampaign : null;
		
		if ( maySelect ) {
			if (maySelectDefault) {
				campaignIds = addCampaign(campaignIds, manualCallsConfig.defCampaign);
			}
			
			// The none choice is offered when there is no config, or when the config allows both
			// selecting and selecting none; it is added only if the agent can make calls.
			final boolean maySelectNone = !hasManualCallsConfig
					|| ( manualCallsConfig.maySelect && manualCallsConfig.maySelectNone );
			if ( canMakeCalls && maySelectNone ) {
				campaignIds = addNoneCampaign( campaignIds );
			}
		} else {
			// Without selection the list is just the configured default campaign, and the passed
			// ids are ignored.
			campaignIds = Collections.singleton( manualCallsConfig.defCampaign );
		}
		
		// The currently selected campaign and the default are kept in the list even when the rules
		// above would leave them out.
		if ( selectedCampaignId != null ) {
			campaignIds = addCampaign( campaignIds, selectedCampaignId );
		}
		
		if ( defaultCampaignId != null ) {
			campaignIds = addCampaign( campaignIds, defaultCampaignId );
		}
		
		return new ManualCallCampaignConfig( campaignIds, defaultCampaignId );
	}
	
	/**
	 * Returns the same collection when the id is already present, otherwise a new list with the id
	 * appended; the input is not modified, which matters because it may be an unmodifiable
	 * singleton.
	 */
	private static Collection<Long> addCampaign( Collection<Long> campaignIds, Long campaignId ) {
        if ( campaignIds.contains( campaignId ) ) {
            return campaignIds;
        }
        final Collection<Long> newCampaignIds = new ArrayList<>( campaignIds.size() + 1 );
        newCampaignIds.addAll( campaignIds );
        newCampaignIds.add( campaignId );
        return newCampaignIds;
	}

    private static Collection<Long> addNoneCampaign(Collection<Long> campaignIds) {
		// The none choice is represented as campaign id 0.
		return addCampaign( campaignIds, 0L );
	}
}
