/*
 * Backs an address picker. It builds candidate call targets (CRM external numbers, speed dials,
 * agents, skills and inbound running campaigns) as ValueHolder entries, filters them by the words
 * typed into the address text, tracks the selection, and turns the selection into an AddressEx.
 * The constructor loads the call history from user Preferences. preshow must run before any method
 * that notifies the listener: it fills the source lists, builds the first list and starts
 * agent-state polling, and closed stops that polling. Every input change goes through update(),
 * which rebuilds listItems, repairs the selection and notifies the listener. Recent campaigns,
 * recent speed dials and the call history are persisted per agent through the
 * HistoryPersistentItem subclasses.
 */
package com.syratec.cc.ui.common.selectaddress;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.AgentStateValue;
import com.syratec.cc.interfaces.CampaignAttributes;
import com.syratec.cc.interfaces.CampaignStateValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.CCImageCache;
import com.syratec.cc.ui.IPersistentItem;
import com.syratec.cc.ui.PersistentItemBase;
import com.syratec.cc.ui.common.CRMFieldTranslator;
import com.syratec.cc.ui.common.CRMRecordValueHelper;
import com.syratec.cc.ui.common.Storage;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.utils.StringComparator;
import com.syratec.constants.client.MessageConstants;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.NamedObject;
import com.syratec.inf.interfaces.NamedObjectComparator;
import com.syratec.ui.phonebox.PhoneBox;
import com.syratec.ui.phonebox.PhoneBoxValue;
import com.syratec.ui.phonebox.PhonePrefixMapper;
import com.syratec.util.FlagsUtil;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;

import org.apache.commons.lang.StringUtils;

public class SelectAddressModel {
	private static final Logger LOG = new Logger( SelectAddressModel.class );
	/**
	 * Matches text made only of digits, commas, spaces and punctuation; matches() must cover the
	 * whole string, so the reluctant quantifier has no effect here.
	 */
	private static final Pattern digitsOnlyPattern = Pattern.compile( "[\\d, \\p{Punct}]+?" );
	/**
	 * One run of whitespace, commas, quotes, parentheses, colons, semicolons, angle brackets,
	 * square brackets or backslashes; used both to split the typed filter into words and to find
	 * word starts in entry names.
	 */
	private static final Pattern wordSplitPattern = Pattern.compile( "[\\s,[\\\"\\(\\)\\,\\:\\;\\<\\>\\[\\\\\\]]]+" );

	private static final ImageIcon EXTERNAL_ICON = CCImageCache.getSingleton().getIcon( "resources/images/phone.png" ); //NON-NLS
	private static final ImageIcon CAMPAIGN_ICON = CCImageCache.getSingleton().getIcon( "resources/images/customers-small.png" ); //NON-NLS
	private static final ImageIcon AGENT_ICON = CCImageCache.getSingleton().getIcon( "resources/images/agent-small.png" ); //NON-NLS
	private static final ImageIcon SKILL_ICON = CCImageCache.getSingleton().getIcon( "resources/images/skill.png" ); //NON-NLS
	private static final ImageIcon SPEED_DIAL_ICON = CCImageCache.getSingleton().getIcon( "resources/images/speed-dial.png" ); //NON-NLS
	private static final Icon READY_ICON = CCImageCache.getSingleton().getIcon( "resources/images/green.png" );//NON-NLS
	private static final Icon NOT_READY_ICON = CCImageCache.getSingleton().getIcon( "resources/images/red.png" );//NON-NLS
	/**
	 * A greyed variant of the ready icon, made by the look and feel installed when this class is
	 * loaded.
	 */
	private static final Icon LOGGED_OUT_ICON = UIManager.getLookAndFeel().getDisabledIcon(null, READY_ICON);
	private static final String CAMPAIGN_HISTORY_KEY = "selected_campaigns"; //NON-NLS
	private static final String SPEED_DIAL_HISTORY_KEY = "selected_speed_dials"; //NON-NLS
	private static final String CALL_HISTORY_KEY = "mru_calls"; //NON-NLS
	/**
	 * Caps for the history lists; addHistoryItem drops the oldest entries beyond them.
	 */
	private static final int RECENT_CAMPAIGN_LIMIT = 3;
	private static final int RECENT_SPEED_DIAL_LIMIT = 3;
	private static final int RECENT_CALL_HISTORY_LIMIT = 5;
	/**
	 * Ids ordered oldest first, because addHistoryItem appends the newest at the end;
	 * getPersistentItems reads and writes these same lists.
	 */
	private final List<Long> recentCampaigns = new ArrayList<Long>();
	private final List<Long> recentSpeedDials = new ArrayList<Long>();
	private final Items items;
	/**
	 * The entries currently shown, rebuilt from the source lists below on every update().
	 */
	private final ArrayList<ValueHolder> listItems = new ArrayList<ValueHolder>();
	private final ArrayList<ExternalHolder> externalList = new ArrayList<ExternalHolder>();
	private final ArrayList<AgentHolder> agentsList = new ArrayList<AgentHolder>();
	private final ArrayList<SkillHolder> skillsList = new ArrayList<SkillHolder>();
	private final ArrayList<SpeedDialHolder> speedDials = new ArrayList<SpeedDialHolder>();
	/**
	 * Filled only when INBOUND_RUNNING_CAMPAIGNS is among the options.
	 */
	private final ArrayList<CampaignHolder> t2CampaignsList = new ArrayList<CampaignHolder>();
	/**
	 * Backs the separate campaign chooser built by initCampaigns; these entries never enter
	 * listItems.
	 */
	private final ArrayList<CampaignHolder> campaigns = new ArrayList<CampaignHolder>();
	/**
	 * Shared with callHistoryPersistentItem, which clears and refills it on load and serializes it
	 * on save; ordered oldest first.
	 */
	private final ArrayList<CallHistoryItem> callHistoryItems = new ArrayList<CallHistoryItem>();
	private final EnumSet<SelectAddressOption> options;
	private final AgentStatePoller agentStatePoller;
	private SelectAddressModelListener listener;
	private Runnable agentStateListener;
	private ChangeListener showItemsChangedListener;
	private final Long thisAgentId;
	private boolean showAgents = true;
	private boolean showSkills = true;
	private boolean showSpeedDials = true;
	private boolean showT2Campaigns = true;

	private ExternalAddressSource externalAddressSource = ExternalAddressSource.TEXT_FIELD;
	/**
	 * Once set by setSelectedAgent or setSelectedSkill, update() shows only this entry instead of
	 * the filtered lists.
	 */
	private ValueHolder selectedEntry = null;
	/**
	 * Kept a subset of listItems by updateSelectedItems; ArrayList keeps insertion order, so
	 * getSelectedItem returns the first one added.
	 */
	private final Collection<ValueHolder> selectedItems = new ArrayList<ValueHolder>();
	private String address = "";
	private boolean inputEnabled = true;

	private CRMRecordValue crmRecord;
	private Long crmRecordId;

	/**
	 * When non-null, getAddressExternal takes the number and CRM record from here instead of the
	 * typed text and the crmRecord fields.
	 */
	private SelectAddressPane.ExternalAddress external;

	/**
	 * Per-user node for this class's package; holds the call history loaded in the constructor and
	 * saved in updateCallHistory.
	 */
	private final Preferences prefs = Preferences.userNodeForPackage( getClass() );

	private final CallHistoryPersistentItem callHistoryPersistentItem;
	private final List<PhoneBoxValue> countryCodesList;
	private final PhoneUtils.NumberFormat phoneNumberFormat;
	private final PhonePrefixMapper phonePrefixMapper;
	private final PhoneBoxValueFactory phoneBoxValueFactory;

