package com.syratec.util.expirable;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * DataSet. Expired elements are removed during add/find operations.
 * 
 * WARN: If no add/find operations happen for a long time then expired elements are removed on the next add/find operation only.
 * So if this is possible you should enable timer mode.
 * 
 * Timer mode can be enabled or disabled while object is constructed. Create instance with scheduler to use timer mode.
 */
public class ExpirableDataset<T> {
    private final ScheduledExecutorService scheduler;
    private final ScheduledFuture<?>       task;
    
    private static class Element<T> {
        public final long placedTime;
        public final T value;
        
        private Element(T t){
            this.value = t;
            this.placedTime = System.currentTimeMillis();
        }
    }
    
    /**
     * The queue keeps insertion order, so cleanup can stop at the first element that has not
     * expired.
     */
    private final ConcurrentLinkedQueue<Element<T>> data = new ConcurrentLinkedQueue<Element<T>>();
    private boolean isStopped = false;
    private volatile boolean ownsScheduler = false;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final long timeoutMs;
    
    public ExpirableDataset(long expirationTimeoutMs) {
        this(expirationTimeoutMs, 0L, (ScheduledExecutorService)null);
    }
    
    public ExpirableDataset(long expirationTimeoutMs, long checkTimeSec) {
        this(expirationTimeoutMs, TimeUnit.SECONDS.toMillis(checkTimeSec), Executors.newScheduledThreadPool(1));
        ownsScheduler = true;
    }
    
    public ExpirableDataset(long expirationTimeoutMs, long checkTimeSec, ThreadFactory tf) {
        this(expirationTimeoutMs, TimeUnit.SECONDS.toMillis(checkTimeSec), Executors.newScheduledThreadPool(1, tf));
        ownsScheduler = true;
    }
    
    /**
     * The period is applied in milliseconds. The delegating constructors convert their checkTimeSec
     * value to milliseconds.
     */
    public ExpirableDataset(long expirationTimeoutMs, long checkTimeMs, ScheduledExecutorService executor){
        if(checkTimeMs!=0 && executor == null)
            throw new IllegalArgumentException("Executor can't be null");
        this.timeoutMs = expirationTimeoutMs;
        this.scheduler = executor;

        // A zero period means no timer, and the executor may then be null. A negative period is
        // rejected by scheduleAtFixedRate.
        if(checkTimeMs == 0){
            task = null;
            return;
        }else{
            task = scheduler.scheduleAtFixedRate(new Runnable(){
                @Override
                public void run() {
                    checkExpirations();
                }
            }, checkTimeMs, checkTimeMs, TimeUnit.MILLISECONDS);
        }
    }
    
    /**
     * CAUTION: This function contains no protection - thread safety is in caller hands
     */
    private void removeExpiredFromQueue(){
        long curTime = System.currentTimeMillis();
        for(Iterator<Element<T>> it = data.iterator(); it.hasNext();){
            Element<T> element = it.next();
            // An element younger than timeoutMs ends the scan. A timeout of 0 or less expires
            // every element at the next scan.
            if( ( curTime - element.placedTime ) < timeoutMs )
                return;
            it.remove();
        }
    }
    
    private boolean useTimerForCleanup(){   return task!=null; }
    
    private void checkExpirations(){
        // Cleanup and add share the read lock, so they can run together on the concurrent queue.
        // find takes the write lock to keep both out while it iterates.
        lock.readLock().lock();
        try{
            removeExpiredFromQueue();
            // After stop(false) the timer keeps running, and the next tick cancels it.
            if(isStopped && useTimerForCleanup()){
                task.cancel(false);
                if(ownsScheduler)
                    scheduler.shutdown();
            }
        }finally{
            lock.readLock().unlock();
        }
    }
    
    public void add(T t){
        if(isStopped)
            throw new IllegalStateException("Stopped");
        lock.readLock().lock();
        try{
            // In timer mode, add leaves cleanup to the scheduled task.
            if(!useTimerForCleanup())
                removeExpiredFromQueue();
            data.add(new Element<T>(t));
        }finally{
            lock.readLock().unlock();
        }
    }
    
    /**
     * Stop dataset; further additions are rejected.
     * @param stopExpiration - whether the expiration timer is cancelled too (if enabled)
     */
    public void stop(boolean stopExpiration) {
        isStopped = true;
        if(stopExpiration && useTimerForCleanup())
            task.cancel(true);
        if(stopExpiration && ownsScheduler)
            scheduler.shutdownNow();
    }
    
    /**
     * Folds extract over the unexpired elements, oldest first, starting from start. An empty set
     * returns start unchanged.
     */
    public <R> R find(R start, Extractor<R, T> finder){
        lock.writeLock().lock();
        R best = start;
        try{
            removeExpiredFromQueue();
            for(Element<T> el : data){
                best = finder.extract(best, el.value);
            }
        }finally{
            lock.writeLock().unlock();
        }
        return best;
    }
    
    /**
     * The count may include expired elements that have not been removed yet.
     */
    public int size(){
        return data.size();
    }
}
