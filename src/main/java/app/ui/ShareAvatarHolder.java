/*
 * Builds the view holder for an avatar row in the share panel. The constructor sizes the root,
 * avatar and title, then installs a ShareAvatarClickListener that reads this holder's fields on
 * each click. Sizes come from viewModel.layoutConfig when it is set. Otherwise the useNarrowWidth
 * and useFixedAvatarSize flags apply, and they are ignored whenever a config exists. contactList
 * is not assigned here, and the listener handles it being null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareAvatarHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_POSITION;
    public ContactListContact contactList;
    public SharePanelViewModel viewModel;
    public final ContactShareConfig config;
    public final TuxTextView titleView;
    public final AvatarView7 avatarView;

    static {
        DEFAULT_POSITION = 0;
    }

    public ShareAvatarHolder(View view, SharePanelViewModel viewModel, boolean useNarrowWidth, int width, boolean useFixedAvatarSize, int maxLines, int textColorAttr) {
        super(view);
        this.viewModel = viewModel;
        this.config = new ContactShareConfig();
        // The width argument is only a starting value, because a layout config or useNarrowWidth
        // overwrites it below. For example, width 200 with no config and useNarrowWidth true ends
        // as 62dp in pixels.
        view.getLayoutParams().width = width;
        this.titleView = (TuxTextView) view.findViewById(R.id.ae5);
        this.avatarView = (AvatarView7) view.findViewById(R.id.adw);
        AvatarView7 avatarView = this.avatarView;
        if (avatarView != null) {
            // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the avatar itself.
            avatarView.setImportantForAccessibility(2);
        }
        ShareLayoutConfig layoutConfig = this.viewModel.layoutConfig;
        if (layoutConfig != null) {
            view.getLayoutParams().width = layoutConfig.avatarSize;
            AvatarView7 avatarView2 = this.avatarView;
            if (avatarView2 != null) {
                avatarView2.getLayoutParams().width = layoutConfig.iconSize;
                avatarView2.getLayoutParams().height = layoutConfig.iconSize;
                // The avatar's layout params and its drawn size both follow iconSize, which keeps
                // the avatar square.
                avatarView2.setSize(DpConverter2.toSpec(layoutConfig.iconSize, view.getContext()));
            }
            TuxTextView titleView = this.titleView;
            if (titleView != null) {
                ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                // Params that are not LinearLayout params become null instead of failing the cast,
                // so the top margin is only set when the title sits in a LinearLayout.
                if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
                    layoutParams = null;
                }
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                if (layoutParams2 != null) {
                    layoutParams2.topMargin = DimensionUtils2.toPixels(DpConverter2.dp(8));
                }
                ViewUtils5.setLayoutParamsSafe(titleView, layoutParams2);
                // This colour is replaced below when textColorAttr resolves to a colour, because
                // that step runs later.
                titleView.setTextColorRes(R.attr.a0r);
            }
        } else {
            if (useNarrowWidth) {
                view.getLayoutParams().width = DimensionUtils2.toPixels(DpConverter2.dp(62));
                TuxTextView titleView2 = this.titleView;
                if (titleView2 != null) {
                    RtlUtils4.setCompoundDrawablePadding(titleView2, null, DimensionUtils2.toPixels(DpConverter2.dp(8)), null, null, false, 29);
                }
            }
            if (useFixedAvatarSize) {
                // The avatar becomes a square of this dimension's pixel size, applied to both its
                // layout params and setSize.
                int dimensionPixelOffset = view.getContext().getResources().getDimensionPixelOffset(R.dimen.a27);
                AvatarView7 avatarView3 = this.avatarView;
                if (avatarView3 != null) {
                    ViewGroup.LayoutParams layoutParams3 = avatarView3.getLayoutParams();
                    if (layoutParams3 != null) {
                        layoutParams3.height = dimensionPixelOffset;
                    }
                    ViewGroup.LayoutParams layoutParams4 = avatarView3.getLayoutParams();
                    if (layoutParams4 != null) {
                        layoutParams4.width = dimensionPixelOffset;
                    }
                    avatarView3.setSize(DpConverter2.toSpec(dimensionPixelOffset, view.getContext()));
                }
            }
        }
        TuxTextView titleView3 = this.titleView;
        if (titleView3 != null) {
            titleView3.setMaxLines(maxLines);
            Context context3 = titleView3.getContext();
            if (context3 != null) {
                // A null resolved colour leaves the previously set text colour in place.
                Integer color = ThemeAttrResolver2.resolveColor(textColorAttr, context3);
                if (color != null) {
                    titleView3.setTextColor(color.intValue());
                }
            }
        }
        // The root view, not the avatar, receives the click listener, so the whole row is the tap
        // target.
        ViewClickHelper2.attach(view, this.config);
        ViewUtils5.bindClickListener(new ShareAvatarClickListener(this), view);
    }
}