	/**
	 * The options are cloned, so later changes to the caller's set do not affect this model. The
	 * poller is kept only with the AGENT option, and that null also switches off state icons and
	 * polling. The call history is read from prefs here, before any list is built.
	 */
	SelectAddressModel( Long thisAgent, Items items, EnumSet<SelectAddressOption> options, AgentStatePoller agentStatePoller, PhoneUtils.NumberFormat phoneNumberFormat, SortedMap<Integer, String> phonePrefixMap ) {
		LOG.entering( "<init>", thisAgent, options );
		this.thisAgentId = thisAgent;
		this.items = items;
		this.options = options.clone();
		this.agentStatePoller = options.contains( SelectAddressOption.AGENT ) ? agentStatePoller : null;
		this.callHistoryPersistentItem = new CallHistoryPersistentItem( CALL_HISTORY_KEY, thisAgentId, callHistoryItems );
		this.callHistoryPersistentItem.load( prefs );
		this.countryCodesList = createCountryList( phonePrefixMap );
		this.phoneNumberFormat = phoneNumberFormat;
		this.phonePrefixMapper = new PhonePrefixMapper( phonePrefixMap );
		this.phoneBoxValueFactory = new PhoneBoxValueFactory( phonePrefixMapper, phoneNumberFormat );
	}

	/**
	 * The listener is stored first because update() notifies it through listItemsChanged. The init
	 * methods fill the source lists that update() merges, so they must run before it. The poller
	 * callback is created and started only after the list exists.
	 */
	void preshow( SelectAddressModelListener listener ) {
		this.listener = listener;
		initSpeedDials();
		initAgents();
		initSkills();
		initT2Campaigns();
		update();
		this.agentStateListener = agentStatePoller == null ? null : new Runnable() {
			@Override
			public void run() {
				// Reads the listener field when the poll fires, so it notifies whichever listener
				// is set by then.
				SelectAddressModel.this.listener.updateValueStates();
			}
		};
		if( agentStatePoller != null ) {
			agentStatePoller.start( agentStateListener );
		}
	}

	/**
	 * Passes the same Runnable that preshow started, so the poller can identify the callback to
	 * remove.
	 */
	void closed() {
		if( agentStatePoller != null ) {
			agentStatePoller.stop( agentStateListener );
		}
	}

	void setShowItemsChangedListener( ChangeListener showItemsChangedListener ) {
		this.showItemsChangedListener = showItemsChangedListener;
	}

	Collection<ValueHolder> getListItems() {
		return listItems;
	}

	Collection<CampaignHolder> getCampaigns() {
		return campaigns;
	}

	/**
	 * Counts the address kinds that are enabled; show/hide toggles matter only when at least two
	 * exist. Example: external and agents enabled gives 2, so the result is true; agents alone
	 * gives 1, so false.
	 */
	boolean areItemsHidable() {
		int addressTypes = 0;
		if( areExternalEnabled() ) {
			++addressTypes;
		}
		if( areAgentsEnabled() ) {
			++addressTypes;
		}
		if( areSkillsEnabled() ) {
			++addressTypes;
		}
		if( areSpeedDialsEnabled() ) {
			++addressTypes;
		}
		if( areT2CampaignsEnabled() ) {
			++addressTypes;
		}
		return addressTypes > 1;
	}

	/**
	 * Each show setter rebuilds and notifies only on a real change, so repeated calls with the
	 * same value do no work.
	 */
	void setShowAgents( boolean value ) {
		LOG.entering( "setShowAgents", value );
		if( showAgents != value ) {
			showAgents = value;
			updateShowItemsChangedListener();
		}
	}

	boolean isShowAgents() {
		return showAgents;
	}

	boolean isShowAgentStates() {
		return agentStatePoller != null;
	}

	void setShowSkills( boolean value ) {
		LOG.entering( "setShowSkills", value );
		if( showSkills != value ) {
			showSkills = value;
			updateShowItemsChangedListener();
		}
	}

	boolean isShowSkills() {
		return showSkills;
	}

	void setShowSpeedDials( boolean value ) {
		LOG.entering( "setShowSpeedDials", value );
		if( showSpeedDials != value ) {
			showSpeedDials = value;
			updateShowItemsChangedListener();
		}
	}

	boolean isShowSpeedDials() {
		return showSpeedDials;
	}

	void setShowT2Campaigns( boolean value ) {
		LOG.entering( "setShowCampaigns", value );
		if( showT2Campaigns != value ) {
			showT2Campaigns = value;
			updateShowItemsChangedListener();
		}
	}

	/**
	 * Rebuilds the list, then tells the owner the visible kinds changed; the ChangeEvent is passed
	 * as null.
	 */
	private void updateShowItemsChangedListener() {
		update();
		if( showItemsChangedListener != null ) {
			showItemsChangedListener.stateChanged( null );
		}
	}

	boolean isShowT2Campaigns() {
		return showT2Campaigns;
	}

	/**
	 * Replaces the external entries with one entry per filled number field of each CRM record,
	 * with records ordered by their display text.
	 */
	void setExternal( Collection<CRMRecordValue> crmRecords ) {
		LOG.entering( "setExternal" );
		externalList.clear();
		List<CRMRecordValue> crmRecordsSorted = new ArrayList<CRMRecordValue>( crmRecords );
		Collections.sort( crmRecordsSorted, new Comparator<CRMRecordValue>() {
			@Override
			public int compare( CRMRecordValue crmRecord1, CRMRecordValue crmRecord2 ) {
				return StringComparator.comparator().compare( CRMRecordValueHelper.displayForRecord( crmRecord1, phoneNumberFormat ), CRMRecordValueHelper.displayForRecord( crmRecord2, phoneNumberFormat ) );
			}
		} );
		for( CRMRecordValue crmRecord : crmRecordsSorted ) {
			// Counts the raw non-null number fields, which decides whether each entry gets the
			// field title next to its number.
			int numberCount = 0;
			for( String numberField : CRMRecordValue.NUMBER_FIELDS ) {
				if( crmRecord.getField( numberField ) != null ) {
					numberCount++;
				}
			}
			for( String numberField : CRMRecordValue.NUMBER_FIELDS ) {
				// Fields that yield no digits give null and produce no entry.
				String number = PhoneUtils.Dnis.filterDigitsOnly( crmRecord.getField( numberField ), phoneNumberFormat );
				if( number != null ) {
					// The entry shows and stores the localized form when conversion from E.164
					// succeeds.
					number = PhoneUtils.e164ToLocalizedTry( number, phoneNumberFormat );
					String displayForRecord = CRMRecordValueHelper.displayForRecord( crmRecord, phoneNumberFormat );
					String displayForNumber;
					// Example: a record with only one number shows "name: number"; a record with
					// two numbers gets two entries, each with its field title as a comment on the
					// number.
					if( numberCount == 1 ) {
						displayForNumber = number;
					} else {
						String comment = CRMFieldTranslator.getInstance().getFieldTitle( numberField );
						displayForNumber = Translator.valueCommented( number, comment );
					}
					String displayString = Translator.namedValue( displayForRecord, displayForNumber );
					// The hint is the prefix description the mapper finds for the number.
					externalList.add( new ExternalHolder( displayString, number, phonePrefixMapper.lookup( number ), crmRecord, phoneNumberFormat ) );
				}
			}
		}
		update();
	}

	boolean isExternal() {
		Object selected = getSelectedItem();
		// && binds tighter than ||, so this is true when nothing is selected and EXTERNAL is an
		// option, or when the selection is a speed dial or an external entry.
		return selected == null && options.contains( SelectAddressOption.EXTERNAL ) || hasSpeedDial( selected ) || hasExternal( selected );
	}

	boolean isExternalAddressSelected() {
		if( externalAddressSource == ExternalAddressSource.COMBO_BOX ) {
			LOG.trace( "Address has to be selected from the external address list" );
			return true;
		}
		// Typed text counts as a number only when it is longer than 6 characters and holds only
		// digits, commas, spaces and punctuation. Example: "555-1234" (8 characters) gives true;
		// "12345" is too short and gives false.
		return address.length() > 6 && digitsOnlyPattern.matcher( address ).matches();
	}

