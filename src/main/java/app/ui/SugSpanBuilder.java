/*
 * Builds suggestion text spannables and a badge-and-relation suffix, and labels suggestions as
 * rich or normal. buildSugSpannable takes one of two styling paths chosen by an integer setting,
 * buildSugTagSpannable appends an icon badge and relation label, and getSugType maps isRichSug to
 * a type string. Highlight positions are inclusive, so each span end is getEnd()+1, and
 * out-of-range positions are skipped rather than thrown on.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.discover.model.Position;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.aweme.search.model.SugExtraInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class SugSpanBuilder {
    public static final CharSequence buildSugSpannable(SearchSugEntity sugEntity,
                                                       Context context) {
        if (((Number) LazySetting2191.setting.getValue()).intValue() != 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            String _sugText = sugEntity.content;
            String sugText = _sugText != null ? _sugText : "";
            List<Position> highLightPositions = sugEntity.getHighLightPositions();
            if (highLightPositions == null) {
                highLightPositions = new ArrayList<>();
            }
            SpannableString highlighted = new SpannableString(sugText);
            if (((Number) LazySetting2191.setting.getValue()).intValue() != 0) {
                // When CodeSelector is zero the whole text first gets an EmphasisSpan, and
                // highlighted ranges are then colored on top of it.
                if (!(((Number) CodeSelector.codeValue.getValue()).intValue() != 0)) {
                    EmphasisSpan emphasisSpan = new EmphasisSpan();
                    int length = highlighted.length();
                    try {
                        highlighted.setSpan(emphasisSpan, 0, length,
                                            17);
                    } catch (Throwable th) {
                    }
                }
            }
            // Coloring needs a context, non-empty text and a non-empty list; otherwise the text
            // returns with at most the emphasis span.
            if (!(context == null || TextUtils.isEmpty(sugText) || ListUtils6.isEmpty(
                    highLightPositions))) {
                for (Position highLightPosition : highLightPositions) {
                    if (highLightPosition != null) {
                        int begin = highLightPosition.getBegin();
                        int end = highLightPosition.getEnd() + 1;
                        // Negative begins clamp to 0; on a 5-char text begin 3, end 4 gives end 5
                        // and is colored, while begin 3, end 5 gives 6 and is skipped.
                        int begin2 = Math.max(0, begin);
                        if (!(TextUtils.isEmpty(highlighted) || begin2 > end || begin2 >= highlighted.length() || end > highlighted.length())) {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                                    JsonUtils7.resolveAttrColor(R.attr.a0r, context));
                            try {
                                highlighted.setSpan(colorSpan,
                                                    begin2, end,
                                                    17);
                            } catch (Throwable th2) {
                            }
                        }
                    }
                }
            }
            spannable.append(highlighted);
            return spannable;
        }
        SpannableStringBuilder spannable2 = new SpannableStringBuilder();
        String _sugText2 = sugEntity.content;
        List<Position> highLightPositions2 = sugEntity.getHighLightPositions();
        String sugText2 = _sugText2 != null ? _sugText2 : "";
        SpannableString highlighted2;
        // A null context or list, or empty text, returns plain text; an empty list also gives
        // plain text because the loop adds nothing.
        if (context != null && !TextUtils.isEmpty(sugText2) && highLightPositions2 != null) {
            highlighted2 = new SpannableString(sugText2);
            // With EnabledStateGate off each position first gets applyHighlight and then the theme
            // color; with it on, only the color.
            boolean z = !(EnabledStateGate.isSettingOn());
            for (Position highLightPosition2 : highLightPositions2) {
                if (highLightPosition2 != null) {
                    if (z) {
                        HighlightSpanUtils.applyHighlight(highlighted2,
                                                          highLightPosition2.getBegin(),
                                                          highLightPosition2.getEnd() + 1);
                    }
                    int begin3 = highLightPosition2.getBegin();
                    int end2 = highLightPosition2.getEnd() + 1;
                    int color = ThemeUtils.getThemeColor(R.attr.a0r, context);
                    int begin4 = Math.max(0, begin3);
                    if (!(TextUtils.isEmpty(highlighted2) || begin4 > end2 || begin4 >= highlighted2.length() || end2 > highlighted2.length())) {
                        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
                        try {
                            highlighted2.setSpan(
                                    colorSpan2, begin4, end2, 17);
                        } catch (Throwable th3) {
                        }
                    }
                }
            }
        } else {
            highlighted2 = new SpannableString(sugText2);
        }
        spannable2.append(highlighted2);
        return spannable2;
    }

    /**
     * sugExtraInfo may be null, in which case no badge is added.
     */
    public static final CharSequence buildSugTagSpannable(SearchSugEntity sugEntity,
                                                          Context context) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        SugExtraInfo sugExtraInfo = sugEntity.sugExtraInfo;
        // Verified users and brand shops both get a 10dp icon drawn over the placeholder "T", with
        // bounds set to the icon's own size.
        if (sugExtraInfo != null && (sugExtraInfo.isVerifiedUser() || sugExtraInfo.isBrandShop())) {
            spannable.append(" T");
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_color_verified_badge;
            iconDrawableBuilder.width = DimensionUtils2.toPixelSize(
                    DpConverter2.dpToFloat(10));
            iconDrawableBuilder.height = DimensionUtils2.toPixelSize(
                    DpConverter2.dpToFloat(10));
            TuxIconDrawable tuxIconDrawable = iconDrawableBuilder.build(context);
            tuxIconDrawable.setBounds(0, 0, tuxIconDrawable.getIconWidth(), tuxIconDrawable.getIconHeight());
            AlignedDrawableSpan alignedDrawableSpan = new AlignedDrawableSpan(tuxIconDrawable, 1);
            int length = (spannable.length() - 2) + 1;
            int length2 = spannable.length();
            try {
                spannable.setSpan(alignedDrawableSpan, length, length2,
                                  33);
            } catch (Throwable th) {
            }
        }
        SugExtraInfo sugExtraInfo2 = sugEntity.sugExtraInfo;
        String relationText = RelationTextUtils.getRelationText(context,
                                                                sugExtraInfo2 != null ? sugExtraInfo2.getUserRelationType() : null);
        boolean z;
        // An empty relation label skips the whole separator and label suffix.
        if (relationText.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            spannable.append(" \u00b7 ").append(relationText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    ThemeUtils.getThemeColor(R.attr.a0u, context));
            // Color covers separator plus label, bold and size only the label: badge (2) plus " ·
            // " (3) plus a 9-char label gives length 14, color 2..14, bold 5..14.
            int length3 = (spannable.length() - 3) - relationText.length();
            int length4 = spannable.length();
            try {
                spannable.setSpan(foregroundColorSpan, length3, length4,
                                  33);
            } catch (Throwable th2) {
            }
            StyleSpan styleSpan = new StyleSpan(1);
            int length5 = spannable.length() - relationText.length();
            int length6 = spannable.length();
            try {
                spannable.setSpan(styleSpan, length5, length6, 17);
            } catch (Throwable th3) {
            }
            // Converts 13sp with system display metrics rather than the passed context's
            // resources.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(
                    (int) TypedValue.applyDimension(2, (float) 13,
                                                    Resources.getSystem().getDisplayMetrics()));
            try {
                spannable.setSpan(absoluteSizeSpan, length5, length6, 18);
            } catch (Throwable th4) {
            }
        }
        return spannable;
    }


    public static final boolean isRichSug(SearchSugEntity searchSugEntity) {
        SugExtraInfo sugExtraInfo;
        boolean z = false;
        if (!(searchSugEntity == null || (sugExtraInfo = searchSugEntity.sugExtraInfo) == null)) {
            z = sugExtraInfo.isRichSug();
        }
        return z;
    }

    public static final String getSugType(SearchSugEntity searchSugEntity) {
        // Gives "enrich_sug" for rich suggestions and "normal_sug" otherwise, including for a null
        // entity.
        return isRichSug(searchSugEntity) ? "enrich_sug" : "normal_sug";
    }
}
