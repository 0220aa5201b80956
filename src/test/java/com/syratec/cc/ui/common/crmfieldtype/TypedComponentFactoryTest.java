package com.syratec.cc.ui.common.crmfieldtype;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.syratec.cc.interfaces.CRMFieldRestrictionType;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.inf.interfaces.CRMFieldDataType;

import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TypedComponentFactoryTest {

    private static final TypeSettings SETTINGS = new TypeSettings(PhoneUtils.DEFAULT_FORMAT, true);

    private static final List<CRMFieldRestrictionValue> NUMBER = Arrays.asList(
            CRMFieldRestrictionValue.unsafeCreate(null, CRMFieldRestrictionType.PRECISION, "5"),
            CRMFieldRestrictionValue.unsafeCreate(null, CRMFieldRestrictionType.SCALE, "0"));

    /**
     * A number field checks its values; as a lookup criterion it takes free text with wild
     * characters.
     */
    @Test
    void numberFieldChecksValuesUnlessWildCharactersAreAllowed() throws Exception {
        TypedComponent[] made = new TypedComponent[2];
        SwingUtilities.invokeAndWait(() -> {
            made[0] = TypedComponentFactory.create(CRMFieldDataType.NUMBER, NUMBER, SETTINGS);
            made[1] = TypedComponentFactory.create(CRMFieldDataType.NUMBER, NUMBER,
                    TypedComponentFactory.ComponentMode.COMPONENT_ALLOW_WILD_CHARACTER, SETTINGS);
        });
        assertThrows(TypeException.class, () -> made[0].setText("12*"));
        made[1].setText("12*");
        assertEquals("12*", made[1].getText());
    }

    /**
     * A set field takes only its items (stored by item id) and tells which value is not one of
     * them.
     */
    @Test
    void setFieldTakesOnlyItsItems() throws Exception {
        List<CRMFieldRestrictionValue> colours = Arrays.asList(CRMFieldRestrictionValue.createSet("1\\1\\red"),
                CRMFieldRestrictionValue.createSet("2\\2\\blue"));
        TypedComponent[] made = new TypedComponent[1];
        SwingUtilities.invokeAndWait(() -> made[0] = TypedComponentFactory.create(CRMFieldDataType.STRING, colours, SETTINGS));

        made[0].setText("2");
        assertEquals("2", made[0].getText());
        TypeException e = assertThrows(TypeException.class, () -> made[0].setText("7"));
        assertEquals("The value \"7\" is not in the list.", e.getMessage());
    }
}
