/*
 * Model base that keeps its ModelListeners in SimpleListenable, built from the given logger's
 * implementation or a class default, and sends changed() to registered listeners through a
 * ModelChangedNotifier.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Logger;
import com.syratec.util.SimpleListenable;

public abstract class AbstractModel extends SimpleListenable<ModelListener> implements Model {

  private static final Logger LOG = new Logger(AbstractModel.class);

  protected AbstractModel() {
    this(LOG);
  }

  protected AbstractModel(final Logger log) {
    super(log.getImpl());
  }

  protected void notifyListeners() {
    notifyListeners(new ModelChangedNotifier());
  }

}
