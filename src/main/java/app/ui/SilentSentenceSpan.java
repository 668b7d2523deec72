/*
 * Makes a silent-sentence caption clickable inside text. A click flips the utterance's selected
 * state, reports the flip as a single-position filler-word click with shouldLog true, and redraws
 * that adapter row. Drawing keeps the text's own color and removes the underline a clickable span
 * would otherwise add.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;

import java.util.Collections;

public final class SilentSentenceSpan extends ClickableSpan {
    public final int position;
    public final CaptionUtterance utterance;
    public final boolean selected;
    public final CaptionAdapter adapter;

    public SilentSentenceSpan(int position, CaptionUtterance captionUtterance, boolean selected, CaptionAdapter captionAdapter) {
        this.position = position;
        this.utterance = captionUtterance;
        this.selected = selected;
        this.adapter = captionAdapter;
    }

    @Override
    public final void onClick(View view) {
        ToolsLog.info(LogTag.LOG_TAG, "InlineCaptionTextFragment -> CaptionEditAdapter", StringBuilderCache.release(StringBuilderCache.acquire().append("span clicked. silent sentence. position: ").append(this.position)));
        // The flip is based on the selected value captured when the span was created, and the same
        // inverted value is sent to the listener.
        this.utterance.setSelected(!this.selected);
        FillerWordClickListener fillerWordClickListener = this.adapter.selectionListener;
        // With no listener set, the utterance still changes and the row is still refreshed.
        if (fillerWordClickListener != null) {
            fillerWordClickListener.onFilterWordClick(Collections.singletonList(Integer.valueOf(this.position)), Collections.singletonList(CaptionTagCompanion.fromText(this.utterance.getRawText())), !this.selected, true);
        }
        this.adapter.notifyItemChanged(this.position);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The base call sets the link color and an underline, so the original color is saved first
        // and restored after it.
        int color = textPaint.getColor();
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        textPaint.setColor(color);
    }
}
