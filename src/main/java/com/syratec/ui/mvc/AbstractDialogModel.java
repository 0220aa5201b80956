/*
 * Dialog model base that combines the listener handling of AbstractModel with the save contract of
 * DialogModel.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Logger;

public abstract class AbstractDialogModel extends AbstractModel implements DialogModel {

    protected AbstractDialogModel() {
        super();
    }

    protected AbstractDialogModel(final Logger log) {
        super(log);
    }

}
