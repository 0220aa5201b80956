/*
 * Notifier base type fixed to ModelListener for delivering model changes.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Notifier;

public abstract class ModelNotifier implements Notifier<ModelListener> {
  // Nothing here
}
