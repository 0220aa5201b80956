/*
 * A Swing panel for choosing a call destination: an external number typed into an auto-completing
 * phone box or picked from a CRM record's numbers, or an entry from a list of agents, skills,
 * speed dials and campaigns, with an optional campaign combo. The constructor builds the widgets,
 * and user edits to text, list selection, checkboxes and the CRM number combo are pushed into
 * SelectAddressModel. The model calls back through the listener installed in preshow, which
 * triggers updateAll to rebuild the list, the campaign combo and the enabled states. process
 * resolves the current state into an AddressEx, records history and hands it to
 * SelectAddressPaneListener. The addressInternalUpdate flag marks changes made by the pane itself
 * so they are not fed back to the model as user input.
 */
package com.syratec.cc.ui.common.selectaddress;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.CCImageCache;
import com.syratec.cc.ui.IPersistentItem;
import com.syratec.cc.ui.Persistency;
import com.syratec.cc.ui.common.CRMFieldTranslator;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.IdObject;
import com.syratec.ui.CompositeIcon;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.GettingKeySelectionManager;
import com.syratec.ui.SimpleDocumentAdapter;
import com.syratec.ui.UIUtils;
import com.syratec.ui.phonebox.PhoneBox;
import com.syratec.ui.phonebox.PhoneBoxValue;
import com.syratec.ui.phonebox.PhoneNumberConverter;
import com.syratec.util.Getter;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.SortedMap;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.log4j.Level;

/**
 * Model callbacks reach this pane only after preshow has registered them; closed forwards the end
 * of use to the model.
 */
public class SelectAddressPane extends JPanel {

	private static final Logger LOG = new Logger(SelectAddressPane.class);

	private static final String SHOW_AGENTS_KEY = "show_agents";
	private static final String SHOW_SKILLS_KEY = "show_skills";
	private static final String SHOW_SPEED_DIALS_KEY = "show_speed_dials";
	private static final String SHOW_T2CAMPAIGNS_KEY = "show_t2campaigns";
	private static final int DEFAULT_ROW_COUNT = 6;
	private static final int HGAP = 7;
	private static final int STATE_ICON_GAP = 1;
	private static final int WIDTH_OF_CAMPAIGNS_COMBO = 250;
	/**
	 * Private copy of the caller's options, so adding EXTERNAL in the constructor leaves the
	 * caller's set untouched.
	 */
	private final EnumSet<SelectAddressOption> options;
	private final Items items;
	private final SelectAddressPaneListener listener;

	private final Component additionalPane;

	private JTextField tfAddress;
	private PhoneBox cbAutoCompletedAddress;
	private JList lsList;
	/**
	 * Kept in a field so updateData can detach it from the old selection model before installing a
	 * new one.
	 */
	private final ListSelectionListener listSelectionListener;

	private JCheckBox chAgents;
	private JCheckBox chSkills;
	private JCheckBox chSpeedDials;
	private JCheckBox chT2Campaigns;
	private JComboBox cbCampaigns;
	/**
	 * Filled by updateCombo on every refresh, even when cbCampaigns was never created because
	 * campaign selection is hidden.
	 */
	private final DefaultComboBoxModel comboModel = new DefaultComboBoxModel<>();
	/**
	 * The separator, list and options panel; enableInputComponents enables or disables it together
	 * with all its children.
	 */
	private Component cmOptionalPane;
	/**
	 * True while the pane itself rewrites the address text or history. While it is set, the
	 * document listener does not call setAddressText and updateAddressComboBox returns at once.
	 */
	private boolean addressInternalUpdate;

	/**
	 * Lets typing while the campaign combo has focus jump to an item by its ValueHolder name.
	 */
	private final JComboBox.KeySelectionManager comboSelectionManager = new GettingKeySelectionManager<>(new ValueHolderNameGetter());

	private final ValueHolderRenderer statelessHolderRenderer = new ValueHolderRenderer(ValueHolderRendererOption.NEVER_RENDER_STATE);
	// for combobox set width limit of 250 pixels so that long campaign name
	// must be cropped
	private final ValueHolderRenderer statelessHolderRendererForCampaigns = new ValueHolderRenderer(ValueHolderRendererOption.NEVER_RENDER_STATE, WIDTH_OF_CAMPAIGNS_COMBO);
	private final SelectAddressModel model;

	private final PhoneUtils.NumberFormat phoneNumberFormat;

