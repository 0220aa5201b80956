/*
 * Properties controller base that creates its component lazily on the first getComponent call and
 * refreshes it through updateComponent whenever a different value is set.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Logger;

import java.awt.Component;

public abstract class ValuePanelBase<T> implements ValuePropertiesController<T> {

    private static final Logger LOG = new Logger(ValuePanelBase.class);

    /**
     * Wrapped value, which properties panel are representing.
     */
    private T value;

    /**
     * The panel/component, which contains all the GUI elements for displaying properties.
     */
    private Component component;

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(final T value) {
        LOG.entering("setValue", value);

        if (value == null) {
            throw new IllegalArgumentException();
        }

        // An equal value skips the refresh, so updateComponent runs only on a change.
        if (value.equals(this.value)) {
            return;
        }

        this.value = value;

        onValueUpdate();
    }

    @Override
    public String getConstraint() {
        // Builds the card key from class names: a subclass DatePanel holding a String gives
        // "DatePanel@String", and ValuePropertiesPanel shows cards under this key.
        return getClass().getSimpleName() + (value == null ? "" : "@" + value.getClass().getSimpleName());
    }

    protected abstract Component createComponent();

    protected abstract void updateComponent();

    @Override
    public Component getComponent() {
        if (component == null) {
            component = createComponent();
        }

        return component;
    }

    private void onValueUpdate() {
        LOG.entering("onValueUpdate");

        // Makes sure the component exists before updateComponent touches it.
        getComponent();

        updateComponent();
    }

}
