/*
 * Detail row holder that, after the base binding, shows a themed title badge for items that are
 * both pinned on top and the template's original.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.tiktok.lite.R;

public final class TemplateDetailViewHolder extends BaseAwemeViewHolder {
    public TemplateDetailViewHolder(View view, String str, AwemeHolderListener awemeHolderListener) {
        super(view, str, awemeHolderListener);
    }

    @Override
    public final void bindAwemeDetail(Aweme aweme, int i, boolean z, Bundle bundle) {
        super.bindAwemeDetail(aweme, i, z, bundle);

        if (aweme != null) {
            // There is no else branch, so this holder never hides the title itself when an item
            // does not qualify.
            if (AwemeBizExtKt.isTemplateDetailPinedTop(aweme) && AwemeBizExtKt.isTemplateOriginalAweme(aweme)) {
                titleView.setText(R.string.m8g);
                ViewUtils5.setVisibility(titleView, 0);
                Integer num = ThemeAttrResolver2.resolveAttr(R.attr.e5, context);
                // The text colour is set only when the theme attribute resolves; the background is
                // applied either way.
                if (num != null) {
                    int intValue = num;
                    titleView.setTextColor(intValue);
                }
                titleView.setBackgroundResource(R.drawable.bhp);
            }
        }

    }
}
