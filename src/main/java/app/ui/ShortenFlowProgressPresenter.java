/*
 * Drives a ShortenFlowProgressCell from a countdown. Each tick shows the formatted remaining time
 * with one label. A null format falls back to the text 0/0 with the other label. Finishing shows
 * 0/0 with that second label and clears the cell's timer reference.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.ui.ShortenFlowProgressCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShortenFlowProgressPresenter implements FootNoteRatingListener {
    public final ShortenFlowProgressCell cell;
    public final ShortenFlowProgressItem item;

    public ShortenFlowProgressPresenter(ShortenFlowProgressCell cell, ShortenFlowProgressItem item) {
        this.cell = cell;
        this.item = item;
    }

    @Override
    public final void onStart() {}

    @Override
    public final void updateProgress(long millisUntilFinished) {
        String formattedTime = this.cell.formatRemainingTime(millisUntilFinished);
        // Label h6x goes with a real time and h6y with the 0/0 fallback, the same pairing onFinish
        // uses.
        if (formattedTime != null) {
            this.cell.getTimeText().setText(formattedTime);
            ((TextView) this.cell.labelView.getValue()).setText(this.cell.itemView.getContext().getString(R.string.h6x));
        } else {
            // Appends 0, '/' and 0, which gives the string "0/0".
            this.cell.getTimeText().setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(0).append('/').append(0)));
            ((TextView) this.cell.labelView.getValue()).setText(this.cell.itemView.getContext().getString(R.string.h6y));
        }
        TextView timeText = this.cell.getTimeText();
        String text = this.cell.formatRemainingTime(millisUntilFinished);
        if (text == null) {
            text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(0).append('/').append(0));
        }
        timeText.setText(text);
    }

    @Override
    public final void onFinish() {
        TextView timeText = this.cell.getTimeText();
        timeText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(0).append('/').append(0)));
        ((TextView) this.cell.labelView.getValue()).setText(this.cell.itemView.getContext().getString(R.string.h6y));
        // Clears the cell's timer field once the countdown is over.
        this.cell.countDownTimer = null;
    }
}
