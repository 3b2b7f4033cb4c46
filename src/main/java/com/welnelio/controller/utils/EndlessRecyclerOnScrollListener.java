/*
 * Scroll listener that calls onUpLoadMore when a RecyclerView comes to rest with its last item
 * fully visible, after a last scroll step that moved the content upward. onScrolled records the
 * direction of each step, and onScrollStateChanged checks it once the state turns idle. The layout
 * manager must be a LinearLayoutManager, because it is cast without a check.
 */
package com.welnelio.controller.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 使RecyclerView向上滑动 显示更多数据的Listener
 * <p>
 * 滑到最底部后自动调用 onUpLoadMore()，在其中请求加载下一页数据
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean isSlidingUpward = false;
    private boolean isSlidingDownward = false;


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //是否滑到底部
        boolean isBottom =
                //判断是否可以向下滑动
                !recyclerView.canScrollVertically(1);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //当不滑动时，若正在向上滑动(isSlidingUpward==true)且已到最底部，则加载更多(onUpLoadMore)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();//最后一个完全可见的项位置。
            int firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();//第一个完全可见的项位置。
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();//第一个可见的项位置。

            // Bottom means the last adapter position is fully visible: with 20 items, position 19.
            // The upward flag stops a load when the list settled at the bottom after scrolling the
            // other way.
            if (lastCompletelyVisibleItemPosition == manager.getItemCount() - 1 &&
                    isSlidingUpward) {//判断是否滑动到了最底部

                onUpLoadMore();
            }
        }
    }


    /**
     * 记录RecyclerView的滑动方向：dy>0 为向上滑动，dy<0 为向下滑动
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Each call overwrites both flags, so only the latest step's direction counts. A positive
        // dy means the content moved up to show later items.
        isSlidingUpward = dy > 0;
        isSlidingDownward = dy < 0;
    }

    public abstract void onUpLoadMore();

    public abstract void onDownRefreshMore();
}
