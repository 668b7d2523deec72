package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM;
import com.ss.android.ugc.aweme.ogc.news.managetopics.cell.SeekBarCell;

/**
 * Listener attached to one SeekBarCell. Offset changes go to the cell's ManageTopicsContentVM as a
 * SeekProgressEvent. Strength changes update the cell's label when the matching level's display
 * text differs from the one shown last. The cell's lastDisplayRes field is shared state that skips
 * repeated setText calls.
 */
public final class SeekBarListener6 implements ScrollOffsetListener2 {
    public final SeekBarCell cell;

    public SeekBarListener6(SeekBarCell seekBarCell) {
        this.cell = seekBarCell;
    }

    @Override
    public final void onOffsetChanged(float f) {
        SeekBarItem seekBarItem = (SeekBarItem) this.cell.getItem();
        // A cell that has no item yet sends no event.
        if (seekBarItem != null) {
            ((ManageTopicsContentVM) this.cell.viewModel.getValue()).handleAction(new SeekProgressEvent(seekBarItem, f));
        }
    }

    @Override
    public final void onStrengthChanged(float f) {
        ServerValueHolder level = SeekBarLevelUtil.findByProgress(f);
        // A progress value between levels gives no level and leaves the label as it is.
        if (level != null) {
            int displayRes = level.getDisplayRes();
            Integer num = this.cell.lastDisplayRes;
            // A null value means no text has been recorded yet; moving within the same level keeps
            // displayRes equal, so the update is skipped.
            if (num == null || displayRes != num.intValue()) {
                SeekBarCell seekBarCell = this.cell;
                // The value is recorded before the label's null check, so it tracks the last level
                // seen, whether or not a label was present.
                seekBarCell.lastDisplayRes = Integer.valueOf(displayRes);
                TextView textView = seekBarCell.strengthLabel;
                if (textView != null) {
                    textView.setText(seekBarCell.itemView.getContext().getString(displayRes));
                }
            }
        }
    }
}
