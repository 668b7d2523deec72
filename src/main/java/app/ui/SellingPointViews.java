/*
 * Builds a single-line selling-point label: a TuxTextView given the fallback text, the style's
 * font and colour, and optionally a leading icon. The icon is first given a blank placeholder
 * drawable sized by applyIconBounds, then its image is preloaded asynchronously and handed to an
 * ImageLoadAction together with the view and image. style must be non-null because its textStyle
 * is read directly.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Icon;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonColor;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.TextStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.sellingpoint.SellingPointItemStyle;

public final class SellingPointViews {
    public static final SellingPointViews INSTANCE;

    static {
        SellingPointViews viewsHelper = new SellingPointViews();
        INSTANCE = viewsHelper;
    }

    public static final TuxTextView createSellingPointView(Context context, String fallbackText,
                                                           SellingPointItemStyle style, Icon icon) {
        TuxTextView sellingPointText = new TuxTextView(context, null, 6, 0);
        // 16 is Gravity.CENTER_VERTICAL, so the text and the compound icon stay vertically
        // centred.
        sellingPointText.setGravity(16);
        sellingPointText.setIncludeFontPadding(false);
        sellingPointText.setText(fallbackText);
        TextStyle sellingPointTextStyle = style.textStyle;
        // When the style or its font is absent, font type 1 is passed instead.
        sellingPointText.setTuxFont(LabelStyleUtil.resolveDensityPixels(
                LabelStyleUtil.withDefault(sellingPointTextStyle != null ? sellingPointTextStyle.getFont() : null, 1),
                null));
        // One line with an end ellipsis keeps long selling points on a single row.
        sellingPointText.setMaxLines(1);
        sellingPointText.setEllipsize(TextUtils.TruncateAt.END);
        // The view's current text color is kept when the style has no color or the color does not parse.
        int sellingPointTextColor = sellingPointText.getCurrentTextColor();
        TextStyle sellingPointTextStyle2 = style.textStyle;
        if (sellingPointTextStyle2 != null) {
            CommonColor color = sellingPointTextStyle2.getColor();
            if (color != null) {
                Integer colorValue = color.parseColor(context, true);
                if (colorValue != null) {
                    sellingPointTextColor = colorValue.intValue();
                }
            }
        }
        sellingPointText.setTextColor(sellingPointTextColor);
        if (icon != null) {
            Image iconImage = RichTextResolver.resolveImage(icon, context);
            if (iconImage != null) {
                LightenImageRequestBuilder sellingPointIconBuilder = null;
                // A URL list takes precedence over a single URI; with neither, no request is built
                // and the label shows text only.
                if (iconImage.getUrls() != null) {
                    sellingPointIconBuilder = ImageLoader11.createRequest(new ImageUrlModel2(iconImage.getUrls()));
                } else if (iconImage.getUri() != null) {
                    sellingPointIconBuilder = ImageLoader11.createRequest(iconImage.getUri());
                }
                if (sellingPointIconBuilder != null) {
                    // An empty GradientDrawable reserves the icon's bounds and padding before the
                    // asynchronous load starts.
                    applyIconBounds(sellingPointText, new GradientDrawable(), iconImage);
                    sellingPointIconBuilder.preloadAsyncWithListener(new ImageLoadAction(context, sellingPointText, iconImage, 2));
                }
            }
        }
        return sellingPointText;
    }

    /**
     * Width and height from the image are used as raw pixel ints; only a missing one falls back to
     * 10 converted through DpConverter2 and DimensionUtils2. Bounds must be set before
     * setCompoundDrawables, which draws the drawable at its existing bounds. The drawable goes in
     * the left slot, with a padding of 2 converted the same way.
     */
    public static void applyIconBounds(TuxTextView view, Drawable drawable, Image image) {
        Integer width = image.getWidth();
        Integer defaultIconSize = 10;
        int iconWidth = width != null ? width.intValue() : DimensionUtils2.toPixels(DpConverter2.convert(defaultIconSize));
        Integer height = image.getHeight();
        drawable.setBounds(0, 0, iconWidth,
                height != null ? height.intValue() : DimensionUtils2.toPixels(DpConverter2.convert(defaultIconSize)));
        view.setCompoundDrawables(drawable, null, null, null);
        int iconPaddingStart = 2;
        view.setCompoundDrawablePadding(DimensionUtils2.toPixels(DpConverter2.convert(iconPaddingStart)));
    }
}