	/**
	 * The options are completed before the model is built, because the model receives this.options
	 * and its EXTERNAL flag.
	 */
	SelectAddressPane(Address address, CRMRecordValue crmRecord, Collection<CRMRecordValue> crmRecords,
	        Long thisAgent, Items items, EnumSet<SelectAddressOption> options, AgentStatePoller agentStatePoller,
	        SelectAddressPaneListener listener, Component additionalPane, SortedMap<Integer, String> phonePrefixMap,
	        PhoneUtils.NumberFormat phoneNumberFormat)
	{
		LOG.entering("<init>", address, crmRecord, crmRecords, thisAgent, items, options);

		this.options = options.clone();
		// && binds tighter than ||, so EXTERNAL is added for an external address, or whenever a
		// CRM record or record collection is passed, whatever the address.
		if (address != null && address.getType() == Address.Type.EXTERNAL || crmRecord != null
		        || crmRecords != null)
		{
			this.options.add(SelectAddressOption.EXTERNAL);
		}
		this.items = items;
		this.additionalPane = additionalPane;
		this.listener = listener;
		this.phoneNumberFormat = phoneNumberFormat;

		model = new SelectAddressModel(thisAgent, items, this.options, agentStatePoller, phoneNumberFormat,
		        phonePrefixMap);
		listSelectionListener = new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Passes every selected list value, in index order, to the model.
				// ListSelectionModelImpl has already limited which rows can be selected together.
				model.setSelectedItems(lsList.getSelectedValues());
			}
		};

		createUI(address, crmRecord, crmRecords);
	}

	/**
	 * @param campaigns - IDs of all available campaigns
	 * @param selectedCampaign - campaign selected initially
	 * @param defaultCampaign - default campaign
	 * @param selectionOption - how the initially selected campaign is chosen
	 */

	public void initCampaigns(Collection<Long> campaigns, Long selectedCampaign, Long defaultCampaign,
	        SelectAddressModel.CampaignSelectionOption selectionOption)
	{
		// The combo shows these only once updateCombo copies model.getCampaigns() into comboModel
		// during updateAll.
		model.initCampaigns(campaigns, selectedCampaign, defaultCampaign, selectionOption);
	}

	/**
	 * Returns null when the model cannot form an address. Unlike process, it shows no warning and
	 * records no history.
	 */
	public Address getAddress() {
		try {
			return getAddressEx().address;
		} catch (SelectAddressModel.AddressException e) {
			return null;
		}
	}

	public void disableInput(boolean disable) {
		LOG.entering(Level.TRACE, "disableInput", disable);
		// Stores the inverted flag; updateAll reads it and disables the inputs again after each
		// refresh.
		model.setEnableInput(!disable);
	}

	public boolean canBeProcessed() {
		LOG.entering(Level.TRACE, "canBeProcessed");

		SelectAddressModel.ValueHolder selectedItem = model.getSelectedItem();

		if (model.isExternal()) {
			LOG.trace("tfAddress.getText() = " + tfAddress.getText());
			// In external mode, a non-blank typed text or a selected speed dial counts as an
			// address. A campaign must then also be chosen unless NO_CAMPAIGN_SELECTION is set.
			boolean addressEntered = !StrUtils.isBlank(tfAddress.getText()) || model.hasSpeedDial(selectedItem);
			return addressEntered
			        && (options.contains(SelectAddressOption.NO_CAMPAIGN_SELECTION) || cbCampaigns.getSelectedItem() != null);
		} else {
			LOG.trace("selectedItem  = " + selectedItem);
			return selectedItem != null;
		}
	}

	public Component getOptionalPane() {
		return cmOptionalPane;
	}

	public void process() {
		LOG.entering("process");
		// Runs before the address is resolved, so the speed-dial history is updated even when
		// getAddressEx throws.
		model.updateSpeedDialHistory(model.getSelectedItem());

		try {
			AddressEx addressEx = getAddressEx();
			// The call-history update may refresh the phone box. The flag makes that refresh and
			// any text change it causes count as internal rather than user input.
			addressInternalUpdate = true;
			try {
				model.updateCallHistory(model.getSelectedItem(), addressEx.address);
			} finally {
				addressInternalUpdate = false;
			}
			if (addressEx.address.getType() == Address.Type.EXTERNAL) {
				model.updateCampaignHistory(addressEx.campaignId);
			}
			listener.addressSelected(addressEx);
		} catch (SelectAddressModel.AddressException e) {
			String message = e.getMessage();
			// An exception without a message aborts processing with no dialog.
			if (message != null) {
				Five9OptionPane.showWarningDialog(this, message);
			}
		}
	}

	public void preshow() {
		LOG.entering("preshow");

		initAdditionalPane();

		// update does a full refresh. updateValueStates only repaints the list, so state icons
		// redraw without rebuilding its models. updateControls refreshes enabled states and
		// notifies the outer listener.
		model.preshow(new SelectAddressModelListener() {
			@Override
			public void update() {
				updateAll();
			}

			@Override
			public void updateValueStates() {
				lsList.repaint();
			}

			@Override
			public void updateControls() {
				updateControlsState();
				listener.updateControls(SelectAddressPane.this);
			}
		});

		updateAll();
	}

	public void closed() {
		LOG.entering("closed");
		model.closed();
	}

	public <T> void createPersistentItems(IPersistentItem<T> persistentItem) {
		// The checkboxes exist only when items are hidable, so only then are their states
		// persisted; the model's own items are always added.
		if (model.areItemsHidable()) {
			persistentItem.add(Persistency.createPersistentItem(chAgents, SHOW_AGENTS_KEY));
			persistentItem.add(Persistency.createPersistentItem(chSkills, SHOW_SKILLS_KEY));
			persistentItem.add(Persistency.createPersistentItem(chSpeedDials, SHOW_SPEED_DIALS_KEY));
			persistentItem.add(Persistency.createPersistentItem(chT2Campaigns, SHOW_T2CAMPAIGNS_KEY));
		}
		persistentItem.add(model.getPersistentItems());
	}

	private void updateControlsState() {
		LOG.entering("updateControlsState");
		if (cbCampaigns != null) {
			Object selected = model.getSelectedItem();
			// The campaign combo is enabled for a speed dial, an external entry or no selection,
			// which means a typed number. An internal agent or skill selection disables it.
			cbCampaigns.setEnabled(model.hasSpeedDial(selected) || model.hasExternal(selected)
			        || selected == null);
		}
	}

	public void updateAll() {
		LOG.entering(Level.TRACE, "updateAll");
		// Every input is enabled before the refresh and disabled again at the end when the model
		// forbids input, so the final state always matches model.isEnableInput().
		enableInputComponents(true);
		updateData();
		updateCombo();
		updateActions();
		updateControlsState();
		listener.updateControls(this);

		if (!model.isEnableInput()) {
			enableInputComponents(false);
		}
	}

	private void updateAddressComboBox() {
		LOG.entering(Level.TRACE, "updateAddressComboBox", addressInternalUpdate);
		if (addressInternalUpdate) {
			return;
		}

		// PhoneBox#getEditor#setText method is used to avoid filtering
		addressInternalUpdate = true;
		try {
			// tfAddress is still null on the first call from createAddressPane, which runs before
			// tfAddress is assigned. In that case the text is neither saved nor restored.
			String text = tfAddress != null ? tfAddress.getText() : null;
			// Clearing the selection and reloading the call history can replace the editor text.
			// The saved text is therefore put back and the popup hidden.
			cbAutoCompletedAddress.setSelectedItem(null);
			cbAutoCompletedAddress.getFilterableModel().setElements(model.getCallHistory());
			if (tfAddress != null) {
				tfAddress.setText(text);
				cbAutoCompletedAddress.setPopupVisible(false);
			}
		} finally {
			addressInternalUpdate = false;
		}
	}

	/**
	 * A single CRM record takes priority over the address, which then only supplies the current
	 * number. A plain address comes next, and a record collection is used only when neither is
	 * given.
	 */
	private void initAddress(Address address, CRMRecordValue crmRecord, Collection<CRMRecordValue> crmRecords,
	        JComboBox cbAddress)
	{
		if (crmRecord != null) {
			String currentNumber;
			if (address != null && address.getType() == Address.Type.EXTERNAL) {
				// Reduced to digits the same way as the record's number fields in doSetRecord, so
				// the equals comparison there can match.
				currentNumber = PhoneUtils.Dnis.filterDigitsOnly(address.getExternal().getNumber(), phoneNumberFormat);
			} else {
				currentNumber = null;
			}
			doSetRecord(crmRecord, currentNumber, cbAddress);
		} else if (address != null) {
			doSetAddress(address);
		} else if (crmRecords != null) {
			doSetAdresses(crmRecords);
		}
	}

	/**
	 * An external address is placed in the phone box, with its prefix lookup, and its CRM record
	 * id is stored. Agents and skills are selected in the model only when their id is found in
	 * items.
	 */
	private void doSetAddress(Address address) {
		LOG.entering("doSetAddress", address);
		switch (address.getType()) {
		case EXTERNAL:
			cbAutoCompletedAddress.setSelectedItem(new SelectAddressModel.ExternalHolder(address
			        .getExternal().getNumber(), model.getPhonePrefixMapper().lookup(
			        address.getExternal().getNumber()), phoneNumberFormat));
			model.setCRMRecordId(address.getExternal().getCRMRecordId());
			break;
		case AGENT:
			IdObject<Long> uv = items.getUsers().findById(address.getAgent().getAgentId());
			if (uv != null) {
				model.setSelectedAgent(uv.getId());
			}
			break;
		case SKILLS:
			// Only the first skill id of the address is used.
			Long id = address.getSkills().getSkills().iterator().next();
			if (items.getSkills().findById(id) != null) {
				model.setSelectedSkill(id);
			}
			break;
		}
		// Whatever the address type, the phone-box card is the one shown.
		model.setAddressSource(ExternalAddressSource.TEXT_FIELD);
	}

	private void doSetAdresses(Collection<CRMRecordValue> crmRecords) {
		model.setExternal(crmRecords);
		model.setAddressSource(ExternalAddressSource.TEXT_FIELD);
	}

	private void doSetRecord(CRMRecordValue crmRecord, String currentNumber, JComboBox cbAddress) {
		LOG.entering("doSetRecord", crmRecord, currentNumber);

		// Builds one ExternalAddress per number field that yields digits, labelled with the
		// field's translated title.
		DefaultComboBoxModel addressModel = new DefaultComboBoxModel<>();
		ExternalAddress externalAddressCurrent = null;
		for (String numberField : CRMRecordValue.NUMBER_FIELDS) {
			String number = PhoneUtils.Dnis.filterDigitsOnly(crmRecord.getField(numberField), phoneNumberFormat);
			if (number != null) {
				String comment = CRMFieldTranslator.getInstance().getFieldTitle(numberField);
				String displayString = Translator.valueCommented(PhoneUtils.e164ToLocalizedTry(number, phoneNumberFormat), comment);
				ExternalAddress externalAddress = new ExternalAddress(number, crmRecord, displayString);
				addressModel.addElement(externalAddress);
				if (number.equals(currentNumber)) {
					externalAddressCurrent = externalAddress;
				}
			}
		}
		// Example: a record has home and mobile numbers and the current number equals the mobile
		// one, so mobile is preselected. If the current number matches neither, it is appended
		// with a current-number label. The model then keeps its default selection, the first
		// element added.
		if (externalAddressCurrent != null) {
			addressModel.setSelectedItem(externalAddressCurrent);
		} else if (currentNumber != null) {
			String displayString = Translator.valueCommented(PhoneUtils.e164ToLocalizedTry(currentNumber, phoneNumberFormat),
			        Strings.TEXT_CURRENT_NUMBER);
			addressModel.addElement(new ExternalAddress(currentNumber, crmRecord, displayString));
		}

		// With zero or one candidate there is nothing to choose, so the phone box shows that
		// number or is cleared. With two or more, the combo card is used and its initial selection
		// is pushed into the model.
		if (addressModel.getSize() <= 1) {
			model.setAddressSource(ExternalAddressSource.TEXT_FIELD);
			cbAutoCompletedAddress
			        .setSelectedItem(addressModel.getSize() == 0
			                ? null
			                : new SelectAddressModel.ExternalHolder(
			                        ((ExternalAddress) addressModel.getElementAt(0)).getNumber(), model
			                                .getPhonePrefixMapper().lookup(
			                                        ((ExternalAddress) addressModel.getElementAt(0))
			                                                .getNumber()), phoneNumberFormat));
			model.setCRMRecordValue(crmRecord);
			model.setCRMRecordId(crmRecord.getRecordID());
		} else {
			cbAddress.setModel(addressModel);
			model.setAddressSource(ExternalAddressSource.COMBO_BOX);
			setExternalAddress(cbAddress);
		}
	}

	/**
	 * Checked in order: a speed dial, then an external list entry, then any other list selection,
	 * which resolves internally with the listener's voicemail flag. With no selection, the typed
	 * text is resolved as an external address.
	 */
	private AddressEx getAddressEx() throws SelectAddressModel.AddressException {
		Object selected = model.getSelectedItem();

		if (model.hasSpeedDial(selected)) {
			String number = model.getSpeedDialNumber(selected);
			return AddressEx.createSpeedDial(number, getSelectedCampaignId());
		} else if (model.hasExternal(selected)) {
			return model.getExternalAddressEx(selected, getSelectedCampaignId());
		} else if (selected != null) {
			return model.getAddressInternal(selected,
			        listener.recordVoicemail());
		} else {
			return model.getAddressExternal(getSelectedCampaignId());
		}
	}

	/**
	 * Yields 0 when the campaign combo was not created or has no selection.
	 */
	private long getSelectedCampaignId() {
		Object selected = cbCampaigns == null ? null : cbCampaigns.getSelectedItem();
		return selected != null ? SelectAddressModel.getId(selected) : 0;
	}

	/**
	 * The address row only stretches horizontally; the optional pane below takes all extra
	 * vertical space.
	 */
	private void createUI(Address address, CRMRecordValue crmRecord, Collection<CRMRecordValue> crmRecords) {
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = 0;
		c.gridx = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		add(createAddressPane(address, crmRecord, crmRecords), c);
		c.gridy++;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		add(cmOptionalPane = createOptionalPane(), c);
	}

	private Component createAddressPane(Address address, CRMRecordValue crmRecord,
	        Collection<CRMRecordValue> crmRecords)
	{
		// Two cards, named after ExternalAddressSource values: the phone box and a plain combo of
		// CRM numbers. The card shown is picked after initAddress has set the source.
		final CardLayout addressLayout = new CardLayout();
		final JPanel addressPanel = new JPanel(addressLayout);

		final PhoneNumberConverter converter = new PhoneNumberConverter() {
			@Override
			public String localizedToE164(String number) {
				// Typed text is converted to E.164 only in external mode; otherwise it passes
				// through unchanged.
				return model.isExternal() ? PhoneUtils.localizedToE164Try(number, phoneNumberFormat) : number;
			}

			@Override
			public String E164ToLocalized(String number) {
				return PhoneUtils.e164ToLocalizedTry(number, phoneNumberFormat);
			}
		};

		cbAutoCompletedAddress = new PhoneBox(model.getPhoneBoxValueFactory(),
		        CCImageCache.getSingleton().getIcon("resources/images/phone.png"), converter);
		Dimension cbPreferredSize = cbAutoCompletedAddress.getPreferredSize();
		// Grows the phone box 2 pixels taller than its preferred height.
		cbAutoCompletedAddress.setPreferredSize(new Dimension(cbPreferredSize.width, cbPreferredSize.height + 2));
		updateAddressComboBox();

		tfAddress = ((PhoneBox.Editor) cbAutoCompletedAddress.getEditor()).getTextFieldComponent();
		((PhoneBox.Model) cbAutoCompletedAddress.getModel()).setFilter(
		        new PhoneBox.Filter(cbAutoCompletedAddress, converter) {
			        private static final long serialVersionUID = 1L;
			        private final PhoneBox.Filter defaultFilter = new PhoneBox.Filter(cbAutoCompletedAddress, converter);

			        @Override
			        public boolean accept(List<PhoneBoxValue> values, PhoneBoxValue value) {
				        // An entry stays in the dropdown if the default PhoneBox filter accepts it
				        // or SelectAddressModel.hasMatches finds the current text in it.
				        return defaultFilter.accept(values, value)
				                || SelectAddressModel.hasMatches(value, cbAutoCompletedAddress.getText());
			        }
		        });

		tfAddress.getDocument().addDocumentListener(new SimpleDocumentAdapter() {
			@Override
			protected void update(DocumentEvent e) {
				// Only user edits reach the model, and the text is trimmed before it is passed on.
				if (!addressInternalUpdate) {
					String address = tfAddress.getText();
					LOG.trace("Address updated: \"" + address + "\"");
					model.setAddressText(StrUtils.trim(address));
				}
			}
		});

		// Whenever the model changes which items are shown, the call history offered by the phone
		// box is reloaded.
		model.setShowItemsChangedListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				updateAddressComboBox();
			}
		});

		addressPanel.add(cbAutoCompletedAddress, ExternalAddressSource.TEXT_FIELD.toString());
		final JComboBox cbAddress = new JComboBox<>();
		// Item events fire for both deselection and selection. setExternalAddress always reads the
		// current selection, so the last event wins.
		cbAddress.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				setExternalAddress(cbAddress);
			}
		});
		addressPanel.add(cbAddress, ExternalAddressSource.COMBO_BOX.toString());

		initAddress(address, crmRecord, crmRecords, cbAddress);

		addressLayout.show(addressPanel, model.getAddressSource().toString());

		return addressPanel;
	}

	private Component createOptionalPane() {
		JPanel result = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();

		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		// The separator spans both columns, with HGAP pixels above and below.
		c.insets = new Insets(HGAP, 0, HGAP, 0);
		c.gridwidth = 2;
		JSeparator jSeparator = new JSeparator();
		jSeparator.setMinimumSize(jSeparator.getPreferredSize());
		result.add(jSeparator, c);

		c.gridwidth = 1;
		c.gridy = 1;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.insets = new Insets(0, 0, 0, 0);
		result.add(createListPane(), c);

		Component optionsPane = createOptionsPane();
		// With no options pane, the list is the only component in the row.
		if (optionsPane != null) {
			c.gridx = 1;
			c.insets = new Insets(0, HGAP, 0, 0);
			c.weightx = 0.0;
			result.add(optionsPane, c);
		}

		return result;
	}

	private Component createListPane() {
		LOG.entering("createListPane");
		lsList = UIUtils.createList();
		// Agent state icons are drawn only when the model shows agent states; otherwise the shared
		// stateless renderer is used.
		ValueHolderRenderer holderRenderer = model.isShowAgentStates()
		        ? new ValueHolderRenderer(ValueHolderRendererOption.RENDER_STATE)
		        : statelessHolderRenderer;
		lsList.setCellRenderer(holderRenderer);
		lsList.setVisibleRowCount(DEFAULT_ROW_COUNT);
		lsList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Double-clicks are ignored on a disabled list or an empty selection. A left
				// double-click otherwise processes the selection at once.
				if (!lsList.isEnabled() || lsList.isSelectionEmpty()) {
					return;
				}

				if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
					process();
				}
			}
		});
		return UIUtils.createScrollPane(lsList);
	}

	private Component createOptionsPane() {
		JPanel result = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();

		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.NORTHWEST;

		// All four checkboxes are created whenever items are hidable, because updateActions and
		// persistence use them. Each is placed in the panel only when its category is enabled.
		if (model.areItemsHidable()) {
			chAgents = new JCheckBox(Strings.TEXT_AGENTS, model.isShowAgents());
			chAgents.getModel().addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					model.setShowAgents(chAgents.isSelected());
				}
			});
			if (model.areAgentsEnabled()) {
				result.add(chAgents, c);
				c.gridy++;
			}

			chSkills = new JCheckBox(Strings.TEXT_SKILLS, model.isShowSkills());
			chSkills.getModel().addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					model.setShowSkills(chSkills.isSelected());
				}
			});
			if (model.areSkillsEnabled()) {
				result.add(chSkills, c);
				c.gridy++;
			}

			chSpeedDials = new JCheckBox(Strings.TEXT_SPEED_DIALS, model.isShowSpeedDials());
			chSpeedDials.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					model.setShowSpeedDials(chSpeedDials.isSelected());
				}
			});
			if (model.areSpeedDialsEnabled()) {
				result.add(chSpeedDials, c);
				c.gridy++;
			}

			chT2Campaigns = new JCheckBox(Strings.TEXT_CAMPAIGNS, model.isShowT2Campaigns());
			chT2Campaigns.getModel().addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					model.setShowT2Campaigns(chT2Campaigns.isSelected());
				}
			});
			if (model.areT2CampaignsEnabled()) {
				result.add(chT2Campaigns, c);
				c.gridy++;
			}
		}

		if (additionalPane != null) {
			// A separator is added only when something already sits above the additional pane.
			if (c.gridy != 0) {
				c.fill = GridBagConstraints.HORIZONTAL;
				result.add(new JSeparator(), c);
				c.gridy++;
			}
			result.add(additionalPane, c);
			c.gridy++;
		}

		if (isCampaignShown()) {
			if (c.gridy != 0) {
				c.fill = GridBagConstraints.HORIZONTAL;
				result.add(new JSeparator(), c);
				c.gridy++;
			}
			c.fill = GridBagConstraints.NONE;
			// Mutates the shared insets, so the label, the combo and the trailing glue all get a
			// top inset of 2.
			c.insets.top = 2;
			result.add(new JLabel(Translator.label(Strings.TEXT_CAMPAIGN)), c);
			c.gridy++;
			c.fill = GridBagConstraints.HORIZONTAL;
			cbCampaigns = new JComboBox<>();
			cbCampaigns.setModel(comboModel);
			cbCampaigns.setRenderer(statelessHolderRendererForCampaigns);
			cbCampaigns.setKeySelectionManager(comboSelectionManager);
			cbCampaigns.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The full campaign text goes into the tooltip, because the renderer may crop
					// it to WIDTH_OF_CAMPAIGNS_COMBO.
					cbCampaigns.setToolTipText(comboModel.getSelectedItem() == null
					        ? null
					        : ((PhoneBoxValue) comboModel.getSelectedItem()).getText());
				}
			});
			result.add(cbCampaigns, c);
			c.gridy++;
		}

		// Null when no checkbox, additional pane or campaign combo was added, so
		// createOptionalPane leaves out the column.
		if (result.getComponentCount() == 0) {
			return null;
		}

		// The glue absorbs extra height and keeps the controls at the top.
		c.weighty = 1.0;
		result.add(Box.createGlue(), c);

		return result;
	}

	private boolean isCampaignShown() {
		// Example: {SPEED_DIAL} shows the combo, while {EXTERNAL, NO_CAMPAIGN_SELECTION} and
		// {SKILLS} hide it.
		Collection<SelectAddressOption> campaignOptions = EnumSet.of(SelectAddressOption.EXTERNAL,
		        SelectAddressOption.SPEED_DIAL);
		return CollectionUtils.containsAny(options, campaignOptions)
		        && !options.contains(SelectAddressOption.NO_CAMPAIGN_SELECTION);
	}

	private void initAdditionalPane() {
		if (additionalPane != null) {
			// Any button action or spinner change inside the additional pane triggers a full
			// refresh, so listener.updateControls sees the new values.
			addListeners(additionalPane, new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					updateAll();
				}
			}, new ChangeListener() {
				@Override
				public void stateChanged(ChangeEvent e) {
					updateAll();
				}
			});
		}
	}

	private static void addListeners(Component component, ActionListener actionListener,
	        ChangeListener changeListener)
	{
		// Walks the tree depth-first, children before the component itself. Buttons get the action
		// listener, spinners get the change listener, and other components get neither.
		if (component instanceof Container) {
			Container container = (Container) component;
			for (int i = 0; i < container.getComponentCount(); i++) {
				addListeners(container.getComponent(i), actionListener, changeListener);
			}
		}
		if (component instanceof AbstractButton) {
			((AbstractButton) component).addActionListener(actionListener);
		} else if (component instanceof JSpinner) {
			((JSpinner) component).addChangeListener(changeListener);
		}
	}

	private void updateActions() {
		if (model.areItemsHidable()) {
			// Agent and skill toggles are locked while an external address is selected; all toggle
			// states are copied back from the model.
			chAgents.setEnabled(!model.isExternalAddressSelected());
			chAgents.setSelected(model.isShowAgents());
			chSkills.setEnabled(!model.isExternalAddressSelected());
			chSkills.setSelected(model.isShowSkills());
			chSpeedDials.setSelected(model.isShowSpeedDials());
			chT2Campaigns.setSelected(model.isShowT2Campaigns());
		}
	}

	private void enableInputComponents(boolean enable) {
		LOG.entering("enableInputComponents", enable);
		UIUtils.enableWithChildren(cmOptionalPane, enable);
		// READONLY_ADDRESS keeps the address locked even when input is enabled.
		boolean enableEditor = enable && !options.contains(SelectAddressOption.READONLY_ADDRESS);
		cbAutoCompletedAddress.setEnabled(enableEditor);
		cbAutoCompletedAddress.setEditable(enableEditor);
		// The text field stays enabled so its text can still be selected. Only editability follows
		// enableEditor.
		tfAddress.setEnabled(true);
		tfAddress.setEditable(enableEditor);
	}

	private void updateData() {
		DefaultListModel lsListModel = new DefaultListModel<>();
		// Fresh list and selection models are built on every refresh; several skills may be
		// selected together unless SINGLE_SKILL is set.
		ListSelectionModel lsSelectionModel = new ListSelectionModelImpl(!options.contains(SelectAddressOption.SINGLE_SKILL), lsListModel);

		Collection<SelectAddressModel.ValueHolder> selectedItems = model.getSelectedItems();

		int index = 0;
		for (SelectAddressModel.ValueHolder item : model.getListItems()) {
			lsListModel.addElement(item);
			if (selectedItems.contains(item)) {
				// Goes through ListSelectionModelImpl, so restoring selections still obeys its
				// rule that only skills can be combined.
				lsSelectionModel.addSelectionInterval(index, index);
			}
			++index;
		}

		// The listener is attached only after the selection is restored, so rebuilding does not
		// echo back into the model. Removing it from the old model stops stale notifications.
		lsList.getSelectionModel().removeListSelectionListener(listSelectionListener);
		lsSelectionModel.addListSelectionListener(listSelectionListener);

		lsList.setModel(lsListModel);
		lsList.setSelectionModel(lsSelectionModel);
	}

	private void updateCombo() {
		Object oldSelection = comboModel.getSelectedItem();
		comboModel.removeAllElements();
		for (Object o : model.getCampaigns()) {
			comboModel.addElement(o);
		}
		// The old campaign is kept only if it is still offered. Otherwise the combo model's
		// default applies, which selects the first campaign added after removeAllElements cleared
		// the selection.
		if (oldSelection != null && model.getCampaigns().contains(oldSelection)) {
			comboModel.setSelectedItem(oldSelection);
		}
		// Resize combobox to fit new content
		if (cbCampaigns != null) {
			Dimension size = cbCampaigns.getPreferredSize();
			// limit width for long names
			if (size.width > WIDTH_OF_CAMPAIGNS_COMBO) {
				size.width = WIDTH_OF_CAMPAIGNS_COMBO;
			}
			cbCampaigns.setMinimumSize(size);
			cbCampaigns.setPreferredSize(size);
		}
	}

	private void setExternalAddress(JComboBox cbAddress) {
		// The combo holds only ExternalAddress items from doSetRecord; with no selection, null is
		// passed.
		model.setExternal((ExternalAddress) cbAddress.getSelectedItem());
	}

	/**
	 * One candidate number from a CRM record. toString supplies the label the combo displays.
	 */
	static class ExternalAddress {
		private final String number;
		private final CRMRecordValue crmRecord;
		private final String displayString;

		public ExternalAddress(String number, CRMRecordValue crmRecord, String displayString) {
			this.number = number;
			this.crmRecord = crmRecord;
			this.displayString = displayString;
		}

		public String getNumber() {
			return number;
		}

		public CRMRecordValue getCRMRecord() {
			return crmRecord;
		}

		@Override
		public String toString() {
			return displayString;
		}
	}

	private static class ValueHolderNameGetter implements Getter<SelectAddressModel.ValueHolder, String> {
		public ValueHolderNameGetter() {
		}

		@Override
		public String get(SelectAddressModel.ValueHolder holder) {
			return holder.getName();
		}
	}

	private enum ValueHolderRendererOption {
		NEVER_RENDER_STATE, RENDER_STATE
	}

	/**
	 * Renders ValueHolder rows with their icon and, optionally, a state icon. When widthLimit is
	 * set, the name is cropped and the full name goes into the tooltip.
	 */
	private static class ValueHolderRenderer extends DefaultListCellRenderer {

		private final ValueHolderRendererOption option;
		/**
		 * 0 means no width limit and no cropping.
		 */
		int widthLimit = 0;

		public ValueHolderRenderer(ValueHolderRendererOption option) {
			this.option = option;
		}

		public ValueHolderRenderer(ValueHolderRendererOption option, int widthLimit) {
			this.option = option;
			this.widthLimit = widthLimit;
		}

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index,
		        boolean isSelected, boolean cellHasFocus)
		{
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

			SelectAddressModel.ValueHolder holder = (SelectAddressModel.ValueHolder) value;
			if (holder != null) {
				Icon icon = holder.getIcon();
				int iconTextGap = 0;
				if (option == ValueHolderRendererOption.RENDER_STATE) {
					Icon stateIcon = holder.getStateIcon();
					if (stateIcon == null) {
						// Rows without a state icon get a wider gap of STATE_ICON_WIDTH plus
						// STATE_ICON_GAP, so their text lines up with rows that draw one.
						iconTextGap = SelectAddressModel.ValueHolder.STATE_ICON_WIDTH + STATE_ICON_GAP;
					} else {
						icon = new CompositeIcon(icon, stateIcon, 0);
						iconTextGap = 1;
					}
					setIconTextGap(iconTextGap);	
				}

				setIcon(icon);
				// Text width is the limit minus icon width and icon-text gap. For example, a limit
				// of 250 with a 16-pixel icon and a gap of 4 leaves 230 pixels.
				String textToShow = widthLimit == 0 ? holder.getName() : UIUtils.adjustStringWidth(getFontMetrics(getFont()), holder.getName(), widthLimit - icon.getIconWidth() - getIconTextGap());

				setText(textToShow);
				
				// A tooltip is set only when the text was cropped, and cleared otherwise because
				// the renderer is reused across cells.
				if(!textToShow.equals(holder.getName())) {
					setToolTipText(holder.getName());
				} else {
					setToolTipText(null);
				}
			}

			return this;
		}
	}

	/**
	 * Enforces that several rows may be selected together only when all of them are skills; any
	 * other item is selected alone. isSingleSelection treats every pick as single when
	 * allowMultiSkills is false.
	 */
	private class ListSelectionModelImpl extends DefaultListSelectionModel {
		private final boolean allowMultiSkills;
		private final ListModel listModel;

		public ListSelectionModelImpl(boolean allowMultiSkills, ListModel listModel) {
			this.allowMultiSkills = allowMultiSkills;
			this.listModel = listModel;
		}

		@Override
		public void addSelectionInterval(int index0, int index1) {
			// When multi-skill is off or the range ends on a non-skill row, only index1 is
			// selected and the rest is replaced.
			if (isSingleSelection(index0, index1)) {
				super.setSelectionInterval(index1, index1);
			} else {
				// Edits are grouped in an adjusting session so listeners see one final change.
				boolean oldAdjusting = forceAdjusting();
				int prev = getMinSelectionIndex();
				int max = getMaxSelectionIndex();
				// Drops every non-skill row from the current selection. Example: {2 agent, 4
				// skill} gives min 2 and max 4; at i=4 rows 2..3 are removed and prev becomes 5,
				// leaving {4}.
				for (int i = prev; i <= max; i++) {
					if (isSkill(i)) {
						if (prev != i) {
							removeSelectionInterval(prev, i - 1);
						}
						prev = i + 1;
					}
				}
				if (prev <= max) {
					removeSelectionInterval(prev, max);
				}
				// Walks from index0 toward index1, adding runs of skill rows and skipping
				// non-skills. Example: 1 to 5 with an agent at row 3 adds 1..2, moves prev to 4,
				// then adds 4..5.
				int direction = index0 > index1 ? -1 : 1;
				prev = index0;
				for (; index0 != index1; index0 += direction) {
					if (!isSkill(index0)) {
						if (prev != index0) {
							super.addSelectionInterval(prev, index0 - direction);
						}
						prev = index0 + direction;
					}
				}
				super.addSelectionInterval(prev, index1);
				restoreAdjusting(oldAdjusting);
			}
		}

		@Override
		public void setSelectionInterval(int index0, int index1) {
			// Clears, then reuses addSelectionInterval so the same skill rule applies to a
			// replaced selection.
			if (isSingleSelection(index0, index1)) {
				super.setSelectionInterval(index1, index1);
			} else {
				boolean oldAdjusting = forceAdjusting();
				clearSelection();
				addSelectionInterval(index0, index1);
				restoreAdjusting(oldAdjusting);
			}
		}

		private boolean isSingleSelection(int index0, int index1) {
			return !allowMultiSkills || !isSkill(index1);
		}

		private boolean isSkill(int index) {
			// Out-of-range indices, such as -1 for an empty selection, count as non-skill.
			return index >= 0 && index < listModel.getSize() && model.hasSkill(listModel.getElementAt(index));
		}

		private boolean forceAdjusting() {
			// Returns the previous flag so that in nested calls, such as setSelectionInterval
			// calling addSelectionInterval, only the outermost call ends the session.
			boolean oldAdjusting = getValueIsAdjusting();
			if (!oldAdjusting) {
				setValueIsAdjusting(true);
			}
			return oldAdjusting;
		}

		private void restoreAdjusting(boolean oldAdjusting) {
			if (!oldAdjusting) {
				setValueIsAdjusting(false);
			}
		}
	}

}
