/*
 * Model type that accepts and removes ModelListener registrations.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Listenable;

public interface Model extends Listenable<ModelListener> {
  // Just listenable

}
