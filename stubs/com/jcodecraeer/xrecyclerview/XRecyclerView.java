/*
 * Stand-in for com.jcodecraeer.xrecyclerview.XRecyclerView (XRecyclerView library), which no
 * registry here serves. A RecyclerView with the loading hooks the app calls: pulling down while
 * the list is at its top calls LoadingListener.onRefresh; scrolling to the end of the list calls
 * onLoadMore, once until loadMoreComplete() and never after setNoMore(true) until the next
 * refreshComplete(). It draws no refresh header or loading footer: the style and arrow setters
 * change nothing.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener mLoadingListener;
    private boolean isLoadingMore;
    private boolean isNoMore;

    private final int mTouchSlop;
    private final float mRefreshDistance;
    private float mDownY;
    private boolean mDownAtTop;
    /** Set when the last gesture or scroll moved towards the end of the list. */
    private boolean mMovedTowardsEnd;

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = 64 * context.getResources().getDisplayMetrics().density;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    mMovedTowardsEnd = true;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    if (mMovedTowardsEnd && !canScrollVertically(1)) {
                        loadMore();
                    }
                    mMovedTowardsEnd = false;
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                mDownAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getRawY() - mDownY;
                if (mDownAtTop && dy > mRefreshDistance) {
                    if (mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                } else if (-dy > mTouchSlop) {
                    mMovedTowardsEnd = true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    private void loadMore() {
        if (mLoadingListener != null && !isLoadingMore && !isNoMore
                && getAdapter() != null && getAdapter().getItemCount() > 0) {
            isLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    /** The refresh is over; the list may have more pages again. */
    public void refreshComplete() {
        isNoMore = false;
    }

    public void loadMoreComplete() {
        isLoadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        isLoadingMore = false;
        isNoMore = noMore;
    }

    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
    }
}