	void setCRMRecordValue( CRMRecordValue crmRecord ) {
		this.crmRecord = crmRecord;
	}

	void setCRMRecordId( Long crmRecordId ) {
		this.crmRecordId = crmRecordId;
	}

	void setExternal( SelectAddressPane.ExternalAddress external ) {
		this.external = external;
	}

	AddressEx getAddressExternal( final long campaignId ) throws AddressException {
		LOG.entering( "getAddressExternal", campaignId );
		// Starts from the typed text and the record set through setCRMRecordValue and
		// setCRMRecordId; an explicit external address overrides all three.
		String number = address;
		CRMRecordValue crmRecord = this.crmRecord;
		Long crmRecordId = this.crmRecordId;
		if( external != null ) {
			number = external.getNumber();
			crmRecord = external.getCRMRecord();
			crmRecordId = crmRecord.getRecordID();
		}
		// Converts the localized entry to E.164 when possible; all validation below runs on the
		// converted form.
		final String realNumber = PhoneUtils.localizedToE164Try( number, phoneNumberFormat );
		if( StrUtils.isBlank( realNumber ) ){
			throw new AddressException( Messages.WARN_EMPTY_NUMBER );
		}
		// A number with a leading 1 that passes the NAN check gets its own message, which shows
		// the converted number; any other invalid number reports the text as entered.
		if( !PhoneUtils.Dnis.isValid( realNumber, phoneNumberFormat ) ) {
			if( PhoneUtils.Dnis.isNANNumberPrefixedBy1( realNumber ) ) {
				throw new AddressException(MessageFormat.format( Messages.ERR_SUPERFLUOUS_1, realNumber ) );
			}
			throw new AddressException( MessageFormat.format( MessageConstants.MSG_INVALID_NUMBER, number ) );
		}
		return AddressEx.createExternal( realNumber, crmRecord, crmRecordId, campaignId );
	}

	/**
	 * Chooses the address kind by which source list holds the selection; any other value is logged
	 * and rejected.
	 */
	AddressEx getAddressInternal( Object selected, boolean recordVoicemail ) {
		LOG.entering( "getAddress", selected, recordVoicemail );
		if( hasAgent( selected ) ) {
			return AddressEx.createAgent( getId( selected ), recordVoicemail );
		}
		if( hasSkill( selected ) ) {
			// Every selected skill is gathered from selectedItems, not just the one passed in, so
			// one address can cover several skills.
			Collection<Long> skillIds = new ArrayList<Long>();
			for( ValueHolder item : selectedItems ) {
				if( hasSkill( item ) ) {
					skillIds.add( item.getId() );
				}
			}
			// Voicemail recording is kept only for a single skill; with three skills selected the
			// flag becomes false.
			return AddressEx.createSkills( skillIds, skillIds.size() == 1 && recordVoicemail );
		}
		if( hasT2Campaign( selected ) ) {
			return AddressEx.createCampaign( getId( selected ) );
		}
		LOG.error( "Unexpected holder: " + selected );
		throw new IllegalArgumentException();
	}

	/**
	 * Rebuilds the campaign list. Campaign ID 0 always sorts first; recently used campaigns and the
	 * selected campaign are moved to the top.
	 */
	void initCampaigns( final Collection<Long> campaignIds, final Long selectedCampaignId, final Long defaultCampaignId, CampaignSelectionOption selectionOption ) {
		LOG.entering( "initCampaigns", campaignIds, selectedCampaignId, defaultCampaignId, selectionOption );
		// A missing default and id 0 both mean there is no default.
		Long defaultId = defaultCampaignId == null || defaultCampaignId.longValue() == 0L ? null : defaultCampaignId;
		if( defaultId != null && selectionOption == CampaignSelectionOption.SELECT_DEFAULT ) {
			// With SELECT_DEFAULT the default is recorded as most recent, so applyRecent below
			// moves it to the front.
			updateCampaignHistory( defaultId );
		}
		final List<Long> temp = new ArrayList<Long>();
		if( options.contains( SelectAddressOption.READONLY_CAMPAIGN ) ) {
			// A read-only chooser offers only the selected campaign, or campaign 0 when none is
			// given, and skips sorting and recency.
			temp.add( selectedCampaignId != null ? selectedCampaignId.longValue() : 0L );
		} else {
			if( campaignIds != null ) {
				temp.addAll( campaignIds );
			}
			final Storage<?> campaignStorage = items.getCampaigns();
			Collections.sort( temp, new Comparator<Long>() {
				@Override
				public int compare( Long id1, Long id2 ) {
					if( id1.longValue() == 0L ) {
						return id2.longValue() == 0L ? 0 : -1;
					}
					if( id2.longValue() == 0L ) {
						return 1;
					}
					// Non-zero ids are ordered by campaign name with the default locale's
					// collator.
					return Collator.getInstance().compare( campaignStorage.getName( id1 ), campaignStorage.getName( id2 ) );
				}
			} );

			// This can move recent campaigns ahead of campaign 0. Example: sorted [0, A, B, C, D]
			// with recent [A, C] (C newest) becomes [A, 0, B, C, D] and then [C, A, 0, B, D].
			applyRecent( temp, recentCampaigns );
			if( selectedCampaignId != null ) {
				// The selected campaign is put first, ahead of the recent ones, even if it was not
				// in the list.
				setOnTop( temp, selectedCampaignId );
			}
		}
		// A single choice is never labeled as the default.
		if( temp.size() == 1 ) {
			defaultId = null;
		}
		campaigns.clear();
		for( Long id : temp ) {
			campaigns.add( CampaignHolder.create( id, defaultId, items.getCampaigns(), CAMPAIGN_HOLDER_VIEW.HIDE_EXTENSION ) );
		}
	}

	/**
	 * Text changes re-run the word filter through update(); an equal string does nothing.
	 */
	void setAddressText( String addr ) {
		LOG.entering( "setAddressText", addr ); //NON-NLS
		if( !address.equals( addr ) ) {
			address = addr;
			update();
		}
	}

	/**
	 * These membership tests rely on equals, which compares runtime class and id, so a new holder
	 * with the same id counts as contained.
	 */
	boolean hasSpeedDial( Object o ) {
		return speedDials.contains( o );
	}

	boolean hasAgent( Object o ) {
		return agentsList.contains( o );
	}

	boolean hasSkill( Object o ) {
		return skillsList.contains( o );
	}

	boolean hasT2Campaign( Object o ) {
		return t2CampaignsList.contains( o );
	}

	boolean hasExternal( Object o ) {
		return externalList.contains( o );
	}

	void setAddressSource( ExternalAddressSource externalAddressSource ) {
		this.externalAddressSource = externalAddressSource;
	}

	ExternalAddressSource getAddressSource() {
		return externalAddressSource;
	}

	void setEnableInput( boolean value ) {
		LOG.entering( "setEnableInput", value ); //NON-NLS
		if( inputEnabled != value ) {
			inputEnabled = value;
			update();
		}
	}

	boolean isEnableInput() {
		return inputEnabled;
	}

	/**
	 * The holder is added to agentsList when missing (for example, an agent filtered out by
	 * initAgents), so hasAgent and getAddressInternal recognize it. The list changes only at the
	 * next update().
	 */
	void setSelectedAgent( Long id ) {
		LOG.entering( "setSelectedAgent", id ); //NON-NLS
		final AgentHolder agentHolder = AgentHolder.create( id, items.getUsers(), agentStatePoller );
		if( !hasAgent( agentHolder ) ) {
			agentsList.add( agentHolder );
		}
		selectedEntry = agentHolder;
	}

	void setSelectedSkill( Long id ) {
		LOG.entering( "setSelectedSkill", id ); //NON-NLS
		// Not added to skillsList; hasSkill finds it only through an equal holder that initSkills
		// created.
		selectedEntry = SkillHolder.create( id, items.getSkills() );
	}

