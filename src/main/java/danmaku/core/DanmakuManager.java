/*
 * Connects a dispatcher to a view container and a view factory. Items passed to add are queued by
 * the dispatcher; on the main thread the callback builds a view for each one, sets its row and
 * adds it to the container. start, stop, clear and setRowState pass straight through to the
 * dispatcher.
 */
package danmaku.core;

import com.airland.simpledanmuku.widget.base.DanmakuContainer;
import com.airland.simpledanmuku.widget.base.DanmakuView;

import danmaku.rows.RowStates;

public final class DanmakuManager<T extends DanmakuItem> implements DanmakuController<T> {
    private DanmakuDispatcher<T> queue;
    private DanmakuContainer container;
    private DanmakuViewFactory<T> viewFactory;

    /**
     * Java runs field initializers before the constructor body, so the callback is already
     * non-null here. Creating the dispatcher starts dispatching at once, so start is only needed
     * after stop.
     */
    public DanmakuManager(DanmakuContainer container, DanmakuViewFactory<T> viewFactory, RowStates rowStates) {
        this.container = container;
        this.queue = new DanmakuDispatcher<>(callback, rowStates);
        this.viewFactory = viewFactory;
    }

    @Override
    public void add(T item) {
        queue.add(item);
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public void start() {
        queue.start2(callback);
    }

    @Override
    public void setRowState(int row, boolean state) {
        queue.setRowState(row, state);
    }

    @Override
    public void stop() {
        queue.stop();
    }

    private DanmakuDispatcher.DispatchCallback<T> callback = new DanmakuDispatcher.DispatchCallback<T>() {
        @Override
        public void onDispatch(T item) {
            // Items are only shown while the container's state is 2; otherwise the dispatched item
            // is discarded.
            if (viewFactory != null && container.getState() == 2) {
                DanmakuView view = viewFactory.createView(item);
                view.setRowNumber(item.row);
                container.addView(view);
            }
        }
    };
}
