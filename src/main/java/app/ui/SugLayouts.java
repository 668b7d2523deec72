/*
 * Builds the text layouts for suggestion rows: a title of one or two lines with an optional
 * promotion suffix, and a one-line reason, both ellipsized at the end. Both are limited to a width
 * equal to the screen width minus fixed avatar, title and padding sizes. That base width is
 * computed once and cached in a static field, then reduced per entity for avatar and music-history
 * rows. The remaining helpers size a view by the title's line count, remove a tagged info view,
 * and hand layout tasks to the search thread manager.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.tiktok.lite.R;

public final class SugLayouts {

    /**
     * The methods are all static; this instance only fills postTextLayout's first parameter.
     */
    public static final SugLayouts INSTANCE = new SugLayouts();

    /**
     * Fixed dp sizes are converted to whole pixels once, when the class loads.
     */
    public static final int AVATAR_SIZE = DimensionUtils.roundToInt(DpConverter.dpToPx(60));
    public static final int AVATAR_WIDTH = DimensionUtils.roundToInt(DpConverter.dpToPx(44));
    public static final int HISTORY_ICON_WIDTH = DimensionUtils.roundToInt(DpConverter.dpToPx(40));
    public static final int TITLE_WIDTH = DimensionUtils.roundToInt(DpConverter.dpToPx(52));
    public static final int ICON_WIDTH = DimensionUtils.roundToInt(DpConverter.dpToPx(48));
    public static final int TEXT_MARGIN = DimensionUtils.roundToInt(DpConverter.dpToPx(60));
    public static final int PADDING = DimensionUtils.roundToInt(DpConverter.dpToPx(16));
    public static final int SPACING = DimensionUtils.roundToInt(DpConverter.dpToPx(12));
    /**
     * Cached base width, where -1 means not yet computed. Once set it is reused by every later
     * call, even if the screen width changes.
     */
    public static int maxTextWidth = -1;

    /**
     * A maxWidth of -1 asks for the entity's computed width. Avatar suggestions, rows with a sug
     * reason and rows flagged as title-only get one line; all others get two.
     */
    public static Layout createTitleLayout(SearchSugEntity entity, CharSequence text, Context context, int maxWidth, boolean isTitleWithoutReason) {
        if (maxWidth == -1) {
            maxWidth = computeMaxWidth(entity, context);
        }
        SpannableStringBuilder spannableStringBuilder = null;
        int maxLines;
        if (SugSpanBuilder.isAvatarSug(entity)) {
            maxLines = 1;
        } else if (StringParser.isNotEmpty(entity.richSugInfo != null ? entity.richSugInfo.getSugReason() : null) || isTitleWithoutReason) {
            maxLines = 1;
        } else {
            maxLines = 2;
        }
        // With the promotion config on, an entity with promotion text and promotionIndex -1 gets "
        // · " plus that text appended. The suffix gets a font span (62 or 52, chosen by config)
        // and a theme colour, or 0 if the attribute does not resolve. Both spans use flag 18,
        // SPAN_INCLUSIVE_INCLUSIVE.
        if (PromotionSugConfig.isOn()) {
            if (StringParser.isNotEmpty(entity.promoteInfo != null ? entity.promoteInfo.getPromotionText() : null) && entity.promotionIndex == -1) {
                SpannableStringBuilder ss = (SpannableStringBuilder) SugSpanBuilder.buildSugSpannable(entity, context);
                int start = ss.length();
                int i = ((Number) PromotionSugConfig.lazyValue.getValue()).intValue() == 1 ? 62 : 52;
                ss.append(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.newBuilder().append(" · ").append(entity.promoteInfo != null ? entity.promoteInfo.getPromotionText() : null)));
                FontAttrSpan fontSpan = new FontAttrSpan(i, false);
                int fontEnd = ss.length();
                // Span failures are ignored, so the title still builds without that styling.
                try {
                    ss.setSpan(fontSpan, start, fontEnd, 18);
                } catch (Throwable unused) {
                }
                Integer color = AttrColorResolver.resolve(R.attr.vp, context);
                ColoredTextSpan colorSpan = new ColoredTextSpan(color != null ? color.intValue() : 0);
                int colorEnd = ss.length();
                try {
                    ss.setSpan(colorSpan, start, colorEnd, 18);
                } catch (Throwable unused) {
                }
                // The promotion suffix is kept only when the title still fits in two lines
                SugTextLayoutBuilder promotionBuilder = new SugTextLayoutBuilder();
                // This measurement always uses computeMaxWidth, even when the caller passed its
                // own maxWidth.
                promotionBuilder.params.width = Math.max(computeMaxWidth(entity, context), 0);
                promotionBuilder.setText(ss);
                promotionBuilder.params.textDirection = TextDirectionHeuristics.LOCALE;
                promotionBuilder.setFlags(31);
                if (promotionBuilder.build().getLineCount() <= 2) {
                    spannableStringBuilder = ss;
                }
            }
        }
        // The promoted spannable replaces the caller's text only if it was kept and is non-empty;
        // otherwise the original text is laid out.
        CharSequence charSequence = text;
        if (spannableStringBuilder != null && spannableStringBuilder.length() != 0) {
            charSequence = spannableStringBuilder;
        }
        SugTextLayoutBuilder textLayoutBuilder = new SugTextLayoutBuilder();
        // The config chooses between a maximum width and a fixed width for the title. Either way,
        // a negative width is clamped to 0.
        if (((Boolean) TitleMaxWidthConfig.lazyValue.getValue()).booleanValue()) {
            textLayoutBuilder.setMaxWidth(Math.max(maxWidth, 0));
        } else {
            textLayoutBuilder.params.width = Math.max(maxWidth, 0);
        }
        textLayoutBuilder.breakLines = true;
        textLayoutBuilder.setText(charSequence);
        textLayoutBuilder.params.textDirection = TextDirectionHeuristics.LOCALE;
        textLayoutBuilder.setMaxLines(maxLines);
        textLayoutBuilder.params.ellipsize = TextUtils.TruncateAt.END;
        textLayoutBuilder.setTextColor(getTextColor(context));
        textLayoutBuilder.setFlags(31);
        return textLayoutBuilder.build();
    }

    public static Layout createReasonLayout(SearchSugEntity entity, Context context, int maxWidth) {
        // Returns null when there is no non-empty sug reason, so callers must handle a missing
        // reason layout.
        if (entity.richSugInfo == null || entity.richSugInfo.getSugReason() == null || entity.richSugInfo.getSugReason().length() == 0) {
            return null;
        }
        if (maxWidth == -1) {
            maxWidth = computeMaxWidth(entity, context);
        }
        SugTextLayoutBuilder textLayoutBuilder = new SugTextLayoutBuilder();
        textLayoutBuilder.params.width = Math.max(maxWidth, 0);
        textLayoutBuilder.breakLines = true;
        textLayoutBuilder.setText(entity.richSugInfo != null ? entity.richSugInfo.getSugReason() : null);
        textLayoutBuilder.params.textDirection = TextDirectionHeuristics.LOCALE;
        textLayoutBuilder.setMaxLines(1);
        textLayoutBuilder.params.ellipsize = TextUtils.TruncateAt.END;
        textLayoutBuilder.setTextColor(ThemeColorUtils.getColor(R.attr.a0u, context));
        textLayoutBuilder.setFlags(61);
        return textLayoutBuilder.build();
    }

    /**
     * Example, assuming 3 px per dp on a 1080 px screen: the cached base is 1080 - 180 - 156 - 48
     * = 696. An entity with an avatar URI loses 132 more, giving 564, and a history entry with a
     * music match also loses 120 + 36 = 156.
     */
    public static int computeMaxWidth(SearchSugEntity entity, Context context) {
        if (maxTextWidth < 0) {
            maxTextWidth = ScreenUtils.getScreenWidth(context) - AVATAR_SIZE - TITLE_WIDTH - PADDING;
        }
        int maxWidth = maxTextWidth;
        if (entity.sugExtraInfo != null) {
            String userAvatarUri = entity.sugExtraInfo.getUserAvatarUri();
            if (userAvatarUri != null && StringParser.isNotEmpty(userAvatarUri)) {
                maxWidth -= AVATAR_WIDTH;
            }
        }
        if (entity.isHistory()) {
            if (SearchHistoryManager.findMusicHistoryByKeyword(entity.content) != null) {
                maxWidth -= HISTORY_ICON_WIDTH + SPACING;
            }
        }
        return maxWidth;
    }

    public static int getTextColor(Context context) {
        if (GateIndia.isEnabled()) {
            return ThemeColorUtils.getColor(R.attr.a0t, context);
        }
        return ThemeColorUtils.getColor(R.attr.zd, context);
    }

    /**
     * Does nothing for a null container or when no child carries the tag.
     */
    public static void removeInfoView(LinearLayout linearLayout) {
        View findViewWithTag;
        if (linearLayout != null && (findViewWithTag = linearLayout.findViewWithTag("ec_info_view")) != null) {
            ViewUtils.removeViewFrom(findViewWithTag, linearLayout);
        }
    }

    public static void setHeightByLines(Layout layout, View view) {
        // A title of more than one line sets the view height to TEXT_MARGIN (60 dp), otherwise to
        // ICON_WIDTH (48 dp). The view must already have layout params.
        if (layout.getLineCount() > 1) {
            view.getLayoutParams().height = TEXT_MARGIN;
            view.requestLayout();
        } else {
            view.getLayoutParams().height = ICON_WIDTH;
            view.requestLayout();
        }
    }

    public static void postBind(int index, Drawable drawable, View itemView, LinearLayout infoViewContainer, TextLayoutView titleView, TextLayoutView reasonView, SearchSugEntity sugItem) {
        // Queues an ellipsis layout task that carries all the given views, instead of laying out
        // on the calling thread.
        SearchThreadManager.runLayout(new SugEllipsisLayoutTask(index, drawable, itemView, infoViewContainer, titleView, reasonView, sugItem));
    }

    public static void postTextLayout(SugLayouts sugLayouts, SearchSugEntity entity, TextLayoutView view, float maxWidth, Context context, LinearLayout infoViewContainer, int i) {
        Context context2 = null;
        // Bits of i act as defaults: bit 16 drops the given context and bit 32 drops the info
        // container, so i = 48 clears both. A null context then falls back to the view's own
        // context.
        if ((i & 16) != 0) {
            context = null;
        }
        if ((i & 32) != 0) {
            infoViewContainer = null;
        }
        if (context == null) {
            context2 = view.getContext();
        } else {
            context2 = context;
        }
        SearchThreadManager.runLayout(new SugTextLayoutTask(entity, context2, maxWidth, infoViewContainer, view));
    }
}