	void setSelectedItems( Object[] values ) {
		LOG.entering( "setSelectedItems", values ); //NON-NLS
		// Values not in the current listItems are dropped. The listener is called unconditionally,
		// so preshow must have set it.
		selectedItems.clear();
		if( values != null ) {
			for( Object o : values ) {
				if( listItems.contains( o ) ) {
					selectedItems.add( ( ValueHolder )o );
				}
			}
		}
		listener.updateControls();
	}

	ValueHolder getSelectedItem() {
		return selectedItems.isEmpty() ? null : selectedItems.iterator().next();
	}

	Collection<ValueHolder> getSelectedItems() {
		// A read-only live view; later selection changes show through it.
		return Collections.unmodifiableCollection( selectedItems );
	}

	String getSpeedDialNumber( Object o ) {
		if( hasSpeedDial( o ) ) {
			return ( ( SpeedDialHolder )o ).getNumber();
		}
		return null;
	}

	AddressEx getExternalAddressEx( Object o, long campaignId ) {
		if( hasExternal( o ) ) {
			ExternalHolder holder = ( ExternalHolder )o;
			CRMRecordValue crmRecord = holder.getCRMRecord();
			// Unlike getAddressExternal, this takes the number stored in the entry with no E.164
			// conversion or validation.
			return AddressEx.createExternal( holder.getNumber(), crmRecord, campaignId );
		}
		return null;
	}

	static Long getId( Object o ) {
		// Throws ClassCastException for anything that is not a ValueHolder.
		return ( ( ValueHolder )o ).getId();
	}

	IPersistentItem<?> [] getPersistentItems() {
		// Campaign 0 is saved as an empty name and restored from it. Speed dials have no blank id,
		// so empty names are skipped when they are loaded.
		return new IPersistentItem<?> [] {
				new ObjectsHistoryPersistentItem( CAMPAIGN_HISTORY_KEY, 0L, thisAgentId, items.getCampaigns(), recentCampaigns ),
				new ObjectsHistoryPersistentItem( SPEED_DIAL_HISTORY_KEY, null, thisAgentId, items.getSpeedDials(), recentSpeedDials ),
		};
	}

	void updateCampaignHistory( Long id ) {
		LOG.entering( "updateCampaignHistory", id ); //NON-NLS
		addHistoryItem( recentCampaigns, id, RECENT_CAMPAIGN_LIMIT );
	}

	/**
	 * Only values found in the speed dial list are recorded.
	 */
	void updateSpeedDialHistory( Object value ) {
		LOG.entering( "updateSpeedDialHistory", value ); //NON-NLS
		if( hasSpeedDial( value ) ) {
			SpeedDialHolder holder = ( SpeedDialHolder )value;
			addHistoryItem( recentSpeedDials, holder.getId(), RECENT_SPEED_DIAL_LIMIT );
		}
	}

	/**
	 * Records one entry per call target, then saves the whole call history and notifies the owner
	 * so suggestions refresh.
	 */
	void updateCallHistory( Object selectedItem, Address address ) {
		LOG.entering( "updateCallHistory", selectedItem, address );
		final Address.Type addressType = address.getType();
		switch( addressType ) {
			case EXTERNAL:
				// A speed dial call reaches here as an external address; it is recorded by speed
				// dial id, not by the number dialed.
				if( hasSpeedDial( selectedItem ) ) {
					final SpeedDialHolder holder = ( SpeedDialHolder )selectedItem;
					addHistoryItem( callHistoryItems, new CallHistoryItem( CallHistoryItem.Type.SPEED_DIAL, String.valueOf( holder.getId() ) ), RECENT_CALL_HISTORY_LIMIT );
				} else {
					addHistoryItem( callHistoryItems, new CallHistoryItem( CallHistoryItem.Type.EXTERNAL, address.getExternal().getNumber() ), RECENT_CALL_HISTORY_LIMIT );
				}
				break;
			case CAMPAIGN:
				addHistoryItem( callHistoryItems, new CallHistoryItem( CallHistoryItem.Type.CAMPAIGN, String.valueOf( address.getCampaign().getCampaignID() ) ), RECENT_CALL_HISTORY_LIMIT );
				break;
			case AGENT:
				addHistoryItem( callHistoryItems, new CallHistoryItem( CallHistoryItem.Type.AGENT, String.valueOf( address.getAgent().getAgentId() ) ), RECENT_CALL_HISTORY_LIMIT );
				break;
			case SKILLS:
				// Each skill is recorded separately, so calling six skills with a limit of 5
				// leaves only the last five skills in the history.
				for( Long skillId : address.getSkills().getSkills() ) {
					addHistoryItem( callHistoryItems, new CallHistoryItem( CallHistoryItem.Type.SKILL, String.valueOf( skillId ) ), RECENT_CALL_HISTORY_LIMIT );
				}
				break;
		}
		callHistoryPersistentItem.save( prefs );
		if( showItemsChangedListener != null ) {
			showItemsChangedListener.stateChanged( null );
		}
	}

	ArrayList<PhoneBoxValue> getCallHistory() {
		LOG.entering( "getCallHistory" );
		final ArrayList<PhoneBoxValue> result = new ArrayList<PhoneBoxValue>();
		// History is stored oldest first and each entry is inserted at index 0, so the result
		// lists the newest entry first.
		for( CallHistoryItem historyItem : callHistoryItems ) {
			try {
				final String value = historyItem.getValue();
				switch( historyItem.getType() ) {
					case SPEED_DIAL:
						// Entries for disabled or hidden kinds, and ids no longer in storage, are
						// left out without being removed from the history.
						if( areSpeedDialsEnabled() && isShowSpeedDials() ) {
							final Long id = Long.valueOf( value );
							if( items.getSpeedDials().findById( id ) != null ) {
								result.add( 0, SpeedDialHolder.create( id, items.getSpeedDials(), phoneNumberFormat ) );
							}
						}
						break;
					case CAMPAIGN:
						if( areT2CampaignsEnabled() && isShowT2Campaigns() ) {
							final Long id = Long.valueOf( value ); 
							if( items.getCampaigns().findById( id ) != null ) {
								result.add( 0, CampaignHolder.create( id, null, items.getCampaigns(), CAMPAIGN_HOLDER_VIEW.SHOW_EXTENSION ) );
							}
						}
						break;
					case EXTERNAL:
						if( areExternalEnabled() ) {
							// TODO crmEntry support
							result.add( 0, new ExternalHolder( value, phonePrefixMapper.lookup( value ), phoneNumberFormat ) );
						}
						break;
					case AGENT:
						if( areAgentsEnabled() && isShowAgents() ) {
							final Long id = Long.valueOf( value );
							if( items.getUsers().findById( id ) != null ) {
								result.add( 0, AgentHolder.create( id, items.getUsers(), agentStatePoller ) );
							}
						}
						break;
					case SKILL:
						if( areSkillsEnabled() && isShowSkills() ) {
							final Long id = Long.valueOf( value );
							if( items.getSkills().findById( id ) != null ) {
								result.add( 0, SkillHolder.create( id, items.getSkills() ) );
							}
						}
						break;
				}
			} catch( NumberFormatException e ) {
				LOG.error( "Error reading call history from registry", e );
			}
		}
		// With E.164 formatting, the country code suggestions follow the history entries.
		if( phoneNumberFormat.isE164()){
			result.addAll( countryCodesList );
		}
		return result;
	}

	private void initSpeedDials() {
		LOG.entering( "initSpeedDials" ); //NON-NLS
		// Speed dials are sorted by name, then recently used ones are moved to the front, newest
		// first.
		final List<Long> ids = items.getSpeedDials().getIDsSortedByName();
		applyRecent( ids, recentSpeedDials );
		speedDials.clear();
		speedDials.ensureCapacity( ids.size() );
		for( Long id : ids ) {
			speedDials.add( SpeedDialHolder.create( id, items.getSpeedDials(), phoneNumberFormat ) );
		}
	}

