package app.ui;

import Y.AAListenerS166S0000000_19;
import Y.AAListenerS309S0100000_13;
import Y.ARunnableS104S0100000_19;
import Y.ARunnableS24S0201000_19;
import Y.AUListenerS239S0100000_3;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 滚动到底部按钮控制器<br>
 * 专门处理滚动到底部按钮的显示和隐藏控制
 */
public final class ScrollToBottomButtonController {

    public RecyclerView recyclerView;

    public ViewGroup buttonContainer;

    /**
     * Counts back from the last item: with 10 items and offset 1 the anchor is position 8.
     */
    public int anchorOffset = 1;

    public int anchorPosition = -1; // 锚点位置

    public Function0<Unit> onHide;

    public Function0<Boolean> canShow;

    public boolean enabled;

    public boolean visible;

    public boolean autoScroll;

    public boolean showForUnread;

    public boolean hasUnreadMessage;

    public int pendingCount;

    public boolean keepHidden;

    public Function1<? super Integer, Message> messageProvider;

    /**
     * Wall-clock millis; until then updateVisibility still refreshes counters and auto-scroll but
     * never shows or hides.
     */
    public long suppressUntil;

    public int lastItemCount; // 记录上次的item count用于判断是否有新消息
    public long lastCheckTime; // 上次检查时间，用于节流
    public boolean delayedUpdatePending; // 是否有延迟更新待处理
    public final LayoutChangeHandler6 hideAction = new LayoutChangeHandler6(this, 6);
    public final ScrollCallback7 showAction = new ScrollCallback7(this, 19);

    public ScrollToBottomButtonController() {
    }

    /**
     * 根据滚动位置更新按钮可见性 - 使用锚点偏移判断
     */
    public final void updateVisibility() {
        // 使用 findViewByPosition 检查锚点消息的可见性
        final RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager =
                (layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null);
        if (linearLayoutManager == null) {
            return;
        }
        RecyclerAdapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        final int itemCount = adapter.getItemCount();

        // An empty list hides the button even when disabled or when canShow refuses.
        if (itemCount == 0) {
            hideButton();
            return;
        }

        if (!enabled) {
            return;
        }

        if (canShow != null && !canShow.invoke()) {
            return;
        }

        if (this.recyclerView != null) {
            RecyclerAdapter adapter2 = this.recyclerView.getAdapter();
            if (adapter2 != null) {
                int itemCount2 = adapter2.getItemCount();
                int anchorIndexFromEnd = anchorOffset;
                // Lists no longer than anchorOffset have no anchor, so unread state resets to
                // false.
                if (itemCount2 > anchorIndexFromEnd) {
                    int anchorPosition = (itemCount2 - 1) - anchorIndexFromEnd;
                    boolean prevUnread = hasUnreadMessage;
                    Message msg = messageProvider != null ? messageProvider.invoke(anchorPosition) : null;
                    hasUnreadMessage = MessageStateStore.isUnread(msg != null ? msg.uuid : null);

                    // Effectively unread turned read while autoScroll is on; a follow-up runs one
                    // second later on the container.
                    if (prevUnread != hasUnreadMessage && prevUnread && !hasUnreadMessage && autoScroll) {
                        ViewGroup container = buttonContainer;
                        if (container != null) {
                            HandlerHook.viewPostDelay(container, new ARunnableS104S0100000_19(this, 143), 1000L);
                        }
                    }
                } else {
                    hasUnreadMessage = false;
                }
            }
        }

        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        // Clamped for short lists: 1 item with offset 1 gives -1, stored as 0.
        int anchorIndexFromEnd = itemCount - 1 - anchorOffset;
        if (anchorIndexFromEnd < 0) anchorIndexFromEnd = 0;

        ScrollVisibility visibility = ScrollPositionUtil.getLastItemVisibility(recyclerView);
        boolean isAtItemBottom =
                visibility == ScrollVisibility.FULLY_VISIBLE || visibility == ScrollVisibility.ABOVE_BOTTOM;
        boolean isPartiallyVisible = visibility == ScrollVisibility.PARTIAL_BOTTOM;

        // Example: 12 items with offset 1 give 11. New messages need a previous nonzero count, so
        // the first call never reports any.
        int currentItemCount = itemCount - anchorOffset;
        if (currentItemCount < 0) currentItemCount = 0;
        boolean hasNewMessages = lastItemCount != 0 && currentItemCount > lastItemCount;
        // The baseline advances on every call that gets this far, including suppressed ones.
        lastItemCount = currentItemCount;

        boolean lastMessageIsNotFullyVisible =
                !isAtItemBottom && (lastVisiblePosition == anchorIndexFromEnd);

        // Posted before the suppression and keepHidden checks, so auto-scroll still runs while the
        // button is frozen.
        if (autoScroll && !isAtItemBottom) {
            recyclerView.postOnAnimation(new ARunnableS24S0201000_19(itemCount, this, recyclerView, 7));
        }

        boolean isSuppressed = System.currentTimeMillis() < suppressUntil;

        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("check scroll state - last message type:").append(this.recyclerView != null ? this.recyclerView.findViewHolderForAdapterPosition(anchorIndexFromEnd) : null));

