/*
 * Turns RecyclerView scrolling into an index for the IndexLineCallback held by
 * BottombarScrollHelper. onScrolled sums vertical deltas into scrollOffset. On the first downward
 * scroll while startX is unset, it stores the first item's height in startX and four trigger lines
 * in lastX, startY, velocity and lastY. When scrolling goes idle, onScrollStateChanged picks a
 * direction from the offsets, walks the visible items and reports the first whose on-screen span
 * contains the trigger for its parity. A report is skipped whenever the helper has no callback.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollDetector extends ScrollListenerBase {

    /**
     * 上一次滑动时的偏移值。
     * 
     */
    public int lastScrollOffset;

    /**
     * 滑动偏移值。
     * 
     */
    public int scrollOffset;

    /**
     * Shared state: the helper's startX, startY, lastX, lastY and velocity are read here as height
     * and triggers and written in onScrolled.
     */
    public final BottombarScrollHelper helper;

    public ScrollDetector(BottombarScrollHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int index;
        boolean scrollDown = true;
        // Only the idle state (0) is handled, and lastScrollOffset moves forward only then.
        if (newState == 0) {
            int offset = this.scrollOffset;
            int lastOffset = this.lastScrollOffset;
            // An unchanged offset counts as upward: 300 after 300 takes the upward branch.
            if (offset <= lastOffset) {
                scrollDown = false;
            }
            this.lastScrollOffset = offset;
            BottombarScrollHelper scrollHelper = this.helper;
            // At or above the top, 0 is reported and the item search is skipped, with or without a
            // callback.
            if (offset <= 0) {
                IndexLineCallback callback = scrollHelper.indexLineCallback;
                if (callback != null) {
                    callback.onIndexChanged(0);
                    return;
                }
                return;
            }
            // Within the helper's threshold 1 is reported, then the search still runs, so the
            // callback may get a second index.
            if (offset <= scrollHelper.threshold) {
                IndexLineCallback thresholdCallback = scrollHelper.indexLineCallback;
                if (thresholdCallback != null) {
                    thresholdCallback.onIndexChanged(1);
                }
            }
            int foundIndex = 0;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (linearLayoutManager != null) {
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    Logger26.debug("VideoPlayerScrollTrigger", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("scrollDown =").append(scrollDown).append(", try index from ").append(findFirstVisibleItemPosition).append(" to ").append(findLastVisibleItemPosition)));
                    if (scrollDown) {
                        // 向下滑动时从最后一个可见条目向前查找，偶数位置比较左触发线，奇数位置比较右触发线
                        if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                            while (true) {
                                int[] location = new int[2];
                                View itemView = linearLayoutManager.findViewByPosition(findLastVisibleItemPosition);
                                if (itemView != null) {
                                    itemView.getLocationOnScreen(location);
                                }
                                // A position without a view leaves location at 0, so its span is
                                // tested from the screen top.
                                float itemTop = (float) location[1];
                                float itemBottom = scrollHelper.startX + itemTop;
                                // Even positions test startY and odd ones lastX; a hit means the
                                // trigger lies within itemTop to itemTop + startX, ends included.
                                if (findLastVisibleItemPosition % 2 == 0) {
                                    float trigger = scrollHelper.startY;
                                    if (itemTop <= trigger && trigger <= itemBottom) {
                                        foundIndex = findLastVisibleItemPosition;
                                        break;
                                    }
                                } else {
                                    float trigger = scrollHelper.lastX;
                                    if (itemTop <= trigger && trigger <= itemBottom) {
                                        foundIndex = findLastVisibleItemPosition;
                                        break;
                                    }
                                }
                                // The walk ends at the first visible position; with no hit
                                // foundIndex stays 0 and 0 is reported.
                                if (findLastVisibleItemPosition != findFirstVisibleItemPosition) {
                                    findLastVisibleItemPosition--;
                                } else {
                                    break;
                                }
                            }
                        }
                        index = foundIndex;
                    } else {
                        // 向上滑动时从第一个可见条目向后查找
                        if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                            while (true) {
                                int[] location = new int[2];
                                View itemView = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
                                if (itemView != null) {
                                    itemView.getLocationOnScreen(location);
                                }
                                float itemTop = (float) location[1];
                                float itemBottom = scrollHelper.startX + itemTop;
                                // Upward scrolls test lastY for even and velocity for odd
                                // positions, moving forward from the first visible item so the
                                // topmost hit wins.
                                if (findFirstVisibleItemPosition % 2 == 0) {
                                    float trigger = scrollHelper.lastY;
                                    if (itemTop <= trigger && trigger <= itemBottom) {
                                        foundIndex = findFirstVisibleItemPosition;
                                        break;
                                    }
                                } else {
                                    float trigger = scrollHelper.velocity;
                                    if (itemTop <= trigger && trigger <= itemBottom) {
                                        foundIndex = findFirstVisibleItemPosition;
                                        break;
                                    }
                                }
                                if (findFirstVisibleItemPosition != findLastVisibleItemPosition) {
                                    findFirstVisibleItemPosition++;
                                } else {
                                    break;
                                }
                            }
                        }
                        index = foundIndex;
                    }
                    Logger26.debug("VideoPlayerScrollTrigger", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("notifyIndexChanged index=").append(index)));
                    // Reached only with a LinearLayoutManager; other layouts get no index beyond
                    // the threshold call.
                    IndexLineCallback indexCallback = scrollHelper.indexLineCallback;
                    if (indexCallback != null) {
                        indexCallback.onIndexChanged(index);
                    }
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstItemHeight;
        BottombarScrollHelper scrollHelper = this.helper;
        // Measurement runs once: only while startX is 0 or less and dy is positive; if position 0
        // has no view, 0 is stored and the next downward scroll retries.
        if (scrollHelper.startX <= 0.0f && dy > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                firstItemHeight = 0;
            } else {
                View firstItem = layoutManager.findViewByPosition(0);
                firstItemHeight = firstItem != null ? firstItem.getHeight() : 0;
            }
            scrollHelper.startX = (float) firstItemHeight;
            int[] location = new int[2];
            recyclerView.getLocationOnScreen(location);
            int absoluteY = location[1];
            Logger26.debug("VideoPlayerScrollTrigger", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("recyclerView absoluteY=").append(absoluteY)));
            float top = (float) absoluteY;
            float itemHeight = scrollHelper.startX;
            // Example with the list top at y 100, startX 200 and indexLineCount 8: span 208, half
            // 104, so lastX 204, startY 308, velocity 308, lastY 412.
            float itemSpan = scrollHelper.indexLineCount + itemHeight;
            float halfSpan = itemSpan / 2;
            scrollHelper.lastX = halfSpan + top;
            scrollHelper.startY = scrollHelper.lastX + halfSpan;
            float downLeft = scrollHelper.startY;
            scrollHelper.velocity = top + itemSpan;
            scrollHelper.lastY = downLeft + halfSpan;
            Logger26.debug("VideoPlayerScrollTrigger", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("DownRightTrigger=").append(scrollHelper.lastX).append(",DownLeftTrigger=").append(scrollHelper.startY).append(",UpRightTrigger=").append(scrollHelper.velocity).append(",UpLeftTrigger=").append(scrollHelper.lastY)));
        }
        // Added on every call, whatever the direction, so scrollOffset is the net vertical
        // distance since this detector was created.
        this.scrollOffset += dy;
    }
}