	private void initAgents() {
		LOG.entering( "initAgents" );
		final Storage<UserItem> users = items.getUsers();
		// Unlike initSpeedDials, this appends without clearing agentsList.
		agentsList.ensureCapacity( users.getIDs().size() );
		for( UserItem user : users.getValues() ) {
			final Long id = user.getId();
			// This agent is left out unless INCLUDE_THIS_AGENT is set or no agent id is known.
			// Inactive users and users without the agent role are left out. With CALL_TRANSFER,
			// only users who can receive transfers remain.
			if(( options.contains( SelectAddressOption.INCLUDE_THIS_AGENT ) || ( thisAgentId == null || !thisAgentId.equals( id ) ) )
			&& user.isActive() && user.hasAgentRole()
			&& ( !options.contains( SelectAddressOption.CALL_TRANSFER ) || user.canReceiveTransfer() )
			) {
				agentsList.add( AgentHolder.create( id, users, agentStatePoller ) );
			}
		}
		// Sorted by the displayed name, which already includes extension and e-mail.
		Collections.sort( agentsList, NamedObjectComparator.getInstance() );
	}

	private void initSkills() {
		LOG.entering( "initSkills" ); //NON-NLS
		final List<Long> ids = items.getSkills().getIDsSortedByName();
		skillsList.ensureCapacity( ids.size() );
		for( Long id : ids ) {
			skillsList.add( SkillHolder.create( id, items.getSkills() ) );
		}
	}

	private void initT2Campaigns() {
		LOG.entering( "initT2Campaigns" ); //NON-NLS
		if( !options.contains( SelectAddressOption.INBOUND_RUNNING_CAMPAIGNS ) ) {
			return;
		}
		final Storage<CampaignItem> localCampaigns = items.getCampaigns();
		t2CampaignsList.ensureCapacity( localCampaigns.getIDs().size() );
		for( CampaignItem campaign : items.getCampaigns().getValues() ) {
			// Only inbound campaigns that are running or starting qualify.
			if( FlagsUtil.isSet( campaign.getFlags(), CampaignAttributes.INBOUND_FLAG ) 
			&& ( campaign.getState() == CampaignStateValue.RUNNING || campaign.getState() == CampaignStateValue.STARTING ) ) {
				t2CampaignsList.add( CampaignHolder.create( campaign.getId(), null, localCampaigns, CAMPAIGN_HOLDER_VIEW.SHOW_EXTENSION ) );
			}
		}
		Collections.sort( t2CampaignsList, NamedObjectComparator.getInstance() );
	}

	private void update() {
		LOG.entering( "update" ); //NON-NLS
		// With a non-text address source the list stays empty, but the selection is still repaired
		// and the listener notified.
		listItems.clear();
		if( externalAddressSource != ExternalAddressSource.TEXT_FIELD ) {
			listItemsChanged();
			return;
		}
		// A preset agent or skill replaces the whole list and bypasses the word filter.
		if( selectedEntry != null ) {
			listItems.add( selectedEntry );
			listItemsChanged();
			return;
		}
		// External entries are always added first, while every other kind depends on both its show
		// flag and its enabled check.
		listItems.addAll( externalList );
		if( showSpeedDials && areSpeedDialsEnabled() ) {
			listItems.addAll( speedDials );
		}
		if( showAgents && areAgentsEnabled() ) {
			listItems.addAll( agentsList );
		}
		if( showSkills && areSkillsEnabled() ) {
			listItems.addAll( skillsList );
		}
		if( showT2Campaigns && areT2CampaignsEnabled() ) {
			listItems.addAll( t2CampaignsList );
		}
		// The filter runs last, across all kinds together.
		addMatchesToList();
		listItemsChanged();
	}

	private void listItemsChanged() {
		updateSelectedItems();
		if( listener != null ) {
			listener.update();
		}
	}

	private void updateSelectedItems() {
		// Drops selections no longer shown. If nothing is left, the first entry is selected, so a
		// non-empty list always has a selection.
		selectedItems.retainAll( listItems );
		if( selectedItems.isEmpty() && !listItems.isEmpty() ) {
			selectedItems.add( listItems.get( 0 ) );
		}
	}

	private <T extends ValueHolder> void addMatchesToList() {
		// Empty text gives no words, and every entry then matches.
		final String[] words = address.length() == 0 ? new String [] {} : wordSplitPattern.split( address );
		// Removal is deferred until after the index loop, so that removing entries does not shift
		// the indices still being read.
		final List<ValueHolder> objToDelete = new ArrayList<ValueHolder>();
		for( int i = 0; i < listItems.size(); ++i ) {
			if( !hasMatches( listItems.get( i ), words ) ) {
				objToDelete.add( listItems.get( i ) );
			}
		}
		for( ValueHolder v : objToDelete ) {
			listItems.remove( v );
		}
	}

	/**
	 * Entry point for callers outside the model; anything that is not a ValueHolder never matches.
	 */
	static boolean hasMatches( Object object, String address ) {
		final String[] words = address.length() == 0 ? new String [] {} : wordSplitPattern.split( address );
		return object instanceof ValueHolder ? hasMatches( ( ValueHolder )object, words ) : false;
	}

	private static boolean hasMatches( ValueHolder valueHolder, String[] words ) {
		String text;
		// The searched text is built the same way as in the ValueHolder constructor, so the stored
		// word offsets line up with it.
		if( valueHolder.getAdditionalTextForFilter() == null ){
			text = valueHolder.getName();
		} else {
			text = valueHolder.getName()+","+valueHolder.getAdditionalTextForFilter();
		}
		final int[] nameWords = valueHolder.getWords();
		boolean matches = true;
		// Every typed word must be a case-insensitive prefix of some word in the text. Example:
		// for name "John Smith" the starts are 0 and 5; "sm jo" matches through offsets 5 and 0,
		// while "mi" matches no start, so the entry is filtered out.
		for( String word : words ) {
			matches = false;
			for( int start : nameWords )
				if( text.regionMatches( true, start, word, 0, word.length() ) ) {
					matches = true;
					break;
				}
			if( !matches ) {
				break;
			}
		}
		return matches;
	}

	boolean areExternalEnabled() {
		// READONLY_ADDRESS turns off every address kind in these checks.
		return !options.contains( SelectAddressOption.READONLY_ADDRESS )
			&& options.contains( SelectAddressOption.EXTERNAL );
	}

	boolean areAgentsEnabled() {
		return !options.contains( SelectAddressOption.READONLY_ADDRESS )
			&& options.contains( SelectAddressOption.AGENT );
	}

	boolean areSkillsEnabled() {
		return !options.contains( SelectAddressOption.READONLY_ADDRESS )
			&& options.contains( SelectAddressOption.SKILLS );
	}

	boolean areSpeedDialsEnabled() {
		return !options.contains( SelectAddressOption.READONLY_ADDRESS )
			&& options.contains( SelectAddressOption.SPEED_DIAL )
			&& !items.getSpeedDials().getIDs().isEmpty();
	}

	boolean areT2CampaignsEnabled() {
		return !options.contains( SelectAddressOption.READONLY_ADDRESS )
			&& options.contains( SelectAddressOption.INBOUND_RUNNING_CAMPAIGNS );
	}

	PhoneBoxValueFactory getPhoneBoxValueFactory() {
		return phoneBoxValueFactory;
	}

	PhonePrefixMapper getPhonePrefixMapper() {
		return phonePrefixMapper;
	}

