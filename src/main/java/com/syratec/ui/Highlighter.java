package com.syratec.ui;

/**
 * Lets callers find an item by key() and toggle its highlight.
 */
public interface Highlighter {
    /**
     * Returns a unique key for specific value.
     * @return a unique key for specific value.
     */
    Object key();
    /**
     * Highlights or dehighlights an item.
     * @param state true to highlight, false to dehighlight
     */
    void highlight(boolean state);
}
