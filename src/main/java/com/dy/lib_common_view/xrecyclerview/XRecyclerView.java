/*
 * Adds pull-to-refresh and load-more to RecyclerView. onTouchEvent measures the vertical drag from
 * down to up, and if the finger moved down more than 60 dp while the list cannot scroll further
 * up, refresh calls onRefresh. onScrollStateChanged, once scrolling stops, checks whether the last
 * adapter item is visible and calls onLoadMore. The isRefreshing and isLoadingData flags block
 * repeat calls until refreshComplete or loadMoreComplete, and isNoMore blocks load-more until
 * setNoMore(false) or a new refresh.
 */
package com.dy.lib_common_view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView with pull-to-refresh and load-more. Pulling down past a threshold while the list
 * is at its top calls onRefresh; scrolling to the last item calls onLoadMore. Each stays off
 * until the screen reports the load done (refreshComplete / loadMoreComplete).
 */
public class XRecyclerView extends RecyclerView {

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private boolean isNoMore;
    private LoadingListener mLoadingListener;
    /**
     * -1 marks that no start point has been recorded for the current gesture.
     */
    private float mDownY = -1;
    /**
     * 60 dp in pixels; at density 3.0 a pull must exceed 180 px.
     */
    private final float mPullThreshold;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPullThreshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Disabling also clears a pending load, so turning load-more back on is not left blocked.
        if (!enabled) {
            isLoadingData = false;
        }
    }

    public void setNoMore(boolean noMore) {
        // Also ends any load in progress, so a no-more answer needs no separate loadMoreComplete.
        isLoadingData = false;
        isNoMore = noMore;
    }

    /** Starts a refresh as if the user had pulled the list down. */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null && !isRefreshing) {
            isRefreshing = true;
            // A new refresh clears no-more so load-more works again for the fresh data.
            isNoMore = false;
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        isRefreshing = false;
        // Through setNoMore this also clears the loading flag and the no-more state.
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    /** Passes a partial change to the adapter the screen set. */
    public void notifyItemChanged(int position, Object payload) {
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position, payload);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // When this method saw no DOWN, the first MOVE serves as the start point.
                if (mDownY == -1) {
                    mDownY = e.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Raw Y is screen position, unaffected by list scrolling; positive means the
                // finger moved down, so a down at 400 and an up at 600 gives 200.
                float pulled = mDownY == -1 ? 0 : e.getRawY() - mDownY;
                mDownY = -1;
                // CANCEL only resets the start point; canScrollVertically(-1) being false means
                // the list is at its top.
                if (e.getAction() == MotionEvent.ACTION_UP && pulled > mPullThreshold && !canScrollVertically(-1)) {
                    refresh();
                }
                break;
        }
        // The event always goes on to RecyclerView, so normal scrolling and flinging still happen.
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingData || isRefreshing || isNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || getAdapter() == null) {
            return;
        }
        int lastVisible;
        // GridLayoutManager extends LinearLayoutManager, so either branch reaches the same method
        // for a grid.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate the array, which has one position per span;
            // the largest one is taken.
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = -1;
            for (int p : last) {
                lastVisible = Math.max(lastVisible, p);
            }
        } else {
            return;
        }
        int count = getAdapter().getItemCount();
        // With 20 items, a last visible position of 19 triggers a load; an empty adapter never
        // does.
        if (count > 0 && lastVisible >= count - 1) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
