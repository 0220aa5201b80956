/*
 * Tab controller base that stores the tab title given at construction. By default the tab is
 * always enabled and beforeSave does nothing, so subclasses override these only when they need to.
 */
package com.syratec.ui.mvc;

import com.syratec.util.Log;

import org.apache.log4j.Logger;

public abstract class AbstractTabController<TModel extends Model> extends AbstractPanelController<TModel> implements
        TabController {

    private static final Logger LOG = Logger.getLogger(AbstractPanelController.class);
    private static final String CLASSNAME = AbstractPanelController.class.getSimpleName();

    private final String title;

    protected AbstractTabController(final String title, final TModel model) {
        super(model);
        Log.entering(LOG, CLASSNAME, "<init>", model);

        this.title = title;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void beforeSave() {
    }

}