	/**
	 * Ids absent from the list are ignored. Because recent lists are oldest first and each one is
	 * inserted at index 0, the newest ends first: recent [A, B] applied to [X, A, B] gives [A, X,
	 * B], then [B, A, X].
	 */
	private static void applyRecent( final List<Long> ids, Collection<Long> recent ) {
		LOG.entering( "applyRecent", ids, recent ); //NON-NLS
		for( Long id : recent ) {
			if( ids.remove( id ) ) {
				ids.add( 0, id );
			}
		}
	}

	private static void setOnTop( List<Long> ids, Long id ) {
		LOG.entering( "setOnTop", ids, id ); //NON-NLS
		// The id is inserted even when it was not in the list.
		ids.remove( id );
		ids.add( 0, id );
	}

	/**
	 * Drops any equal entry, appends the value as newest and trims from the front. Example with
	 * limit 3: [A, B, C] plus B gives [A, C, B]; then adding D gives [C, B, D].
	 */
	private static <T> void addHistoryItem( List<T> list, T value, int limit ) {
		LOG.entering( "addHistoryItem", list, value, limit ); //NON-NLS
		list.remove( value );
		list.add( value );
		while( list.size() > limit ) {
			list.remove( 0 );
		}
	}

	/**
	 * Converts the phone prefix map to country code suggestions.
	 * 
	 * @return country code suggestions, sorted by text in the current locale
	 */
	private static List<PhoneBoxValue> createCountryList(Map<Integer,String> phonePrefixMap) {
		List<PhoneBoxValue> result = new ArrayList<PhoneBoxValue>();
		ImageIcon icon = CCImageCache.getSingleton().getIcon( "resources/images/phone.png" ); //NON-NLS
		for(Map.Entry<Integer, String> entry : phonePrefixMap.entrySet()){
			// Each prefix key becomes a text such as "+1", with the mapped description as the
			// hint, flagged as a suggestion.
			result.add(new PhonePrefixHolder(icon, "+" + entry.getKey(), entry.getValue(), true));
		}
		// Sort cc by current locale
		Collections.sort( result, new Comparator<PhoneBoxValue>() {
			@Override
			public int compare( PhoneBoxValue o1, PhoneBoxValue o2 ) {
				// The ordering is by text, not by number, so "+20" sorts before "+3".
				return Collator.getInstance( Locale.getDefault() ).compare( o1.getText(), o2.getText() );
			}
		} );
		return result;
	}

	public enum CampaignSelectionOption {
		SELECT_DEFAULT, SELECT_RECENT
	}
	
	/**
	 * A checked failure whose message getAddressExternal fills from the message constants.
	 */
	static class AddressException extends Exception {

		public AddressException() {
			this( null );
		}

		public AddressException( String message ) {
			super( message );
		}
	}

	/**
	 * A phone box value for typed text and country code suggestions; equality and hashing use the
	 * hint, the suggestion flag and the text but ignore the icon.
	 */
	static class PhonePrefixHolder implements PhoneBoxValue {
		private static final long serialVersionUID = 1L;
		private final ImageIcon icon;
		private final String text;
		private final String hint;
		private final boolean isSuggestion;

		public PhonePrefixHolder( ImageIcon icon, String text, String hint, boolean isSuggestion ) {
			this.icon = icon;
			this.text = text;
			this.hint = hint;
			this.isSuggestion = isSuggestion;
		}

		@Override
		public ImageIcon getIcon() {
			return icon;
		}

		@Override
		public String getText() {
			return text;
		}

		@Override
		public String getHint() {
			return hint;
		}

		@Override
		public boolean isSuggestion() {
			return isSuggestion;
		}

		// Formatter:OFF
		// @formatter:OFF
		
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ( ( hint == null ) ? 0 : hint.hashCode() );
			result = prime * result + ( isSuggestion ? 1231 : 1237 );
			result = prime * result + ( ( text == null ) ? 0 : text.hashCode() );
			return result;
		}

		@Override
		public boolean equals( Object obj ) {
			if( this == obj ) return true;
			if( obj == null ) return false;
			if( getClass() != obj.getClass() ) return false;
			PhonePrefixHolder other = ( PhonePrefixHolder )obj;
			if( hint == null ) {
				if( other.hint != null ) return false;
			} else if( !hint.equals( other.hint ) ) return false;
			if( isSuggestion != other.isSuggestion ) return false;
			if( text == null ) {
				if( other.text != null ) return false;
			} else if( !text.equals( other.text ) ) return false;
			return true;
		}

		@Override
		public String toString() {
			return "BasePhoneBoxValue [icon=" + icon + ", text=" + text + ", hint=" + hint
				+ ", isSuggestion=" + isSuggestion + "]";
		}
		
		@Override
		public int compareTo( PhoneBoxValue other ) {
			// Orders by display text with the default locale's collator, like ValueHolder.
			return Collator.getInstance( Locale.getDefault() ).compare( getText(), other.getText() );
		}

		// @formatter:ON
		// Formatter:ON