        if (isSuppressed) {
            return;
        }

        // 条件 0：强制隐藏时直接隐藏
        if (keepHidden) {
            hideButton();
            return;
        }

        // Branches are ordered and the first match wins; the unread-driven ones need pendingCount
        // below zero.
        if (showForUnread && pendingCount < 0 && lastVisiblePosition < anchorIndexFromEnd) {
            showButton();
        } else if (hasNewMessages && !isAtItemBottom && !autoScroll && !hasUnreadMessage) {
            showButton();
        } else if (hasUnreadMessage && lastMessageIsNotFullyVisible && !autoScroll) {
            // 条件 2：有未读且末条消息未完整可见，并且未开启自动滚动
            showButton();
        } else if (showForUnread && pendingCount < 0 && isPartiallyVisible && !autoScroll) {
            // 条件 3：未读按钮开启时，最后一条消息仅部分可见，并且未开启自动滚动
            showButton();
        } else if (isAtItemBottom) {
            hideButton();
        } else {
            // Fallback: with autoScroll and unread both off, show only if showForUnread is off and
            // items remain; otherwise hide if shown; else keep state.
            if (!autoScroll && !hasUnreadMessage) {
                if (!showForUnread && currentItemCount > 0) {
                    showButton();
                    return;
                }
            } else if (visible) {
                hideButton();
                return;
            }
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("keep current button state: ").append(visible ? "show" : "hide"));
        }
    }

    /**
     * 隐藏按钮
     */
    public final void hideButton() {
        // Guard makes repeated calls no-ops; visible flips even when no container exists to
        // animate.
        if (!visible) return;
        visible = false;

        ViewGroup container = buttonContainer;
        if (container != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
            animator.setDuration(300L);
            animator.addUpdateListener(new AUListenerS239S0100000_3(container, 96));
            animator.addListener(new AAListenerS166S0000000_19(0));
            animator.addListener(new AAListenerS309S0100000_13(container, 68));
            animator.start();
        }
    }

    /**
     * 显示按钮
     */
    public final void showButton() {
        if (visible) return;
        visible = true;

        ViewGroup container = buttonContainer;
        if (container != null) {
            // Made visible (View.VISIBLE is 0) before the 300 ms fade from 0 to 1; hiding fades 1
            // to 0 over the same time.
            ViewUtils5.setVisibility(0, container);
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(300L);
            animator.addUpdateListener(new AUListenerS239S0100000_3(container, 97));
            animator.addListener(new AAListenerS166S0000000_19(1));
            animator.start();
        }
    }

    /**
     * 节流更新方法，防止频繁触发
     * @param throttleDelayMs 节流延迟时间，单位毫秒
     */
    public final void throttledUpdate(long throttleDelayMs) {
        // Example: delay 200 with the last check 150 ms ago posts one run 50 ms later; no more are
        // queued while one is pending. lastCheckTime moves even when disabled.
        long currentTime = System.currentTimeMillis();
        long timeSinceLastCheck = currentTime - lastCheckTime;

        if (timeSinceLastCheck >= throttleDelayMs) {
            // 距离上次检查已超过throttle时间，立即执行
            lastCheckTime = currentTime;
            if (enabled) {
                updateVisibility();
            }
        } else if (!delayedUpdatePending) {
            // 延迟到下一次throttle时间执行
            delayedUpdatePending = true;
            long delayTime = throttleDelayMs - timeSinceLastCheck;
            ViewGroup container = buttonContainer;
            if (container != null) {
                HandlerHook.viewPostDelay(container, new ARunnableS104S0100000_19(this, 141), delayTime);
            }
        }
    }
}
