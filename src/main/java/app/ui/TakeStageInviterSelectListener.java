/*
 * Handles a pick in the inviter list by making the chosen row the fragment's only selected inviter
 * and redrawing the whole list.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.inviter.TakeStageInviterSelectFragment;

import java.util.Iterator;

public final class TakeStageInviterSelectListener implements app.ui.InviterSelectCallback {

    public final TakeStageInviterSelectFragment fragment;

    public TakeStageInviterSelectListener(TakeStageInviterSelectFragment takeStageInviterSelectFragment) {
        this.fragment = takeStageInviterSelectFragment;
    }

    @Override
    public final void onInviterSelected(PlayingPerformerItem performerItem, TakeStageInviterItem inviterItem) {
        TakeStageInviterSelectFragment fragment = this.fragment;
        // Picking the row that is already selected only logs and leaves the selection untouched.
        if (inviterItem.isSelected) {
            Logger.i("TakeStageInviterFragment", StringBuilderHelper.build(StringBuilderHelper.obtain().append("updateData, do nothing, item.isSelected=").append(inviterItem.isSelected).append(", item=").append(inviterItem)));
            return;
        }
        fragment.selectedInviter = inviterItem;
        // Clears every row in the fragment's list first, so the picked row ends up the only
        // selected one.
        Iterator<TakeStageInviterItem> it = fragment.inviters.iterator();
        while (it.hasNext()) {
            it.next().isSelected = false;
        }
        inviterItem.isSelected = true;
        // A full data-set change rebinds every row, since both the old and the new selected rows
        // changed.
        fragment.inviterAdapter.notifyDataSetChanged();
    }
}
