/*
 * A SeekBarWithLabel variant that positions the label by its start margin, so placement follows
 * layout direction. The label's position comes from the seek bar's max, and its text comes from
 * NegativeProgressSeekBar's actual progress.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class RtlSeekBarWithLabel extends SeekBarWithLabel {
    @Override
    public final void positionLabel() {
        if (this.seekBar != null && this.label != null) {
            int paddingStart = this.seekBar.getPaddingStart();
            int paddingEnd = this.seekBar.getPaddingEnd();
            int measuredWidth = (this.seekBar.getMeasuredWidth() - paddingStart) - paddingEnd;
            int progress = this.seekBar.getProgress();
            // Requires the seek bar child to be a NegativeProgressSeekBar; the text shows its
            // actual progress, while the position uses raw progress.
            this.label.setText(String.valueOf(((NegativeProgressSeekBar) this.seekBar).getActualProgress()));
            // Unlike the base class, this uses the real max: progress 30 of max 60 gives a
            // fraction of 0.5.
            double fraction = progress * 1.0d / this.seekBar.getMax();
            int labelWidth = this.label.getMeasuredWidth();
            // Includes the seek bar's own start margin because the label's margin is measured from
            // the same start edge.
            double marginStart = ((ViewGroup.MarginLayoutParams) this.seekBar.getLayoutParams()).getMarginStart() + paddingStart + fraction * measuredWidth - labelWidth / 2.0d;
            RtlUtils4.updateMarginStart(this.label, (int) marginStart, null, null, null, false, 30);
        }
    }

    public RtlSeekBarWithLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
