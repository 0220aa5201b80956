/*
 * A callback that a Filter invokes after its criteria change, so users can re-run it.
 */
package com.syratec.ui.tables;

public interface FilterUpdateListener {
	void filterChanged();
}
