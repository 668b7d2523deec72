/*
 * Holds one piece of spanned text with its offset, multiline flag, tail span, optional scale and
 * span list, all fixed at construction.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import java.util.List;

public final class SpanSegment {
    public final boolean multiline;
    public final long offset;
    public final Float scale;
    public final List<InlineSpanBase> spans;
    public final SpannableStringBuilder text;
    public final InlineSpanBase tailSpan;

    // Bits of mask select the default value for the matching parameter
    public SpanSegment(SpannableStringBuilder spannableStringBuilder, long j, boolean z, InlineSpanBase inlineSpanBase, Float f, List list, int i) {
        // Example: a mask i of 6 (bits 2 and 4) stores offset 0 and multiline false but keeps
        // text, tailSpan, scale and spans as passed. A mask of 0 keeps every argument.
        this.text = (i & 1) != 0 ? null : spannableStringBuilder;
        this.offset = (i & 2) != 0 ? 0L : j;
        this.multiline = (i & 4) != 0 ? false : z;
        this.tailSpan = (i & 8) != 0 ? null : inlineSpanBase;
        this.scale = (i & 16) != 0 ? null : f;
        this.spans = (i & 32) != 0 ? null : list;
    }
}
