/*
 * Exercises the components TypedComponentFactory builds for CRM field types, and the lookup dialog
 * that uses them. Each component and the dialog are created on the Swing event thread, and results
 * leave the lambdas through one-slot arrays. setText and getText are then called from the test
 * thread. The tests check which text a component accepts or rejects with TypeException, and which
 * criteria the dialog builds from a ticked field.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.syratec.cc.interfaces.CRMFieldRestrictionType;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.LookupCustomerDialog;
import com.syratec.cc.ui.ViewedCRMField;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.inf.interfaces.CRMFieldInfoLight;
import com.syratec.inf.interfaces.CRMFieldViewType;
import com.syratec.ui.DatePanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TypedComponentFactoryTest {

    /**
     * One settings object shared by every component and by the dialog: the default phone number
     * format plus a true flag.
     */
    private static final TypeSettings SETTINGS = new TypeSettings(PhoneUtils.DEFAULT_FORMAT, true);

    /**
     * In the usual precision and scale sense, 5 and 0 allow whole numbers of up to five digits;
     * unsafeCreate takes no field, the restriction type, and its value as text.
     */
    private static final List<CRMFieldRestrictionValue> NUMBER = Arrays.asList(
            CRMFieldRestrictionValue.unsafeCreate(null, CRMFieldRestrictionType.PRECISION, "5"),
            CRMFieldRestrictionValue.unsafeCreate(null, CRMFieldRestrictionType.SCALE, "0"));

    /**
     * A number field checks its values; as a lookup criterion it takes free text with wild
     * characters.
     */
    @Test
    void numberFieldChecksValuesUnlessWildCharactersAreAllowed() throws Exception {
        // Slot 0 holds the number component in default mode, and slot 1 the one built with
        // COMPONENT_ALLOW_WILD_CHARACTER.
        TypedComponent[] made = new TypedComponent[2];
        SwingUtilities.invokeAndWait(() -> {
            made[0] = TypedComponentFactory.create(CRMFieldDataType.NUMBER, NUMBER, SETTINGS);
            made[1] = TypedComponentFactory.create(CRMFieldDataType.NUMBER, NUMBER,
                    TypedComponentFactory.ComponentMode.COMPONENT_ALLOW_WILD_CHARACTER, SETTINGS);
        });
        // The asterisk makes "12*" no number, so the checking component refuses it, while the
        // wild-character one keeps it unchanged.
        assertThrows(TypeException.class, () -> made[0].setText("12*"));
        made[1].setText("12*");
        assertEquals("12*", made[1].getText());
    }

    /**
     * The CRM lookup dialog opens with date, time, date-time and time-period fields that have no
     * format restriction (it is optional); a date the agent ticks and picks goes to the lookup in
     * the default pattern.
     */
    @Test
    void lookupDialogOpensWithDateAndTimeFieldsWithoutAFormat() throws Exception {
        List<ViewedCRMField> fields = new ArrayList<>();
        // One field per data type, each named after its enum constant and given an empty
        // restriction list, so none has a format restriction; the checkbox lookup below relies on
        // the name DATE.
        for (CRMFieldDataType type : EnumSet.of(CRMFieldDataType.DATE, CRMFieldDataType.TIME, CRMFieldDataType.DATE_TIME,
                CRMFieldDataType.TIME_PERIOD))
            fields.add(new ViewedCRMField(type.name(), new CRMFieldInfoLight(type.name(), 1L, CRMFieldViewType.SHORT, null, null,
                    type, new ArrayList<>())));
        LookupCustomerDialog[] dialog = new LookupCustomerDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            // The callback has no parent frame, no field storage, no DNC options and a lookup that
            // does nothing; only getCRMFields feeds the dialog.
            dialog[0] = new LookupCustomerDialog(new LookupCustomerDialog.Callback() {
                @Override public Frame getParent() { return null; }
                @Override public Collection<ViewedCRMField> getCRMFields() { return fields; }
                @Override public void lookup(LookupCustomerDialog d) { }
                @Override public boolean shouldShowDncOptions() { return false; }
                @Override public ObjectStorage<CRMFieldInfoLight> getCRMFieldsStorage() { return null; }
            }, SETTINGS);
            // Ticking the checkbox puts the field into the criteria. find with a null name returns
            // the first DatePanel in component order, which the test takes to be the DATE field's.
            find(dialog[0], JCheckBox.class, "DATE").setSelected(true);
            // Calendar months are zero-based, so the month is given by its constant rather than as
            // a number.
            find(dialog[0], DatePanel.class, null).setDate(new GregorianCalendar(2026, Calendar.DECEMBER, 17).getTime());
        });
        // Only the ticked field appears, and its date comes out in yyyy-MM-dd form.
        assertEquals(Collections.singleton(Map.of("DATE", "2026-12-17")), dialog[0].createCriteriaHash());
        SwingUtilities.invokeAndWait(dialog[0]::dispose);
    }

    /**
     * Depth-first: returns a component that matches the type and, when name is not null, whose
     * getName equals it; otherwise each child container is searched in turn, giving null when
     * nothing matches.
     */
    private static <T extends Component> T find(Container root, Class<T> type, String name) {
        for (Component c : root.getComponents()) {
            T found = type.isInstance(c) && (name == null || name.equals(c.getName())) ? type.cast(c)
                    : c instanceof Container ? find((Container) c, type, name) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * A set field takes only its items (stored by item id) and tells which value is not one of
     * them.
     */
    @Test
    void setFieldTakesOnlyItsItems() throws Exception {
        // Items are backslash-separated strings; setText takes the ids 1 and 2, and 7 matches
        // neither.
        List<CRMFieldRestrictionValue> colours = Arrays.asList(CRMFieldRestrictionValue.createSet("1\\1\\red"),
                CRMFieldRestrictionValue.createSet("2\\2\\blue"));
        TypedComponent[] made = new TypedComponent[1];
        SwingUtilities.invokeAndWait(() -> made[0] = TypedComponentFactory.create(CRMFieldDataType.STRING, colours, SETTINGS));

        made[0].setText("2");
        assertEquals("2", made[0].getText());
        // The message quotes the refused text exactly.
        TypeException e = assertThrows(TypeException.class, () -> made[0].setText("7"));
        assertEquals("The value \"7\" is not in the list.", e.getMessage());
    }

    /**
     * A required set field still shows and keeps a stored value that is a disabled item, also when
     * that item comes first in order.
     */
    @Test
    void requiredSetFieldKeepsAStoredDisabledItem() throws Exception {
        // Item 1 differs from item 2 by the -1 in its middle part, and createRequired adds the
        // required restriction; even so, setText("1") must be accepted and read back.
        List<CRMFieldRestrictionValue> colours = Arrays.asList(CRMFieldRestrictionValue.createSet("1\\-1\\red"),
                CRMFieldRestrictionValue.createSet("2\\2\\blue"), CRMFieldRestrictionValue.createRequired());
        TypedComponent[] made = new TypedComponent[1];
        SwingUtilities.invokeAndWait(() -> made[0] = TypedComponentFactory.create(CRMFieldDataType.STRING, colours, SETTINGS));

        made[0].setText("1");
        assertEquals("1", made[0].getText());
    }
}
