package com.syratec.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Timer;

/**
 * Blinks the highlighters added to it: every period milliseconds each one is switched between
 * highlighted and not. One highlighter a key; removing a key turns its highlight off.
 */
public class BlinkManager {
	private final Map<Object, Highlighter> highlighters = new LinkedHashMap<Object, Highlighter>();
	private final Timer timer;
	private boolean highlighted;

	public BlinkManager(int period) {
		timer = new Timer(period, e -> blink());
	}

	public void add(Highlighter highlighter) {
		Highlighter old = highlighters.put(highlighter.key(), highlighter);
		if (old != null && old != highlighter) {
			old.highlight(false);
		}
		highlighter.highlight(highlighted);
		if (!timer.isRunning()) {
			timer.start();
		}
	}

	/** Stops blinking of the highlighter with that key. */
	public void remove(Object key) {
		Highlighter highlighter = highlighters.remove(key);
		if (highlighter != null) {
			highlighter.highlight(false);
		}
		if (highlighters.isEmpty()) {
			timer.stop();
			highlighted = false;
		}
	}

	private void blink() {
		highlighted = !highlighted;
		for (Highlighter highlighter : highlighters.values()) {
			highlighter.highlight(highlighted);
		}
	}
}
