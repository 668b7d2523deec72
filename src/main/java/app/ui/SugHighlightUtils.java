/*
 * Helpers for search suggestion rows: finding an InflaterProvider host, building highlighted
 * suggestion text and a badge-plus-relation suffix as spannables, choosing a span flag from a
 * setting, checking rich suggestions, and styling live avatar views. The text builders treat
 * highlight positions as inclusive indices and add one to get each span end. setSpan failures are
 * swallowed, so a bad range drops only that span and the rest of the text still renders.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.discover.model.Position;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.aweme.search.model.SugExtraInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class SugHighlightUtils {
    /**
     * Returns the owner itself when it is an InflaterProvider, or the base context of a
     * MutableContextWrapper owner when that base is one; anything else gives null.
     */
    public static final InflaterProvider findHost(LifecycleOwner owner) {
        if ((owner instanceof InflaterProvider)) {
            return (InflaterProvider) owner;
        }
        if ((owner instanceof MutableContextWrapper)
                && (((ContextWrapper) owner).getBaseContext() instanceof InflaterProvider)) {
            Context baseContext = ((ContextWrapper) owner).getBaseContext();
            if (baseContext != null) {
                return (InflaterProvider) baseContext;
            }
            return null;
        }
        return null;
    }


    public static final CharSequence buildHighlightSpannable(SearchSugEntity sugEntity,
                                                             Context context) {
        // Either gate selects the colored path; when EnabledStateGate is on, bold is skipped and
        // only the theme color is applied to each range.
        if (GateIndia.isEnabled() || EnabledStateGate.isSettingOn()) {
            String _sugText = sugEntity.content;
            List<Position> highLightPositions = sugEntity.highLightPositions;
            String sugText = _sugText != null ? _sugText : "";
            SpannableString highlighted;
            // A null context, empty text or null position list yields the plain text with no
            // spans.
            if (context != null && !TextUtils.isEmpty(sugText) && highLightPositions != null) {
                highlighted = new SpannableString(sugText);
                boolean usePlainHighlight = EnabledStateGate.isSettingOn();
                for (Position highLightPosition : highLightPositions) {
                    if (highLightPosition != null) {
                        if (!usePlainHighlight) {
                            SpannableUtils.applyBoldSpan(highlighted, highLightPosition.getBegin(), highLightPosition.getEnd() + 1);
                        }
                        int begin = highLightPosition.getBegin();
                        // Positions are inclusive, so end is getEnd()+1; e.g. begin 2 and end 4 on
                        // "abcdefg" color "cde" over 2..5. A negative begin clamps to 0, and
                        // reversed ranges or ones past the text length are skipped.
                        int end = highLightPosition.getEnd() + 1;
                        int color = ThemeUtils.getThemeColor(R.attr.a0r, context);
                        int begin2 = Math.max(0, begin);
                        if (!(TextUtils.isEmpty(highlighted) || begin2 > end || begin2 >= highlighted.length() || end > highlighted.length())) {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                            try {
                                highlighted.setSpan(colorSpan, begin2, end, 17);
                            } catch (Throwable th) {
                            }
                        }
                    }
                }
            } else {
                highlighted = new SpannableString(sugText);
            }
            return highlighted;
        }
        // Without either gate only bold spans are added, and only for a non-empty list; a null
        // list becomes an empty one, so the check falls through to plain text.
        SpannableStringBuilder spannable2 = new SpannableStringBuilder();
        String _sugText2 = sugEntity.content;
        String sugText2 = _sugText2 != null ? _sugText2 : "";
        List<Position> _highLightPositions2 = sugEntity.highLightPositions;
        if (_highLightPositions2 == null) {
            _highLightPositions2 = new ArrayList<>();
        }
        List<Position> highLightPositions2 = _highLightPositions2;
        SpannableString spannable;
        if (context != null && !TextUtils.isEmpty(sugText2) && !ListUtils6.isEmpty(highLightPositions2)) {
            SpannableString boldText = new SpannableString(
                    sugText2);
            for (Position highLightPosition2 : highLightPositions2) {
                if (highLightPosition2 != null) {
                    SpannableUtils.applyBoldSpan(boldText, highLightPosition2.getBegin(), highLightPosition2.getEnd() + 1);
                }
            }
            spannable = boldText;
        } else {
            spannable = new SpannableString(sugText2);
        }
        // This path wraps the result in a SpannableStringBuilder, while the gated path returns the
        // SpannableString itself.
        spannable2.append(spannable);
        return spannable2;
    }

    /**
     * Builds the suffix shown after a suggestion: an icon badge, then, for a recognised relation
     * type, a separator and relation label colored from the theme, bolded and sized to 13sp.
     */
    public static final CharSequence buildBrandTagSpannable(SearchSugEntity sugEntity,
                                                            View view) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // A null sugExtraInfo gives no badge. Only brand shops get a badge here, unlike
        // buildSugTagSpannable, which also badges verified users.
        if (sugEntity.sugExtraInfo != null && sugEntity.sugExtraInfo.isBrandShop()) {
            spannable.append(" T");
            IconImageSpan iconImageSpan = new IconImageSpan(view.getContext());
            // Start is length-1, e.g. 1 in a fresh builder, so the icon span covers only the
            // placeholder "T" and the leading space stays as a gap.
            int length = (spannable.length() - 2) + 1;
            int length2 = spannable.length();
            try {
                spannable.setSpan(iconImageSpan, length, length2, 33);
            } catch (Throwable th) {
            }
        }
        Context context = view.getContext();
        SugExtraInfo sugExtraInfo = sugEntity.sugExtraInfo;
        String _userRelationType = sugExtraInfo != null ? sugExtraInfo.getUserRelationType() : null;
        String relationText = "";
        if (!(context == null || _userRelationType == null)) {
            // Matches on the string hash, then confirms with equals, so only "friends", "followed"
            // and "following" give text; the last two share one string resource.
            switch (_userRelationType.hashCode()) {
                case -600094315:
                    if (_userRelationType.equals("friends")) {
                        relationText = context.getString(R.string.hed);
                        break;
                    }
                    break;
                case 301801488:
                    if (_userRelationType.equals("followed")) {
                        relationText = context.getString(R.string.j43);
                        break;
                    }
                    break;
                case 765915793:
                    if (_userRelationType.equals("following")) {
                        relationText = context.getString(R.string.j43);
                        break;
                    }
                    break;
            }
        }
        boolean z = relationText.length() > 0;
        if (z) {
            spannable.append(" \u00b7 ");
            spannable.append(relationText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    ThemeUtils.getThemeColor(R.attr.a0u, view.getContext()));
            // Color starts at the separator while bold and size cover just the label: badge (2)
            // plus " · " (3) plus a 7-char label gives length 12, color 2..12, bold and size
            // 5..12.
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
            // Text size is 13sp converted to pixels through DpConverter2 and DimensionUtils2.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DimensionUtils2.toPixelSize(DpConverter2.spToFloat(Integer.valueOf(13))));
            try {
                spannable.setSpan(absoluteSizeSpan, length5, length6, 18);
            } catch (Throwable th4) {
            }
        }
        return spannable;
    }

    /**
     * Returns 16 when the FeatureSetting11 value is 1, otherwise 17.
     */
    public static final int getSpanFlags() {
        return ((Number) FeatureSetting11.setting.getValue()).intValue() == 1 ? 16 : 17;
    }

    public static final boolean isRichSug(SearchSugEntity item) {
        SugExtraInfo sugExtraInfo;
        // A null item or null extra info counts as not rich.
        return (item == null || (sugExtraInfo = item.sugExtraInfo) == null) ? false : sugExtraInfo.isRichSug();
    }

    public static final void setLiveTagLayout(LiveAvatarView2 avatarView,
                                              double width,
                                              double height) {
        // Does nothing without a live tag view; otherwise sizes it from the density-converted
        // width and height and adds RelativeLayout rules 10 and 14.
        if (avatarView.getLiveTagView() != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(density9.toPixels(width), density9.toPixels(height));
            layoutParams.addRule(10);
            layoutParams.addRule(14);
            ViewUtils5.setParams(avatarView.getLiveTagView(), layoutParams);
        }
    }

    public static final void setAvatarRoundingRadius(LiveAvatarView2 avatarView,
                                                     int radius) {
        // Applies the radius with center-crop scaling only when the image view and its hierarchy
        // both exist.
        if (avatarView.getAvatarImageView() != null) {
            ImageHierarchy GenericDraweeHierarchy = avatarView.getAvatarImageView().getHierarchy();
            if (GenericDraweeHierarchy != null) {
                GenericDraweeHierarchy.setRoundingRadius(radius, ScaleType.CENTER_CROP);
            }
        }
    }

    public static final void applyRippleForeground(SmartImageView view) {
        Integer num = 40;
        // Draws a 40dp square bitmap holding a black rounded rectangle with 4dp corners at alpha 8
        // of 255, a faint overlay, and sets it as the foreground; a null view still gets the
        // bitmap built but nothing set.
        Bitmap roundRectshapeBitmap = Bitmap.createBitmap(DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(num)), DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(num)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundRectshapeBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(num)), DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(num)));
        float radius = (float) DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(4));
        paint.setColor(-16777216);
        paint.setAlpha(8);
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        BitmapDrawable foreground = new BitmapDrawable(view != null ? view.getResources() : null, roundRectshapeBitmap);
        if (view != null) {
            view.setForeground(foreground);
        }
    }
}
