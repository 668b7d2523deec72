/*
 * Inflates a contact share-card row and wraps it in a ContactCheckViewHolder, adjusting padding,
 * divider visibility and heights first. Bits of defaultsMask override the arguments: 32 makes the
 * divider follow the live style, 64 forces the non-compact style, 128 drops liveStyleConfig and
 * 256 drops shareChatSource. For example, mask 96 (bits 32 and 64) disables compact padding and
 * keeps the divider unless liveStyleConfig has compactHeight.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareCardFactory {
    public static ContactCheckViewHolder createShareCard(ViewGroup parentView, SharePanelViewModel savedContactModel, ShareCallback7 shareItemAttachCallback, boolean isCompactStyle, LiveStyleConfig liveStyleConfig, ShareChatSource shareChatSource, int defaultsMask) {
        int defaultPosition = ContactCheckViewHolder.DEFAULT_POSITION;
        // Each mask bit is tested on its own, so several overrides can apply at once.
        boolean dividerFollowsStyle = (defaultsMask & 32) != 0;
        if ((defaultsMask & 64) != 0) {
            isCompactStyle = false;
        }
        LiveStyleConfig liveStyleConfig2 = null;
        liveStyleConfig2 = (defaultsMask & 128) != 0 ? null : liveStyleConfig;
        ShareChatSource shareChatSource2 = (defaultsMask & 256) != 0 ? null : shareChatSource;
        LayoutInflater from = ViewUtils5.inflaterFrom(parentView.getContext());
        Integer dp = 0;
        View layoutInflaterComp = ViewUtils5.inflate(from, R.layout.cur, parentView, false);
        if (isCompactStyle) {
            // The compact style adds 12dp start and end padding, with dp (which holds 0) as top
            // and bottom, and gives the title a 12dp end margin.
            RtlUtils4.setPaddingAll(layoutInflaterComp, DimensionUtils2.toPixels(DpConverter2.dp(12)), dp, DimensionUtils2.toPixels(DpConverter2.dp(12)), dp, 16);
            TuxTextView tuxTextView = (TuxTextView) layoutInflaterComp.findViewById(R.id.ofg);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tuxTextView.getLayoutParams();
            marginLayoutParams.setMarginEnd(DimensionUtils2.toPixels(DpConverter2.dp(12)));
            ViewUtils5.setLayoutParamsSafe(tuxTextView, marginLayoutParams);
        }
        // Without the flag the divider is always hidden; with it, only for compact-height styles
        if (!dividerFollowsStyle || (liveStyleConfig2 != null && liveStyleConfig2.compactHeight)) {
            View findViewById = layoutInflaterComp.findViewById(R.id.jxp);
            if (findViewById != null) {
                ViewUtils5.setVisibility(8, findViewById);
            }
        }
        // Without a live style, the holder is returned right away and none of the height changes
        // below apply.
        if (liveStyleConfig2 == null) {
            return new ContactCheckViewHolder(layoutInflaterComp, savedContactModel, shareItemAttachCallback, shareChatSource2);
        }
        if (liveStyleConfig2.compactHeight) {
            layoutInflaterComp.getLayoutParams().height = DimensionUtils2.toPixels(DpConverter2.dp(60));
        }
        // When both flags are set, this branch runs second, so 68dp replaces the 60dp compact
        // height.
        if (liveStyleConfig2.expandedHeight) {
            layoutInflaterComp.getLayoutParams().height = DimensionUtils2.toPixels(DpConverter2.dp(68));
            View findViewById2 = layoutInflaterComp.findViewById(R.id.ba9);
            if (findViewById2 != null) {
                ViewGroup.LayoutParams layoutParams = findViewById2.getLayoutParams();
                if (layoutParams != null) {
                    // The view found here becomes a 48dp square.
                    layoutParams.height = DimensionUtils2.toPixels(DpConverter2.dp(48));
                    layoutParams.width = DimensionUtils2.toPixels(DpConverter2.dp(48));
                }
            }
            TuxTextView tuxTextView2 = (TuxTextView) layoutInflaterComp.findViewById(R.id.ofg);
            if (tuxTextView2 != null) {
                tuxTextView2.setTuxFont(102);
                ViewGroup.LayoutParams layoutParams2 = tuxTextView2.getLayoutParams();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which lets the title's height follow
                // its text after the font change.
                layoutParams2.height = -2;
                ViewUtils5.setLayoutParamsSafe(tuxTextView2, layoutParams2);
            }
            View findViewById3 = layoutInflaterComp.findViewById(R.id.cj3);
            if (findViewById3 != null) {
                ViewGroup.LayoutParams layoutParams3 = findViewById3.getLayoutParams();
                if (layoutParams3 != null) {
                    // This view gets a fixed 32dp height but keeps its width.
                    layoutParams3.height = DimensionUtils2.toPixels(DpConverter2.dp(32));
                }
            }
        }
        return new ContactCheckViewHolder(layoutInflaterComp, savedContactModel, shareItemAttachCallback, shareChatSource2);
    }
}
