/*
 * Finds which RecyclerView items are on screen once a scroll settles. recordViewShowCount clears
 * newsShowCounts and attaches a scroll listener. That listener calls onScrollRecord on the first
 * onScrolled while recordPending is true, and again whenever scrolling goes idle. onScrollRecord
 * runs recordVisibleItems, which turns the layout manager's visible positions into an inclusive
 * range and passes each position's view to recordItemShow, whose checks screen out hidden or
 * off-screen views. recordPending is the flag shared across these calls, and the static getter and
 * setter expose it.
 */
package com.tallalix.launcher.lock.views;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.common.util.Utilities;
import com.tallalix.launcher.lock.entry.NewsEntry;
import com.tallalix.launcher.utils.DimenUtils;
import com.tallalix.utils.StatusBarUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * @功能描述 - TODO 暂不支持横向滚动
 */
public class RecyclerviewShowUtils {

    /**
     * Lets the first onScrolled after setup record once. It is then set false, so later records
     * come only from idle states until something sets it back.
     */
    public boolean recordPending = true;
    public ConcurrentHashMap<String, NewsEntry> newsShowCounts = new ConcurrentHashMap<>();
    public final void onRecordDone() {
    }

    /**
     * 合并两个数据的范围
     *
     * @param startPositions 开始
     * @param endPositions   结束
     * @return 范围
     */
    public final int[] mergePositionRange(int[] startPositions, int[] endPositions) {
        // The result starts at the smallest entry of startPositions and ends at the largest entry
        // of endPositions. For example, {3,1,2} and {5,7,6} give {1,7}. Both arrays need at least
        // one element.
        int startPosition = startPositions[0];
        int endPosition = endPositions[0];
        for (int i = 1; i < startPositions.length; i++) {
            if (startPosition > startPositions[i]) {
                startPosition = startPositions[i];
            }
        }
        for (int i = 1; i < endPositions.length; i++) {
            if (endPosition < endPositions[i]) {
                endPosition = endPositions[i];
            }
        }
        return new int[]{startPosition, endPosition};
    }

    /**
     * 格式
     *
     * @return {0,2}
     */
    public final int[] getGridVisibleRange(GridLayoutManager grid) {
        int firstVisiblePosition = grid.findFirstVisibleItemPosition();
        int lastVisiblePosition = grid.findLastVisibleItemPosition();
        return new int[]{firstVisiblePosition, lastVisiblePosition};
    }

    /**
     * 格式
     *
     * @return {0,2}
     */
    public final int[] getLinearVisibleRange(LinearLayoutManager linear) {
        int firstVisiblePosition = linear.findFirstVisibleItemPosition();
        int lastVisiblePosition = linear.findLastVisibleItemPosition();
        return new int[]{firstVisiblePosition, lastVisiblePosition};
    }

    /**
     * 格式
     *
     * @return {0,2}
     */
    public final int[] getStaggeredVisibleRange(StaggeredGridLayoutManager staggered) {
        // There is one slot per span, because a staggered grid reports a first and last visible
        // position for each span. Merging gives one range that covers all spans.
        int[] firstPositions = new int[staggered.getSpanCount()];
        int[] lastPositions = new int[staggered.getSpanCount()];
        staggered.findFirstVisibleItemPositions(firstPositions);
        staggered.findLastVisibleItemPositions(lastPositions);
        return mergePositionRange(firstPositions, lastPositions);
    }

