/*
 * Adapter data observer that keeps the message list pinned to its top when new items are inserted
 * at position 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl;

public final class SubmitListScrollListener extends RecyclerDataObserver {
    public final MessageListSubmitListAbilityImpl impl;

    public SubmitListScrollListener(MessageListSubmitListAbilityImpl impl) {
        super();
        this.impl = impl;
    }

    // 在位置 0 插入数据、列表静止且停在首项时，滚回顶部
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        MessageListSubmitListAbilityImpl ability = this.impl;
        // Scroll state 0 is idle, so a list being dragged or flung, or one showing a later item,
        // is left alone; an insert at position 3 never scrolls.
        if (((Ability2) ability.listConfig.getValue()).isAttached() && positionStart == 0 && ability.getMessageRecyclerView().getScrollState() == 0 && ability.getLayoutManager().getFirstVisiblePosition() == 0) {
            // Scrolling to position 0 with offset 0 brings the newly inserted first item into
            // view.
            ability.getLayoutManager().scrollToPositionWithOffset(0, 0);
        }
    }
}
