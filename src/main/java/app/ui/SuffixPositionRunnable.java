/*
 * Places suffixView right after the last shown line of floatingNoticeView.textView, or before that
 * line's start when the space to its right is under minSpace. When enableEllipsis is set and the
 * text overflows maxLines or leaves too little room, the text is trimmed by one character and
 * given an ellipsis. The runnable then re-posts itself to check again after relayout, for at most
 * 10 trims counted by retryCount. The suffix is moved and made visible only on the pass that does
 * not trim.
 */
package app.ui;

import android.text.Layout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

import kotlin.text.a0;

public final class SuffixPositionRunnable implements Runnable {
    public final FloatingNoticeView floatingNoticeView;
    public final int maxLines;
    public final int viewWidth;
    public final boolean enableEllipsis;
    public final int minSpace;
    public final boolean ignoreMargin;
    public final int margin;
    public final TuxTextView suffixView;
    public final int suffixOffset;
    /**
     * Counts trims across this instance's re-posted runs, and is never reset.
     */
    public int retryCount;

    public SuffixPositionRunnable(
            FloatingNoticeView floatingNoticeView,
            int maxLines,
            int viewWidth,
            boolean enableEllipsis,
            int minSpace,
            boolean ignoreMargin,
            int margin,
            TuxTextView suffixView,
            int suffixOffset
    ) {
        this.floatingNoticeView = floatingNoticeView;
        this.maxLines = maxLines;
        this.viewWidth = viewWidth;
        this.enableEllipsis = enableEllipsis;
        this.minSpace = minSpace;
        this.ignoreMargin = ignoreMargin;
        this.margin = margin;
        this.suffixView = suffixView;
        this.suffixOffset = suffixOffset;
    }

    public final void positionSuffix() {
        Layout layout1 = floatingNoticeView.textView.getLayout();
        // Without a layout nothing is measured, and the suffix stays where it was.
        if (layout1 == null) {
            return;
        }
        Layout layout = layout1;
        int ellipsisLineNumber = Math.min(layout.getLineCount() - 1, maxLines - 1);
        float lastLineRight = layout.getLineRight(ellipsisLineNumber);
        float lastLineLeft = layout.getLineLeft(ellipsisLineNumber);
        float lastLineTop = layout.getLineTop(ellipsisLineNumber);
        // A viewWidth of 600 with the line ending at 520 leaves 80. With a minSpace of 100, that
        // triggers trimming or placement at the line's start.
        float availableSpace = (float) viewWidth - lastLineRight;
        if (enableEllipsis && ((layout.getLineCount()) > maxLines ||
                availableSpace < minSpace)
        ) {
            // Shorten the text by one character per pass and re-measure after the next layout
            if (retryCount < 10) {
                retryCount += 1;
                String trimmed = a0.LJJJJZ("\u2026", floatingNoticeView.textView.getText().toString());
                // Text of one character or fewer is not trimmed further, and positioning goes
                // ahead.
                if (trimmed.length() > 1) {
                    floatingNoticeView.textView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(
                            a0.LJLI(trimmed.substring(0, trimmed.length() - 1)).toString()).append("…")));
                    // Re-posting this same runnable reruns the check after the shortened text is
                    // laid out.
                    HandlerHook.viewPost(floatingNoticeView.textView, this);
                    return;
                }
            }
        }
        int m = ignoreMargin ? 0 : margin;
        float targetX;
        if (availableSpace >= minSpace) {
            //最后一行右侧空间够用, 就放在该行末尾
            targetX = floatingNoticeView.textView.getPaddingLeft() + lastLineRight + m;
        } else {
            // Otherwise the suffix is shifted left of the line start by suffixOffset plus the
            // margin.
            targetX = floatingNoticeView.textView.getPaddingLeft() + lastLineLeft - suffixOffset - m;
        }

        ViewUtils5.setViewX(suffixView, targetX);
        ViewUtils5.setViewY(suffixView, floatingNoticeView.textView.getPaddingTop() + lastLineTop);
        ViewUtils5.setViewVisibility(suffixView, 0);
    }

    @Override
    public final void run() {
        TraceLogger.begin("ProfileTuxFloatingNoticeContentView@521b.layoutSuffixPosition$positionRunnable$1");
        try {
            positionSuffix();
        } catch (Throwable e) {
            // Errors that the filter accepts are swallowed; all others propagate out of run.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ProfileTuxFloatingNoticeContentView@521b.layoutSuffixPosition$positionRunnable$1");
    }
}