    /**
     * 记录可见索引
     */
    public final void recordVisibleItems(RecyclerView recycler) {
        // Skips the pass when the list is null, is not VISIBLE itself, sits under a hidden
        // ancestor, or has no area on screen according to getGlobalVisibleRect.
        if (null != recycler && recycler.getVisibility() == View.VISIBLE) {
            if (recycler.isShown()) {
                Rect rect = new Rect();
                boolean rectVisible = recycler.getGlobalVisibleRect(rect);
                if (rectVisible) {
                    try {
                        int[] itemRange = new int[2]; //{0,2} 表示开始结束的index
                        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
                        // GridLayoutManager is a subclass of LinearLayoutManager, so grids also
                        // take this branch. For any other layout manager the {0,0} default stays,
                        // and only position 0 is visited.
                        if (layoutManager instanceof LinearLayoutManager) {
                            itemRange = getLinearVisibleRange((LinearLayoutManager) layoutManager);
                        } else if (layoutManager instanceof GridLayoutManager) {
                            itemRange = getGridVisibleRange((GridLayoutManager) layoutManager);

                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            itemRange = getStaggeredVisibleRange((StaggeredGridLayoutManager) layoutManager);
                        }

                        if (null == itemRange || itemRange.length < 2) {
                            return;
                        }
                        // The range is inclusive at both ends. With an empty list the finders
                        // return RecyclerView.NO_POSITION (-1), so the loop visits only -1.
                        for (int index = itemRange[0]; index <= itemRange[1]; index++) {
                            recordItemShow(index, layoutManager.findViewByPosition(index));
                        }

                        onRecordDone();
                    } catch (Exception e) {
                        // Any exception from the layout manager or the per-item checks is printed
                        // and dropped, and onRecordDone is then not called for that pass.
                        e.printStackTrace();
                    }

                }

            }
        }
    }

    /**
     * 记录元素是否可见
     *
     * @param position index
     * @param view     child
     */
    public final void recordItemShow(int position, View view) {
        // Checks run in this order: no view for the position (it is not laid out), the view is not
        // VISIBLE or not shown, then the view has no on-screen area. Each check returns with no
        // further work.
        if (null == view) {
            return;
        }

        int showVisible = view.getVisibility();
        if (showVisible != View.VISIBLE || !view.isShown()) {
            return;
        }
        boolean rectIsVisible = view.getGlobalVisibleRect(new Rect());
        if (!rectIsVisible) {
            return;
        }

        // getTop is relative to the parent, so a view partly scrolled above the list's top edge
        // has a negative top. The sign is dropped below.
        int viewTop = view.getTop();
        int viewHeightHalf = view.getHeight() / 2;
        //解析AppCompatActivity
        AppCompatActivity appCompatActivity = (AppCompatActivity) Utilities.findActivity(view.getContext());
        // Returns when the view's context does not resolve to an activity.
        if (null == appCompatActivity) {
            return;
        }
        int activityHeight = DimenUtils.getScreenHeight(appCompatActivity);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(view.getContext());
        if (viewTop < 0) {
            viewTop = Math.abs(viewTop);
        }
    }

    /**
     * 手指滑动结束，需要记录,
     * 每次只要开始滑动，都需要记录结束后显示的元素
     *
     * @param recycler 列表
     */
    public void recordViewShowCount(RecyclerView recycler) {
        // The map is cleared before the null and visibility check, so it is emptied even when no
        // listener is attached. Each call adds another scroll listener and does not remove earlier
        // ones.
        newsShowCounts.clear();
        if (null == recycler || recycler.getVisibility() != View.VISIBLE) {
            return;
        }
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                //手指抬起滚动的惯性结束
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollRecord(RecyclerviewShowUtils.this, recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //首次滚动时记录一次
                if (recordPending) {
                    onScrollRecord(RecyclerviewShowUtils.this, recyclerView);
                    recordPending = false;
                }
            }
        });

    }

    //供滚动监听使用的静态辅助方法
    public static void onScrollRecord(RecyclerviewShowUtils self, RecyclerView recycler) {
        self.recordVisibleItems(recycler);
    }

    public static boolean getRecordPending(RecyclerviewShowUtils instance) {
        return instance.recordPending;
    }
    public static boolean setRecordPending(RecyclerviewShowUtils instance, boolean recordPending) {
        instance.recordPending = recordPending;
        return  instance.recordPending;
    }
}
