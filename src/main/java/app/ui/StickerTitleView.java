/*
 * Sticker cell that shows a title line and a use-count line, inflated from one layout, stacked
 * vertically and centred inside a StickerDownloadView. The base class drives construction through
 * the overridden hooks. createDefaultLayout stores the two text views, and setText and
 * highlightMatch then write into the title view. highlightMatch dims the whole title and, when the
 * query is found, bolds and whitens the matched range, allowing for spaces in the title that the
 * query lacks.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class StickerTitleView extends StickerDownloadView {
    public ToolsTextView stickerTitleText;
    public ToolsTextView stickerUseNumberText;

    public StickerTitleView(Context context, boolean z, int i, int i2, int i3, int i4, boolean z2, int i5, int i6, boolean z3, boolean z4, int i7, int i8, int i9, int i10, int i11, int i12, boolean z5, boolean z6) {
        super(context, z, i, i2, i3, 0, 0, i4, z2, 0, 0, i5, i6, 0, 0, z3, z4, i7, i8, i9, i10, i11, i12, z5, z6, false, false, false, false, false, false, 0, 0, null, 0, -134216096, 63);
    }

    @Override // app.ui.StickerDownloadView
    public final void setupLinearLayout(LinearLayout linearLayout, boolean z) {
        // Full width when the flag is set, otherwise wrap content; gravity 17 centres the column
        // and orientation 1 makes it vertical.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(z ? -1 : -2, -2);
        layoutParams.gravity = 17;
        ViewUtils5.applyContainerParams(linearLayout, layoutParams);
        linearLayout.setOrientation(1);
    }

    @Override // app.ui.StickerDownloadView
    public final View createDefaultLayout(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // Inflated without attaching, so explicit params can be set before addView; the two text
        // views are looked up here and stored for the getters.
        View inflate = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.fus, frameLayout, false);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        setStickerTitleText((ToolsTextView) inflate.findViewById(R.id.tqr));
        setStickerUseNumberText((ToolsTextView) inflate.findViewById(R.id.tqs));
        ViewUtils5.applyViewParams(inflate, frameLayoutParams);
        frameLayout.addView(inflate);
        ViewUtils5.applyWrapperParams(frameLayout, new FrameLayout.LayoutParams(-1, -2));
        return frameLayout;
    }

    @Override // app.ui.StickerDownloadView
    public final int getLayoutId() {
        return R.layout.fus;
    }

    @Override // app.ui.StickerDownloadView
    public final View createTextView(Context context) {
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        ToolsTextView toolsTextView = new ToolsTextView(context, null);
        ViewAttachTracker.track(toolsTextView);
        toolsTextView.setLayoutParams(frameLayoutParams);
        // 8388611 is Gravity.START, which aligns text to the start edge in both layout directions.
        toolsTextView.setGravity(8388611);
        return toolsTextView;
    }

    @Override // app.ui.StickerDownloadView
    public final void layoutImage(View view, FrameLayout frameLayout, int i, int i2, boolean z) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // Centres the image container horizontally in the column and the image inside it; the
        // copied params keep the view's existing width and height.
        layoutParams.gravity = 1;
        ViewUtils5.applyWrapperParams(frameLayout, layoutParams);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(view.getLayoutParams());
        layoutParams2.gravity = 17;
        ViewUtils5.applyViewParams(view, layoutParams2);
    }

    public final void highlightMatch(String str) {
        CharSequence text = getStickerTitleText().getText();
        SpannableString spannableString = new SpannableString(text);
        String lowerCase = text.toString().toLowerCase(Locale.ROOT);
        String lowerCase2 = str.toLowerCase(Locale.ROOT);
        // The first pass dims the whole title with normal style and white at BF alpha, about 75%
        // opaque. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and any failure from setSpan is ignored.
        StyleSpan styleSpan = new StyleSpan(0);
        int length = text.length();
        try {
            spannableString.setSpan(styleSpan, 0, length, 33);
        } catch (Throwable unused) {
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorProtector.parseColor("#BFFFFFFF"));
        int length2 = text.length();
        try {
            spannableString.setSpan(foregroundColorSpan, 0, length2, 33);
        } catch (Throwable unused2) {
        }
        // Presence check: the lowercased query must occur in the lowercased title, either as it
        // stands or with all whitespace removed from the title. If neither holds, the title is
        // left untouched and the dimming above is discarded.
        if (StringsKt.contains(lowerCase, lowerCase2, false) || StringsKt.contains(new Regex("\\s+").replace(lowerCase, ""), lowerCase2, false)) {
            String charSequence = text.toString();
            int length3 = charSequence.length();
            int i = 0;
            Pair pair;
            // Finds the query in the title ignoring case and extra whitespace of the title;
            // yields the start index and the number of skipped whitespace characters, or (-1, -1)
            search:
            while (true) {
                // Ends with (-1, -1) once the start runs past the title or the rest of the title
                // is shorter than the query.
                if (i >= length3 || str.length() + i > charSequence.length()) {
                    pair = new Pair(Integer.valueOf(-1), Integer.valueOf(-1));
                    break;
                }
                int length4 = str.length();
                int i3 = 0;
                for (int i4 = 0; i4 < length4; i4++) {
                    // Skips title spaces only where the query has a non-space character; i3 grows
                    // across the whole query, so it counts every space skipped inside the match.
                    // Example: title "Cool Cat" with query "lcat" matches at i=3 with one skipped
                    // space, giving (3, 1).
                    while (i + i4 + i3 < charSequence.length() && Character.isSpaceChar(charSequence.charAt(i + i4 + i3)) && !Character.isSpaceChar(str.charAt(i4))) {
                        i3++;
                    }
                    // A mismatch, or running off the end, moves the start one place right and
                    // restarts the scan with i3 back at zero.
                    if (i + i4 + i3 >= charSequence.length() || !CharUtils.charEquals(charSequence.charAt(i + i4 + i3), str.charAt(i4), true)) {
                        i++;
                        continue search;
                    }
                }
                pair = new Pair(Integer.valueOf(i), Integer.valueOf(i3));
                break;
            }
            int intValue = ((Number) pair.getFirst()).intValue();
            int intValue2 = ((Number) pair.getSecond()).intValue();
            // The range end is start + query length + skipped spaces. (-1, -1) fails start >= 0,
            // so no highlight is added, but the dimmed text is still set below. In the example the
            // range is 3 to 8, which covers "l Cat".
            if (intValue <= str.length() + intValue + intValue2 && intValue >= 0 && intValue <= text.length() && str.length() + intValue + intValue2 >= 0 && str.length() + intValue + intValue2 <= text.length()) {
                // StyleSpan 1 is bold and colour -1 is opaque white, so the match stands out
                // against the dimmed rest.
                StyleSpan styleSpan2 = new StyleSpan(1);
                int length5 = str.length() + intValue + intValue2;
                try {
                    spannableString.setSpan(styleSpan2, intValue, length5, 33);
                } catch (Throwable unused3) {
                }
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(-1);
                int length6 = str.length() + intValue + intValue2;
                try {
                    spannableString.setSpan(foregroundColorSpan2, intValue, length6, 33);
                } catch (Throwable unused4) {
                }
            }
            getStickerTitleText().setText(spannableString);
        }
    }

    /**
     * Returns the stored title view, which is null until a setter, such as the call in
     * createDefaultLayout, stores one.
     */
    public final ToolsTextView getStickerTitleText() {
        ToolsTextView toolsTextView = this.stickerTitleText;
        if (toolsTextView != null) {
            return toolsTextView;
        }
        return null;
    }

    public final ToolsTextView getStickerUseNumberText() {
        ToolsTextView toolsTextView = this.stickerUseNumberText;
        if (toolsTextView != null) {
            return toolsTextView;
        }
        return null;
    }

    public final void setStickerTitleText(ToolsTextView toolsTextView) {
        this.stickerTitleText = toolsTextView;
    }

    public final void setStickerUseNumberText(ToolsTextView toolsTextView) {
        this.stickerUseNumberText = toolsTextView;
    }

    @Override // app.ui.StickerDownloadView
    public void setText(CharSequence charSequence) {
        super.setText(charSequence);
        getStickerTitleText().setText(charSequence);
    }
}
