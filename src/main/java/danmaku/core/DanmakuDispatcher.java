/*
 * Queues danmaku items and hands them one at a time to a callback on the Android main thread. add
 * inserts items into a list kept in non-increasing time order. A background thread waits on a
 * condition until the list is non-empty, takes the head and posts it through a main-looper
 * Handler. One lock guards both the list and the optional row states, and a row marked false holds
 * back the head item until that row is freed. The constructor starts dispatching, stop ends it,
 * and start2 restarts it with a fresh list and thread.
 */
package danmaku.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import danmaku.rows.RowStates;

import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class DanmakuDispatcher<T extends DanmakuItem> {
    static final int STATE_STOPPED = 0;
    static final int STATE_RUNNING = 1;

    interface DispatchCallback<T> {
        void onDispatch(T item);
    }

    private int state = STATE_STOPPED;
    /**
     * Kept in non-increasing order of time, so the head is the item with the largest time; guarded
     * by lock.
     */
    private LinkedList<T> items;
    /**
     * Read without the lock by add and by the dispatch thread, hence volatile; state is only
     * touched by start2 and stop.
     */
    private volatile boolean running;
    private ReentrantLock lock = new ReentrantLock(false);
    private Condition notEmpty = lock.newCondition();
    private DispatchThread dispatchThread;
    private DispatchCallback<T> callback;
    private Handler handler;
    private RowStates rowStates;

    DanmakuDispatcher(DispatchCallback<T> callback, RowStates rowStates) {
        this.rowStates = rowStates;
        start2(callback);
    }

    /**
     * Example with times [9, 5, 2]: 10 goes to the front and 1 goes to the end. For 4 the loop
     * scans back from the tail to 5, the first time >= 4, and inserts after it, giving [9, 5, 4,
     * 2]. Equal times land after the existing ones.
     */
    private void insertSorted(T item) {
        if (items.size() > 0) {
            DanmakuItem first = items.getFirst();
            DanmakuItem last = items.getLast();
            if (item.time > first.getTime()){
                items.addFirst(item);
            } else if(item.time > last.getTime()){
                boolean inserted = false;
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).time >= item.time) {
                        items.add(i + 1, item);
                        inserted = true;
                        break;
                    }
                }
                if (!inserted) {
                    items.add(item);
                }
            } else {
                items.addLast(item);
            }
        } else {
            items.addLast(item);
        }
    }

    /**
     * Items added while stopped are dropped silently. Signalling under the lock wakes a dispatch
     * thread blocked in await.
     */
    void add(T item) {
        if (!running) return;

        ReentrantLock lock = this.lock;
        try {
            lock.lockInterruptibly();
            insertSorted(item);
            notEmpty.signal();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
    }

    /**
     * Empties the list but leaves the row states untouched; the woken dispatch thread finds the
     * list empty and waits again.
     */
    void clear() {
        ReentrantLock lock = this.lock;
        try {
            lock.lockInterruptibly();
            items.clear();
            notEmpty.signal();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
    }

    /**
     * Does nothing unless stopped, so a second call while running keeps the current thread and
     * callback. The Handler delivers each posted item to the callback on the main thread.
     */
    void start2(DispatchCallback<T> callback) {
        if (state == STATE_STOPPED) {
            state = STATE_RUNNING;
            running = true;
            this.callback = callback;
            items = new LinkedList<>();
            dispatchThread = new DispatchThread();
            dispatchThread.start();
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (DanmakuDispatcher.this.callback != null) {
                        DanmakuDispatcher.this.callback.onDispatch((T) msg.obj);
                    }
                }
            };
        }
    }

    /**
     * Takes the same lock as the dispatch thread's row check. Because the lock is reentrant, the
     * dispatch thread can call this while it already holds the lock.
     */
    void setRowState(int row, boolean state) {
        if(rowStates != null){
            ReentrantLock lock = this.lock;
            try {
                lock.lockInterruptibly();
                rowStates.setRowState(row, state);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
            }
        }

    }

    void stop() {
        if (state == STATE_RUNNING) {
            // running is cleared before the interrupt, and the dispatch thread restores its
            // interrupt flag after catching InterruptedException, so the loop ends either way.
            this.state = STATE_STOPPED;
            this.running = false;
            if (handler != null) {
                // Drops messages that were posted but not yet delivered, so no item reaches the
                // callback after stop.
                handler.removeCallbacksAndMessages(null);
            }
            handler = null;
            if (dispatchThread != null) {
                dispatchThread.interrupt();
            }
            dispatchThread = null;
            callback = null;
        }
    }

    private class DispatchThread extends Thread {
        @Override
        public void run() {
            while (running && !isInterrupted()) {
                ReentrantLock lock = DanmakuDispatcher.this.lock;
                try {
                    lock.lockInterruptibly();
                    // await releases the lock while waiting, which lets add insert an item and
                    // signal.
                    while (items.size() == 0) {
                        notEmpty.await();
                    }
                    T item = items.getFirst();
                    // While its row is busy the item stays at the head, so every item behind it
                    // waits too, even items for free rows.
                    if(rowStates != null){
                        // Row is busy: release the lock and retry later
                        if(!rowStates.getRowState(item.row)){
                            if(lock.isHeldByCurrentThread()){
                                lock.unlock();
                            }
                            Thread.sleep(200);
                            continue;
                        }
                    }
                    if (handler != null) {
                        // Marks the row busy before posting, so the next item for that row waits
                        // until setRowState(row, true) is called.
                        setRowState(item.row, false);
                        Message msg = handler.obtainMessage();
                        msg.obj = item;
                        msg.sendToTarget();
                        // Removed only after it is posted; if handler is null the item stays
                        // queued.
                        items.removeFirst();
                    }
                    if (lock.isHeldByCurrentThread()) {
                        lock.unlock();
                    }
                } catch (InterruptedException e) {
                    // The interrupt can come from lockInterruptibly, await or sleep. After sleep
                    // the lock is no longer held, which is why the unlock below checks ownership
                    // first.
                    e.printStackTrace();
                    interrupt();
                    if (lock.isHeldByCurrentThread()) {
                        lock.unlock();
                    }
                }
            }
        }
    }
}
