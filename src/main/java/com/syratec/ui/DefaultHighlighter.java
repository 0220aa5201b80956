package com.syratec.ui;

import java.awt.Color;
import java.awt.Component;

/**
 * Simple implementation of {@link Highlighter} interface.
 * This class changes background of component to red when it is highlighted.
 * @param <T> Component to highlight type.
 */
public class DefaultHighlighter<T extends Component> implements Highlighter {
    private final T component;

    public DefaultHighlighter(T component) {
        this.component = component;
    }

    @Override
    public Object key() {
        // The component itself is the key, so highlighters for one component share a key.
        return component;
    }

    @Override
    public void highlight(final boolean highlighted) {
        highlight(component, highlighted);
    }

    protected T getComponent() {
        return component;
    }

    public static void highlight(final Component component, final boolean highlighted) {
        // A null background makes the component show its parent's background again.
        component.setBackground(highlighted ? Color.RED : null);
    }
}
