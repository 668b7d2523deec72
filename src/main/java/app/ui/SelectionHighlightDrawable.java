/*
 * Drawable that paints rectangles in a theme color behind the link spans of one type (1005) in a
 * TextView. On each draw it collects the matching LinkInfo2 spans and splits each multi-line span
 * into one TextRange per line. It then asks the text Layout for a selection path for each range.
 * SelectionPath rewrites each rectangle's bottom so every highlight has the height of the first
 * range's line, less baseOffset. The ranges list and the path object are reused across draws and
 * are cleared or reset before use.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class SelectionHighlightDrawable extends Drawable {
    public final TextView textView;
    public final SelectionPath selectionPath;
    public final Paint highlightPaint;
    public final List<TextRange> ranges;
    /**
     * Pixels subtracted from each highlight's height; copied into selectionPath on every draw.
     */
    public float baseOffset;

    public SelectionHighlightDrawable(EllipsizingTextView textView) {
        this.textView = textView;

        int highlightColor;
        Integer resolvedColor;
        Context context = textView.getContext();
        if (context != null) {
            // A missing context or an unresolved attribute leaves the color at 0, which is fully
            // transparent.
            resolvedColor = ThemeAttrResolver2.resolveColor(R.attr.z9, context);
            if (resolvedColor != null) {
                highlightColor = resolvedColor;
            } else {
                highlightColor = 0;
            }
        } else {
            highlightColor = 0;
        }


        this.selectionPath = new SelectionPath();

        Paint paint = new Paint();
        paint.setColor(highlightColor);

        this.highlightPaint = paint;
        this.ranges = new ArrayList<TextRange>();

    }

    @Override
    public final void draw(Canvas canvas) {
        Layout textLayout = this.textView.getLayout();
        ArrayList<LinkInfo2> linkSpans = null;
        CharSequence text = this.textView.getText();
        Spanned spanned;
        if (text instanceof Spanned) {
            spanned = (Spanned) text;
        } else {
            spanned = null;
        }

        if (spanned != null) {
            LinkInfo2[] spans = spanned.getSpans(0, spanned.length(), LinkInfo2.class);

            ArrayList<LinkInfo2> filtered = new ArrayList<LinkInfo2>();
            for (LinkInfo2 span : spans) {
                // Only spans of type 1005 are highlighted; all others are ignored.
                if (span.getType() == 1005) {
                    filtered.add(span);
                }
            }

            linkSpans = filtered;
        }

        // Rebuilt from scratch on every draw, so ranges from earlier text are never reused.
        this.ranges.clear();
        Layout layout = this.textView.getLayout();
        if (linkSpans != null) {
            int index = 0;

            for (LinkInfo2 span : linkSpans) {
                // Guards only against the counter wrapping past Integer.MAX_VALUE.
                if (index < 0) {
                    ListUtils16.throwIndexOverflow();
                }

                CharSequence startText = this.textView.getText();
                if (startText instanceof Spanned) {
                    int start = ((Spanned) startText).getSpanStart(span);
                    CharSequence endText = this.textView.getText();
                    if (endText instanceof Spanned) {
                        int end = ((Spanned) endText).getSpanEnd(span);
                        int firstLine = layout.getLineForOffset(start);
                        int lastLine = layout.getLineForOffset(end);
                        if (firstLine == lastLine) {
                            this.ranges.add(new TextRange(start, end));
                        } else {
                            // Split a span covering several lines into one range per line
                            for (int line = firstLine; line <= lastLine; ++line) {
                                int lineStart = layout.getLineStart(line);
                                int lineEnd = layout.getLineEnd(line) - 1;
                                if (lineStart < start) {
                                    lineStart = start;
                                }

                                if (lineEnd == this.textView.getText().length() - 1) {
                                    ++lineEnd;
                                }
                                if (lineEnd > end) {
                                    lineEnd = end;
                                }

                                this.ranges.add(new TextRange(lineStart, lineEnd));
                            }
                        }
                    }
                }
                ++index;
            }
        }

        int length = 0;
        int i = 0;

        for (TextRange r : this.ranges) {
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
            }

            int line = textLayout.getLineForOffset(r.start);
            if (i == 0) {
                // The height is measured once, from the first range's line, and reused for every
                // range.
                int bottom = textLayout.getLineBottom(line);
                int top = textLayout.getLineTop(line);
                length = bottom - top;
            }

            this.selectionPath.reset();
            this.selectionPath.baseOffset = this.baseOffset;
            this.selectionPath.height = length;
            // Layout adds the selection rectangles through addRect, which SelectionPath overrides
            // to apply height and baseOffset.
            textLayout.getSelectionPath(r.start, r.end, this.selectionPath);
            canvas.drawPath(this.selectionPath, this.highlightPaint);
            ++i;
        }

    }

    @Override
    public final void setAlpha(int alpha) {
        this.highlightPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.highlightPaint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }
}