		@Override
		public String getAdditionalTextForFilter() {
			return null;
		}
	}

	/**
	 * Base entry for the list. Equality and hashing use the runtime class and id, and word start
	 * offsets are computed once at construction for the typed-text filter.
	 */
	static class ValueHolder implements PhoneBoxValue, NamedObject {
		private static final long serialVersionUID = 1L;
		/**
		 * Width of the state icons, available for laying out a column that holds them.
		 */
		public static final int STATE_ICON_WIDTH = READY_ICON.getIconWidth();
		private final Long id;
		private final String name;
		private final String hint;
		private final ImageIcon icon;
		private final int[] words;
		private final String additionalTextForFilter;

		public ValueHolder( Long id, String name ) {
			this( id, name, null, null, null );
		}

		public ValueHolder( Long id, String name, String hint, ImageIcon icon ) {
			this( id, name, hint, icon, null );
		}

		public ValueHolder( Long id, String name, String hint, ImageIcon icon, String additionalTextForFilter ) {
			this.id = id;
			this.name = name;
			this.hint = hint;
			this.icon = icon;
			this.additionalTextForFilter = additionalTextForFilter;
			final List<Integer> temp = new ArrayList<Integer>();
			int index = 0;
			String searchSrc;
			if( additionalTextForFilter == null )
				searchSrc = name;
			else
				searchSrc = name + "," + additionalTextForFilter;
			// Collect the start offsets of the words in the searchable text
			final Matcher m = wordSplitPattern.matcher( searchSrc );
			while( m.find() ) {
				if( index != m.start() ) {
					temp.add( index );
				}
				index = m.end();
			}
			// The tail after the last separator is added unless it ends at the name's length.
			// Example: "John Smith" gives offsets [0, 5]; "Bob" with additional text "555"
			// searches "Bob,555" and gives [0, 4].
			if( index != name.length() ) {
				temp.add( index );
			}
			words = new int[temp.size()];
			for( int i = 0; i < words.length; ++i ) {
				words[i] = temp.get( i );
			}
		}

		public Long getId() {
			return id;
		}

		@Override
		public ImageIcon getIcon() {
			return icon;
		}

		public Icon getStateIcon() {
			return null;
		}

		@Override
		public String getName() {
			return name;
		}

		public int[] getWords() {
			return words;
		}

		@Override
		public String toString() {
			return name;
		}

		// Formatter:OFF
		// @formatter:OFF
		
		@Override
		public int hashCode() {
			return id == null ? 0 : id.hashCode();
		}

		@Override
		public boolean equals( Object other ) {
			// Holders of different kinds never compare equal, even with the same id.
			return this == other ? true : other != null && getClass() == other.getClass() && id.equals(( ( ValueHolder )other ).id );
		}

		// @formatter:ON
		// Formatter:ON

		@Override
		public String getText() {
			return getName();
		}

		@Override
		public String getHint() {
			return hint;
		}

		@Override
		public boolean isSuggestion() {
			return false;
		}

		@Override
		public int compareTo( PhoneBoxValue other ) {
			return Collator.getInstance( Locale.getDefault() ).compare( getText(), other.getText() );
		}

		@Override
		public String getAdditionalTextForFilter() {
			return additionalTextForFilter;
		}
	}

	/**
	 * An external number entry. Its id is always 0, so equality also compares the CRM record, the
	 * number and the name.
	 */
	static class ExternalHolder extends ValueHolder {
		private final String number;
		private final String additionalTextForFilter;
		private final CRMRecordValue crmRecord;

		/**
		 * Used for call history entries, where the number is also the name and there is no CRM
		 * record.
		 */
		public ExternalHolder( String number, String hint, PhoneUtils.NumberFormat numberFormat ) {
			this( number, number, hint, null, numberFormat );
		}

		public ExternalHolder( String name, String number, String hint, CRMRecordValue crmRecord, PhoneUtils.NumberFormat numberFormat ) {
			super( 0L, name, hint, EXTERNAL_ICON, number );
			this.number = number;
			this.crmRecord = crmRecord;
			// The filter getter returns this localized form of the number, produced by
			// e164ToLocalizedTry.
			this.additionalTextForFilter = PhoneUtils.e164ToLocalizedTry( number, numberFormat );
		}

		public String getNumber() {
			return number;
		}

		@Override
		public String getAdditionalTextForFilter() {
			return additionalTextForFilter;
		}

		public CRMRecordValue getCRMRecord() {
			return crmRecord;
		}

		@Override
		public String getHint() {
			String result = Strings.TEXT_EXTERNAL_NUMBER_HINT;
			// The hint is the external-number text, followed by the prefix description when one is
			// set.
			result = StringUtils.isBlank( super.getHint() ) ? result : result + ", " + super.getHint(); //$NON-NLS-1$
			return result;
		}

		// Formatter:OFF
		// @formatter:OFF
		
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = super.hashCode();
			result = prime * result + ( ( crmRecord == null ) ? 0 : crmRecord.hashCode() );
			result = prime * result + ( ( number == null ) ? 0 : number.hashCode() );
			return result;
		}

		@Override
		public boolean equals( Object obj ) {
			if( this == obj ) return true;
			if( !super.equals( obj ) ) return false;
			if( getClass() != obj.getClass() ) return false;
			ExternalHolder other = ( ExternalHolder )obj;
			if( crmRecord == null ) {
				if( other.crmRecord != null ) return false;
			} else if( !crmRecord.equals( other.crmRecord ) ) return false;
			if( number == null ) {
				if( other.number != null ) return false;
			} else if( !number.equals( other.number ) ) return false;
			if( !StringUtils.equals(getName(), other.getName() ) ){
				return false;
			}
			return true;
		}
		
		// @formatter:ON
		// Formatter:ON
	}

	private static class CampaignHolder extends ValueHolder {
		protected CampaignHolder( Long id, String name ) {
			super( id, name, Strings.TEXT_CAMPAIGN, CAMPAIGN_ICON );
		}

		/**
		 * The default campaign gets the default label. The extension is added only with
		 * SHOW_EXTENSION, when the campaign is found and it has an extension.
		 */
		public static CampaignHolder create( Long id, Long defaultCampaignId, Storage<CampaignItem> campaigns, CAMPAIGN_HOLDER_VIEW holderView ) {
			String campaignName = campaigns.getName( id );
			if( id.equals( defaultCampaignId ) ) {
				campaignName = MessageFormat.format( com.syratec.cc.ui.i18n.common.nt.Strings.TEXT_DEFAULT_CAMPAIGN, campaignName );
			}
			final CampaignItem campaign = holderView == CAMPAIGN_HOLDER_VIEW.SHOW_EXTENSION ? campaigns.findById( id ) : null;
			if( campaign != null ) {
				final String extension = campaign.getExtension();
				if( extension != null ) {
					return new CampaignHolder( id, MessageFormat.format( com.syratec.cc.ui.i18n.common.nt.Strings.TEXT_CAMPAIGN_WITH_EXTENSION, campaignName, extension ) );
				}
			}
			return new CampaignHolder( id, campaignName );
		}
	}
	
	private static enum CAMPAIGN_HOLDER_VIEW {
		SHOW_EXTENSION, HIDE_EXTENSION
	}

	private static class AgentHolder extends ValueHolder {
		private final AgentStatePoller agentStatePoller;

		private AgentHolder( Long id, String name, AgentStatePoller agentStatePoller ) {
			super( id, name, Strings.TEXT_INTERNAL_AGENT_HINT, AGENT_ICON );
			this.agentStatePoller = agentStatePoller;
		}

		public static AgentHolder create( Long id, Storage<UserItem> users, AgentStatePoller agentStatePoller ) {
			final UserItem user = users.findById( id );
			// Prefer the full name when it is set
			final String name = StringUtils.isEmpty( user.getFullName() ) ? user.getName(): user.getFullName();
			// The label combines the name with the user's extension and e-mail address.
			return new AgentHolder( id, MessageFormat.format( com.syratec.cc.ui.i18n.common.nt.Strings.TEXT_USER_WITH_EXTENSION_AND_EMAIL, name, user.getExtension(), user.getEMail() ), agentStatePoller );
		}

		@Override
		public Icon getStateIcon() {
			// Without a poller no state icon is shown. An agent missing from the polled map is
			// shown as logged out, and any state other than ready or not ready is logged and also
			// shown as logged out.
			if( agentStatePoller == null ) {
				return null;
			}
			final Integer state = agentStatePoller.get().get( getId() );
			if( state == null ) {
				return LOGGED_OUT_ICON;
			}
			switch( state.intValue() ) {
				case AgentStateValue.READY:
					return READY_ICON;
				case AgentStateValue.NOT_READY:
					return NOT_READY_ICON;
				default:
					LOG.error( "Agent with Id " + getId() + " has unexpected state value " + state );
					return LOGGED_OUT_ICON;
			}
		}
	}

	private static class SkillHolder extends ValueHolder {
		public SkillHolder( Long id, String name ) {
			super( id, name, Strings.TEXT_SKILL_HINT, SKILL_ICON );
		}
		public static SkillHolder create( Long id, Storage<?> skills ) {
			return new SkillHolder( id, skills.getName( id ) );
		}
	}

	private static class SpeedDialHolder extends ValueHolder {
		private final String number;

		public SpeedDialHolder( Long id, String name, String number ) {
			super( id, name, Strings.TEXT_SPEED_DIAL_HINT, SPEED_DIAL_ICON, number );
			this.number = number;
		}

		public String getNumber() {
			return number;
		}
		
		/**
		 * The label combines name, description and localized number, while the raw stored number
		 * is kept for dialing and passed as the filter text.
		 */
		public static SpeedDialHolder create( Long id, Storage<SpeedDialItem> speedDials, PhoneUtils.NumberFormat nf ) {
			final SpeedDialItem sd = speedDials.findById( id );
			String numberForDescr = PhoneUtils.e164ToLocalizedTry( sd.getNumber(), nf );
			return new SpeedDialHolder( id, MessageFormat.format( com.syratec.cc.ui.i18n.common.nt.Strings.TEXT_SPEED_DIAL, sd.getName(), sd.getDescription(), numberForDescr ), sd.getNumber() );
		}
	}
	
	/**
	 * Stores a list of strings as one preference value joined by ':' under a key made of "value-"
	 * and the agent id. When that key is missing, it loads the shared "value" key instead.
	 */
	private static abstract class HistoryPersistentItem extends PersistentItemBase<String> {
		private static final Logger LOG = new Logger( HistoryPersistentItem.class );
		private static final String DEFAULTVALUE = "value";
		private static final char SEPARATOR = ':';
		private final String personalValue;

		public HistoryPersistentItem( String key, long agentId ) {
			super( "", key );
			this.personalValue = DEFAULTVALUE + '-' + agentId;
		}

		@Override
		protected void doLoad( String item, Preferences prefs ) {
			final String stored = prefs.get( personalValue, prefs.get( DEFAULTVALUE, "" ) );
			LOG.debug( "Loading recent: " + stored );
			// splitPreserveAllTokens keeps empty tokens, so an empty name survives a round trip:
			// ["", "Sales"] is saved as ":Sales" and read back as the same two values. An empty
			// stored string yields no values.
			doLoad( StringUtils.splitPreserveAllTokens( stored, SEPARATOR ) );
		}

		@Override
		protected void doSave( String item, Preferences prefs ) {
			final StringBuilder builder = new StringBuilder();
			boolean first = true;
			for( String name : doSave() ) {
				if( !first ) {
					builder.append( SEPARATOR );
				} else {
					first = false;
				}
				builder.append( name );
			}
			final String result = builder.toString();
			LOG.debug( "Saving recent campaigns: " + result );
			prefs.put( personalValue, result );
		}

		protected abstract void doLoad( String[] values );
		protected abstract Collection<String> doSave();
	}
	
	/**
	 * Serializes each call history entry as "TYPE=value" inside the ':'-joined string, for example
	 * "AGENT=12:SKILL=7".
	 */
	private static class CallHistoryPersistentItem extends HistoryPersistentItem {
		private static final String SEPARATOR = "=";
		private final Collection<CallHistoryItem> historyItems;


		public CallHistoryPersistentItem( String key, long agentId, Collection<CallHistoryItem> addresses ) {
			super( key, agentId );
			this.historyItems = addresses;
		}
		
		@Override
		protected void doLoad( String[] values ) {
			// Clears the shared list first, so a reload replaces the history instead of appending
			// to it.
			historyItems.clear();
			for( String value : values ) {
				final CallHistoryItem address = CallHistoryItem.fromParam( value, SEPARATOR );
				// Entries that cannot be parsed are dropped.
				if (address != null){
					historyItems.add( address );
				}
			}
		}
		
		@Override
		protected Collection<String> doSave() {
			final Collection<String> result = new ArrayList<String>();
			for( CallHistoryItem historyItem : historyItems ) {
				result.add( historyItem.toParam( SEPARATOR ) );
			}
			return result;
		}
	}
	
	/**
	 * Persists ids by object name, so on load they are resolved through storage and names no
	 * longer found are dropped; the empty name stands for blankId.
	 */
	private static class ObjectsHistoryPersistentItem extends HistoryPersistentItem {
		private static final Logger LOG = new Logger( ObjectsHistoryPersistentItem.class );
		private final Long blankId;
		private final Storage<?> storage;
		private final Collection<Long> ids;

		public ObjectsHistoryPersistentItem( String key, Long blankId, long agentId, Storage<?> storage, Collection<Long> ids ) {
			super( key, agentId );
			this.blankId = blankId;
			this.storage = storage;
			this.ids = ids;
		}

		@Override
		protected void doLoad( String[] values ) {
			ids.clear();
			for( String name : values ) {
				LOG.trace( "Recent name: " + name );
				// For speed dials blankId is null, so an empty name adds nothing.
				final Long id = name == null || name.length() == 0 ? blankId : storage.findIdByName( name );
				if( id != null ) {
					ids.add( id );
				}
			}
		}

		@Override
		protected Collection<String> doSave() {
			final Collection<String> result = new ArrayList<String>( ids.size() );
			for( Long id : ids ) {
				String name = null;
				// Ids whose object is no longer in storage are skipped when saving.
				if( id.equals( blankId ) ) {
					name = "";
				} else {
					final NamedIdObject<Long> campaign = storage.findById( id );
					if( campaign != null ) {
						name = campaign.getName();
					}
				}
				if( name != null ) {
					result.add( name );
				}
			}
			return result;
		}
	}
	
	/**
	 * One call history entry; equality uses type and value, which lets addHistoryItem remove an
	 * earlier duplicate before it appends the newer entry.
	 */
	private static class CallHistoryItem {
		public enum Type {
			EXTERNAL, SPEED_DIAL, AGENT, SKILL, CAMPAIGN
		};
		private final Type itemType;
		private final String value;
		
		public CallHistoryItem( Type type, String value ) {
			this.itemType = type;
			this.value = value;
		}
		
		public Type getType() {
			return itemType;
		}

		public String getValue() {
			return value;
		}
		
		public String toParam( String separator ) {
			return StringUtils.join( new Object[] { itemType, value }, separator );
		}

		public static CallHistoryItem fromParam( String param, String separator ) {
			try {
				// split drops empty tokens. Too few parts or an unknown type name throws, and the
				// catch below turns that into null.
				final String[] addressParts = StringUtils.split( param, separator );
				final String addressType = addressParts[0];
				final String addressValue = addressParts[1];
				return new CallHistoryItem( Type.valueOf( addressType ), addressValue );
			} catch( Exception e ) {
				return null;
			}
		}
		// Formatter:OFF
		// @formatter:OFF
		
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ( ( itemType == null ) ? 0 : itemType.hashCode() );
			result = prime * result + ( ( value == null ) ? 0 : value.hashCode() );
			return result;
		}

		@Override
		public boolean equals( Object obj ) {
			if( this == obj ) return true;
			if( obj == null ) return false;
			if( getClass() != obj.getClass() ) return false;
			CallHistoryItem other = ( CallHistoryItem )obj;
			if( itemType == null ) {
				if( other.itemType != null ) return false;
			} else if( !itemType.equals( other.itemType ) ) return false;
			if( value == null ) {
				if( other.value != null ) return false;
			} else if( !value.equals( other.value ) ) return false;
			return true;
		}
		// @formatter:ON
		// Formatter:ON	
	}	

	/**
	 * Builds phone box values from typed text. Text that starts with '+' once punctuation is
	 * removed gets the external-number hint when the number is valid, followed by any prefix
	 * description.
	 */
	private static class PhoneBoxValueFactory implements PhoneBox.Factory {
		private static final long serialVersionUID = 1L;
		private final PhonePrefixMapper phonePrefixMapper;
		private final PhoneUtils.NumberFormat phoneNumberFormat;

		public PhoneBoxValueFactory( PhonePrefixMapper phonePrefixMapper, PhoneUtils.NumberFormat phoneNumberFormat ) {
			this.phonePrefixMapper = phonePrefixMapper;
			this.phoneNumberFormat = phoneNumberFormat;
		}

		@Override
		public PhoneBoxValue create( String text ) {
			try {
				final String filteredText = PhoneBox.Filter.drainPunctChars( text );
				String hint = "";
				if( StringUtils.startsWith( filteredText, "+") ){ 
					// The original text, not the filtered one, is converted for validation, while
					// the prefix lookup uses the filtered text.
					String realNumber = PhoneUtils.localizedToE164Try( text, phoneNumberFormat );
					hint = PhoneUtils.Dnis.isValid( realNumber, phoneNumberFormat ) ? Strings.TEXT_EXTERNAL_NUMBER_HINT : "";
					String description = phonePrefixMapper.lookup( filteredText );
					if( !StringUtils.isBlank( description ) ) {
						hint += ( hint.isEmpty() ? "" : ", " ) + description;
					}
				}
				return new PhonePrefixHolder( CCImageCache.getSingleton().getIcon( "resources/images/phone.png" ), text, hint, true );
			} catch( NumberFormatException e ) {
				// A NumberFormatException raised while building the value gives no value.
				return null;
			}
		}

		@Override
		public PhoneBoxValue create( PhoneBoxValue value, String newText ) {
			// Copies icon and hint onto the new text and always marks the result as a suggestion.
			return new PhonePrefixHolder( value.getIcon(), newText, value.getHint(), true );
		}

		@Override
		public PhoneBoxValue create( ImageIcon icon, String text, String hint ) {
			// Values built from an explicit icon, text and hint are never marked as suggestions.
			return new PhonePrefixHolder( icon, text, hint, false );
		}

	}
}
