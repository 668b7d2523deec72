/*
 * Layout task for a sug row with a trailing drawable: it builds the entity's sug text, attaches
 * the drawable as a span after it, measures the result and decides where the drawable ends up,
 * then posts the finished layouts through MainThreadPoster. A first layout of the text plus
 * drawable shows how many lines it takes. When the text wraps, the last line is inspected, the
 * text is adjusted, and a second layout is made from it. The reason layout is built only when the
 * first layout fits on one line.
 */
package app.ui;

import Y.SugLayoutRunnable;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SugEllipsisLayoutTask extends LambdaBase implements Function0 {
    public final TextLayoutView textView;
    public final Drawable drawable;
    public final int sizeDp;
    public final LinearLayout layout;
    public final View view;
    public final TextLayoutView otherTextView;
    public final SearchSugEntity entity;

    public SugEllipsisLayoutTask(int sizeDp, Drawable drawable, View tako, LinearLayout layout, TextLayoutView textView, TextLayoutView otherTextView, SearchSugEntity entity) {
        super(0);
        this.entity = entity;
        this.textView = textView;
        this.drawable = drawable;
        this.sizeDp = sizeDp;
        this.layout = layout;
        this.view = tako;
        this.otherTextView = otherTextView;
    }

    @Override
    public Object invoke() {
        System.currentTimeMillis();

        // The wrapped sug spannable gets a drawable span only if it is non-empty and the drawable
        // has non-empty bounds; otherwise it is copied as is.
        SpannableStringBuilder sugText = SpannableStringBuilder.valueOf(SugSpanBuilder.buildSugSpannable(entity, textView.getContext()));
        Drawable drawable = this.drawable;
        int dp = sizeDp;
        View hostView = textView;

        SpannableStringBuilder contentBuilder;
        // Append two spaces and put the drawable span on the first of them
        if (sugText != null && sugText.length() != 0 && drawable != null
                && !drawable.getBounds().isEmpty()) {
            contentBuilder = new SpannableStringBuilder(sugText);
            AlignedDrawableSpan alignedDrawableSpan = new AlignedDrawableSpan(drawable, 2);
            boolean rtl = RtlUtils6.isRtl(hostView.getContext());
            // The span size comes from converting sizeDp through DpConverter2 and DimensionUtils2,
            // and the span is given the RTL flag of the view's context.
            alignedDrawableSpan.configure(DimensionUtils2.toPx(DpConverter2.toDp(dp)), 0, rtl);
            contentBuilder.append("  ");
            // After two spaces are appended to text of length n, the span covers only index n. For
            // example, "ab" becomes "ab  " of length 4, the span runs from 2 to 3, and the last
            // space stays plain.
            int span_start = contentBuilder.length() - 1 - 1;
            int span_end = contentBuilder.length() - 1;
            try {
                // A failing setSpan is ignored, which leaves the text without the drawable.
                contentBuilder.setSpan(alignedDrawableSpan, span_start, span_end, 18);
            } catch (Throwable t) {}
        } else {
            contentBuilder = new SpannableStringBuilder(sugText);
        }

        Layout textLayout = SugLayouts.buildLayout(entity, contentBuilder, textView.getContext(), -1, false);
        // Zero means the text plus drawable fits on one line; any larger value triggers the
        // last-line check below.
        int lastLineIndex = textLayout.getLineCount() - 1;

        // SpannableStringBuilder.valueOf returns the same instance when it is given a
        // SpannableStringBuilder, so builder and builder2 both start out as contentBuilder itself,
        // not as copies.
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(contentBuilder);
        SpannableStringBuilder builder2 = SpannableStringBuilder.valueOf(contentBuilder);

        if (lastLineIndex > 0 && drawable != null && !drawable.getBounds().isEmpty()) {
            int lineStart = textLayout.getLineStart(lastLineIndex);
            int lineEnd = textLayout.getLineEnd(lastLineIndex);
            // Text of the wrapped last line, cut from contentBuilder by the layout's line offsets.
            String lastLineStr = TextViewUtils2.substringSafe(lineStart, lineEnd, contentBuilder);

            if (lastLineStr.length() != 0) {
                if (lastLineStr.length() <= 2) {
                    // A last line of at most two characters is cut off
                    builder = SpannableStringBuilder.valueOf(builder.subSequence(0, contentBuilder.length() - 2));
                } else {
                    Drawable lastLineDrawable = this.drawable;
                    View lastLineView = textView;
                    int size = this.sizeDp;
                    // Sets a fresh drawable span at the same place as the first one, from length
                    // minus two to length minus one.
                    int span_start = builder.length() - 2;
                    int span_end = builder.length() - 1;
                    AlignedDrawableSpan alignedDrawableSpan = new AlignedDrawableSpan(lastLineDrawable, 2);
                    boolean rtl = RtlUtils6.isRtl(lastLineView.getContext());
                    alignedDrawableSpan.configure(DimensionUtils2.toPx(DpConverter2.toDp(size)), 0, rtl);
                    try {
                        builder.setSpan(alignedDrawableSpan, span_start, span_end, 18);
                    } catch (Throwable t) {}
                }
                // builder2 changes only when the drawable was appended and a non-empty last line
                // was found; otherwise the first content is laid out again.
                builder2 = builder;
            }
        }

        Layout textLayout2 = SugLayouts.buildLayout(entity, builder2, textView.getContext(), -1, false);
        // Built only for text that fits on a single line; text that wraps gets a null reason
        // layout.
        Layout reasonLayout = lastLineIndex > 0 ? null : SugLayouts.buildReasonLayout(entity, textView.getContext(), -1);

        final LinearLayout linearLayout = layout;
        final View otherView = view;
        Runnable task;

        // Bundles the second text layout, the optional reason layout and the four views for
        // MainThreadPoster.post.
        task = new SugLayoutRunnable(textLayout2, reasonLayout, otherView, linearLayout, textView, otherTextView, 2);

        MainThreadPoster.post(task);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

}
