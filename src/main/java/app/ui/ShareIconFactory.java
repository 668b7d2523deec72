/*
 * Builds the share icon drawable at the given size, choosing its raw resource from
 * ShareIconSetting.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareIconFactory {
    public static TuxIconDrawable createShareIcon(int width, int height, Context context) {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        // With a positive setting, values 0 to 3 pick the four resources in order; for example, 2
        // selects icon_exp_exp_01_icon_media_share.
        if (ShareIconSetting.hasPositiveValue()) {
            if (ShareIconSetting.getValue() == 0) {
                iconDrawableBuilder.resId = R.raw.icon_color_share_shadow_alt_2;
            } else if (ShareIconSetting.getValue() == 1) {
                iconDrawableBuilder.resId = R.raw.icon_media_share;
            } else if (ShareIconSetting.getValue() == 2) {
                iconDrawableBuilder.resId = R.raw.icon_exp_exp_01_icon_media_share;
            } else if (ShareIconSetting.getValue() == 3) {
                iconDrawableBuilder.resId = R.raw.icon_exp_exp_02_icon_media_share;
            }
        } else {
            // Without a positive setting, icon_color_share_shadow_alt_2 is used; a value outside 0
            // to 3 leaves resId as the builder set it.
            iconDrawableBuilder.resId = R.raw.icon_color_share_shadow_alt_2;
        }
        iconDrawableBuilder.width = width;
        iconDrawableBuilder.height = height;
        return iconDrawableBuilder.build(context);
    }
}
