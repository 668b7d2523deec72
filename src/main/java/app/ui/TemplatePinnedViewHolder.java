/*
 * Detail row holder that shows a themed title badge, with fixed text and background, when the item
 * is both pinned on top and the template's original. Otherwise it leaves the title untouched.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.tiktok.lite.R;

public final class TemplatePinnedViewHolder extends BaseAwemeViewHolder {
    public TemplatePinnedViewHolder(View view, String s, AwemeHolderListener awemeHolderListener) {
        super(view, s, awemeHolderListener);
    }

    @Override
    public final void bindAwemeDetail(Aweme aweme, int i, boolean z, Bundle bundle) {
        super.bindAwemeDetail(aweme, i, z, bundle);
        if (aweme != null) {
            if (AwemeBizExtKt.isTemplateDetailPinedTop(aweme) && AwemeBizExtKt.isTemplateOriginalAweme(aweme)) {
                titleView.setText(R.string.m8g);
                ViewUtils5.setVisibility(titleView, 0);
                // The text colour is set only when the theme attribute resolves; a null result
                // keeps the current colour, and the background is still applied.
                Integer num = ThemeAttrResolver2.resolveAttr(R.attr.e5, context);
                if (num != null) {
                    int intValue = num;
                    titleView.setTextColor(intValue);
                }
                titleView.setBackgroundResource(R.drawable.bhp);
            }
        }
    }
}
