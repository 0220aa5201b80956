/*
 * Keeps a growing list of CRM records fetched page by page through a CRMLoaderCallback. init
 * resets the list, cursor and more-flag, either from a lookup result or from explicit values.
 * loadMoreRecords hands a BaseAsyncCommand to the callback, whose process calls load with the
 * current cursor and whose success appends the page and moves the cursor on. The loading flag
 * blocks a second request while one is pending and is cleared in success and failure. Every
 * change, whether from init, a loaded page or clear, runs the registered Runnables.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.BaseAsyncCommand;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.inf.interfaces.CRMCursor;
import com.syratec.inf.interfaces.CRMLookupResult;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.FieldDoesNotExistException;
import com.syratec.inf.interfaces.InfException;
import com.syratec.util.ListenersProxy;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

class CRMLoaderImpl implements CRMLoader {

    private static final Logger LOG = new Logger(CRMLoaderImpl.class);

    /**
     * Pages are appended here, so the list holds every record loaded since the last init or clear.
     */
    private final Collection<CRMRecordValue> records = new ArrayList<CRMRecordValue>();
    private CRMCursor cursor;
    /**
     * Taken from the last result; a null Boolean counts as false.
     */
    private boolean hasMore;
    private CRMLoaderCallback callback;
    /**
     * Listeners are registered through a weak proxy, which the addWeakListener and
     * removeWeakListener names reflect.
     */
    private final ListenersProxy<Runnable> listenersProxy = ListenersProxy.createWeakProxy(Runnable.class, LOG.getImpl());
    /**
     * True between handing a load command to the callback and that command's success or failure.
     */
    private boolean loading;

    public CRMLoaderImpl() {
        this(null);
    }

    public CRMLoaderImpl(CRMLoaderCallback callback) {
        this(callback, null);
    }

    public CRMLoaderImpl(CRMLoaderCallback callback, CRMLookupResult result) {
        init(callback, result);
    }

    public void init(
            CRMLoaderCallback callback,
            Collection<? extends CRMRecordValue> records,
            CRMCursor cursor,
            Boolean hasMore) {
        // The incoming collection is copied in after clearing, so a null or empty one leaves no
        // records.
        this.records.clear();
        if(records != null)
            this.records.addAll(records);
        this.cursor = cursor;
        this.hasMore = Boolean.TRUE.equals(hasMore);
        this.callback = callback;
        // Listeners run even on a reset, so views drop records from before the init.
        notifyListeners();
    }

    @Override
    public Collection<CRMRecordValue> getRecords() {
        return Collections.unmodifiableCollection(records);
    }

    @Override
    public boolean hasMoreMorecords() {
        return hasMore;
    }

    @Override
    public void loadMoreRecords() {
        LOG.entering("load");
        // With no callback, as after the no-argument constructor, or with a load already pending,
        // the call does nothing.
        if(callback == null || loading)
            return;

        loading = true;
        callback.execute(new BaseAsyncCommand(LOG, "loadRecords") {

            private CRMLookupResult result;

            @Override protected void process() {
                try {
                    // Uses the cursor as it stood when process ran; each checked error is reported
                    // as GENERAL through failed and leaves result unset.
                    result = callback.load(cursor);
                } catch(FieldDoesNotExistException e) {
                    failed(ErrorCause.GENERAL, e);
                } catch(InfException e) {
                    failed(ErrorCause.GENERAL, e);
                } catch(RemoteException e) {
                    failed(ErrorCause.GENERAL, e);
                }
            }

            @Override protected void success() {
                loading = false;

                // The order matters: the page is appended first, then the cursor and flag are
                // advanced, so the next call starts where this page ended.
                records.addAll(result.getRecords());
                cursor = result.getCRMCursor();
                hasMore = Boolean.TRUE.equals(result.hasMoreRecords());

                notifyListeners();
            }

            @Override protected void failure() {
                loading = false;
            }

        });
    }

    @Override
    public void addWeakListener(Runnable runnable) {
        listenersProxy.addListener(runnable);
    }

    @Override
    public void removeWeakListener(Runnable runnable) {
        listenersProxy.removeListener(runnable);
    }

    /**
     * Replaces the list with one record and clears hasMore; the cursor and callback stay as they
     * were.
     */
    void clear(CRMRecordValue record) {
        LOG.entering("clear", record);
        hasMore = false;
        records.clear();
        records.add(record);
        notifyListeners();
    }

    private void init(CRMLoaderCallback callback, CRMLookupResult result) {
        if(result == null) {
            // A missing result starts with no records, no cursor and no further pages.
            init(callback, (Collection<? extends CRMRecordValue>) null, null, false);
        } else {
            init(callback, result.getRecords(), result.getCRMCursor(), result.hasMoreRecords());
        }
    }

    /**
     * A single run on the proxy reaches the registered Runnables.
     */
    private void notifyListeners() {
        listenersProxy.proxy().run();
    }

}
