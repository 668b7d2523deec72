/*
 * Inflates a sea-variant disclosure label, sets margins and caps the label container's width when
 * built, then fits the title into that cap on each layout pass. setViewDataString stores parsed
 * JSON in labelViewData, which only onLayout reads. When the full text is too wide, only the
 * truncatable part is shortened: prefix, shortened part, "..." and suffix are joined again. Both
 * child views are found by id and cached in fields.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.tux.input.TuxTextView;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.portable.label.SeaPanelTopDisclosureLabelViewViewData;
import com.ss.android.ugc.aweme.feed.model.PanelTopDisclosureLabel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class SeaPanelTopDisclosureLabelView extends ConstraintLayout {
    public TuxTextView panelTopLabelTitle;

    public ConstraintLayout panelTopLabel;

    public SeaPanelTopDisclosureLabelViewViewData labelViewData;

    public SeaPanelTopDisclosureLabelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Must run before the getters, because they locate panel_top_label and
        // panel_top_label_title inside this inflated layout.
        ViewGroup.inflate(getContext(), R.layout.sea_panel_top_disclosure_label_view, this);

        ViewGroup.MarginLayoutParams layoutParams = new CompatMarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int pxValue = 8;
        layoutParams.setMarginStart(DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(pxValue)));
        layoutParams.setMarginEnd(DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(pxValue)));
        layoutParams.bottomMargin = DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(pxValue));
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        // The container's cap is the screen width minus two equal side margins. For example, a 720
        // px screen where dpToPx(8) rounds to 16 gives 720 - 16 - 16 = 688.
        if (getPanelTopLabel() != null) {
            ConstraintLayout constraintLayout = getPanelTopLabel();
            int screenWidth = ScreenUtils3.getScreenWidth(getContext());
            int margin = DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(pxValue));
            constraintLayout.setMaxWidth(screenWidth - margin - DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(pxValue)));
        }
    }

    /**
     * Finds the label once and keeps it. A null result is not stored, so the next call tries
     * again.
     */
    private ConstraintLayout getPanelTopLabel() {
        ConstraintLayout view = panelTopLabel;
        if (view == null) {
            view = findViewById(R.id.panel_top_label);
            panelTopLabel = view;
        }
        return view;
    }

    private TuxTextView getPanelTopLabelTitle() {
        TuxTextView view = panelTopLabelTitle;
        if (view == null) {
            view = findViewById(R.id.panel_top_label_title);
            panelTopLabelTitle = view;
        }
        return view;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ConstraintLayout panelLabelView = getPanelTopLabel();
        TextView titleView = getPanelTopLabelTitle();
        // The budget comes from the constructor's max width minus padding, not from the measured
        // size. A cap of 688 with 10 px of padding on each side gives 668.
        int availableWidth = panelLabelView.getMaxWidth() - (panelLabelView.getPaddingStart() + panelLabelView.getPaddingEnd());
        // Zero or negative budgets skip all text work and leave the title as it was.
        if (availableWidth > 0) {
            PanelTopDisclosureLabel label = null;
            if (labelViewData != null) {
                label = labelViewData.getLabel();
            }
            int start = 0;
            // Null labels or texts fall back to empty strings, so the measuring and substring
            // calls below always get real strings.
            String displayText = label == null ? "" :
                    (label.getDisplayText() == null ? "" :
                            label.getDisplayText());
            String truncatable = "";
            if (label != null) {
                truncatable = label.getTruncatableText() == null ? "" :
                        label.getTruncatableText();
            }
            float measuredText = titleView.getPaint().measureText(displayText);
            // Shorten only the truncatable part so prefix, "..." and suffix fit the available width
            if (measuredText > ((float) availableWidth) && a0.LJJIIJZLJL(((CharSequence) displayText),
                    ((CharSequence) truncatable), false)) {
                // The prefix ends at start, and the suffix resumes truncatable.length() characters
                // after it. For example, start 5 with a 10-character truncatable gives a
                // 5-character prefix and a suffix from index 15.
                start = a0.LJJIL(((CharSequence) displayText), truncatable, 0, false, 6);
                int end = truncatable.length() + start;
                String prefix = displayText.substring(0, start);
                String suffix = displayText.substring(end);
                float prefixWidth = titleView.getPaint().measureText(prefix);
                float ellipsisWidth = titleView.getPaint().measureText("...");
                measuredText = titleView.getPaint().measureText(suffix);
                // This is the space left for the truncatable part. With a budget of 668, a prefix
                // of 120, a suffix of 100 and an ellipsis of 28, 420 px remain.
                float remainingWidth = ((((float) availableWidth)) - prefixWidth - measuredText - ellipsisWidth);
                // When the fixed pieces alone take the whole budget, the full text is kept without
                // any cut.
                if (remainingWidth > 0f) {
                    // breakText counts how many leading characters fit in remainingWidth, so the
                    // kept piece always starts at the beginning of the truncatable text.
                    truncatable = truncatable.substring(0, titleView.getPaint().breakText(((CharSequence) truncatable), 0,
                            truncatable.length(), true, remainingWidth, new float[]{0f}));
                    displayText = StringBuilderUtils2.release(StringBuilderUtils2.obtain().append(prefix).append(truncatable).append("...")
                            .append(suffix));
                }
            }

            // setMaxWidth and setText ask for a new layout, so they run only when the width or the
            // shown text changes. Without this guard they would fire on every pass.
            if (titleView.getMaxWidth() != availableWidth || !displayText.contentEquals(titleView.getText())) {
                titleView.setMaxWidth(availableWidth);
                titleView.setText(displayText);
            }
        }
    }

    /**
     * Always overwrites labelViewData. Null content, an exception of type s, or a parse result of
     * the wrong type all store null and clear the old label.
     */
    public final void setViewDataString(String content) {
        SeaPanelTopDisclosureLabelViewViewData parsedData = null;
        if (content != null) {
            try {
                Object parsed;
                Gson gson = JsonMapUtils6.getGson();
                var initConfig = ServiceLocator9.getInitConfig();
                // The target type is taken from ReflectionFactoryHolder.typeOf when
                // kotlinTypeOfEnable is on, and otherwise from the Gson type token. Both name the
                // same data class.
                if (initConfig != null && initConfig.kotlinTypeOfEnable) {
                    parsed = GsonProtectorUtils.fromJson(gson, content, TypeUtils.toJavaType(ReflectionFactoryHolder.typeOf(SeaPanelTopDisclosureLabelViewViewData.class)));
                } else {
                    parsed = GsonProtectorUtils.fromJson(gson, content, new SeaPanelTopDisclosureLabelViewDataTypeToken().getType());
                }
                if (parsed instanceof SeaPanelTopDisclosureLabelViewViewData) {
                    parsedData = ((SeaPanelTopDisclosureLabelViewViewData) parsed);
                }
            } catch (s ignore) {

            }
        }
        // Nothing is laid out here; the stored data shows up on the next onLayout pass.
        labelViewData = parsedData;
    }
}
