/*
 * Builds a Swing dialog in which the user ticks CRM fields, types a value for each ticked field,
 * and starts a contact-record lookup, with an optional pair of DNC check boxes. The constructor
 * must run createGeneralTab first, because it creates fieldsPanel, lastConstraints and
 * dncOptionPI, which the storage listener and loadPersistence then use. Each row's check box and
 * input are registered in persistentItem, which is loaded once at the end of construction and
 * saved on every Lookup press. Callback.lookup then reads the result back through
 * createCriteriaHash and getDncOption. While the dialog is open, a storage listener adds and
 * removes rows as CRM field definitions change.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.objects.ObjectStorageChangeEvent;
import com.syratec.cc.objects.ObjectStorageChangeListener;
import com.syratec.cc.ui.common.crmfieldtype.TypeSettings;
import com.syratec.cc.ui.common.crmfieldtype.TypedComponent;
import com.syratec.cc.ui.common.crmfieldtype.TypedComponentFactory;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.constants.client.UIConstants;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.inf.interfaces.CRMFieldInfoLight;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.CrmLookupDncOption;
import com.syratec.ui.SwingInvokerProxy;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;
import com.syratec.util.Pair;
import com.syratec.util.StrUtils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public final class LookupCustomerDialog extends JDialog {

    private static final Logger LOG = new Logger(LookupCustomerDialog.class);

    /**
     * Fixed size for every criteria check box, so the input column lines up; a label wider than
     * 130 pixels is cut off and shown in full as a tooltip instead.
     */
    private static final Dimension CB_DIMENSION = new Dimension(130, 20);

    /**
     * One row whose value stands for all of CRMRecordValue.NUMBER_FIELDS; it is kept apart from
     * data, so check() and the per-field loop in createCriteriaHash never see it.
     */
    private Pair<JCheckBox, TypedComponent> numberField;

    /**
     * Rows for the non-number fields, in display order. Each check box's name is the CRM field
     * name, which serves as the key for matching storage events and as the key in the criteria
     * maps.
     */
    private final List<Pair<JCheckBox, TypedComponent>> data =
            new ArrayList<Pair<JCheckBox, TypedComponent>>();

    private JButton defaultButton;

    private JCheckBox cbIncludeDNC;

    private JCheckBox cbDNCOnly;

    /**
     * Aggregate of every persisted setting: each row's check box and component, plus the DNC
     * option.
     */
    private final IPersistentItem<LookupCustomerDialog> persistentItem =
            new PersistentItemBase<LookupCustomerDialog>(this);

    /**
     * Always created in createGeneralTab, even when the DNC panel is not shown; it is only written
     * back when the callback asks for DNC options.
     */
    private IPersistentItem<CrmLookupDncOption> dncOptionPI;

    private final Preferences prefs = Preferences.userNodeForPackage(getClass());

    private final TypeSettings typeSettings;
    private JPanel fieldsPanel = null;
    /**
     * The same constraints object used to lay out the initial rows. Because addCriteriaField
     * increments its gridy, rows added later by the listener land below the last existing row.
     */
    private GridBagConstraints lastConstraints = null;

    public LookupCustomerDialog(final Callback callback, final TypeSettings typeSettings) {
        super(callback.getParent());
        LOG.entering("<init>", callback);

        this.typeSettings = typeSettings;

        setTitle(Strings.CAPTION_CONTACT_RECORD_LOOKUP);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setResizable(true);

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(UIUtils.createEmptyDialogBorder());

        JTabbedPane tabPane = new JTabbedPane();

        tabPane.addTab(UIConstants.TAB_GENERAL, createGeneralTab(callback));

        panel.add(tabPane);
        panel.add(createButtonPanel(callback), BorderLayout.SOUTH);

        getContentPane().add(panel);
        pack();
        setLocationRelativeTo(callback.getParent());

        // Using the packed size as the minimum stops the user from shrinking the dialog below its
        // initial layout.
        setMinimumSize(getPreferredSize());

        if (callback.getCRMFieldsStorage() != null) {
            // Without a storage there is no live update; the field list stays as the callback
            // supplied it.
            final ObjectStorageChangeListener<CRMFieldInfoLight> crmFieldsUpdateListener =
                    SwingInvokerProxy.createProxy(
                            new ObjectStorageChangeListener<CRMFieldInfoLight>() {

                                @Override
                                public void onObjectStorageChanged(
                                        final ObjectStorageChangeEvent<CRMFieldInfoLight> e) {
                                    JPanel fieldsPanel = getFieldsPanel();
                                    boolean refreshNeeded = false;
                                    if (fieldsPanel == null) {
                                        return;
                                    }

                                    // Removal matches by field name against each check box's name.
                                    // The break matters because data is modified inside its own
                                    // for-each loop: continuing that iteration would throw
                                    // ConcurrentModificationException.
                                    if (e.getAction() == ObjectStorageChangeEvent.Action.REMOVE) {
                                        for (CRMFieldInfoLight object : e.getValues()) {
                                            ViewedCRMField field = new ViewedCRMField(object);

                                            for (Pair<JCheckBox, TypedComponent> pair : data) {
                                                if (pair.first.getName().equals(field.getName())) {
                                                    data.remove(pair);

                                                    fieldsPanel.remove(pair.first);
                                                    fieldsPanel.remove(pair.second.getComponent());

                                                    refreshNeeded = true;

                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // Only adds rows, and only once the general tab has set
                                    // lastConstraints. A field is skipped if it is already shown
                                    // or is one of the number fields, since the single number row
                                    // covers those. For example, an update carrying one
                                    // already-shown field and one new field appends exactly one
                                    // row at the bottom.
                                    if (e.getAction() == ObjectStorageChangeEvent.Action.UPDATE
                                            && getLastConstraintsForField() != null) {
                                        for (CRMFieldInfoLight object : e.getValues()) {
                                            ViewedCRMField field = new ViewedCRMField(object);

                                            boolean fieldExists =
                                                    Arrays.asList(CRMRecordValue.NUMBER_FIELDS)
                                                            .contains(field.getName());
                                            for (Pair<JCheckBox, TypedComponent> pair : data) {
                                                if (pair.first.getName().equals(field.getName())) {
                                                    fieldExists = true;

                                                    break;
                                                }
                                            }

                                            if (!fieldExists) {
                                                Pair<JCheckBox, TypedComponent> newPair =
                                                        addCriteriaField(
                                                                fieldsPanel,
                                                                field,
                                                                getLastConstraintsForField());

                                                data.add(newPair);
                                                // A new row starts with its input enabled or
                                                // disabled to match its check box, like the rows
                                                // that loadPersistence initialises.
                                                update(newPair);
                                                refreshNeeded = true;
                                            }
                                        }
                                    }
                                    // The parent is revalidated too, so the scroll pane wrapping
                                    // fieldsPanel picks up the changed preferred size.
                                    if (refreshNeeded) {
                                        fieldsPanel.validate();
                                        fieldsPanel.repaint();
                                        fieldsPanel.getParent().validate();
                                    }
                                }
                            });

            // The window listener below captures crmFieldsUpdateListener, which keeps this weakly
            // registered listener reachable for as long as the dialog holds that window listener.
            callback.getCRMFieldsStorage().addWeakListener(crmFieldsUpdateListener);

            // remove from listeners at closing
            addWindowListener(
                    new WindowAdapter() {
                        @Override
                        public void windowClosed(final WindowEvent e) {
                            callback.getCRMFieldsStorage().removeWeakListener(crmFieldsUpdateListener);
                        }
                    });
        }

        new WindowPersistence<LookupCustomerDialog>(this, LookupCustomerDialog.class);
        // Runs last so that every row and the DNC check boxes already exist when saved values are
        // applied.
        loadPersistence();
    }

    protected GridBagConstraints getLastConstraintsForField() {
        return lastConstraints;
    }

    protected JPanel getFieldsPanel() {
        return fieldsPanel;
    }

    @Override
    public void setVisible(final boolean b) {
        if (b) {
            // The default button is assigned on a later event-queue pass, after the dialog has
            // been shown, so Enter triggers Lookup.
            SwingUtilities.invokeLater(
                    new Runnable() {
                        @Override
                        public void run() {
                            getRootPane().setDefaultButton(defaultButton);
                        }
                    });
        }

        super.setVisible(b);
    }

    /**
     * Lookup does four things in order: it validates, records the DNC choice, saves all persistent
     * items, then calls back. An invalid ticked value stops it before anything is saved. The
     * dialog is not closed here; closing it is left to the callback or to Cancel.
     */
    private JPanel createButtonPanel(final Callback callback) {
        LOG.entering("createButtonPanel", callback);

        JPanel panel = new JPanel(new FlowLayout(FlowLayout.TRAILING));

        defaultButton = new JButton(Strings.ACTION_LOOKUP);
        defaultButton.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        if (!check()) {
                            return;
                        }

                        if (callback.shouldShowDncOptions()) {
                            dncOptionPI.setValue(getDncOption());
                        }

                        persistentItem.save(prefs);
                        callback.lookup(LookupCustomerDialog.this);
                    }
                });
        panel.add(defaultButton);

        JButton button = new JButton(UIConstants.BUTTON_CANCEL);
        button.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        // Disposing fires windowClosed, which unregisters the storage listener.
                        setVisible(false);
                        dispose();
                    }
                });
        panel.add(button);

        return panel;
    }

    private JPanel createGeneralTab(final Callback callback) {
        LOG.entering("createGeneralTab", callback);

        // Outer panel holding the fields panel plus a filler that takes all extra height, so the
        // rows stay packed at the top of the scroll area.
        JPanel fieldsAndResizer = new JPanel(new GridBagLayout());

        GridBagConstraints cContainer = new GridBagConstraints();
        cContainer.insets = new Insets(0, 0, 0, 0);
        cContainer.fill = GridBagConstraints.HORIZONTAL;
        cContainer.anchor = GridBagConstraints.NORTHWEST;
        cContainer.gridx = 0;
        // A gridy of -1 means the first ++c.gridy in the add methods yields row 0.
        cContainer.gridy = -1;
        cContainer.weightx = 1.0d;
        cContainer.gridwidth = 1;

        GridBagConstraints c = new GridBagConstraints();

        fieldsPanel = new JPanel(new GridBagLayout());
        fieldsPanel.setBorder(UIUtils.createEmptyDialogBorder());

        c.gridx = 0;
        c.gridy = -1;
        c.weightx = 1.0d;
        c.gridwidth = 1;
        c.insets = com.syratec.ui.UIConstants.SMALL_INSETS;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;

        // Number fields are excluded from the per-field rows because the single number row, placed
        // first, replaces them.
        Set<String> numberFields = new HashSet<String>(Arrays.asList(CRMRecordValue.NUMBER_FIELDS));
        numberField = addNumberCriteriaField(fieldsPanel, c);
        numberField.first.setText(Translator.label(UIConstants.TEXT_NUMBER_STRING));

        for (ViewedCRMField field : callback.getCRMFields()) {
            if (!numberFields.contains(field.getName())) {
                data.add(addCriteriaField(fieldsPanel, field, c));
            }
        }

        // c is reassigned just below, so lastConstraints keeps pointing at the row constraints,
        // not at the header layout.
        lastConstraints = c;

        fieldsAndResizer.add(fieldsPanel, cContainer);

        // Only the filler added next gets vertical weight; fieldsPanel was added before this and
        // keeps weighty 0.
        cContainer.weighty = 1.0d;

        fieldsAndResizer.add(new Container(), cContainer);

        JPanel parentPanel = new JPanel(new GridBagLayout());

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.insets = com.syratec.ui.UIConstants.INSETS;

        parentPanel.add(
                new JLabel(
                        CCImageCache.getSingleton()
                                .getIcon("resources/images/nodes/ContactRecord/48_search.png")),
                c);

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.LINE_START;
        c.fill = GridBagConstraints.HORIZONTAL;
        parentPanel.add(new JLabel(Strings.TEXT_SPECIFY_LOOKUP_CONDITIONS), c);

        c.anchor = GridBagConstraints.LINE_START;
        c.fill = GridBagConstraints.HORIZONTAL;
        parentPanel.add(new JSeparator(), c);

        // Persisted under the key crm_lookup_dnc_option, defaulting to ALL_RECORDS.
        persistentItem.add(
                dncOptionPI =
                        Persistency.createPersistentItem(
                                CrmLookupDncOption.ALL_RECORDS, "crm_lookup_dnc_option"));
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0d;
        c.insets = com.syratec.ui.UIConstants.SMALL_INSETS;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.WEST;
        if (callback.shouldShowDncOptions()) {
            parentPanel.add(createDNCOptionsPanel(), c);
        }

        JLabel label = new JLabel(Translator.label(Strings.TEXT_SELECT_CONTACT_LOOKUP_CRITERIA));
        label.setBorder(new EmptyBorder(0, 1, 7, 0));
        parentPanel.add(label, c);

        // Only the scroll pane grows vertically, taking all spare height in the tab.
        c.weighty = 1.0d;
        c.fill = GridBagConstraints.BOTH;

        JScrollPane scrollPane = new JScrollPane(fieldsAndResizer);
        UIUtils.setScrollPaneDefaultBackground(scrollPane);

        parentPanel.add(scrollPane, c);

        parentPanel.setBorder(UIUtils.createEmptyDialogBorder());
        parentPanel.setPreferredSize(new Dimension(375, 300));

        return parentPanel;
    }

    /**
     * The two boxes encode three options. cbDNCOnly is enabled only while cbIncludeDNC is ticked,
     * and unticking the include box also clears the only box, so "only DNC" can never be selected
     * without "include DNC".
     */
    private JPanel createDNCOptionsPanel() {
        LOG.entering("createDNCOptionsPanel");

        cbIncludeDNC =
                new JCheckBox(
                        new AbstractAction(Strings.OPTION_INCLUDE_DNC_RECORDS) {
                            @Override
                            public void actionPerformed(final ActionEvent e) {
                                cbDNCOnly.setEnabled(cbIncludeDNC.isSelected());

                                if (!cbIncludeDNC.isSelected()) {
                                    cbDNCOnly.setSelected(false);
                                }
                            }
                        });
        cbDNCOnly = new JCheckBox(Strings.OPTION_INCLUDE_ONLY_DNC_RECORDS);

        JPanel panel = new JPanel(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.WEST;
        panel.add(new JLabel(Translator.label(Strings.TEXT_SEARCH_THROUGH_FOLLOWING_RECORDS)), c);

        c.insets = new Insets(7, 0, 0, 7);
        panel.add(cbIncludeDNC, c);

        // The extra left inset of 21 indents the dependent box under the include box.
        c.insets = new Insets(2, 21, 7, 7);
        panel.add(cbDNCOnly, c);

        return panel;
    }

    /**
     * Loading only restores selection and values, so each row's input is then enabled or disabled
     * to match its check box. DNC mapping: RECORDS_NOT_IN_DNC gives both boxes off;
     * RECORDS_ONLY_IN_DNC gives both on; ALL_RECORDS gives include on and only off.
     */
    private void loadPersistence() {
        LOG.entering("loadPersistence");

        persistentItem.load(prefs);
        for (Pair<JCheckBox, TypedComponent> pair : data) {
            update(pair);
        }
        update(numberField);
        if (cbIncludeDNC != null) {
            CrmLookupDncOption dncOption = dncOptionPI.getValue();
            cbIncludeDNC.setSelected(dncOption != CrmLookupDncOption.RECORDS_NOT_IN_DNC);
            cbDNCOnly.setSelected(dncOption == CrmLookupDncOption.RECORDS_ONLY_IN_DNC);
            cbDNCOnly.setEnabled(cbIncludeDNC.isSelected());
        }
    }

    /**
     * Appends one row to panel and advances c.gridy as a side effect. The check box column has no
     * horizontal weight; the input column takes it all. The caller must put the returned pair into
     * data itself.
     */
    protected Pair<JCheckBox, TypedComponent> addCriteriaField(
            final JPanel panel, final ViewedCRMField field, final GridBagConstraints c) {
        c.gridx = 0;
        ++c.gridy;
        c.weightx = 0.0d;

        String title = Translator.label(field.getViewedName());
        JCheckBox cb = new JCheckBox(title);
        cb.setName(field.getName());
        Dimension tempSize = cb.getPreferredSize();
        // Example: a label "Company name:" wider than 130 pixels gets the tooltip "Company name",
        // with the trailing colon dropped.
        if (tempSize.width > CB_DIMENSION.width) {
            if (title.endsWith(":")) {
                cb.setToolTipText(title.substring(0, title.length() - 1));
            } else {
                cb.setToolTipText(title);
            }
        }
        cb.setPreferredSize(CB_DIMENSION);
        // The check box and component are persisted under the same field-name key as two separate
        // items.
        persistentItem.add(Persistency.createPersistentItem(cb, field.getName()));
        panel.add(cb, c);

        c.weightx = 1.0d;
        c.gridx++;
        c.fill = GridBagConstraints.HORIZONTAL;
        // Inputs for ordinary fields are created in wildcard-allowing mode and honour the field's
        // own type and restrictions.
        final TypedComponent component =
                TypedComponentFactory.create(
                        field.getDataType(),
                        field.getRestrictions(),
                        TypedComponentFactory.ComponentMode.COMPONENT_ALLOW_WILD_CHARACTER,
                        typeSettings);
        persistentItem.add(Persistency.createPersistentItem(component, field.getName()));
        panel.add(component.getComponent(), c);

        final Pair<JCheckBox, TypedComponent> pair = Pair.make(cb, component);
        cb.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        update(pair);
                    }
                });

        return pair;
    }

    /**
     * Same row layout as addCriteriaField, but with a plain string input, no restrictions,
     * persistence key "number", and no check box name or label; the caller sets the label text.
     */
    private Pair<JCheckBox, TypedComponent> addNumberCriteriaField(
            final JPanel panel, final GridBagConstraints c) {
        c.gridx = 0;
        ++c.gridy;
        c.weightx = 0.0d;

        final JCheckBox cb = new JCheckBox();
        cb.setPreferredSize(CB_DIMENSION);
        persistentItem.add(Persistency.createPersistentItem(cb, "number"));
        panel.add(cb, c);

        c.weightx = 1.0d;
        c.gridx++;

        TypedComponent component =
                TypedComponentFactory.create(
                        CRMFieldDataType.STRING, Collections.emptyList(), typeSettings);
        persistentItem.add(Persistency.createPersistentItem(component, "number"));
        panel.add(component.getComponent(), c);

        final Pair<JCheckBox, TypedComponent> pair = Pair.make(cb, component);
        cb.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        update(pair);
                    }
                });

        return pair;
    }

    /**
     * Called whenever a row's check box is toggled and after loading; an unticked row's input is
     * disabled, though its value is kept.
     */
    protected static void update(final Pair<JCheckBox, TypedComponent> pair) {
        LOG.entering("update");

        pair.second.getComponent().setEnabled(pair.first.isSelected());
    }

    /**
     * Only ticked rows in data are checked, not the number row. getText is called purely for its
     * exception, whose message is shown to the user; in that case the lookup is cancelled.
     */
    private boolean check() {
        LOG.entering("check");

        try {
            for (Pair<JCheckBox, TypedComponent> item : data) {
                if (item.first.isSelected()) {
                    item.second.getText(); // throw interpretation exception if any.
                }
            }

            return true;
        } catch (final Exception exc) {
            UIUtils.showErrorMessage(this, exc.getMessage());
            return false;
        }
    }

    /**
     * Builds sorted maps of field name to entered text. A ticked row whose text is null maps to an
     * empty string; a ticked row whose getText throws is logged and left out. With the number row
     * ticked, the result holds one map per entry of NUMBER_FIELDS, each with the same field
     * criteria plus that single number field. Without it, the result is one map.
     */
    public Collection<Map<String, String>> createCriteriaHash() {
        LOG.entering("createCriteriaHash");

        TreeMap<String, String> sourceMap = new TreeMap<String, String>();

        for (Pair<JCheckBox, TypedComponent> item : data) {
            if (item.first.isSelected()) {
                String name = item.first.getName();

                try {
                    sourceMap.put(name, item.second.getText() == null ? "" : item.second.getText());
                } catch (final Exception e) {
                    LOG.warn("The value of field " + name + " is invalid: " + e.getMessage());
                }
            }
        }

        if (numberField.first.isSelected()) {
            String numberCriteria = null;
            String text = "";

            try {
                text = StrUtils.nonNullStr(numberField.second.getText());
                // Text containing % or _ is treated as a pattern and sent unchanged. Otherwise, a
                // localized display format triggers conversion to E.164, and an empty conversion
                // result falls back to the raw text.
                final boolean isWildcard = text.contains("%") || text.contains("_");
                final String e164Number =
                        !isWildcard && typeSettings.getNumberFormat().isLocalizedDisplayFormat()
                                ? PhoneUtils.localizedToE164(text, typeSettings.getNumberFormat())
                                : null;

                numberCriteria = StrUtils.isEmpty(e164Number) ? text : e164Number;
            } catch (final Exception e) {
                // On failure the raw text is used for every number field.
                LOG.warn("Number text is invalid: " + e.getMessage());
                numberCriteria = text;
            }

            Collection<Map<String, String>> result = new ArrayList<Map<String, String>>();
            for (String field : CRMRecordValue.NUMBER_FIELDS) {
                // clone gives each map its own entries, so adding one number field does not leak
                // into the maps for the other number fields.
                Map<String, String> newMap = (Map<String, String>) sourceMap.clone();
                newMap.put(field, numberCriteria == null ? "" : numberCriteria);

                result.add(newMap);
            }

            return result;
        } else {
            return Collections.singleton((Map<String, String>) sourceMap);
        }
    }

    /** @return The option chosen by the user related to DNC for the lookup. */
    public CrmLookupDncOption getDncOption() {
        // A null cbIncludeDNC means the DNC panel was never built, so the lookup covers all
        // records.
        if (cbIncludeDNC == null) {
            return CrmLookupDncOption.ALL_RECORDS;
        } else {
            if (!cbIncludeDNC.isSelected()) {
                return CrmLookupDncOption.RECORDS_NOT_IN_DNC;
            } else if (cbDNCOnly.isSelected()) {
                return CrmLookupDncOption.RECORDS_ONLY_IN_DNC;
            } else {
                return CrmLookupDncOption.ALL_RECORDS;
            }
        }
    }

    // Callback for customer lookup dialog.
    public interface Callback {
        /**
         * Owner of the dialog and the window it is centred on.
         */
        Frame getParent();

        /**
         * Iteration order sets the row order; number fields in it are skipped.
         */
        Collection<ViewedCRMField> getCRMFields();

        /**
         * Called after validation and saving; read criteria through createCriteriaHash and
         * getDncOption.
         */
        void lookup(LookupCustomerDialog dialog);

        boolean shouldShowDncOptions();

        /**
         * May return null, which disables live field updates.
         */
        ObjectStorage<CRMFieldInfoLight> getCRMFieldsStorage();
    }
}
