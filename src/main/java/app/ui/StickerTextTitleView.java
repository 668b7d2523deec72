package app.ui;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

/** Title and subtitle view whose text size can be shrunk to fit. */
public final class StickerTextTitleView extends LinearLayout {

    public final TextView titleView;
    public final TextView subtitleView;

    public StickerTextTitleView(Context context) {
        super(context, null, 0);
        // Inflating with attach set to true places the children in this view, so the findViewById
        // calls below can find them.
        ViewUtils5.inflate(ViewUtils5.from(context), R.layout.dda, this, true);
        this.titleView = findViewById(R.id.qpo);
        this.subtitleView = findViewById(R.id.f4y);
    }

    /**
     * Optimal text size to avoid overflow, by shrinking the text size by
     * 1dp at a time until the text fits within the max lines or the lower bound is reached.
     *
     * @param textView  the textView to be measured
     * @param textPaint the text paint
     * @param lowerSize the lower bound
     * @param upperSize the upper bound
     */
    public static final float fitTextSize(
            TextView textView, TextPaint textPaint, float lowerSize, float upperSize) {
        CharSequence text = textView.getText();
        StaticLayout staticLayout = StaticLayoutBuilder2.build(
                textView,
                text,
                textPaint,
                TimePortalStickerView2.textDirection,
                upperSize,
                true);

        // Shrinks by one dp, truncated to whole pixels, until the line count is within maxLines.
        // At density 3 with upper 48 and lower 40, it tries 48, 45 and 42, then returns 40 because
        // 39 is below the bound.
        return staticLayout.getLineCount() > textView.getMaxLines()
                ? (upperSize - NumberConversions.toInt(DimenUtils.dpToPx(1)) >= lowerSize ? fitTextSize(textView, textPaint, lowerSize,
                        upperSize - NumberConversions.toInt(DimenUtils.dpToPx(1)))
                        : lowerSize)
                : upperSize;
    }

    public final void setSize(int width) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // Default parameters are used only when the view has none: WRAP_CONTENT width and a 40dp
        // height. The width is overwritten right below.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(
                    -2,
                    NumberConversions.toInt(DimenUtils.dpToPx(Integer.valueOf(40))));
        }

        layoutParams.width = width;
        ViewAttachTracker.markDirty(this);
        // Changing the params object alone does not request a layout, but setLayoutParams does.
        setLayoutParams(layoutParams);
    }
}
