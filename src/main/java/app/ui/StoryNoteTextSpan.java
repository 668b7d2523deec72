/*
 * A replacement span that draws its text range in one fixed color with the given paint, sized by
 * the paint's measured text width. It also carries a StoryNoteTextExtra that the span itself never
 * reads.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra;

public final class StoryNoteTextSpan extends ReplacementSpan {
    public final int color;
    public final StoryNoteTextExtra textExtra;

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        // The measured width is truncated to an int; the font metrics are left unchanged.
        return (int) paint.measureText(charSequence, i, i2);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // Drawing sets the passed paint's color and uses the y argument as the baseline.
        paint.setColor(this.color);
        canvas.drawText(charSequence, i, i2, f, i4, paint);
    }

    public StoryNoteTextSpan(int i, StoryNoteTextExtra storyNoteTextExtra) {
        this.color = i;
        this.textExtra = storyNoteTextExtra;
    }
}
