/*
 * Inflates the title item for the share panel and wraps it in a StoryAvatarViewHolder, which also
 * receives useAlternateLayout. The alternate layout is returned as inflated. The default layout is
 * sized from viewModel.layoutConfig when present, or from width and a fixed avatar dimension when
 * useFixedSize is set, and then its title gets max lines and a colour.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareTitleFactory {
    public static StoryAvatarViewHolder createTitleItem(int width, int maxLines, int textColorRes, ViewGroup parentView, SharePanelViewModel sharePanelViewModelVar, boolean useFixedSize, boolean useAlternateLayout) {
        View inflate;
        if (useAlternateLayout) {
            inflate = ViewUtils5.inflate(ViewUtils5.inflaterFrom(parentView.getContext()), R.layout.cpl, parentView, false);
        } else {
            inflate = ViewUtils5.inflate(ViewUtils5.inflaterFrom(parentView.getContext()), R.layout.cpk, parentView, false);
            View avatarView = inflate.findViewById(R.id.hn_);
            ShareLayoutConfig shareLayoutConfig = sharePanelViewModelVar.layoutConfig;
            if (shareLayoutConfig != null) {
                // With a layout config, width and useFixedSize are ignored; the root takes
                // avatarSize and the icon view becomes an iconSize square.
                inflate.getLayoutParams().width = shareLayoutConfig.avatarSize;
                TuxTextView tuxTextViewRoundButton = (TuxTextView) inflate.findViewById(R.id.znl);
                if (tuxTextViewRoundButton != null) {
                    ViewGroup.LayoutParams layoutParams = tuxTextViewRoundButton.getLayoutParams();
                    // Params of any other type become null, so the 8dp top margin is only set
                    // inside a LinearLayout.
                    if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
                        layoutParams = null;
                    }
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                    if (layoutParams2 != null) {
                        layoutParams2.topMargin = DimensionUtils2.toPixels(DpConverter2.dp(8));
                    }
                    ViewUtils5.setLayoutParamsSafe(tuxTextViewRoundButton, layoutParams2);
                    tuxTextViewRoundButton.setTextColorRes(R.attr.a0r);
                }
                View findViewById = inflate.findViewById(R.id.ba9);
                if (findViewById != null) {
                    ViewGroup.LayoutParams layoutParams3 = findViewById.getLayoutParams();
                    if (layoutParams3 != null) {
                        layoutParams3.height = shareLayoutConfig.iconSize;
                        layoutParams3.width = shareLayoutConfig.iconSize;
                    }
                }
            } else if (useFixedSize) {
                inflate.getLayoutParams().width = width;
                int dimensionPixelOffset = parentView.getResources().getDimensionPixelOffset(R.dimen.a27);
                ViewGroup.LayoutParams layoutParams4 = avatarView.getLayoutParams();
                // The avatar view is squared to the dimension's pixel offset; for example, a 96px
                // offset gives a 96 by 96 avatar.
                layoutParams4.width = dimensionPixelOffset;
                layoutParams4.height = dimensionPixelOffset;
            }
            TuxTextView tuxTextViewRoundButton2 = (TuxTextView) inflate.findViewById(R.id.znl);
            tuxTextViewRoundButton2.setMaxLines(maxLines);
            // This runs after the config branch, so textColorRes replaces the colour from
            // R.attr.a0r whenever a config was present.
            tuxTextViewRoundButton2.setTextColorRes(textColorRes);
        }
        return new StoryAvatarViewHolder(inflate, sharePanelViewModelVar, useAlternateLayout);
    }
}
