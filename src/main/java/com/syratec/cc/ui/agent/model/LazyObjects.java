/*
 * Caches values by ID and fetches missing ones asynchronously, answering each request through a
 * RequestListener. A cached non-null value is handed to the listener at once. On a miss, the first
 * request for an ID submits one fetch to the executor and records the listener as a waiter.
 * Requests for the same ID made before that fetch finishes only join the waiter list. When the
 * fetch finishes, all waiters for the ID get the value or the error, and the ID's waiter entry is
 * removed. put, remove and clear change only cached values, never pending waiters.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.BaseAsyncCommand;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class LazyObjects <ID, T> {
  private static final Logger LOG = new Logger(LazyObjects.class);
  private final Map<ID, T> values = new HashMap<ID, T>();
  /**
   * An ID has an entry here only while its fetch is outstanding, which is how the code tells that
   * a fetch is already under way.
   */
  private final Map<ID, Collection<RequestListener<T>>> waiters = new HashMap<ID, Collection<RequestListener<T>>>();
  private final Executor executor;
  private final String name;
  private final Requestor<ID, T> requestor;

  public LazyObjects(Executor executor, String name, Requestor<ID, T> requestor) {
	  this.executor = executor;
	  this.name = name;
	  this.requestor = requestor;
  }

  public void clear() {
    this.values.clear();
  }

  public void put(ID id, T value) {
    this.values.put(id, value);
  }

  public void remove(ID id) {
    this.values.remove(id);
  }

  @SuppressWarnings("unchecked")
  public void request(final ID id, RequestListener<T> listener) {
    LOG.entering("request<" + this.name + ">", new Object[] {id});
    T result = values.get(id);
    // A null cached value counts as a miss, so an ID stored as null is fetched again.
    if (result == null) {
      Collection<RequestListener<T>> currentWaiters = this.waiters.get(id);
      if (currentWaiters == null) {
        this.waiters.put(id, new ArrayList<RequestListener<T>>(Collections.singleton(listener)));
        // Only the first requester for an ID reaches this point, so the requestor is called once
        // per outstanding ID.
        executor.execute
        (
          new BaseAsyncCommand(LOG, "request") {
          private T result;

          protected void process() {
            // The local result shadows the field. The value is copied into the field so that
            // success() can read it.
            RequestResult<T> result = LazyObjects.this.requestor.process(id);
            if (result.failed()) {
              failed(result.getError(), result.getDetails());
            }
            else {
              this.result = result.getResult();
            }
          }

          protected void failure() {
            // The waiter list is removed and notified in one pass, so the next request for this ID
            // starts a new fetch. Every waiter gets the error and details held by the base
            // command.
            for (RequestListener<T> listener : LazyObjects.this.waiters.remove(id)) {
              listener.failed(this.error, this.details);
            }
          }

          protected void success() {
            // The value is cached before waiters are told, so a request made from a done()
            // callback is answered from the cache.
            LazyObjects.this.values.put(id, this.result);
            for (RequestListener<T> listener : LazyObjects.this.waiters.remove(id)) {
              listener.done(this.result);
            }
          }
        }
        );
      }
      else {
        currentWaiters.add(listener);
      }
    }
    else {
      listener.done(result);
    }
  }
}
