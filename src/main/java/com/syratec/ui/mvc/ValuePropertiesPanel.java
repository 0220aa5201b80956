/*
 * Card-layout panel that shows the properties view matching the runtime class of the model's
 * current value. It keeps one controller per value class, created when first needed, and switches
 * cards whenever the model changes. While the panel is disabled, a blank card is shown instead.
 * The chosen card is remembered, so enabling the panel again restores it.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Logger;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public abstract class ValuePropertiesPanel<T> extends JPanel {

    private static final Logger LOG = new Logger(ValuePropertiesPanel.class);

    private static final String disabledConstraint = "DISABLED";

    /**
     * Keyed by the value's class name; each controller's component is added once, under that
     * controller's constraint.
     */
    private Map<String, ValuePropertiesController<T>> map = new HashMap<>();
    private String constraintToShow;

    protected ValuePropertiesPanel(final AbstractMultiUsableValueDialogModel<T> model) {
        this(model, new JPanel());
    }

    protected ValuePropertiesPanel(final AbstractMultiUsableValueDialogModel<T> model,
            final Component disabledComponent) {
        super(new CardLayout());
        LOG.entering("<init>", model);

        // add blank controller to reflect enabled/disabled state
        add(disabledComponent == null ? new JPanel() : disabledComponent, disabledConstraint);

        model.addListener(new ModelListener() {

            @Override
            public void changed() {
                update(model.getValue(), model);
            }
        });

        update(model.getValue(), model);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Picks the card again so the disabled placeholder appears or goes away.
        update();
    }

    protected abstract ValuePropertiesController<T> createValuePropertiesController(T value,
            AbstractMultiUsableValueDialogModel<T> model);

    private void update(final T value, final AbstractMultiUsableValueDialogModel<T> model) {
        LOG.entering("update", value);

        ValuePropertiesController<T> controller;

        // The model value must not be null; value types are told apart by exact class, so a
        // subclass gets its own controller and card.
        final String key = value.getClass().getName();
        if (map.containsKey(key)) {
            controller = map.get(key);
            controller.setValue(value);
        } else {
            map.put(key, controller = createValuePropertiesController(value, model));
            controller.setValue(value);
            add(controller.getComponent(), controller.getConstraint());
        }

        constraintToShow = controller.getConstraint();
        update();
    }

    private void update() {
        ((CardLayout) getLayout()).show(this, isEnabled() ? constraintToShow : disabledConstraint);
    }

}
